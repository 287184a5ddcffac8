/*
 * Touch listener for the online service text field. Every touch event on the field, moves
 * included, repeats the same steps on the shared layout.
 */
package app.chat;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.fennovan.symerix.message.OnlineServiceInputLayout;

import app.common.util.ChatUtils;

public final class OnlineServiceTextInputTouchListener implements View.OnTouchListener {
    public final OnlineServiceInputLayout layout;

    public OnlineServiceTextInputTouchListener(OnlineServiceInputLayout layout) { this.layout = layout; }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        OnlineServiceInputLayout layout = this.layout;
        // State -1 followed by showTextInput switches to text input. With the panel hidden,
        // ADJUST_RESIZE lets the keyboard resize the window.
        layout.inputMode = -1;
        layout.showTextInput();
        if (layout.panelView.getVisibility() != View.VISIBLE) {
            // getContext must return an Activity, or this cast throws ClassCastException. While
            // the panel is visible, the soft input mode is left as it is.
            ChatUtils.setSoftInputMode((Activity) layout.getContext(),
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // False keeps the view's default touch handling.
        return false;
    }
}
