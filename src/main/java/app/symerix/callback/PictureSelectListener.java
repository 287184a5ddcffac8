/*
 * Builds a gallery pick for the profile setup screen each time a value is emitted. Minimum and
 * maximum are both one, so confirmation needs exactly one image. The crop is locked to 1:1, so the
 * image is square.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.PerfectDataOneActivity;

import app.util.SingletonImageLoader;
import io.reactivex.rxjava3.functions.Consumer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectionModel;

/**
 * Opens the picture picker for the profile setup screen with fixed settings. The result goes to
 * AvatarPickCallback for the same activity.
 */
public final class PictureSelectListener implements Consumer {

    public final PerfectDataOneActivity activity;

    public PictureSelectListener(PerfectDataOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object any) {
        PerfectDataOneActivity activity = this.activity;
        PictureSelectionModel selectionBuilder = new PictureSelectionModel(PictureSelector.create(activity), 1);
        selectionBuilder.maxSelectNum(1);
        selectionBuilder.minSelectNum(1);
        selectionBuilder.imageEngine(SingletonImageLoader.getInstance());
        selectionBuilder.isCompress(true);
        // Compression is enabled with quality 80 on a 0 to 100 scale.
        selectionBuilder.compressQuality(80);
        selectionBuilder.isWeChatStyle(true);
        selectionBuilder.isEnableCrop(true);
        selectionBuilder.withAspectRatio(1, 1);
        selectionBuilder.forResult(1, new AvatarPickCallback(activity));
    }
}
