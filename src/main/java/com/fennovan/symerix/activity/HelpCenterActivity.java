package com.fennovan.symerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fennovan.symerix.R;
import com.fennovan.symerix.base.BaseActivity;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import app.symerix.callback.HelpCenterClickListener;
import app.symerix.callback.HelpCenterFeedbackListener;
import app.symerix.callback.HelpCenterOpenListener;
import e.r.a.support.ViewClickObservable;

/**
 * Three rows; each opens WebActivity through its own listener.
 */
public class HelpCenterActivity extends BaseActivity {


    @Override
    public void initData(Bundle savedInstanceState) {
        TextView titleView = findViewById(R.id.AppCommonTopLabelTextView);
        titleView.setText("帮助中心");

        // All three listeners receive this same Intent object. Any extras one tap puts on it
        // remain for the next tap unless overwritten.
        Intent startIntent = new Intent(this, WebActivity.class);

        // 三个入口的点击订阅都在页面销毁时解除
        addDisposable(new ViewClickObservable(findViewById(R.id.user_agreement_layout))
                .b(((AndroidLifecycle) this.lifecycleProvider).d(c.s.f.a.ON_DESTROY))
                .d(new HelpCenterClickListener(this, startIntent)));

        addDisposable(new ViewClickObservable(findViewById(R.id.privacy_policy_layout))
                .b(((AndroidLifecycle) this.lifecycleProvider).d(c.s.f.a.ON_DESTROY))
                .d(new HelpCenterOpenListener(this, startIntent)));

        addDisposable(new ViewClickObservable(findViewById(R.id.feedback_layout))
                .b(((AndroidLifecycle) this.lifecycleProvider).d(c.s.f.a.ON_DESTROY))
                .d(new HelpCenterFeedbackListener(this, startIntent)));
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_help_center;
    }
}
