/*
 * On each animation frame, copies the animated value into the thumb's animProgress and invalidates
 * the seek bar so it redraws.
 */
package app.ui.kit.widget;

import android.animation.ValueAnimator;

import com.fennovan.symerix.widget.RxSeekBar;

public class SeekBarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RxSeekBar.Thumb target;

    public SeekBarUpdateListener(RxSeekBar.Thumb target) {
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        // The animator must produce floats, or this Float cast throws.
        this.target.animProgress = ((Float) animatedValue).floatValue();
        this.target.seekBar.invalidate();
    }
}
