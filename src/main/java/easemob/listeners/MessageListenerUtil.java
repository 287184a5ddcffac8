/*
 * Static add and remove hooks for an EMMessageListener, the add also taking a list; both bodies
 * are empty and store nothing.
 */
package easemob.listeners;

import com.hyphenate.EMMessageListener;

import java.util.List;

public final class MessageListenerUtil {

    public static void addMessageListeners(EMMessageListener listener, List list) {
    }

    public static void removeMessageListener(EMMessageListener listener) {
    }
}
