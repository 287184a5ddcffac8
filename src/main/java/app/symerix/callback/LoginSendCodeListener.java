package app.symerix.callback;

import com.fennovan.symerix.activity.LoginActivity;
import com.fennovan.symerix.base.App;

/**
 * Requests a login SMS code for the number typed in.
 */
public final class LoginSendCodeListener implements g.b.a.e.b {
    public final LoginActivity activity;

    @Override
    public final void a(Object obj) {
        LoginActivity loginActivity = this.activity;
        String mobile = loginActivity.phoneEdit.getText().toString();
        // Loading starts only after the number passes the check. An invalid number sends nothing
        // and shows no loading.
        if (loginActivity.checkPhoneNumber(mobile)) {
            loginActivity.showLoading();
            e.a.a.e_2 requestParams = new e.a.a.e_2();
            requestParams.i.put("mobile", mobile);
            App.bagSend.postData("user/message", requestParams).main(new LoginSmsCall(loginActivity));
        }
    }

    public LoginSendCodeListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}
