/*
 * Orders conversations newest first by comparing o2's last-message time against o1's, so times 200
 * and 100 sort 200 ahead; each conversation must have a last message.
 */
package app.chat;

import com.hyphenate.chat.EMConversation;

import java.util.Comparator;

// 按最后一条消息时间倒序排列会话
public final class ConversationTimeComparator implements Comparator<EMConversation> {
    public static final ConversationTimeComparator INSTANCE = new ConversationTimeComparator();

    @Override
    public final int compare(EMConversation o1, EMConversation o2) {
        return Long.compare(o2.getLastMessage().getMsgTime(), o1.getLastMessage().getMsgTime());
    }
}
