/*
 * Touch listener for the chat text field. It runs on every touch event, moves included, and
 * repeats the same steps each time.
 */
package app.chat;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.fennovan.symerix.message.InputLayout;

import app.common.util.ChatUtils;

public final class TextInputTouchListener implements View.OnTouchListener {
    public final InputLayout layout;

    public TextInputTouchListener(InputLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Any touch on the field switches the layout back to text input.
        layout.inputMode = -1;
        layout.showTextInput();

        // 如果面板未显示，强制使用ADJUST_RESIZE模式
        if (layout.panelView.getVisibility() != View.VISIBLE) {
            // getContext must return an Activity, or this cast throws ClassCastException. While
            // the panel is visible, the soft input mode is left unchanged.
            ChatUtils.setSoftInputMode((Activity) layout.getContext(),
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // False lets the edit text still handle the touch itself.
        return false;
    }
}
