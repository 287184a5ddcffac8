/*
 * Counts down on the account screen's changePhoneButton. Each tick writes the remaining whole
 * seconds into its text. On finish the get_code_btn background, the request label and the enabled
 * state come back. SendCodeCallback starts it for 60 seconds with 1-second ticks.
 */
package app.symerix.callback;

import android.os.CountDownTimer;

import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.AccountAndSecurityActivity;

public class AccountCountDownTimer extends CountDownTimer {
    public final AccountAndSecurityActivity activity;

    public AccountCountDownTimer(AccountAndSecurityActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59,400 ms shows as 59.
        activity.changePhoneButton.setText(app.common.PickerDialogs.newBuilder("倒计时").append(millisUntilFinished / 1000).append("秒").toString());
    }

    @Override
    public void onFinish() {
        activity.changePhoneButton.setBackgroundResource(R.mipmap.get_code_btn);
        activity.changePhoneButton.setText("获取验证码");
        activity.changePhoneButton.setEnabled(true);
    }
}
