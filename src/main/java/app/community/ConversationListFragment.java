/*
 * Shows the chat client's local conversations in a swipe list, sorted by ChatUtils, and keeps that
 * list current. onResume and a refresh event reload and re-sort it and push the unread count to
 * HomeActivity. A MessageChatListInfo event deletes each conversation whose peer name matches.
 * initData registers the fragment on EventBus, configures the call kit and adds message and
 * conversation listeners, and onDestroy removes those registrations. checkBlacklistStatus chains
 * two server queries, and the two notBlocked flags carry their results to BlacklistCheckCallback.
 */
package app.community;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easecallkit.EaseCallKit;
import com.hyphenate.easecallkit.base.EaseCallKitConfig;
import com.hyphenate.easecallkit.utils.EaseFileUtils;
import com.calsatra.base.appbean.bean.IsOnMyBlackListBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.HomeActivity;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.VideoCallActivity;
import com.fennovan.symerix.message.dto.EventBusRefreshConversationInfo;
import com.fennovan.symerix.message.dto.ExtUserBean;
import com.fennovan.symerix.message.dto.FriendBean;
import com.fennovan.symerix.message.dto.MessageChatListInfo;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.base.BaseFragment;
import app.chat.CallKitListener;
import app.chat.CallUserInfoManager;
import app.chat.ChatMessageListener;
import app.chat.ConversationListener;
import app.chat.adapter.ConversationAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.common.util.ChatUtils;

public class ConversationListFragment extends BaseFragment {

    public ConversationAdapter conversationAdapter;
    public List<EMConversation> conversations;
    public SwipeRecyclerView conversationList;
    public static final int DEFAULT_INDEX = 0;
    /**
     * checkBlacklistStatus reads this friend's user ID when it is called and again when the first
     * reply arrives, so it must be set by then.
     */
    public FriendBean.DataBean friend;

    /**
     * Both start true and are overwritten by each check; the chat opens only while both are true.
     */
    public boolean notBlockedByOther = true;
    public boolean notBlockedByMe = true;

