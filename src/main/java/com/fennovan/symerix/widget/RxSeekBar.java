/*
 * Range picker drawn entirely in onDraw. Two Thumb objects hold values in [minValue, maxValue],
 * and toPercent and toValue convert between a value and a 0–1 position along the track that
 * lineLeft and lineWidth define. On ACTION_DOWN a touch picks the nearer thumb. Each later event
 * converts the finger x into a value, clamps it against the other thumb, repaints and notifies the
 * listener with isFromUser true. setValue is the code path and reports isFromUser false. Pressing
 * a thumb drives the scale that drawThumb reads from animProgress.
 */
package com.fennovan.symerix.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.kit.widget.SeekBarEndListener;
import app.ui.kit.widget.SeekBarUpdateListener;

/**
 * 双滑块范围选择条。范围取自布局的 android:min / android:max（默认 0–100），
 * setValue(min, max) 设置两个滑块，拖动时回调 OnRangeChangedListener。
 */
public class RxSeekBar extends View {
    // obtainStyledAttributes needs the ids in ascending order: max (0x01010136) < min (0x01010583).
    private static final int[] RANGE_ATTRS = {android.R.attr.max, android.R.attr.min};

    public static final int COLOR_SELECTED = Color.parseColor("#FF7780");
    public static final int COLOR_EDGE = Color.parseColor("#DDDDDD");

    /**
     * The constructor guarantees that maxValue is greater than minValue. Code that assigns these
     * public fields must keep that true, because toPercent divides by their difference.
     */
    public float minValue = 0f;
    public float maxValue = 100f;
    public final Thumb leftThumb = new Thumb(this);
    public final Thumb rightThumb = new Thumb(this);
    /**
     * The thumb being dragged, set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; while
     * it is null, moveThumb does nothing.
     */
    public Thumb touchedThumb;
    public OnRangeChangedListener callback;
    /**
     * Shared by the track and the thumbs. Each draw step sets the colour, style and width it
     * needs, and drawThumb sets the style back to FILL when it finishes.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnRangeChangedListener {
        void onRangeChanged(RxSeekBar view, float min, float max, boolean isFromUser);
    }

    /**
     * 一个滑块：value 为它所在的值，animProgress 为按下放大的动画进度（0–1）。
     */
    public static class Thumb {
        public final RxSeekBar seekBar;
        /**
         * Kept within [minValue, maxValue] by the constructor, setValue and moveThumb.
         */
        public float value;
        /**
         * 0 at rest and 1 while pressed; drawThumb multiplies the radius by 1 + 0.2 × progress, so
         * a pressed thumb is drawn 20% larger.
         */
        public float animProgress;
        public ValueAnimator anim;

        public Thumb(RxSeekBar seekBar) {
            this.seekBar = seekBar;
        }

        // 按下：滑块放大
        public void press() {
            // Stops any running release animation before forcing the pressed size.
            if (anim != null) {
                anim.cancel();
            }
            // Jumps straight to full size with no grow animation; invalidate repaints so the
            // change shows.
            animProgress = 1.0f;
            seekBar.invalidate();
        }

        // 松开：滑块缩回原大小
        public void release() {
            if (anim != null) {
                anim.cancel();
            }
            // Starts from the current progress rather than from 1, so a release that interrupts a
            // shrink continues from the current size; the shrink takes 200 ms.
            anim = ValueAnimator.ofFloat(animProgress, 0.0f);
            anim.setDuration(200);
            anim.addUpdateListener(new SeekBarUpdateListener(this));
            anim.addListener(new SeekBarEndListener(this));
            anim.start();
        }
    }

    public RxSeekBar(Context context) {
        this(context, null);
    }

