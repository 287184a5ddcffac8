/*
 * Handles the reply to a network call made from ChatActivity. On success it zeroes the stored
 * mMessageNumber count and removes mStrObject from preferences. On error it parses the reply as a
 * PostDataBean and calls logout2, passing false for code 4012 and true for 4013; other codes are
 * ignored.
 */
package app.chat;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.ChatActivity;

import app.common.util.ChatUtils;

public class ChatCleanupCall implements NetCall.Call {
    public final ChatActivity activity;

    public ChatCleanupCall(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message message) {
        PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, message.getDate());
        if (postDataBean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (postDataBean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        }
        // Both paths return Message.ok(), so an error reply counts as handled here.
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        ChatUtils.putPreference(activity.getBaseContext(), "mMessageNumber", 0);
        ChatUtils.removePreference(activity.getBaseContext(), "mStrObject");
        return Message.ok();
    }
}
