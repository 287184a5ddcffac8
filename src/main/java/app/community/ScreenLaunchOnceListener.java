/*
 * Acts as an Rx click consumer: each emitted click, whatever its value, starts ScreenActivity for
 * a result with request code 404. The launch is made from the stored RandomUserFragment, which
 * handles the reply in onActivityResult.
 */
package app.community;

import io.reactivex.rxjava3.functions.Consumer;
import android.content.Intent;

import com.fennovan.symerix.activity.ScreenActivity;

// 进入筛选
public final class ScreenLaunchOnceListener implements Consumer {

  public final RandomUserFragment fragment;

  public ScreenLaunchOnceListener(final RandomUserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object o) {
    RandomUserFragment host = fragment;
    host.startActivityForResult(new Intent(host.context, ScreenActivity.class), 404);
  }
}
