/*
 * Writes debug-level logcat lines, logging the text "null" for a null message.
 */
package app.util;

import android.util.Log;

/**
 * 调试日志
 */
public class DebugLog {

    public static void log(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
