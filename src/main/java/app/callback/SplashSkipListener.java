/*
 * Consumer that skips the splash countdown. It clears every pending callback and message on the
 * activity's countdownHandler, so no queued tick fires later, then moves to the next page. The
 * emitted value is ignored.
 */
package app.callback;

import com.fennovan.symerix.MainActivity;

import io.reactivex.rxjava3.functions.Consumer;

public final class SplashSkipListener implements Consumer {
    public final MainActivity activity;

    public SplashSkipListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        MainActivity mainActivity = this.activity;
        mainActivity.countdownHandler.removeCallbacksAndMessages(null);
        mainActivity.jumpToNextPage();
    }
}
