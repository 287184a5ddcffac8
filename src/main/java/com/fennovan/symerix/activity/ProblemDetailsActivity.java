/*
 * Shows a help article picked by the "problemkey" extra and lets the user queue for online
 * support. The action buttons call checkSupportStaff, which posts to serve/getServeVacancy. A free
 * staff member opens OnlineServiceChatActivity, while a wait answer shows the server's message and
 * starts countdownHandler, which asks again until the answer changes or the queue is left.
 * cancelServeList posts serve/removeServeList and, on success, hides the wait views, stops the
 * countdown and re-enables the buttons. The back key and onStop each send that removal, with
 * removeOnStop keeping a back-key exit from sending it twice, and onDestroy stops the countdown.
 */
package com.fennovan.symerix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.SupportStaffBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;

import app.symerix.callback.ProblemDetailsBackListener;
import com.alibaba.fastjson.JSONObject;
import app.common.util.CommonUtils;

public class ProblemDetailsActivity extends BaseActivity implements View.OnClickListener {

    public TextView onlineServiceLabel;

    public TextView titleText;
    public TextView contentText;

    /**
     * Both buttons start a support request; during a wait the primary one is disabled for type 4
     * and the secondary one for the other types, and cancelServeList re-enables both.
     */
    public TextView primaryActionButton;
    public TextView secondaryActionButton;

    /**
     * This pair shows the wait message for types other than 4; altMessageText and altDismissButton
     * below do the same job for type 4.
     */
    public TextView messageText;
    public TextView dismissButton;

    public TextView altMessageText;
    public TextView altDismissButton;

