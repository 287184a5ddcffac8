/*
 * Counts down on the login screen. Each tick puts the remaining whole seconds into hintText. On
 * finish, loginLayout gets the get_code_btn background back and is enabled again, while hintText
 * shows the request label.
 */
package app.symerix.callback;

import android.os.CountDownTimer;

import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.LoginActivity;

public class LoginCountDownTimer extends CountDownTimer {
    public final LoginActivity activity;

    public LoginCountDownTimer(LoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        activity.hintText.setText(app.common.PickerDialogs.newBuilder("倒计时").append(millisUntilFinished / 1000).append("秒").toString());
    }

    @Override
    public void onFinish() {
        activity.loginLayout.setBackgroundResource(R.mipmap.get_code_btn);
        activity.hintText.setText("获取验证码");
        activity.loginLayout.setEnabled(true);
    }
}
