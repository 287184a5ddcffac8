/*
 * Key listener that returns false for every key, leaving each event unconsumed for the view's
 * normal key handling.
 */
package app.chat;

import android.view.KeyEvent;
import android.view.View;

import com.fennovan.symerix.message.InputLayout;

public class NoOpKeyListener implements View.OnKeyListener {
    public NoOpKeyListener(InputLayout layout) {}

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
