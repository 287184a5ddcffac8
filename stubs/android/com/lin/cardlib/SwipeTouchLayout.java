// Stand-in for com.lin.cardlib.SwipeTouchLayout of ReSwipeCard (lin.jerrylin0322.reswipecard,
// not served): a card root layout that hands its touches to a swipe touch listener.
package com.lin.cardlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeTouchLayout extends FrameLayout {
    private View.OnTouchListener swipeTouchListener;

    public SwipeTouchLayout(Context context) {
        super(context);
    }

    public SwipeTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeTouchListener(View.OnTouchListener listener) {
        this.swipeTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (swipeTouchListener != null) {
            swipeTouchListener.onTouch(this, ev);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
