/*
 * Runs the customer-service entry screen. Four help topics open ProblemDetailsActivity with a
 * numeric problemkey. The start button asks serve/getServeVacancy for service status, and
 * OnlineServiceStatusCall handles the reply. The leave button, the back key and onStop ask
 * serve/removeServeList to drop the user from the queue. countdownHandler runs a five-step cycle
 * that ends in another status request, and a successful removal cancels that cycle and re-enables
 * the start button.
 */
package com.fennovan.symerix.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;

import com.alibaba.fastjson.JSONObject;
import app.symerix.callback.OnlineServiceBackClickListener;
import app.symerix.callback.OnlineServiceStatusCall;

public class OnlineServiceActivity extends BaseActivity implements View.OnClickListener {
    public TextView titleView, problemView1, problemView2, problemView3, problemView4, startButton, queueTipText, leaveButton;
    public Intent intent;
    /**
     * Steps left in the current polling cycle; handleMessage counts it down and sets it back to 5
     * before each status request, so the next cycle starts full.
     */
    public int countdown = 5;
    /**
     * Cleared only by the back key, which has already called leaveServe; onStop checks it so the
     * removal request is not sent a second time.
     */
    public boolean keepServing = true;

    @SuppressLint("HandlerLeak")
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Worked example: a message arriving with countdown at 5 leaves 4 and schedules the
            // next one second later. Later messages leave 3, 2 and 1, and the fifth reaches 0, so
            // getServerStatus runs about four seconds after the first message.
            if (--countdown > 0) {
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                countdown = 5;
                getServerStatus();
            }
        }
    };

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_online_service;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView = findViewById(R.id.toolbar_title);
        titleView.setText("在线客服");
        problemView1 = findViewById(R.id.problem_account_freeze);
        problemView2 = findViewById(R.id.problem_how_logout);
        problemView3 = findViewById(R.id.problem_replace_phone);
        problemView4 = findViewById(R.id.problem_not_get_sms);
        startButton = findViewById(R.id.enter_online_service_text);
        queueTipText = findViewById(R.id.queuing_tips_online_service_text);
        leaveButton = findViewById(R.id.cancel_queue_online_service_text);
        startButton.setEnabled(true);
        problemView1.setOnClickListener(this);
        problemView2.setOnClickListener(this);
        problemView3.setOnClickListener(this);
        problemView4.setOnClickListener(this);
        startButton.setOnClickListener(this);
        leaveButton.setOnClickListener(this);
        // findViewById runs twice here; the null check skips the listener when the layout has no
        // left toolbar area.
        if (findViewById(R.id.toolbar_lin_left) != null) {
            findViewById(R.id.toolbar_lin_left).setOnClickListener(new OnlineServiceBackClickListener(this));
        }
    }

    private void getServerStatus() {
        JSONObject requestParams = new JSONObject();
        App.bagSend
                .postData("serve/getServeVacancy", requestParams)
                .main(new OnlineServiceStatusCall(this));
    }

    /**
     * Posts an empty body. Both callbacks return Message.ok(). The error path only inspects the
     * response code: it calls logout2 with false for 4012 and with true for 4013, and ignores any
     * other code.
     */
    public final void leaveServe() {
        JSONObject requestParams = new JSONObject();
        App.bagSend
                .postData("serve/removeServeList", requestParams)
                .main(new NetCall.Call() {
                    @Override
                    public com.calsatra.base.client.net.bean.Message err(com.calsatra.base.client.net.bean.Message message) {
                        PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, message.getDate());
                        if (postDataBean.getCode() == 4012) {
                            App.instance.logout2(OnlineServiceActivity.this, false);
                        } else if (postDataBean.getCode() == 4013) {
                            App.instance.logout2(OnlineServiceActivity.this, true);
                        }
                        return com.calsatra.base.client.net.bean.Message.ok();
                    }

                    @Override
                    public com.calsatra.base.client.net.bean.Message ok(com.calsatra.base.client.net.bean.Message message) {
                        // removeCallbacksAndMessages(null) drops every pending countdown message,
                        // so the old cycle fires no further status request.
                        queueTipText.setVisibility(View.GONE);
                        leaveButton.setVisibility(View.GONE);
                        countdownHandler.removeCallbacksAndMessages(null);
                        startButton.setEnabled(true);
                        return com.calsatra.base.client.net.bean.Message.ok();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each help topic writes a new Intent into the shared intent field and passes problemkey 1
        // to 4, in the order of the four views.
        switch (v.getId()) {
            case R.id.problem_account_freeze:
                intent = new Intent(this, ProblemDetailsActivity.class);
                intent.putExtra("problemkey", 1);
                startActivity(intent);
                break;
            case R.id.problem_how_logout:
                intent = new Intent(this, ProblemDetailsActivity.class);
                intent.putExtra("problemkey", 2);
                startActivity(intent);
                break;
            case R.id.problem_replace_phone:
                intent = new Intent(this, ProblemDetailsActivity.class);
                intent.putExtra("problemkey", 3);
                startActivity(intent);
                break;
            case R.id.problem_not_get_sms:
                intent = new Intent(this, ProblemDetailsActivity.class);
                intent.putExtra("problemkey", 4);
                startActivity(intent);
                break;
            case R.id.enter_online_service_text:
                getServerStatus();
                break;
            case R.id.cancel_queue_online_service_text:
                leaveServe();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event counts; repeats from a held key fall through to super.
        // keepServing is cleared before leaveServe, so the onStop that follows skips a second
        // removal.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            keepServing = false;
            leaveServe();
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Any other stop, such as the app moving to the background, also takes the user out of the
        // queue.
        if (keepServing) leaveServe();
    }
}
