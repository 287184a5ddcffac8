package app.symerix.callback;

import android.os.CountDownTimer;

import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.AccountAndSecurityActivity2;

/**
 * Shows a countdown on sendCodeButton after a verification code is requested. onFinish restores the
 * label and background and enables the button again.
 */
public class VerifyCodeCountDownTimer extends CountDownTimer {
    public final AccountAndSecurityActivity2 activity;
    public VerifyCodeCountDownTimer(AccountAndSecurityActivity2 activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // 倒计时结束时执行的操作
        activity.sendCodeButton.setBackgroundResource(R.drawable.aw);
        activity.sendCodeButton.setText("获取验证码");
        activity.sendCodeButton.setEnabled(true);
    }

    /**
     * Integer division truncates, so 59999 ms left shows 59 seconds.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // 每隔一定时间执行的操作
        activity.sendCodeButton.setText(new StringBuilder("倒计时")
                .append(millisUntilFinished / 1000)
                .append("秒").toString());
    }
}
