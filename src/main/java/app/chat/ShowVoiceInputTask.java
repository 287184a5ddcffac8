/*
 * Runnable that holds the chat input layout and the params object later given to the voice toggle.
 * It changes the toggle's look, swaps which input control is shown, and narrows the toggle.
 */
package app.chat;

import android.view.View;
import android.widget.LinearLayout;

import com.fennovan.symerix.R;
import com.fennovan.symerix.message.InputLayout;

import app.common.util.ChatUtils;

public class ShowVoiceInputTask implements Runnable{
    public final InputLayout layout;
    public final LinearLayout.LayoutParams params;
    public ShowVoiceInputTask(InputLayout layout, LinearLayout.LayoutParams params) {
        this.layout = layout;
        this.params = params;
    }

    @Override
    public void run() {
        // Switches to hold-to-record mode: the record button is shown and the text field is
        // hidden.
        layout.voiceToggle.setBackgroundResource(R.drawable.chat_voice_layout_bg);
        layout.recordButton.setVisibility(View.VISIBLE);
        layout.inputEdit.setVisibility(View.GONE);

        // 重置布局参数
        params.width = ChatUtils.dpToPx(24.0f);
        layout.voiceToggle.setLayoutParams(params);
    }
}
