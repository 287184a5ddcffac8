/*
 * Handles the reply to a request for an SMS login code. A network error hides the loading view and
 * shows a toast. A code-200 reply confirms the send, starts a 60-second countdown that ticks every
 * second, and disables loginLayout. Any other code shows the server's message.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.MessageBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.LoginActivity;

import java.util.Objects;

public class LoginSmsCall implements NetCall.Call {
    public final LoginActivity activity;

    public LoginSmsCall(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public Message err(Message message) {
        activity.hideLoading();
        activity.showToast("请检查网络");
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        MessageBean messageBean = JsonBean.newBean(MessageBean.class, message.getDate());
        activity.hideLoading();
        if (messageBean.getCode() == 200) {
            activity.showMessage("发送成功");
            LoginActivity loginActivity = activity;
            Objects.requireNonNull(loginActivity);
            // 60000 ms in 1000 ms steps gives sixty ticks. The timer receives the activity so that
            // it can act on the activity's views.
            new LoginCountDownTimer(loginActivity, 60000L, 1000L).start();
            // The view is greyed and disabled right after the timer starts, so it cannot trigger a
            // second send during the countdown.
            activity.loginLayout.setBackgroundResource(R.drawable.login_code_bg_disabled);
            activity.loginLayout.setEnabled(false);
            return Message.ok();
        } else {
            activity.showToast(messageBean.getMessage());
            return Message.ok();
        }
    }
}
