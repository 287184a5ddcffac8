/*
 * Shows one chat notification that states how many contacts sent how many messages. It always uses
 * id 341, so each call replaces the previous notification instead of adding another. The counters
 * messageCount and senderNames are filled by the caller; showMessageNotification only reads them,
 * and this class never clears them. The method is synchronized on the helper, so a caller that
 * updates the counters inside synchronized(helper) cannot run in between while the text is built.
 */
package app.social.core.common.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;

import java.util.HashSet;

/**
 * 新消息通知：应用在后台时收到消息，在通知栏提示"N个联系人发来M条消息"。
 * ChatMessageListener 在 synchronized(helper) 中累加 messageCount、senderNames 后调用 showMessageNotification。
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "chat_message";
    public static final int NOTIFY_ID = 341;

    public Context context;
    public NotificationManager notificationManager;
    public int messageCount = 0;
    public HashSet<String> senderNames = new HashSet<>();

    public NotificationHelper(Context context) {
        // The application context is kept so the helper never holds on to an Activity that was
        // passed in.
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating one again with an existing id leaves the
        // channel as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public synchronized void showMessageNotification(EMMessage message) {
        String appName = context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
        // For 2 distinct senders and 5 messages this gives "2个联系人发来5条消息"; a HashSet counts a
        // repeated name once.
        String text = senderNames.size() + "个联系人发来" + messageCount + "条消息";
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Falls back to an intent limited to this package when no launcher activity is found.
        if (launch == null) {
            launch = new Intent();
            launch.setPackage(context.getPackageName());
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 31 and later require a mutability flag; FLAG_UPDATE_CURRENT with the fixed request
        // code updates the earlier PendingIntent rather than adding a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFY_ID, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ApplicationInfo info = context.getApplicationInfo();
        // An app with no icon of its own gets the platform chat icon, because a notification needs
        // a small icon.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(info.icon != 0 ? info.icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(appName)
                .setContentText(text)
                .setTicker(appName + ": " + text)
                .setWhen(message.getMsgTime())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();
        notificationManager.notify(NOTIFY_ID, notification);
    }
}
