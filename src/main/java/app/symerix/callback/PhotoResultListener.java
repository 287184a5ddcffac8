package app.symerix.callback;

import com.luck.picture.lib.entity.LocalMedia;
import com.calsatra.base.appbean.bean.ImgUrlBean;
import com.fennovan.symerix.activity.ReleaseDynamicsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds the photos chosen in the selector to the release screen's grid and refreshes the publish
 * state.
 */
public class PhotoResultListener implements e.o.a.a.e1.g_2 {
    public final ReleaseDynamicsActivity activity;

    public PhotoResultListener(ReleaseDynamicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(List result) {
        List<LocalMedia> selectedPhotos = new ArrayList<>();
        selectedPhotos.addAll(result);

        // Drop the trailing empty "add" placeholder before appending new photos
        if (activity.selectedUrls.size() != 0) {
            if (k.a.a.a.d_2.a(activity.selectedUrls.get(activity.selectedUrls.size() - 1).getUrl()) == true)
                activity.selectedUrls.remove(activity.selectedUrls.size() - 1);
        }
        for (LocalMedia photo : selectedPhotos) {
            // Each photo is stored from g when that is set, otherwise from c, and always with
            // setVisi(false).
            if (photo.g == null) {
                String imagePathAndroidQ = photo.c;
                activity.selectedUrls.add(new ImgUrlBean().setUrl(imagePathAndroidQ).setVisi(false));
            } else {
                String imagePathNotAndroidQ = photo.g;
                activity.selectedUrls.add(new ImgUrlBean().setUrl(imagePathNotAndroidQ).setVisi(false));
            }
        }
        // An empty placeholder is always appended last so the grid keeps its add slot.
        activity.selectedUrls.add(new ImgUrlBean().setUrl("").setMipmap(0).setVisi(false));
        // Nine photos plus the placeholder make 10; the placeholder is then dropped, so the grid
        // holds nine at most.
        if (activity.selectedUrls.size() == 10) {
            activity.selectedUrls.remove(9);
        }
        activity.imageAdapter.p(activity.selectedUrls);
        // Defaults pendingText to empty so the toString call below cannot meet null.
        if (activity.pendingText == null) {
            activity.pendingText = "";
        }
        String input = activity.pendingText.toString();
        if (input == null) {
            input = "";
        }
        activity.updatePublishState(input, activity.selectedUrls);
    }

    @Override
    public void a() {
    }
}
