/*
 * Requests an SMS code for the phone number typed on LoginActivity. The number goes through
 * checkPhoneNumber first. Only when it passes does the loading indicator show and the mobile get
 * posted to user/message, with LoginSmsCall handling the reply. A failing number sends nothing.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.LoginActivity;
import com.fennovan.symerix.base.App;
import com.alibaba.fastjson.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;

public final class LoginSendCodeListener implements Consumer {
    public final LoginActivity activity;

    @Override
    public final void accept(Object obj) {
        LoginActivity loginActivity = this.activity;
        String mobile = loginActivity.phoneEdit.getText().toString();
        if (loginActivity.checkPhoneNumber(mobile)) {
            loginActivity.showLoading();
            JSONObject requestParams = new JSONObject();
            requestParams.put("mobile", mobile);
            App.bagSend.postData("user/message", requestParams).main(new LoginSmsCall(loginActivity));
        }
    }

    public LoginSendCodeListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
