/*
 * A Consumer that, each time it fires, adds the extra type=1 to a prepared Intent and starts it
 * from the login activity. putExtra changes the same Intent object in place on every call.
 */
package app.symerix.callback;

import android.app.Activity;
import android.content.Intent;

import com.fennovan.symerix.activity.LoginActivity;
import io.reactivex.rxjava3.functions.Consumer;


public final class LoginIntentStarter implements Consumer {
    public final LoginActivity activity;
    public final Intent intent;

    public LoginIntentStarter(LoginActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void accept(Object view) {
        Activity activity = this.activity;
        Intent intent = this.intent;
        intent.putExtra("type",1);
        activity.startActivity(intent);
    }
}
