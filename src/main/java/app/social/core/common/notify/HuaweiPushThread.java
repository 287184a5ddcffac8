/*
 * Looks up the HMS app id in the manifest meta-data, asks the HMS SDK for a push token through
 * reflection, and hands a non-empty token to EMClient to send to its server. All the work is in
 * run, so once start is called it runs on this thread and not on the caller's. Every failure, from
 * a missing package entry or a missing HMS class to a failed token call, lands in the single catch
 * and is only logged.
 */
package app.social.core.common.notify;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.fennovan.symerix.activity.HomeActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

/**
 * 华为推送：向 HMS 取推送 token 并交给聊天 SDK。HomeActivity 只在设备带 HMS SDK 时启动它，
 * HMS 不在编译依赖里，所以按类名反射调用。
 */
public class HuaweiPushThread extends Thread {
    public final NotificationStateHolder holder;
    public final HomeActivity activity;

    public HuaweiPushThread(NotificationStateHolder holder, HomeActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            ApplicationInfo info = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            String appId = info.metaData == null ? null : String.valueOf(info.metaData.get("com.huawei.hms.client.appid"));
            // The meta-data value may carry an "appid=" prefix; for "appid=12345" the substring
            // leaves "12345".
            if (appId != null && appId.startsWith("appid=")) {
                appId = appId.substring("appid=".length());
            }
            Class<?> instanceIdClass = Class.forName("com.huawei.hms.aaid.HmsInstanceId");
            // getInstance is static, so invoke takes null as its receiver and the context as its
            // only argument.
            Object instanceId = instanceIdClass.getMethod("getInstance", android.content.Context.class).invoke(null, activity);
            String token = (String) instanceIdClass.getMethod("getToken", String.class, String.class).invoke(instanceId, appId, "HCM");
            if (!TextUtils.isEmpty(token)) {
                EMLog.d("HWHMSPush", "get huawei hms push token success");
                EMClient.getInstance().sendHMSPushTokenToServer(token);
            }
        } catch (Exception e) {
            EMLog.d("HWHMSPush", "get huawei hms push token failed: " + e);
        }
    }
}
