/*
 * Self-drawn on/off switch whose only state is the checked flag. onDraw paints a rounded track in
 * the on or off colour and a white knob at the matching end. The view is its own click listener,
 * so each click goes through toggle, which stores the new state first and then notifies.
 */
package com.fennovan.symerix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击切换开/关并通知 OnCheckedChangeListener；setChecked 只改状态，不通知。
 */
public class SwitchButton extends View implements View.OnClickListener {
    public static final int COLOR_ON = Color.parseColor("#FF7780");
    public static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    public boolean checked;
    public OnCheckedChangeListener mOnCheckedChangeListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    /**
     * The interface has no abstract method, so it cannot be written as a lambda; implement it with
     * a class that overrides onCheckedChanged.
     */
    public interface OnCheckedChangeListener {
        /** Called after the user toggles the switch. Listeners that do not care keep this default. */
        default void onCheckedChanged(SwitchButton view, boolean isChecked) {
        }
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Routes clicks to onClick below; calling setOnClickListener from outside later replaces
        // this, and clicks then no longer toggle.
        setClickable(true);
        setOnClickListener(this);
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Returns early when the state is unchanged, so repeated calls do not repaint.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
    }

    public void toggle() {
        setChecked(!checked);
        // Notifies on every call, because toggle always flips the state, and the listener sees the
        // value that has already been stored.
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void onClick(View v) {
        toggle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 50 × 30 dp unless the parent's spec fixes or limits the size.
        int w = resolveSize((int) (50 * density + 0.5f), widthMeasureSpec);
        int h = resolveSize((int) (30 * density + 0.5f), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the inner height, so the track's ends are fully rounded.
        float radius = h / 2f;
        // 轨道
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // 圆形滑块：开时在右，关时在左
        float inset = h * 0.08f;
        // The knob is inset by 8% of the height: at 30 px its radius is 15 − 2.4 = 12.6 px, and
        // its centre sits one track radius in from the chosen end. It jumps between ends with no
        // animation.
        float cx = checked ? left + w - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, radius - inset, paint);
    }
}
