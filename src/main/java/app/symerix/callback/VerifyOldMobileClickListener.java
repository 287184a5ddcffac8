package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.AccountAndSecurityActivity;
import com.fennovan.symerix.base.App;

public class VerifyOldMobileClickListener implements View.OnClickListener {
    public final AccountAndSecurityActivity activity;

    public VerifyOldMobileClickListener(AccountAndSecurityActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        String code = activity.verifyCodeInput.getText().toString();

        // Posts only when k.a.a.a.d_2.b accepts the code; the reply goes to VerifyOldMobileCall.
        if (k.a.a.a.d_2.b(code)) {
            e.a.a.e_2 params = new e.a.a.e_2();
            params.i.put("code", code);
            App.bagSend.postData("user/verifyOldMobile", params).main(
                    new VerifyOldMobileCall(activity)
            );
        } else
            activity.showToast("请填写验证码");
    }

}
