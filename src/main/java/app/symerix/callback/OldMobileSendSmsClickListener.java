/*
 * Requests a code for the number already stored in AccountAndSecurityActivity.phone, not for one
 * the user types.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.AccountAndSecurityActivity;
import com.fennovan.symerix.base.App;
import com.alibaba.fastjson.JSONObject;

public class OldMobileSendSmsClickListener implements View.OnClickListener {
    public final AccountAndSecurityActivity activity;

    public OldMobileSendSmsClickListener(AccountAndSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Posts the stored phone number to user/message; SendCodeCallback handles the reply.
        String phoneNumber  = activity.phone;

        // Unlike the new-number listener, nothing here checks whether phone is empty before it
        // goes into the body.
        JSONObject params = new JSONObject();
        params.put("mobile", phoneNumber);
        App.bagSend.postData("user/message", params).main(new SendCodeCallback(activity));
    }

}
