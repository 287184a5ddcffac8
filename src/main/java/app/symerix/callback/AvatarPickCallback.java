package app.symerix.callback;

import com.luck.picture.lib.entity.LocalMedia;
import com.fennovan.symerix.activity.PerfectDataOneActivity;

import java.io.File;
import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public class AvatarPickCallback implements OnResultCallbackListener<LocalMedia> {
    public final PerfectDataOneActivity activity;

    public AvatarPickCallback(PerfectDataOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List result) {
        LocalMedia media = (LocalMedia) result.get(0);
        // Prefers media.getAndroidQToPath() as the image path and falls back to media.getRealPath() when it is null. result must
        // hold at least one item, or get(0) throws.
        if ((activity.userHeadUrl = media.getAndroidQToPath()) == null)
            activity.userHeadUrl = media.getRealPath();
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());


        Glide.with(activity).asDrawable().load(new File(activity.userHeadUrl)).apply(options).into(activity.mHeadImg);
        // Marks the new head image as still needing upload.
        activity.needUpload = true;
    }

    @Override
    public void onCancel() {

    }

}
