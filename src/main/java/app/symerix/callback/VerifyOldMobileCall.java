/*
 * Handles the reply to an old-mobile verification from the account and security screen; success
 * opens AccountAndSecurityActivity2 and finishes this screen, so it is no longer on the back
 * stack.
 */
package app.symerix.callback;

import android.content.Intent;

import com.calsatra.base.appbean.bean.VerifyOldMobileBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.fennovan.symerix.activity.AccountAndSecurityActivity;
import com.fennovan.symerix.activity.AccountAndSecurityActivity2;
import com.fennovan.symerix.base.App;

public class VerifyOldMobileCall implements NetCall.Call {

    public final AccountAndSecurityActivity activity;

    public VerifyOldMobileCall(AccountAndSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message message) {

        // Codes 4012 and 4013 call logout2 with false and true; any other error shows the generic
        // check-network toast.
        PostDataBean bean = JsonBean.newBean(PostDataBean.class, message.getDate());

        if (bean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (bean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        } else
            activity.showToast("请检查网络");

        return Message.ok();
    }

    @Override
    public Message ok(Message message) {


        message.getDate().toString();

        VerifyOldMobileBean bean = JsonBean.newBean(VerifyOldMobileBean.class, message.getDate());


        // A non-200 reply keeps the screen open and toasts the server message.
        if (bean.getCode() == 200) {
            activity.startActivity(new Intent(activity, AccountAndSecurityActivity2.class));
            activity.finish();
        } else
            activity.showToast(bean.getMessage());

        return Message.ok();
    }
}
