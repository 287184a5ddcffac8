/*
 * Splash screen: a Handler counts down from 5 once a second, and a tap on the content layout goes
 * to SplashSkipListener. When the count runs out, jumpToNextPage picks the next screen from the
 * stored token and verify values. It waits if App.bagSend is not set yet, then starts that screen
 * and finishes. onDestroy drops pending countdown messages, so the countdown cannot navigate after
 * the screen is destroyed.
 */
package com.fennovan.symerix;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsatra.base.client.net.classutil.DataSave;
import com.fennovan.symerix.activity.HomeActivity;
import com.fennovan.symerix.activity.LoginActivity;
import com.fennovan.symerix.activity.PerfectDataOneActivity;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;
import androidx.lifecycle.Lifecycle;

import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import app.callback.SplashSkipListener;
import com.jakewharton.rxbinding4.view.RxView;

import org.apache.commons.lang3.StringUtils;
import app.common.util.CommonUtils;

public class MainActivity extends BaseActivity {
    public LinearLayout contentLayout;
    public TextView countdownText;
    public int countdown = 5; // 倒计时 5 秒

    @SuppressLint("HandlerLeak")
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (countdown > 0) {
                countdownText.setText(countdown + "");
                countdown--;
                // 延迟 1 秒后继续
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                jumpToNextPage();
            }
        }
    };


    @Override
    public void initData(Bundle savedInstanceState) {
        contentLayout = findViewById(R.id.contentLayout);
        countdownText = findViewById(R.id.tv_countdown);

        // 开始倒计时
        countdownHandler.sendEmptyMessage(0);
        // 点击订阅在页面销毁时解除
        addDisposable(RxView.clicks(contentLayout)
                .compose(((AndroidLifecycle) this.lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new SplashSkipListener(this)));
    }

    // 判断 token 和 verify 的状态并跳转到相应的页面
    public void jumpToNextPage() {
        // 获取 token 和 verify 的状态
        String token = (String) CommonUtils.getValue(this, "token", ""); // 获取 token
        String verify = (String) CommonUtils.getValue(this, "verify", ""); // 获取 verify 状态
        // Routing: an empty token goes to LoginActivity, and a token with an empty verify also
        // goes to LoginActivity. Verify "1" goes to HomeActivity, and any other verify value, such
        // as "0", goes to PerfectDataOneActivity.
        Intent intent;
        // 判断 token 是否为空
        if (StringUtils.isNotEmpty(token)) {
            // 如果 token 不为空，检查 verify 的值
            if (StringUtils.isEmpty(verify)) {
                // verify 为空跳转到 LoginActivity
                intent = new Intent(this, LoginActivity.class);
            } else {
                // verify 不为空，判断其值
                if (verify.equals("1")) {
                    // verify == 1 跳转到 HomeActivity
                    intent = new Intent(this, HomeActivity.class);
                } else {
                    // verify != 1 跳转到 PerfectDataOneActivity
                    intent = new Intent(this, PerfectDataOneActivity.class);
                }
            }
        } else {
            // 如果 token 为空，跳转到 LoginActivity
            intent = new Intent(this, LoginActivity.class);
        }
        // If App.bagSend is still null, the calling thread blocks on DataSave.context's monitor
        // until notified; the re-check inside the lock skips the wait if it was set meanwhile.
        // There is a single wait, so one notify or an interrupt ends it, and an interrupt only
        // prints the trace before navigating anyway.
        if (App.bagSend == null) {
            synchronized (DataSave.context) {
                try {
                    if (App.bagSend == null) {
                        DataSave.context.wait();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // 执行跳转
        startActivity(intent);

        // 关闭当前的 Activity
        finish();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    // 页面销毁时移除倒计时消息，离开后不再跳转
    @Override
    protected void onDestroy() {
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