    /**
     * Counts down from 5 in each polling cycle; handleMessage resets it when it reaches 0 and
     * cancelServeList resets it after leaving the queue.
     */
    public int countdownSeconds = 5;
    /**
     * Set only for problem type 4; it chooses which message and dismiss views a wait answer shows
     * and which button it disables.
     */
    public boolean codeNotReceived = false;
    /**
     * True until the back key is handled; while it is true, onStop sends serve/removeServeList.
     */
    public boolean removeOnStop = true;

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_problem_details_layout;
    }

    @Override
    public void initData(Bundle bundle) {
        // A missing extra falls back to 1; a value outside 1 to 4 matches no case, so the title
        // and content keep whatever the layout gives them.
        int problemType = getIntent().getIntExtra("problemkey", 1);
        onlineServiceLabel = (TextView) findViewById(R.id.online_service_label);
        onlineServiceLabel.setText("在线客服");

        titleText = (TextView) findViewById(R.id.title_rx1_text_view);
        contentText = (TextView) findViewById(R.id.content_text_view);
        primaryActionButton = (TextView) findViewById(R.id.first_action_button);
        secondaryActionButton = (TextView) findViewById(R.id.second_action_button);
        messageText = (TextView) findViewById(R.id.message_text_view);
        altMessageText = (TextView) findViewById(R.id.alt_message_text_view);
        dismissButton = (TextView) findViewById(R.id.dismiss_action_button);
        altDismissButton = (TextView) findViewById(R.id.alt_dismiss_action_button);

        primaryActionButton.setEnabled(true);
        secondaryActionButton.setEnabled(true);
        primaryActionButton.setOnClickListener(this);
        secondaryActionButton.setOnClickListener(this);
        dismissButton.setOnClickListener(this);
        altDismissButton.setOnClickListener(this);
        // The back view is optional in the layout: when it is absent, no listener is set.
        if (findViewById(R.id.back) != null) {

            findViewById(R.id.back).setOnClickListener(new ProblemDetailsBackListener(this));
        }
        switch (problemType) {
            // Types 1 and 2 set the same content text and differ only in the title.
            case 1:
                titleText.setText("账号被冻结");
                contentText.setText(
                        "请您登录需要注销的账号，在软件内\n【我的】-【设置】-【注销账号】自行按照操\n作流程注销账号。");
                break;
            case 2:
                titleText.setText("怎么注销账号");
                contentText.setText(
                        "请您登录需要注销的账号，在软件内\n【我的】-【设置】-【注销账号】自行按照操\n作流程注销账号。");
                break;
            case 3:
                titleText.setText("如何更换手机号");
                contentText.setText(
                        "请您登录需要更换手机号的账号，在软件内\n【我的】-【设置】-【账号与安全】自行按照\n操作流程更换绑定手机号。");
                break;
            case 4:
                // Type 4 shows only the primary button, and the flag makes a later wait answer use
                // the alt views.
                this.codeNotReceived = true;
                this.primaryActionButton.setVisibility(View.VISIBLE);
                this.secondaryActionButton.setVisibility(View.GONE);
                titleText.setText("接收不到验证码");
                contentText.setText(
                        "一、手机号正常使用，接收不到验证码。\n 1、如果提示“验证码已达上限”是运营商的短信接收限制次日00点以后系统自动解除。\n" +
                                "2、其它短信正常，就是收不到友爱婚恋的验\n" +
                                "证码，需要确认是否有以下情况：\n" +
                                "1）手机关机，欠费或停机，可以通过拨打手\n" +
                                "机确认；\n" +
                                "2）手机号进行过携号转网或申请过短信退订服务；\n" +
                                "3）手机号处于黑名单状态，投诉过运营商，\n" +
                                "或者说退订过业务；\n" +
                                "4）手机号长时间未关机，可以关机重启下；\n" +
                                "5）手机信号是否正常，必要时重启手机确认\n" +
                                "下；\n" +
                                "6）手机短信收件箱满，可以删除多余的短\n" +
                                "信，然后重试确认下；\n" +
                                "7）手机是不是双卡双待的手机，把卡拿出来\n" +
                                "换一下卡槽测试下；\n" +
                                "8）短信被手机中的安全软件屏蔽了，可以检\n" +
                                "查下是否在屏蔽列表中；\n" +
                                "9）如若不行，请您将SIM卡换到其它手机上进行操作。");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Both dismiss buttons leave the queue and both action buttons ask for a staff member; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.alt_dismiss_action_button:
            case R.id.dismiss_action_button:
                cancelServeList();
                break;
            case R.id.second_action_button:
            case R.id.first_action_button:
                checkSupportStaff();
                break;
            default:
                return;
        }
    }

    // Asks the server again every second until the countdown runs out
    @SuppressLint("HandlerLeak")
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Worked timing: the first message arrives at once and takes 5 to 4, then delayed
            // messages at about 1, 2, 3 and 4 seconds take it to 3, 2, 1 and 0, so the server is
            // asked again about 4 seconds after a wait answer, with the count back at 5.
            countdownSeconds--;
            if (countdownSeconds > 0) {
                countdownHandler.sendEmptyMessageDelayed(0, 1000L);
                return;
            }
            countdownSeconds = 5;
            // If the answer is another wait, case 2 sends a fresh message and the cycle repeats;
            // status 0 or 1, an error, or cancelServeList ends it.
            checkSupportStaff();
        }
    };

    public final void checkSupportStaff() {

        // The request body is empty; the result comes back through the err or ok method of the
        // callback passed to main.
        JSONObject params = new JSONObject();
        App.bagSend.postData("serve/getServeVacancy", params).main(new NetCall.Call() {
            @Override
            public com.calsatra.base.client.net.bean.Message err(com.calsatra.base.client.net.bean.Message msg) {
                // Error bodies are parsed as PostDataBean: code 4012 calls logout2 with false,
                // 4013 calls it with true, and any other code is ignored.
                PostDataBean response = JsonBean.newBean(PostDataBean.class, msg.getDate());
                if (response.getCode() == 4012) {
                    App.instance.logout2(ProblemDetailsActivity.this, false);
                } else if (response.getCode() == 4013) {
                    App.instance.logout2(ProblemDetailsActivity.this, true);
                }
                return com.calsatra.base.client.net.bean.Message.ok();
            }

            @Override
            public com.calsatra.base.client.net.bean.Message ok(com.calsatra.base.client.net.bean.Message msg) {
                SupportStaffBean response = JsonBean.newBean(SupportStaffBean.class, msg.getDate());
                // A code other than 200, or a status outside 0 to 2, leaves every view unchanged.
                if (response.getCode() == 200) {
                    // 0: only a message, 1: a support staff is free, 2: waiting, ask again later
                    switch (response.getData().getStatus()) {
                        case 0:
                            // No new countdown message is sent here, so a poll that gets this
                            // answer stops polling.
                            CommonUtils.showToast(response.getData().getMessage());
                            return com.calsatra.base.client.net.bean.Message.ok();
                        case 1:
                            // Wait views left over from an earlier poll are cleared and both
                            // buttons re-enabled before the chat opens, and the staff id is passed
                            // as "friendHXId".
                            messageText.setVisibility(View.GONE);
                            dismissButton.setVisibility(View.GONE);
                            altMessageText.setVisibility(View.GONE);
                            altDismissButton.setVisibility(View.GONE);
                            primaryActionButton.setEnabled(true);
                            secondaryActionButton.setEnabled(true);

                            Context context = ProblemDetailsActivity.this;
                            Intent intent = new Intent(context, OnlineServiceChatActivity.class);
                            intent.putExtra("friendHXId", response.getData().getSupportStaff());
                            context.startActivity(intent);
                            return com.calsatra.base.client.net.bean.Message.ok();
                        case 2:
                            // Both branches end by sending message 0 at once, which starts the
                            // handler cycle above.
                            if (codeNotReceived) {
                                altMessageText.setVisibility(View.VISIBLE);
                                altDismissButton.setVisibility(View.VISIBLE);
                                primaryActionButton.setEnabled(false);
                                altMessageText.setText(response.getData().getMessage());
                                countdownHandler.obtainMessage();
                                countdownHandler.sendEmptyMessage(0);
                                return com.calsatra.base.client.net.bean.Message.ok();
                            }
                            messageText.setVisibility(View.VISIBLE);
                            dismissButton.setVisibility(View.VISIBLE);
                            secondaryActionButton.setEnabled(false);
                            messageText.setText(response.getData().getMessage());
                            countdownHandler.obtainMessage();
                            countdownHandler.sendEmptyMessage(0);
                            return com.calsatra.base.client.net.bean.Message.ok();
                    }
                }
                return com.calsatra.base.client.net.bean.Message.ok();
            }
        });
    }

    public final void cancelServeList() {
        JSONObject params = new JSONObject();
        App.bagSend.postData("serve/removeServeList", params).main(new NetCall.Call() {
            @Override
            public com.calsatra.base.client.net.bean.Message err(com.calsatra.base.client.net.bean.Message msg) {
                // Errors are handled as in checkSupportStaff: only codes 4012 and 4013 act, by
                // logging out, and the wait views and any running countdown stay as they are.
                PostDataBean response = JsonBean.newBean(PostDataBean.class, msg.getDate());
                if (response.getCode() == 4012) {
                    App.instance.logout2(ProblemDetailsActivity.this, false);
                } else if (response.getCode() == 4013) {
                    App.instance.logout2(ProblemDetailsActivity.this, true);
                }
                return com.calsatra.base.client.net.bean.Message.ok();
            }

            @Override
            public com.calsatra.base.client.net.bean.Message ok(com.calsatra.base.client.net.bean.Message msg) {
                messageText.setVisibility(View.GONE);
                dismissButton.setVisibility(View.GONE);
                altMessageText.setVisibility(View.GONE);
                altDismissButton.setVisibility(View.GONE);
                // A null token drops every pending message, which ends the polling loop; the next
                // wait starts a full countdown again.
                countdownHandler.removeCallbacksAndMessages(null);
                countdownSeconds = 5;
                // Both buttons are re-enabled, whichever one the wait had disabled.
                secondaryActionButton.setEnabled(true);
                primaryActionButton.setEnabled(true);
                return com.calsatra.base.client.net.bean.Message.ok();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of the back key is handled here; repeats and other keys get
        // the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            return super.onKeyDown(keyCode, event);
        }
        // Clearing the flag before onBackPressed stops the onStop that follows from sending a
        // second removal.
        this.removeOnStop = false;
        this.cancelServeList();
        onBackPressed();
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // This covers leaving without the back key, such as the app going to the background; after
        // a back-key exit the flag is false and the removal has already been sent.
        if (this.removeOnStop) {
            cancelServeList();
        }
    }

    // 页面销毁时停止轮询（退出排队的请求失败时，倒计时消息还在）
    @Override
    public void onDestroy() {
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
