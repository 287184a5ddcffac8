/*
 * Opens the picture selector when a grid item is tapped; the chosen pictures go to
 * PhotoResultListener for the same activity.
 */
package app.symerix.callback;

import android.view.View;

import app.util.SingletonImageLoader;
import com.fennovan.symerix.activity.ReleaseDynamicsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectionModel;

public class PhotoPickerListener implements OnItemClickListener {
    public final ReleaseDynamicsActivity activity;

    public PhotoPickerListener(ReleaseDynamicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PictureSelector selector = PictureSelector.create(activity);
        PictureSelectionModel builder = new PictureSelectionModel(selector, 1);

        // The cap shrinks as the tapped position grows: a tap at position 3 allows 9 - 3 = 6
        // picks, and at least one must be chosen.
        builder.maxSelectNum(9 - (position));
        builder.minSelectNum(1);

        builder.imageEngine(SingletonImageLoader.getInstance());
        // Chosen images are compressed at quality 80 before they are returned.
        builder.isCompress(true);
        builder.compressQuality(80);
        builder.forResult(9, new PhotoResultListener(activity));
    }

}
