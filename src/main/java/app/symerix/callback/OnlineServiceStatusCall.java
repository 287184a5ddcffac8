/*
 * Handles the reply to a request for online customer service on the service screen: err may log
 * the user out, and ok branches on the status in the reply data to show a toast, open the chat, or
 * show the queue state.
 */
package app.symerix.callback;

import android.content.Intent;
import android.view.View;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.SupportStaffBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.OnlineServiceActivity;
import com.fennovan.symerix.activity.OnlineServiceChatActivity;
import com.fennovan.symerix.base.App;
import app.common.util.CommonUtils;

public class OnlineServiceStatusCall implements NetCall.Call {

    public final OnlineServiceActivity activity;

    public OnlineServiceStatusCall(OnlineServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message message) {
        // Only codes 4012 and 4013 act, through logout2; other error codes leave the screen as it
        // is.
        PostDataBean bean = JsonBean.newBean(PostDataBean.class, message.getDate());

        if (bean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (bean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        SupportStaffBean bean = JsonBean.newBean(SupportStaffBean.class, message.getDate());
        if (bean.getCode() == 200) {
            int status = bean.getData().getStatus();

            // Statuses other than 0, 1 and 2 match no case and change nothing.
            switch (status) {
                case 0:
                    CommonUtils.showToast(bean.getData().getMessage());
                    break;
                case 1:
                    activity.queueTipText.setVisibility(View.GONE);
                    activity.leaveButton.setVisibility(View.GONE);
                    // Case 1 hides the queue hint and leave button, opens the chat with the
                    // supportStaff value as the friendHXId extra, and re-enables the start button.
                    String supportStaff = bean.getData().getSupportStaff();
                    Intent intent = new Intent(activity, OnlineServiceChatActivity.class);
                    intent.putExtra("friendHXId", supportStaff);
                    activity.startActivity(intent);
                    activity.startButton.setEnabled(true);
                    break;
                case 2:
                    // Case 2 puts the screen into waiting: leave button and queue hint shown with
                    // the server message, start button disabled, and an empty message 0 sent to
                    // countdownHandler, whose handling lives in the activity.
                    activity.queueTipText.setVisibility(View.VISIBLE);
                    activity.leaveButton.setVisibility(View.VISIBLE);
                    activity.startButton.setEnabled(false);
                    activity.queueTipText.setText(bean.getData().getMessage());
                    activity.countdownHandler.obtainMessage();
                    activity.countdownHandler.sendEmptyMessage(0);
                    break;
            }

        }

        return Message.ok();
    }

}
