// Stand-in for the Hyphenate chat SDK's com.hyphenate.util.EasyUtils (not served).
package com.hyphenate.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class EasyUtils {
    /** True when the top task's base activity belongs to this app, as the SDK checks it. */
    public static boolean isAppRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).baseActivity == null) {
            return false;
        }
        return context.getPackageName().equalsIgnoreCase(tasks.get(0).baseActivity.getPackageName());
    }
}
