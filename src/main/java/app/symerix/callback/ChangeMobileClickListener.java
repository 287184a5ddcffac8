package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.AccountAndSecurityActivity2;
import com.fennovan.symerix.base.App;

import java.util.Objects;

public class ChangeMobileClickListener implements View.OnClickListener {
    public final AccountAndSecurityActivity2 activity;

    public ChangeMobileClickListener(AccountAndSecurityActivity2 accountAndSecurityActivity2) {
        this.activity = accountAndSecurityActivity2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String obj = this.activity.oldPasswordInput.getText().toString();
        String obj2 = this.activity.newPasswordInput.getText().toString();
        if (k.a.a.a.d_2.a(obj)) {
            this.activity.showToast("手机号不能为空");
        } else if (k.a.a.a.d_2.a(obj2)) {
            this.activity.showToast("验证码不能为空");
        } else {
            AccountAndSecurityActivity2 accountAndSecurityActivity2 = this.activity;
            Objects.requireNonNull(accountAndSecurityActivity2);
            e.a.a.e_2 requestParams = new e.a.a.e_2();
            requestParams.i.put("code", obj2);
            requestParams.i.put("mobile", obj);
            requestParams.i.put("mobileType", "android");
            App.bagSend.postData("user/changeMobile", requestParams).main(new ChangeMobileCallback(accountAndSecurityActivity2, obj));
        }
    }
}
