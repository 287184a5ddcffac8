/*
 * Text watcher on the chat input field. Only afterTextChanged does anything: it switches the
 * shared InputLayout between the send button and the more toggle.
 */
package app.chat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fennovan.symerix.message.InputLayout;

/**
 * 输入框有文字时显示发送按钮、隐藏"更多"按钮，没有文字时反过来
 */
public class InputTextWatcher implements TextWatcher {
    public final InputLayout layout;

    public InputTextWatcher(InputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so text of only spaces or line breaks still counts as empty. For
        // example, "  " keeps the send button hidden.
        boolean empty = s.toString().trim().isEmpty();
        layout.sendButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        layout.moreToggle.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
