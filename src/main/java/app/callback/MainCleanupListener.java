package app.callback;

import com.fennovan.symerix.MainActivity;

public final class MainCleanupListener implements g.b.a.e.b {
    public final MainActivity activity;

    public MainCleanupListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // g.b.a.e.b
    public final void a(Object obj) {
        MainActivity mainActivity = this.activity;
        mainActivity.countdownHandler.removeCallbacksAndMessages(null);
        mainActivity.jumpToNextPage();
    }
}
