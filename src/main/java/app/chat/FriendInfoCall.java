/*
 * Handles the friend-list reply for ChatActivity and uses it to set up the chat screen. On success
 * the list is searched for the entry whose hxId equals the id given. That entry becomes
 * activity.friend, fills the title, and supplies the receiver half of the ExtUserBean that the
 * input layout attaches to outgoing messages. The message list's adapter, layout manager, upward
 * paging and child-click handling are then built, and the first page is loaded from the local
 * conversation. Error replies go through the same code-based logout used by the other calls.
 */
package app.chat;

import android.view.View;

import com.google.gson.Gson;
import com.hyphenate.chat.EMConversation;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.ChatActivity;
import com.fennovan.symerix.message.dto.ExtUserBean;
import com.fennovan.symerix.message.dto.FriendBean;
import com.fennovan.symerix.message.utils.CustomLinearLayoutManager;

import app.chat.adapter.MessageAdapter;
import app.common.util.ChatUtils;

public class FriendInfoCall implements NetCall.Call {
    public final ChatActivity activity;
    public final String hxId;

    public FriendInfoCall(ChatActivity activity, String hxId) {
        this.activity = activity;
        this.hxId = hxId;
    }

    @Override
    public Message err(Message message) {
        PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, message.getDate());
        // Code 4012 calls logout2 with false and code 4013 with true; any other error code is
        // dropped.
        if (postDataBean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (postDataBean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        // The reply body is parsed with Gson. Only code 200 goes on to set up the screen; any
        // other code shows the server's message as a toast.
        FriendBean friendBean = new Gson().fromJson(message.getDate().toString(), FriendBean.class);
        if (friendBean.getCode() == 200) {
            for (FriendBean.DataBean dataBean : friendBean.getData()) {
                // This is an exact, case-sensitive match; if no entry matches, none of the screen
                // setup below happens.
                if (dataBean.getHxId().equals(this.hxId)) {
                    activity.friend = dataBean;
                    activity.titleView.setText(dataBean.getNickname());
                    // Sets the input layout's peer id from activity.friendHxId, not from the
                    // matched entry.
                    activity.inputLayout.setUserIDHX(activity.friendHxId);

                    // sender and receiver details attached to outgoing messages
                    ExtUserBean extUserBean = new ExtUserBean();
                    extUserBean.setFromUserName(activity.currentUser.getNickname());
                    extUserBean.setFromUserSex(String.valueOf(activity.currentUser.getSex()));
                    extUserBean.setFromUserId(activity.currentUser.getUserId());
                    extUserBean.setFromIconUrl(activity.currentUser.getIcon());
                    extUserBean.setFromUserHxId(activity.currentUser.getHxId());
                    // dataBean was assigned just above, so on this path friend is not null and the
                    // fields below are all filled.
                    FriendBean.DataBean friend = activity.friend;
                    extUserBean.setToUserHxId(friend == null ? null : friend.getHxId());
                    extUserBean.setToUserSex(friend == null ? null : String.valueOf(friend.getSex()));
                    extUserBean.setToUserName(friend == null ? null : friend.getNickname());
                    extUserBean.setToUserId(friend == null ? null : friend.getUserId());
                    extUserBean.setToUserIconUrl(friend == null ? null : friend.getIcon());
                    activity.inputLayout.setExtUserBean(extUserBean);

                    // Each successful reply builds a new adapter and replaces any previous one.
                    activity.messageAdapter = new MessageAdapter();
                    // Removing the item animator means inserted pages appear without animation.
                    activity.messageList.setItemAnimator(null);
                    CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(activity);
                    layoutManager.scrollEnabled = true;
                    activity.messageList.setLayoutManager(layoutManager);
                    activity.messageList.setFocusableInTouchMode(false);
                    activity.messageList.setFocusable(false);
                    activity.messageList.setHasFixedSize(true);
                    activity.messageList.setAdapter(activity.messageAdapter);
                    // Upward paging stays enabled until LoadMoreMessagesRunnable turns it off
                    // after an empty or short page.
                    activity.messageAdapter.getUpFetchModule().setOnUpFetchListener(new OlderMessagesFetchListener(activity));
                    activity.messageAdapter.getUpFetchModule().setUpFetchEnable(true);
                    // child views whose clicks are reported to the listener
                    activity.messageAdapter.addChildClickViewIds(R.id.viewTop, R.id.iviPic, R.id.iViUser);
                    activity.messageAdapter.setOnItemChildClickListener(new ChatItemClickListener(activity));

                    EMConversation conversation = activity.conversation;
                    // With no local conversation there is nothing to load, so the progress
                    // indicator is hidden and the list stays empty.
                    if (conversation == null) {
                        activity.loadMoreProgress.setVisibility(View.GONE);
                    } else {
                        // Loads up to pageSize messages from the local database and converts them
                        // with the conversation and friend details, then scrolls to the newest
                        // one.
                        activity.messageAdapter.setList(ChatUtils.toMessageInfoList(
                                conversation.loadMoreMsgFromDB("", activity.pageSize),
                                activity.conversation, activity.friend));
                        activity.scrollToBottom();
                    }
                    // Touches on the message list are passed to InputHideTouchListener together
                    // with the input layout.
                    activity.messageList.addOnItemTouchListener(new InputHideTouchListener(activity.inputLayout));
                    // Stops at the first matching entry, so later duplicates of the same hxId are
                    // ignored.
                    break;
                }
            }
        } else {
            activity.showToast(friendBean.getMessage());
        }
        return Message.ok();
    }
}
