/*
 * Handles the reply to the second blacklist query in
 * ConversationListFragment.checkBlacklistStatus, which asks whether the current user has blocked
 * the target user. The reply's data string is a JSON object mapping user ID to boolean. The result
 * goes into the fragment's notBlockedByMe flag, and the chat for the message's conversation opens
 * only when both blacklist flags are true.
 */
package app.community;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMMessage;
import com.calsatra.base.appbean.bean.IsOnMyBlackListBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.ChatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlacklistCheckCallback implements NetCall.Call {
    public final ConversationListFragment conversationFragment;
    public final List userIds;
    public final EMMessage message;


    public BlacklistCheckCallback(ConversationListFragment conversationFragment, List userIds, EMMessage message) {
        this.conversationFragment = conversationFragment;
        this.userIds = userIds;
        this.message = message;
    }

    @Override
    public Message err(Message message) {
        // Code 4012 calls logout2 with false and 4013 with true. Any other failure leaves both
        // flags as they were.
        PostDataBean json = JsonBean.newBean(PostDataBean.class, message.getDate());
        if (json.getCode() == 4012) {
            App.instance.logout2(conversationFragment.context, false);
        } else if (json.getCode() == 4013) {
            App.instance.logout2(conversationFragment.context, true);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        IsOnMyBlackListBean map = JsonBean.newBean(IsOnMyBlackListBean.class, message.getDate());
        String date = map.getData();
        Gson gson = new Gson();
        Map<String, Boolean> map1 = gson.fromJson(date, new TypeToken<HashMap<String, Boolean>>() {
        }.getType());

        // Only the first ID is looked up; checkBlacklistStatus puts exactly one ID in this list.
        Boolean res = map1.get(userIds.get(0).toString());
        if (res) {
            conversationFragment.notBlockedByMe = false;
            conversationFragment.showToast("您已拉黑该用户");
        } else {
            conversationFragment.notBlockedByMe = true;
        }
        userIds.clear();

        // notBlockedByOther was set true by the first query just before this request was sent, so
        // here it mostly depends on notBlockedByMe.
        if (conversationFragment.notBlockedByOther && conversationFragment.notBlockedByMe) {
            ChatActivity.start(conversationFragment.requireContext(), this.message.conversationId());
        }
        return Message.ok();
    }
}
