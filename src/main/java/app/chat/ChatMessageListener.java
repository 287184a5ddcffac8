/*
 * Turns message-SDK callbacks into EventBus refresh events for the chat, conversation and unread
 * views. It also raises a system notification for a received message when the app has no tracked
 * activity and the SDK reports it as in the background. The notification path uses the
 * NotificationHelper held by CallUserInfoManager and locks on it while updating its counter and
 * sender list.
 */
package app.chat;

import com.hyphenate.EMMessageListener;
import org.greenrobot.eventbus.EventBus;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.EasyUtils;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.dto.EventBusRefreshChatInfo;
import com.fennovan.symerix.message.dto.EventBusRefreshConversationInfo;
import com.fennovan.symerix.message.dto.EventBusRefreshUnreadInfo;

import app.social.core.common.notify.NotificationHelper;

import java.util.List;

public class ChatMessageListener implements EMMessageListener {
    public final CallUserInfoManager manager;

    public ChatMessageListener(CallUserInfoManager callUserInfoManager) {
        this.manager = callUserInfoManager;
    }

    @Override // com.hyphenate.EMMessageListener
    public void onCmdMessageReceived(List<EMMessage> list) {
        for (EMMessage eMMessage : list) {
            // One chat refresh is posted per command message, carrying that message.
            EventBus.getDefault().post(new EventBusRefreshChatInfo(eMMessage));
        }
    }

    @Override // com.hyphenate.EMMessageListener
    public void onMessageChanged(EMMessage eMMessage, Object obj) {
        EventBus.getDefault().post(new EventBusRefreshConversationInfo());
    }

    @Override // com.hyphenate.EMMessageListener
    public void onMessageDelivered(List<EMMessage> list) {
    }

    @Override // com.hyphenate.EMMessageListener
    public void onMessageRead(List<EMMessage> list) {
        EventBus.getDefault().post(new EventBusRefreshConversationInfo());
        // The chat refresh is posted with null, because a read receipt is not tied to one incoming
        // message here.
        EventBus.getDefault().post(new EventBusRefreshChatInfo(null));
    }

    @Override // com.hyphenate.EMMessageListener
    public void onMessageRecalled(List<EMMessage> list) {
    }

    @Override // com.hyphenate.EMMessageListener
    public void onMessageReceived(List<EMMessage> list) {
        for (EMMessage eMMessage : list) {
            // Three events are posted per received message, so a batch of 4 messages posts 12
            // events.
            EventBus.getDefault().post(new EventBusRefreshConversationInfo());
            EventBus.getDefault().post(new EventBusRefreshChatInfo(eMMessage));
            EventBus.getDefault().post(new EventBusRefreshUnreadInfo());
            // Counts the activities tracked by the app's lifecycle callbacks; any tracked activity
            // at all counts as foreground, and no notification is raised.
            boolean inForeground = App.instance.lifecycleCallbacks.activities.size() > 0;
            // show a notification only while no activity is on screen
            if (!inForeground) {
                NotificationHelper notificationHelper = this.manager.notificationHelper;
                // Locked so that concurrent deliveries can't interleave the count increment, the
                // sender-list add and the notification.
                synchronized (notificationHelper) {
                    // A second check through the SDK's own foreground test. Only when it also
                    // reports background is the counter bumped, the sender recorded and the
                    // notification shown.
                    if (!EasyUtils.isAppRunningForeground(notificationHelper.context)) {
                        EMLog.d("EaseNotifier", "app is running in background");
                        notificationHelper.messageCount++;
                        notificationHelper.senderNames.add(eMMessage.getFrom());
                        notificationHelper.showMessageNotification(eMMessage);
                    }
                }
            }
        }
    }
}
