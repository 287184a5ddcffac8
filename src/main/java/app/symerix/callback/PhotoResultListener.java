/*
 * Appends photos picked in the selector to the activity's now list, which backs the image grid,
 * then refreshes the grid and the publish state. The list keeps an empty-URL placeholder as its
 * last entry until it is full. To do this, the old placeholder is removed, the new photos are
 * added, a fresh placeholder is appended, and a tenth entry is dropped.
 */
package app.symerix.callback;

import com.luck.picture.lib.entity.LocalMedia;
import com.calsatra.base.appbean.bean.ImgUrlBean;
import com.fennovan.symerix.activity.ReleaseDynamicsActivity;

import java.util.ArrayList;
import java.util.List;
import org.apache.commons.lang3.StringUtils;
import com.luck.picture.lib.listener.OnResultCallbackListener;

public class PhotoResultListener implements OnResultCallbackListener<LocalMedia> {
    public final ReleaseDynamicsActivity activity;

    public PhotoResultListener(ReleaseDynamicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List result) {
        List<LocalMedia> selectedPhotos = new ArrayList<>();
        // Copies the raw result into a typed list so the loop below can read LocalMedia fields.
        selectedPhotos.addAll(result);

        // Drop the trailing empty "add" placeholder before appending new photos
        if (activity.now.size() != 0) {
            if (StringUtils.isEmpty(activity.now.get(activity.now.size() - 1).getUrl()) == true)
                activity.now.remove(activity.now.size() - 1);
        }
        for (LocalMedia photo : selectedPhotos) {
            // Each photo is stored from getAndroidQToPath() when that is set, otherwise from getRealPath(), and always with
            // setVisi(false).
            if (photo.getAndroidQToPath() == null) {
                String realPath = photo.getRealPath();
                activity.now.add(new ImgUrlBean().setUrl(realPath).setVisi(false));
            } else {
                String androidQPath = photo.getAndroidQToPath();
                activity.now.add(new ImgUrlBean().setUrl(androidQPath).setVisi(false));
            }
        }
        // Example: 3 photos plus a placeholder, with 6 new picks, give 3 entries, then 9, then 10
        // with the placeholder; index 9, the placeholder, is removed and 9 photos remain.
        activity.now.add(new ImgUrlBean().setUrl("").setMipmap(0).setVisi(false));
        if (activity.now.size() == 10) {
            activity.now.remove(9);
        }
        // The grid is given the same now list, and updatePublishState then receives the current
        // text together with that list.
        activity.gridImageAdapter.setList(activity.now);
        // Defaults len to empty so the toString call below cannot meet null.
        if (activity.len == null) {
            activity.len = "";
        }
        String input = activity.len.toString();
        if (input == null) {
            input = "";
        }
        activity.updatePublishState(input, activity.now);
    }

    /**
     * Cancelling the selector leaves now and the grid unchanged.
     */
    @Override
    public void onCancel() {
    }
}
