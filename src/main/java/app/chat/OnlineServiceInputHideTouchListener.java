/*
 * Watches touches on the online service chat list and resets the input layout when a tap ends on
 * empty space. Empty space means a spot under no row, or inside a row but outside all of its
 * direct children. It never consumes the event, so scrolling and item clicks keep working.
 */
package app.chat;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovan.symerix.message.OnlineServiceInputLayout;

public class OnlineServiceInputHideTouchListener implements RecyclerView.OnItemTouchListener {
    public final OnlineServiceInputLayout inputLayout;

    public OnlineServiceInputHideTouchListener(OnlineServiceInputLayout layout) {
        this.inputLayout = layout;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Only the finger-up of a gesture is checked. Down and move events pass through untouched.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        // The row is found with list-relative coordinates. Its children are then checked with
        // screen coordinates, which match getLocationOnScreen.
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (childView == null) {
            this.inputLayout.resetInput();
        } else if (childView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) childView;
            int childCount = viewGroup.getChildCount();
            float rawX = motionEvent.getRawX();
            float rawY = motionEvent.getRawY();
            View touchedView = null;
            // Walks from the last child to the first, topmost in drawing order first, and stops at
            // the first hit.
            for (int i = childCount - 1; i >= 0; i--) {
                View childAt = viewGroup.getChildAt(i);

                int[] location = new int[2];
                childAt.getLocationOnScreen(location);
                // Bounds are inclusive: a child at screen x 100 with width 50 covers rawX 100
                // through 150.
                if (rawX >= location[0] && rawX <= location[0] + childAt.getMeasuredWidth() && rawY >= location[1] && rawY <= location[1] + childAt.getMeasuredHeight()) {
                    touchedView = childAt;
                    break;
                }
            }

            if (touchedView == null) {
                this.inputLayout.resetInput();
            }
        }
        // Returning false lets the list handle the event, and this listener's onTouchEvent is
        // never called.
        return false;
    }
}
