/*
 * Reads the number typed into AccountAndSecurityActivity2.mobileInput and posts it to
 * user/message; NewMobileSendCodeCall handles the reply.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.AccountAndSecurityActivity2;
import com.fennovan.symerix.base.App;

import java.util.Objects;
import com.alibaba.fastjson.JSONObject;
import org.apache.commons.lang3.StringUtils;

public class NewMobileSendSmsClickListener implements View.OnClickListener {
    public final AccountAndSecurityActivity2 activity;

    public NewMobileSendSmsClickListener(AccountAndSecurityActivity2 accountAndSecurityActivity2) {
        this.activity = accountAndSecurityActivity2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String mobile = this.activity.mobileInput.getText().toString();
        // StringUtils.isEmpty catches only null and "", so a number made of spaces is still sent.
        if (StringUtils.isEmpty(mobile)) {
            this.activity.showToast("手机号不能为空");
            return;
        }
        AccountAndSecurityActivity2 accountAndSecurityActivity2 = this.activity;
        Objects.requireNonNull(accountAndSecurityActivity2);
        JSONObject requestParams = new JSONObject();
        // The request body is {"mobile": typed text}, sent with no trimming or format check.
        requestParams.put("mobile", mobile);
        App.bagSend.postData("user/message", requestParams).main(new NewMobileSendCodeCall(accountAndSecurityActivity2));
    }
}
