/*
 * Runs a live customer-service chat over the Hyphenate SDK with the agent whose id arrives in the
 * friendHXId extra. Session signalling uses CMD messages from sendCmdMessage: join on start, exit
 * on destroy, and time-out when countdownHandler reaches zero. Busy and force-leave commands
 * arrive through EventBus in refreshChatInfo and lead to leaveServe and a tip dialog. Chat
 * messages come through the same path or through onGetMessage; they are filtered, kept sorted by
 * MessageTimeComparator in MessageAdapter and scrolled into view. The local conversation is
 * deleted on every stop and whenever a tip dialog is confirmed.
 */
package com.fennovan.symerix.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;
import com.fennovan.symerix.message.OnlineServiceInputLayout;
import com.fennovan.symerix.message.dto.EventBusRefreshChatInfo;
import com.fennovan.symerix.message.dto.EventBusRefreshVideoInfo;
import com.fennovan.symerix.message.dto.ExtUserBean;
import com.fennovan.symerix.message.dto.MessageInfo;
import com.fennovan.symerix.message.utils.CustomLinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import app.common.util.ChatUtils;
import app.symerix.callback.ScrollToBottomTask;
import app.symerix.callback.MessageTimeComparator;
import app.symerix.callback.ChatModeClickListener;
import app.symerix.callback.ChatScrollListener;
import app.symerix.callback.ServeJoinCall;
import app.chat.ui.MessageAdapter;
import app.chat.OnlineServiceInputHideTouchListener;
import app.chat.MmkvStore;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class OnlineServiceChatActivity extends BaseActivity implements OnlineServiceInputLayout.InputChooseCallback {
    public OnlineServiceInputLayout inputLayout;
    public RecyclerView messageList;
    public ProgressBar loadingBar;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Upper bound on the messages read from the local database when the screen opens.
     */
    public int pageSize = 15;
    public TextView titleView;
    public MessageAdapter messageAdapter;
    public EMConversation conversation;
    public String friendHxId;
    public String logTag = "OnlineServiceChatActivity:";
    public UserInfoBean.DataDTO userInfo;
    public int countdownSeconds = 60;
    @SuppressLint("HandlerLeak")
    public Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Worked example: starting at 60, sixty messages one second apart bring it to 0. The
            // sixty-first sends action_time_out_cmd and schedules nothing further.
            if (countdownSeconds > 0) {
                countdownSeconds--;
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                sendCmdMessage("action_time_out_cmd");
            }
        }
    };

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        // Registers for EventBus events here; onDestroy pairs this with unregister.
        EventBus.getDefault().register(this);
        return R.layout.activity_online_service_chat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        messageList = findViewById(R.id.rvConversation);
        inputLayout = findViewById(R.id.input_layout);
        loadingBar = findViewById(R.id.pb_load_more);
        inputLayout.setInputChooseCallback(this);
        titleView = findViewById(R.id.toolbar_title);
        // userInfo must be loaded before sendCmdMessage below, which reads its nickname, and
        // before the ExtUserBean is filled from it.
        userInfo = (UserInfoBean.DataDTO) MmkvStore.getParcelable("userInfo", UserInfoBean.DataDTO.class);
        // Without this extra, friendHxId stays null, and the conversation lookup, the join command
        // and the sender filter all use that null value.
        if (getIntent().hasExtra("friendHXId")) {
            friendHxId = getIntent().getStringExtra("friendHXId");
        }
        if (conversation == null) {
            conversation = EMClient.getInstance().chatManager().getConversation(friendHxId);
        }
        sendCmdMessage("action_join_cmd");
        if (findViewById(R.id.toolbar_lin_left) != null) {
            findViewById(R.id.toolbar_lin_left).setOnClickListener(new ChatModeClickListener(this));
        }
        titleView.setText("在线客服");
        inputLayout.setUserIDHX(friendHxId);
        // Sender details come from the stored profile, with the agent set as recipient, and are
        // handed to the input layout along with the agent id.
        ExtUserBean extUserBean = new ExtUserBean();
        extUserBean.setFromUserName(userInfo.getNickname());
        extUserBean.setFromUserSex(String.valueOf(userInfo.getSex()));
        extUserBean.setFromUserId(userInfo.getUserId());
        extUserBean.setFromIconUrl(userInfo.getIcon());
        extUserBean.setFromUserHxId(userInfo.getHxId());
        extUserBean.setToUserHxId(friendHxId);
        extUserBean.setToUserName("在线客服");
        inputLayout.setExtUserBean(extUserBean);
        messageAdapter = new MessageAdapter();
        // With no item animator, the full refreshes done through notifyDataSetChanged redraw
        // without change animations.
        messageList.setItemAnimator(null);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(this);
        customLinearLayoutManager.scrollEnabled = true;
        messageList.setLayoutManager(customLinearLayoutManager);
        messageList.setFocusableInTouchMode(false);
        messageList.setFocusable(false);
        messageList.setHasFixedSize(true);
        messageList.setAdapter(messageAdapter);
        messageAdapter.getUpFetchModule().setOnUpFetchListener(new ChatScrollListener(this));
        messageAdapter.getUpFetchModule().setUpFetchEnable(true);
        // With no conversation there is nothing to load, so the loading bar is hidden. Otherwise
        // up to pageSize (15) stored messages are converted by ChatUtils, shown, and scrolled to
        // the bottom.
        if (conversation == null) {
            loadingBar.setVisibility(View.GONE);
        } else {
            List<EMMessage> messages = conversation.loadMoreMsgFromDB("", pageSize);
            //将EMMessage装成MessageInfo设置给MessageAdapter
            List<MessageInfo> list = ChatUtils.toMessageInfoList(messages, conversation, friendHxId);
            messageAdapter.setList(list);
            scrollToBottom();
        }
        messageList.addOnItemTouchListener(new OnlineServiceInputHideTouchListener(inputLayout));
    }

    /**
     * Removes the user from this agent's service list by posting hxId. Success needs no UI change.
     * The error path calls logout2 with false for code 4012 and with true for 4013 and ignores
     * other codes; both paths return Message.ok().
     */
    public final void leaveServe() {
        JSONObject requestParams = new JSONObject();
        requestParams.put("hxId", friendHxId);
        App.bagSend
                .postData("serve/removeServeList", requestParams)
                .main(new NetCall.Call() {
                    @Override
                    public com.calsatra.base.client.net.bean.Message err(com.calsatra.base.client.net.bean.Message message) {
                        PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, message.getDate());
                        if (postDataBean.getCode() == 4012) {
                            App.instance.logout2(OnlineServiceChatActivity.this, false);
                        } else if (postDataBean.getCode() == 4013) {
                            App.instance.logout2(OnlineServiceChatActivity.this, true);
                        }
                        return com.calsatra.base.client.net.bean.Message.ok();
                    }

                    @Override
                    public com.calsatra.base.client.net.bean.Message ok(com.calsatra.base.client.net.bean.Message message) {
                        return com.calsatra.base.client.net.bean.Message.ok();
                    }
                });
    }

    /**
     * 滚到底部
     */
    public final void scrollToBottom() {
        // Nothing is scheduled when the list is missing or holds fewer than two items. Otherwise
        // ScrollToBottomTask runs 50 ms later on the list's message queue, after the adapter
        // change that asked for it.
        if (messageList != null && messageAdapter != null && messageAdapter.getItemCount() > 1) {
            messageList.postDelayed(new ScrollToBottomTask(this), 50);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending countdown messages are dropped so the time-out command cannot fire once the
        // screen is destroyed; the exit command is then sent to the agent.
        countdownHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        sendCmdMessage("action_ext_cmd");
    }

    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // onGetMessage calls this directly, not through the message queue, so it runs
            // synchronously on the main thread. Case 1 is a plain refresh. Case 2 converts the
            // EMMessage and stops if conversion yields null; otherwise it appends, re-sorts by
            // time and scrolls. This path checks neither the sender nor the message id.
            switch (msg.what) {
                case 1:
                    messageAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    MessageInfo messageInfo = ChatUtils.toMessageInfo((EMMessage) msg.obj, friendHxId);
                    if (messageInfo == null) return;
                    messageAdapter.addData(ChatUtils.toMessageInfo((EMMessage) msg.obj, friendHxId));
                    Collections.sort(messageAdapter.getData(), MessageTimeComparator.INSTANCE);
                    messageAdapter.notifyDataSetChanged();
                    scrollToBottom();
                    break;
                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusRefreshVideoInfo messageInfo) {
        EMMessage emMessage = messageInfo.emMessage;
        Message message = Message.obtain();
        message.what = 2;
        message.obj = emMessage;
        messageHandler.handleMessage(message);
    }

    /**
     * 刷新聊天列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshChatInfo(EventBusRefreshChatInfo eventBusRefreshChatInfo) {
        //判空 eMMessage为null的时候 直接刷新列表
        if (eventBusRefreshChatInfo.getEmMessage() == null) {
            messageAdapter.notifyDataSetChanged();
        } else {
            EMMessage emMessage = eventBusRefreshChatInfo.getEmMessage();
            // CMD messages carry control actions. Busy and force-leave both remove the user from
            // the list first and then show dialog 3 or 2; any other action is ignored.
            if (emMessage.getType() == EMMessage.Type.CMD) {
                String action = ((EMCmdMessageBody) emMessage.getBody()).action();
                switch (action) {
                    case "action_system_busy_cmd":
                        leaveServe();
                        showTipDialog(3);
                        break;
                    case "action_force_leave_cmd":
                        leaveServe();
                        showTipDialog(2);
                        break;
                }
            } else {
                // Chat messages are kept only when the sender's lower-cased hx id equals
                // friendHxId, so friendHxId must already be lower case to match. A kept message is
                // marked read, and the conversation is fetched first if initData found none.
                ExtUserBean extBean = ChatUtils.toExtUserBean(emMessage.ext(), friendHxId);
                MessageInfo messageInfo = ChatUtils.toMessageInfo(emMessage, friendHxId);
                if (!extBean.getFromUserHxId().toLowerCase().equals(friendHxId)) {
                    return;
                }
                if (conversation == null) {
                    conversation = EMClient.getInstance().chatManager().getConversation(friendHxId);
                }
                conversation.markMessageAsRead(emMessage.getMsgId());
                if (messageInfo != null) {
                    // Worked example: if the adapter already holds a message with the same msg id,
                    // requit becomes true and the list stays unchanged, so a redelivered event
                    // adds no row. Otherwise the item is added and the whole list is re-sorted by
                    // time before the refresh.
                    boolean requit = false;
                    for (MessageInfo messageInfo1 :
                            messageAdapter.getData()) {
                        if (messageInfo1.getEmMessage().getMsgId().equals(messageInfo.getEmMessage().getMsgId())) {
                            requit = true;
                            break;
                        }
                    }
                    if (requit == false) {
                        messageAdapter.addData(messageInfo);
                        Collections.sort(messageAdapter.getData(), MessageTimeComparator.INSTANCE);
                        messageAdapter.notifyDataSetChanged();
                        scrollToBottom();
                    }

                }
            }
        }
    }

    /**
     * Builds a CMD message addressed to friendHxId that carries the action and the user's nickname
     * as fromUserName, then passes it to the chat manager. The status callbacks are empty, so the
     * outcome of the send is not acted on; userInfo must already be set.
     */
    public final void sendCmdMessage(String action) {

        //封装CmdMessageBody
        EMCmdMessageBody cmdMessageBody = new EMCmdMessageBody(action);
        //定义消息体
        EMMessage eMMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
        //设置透传并添加消息体
        eMMessage.setTo(friendHxId);
        eMMessage.addBody(cmdMessageBody);
        eMMessage.setAttribute("fromUserName", userInfo.getNickname());
        eMMessage.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(eMMessage);
    }

    /**
     * 获取在线客服状态
     */
    @Override
    public void onRestart() {
        super.onRestart();
        JSONObject requestParams = new JSONObject();
        // Each return to this screen posts an empty body to serve/isServeJoin; ServeJoinCall
        // receives the reply together with this activity.
        App.bagSend
                .postData("serve/isServeJoin", requestParams)
                .main(new ServeJoinCall(this));
    }

    /**
     * @param type 1=结束会话 2=被踢下线 3=系统繁忙
     */
    public final void showTipDialog(int type) {
        // The dialog is shown before its content is set, because AlertDialog installs its own
        // layout when first shown. window and dialogWindow are the same window. Width is 95% of
        // the display width, for example 1026 px on a 1080 px display.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (d.getWidth() * 0.95);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        window.setContentView(R.layout.dialog_online_service_tip);
        window.setBackgroundDrawable(new ColorDrawable(0));
        TextView tipText = window.findViewById(R.id.info_view);
        Button confirmView = window.findViewById(R.id.btn_ok);
        Button cancelView = window.findViewById(R.id.btn_cancel);
        // Only type 1 calls leaveServe on confirm, because for types 2 and 3 refreshChatInfo has
        // already called it before opening the dialog. Every confirm deletes the local
        // conversation and its messages, then leaves the screen.
        switch (type) {
            case 1:
                tipText.setText("您是否要结束会话？");
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EMClient.getInstance().chatManager().deleteConversation(friendHxId, true);
                        onBackPressed();
                        leaveServe();
                        dialog.cancel();
                    }
                });
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                break;
            case 3:
                tipText.setText("系统繁忙，请稍后再试");
                cancelView.setVisibility(View.GONE);
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EMClient.getInstance().chatManager().deleteConversation(friendHxId, true);
                        onBackPressed();
                        dialog.cancel();
                    }
                });
                break;
            case 2:
                ViewGroup.LayoutParams layoutParams = tipText.getLayoutParams();
                // The long notice gets a fixed text height of 500 px.
                layoutParams.height = 500;
                tipText.setLayoutParams(layoutParams);
                tipText.setText("您好，由于您长时间未回复，客服将中断本次对话，如果您使用本软件期间有问题请及时与我们联系，我们会尽快处理，感谢您对我们的支持与厚爱。（在线客服工作时间：周一至周五09：00 -18：00）");
                cancelView.setVisibility(View.GONE);
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EMClient.getInstance().chatManager().deleteConversation(friendHxId, true);
                        onBackPressed();
                        dialog.cancel();
                    }
                });
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击了返回按钮
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            // The first back press is consumed and only opens the end-session dialog; leaving
            // happens from its confirm button.
            showTipDialog(1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        // Every stop, including moving to the background, deletes the conversation with
        // friendHxId. Because of the true flag, its stored messages go as well.
        super.onStop();
        //退出时将当前客服聊天会话缓存清除
        EMClient.getInstance().chatManager().deleteConversation(friendHxId, true);
    }
}
