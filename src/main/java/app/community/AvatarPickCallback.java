package app.community;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class AvatarPickCallback implements OnResultCallbackListener<LocalMedia> {
    public final MineFragment mineFragment;

    public AvatarPickCallback(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        String selectedAvatarUrl;
        result.addAll(result);
        LocalMedia selectedMedia = result.get(0);
        if (selectedMedia.getAndroidQToPath() != null) {
            selectedAvatarUrl = selectedMedia.getAndroidQToPath();
        } else {
            selectedAvatarUrl = selectedMedia.getRealPath();
        }
        mineFragment.pickedPath = selectedAvatarUrl;
        try {
            mineFragment.uploadAvatar(new File(mineFragment.pickedPath));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel() {
    }
}