    public RxSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Index 0 reads android:max and index 1 reads android:min, matching the order of
            // RANGE_ATTRS; an attribute that is not set keeps its 0 or 100 default.
            TypedArray a = context.obtainStyledAttributes(attrs, RANGE_ATTRS);
            maxValue = a.getFloat(0, maxValue);
            minValue = a.getFloat(1, minValue);
            a.recycle();
        }
        // Repairs an empty or inverted range. min 50 with max 50, or max below min, becomes max =
        // min + 1 (51 here), so toPercent never divides by zero or by a negative span.
        if (maxValue <= minValue) {
            maxValue = minValue + 1;
        }
        // Thumbs start at the two ends, so the whole range is selected.
        leftThumb.value = minValue;
        rightThumb.value = maxValue;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.callback = listener;
    }

    /** Sets both thumbs (values outside the range are clamped) and reports the new range. */
    public void setValue(float min, float max) {
        // Arguments are accepted in either order: setValue(80, 20) is handled as (20, 80).
        if (min > max) {
            float t = min;
            min = max;
            max = t;
        }
        // Each value is clamped into the range, so with 0–100, setValue(-10, 150) puts the thumbs
        // at 0 and 100.
        leftThumb.value = Math.max(minValue, Math.min(maxValue, min));
        rightThumb.value = Math.max(minValue, Math.min(maxValue, max));
        invalidate();
        // The listener receives the clamped thumb values, not the raw arguments.
        if (callback != null) {
            float[] range = getCurrentRange();
            callback.onRangeChanged(this, range[0], range[1], false);
        }
    }

    /** {min, max} of the two thumbs. */
    public float[] getCurrentRange() {
        // Builds a new array on every call, so a caller can keep or modify it without affecting
        // the view.
        return new float[]{leftThumb.value, rightThumb.value};
    }

    public float toPercent(float value) {
        // Clamped so that an out-of-range value is drawn at an end. For example, range 20–80 with
        // value 50 gives (50 − 20) / 60 = 0.5.
        float p = (value - minValue) / (maxValue - minValue);
        return Math.max(0f, Math.min(1f, p));
    }

    public float toValue(float percent) {
        // At the ends it returns the exact bounds, so no rounding creeps in. In between it is
        // linear: range 20–80 at 0.25 gives 20 + 60 × 0.25 = 35.
        if (percent <= 0f) {
            return minValue;
        }
        if (percent >= 1f) {
            return maxValue;
        }
        return minValue + (maxValue - minValue) * percent;
    }

    public float thumbRadius() {
        // A quarter of the view height, so a 40 px tall view has thumbs of radius 10 px.
        return getHeight() / 4f;
    }

    public float lineLeft() {
        // The track is inset by 1.2 radii, the size of a fully pressed thumb, so a thumb at either
        // end fits inside the padding.
        return getPaddingLeft() + thumbRadius() * 1.2f;
    }

    public float lineWidth() {
        // Can be zero or negative on a very narrow view; onTouchEvent checks this before dividing
        // by it.
        return getWidth() - getPaddingRight() - thumbRadius() * 1.2f - lineLeft();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Height defaults to 40 dp unless the parent's spec fixes or limits it. Width always takes
        // the spec size, so wrap_content fills the available width.
        int h = resolveSize((int) (40 * density + 0.5f), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float left = lineLeft();
        float width = lineWidth();
        // One sixteenth of the height, but at least 2 px; at 40 px that gives 2.5 px.
        float lineHeight = Math.max(2f, getHeight() / 16f);
        // drawLine always strokes, whatever the style, so the stroke width and round cap give the
        // track its thickness and rounded ends.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineHeight);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(COLOR_EDGE);
        canvas.drawLine(left, cy, left + width, cy, paint);
        // Thumb x positions. The selected segment is drawn over the grey track between them, and
        // the thumbs are drawn last so they sit on top.
        float x1 = left + width * toPercent(leftThumb.value);
        float x2 = left + width * toPercent(rightThumb.value);
        paint.setColor(COLOR_SELECTED);
        canvas.drawLine(x1, cy, x2, cy, paint);
        drawThumb(canvas, leftThumb, x1, cy);
        drawThumb(canvas, rightThumb, x2, cy);
    }

    private void drawThumb(Canvas canvas, Thumb thumb, float x, float cy) {
        // The radius grows with animProgress; the outline ring is one eighth of the radius wide,
        // with a minimum of 1 px.
        float r = thumbRadius() * (1f + 0.2f * thumb.animProgress);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1f, r / 8f));
        paint.setColor(COLOR_SELECTED);
        canvas.drawCircle(x, cy, r, paint);
        // Restores FILL so that later drawing which only sets a colour does not draw an outline.
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means no further events of that gesture arrive; the check
        // also prevents dividing by a track width of zero or less.
        if (!isEnabled() || lineWidth() <= 0) {
            return false;
        }
        // Finger x is mapped to 0–1 along the track and clamped, so dragging past an end pins the
        // thumb there.
        float percent = (event.getX() - lineLeft()) / lineWidth();
        percent = Math.max(0f, Math.min(1f, percent));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // 取离手指较近的滑块；两者重合时按手指在哪一侧选
                float dl = Math.abs(percent - toPercent(leftThumb.value));
                float dr = Math.abs(percent - toPercent(rightThumb.value));
                // Ties are decided by side. With both thumbs at 0.5, a touch at 0.3 gives dl == dr
                // == 0.2 and takes the left thumb, while a touch at 0.7 takes the right, so
                // overlapping thumbs can still be pulled apart in either direction.
                if (dl < dr || (dl == dr && percent < toPercent(leftThumb.value))) {
                    touchedThumb = leftThumb;
                } else {
                    touchedThumb = rightThumb;
                }
                touchedThumb.press();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag; released again on
                    // ACTION_UP or ACTION_CANCEL.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The thumb jumps to the touch point right away, so a plain tap moves it and
                // notifies the listener.
                moveThumb(percent);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(percent);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchedThumb != null) {
                    // ACTION_CANCEL also applies the last position, so an interrupted drag keeps
                    // the point the finger reached.
                    moveThumb(percent);
                    touchedThumb.release();
                    touchedThumb = null;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                // Other actions, such as additional pointers, go to the default View handling.
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float percent) {
        if (touchedThumb == null) {
            return;
        }
        // 左滑块不越过右滑块，右滑块不越过左滑块
        float value = toValue(percent);
        // Each thumb is clamped against the other. With the right thumb at 60, dragging the left
        // thumb to 75 leaves it at 60, so left ≤ right always holds after a drag.
        if (touchedThumb == leftThumb) {
            leftThumb.value = Math.min(value, rightThumb.value);
        } else {
            rightThumb.value = Math.max(value, leftThumb.value);
        }
        invalidate();
        if (callback != null) {
            float[] range = getCurrentRange();
            // Fires on every DOWN, MOVE and UP or CANCEL, even when the value did not change.
            callback.onRangeChanged(this, range[0], range[1], true);
        }
    }
}
