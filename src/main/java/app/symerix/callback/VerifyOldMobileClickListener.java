/*
 * Sends the code typed on the account and security screen to user/verifyOldMobile when the button
 * is clicked, or asks for a code when the field is empty.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.AccountAndSecurityActivity;
import com.fennovan.symerix.base.App;
import com.alibaba.fastjson.JSONObject;
import org.apache.commons.lang3.StringUtils;

public class VerifyOldMobileClickListener implements View.OnClickListener {
    public final AccountAndSecurityActivity activity;

    public VerifyOldMobileClickListener(AccountAndSecurityActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        // The text is sent as typed, without trimming, so surrounding spaces reach the server.
        String code = activity.verifyCodeInput.getText().toString();

        // Posts only when StringUtils.isNotEmpty accepts the code; the reply goes to VerifyOldMobileCall.
        if (StringUtils.isNotEmpty(code)) {
            JSONObject params = new JSONObject();
            params.put("code", code);
            App.bagSend.postData("user/verifyOldMobile", params).main(
                    new VerifyOldMobileCall(activity)
            );
        } else
            activity.showToast("请填写验证码");
    }

}
