/*
 * Acts as an Rx click consumer that opens ScreenActivity from the given RandomUserFragment with
 * request code 404. The fragment's onActivityResult reloads users only when the result code is
 * 505.
 */
package app.community;

import io.reactivex.rxjava3.functions.Consumer;
import android.content.Intent;

import com.fennovan.symerix.activity.ScreenActivity;

// 进入筛选
public final class ScreenLaunchListener implements Consumer {

  public final RandomUserFragment fragment;

  public ScreenLaunchListener(final RandomUserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object o) {
    RandomUserFragment host = fragment;
    host.startActivityForResult(new Intent(host.context, ScreenActivity.class), 404);
  }
}
