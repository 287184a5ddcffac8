/*
 * Removes a photo from the release grid when one of an item's child views is tapped.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.ReleaseDynamicsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class ReleasePhotoClickListener implements OnItemChildClickListener {
    public final ReleaseDynamicsActivity activity;

    public ReleasePhotoClickListener(ReleaseDynamicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is looked up by position and removed by value from the adapter's data, which
        // then becomes the source for now.
        activity.gridImageAdapter.remove(activity.gridImageAdapter.getData().get(position));
        // now is rebuilt from the adapter's list so both hold the same items afterwards.
        activity.now.clear();
        activity.now.addAll(activity.gridImageAdapter.getData());
    }

}
