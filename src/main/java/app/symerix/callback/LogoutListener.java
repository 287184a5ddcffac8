package app.symerix.callback;

import com.fennovan.symerix.activity.SetingActivity;
import com.fennovan.symerix.base.App;
import com.alibaba.fastjson.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Sends a logout request with no parameters set. The object passed to accept is ignored.
 */
public final class LogoutListener implements Consumer {
    public final SetingActivity activity;

    @Override
    public final void accept(Object obj) {
        SetingActivity setingActivity = this.activity;
        JSONObject requestParams = new JSONObject();
        App.bagSend.postData("user/logout", requestParams).main(new SettingsLogoutCallback(setingActivity));
    }

    public LogoutListener(SetingActivity setingActivity) {
        this.activity = setingActivity;
    }
}
