package app.symerix.callback;

import android.view.View;

import e.r.a.support.SingletonImageLoader;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.fennovan.symerix.activity.ReleaseDynamicsActivity;

public class PhotoPickerListener implements e.e.a.a.a.f.c_2 {
    public final ReleaseDynamicsActivity activity;

    public PhotoPickerListener(ReleaseDynamicsActivity activity) {
        this.activity = activity;
    }

    /**
     * Sets up the image selector for the tapped grid slot and passes its results to
     * PhotoResultListener.
     */
    @Override
    public void a(e.e.a.a.a.c_2<?, ?> adapter, View view, int position) {
        e.o.a.a.o0 selector = new e.o.a.a.o0(activity);
        e.o.a.a.n0 builder = new e.o.a.a.n0(selector, 1);
        PictureSelectionConfig config = builder.a_4;

        // Derived from the tapped slot: tapping slot 3 gives 9 - 3 = 6.
        config.v = 9 - (position);
        config.w = 1;

        builder.b(SingletonImageLoader.getInstance());
        builder.a_4.T = true;
        builder.a_4.L = 80;
        builder.a(9, new PhotoResultListener(activity));
    }

}
