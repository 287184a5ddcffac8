/*
 * Starts the activity named by a stored Intent from LoginActivity, first putting extra type 0 on
 * it. The same Intent object is changed and reused on each accept, so the extra is rewritten every
 * time.
 */
package app.symerix.callback;

import android.content.Intent;

import com.fennovan.symerix.activity.LoginActivity;
import io.reactivex.rxjava3.functions.Consumer;

public final class LoginStartListener implements Consumer {
    public final LoginActivity activity;
    public final Intent intent;

    @Override
    public final void accept(Object obj) {
        LoginActivity loginActivity = this.activity;
        Intent startIntent = this.intent;
        startIntent.putExtra("type", 0);
        loginActivity.startActivity(startIntent);
    }

    public LoginStartListener(LoginActivity loginActivity, Intent intent) {
        this.activity = loginActivity;
        this.intent = intent;
    }
}
