/*
 * Editor action listener that handles no action and returns false, leaving default IME behaviour.
 */
package app.chat;

import android.view.KeyEvent;
import android.widget.TextView;

import com.fennovan.symerix.message.OnlineServiceInputLayout;

public class OnlineServiceEditorListener implements TextView.OnEditorActionListener {
  public OnlineServiceEditorListener(OnlineServiceInputLayout inputLayout) {
  }

  @Override
  public boolean onEditorAction(TextView view, int i, KeyEvent event) {
    return false;
  }
}
