/*
 * Orders MessageInfo items ascending by getMessageTime, so earlier messages sort first. The
 * comparator is raw, so any other element type fails with ClassCastException.
 */
package app.chat;

import com.fennovan.symerix.message.dto.MessageInfo;

import java.util.Comparator;

public final class MessageTimeComparator implements Comparator {

    public static final MessageTimeComparator instance = new MessageTimeComparator();

    @Override
    public final int compare(Object first, Object second) {
        MessageInfo messageInfo = (MessageInfo) first;
        MessageInfo messageInfo2 = (MessageInfo) second;
        long messageTime = messageInfo.getMessageTime();
        // Long.compare avoids the overflow that subtracting two large times as an int could cause.
        return Long.compare(messageTime, messageInfo2.getMessageTime());
    }
}
