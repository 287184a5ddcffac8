/*
 * Handles the reply to a verification-code request on the account screen. On success it shows a
 * message, disables changePhoneButton with the un_get_code_btn background, and starts a 60-second
 * AccountCountDownTimer ticking each second, whose finish re-enables the button. Other replies
 * show the server message, and errors either log out or show a network toast.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.MessageBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.AccountAndSecurityActivity;
import com.fennovan.symerix.base.App;

public class SendCodeCallback implements NetCall.Call {
    public final AccountAndSecurityActivity activity;

    public SendCodeCallback(AccountAndSecurityActivity accountAndSecurityActivity) {
        this.activity = accountAndSecurityActivity;
    }

    @Override
    public Message err(Message msg) {
        PostDataBean bean = JsonBean.newBean(PostDataBean.class, msg.getDate());

        // Codes 4012 and 4013 go to logout2 with false and true. Any other error code shows a
        // network-check toast instead.
        if (bean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (bean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        } else {
            activity.showToast("请检查网络");

        }
        return Message.ok();
    }

    @Override
    public Message ok(Message msg) {
        MessageBean bean = JsonBean.newBean(MessageBean.class, msg.getDate());
        if (bean.getCode() == 200) {
            activity.showMessage("发送成功");
            new AccountCountDownTimer(activity, 60 * 1000L, 1000L).start();
            activity.changePhoneButton.setBackgroundResource(R.mipmap.un_get_code_btn);
            activity.changePhoneButton.setEnabled(false);
        } else {
            activity.showToast(bean.getMessage());
        }
        return Message.ok();
    }
}
