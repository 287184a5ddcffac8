/*
 * Checks the login form and sends the login request. The phone number and code are read from the
 * activity. The code must be non-empty, the number must pass checkPhoneNumber, and the agreement
 * box must be checked. Then code, mobile, platform, brand and model are posted to user/login, and
 * the reply goes to LoginResultCallback. The loading view is shown before the connectivity check
 * and is hidden here only when the device is offline.
 */
package app.symerix.callback;

import android.os.Build;

import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.LoginActivity;
import com.fennovan.symerix.base.App;

import app.util.ToastUtils;
import com.alibaba.fastjson.JSONObject;
import io.reactivex.rxjava3.functions.Consumer;
import org.apache.commons.lang3.StringUtils;
import app.common.util.CommonUtils;

// 提交按钮点击监听
public final class LoginSubmitListener implements Consumer {
    public final LoginActivity activity;
    public LoginSubmitListener(LoginActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void accept(Object view) {

        LoginActivity activity = this.activity;
        String mobile = activity.getInputText(R.id.phoneEdit);
        String code = activity.getInputText(R.id.verificationCode);
        boolean isVerificationCodeFilled = false;
        if (StringUtils.isNotEmpty(code)) {
            isVerificationCodeFilled = true;
        } else {
            ToastUtils.showCustomToast("验证码不能为空");
        }
        // An empty code shows its own toast. Because of short-circuit evaluation, checkPhoneNumber
        // runs only when a code is present.
        if (isVerificationCodeFilled && activity.checkPhoneNumber(mobile)) {
            if (activity.agreeCheckBox.isChecked()) {
                activity.showLoading();
                JSONObject params = new JSONObject();
                params.put("code",code);
                params.put("mobile", mobile);
                params.put("platform", "android");
                // Brand and model are read from android.os.Build for the current device.
                String BRAND = android.os.Build.BRAND;
                params.put("brand", BRAND);
                String deviceName = android.os.Build.MODEL;
                params.put("deviceName", deviceName);
            if (CommonUtils.isNetworkConnected(activity)) {
                    App.bagSend.postData("user/login", params).main(new LoginResultCallback(activity, mobile));
                } else {
                    activity.hideLoading();
                    activity.showToast("请检查网络");
                }
        } else {
            // Reached only when the code and phone number passed but the agreement box is
            // unchecked.
            activity.showMessage("未选择复选框协议");
        }
    }

    }
}
