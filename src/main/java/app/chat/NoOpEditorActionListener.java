/*
 * Editor action listener that ignores the layout and returns false, so every editor action keeps
 * the text view's default handling.
 */
package app.chat;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fennovan.symerix.message.InputLayout;

public class NoOpEditorActionListener implements TextView.OnEditorActionListener {
    public NoOpEditorActionListener(InputLayout layout) {}

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }
}
