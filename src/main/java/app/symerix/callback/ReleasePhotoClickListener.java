package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.ReleaseDynamicsActivity;

public class ReleasePhotoClickListener implements e.e.a.a.a.f.a {
    public final ReleaseDynamicsActivity activity;

    public ReleasePhotoClickListener(ReleaseDynamicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.e.a.a.a.c_2 adapter, View view, int position) {
        activity.imageAdapter.o(activity.imageAdapter.a_4.get(position));
        // selectedUrls is rebuilt from the adapter's list so both hold the same items afterwards.
        activity.selectedUrls.clear();
        activity.selectedUrls.addAll(activity.imageAdapter.a_4);
    }

}
