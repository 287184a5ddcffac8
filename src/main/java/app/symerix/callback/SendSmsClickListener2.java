package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.AccountAndSecurityActivity;
import com.fennovan.symerix.base.App;

public class SendSmsClickListener2 implements View.OnClickListener {
    public final AccountAndSecurityActivity activity;

    public SendSmsClickListener2(AccountAndSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Posts the stored phone number to user/message; SendOldMobileSmsCall handles the reply.
        String phoneNumber  = activity.phone;

        e.a.a.e_2 params = new e.a.a.e_2();
        params.i.put("mobile", phoneNumber);
        App.bagSend.postData("user/message", params).main(new SendOldMobileSmsCall(activity));
    }

}
