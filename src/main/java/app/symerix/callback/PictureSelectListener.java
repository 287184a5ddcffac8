package app.symerix.callback;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.fennovan.symerix.activity.PerfectDataOneActivity;

import e.r.a.support.SingletonImageLoader;

/**
 * Opens the picture picker for the profile setup screen with fixed settings. The result goes to
 * PictureResultCallback for the same activity.
 */
public final class PictureSelectListener implements g.b.a.e.b {

    public final PerfectDataOneActivity activity;

    public PictureSelectListener(PerfectDataOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object any) {
        PerfectDataOneActivity activity = this.activity;
        e.o.a.a.n0 selectionBuilder = new e.o.a.a.n0(new e.o.a.a.o0(activity), 1);
        PictureSelectionConfig config = selectionBuilder.a_4;
        config.v = 1;
        config.w = 1;
        selectionBuilder.b(SingletonImageLoader.getInstance());
        config = selectionBuilder.a_4;
        config.T = true;
        config.L = 80;
        config.Q = true;
        config.c0 = true;
        config.H = 1;
        config.I = 1;
        selectionBuilder.a(1, new PictureResultCallback(activity));
    }
}
