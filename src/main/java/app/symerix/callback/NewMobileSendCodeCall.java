/*
 * Handles the reply to a request for a code sent to a new mobile number on
 * AccountAndSecurityActivity2. A failed request is sorted by the code in its body. A successful
 * one either starts a countdown and locks the send button or shows the server's message. Both
 * methods return Message.ok() on every branch.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.MessageBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.AccountAndSecurityActivity2;
import com.fennovan.symerix.base.App;

import java.util.Objects;

public class NewMobileSendCodeCall implements NetCall.Call {
    public final AccountAndSecurityActivity2 activity;

    public NewMobileSendCodeCall(AccountAndSecurityActivity2 accountAndSecurityActivity2) {
        this.activity = accountAndSecurityActivity2;
    }

    @Override // com.calsatra.base.client.net.bagsend.NetCall.Call
    public Message err(Message message) {
        // Error bodies are read as PostDataBean, while success bodies use MessageBean.
        PostDataBean IPostDataBean = JsonBean.newBean(PostDataBean.class, message.getDate());
        // 4012 calls logout2 with false and 4013 calls it with true; any other code is treated as
        // a network problem.
        if (IPostDataBean.getCode().intValue() == 4012) {
            App.instance.logout2(this.activity, false);
            return Message.ok();
        } else if (IPostDataBean.getCode().intValue() == 4013) {
            App.instance.logout2(this.activity, true);
            return Message.ok();
        } else {
            this.activity.showToast("请检查网络");
            return Message.ok();
        }
    }

    @Override // com.calsatra.base.client.net.bagsend.NetCall.Call
    public Message ok(Message message) {
        MessageBean base = JsonBean.newBean(MessageBean.class, message.getDate());
        if (base.getCode() == 200) {
            this.activity.showMessage("发送成功");
            AccountAndSecurityActivity2 accountAndSecurityActivity2 = this.activity;
            Objects.requireNonNull(accountAndSecurityActivity2);
            // 60000 ms with 1000 ms ticks, so the timer ticks 60 times.
            new VerifyCodeCountDownTimer(accountAndSecurityActivity2, 60000L, 1000L).start();
            this.activity.sendCodeButton.setBackgroundResource(R.drawable.login_code_bg_disabled);
            // The button stays disabled so no second code can be requested while the countdown
            // runs.
            this.activity.sendCodeButton.setEnabled(false);
            return Message.ok();
        } else {
            this.activity.showToast(base.getMessage());
            return Message.ok();
        }
    }
}
