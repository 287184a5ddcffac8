/*
 * Error bodies are parsed as PostDataBean and ok bodies as MessageBean. Every path (logout, toast
 * or countdown) returns Message.ok().
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.MessageBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.SafetyVerifyActivity;
import com.fennovan.symerix.base.App;

/**
 * Handles the reply to sending a verification code from SafetyVerifyActivity.
 */
public class SafetyVerifySendCodeCall implements NetCall.Call {

    public final SafetyVerifyActivity activity;

    public SafetyVerifySendCodeCall(SafetyVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message message) {

        PostDataBean bean = JsonBean.newBean(PostDataBean.class, message.getDate());

        // 4012 and 4013 log out; other errors are shown as a network problem.
        if (bean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (bean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        } else {
            activity.showToast("请检查网络");
        }
        // The single return follows all three branches, so the caller gets Message.ok() even after
        // a logout or a toast.
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        MessageBean bean = JsonBean.newBean(MessageBean.class, message.getDate());

        // Only code 200 counts as sent; any other code shows the server's message as a toast and
        // leaves sendCodeView enabled.
        if (bean.getCode() == 200) {
            activity.showMessage("发送成功");
            // 60 000 ms in 1000 ms ticks; SmsCountdownTimer re-enables sendCodeView when it
            // finishes.
            new SmsCountdownTimer(activity,60 * 1000L, 1000L).start();
            // The disabled drawable makes the view look locked while the countdown runs.
            activity.sendCodeView.setBackgroundResource(R.drawable.login_code_bg_disabled);
            // Disabled here so no second code can be requested during the countdown.
            activity.sendCodeView.setEnabled(false);

        } else
            activity.showToast(bean.getMessage());

        return Message.ok();
    }

}
