/*
 * Shows the input layout's panel after switching the host window to SOFT_INPUT_ADJUST_NOTHING, so
 * the window is not resized as the panel appears; the layout's context must be an Activity or the
 * cast throws.
 */
package app.chat;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import com.fennovan.symerix.message.InputLayout;

import app.common.util.ChatUtils;

public class ShowInputPanelTask implements Runnable{
    public final InputLayout layout;

    public ShowInputPanelTask(InputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        ChatUtils.setSoftInputMode((Activity) layout.getContext(),
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        layout.panelView.setVisibility(View.VISIBLE);
    }
}
