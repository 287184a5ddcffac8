/*
 * When a thumb animation ends, resets that thumb's animProgress to 0 and invalidates its seek bar
 * so the next draw uses the resting state.
 */
package app.ui.kit.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fennovan.symerix.widget.RxSeekBar;

public class SeekBarEndListener extends AnimatorListenerAdapter {
    public final RxSeekBar.Thumb target;

    public SeekBarEndListener(RxSeekBar.Thumb target) {
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.target.animProgress = 0.0f;
        this.target.seekBar.invalidate();
    }
}
