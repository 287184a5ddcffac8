/*
 * Handles the submit tap for changing the account's phone number. It reads the mobile and code
 * fields and stops with a toast if either is empty. Otherwise it posts both, with mobileType
 * "android", to user/changeMobile. The reply is handed to a ChangeMobileCallback that holds this
 * activity and the typed number.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.AccountAndSecurityActivity2;
import com.fennovan.symerix.base.App;

import java.util.Objects;
import com.alibaba.fastjson.JSONObject;
import org.apache.commons.lang3.StringUtils;

public class ChangeMobileClickListener implements View.OnClickListener {
    public final AccountAndSecurityActivity2 activity;

    public ChangeMobileClickListener(AccountAndSecurityActivity2 accountAndSecurityActivity2) {
        this.activity = accountAndSecurityActivity2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String mobile = this.activity.mobileInput.getText().toString();
        String code = this.activity.codeInput.getText().toString();
        // The phone is checked before the code, so when both are empty only the empty-phone toast
        // appears. The text is not trimmed, so a field holding only a space passes
        // StringUtils.isEmpty.
        if (StringUtils.isEmpty(mobile)) {
            this.activity.showToast("手机号不能为空");
        } else if (StringUtils.isEmpty(code)) {
            this.activity.showToast("验证码不能为空");
        } else {
            AccountAndSecurityActivity2 accountAndSecurityActivity2 = this.activity;
            Objects.requireNonNull(accountAndSecurityActivity2);
            JSONObject requestParams = new JSONObject();
            requestParams.put("code", code);
            requestParams.put("mobile", mobile);
            requestParams.put("mobileType", "android");
            // The typed number goes to the callback along with the activity, because the request
            // parameters are not available to it from the reply.
            App.bagSend.postData("user/changeMobile", requestParams).main(new ChangeMobileCallback(accountAndSecurityActivity2, mobile));
        }
    }
}
