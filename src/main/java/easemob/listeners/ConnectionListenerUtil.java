/*
 * Static add and remove hooks for an EMConnectionListener; both bodies are empty, so nothing is
 * registered or kept.
 */
package easemob.listeners;

import com.hyphenate.EMConnectionListener;

public final class ConnectionListenerUtil {

    public static void addConnectionListener(EMConnectionListener listener) {
    }

    public static void removeConnectionListener(EMConnectionListener listener) {
    }
}
