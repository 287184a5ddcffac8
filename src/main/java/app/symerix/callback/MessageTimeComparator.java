/*
 * Orders MessageInfo objects by message time, earliest first, through one shared stateless
 * instance.
 */
package app.symerix.callback;

import com.fennovan.symerix.message.dto.MessageInfo;

import java.util.Comparator;

public final class MessageTimeComparator implements Comparator {
    public static final MessageTimeComparator INSTANCE = new MessageTimeComparator();

    @Override
    public final int compare(Object object, Object object2) {
        // The raw Comparator accepts any Object, so passing anything other than MessageInfo fails
        // here with ClassCastException.
        final MessageInfo info = (MessageInfo) object;
        final MessageInfo info2 = (MessageInfo) object2;
        return Long.compare(info.getMessageTime(), info2.getMessageTime());
    }

}
