/*
 * Drives the resend countdown on the SMS verify screen: each tick shows the remaining whole
 * seconds on sendCodeView, and on finish the view gets login_code_bg, the get-code label and is
 * enabled again.
 */
package app.symerix.callback;

import android.os.CountDownTimer;

import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.SafetyVerifyActivity;

public class SmsCountdownTimer extends CountDownTimer {
    public final SafetyVerifyActivity activity;

    public SmsCountdownTimer(SafetyVerifyActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Integer division truncates, so with 59,500 ms left the label shows 59.
        activity.sendCodeView.setText(app.common.PickerDialogs.newBuilder("倒计时").append(millisUntilFinished / 1000).append("秒").toString());

    }

    @Override
    public void onFinish() {
        activity.sendCodeView.setBackgroundResource(R.drawable.login_code_bg);
        activity.sendCodeView.setText("获取验证码");
        activity.sendCodeView.setEnabled(true);

    }
}