    // initData 加到聊天客户端的监听器，onDestroy 时移除
    public ChatMessageListener messageListener;
    public ConversationListener conversationListener;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_conversation, container, false);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        conversationList = view.findViewById(R.id.conversation_list);
        // These are not shown yet; initData sorts them and hands them to the adapter, so initViews
        // must run before initData.
        conversations = ChatUtils.loadConversations();

        // 创建适配器实例并绑定布局
        conversationAdapter = new ConversationAdapter(R.layout.adapter_fragment_conversation_item);

        // 关闭列表条目变化动画
        if (conversationList.getItemAnimator() != null) {
            ((SimpleItemAnimator) conversationList.getItemAnimator()).setSupportsChangeAnimations(false);
            ((DefaultItemAnimator) conversationList.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // 为列表项设置侧滑菜单创建器
        SwipeDeleteMenuCreator deleteMenuCreator = new SwipeDeleteMenuCreator(this);
        conversationList.setSwipeMenuCreator(deleteMenuCreator);

        // 设置侧滑菜单项的点击监听器
        ConversationDeleteListener deleteListener = new ConversationDeleteListener(this);
        // 注册监听器到列表
        conversationList.setOnItemMenuClickListener(deleteListener);

        // The click listener gets this fragment so it can reach the fragment's fields.
        conversationAdapter.setOnItemClickListener(new ConversationItemClickListener(this));
        // 设置适配器到列表
        conversationList.setAdapter(conversationAdapter);

    }

    /**
     * Asks the server whether the friend has blocked the current user, posting {"list": [userId]}.
     * Only if not does it send the same body to a second endpoint, whose reply
     * BlacklistCheckCallback handles with emMessage, so it can open that conversation.
     */
    public final void checkBlacklistStatus(final EMMessage emMessage) {
        // 提取目标用户ID并初始化黑名单检查参数
        String targetUserId = friend.getUserId();
        JSONObject blacklistParams = new JSONObject();
        List<String> blacklistIds = new ArrayList<>();
        blacklistIds.add(targetUserId);
        blacklistParams.put("list", blacklistIds);

        if (blacklistIds.size() >= 1) {
            App.netClient.postData("user/blacklist/isOnHisBlacklist", blacklistParams).main(new NetCall.Call() {

                @Override
                public Message err(Message message) {
                    // Code 4012 calls logout2 with false and 4013 with true. Other failures show
                    // nothing and leave the flags unchanged.
                    PostDataBean json = JsonBean.newBean(PostDataBean.class, message.getDate());
                    if (json.getCode() == 4012) {
                        App.instance.logout2(context, false);
                    }else  if (json.getCode() == 4013) {
                        App.instance.logout2(context, true);
                    }
                    return Message.ok();
                }

                @Override
                public Message ok(Message message) {
                    IsOnMyBlackListBean map = JsonBean.newBean(IsOnMyBlackListBean.class, message.getDate());
                    String date = map.getData();
                    Gson gson = new Gson();
                    Map<String, Boolean> map1 =  gson.fromJson(date, new TypeToken<HashMap<String, Boolean>>() {
                    }.getType());
                    // The data string maps each queried ID to a boolean; for example {"u1": true}
                    // means u1 has blocked the current user, so a toast is shown and no second
                    // query is sent.
                    if (map1.get(blacklistIds.get(0))) {
                        notBlockedByOther = false;
                        showToast("您已被对方拉黑");
                        return Message.ok();
                    } else {
                        notBlockedByOther = true;
                        blacklistIds.clear();
                        // The friend is read again at reply time, so the second query uses
                        // whatever friend holds when the first reply arrives.
                        String userId = friend.getUserId();

                        JSONObject params = new JSONObject();
                        List<String> dd = new ArrayList<>();
                        dd.add(userId);
                        params.put("list", dd);
                        if (dd.size() >= 1) {
                            // BlacklistCheckCallback sets notBlockedByMe from this reply and
                            // starts ChatActivity when both flags are true.
                            App.netClient.postData("user/blacklist/isOnMyBlacklist", params)
                                    .main(new BlacklistCheckCallback(ConversationListFragment.this, dd, emMessage));
                        }
                    }
                    return Message.ok();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in initData; the listeners are removed by reference, so
        // these must be the same instances that were added.
        super.onDestroy();
        // 注销事件总线订阅
        EventBus.getDefault().unregister(this);
        // 移除本页面加的监听器，重建的页面不会叠加监听
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().chatManager().removeConversationListener(conversationListener);
    }

    @Override
    public void onResume() {
        // The adapter null check skips the reload if initViews has not built the adapter yet.
        super.onResume();
        // 恢复时刷新会话列表数据
        if (conversationAdapter != null) {
            // 重新加载并排序所有会话数据
            List<EMConversation> conversations = ChatUtils.loadConversations();
            List<EMConversation> sortedConversations = ChatUtils.sortConversations(conversations);
            // setList replaces the adapter's whole list with the freshly sorted one.
            conversationAdapter.setList(sortedConversations);

            // 更新主Activity的未读消息徽章
            if (getActivity() != null) {
                // The badge gets the chat client's total unread message count; the cast assumes
                // the host activity is HomeActivity.
                int unreadCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
                ((HomeActivity) getActivity()).updateUnreadBadge(unreadCount);
            }
        }
    }

    /**
     * Runs on the main thread, so it can touch the adapter and the activity directly. It does the
     * same reload as onResume without the adapter null check and never reads the event's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshConversation(EventBusRefreshConversationInfo conversationInfo) {
        // 处理会话刷新事件
        if (getActivity() != null) {
            int unreadCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
            ((HomeActivity) getActivity()).updateUnreadBadge(unreadCount);
        }
        List<EMConversation> conversations = ChatUtils.loadConversations();
        List<EMConversation> sortedConversations = ChatUtils.sortConversations(conversations);
        conversationAdapter.setList(sortedConversations);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        CallUserInfoManager manager = CallUserInfoManager.getInstance();
        final Context context = requireContext();
        // Fails at once with a NullPointerException if getInstance returned null, before the
        // manager is used below.
        Objects.requireNonNull(manager);
        // 配置声网音视频通话参数
        EaseCallKitConfig callKitConfig = new EaseCallKitConfig();
        // 设置默认头像路径
        callKitConfig.setDefaultHeadImage(EaseFileUtils.getModelFilePath(context, "icon_myhead.png"));

        // 设置通话超时时间
        callKitConfig.setCallTimeOut(30000);
        // 设置声网应用ID
        callKitConfig.setAgoraAppId("YOUR_AGORA_APP_ID");
        // 关闭令牌认证
        callKitConfig.setEnableRTCToken(false);
        // 初始化音视频通话工具包
        EaseCallKit.getInstance().init(context, callKitConfig);
        // 注册视频通话Activity
        EaseCallKit.getInstance().registerVideoCallClass(VideoCallActivity.class);

        // The call-kit listener is stored on the shared CallUserInfoManager, and the message and
        // conversation listeners below are built with that same manager instance.
        manager.callKitListener = new CallKitListener(manager);
        EaseCallKit.getInstance().setCallKitListener(manager.callKitListener);
        // 注册消息监听器
        messageListener = new ChatMessageListener(manager);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);

        // 注册会话监听器
        conversationListener = new ConversationListener(manager);
        EMClient.getInstance().chatManager().addConversationListener(conversationListener);

        // 设置无会话时显示的空布局
        ConversationAdapter adapter = conversationAdapter;
        // The adapter was attached to the list in initViews, so a parent is normally present; if
        // it is null, no empty view is set.
        ViewGroup parent = adapter.getRecyclerViewOrNull();
        if (parent != null) {
            // Inflating with the list as parent but without attaching gives the view the
            // RecyclerView's layout params, while the adapter decides where to place it.
            View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_chat_list, parent, false);
            adapter.setEmptyView(emptyView);
        }

        // This is the first time the list loaded in initViews reaches the adapter.
        List<EMConversation> list = ChatUtils.sortConversations(conversations);
        conversationAdapter.setList(list);
    }


    /**
     * 删除与指定用户名对应的会话，并从列表中移除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshConversation(MessageChatListInfo messageChatListInfo) {

        // The fresh list is stored in the field before filtering, so removals below also drop
        // entries from this.conversations.
        List<EMConversation> allConversations = ChatUtils.loadConversations();
        this.conversations = allConversations;

        EMConversation emConversation;
        Iterator iterator = allConversations.iterator();

        while (iterator.hasNext()) {
            emConversation = (EMConversation) iterator.next();
            // Every conversation needs a last message whose ext holds the user fields, since both
            // are dereferenced without checks.
            EMMessage lastMessage = emConversation.getLastMessage();


            ExtUserBean extUserBean = ChatUtils.parseExtUser(lastMessage.ext());


            // Chat IDs are compared ignoring case. For example, with current user "Alice" and
            // fromUserHxId "alice", res is true, so the peer is the receiver (toUserName);
            // otherwise it is the sender.
            Boolean res = EMClient.getInstance().getCurrentUser().toLowerCase().equals(extUserBean.getFromUserHxId().toLowerCase());
            String nickName = res ? extUserBean.getToUserName() : extUserBean.getFromUserName();
            // The match is by display name, so every conversation whose peer has that name is
            // deleted, not just the first.
            if (nickName.equals(messageChatListInfo.getName())) {

                // Removing through the iterator keeps the loop valid while changing the same list
                // object.
                iterator.remove(); // 从列表移除

                // Passing true also deletes the conversation's stored messages along with the
                // conversation.
                EMClient.getInstance().chatManager().deleteConversation(emConversation.conversationId(), true);
                conversationAdapter.remove(emConversation);
            }

        }


    }


}
