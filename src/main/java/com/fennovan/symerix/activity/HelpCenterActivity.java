/*
 * Help center: sets the title and turns three rows (user agreement, privacy policy and feedback)
 * into click streams. Each stream is handled by its own listener, which is given this activity and
 * the same Intent aimed at WebActivity.
 */
package com.fennovan.symerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.fennovan.symerix.R;
import com.fennovan.symerix.base.BaseActivity;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import app.symerix.callback.HelpCenterClickListener;
import app.symerix.callback.HelpCenterFeedbackListener;
import app.symerix.callback.HelpCenterOpenListener;
import com.jakewharton.rxbinding4.view.RxView;

public class HelpCenterActivity extends BaseActivity {


    @Override
    public void initData(Bundle savedInstanceState) {
        TextView titleView = findViewById(R.id.AppCommonTopLabelTextView);
        titleView.setText("帮助中心");

        // One Intent instance is shared by all three listeners, so if one listener puts extras on
        // it they are still there when another uses it.
        Intent startIntent = new Intent(this, WebActivity.class);

        // 三个入口的点击订阅都在页面销毁时解除
        addDisposable(RxView.clicks(findViewById(R.id.user_agreement_layout))
                .compose(((AndroidLifecycle) this.lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new HelpCenterClickListener(this, startIntent)));

        // Bound until ON_DESTROY and also registered with addDisposable, like the other two rows.
        addDisposable(RxView.clicks(findViewById(R.id.privacy_policy_layout))
                .compose(((AndroidLifecycle) this.lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new HelpCenterOpenListener(this, startIntent)));

        addDisposable(RxView.clicks(findViewById(R.id.feedback_layout))
                .compose(((AndroidLifecycle) this.lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new HelpCenterFeedbackListener(this, startIntent)));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_help_center;
    }
}
