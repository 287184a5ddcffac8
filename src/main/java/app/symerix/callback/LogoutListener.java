package app.symerix.callback;

import com.fennovan.symerix.activity.SetingActivity;
import com.fennovan.symerix.base.App;

/**
 * Sends a logout request with no parameters set. The object passed to a is ignored.
 */
public final class LogoutListener implements g.b.a.e.b {
    public final SetingActivity activity;

    @Override
    public final void a(Object obj) {
        SetingActivity setingActivity = this.activity;
        e.a.a.e_2 requestParams = new e.a.a.e_2();
        App.bagSend.postData("user/logout", requestParams).main(new SettingsLogoutCallback(setingActivity));
    }

    public LogoutListener(SetingActivity setingActivity) {
        this.activity = setingActivity;
    }
}
