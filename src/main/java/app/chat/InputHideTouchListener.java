/*
 * Watches taps on the chat list and resets the input layout (through resetInput) when a finger
 * lifts on empty space. It resets both in the list's blank area and inside a row's container but
 * outside all of its direct children. It never consumes the touch, so row clicks still work.
 */
package app.chat;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovan.symerix.message.InputLayout;

public class InputHideTouchListener implements RecyclerView.OnItemTouchListener {
  public final InputLayout inputLayout;

  public InputHideTouchListener(InputLayout inputLayout) {
    this.inputLayout = inputLayout;
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_UP:
        View childUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Lifting outside any row resets the input; the method then still returns false below.
        if (childUnder == null) {
          inputLayout.resetInput();
          break;
        }

        // A row that is not a ViewGroup has no children to test, so it never triggers a reset.
        if (!(childUnder instanceof ViewGroup)) {
          return false;
        }

        // Reset the input only when the touch hits none of the item's children
        ViewGroup layout = (ViewGroup) childUnder;
        int count = layout.getChildCount();
        float rawX = motionEvent.getRawX();
        float rawY = motionEvent.getRawY();
        boolean isLayoneTouch = false;
        View child;
        // Children are hit-tested in screen coordinates using the raw event position. Their
        // measured size gives the bounds, edges inclusive.
        for (int i = count - 1; i >= 0; i--) {
          child = layout.getChildAt(i);
          int[] location = new int[2];
          child.getLocationOnScreen(location);
          if (rawX >= location[0] && rawX <= location[0] + child.getMeasuredWidth() &&
              rawY >= location[1] && rawY <= location[1] + child.getMeasuredHeight()) {
            isLayoneTouch = true;
            break;
          }
        }

        if (!isLayoneTouch) {
          inputLayout.resetInput();
        }

        // Returning false in every case means the list never intercepts, so taps still reach the
        // item views.
        return false;
    }

    return false;
  }

  @Override
  public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean b) {
  }
}
