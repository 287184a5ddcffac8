/*
 * Key listener that consumes no key and returns false, so keys are handled normally.
 */
package app.chat;

import android.view.KeyEvent;
import android.view.View;

import com.fennovan.symerix.message.OnlineServiceInputLayout;

public class OnlineServiceKeyListener implements View.OnKeyListener {
  public OnlineServiceKeyListener(OnlineServiceInputLayout inputLayout) {
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent event) {
    return false;
  }
}
