/*
 * Static helpers shared by the chat screens. Messages from the IM SDK become MessageInfo rows
 * through two toMessageInfo overloads: one for private chat, keyed by a FriendBean, and one for
 * online service, keyed by the service hx id. The list versions build a page and mark received
 * messages read as they go. All preference access goes through putValue and getValue on one
 * private file, choosing the typed accessor by the value's class, and every write commits
 * synchronously. The only mutable state is lastClickTime, guarded by the class lock in
 * isFastClick.
 */
package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calsatra.base.client.net.classutil.DataSave;
import com.fennovan.symerix.message.dto.EventBusRefreshVideoInfo;
import com.fennovan.symerix.message.dto.ExtUserBean;
import com.fennovan.symerix.message.dto.FriendBean;
import com.fennovan.symerix.message.dto.MessageInfo;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.chat.ConversationTimeComparator;
import app.common.PickerDialogs;
import app.util.ToastUtils;

/**
 * 聊天相关的公共方法：消息转换、会话列表、偏好设置、软键盘、时间格式等。
 */
public class ChatUtils {

    /**
     * 偏好设置文件；token 与 BagSend 读取的是同一个文件
     */
    public static final String PREFS_NAME = "calsatra";

    /**
     * The time of the last click that isFastClick accepted. It starts at 0, so the first click is
     * never counted as fast.
     */
    private static long lastClickTime;

    // ---------------------------------------------------------------- 偏好设置

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型写入
     */
    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // The boxed type picks the editor method. Anything else is stored as text through
        // toString, so a Double 1.5 is stored as "1.5".
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // commit writes synchronously, on the calling thread.
        editor.commit();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object getValue(Context context, String key, Object def) {
        SharedPreferences sp = prefs(context);
        // The default's class must match how the key was written. For example, reading a key
        // stored as an int with a String default throws ClassCastException.
        if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Float) {
            return sp.getFloat(key, (Float) def);
        } else if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        }
        // A null default reads the key as a String.
        return sp.getString(key, def == null ? null : def.toString());
    }

    public static String getPrefString(Context context, String key, String def) {
        // The cast holds because a String or null default always takes the getString branch.
        return (String) getValue(context, key, def);
    }

    public static void savePref(Context context, String key, String value) {
        putValue(context, key, value);
    }

    public static void putPreference(Context context, String key, int value) {
        putValue(context, key, value);
    }

    public static void removePref(Context context, String key) {
        prefs(context).edit().remove(key).commit();
    }

    public static void removePreference(Context context, String key) {
        removePref(context, key);
    }

    // ---------------------------------------------------------------- 系统

    public static Context getAppContext() {
        return DataSave.app;
    }

    public static Boolean isNetworkConnected(Context context) {
        // There are three results: null when there is no context or no ConnectivityManager,
        // otherwise true or false. Unboxing the null into a boolean throws NullPointerException.
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives false.
        return info != null && info.isConnected();
    }

    public static void showToast(String text) {
        ToastUtils.showToast(text);
    }

    public static int dpToPx(float dp) {
        // Uses the system display density, not a context's density. 24 dp at density 2.75 is 66 px
        // after rounding.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static void setSoftInputMode(Activity activity, int mode) {
        activity.getWindow().setSoftInputMode(mode);
    }

    /**
     * 500 毫秒内的重复点击返回 true
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Only accepted clicks update lastClickTime. For clicks at 0, 300 and 600 ms, the first is
        // accepted and the second is rejected without moving the time. The third is accepted
        // because 600 ms have passed since the first.
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 聊天时间：今天 "HH:mm"，昨天 "昨天 HH:mm"，今年 "M月d日 HH:mm"，更早 "yyyy年M月d日 HH:mm"
     */
    public static String formatTime(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTime(date);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            // Days are compared by day of year only within the same year. The last day of one
            // year, seen on the first day of the next, gets the full format rather than 昨天. A
            // later time in the current year gives a negative difference and the month-day format.
            int days = now.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return hm;
            } else if (days == 1) {
                return "昨天 " + hm;
            }
            return new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA).format(date);
    }

    // ---------------------------------------------------------------- 会话

    /**
     * 本地所有有消息的会话
     */
    public static List<EMConversation> loadConversations() {
        List<EMConversation> list = new ArrayList<>();
        // Conversations with no last message are dropped. The order is whatever the SDK map
        // iterates in.
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                list.add(conversation);
            }
        }
        return list;
    }

    /**
     * 按最后一条消息时间倒序
     */
    public static List<EMConversation> sortConversations(List<EMConversation> list) {
        // Sorts a copy, so the caller's list keeps its order.
        List<EMConversation> sorted = new ArrayList<>(list);
        Collections.sort(sorted, ConversationTimeComparator.INSTANCE);
        return sorted;
    }

    // ---------------------------------------------------------------- 消息

    private static String extString(Map<String, Object> ext, String key) {
        // A null ext or a missing key gives null. Other values are turned into text, so an int 1
        // becomes "1".
        if (ext == null) {
            return null;
        }
        Object value = ext.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * 消息扩展字段 -> 双方用户信息
     */
    public static ExtUserBean parseExtUser(Map<String, Object> ext) {
        ExtUserBean bean = new ExtUserBean();
        bean.setFromUserName(extString(ext, "fromUserName"));
        bean.setFromUserSex(extString(ext, "fromUserSex"));
        bean.setFromIconUrl(extString(ext, "fromIconUrl"));
        bean.setFromUserHxId(extString(ext, "fromUserHxId"));
        bean.setFromUserId(extString(ext, "fromUserId"));
        bean.setToUserName(extString(ext, "toUserName"));
        bean.setToUserSex(extString(ext, "toUserSex"));
        bean.setToUserIconUrl(extString(ext, "toUserIconUrl"));
        bean.setToUserHxId(extString(ext, "toUserHxId"));
        bean.setToUserId(extString(ext, "toUserId"));
        bean.setVideoChatStatus(extString(ext, "videoChatStatus"));
        bean.setNeedDestory(extString(ext, "needDestory"));
        return bean;
    }

    /**
     * 客服会话：客服发来的消息不带发送方信息时，发送方就是客服账号 friendHxId
     */
    public static ExtUserBean toExtUserBean(Map<String, Object> ext, String friendHxId) {
        ExtUserBean bean = parseExtUser(ext);
        // Only a missing sender is filled in. A sender already in ext is kept, even if it differs
        // from friendHxId.
        if (bean.getFromUserHxId() == null) {
            bean.setFromUserHxId(friendHxId);
        }
        return bean;
    }

    private static boolean isSend(EMMessage message) {
        // Any direction other than RECEIVE counts as sent by the current user.
        return message.direct() != EMMessage.Direct.RECEIVE;
    }

    /**
     * 私聊：EMMessage -> 聊天列表条目；类型 1/2 文字、3/4 语音、5/6 图片、7/8 视频通话（单数为自己发出）。
     * 不显示的消息（透传等）返回 null
     */
    public static MessageInfo toMessageInfo(EMMessage message, FriendBean.DataBean friend) {
        if (message == null) {
            return null;
        }
        Map<String, Object> ext = message.ext();
        boolean self = isSend(message);
        MessageInfo info = newMessageInfo(message, self);
        info.setNeedDestory(extString(ext, "needDestory"));
        info.setIsDestroy(extString(ext, "isDestroy"));
        info.setVoiceIsRead(extString(ext, "voiceIsRead"));
        info.setVideoChatStatus(extString(ext, "videoChatStatus"));
        // Own messages, and received ones when there is no friend record, take the user fields
        // from ext. For own messages the hx id comes from getFrom instead. Received messages with
        // a friend record take them from that record.
        if (self || friend == null) {
            info.setUserHxId(self ? message.getFrom() : extString(ext, "fromUserHxId"));
            info.setUserId(extString(ext, "fromUserId"));
            info.setUserSex(extString(ext, "fromUserSex"));
            info.setIconUrl(extString(ext, "fromIconUrl"));
        } else {
            info.setUserHxId(friend.getHxId());
            info.setUserId(friend.getUserId());
            // The friend's sex wins when it is set. Otherwise the sender's fromUserSex from ext is
            // used.
            info.setUserSex(friend.getSex() == null ? extString(ext, "fromUserSex") : String.valueOf(friend.getSex()));
            info.setIconUrl(friend.getIcon());
        }
        if (message.getType() == EMMessage.Type.TXT) {
            info.setContent(((EMTextMessageBody) message.getBody()).getMessage());
            // Any videoChatStatus in ext, even empty text, turns a text message into a call record
            // row, type 7 or 8.
            if (info.getVideoChatStatus() != null) {
                info.setItemType(self ? 7 : 8);
            } else {
                info.setItemType(self ? 1 : 2);
            }
        } else if (message.getType() == EMMessage.Type.VOICE) {
            EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
            // Both voice paths are kept. NewsRelay prefers the remote one.
            info.setVoiceUrl(body.getLocalUrl());
            info.setVoiceRemoteUrl(body.getRemoteUrl());
            info.setVoiceLength(body.getLength());
            info.setItemType(self ? 3 : 4);
        } else if (message.getType() == EMMessage.Type.IMAGE) {
            EMImageMessageBody body = (EMImageMessageBody) message.getBody();
            String remote = body.getRemoteUrl();
            // Falls back to the local path when the remote URL is null or empty.
            info.setImageUrl(remote == null || remote.isEmpty() ? body.getLocalUrl() : remote);
            info.setItemType(self ? 5 : 6);
        } else {
            // Other body types return null, and the list builders skip them.
            return null;
        }
        return info;
    }

    // 两种聊天共用：消息本身、是否自己发出、时间
    private static MessageInfo newMessageInfo(EMMessage message, boolean self) {
        MessageInfo info = new MessageInfo();
        info.setEmMessage(message);
        info.setSelf(self);
        info.setMessageTime(message.getMsgTime());
        return info;
    }

    /**
     * 语音发出后转发用的数据，与 toMessageInfo 相同
     */
    public static MessageInfo buildRelayData(EMMessage message, FriendBean.DataBean friend) {
        return toMessageInfo(message, friend);
    }

    /**
     * 在线客服：只显示文字消息，类型 1 对方、2 自己
     */
    public static MessageInfo toMessageInfo(EMMessage message, String friendHxId) {
        // Any non-text message gives null and is left out of the service chat.
        if (message == null || message.getType() != EMMessage.Type.TXT) {
            return null;
        }
        Map<String, Object> ext = message.ext();
        boolean self = isSend(message);
        MessageInfo info = newMessageInfo(message, self);
        info.setContent(((EMTextMessageBody) message.getBody()).getMessage());
        // Received messages are always attributed to friendHxId, whatever ext says. Only the id,
        // sex and icon come from ext.
        info.setUserHxId(self ? message.getFrom() : friendHxId);
        info.setUserId(extString(ext, "fromUserId"));
        info.setUserSex(extString(ext, "fromUserSex"));
        info.setIconUrl(extString(ext, "fromIconUrl"));
        info.setItemType(self ? 2 : 1);
        return info;
    }

    /**
     * 一页历史消息（从旧到新），收到的消息标为已读；阅后即焚图片留到打开时再标
     */
    public static List<MessageInfo> toMessageInfoList(List<EMMessage> messages, EMConversation conversation, FriendBean.DataBean friend) {
        List<MessageInfo> list = new ArrayList<>();
        if (messages == null) {
            // Null input gives an empty, mutable list, never null.
            return list;
        }
        for (EMMessage message : messages) {
            MessageInfo info = toMessageInfo(message, friend);
            if (info == null) {
                continue;
            }
            // Only received messages are marked read. The exception applies only to IMAGE messages
            // whose needDestory is exactly "1"; any other value is marked read at once.
            if (!info.isSelf() && conversation != null
                    && !(message.getType() == EMMessage.Type.IMAGE && "1".equals(info.getNeedDestory()))) {
                conversation.markMessageAsRead(message.getMsgId());
            }
            list.add(info);
        }
        return list;
    }

    public static List<MessageInfo> toMessageInfoList(List<EMMessage> messages, EMConversation conversation, String friendHxId) {
        List<MessageInfo> list = new ArrayList<>();
        if (messages == null) {
            return list;
        }
        for (EMMessage message : messages) {
            MessageInfo info = toMessageInfo(message, friendHxId);
            if (info == null) {
                continue;
            }
            // Same marking as the private overload, without the image exception, because only text
            // rows reach this point.
            if (!info.isSelf() && conversation != null) {
                conversation.markMessageAsRead(message.getMsgId());
            }
            list.add(info);
        }
        return list;
    }

    /**
     * 视频通话结束后发一条通话记录（文字消息，扩展字段 videoChatStatus）；isSelf 为 true 时发送方是自己。
     * 发出后通知聊天界面加入列表
     */
    public static void sendCallRecordMessage(String toHxId, String text, boolean isSelf, ExtUserBean user) {
        EMMessage message = EMMessage.createTxtSendMessage(text, toHxId);
        // True when the current user is the sender recorded in user. getFromUserHxId must not be
        // null.
        boolean meIsFrom = PickerDialogs.isFromUser(user, EMClient.getInstance().getCurrentUser().toLowerCase());
        // 扩展字段中的 from 必须是发送方
        boolean keep = isSelf == meIsFrom;
        // Example: isSelf is true but user records the other side as sender. Then keep is false
        // and every from/to pair is swapped, so the record names the current user as sender.
        message.setAttribute("fromUserName", keep ? user.getFromUserName() : user.getToUserName());
        message.setAttribute("fromUserSex", keep ? user.getFromUserSex() : user.getToUserSex());
        message.setAttribute("fromIconUrl", keep ? user.getFromIconUrl() : user.getToUserIconUrl());
        message.setAttribute("fromUserHxId", keep ? user.getFromUserHxId() : user.getToUserHxId());
        message.setAttribute("fromUserId", keep ? user.getFromUserId() : user.getToUserId());
        message.setAttribute("toUserName", keep ? user.getToUserName() : user.getFromUserName());
        message.setAttribute("toUserSex", keep ? user.getToUserSex() : user.getFromUserSex());
        message.setAttribute("toUserIconUrl", keep ? user.getToUserIconUrl() : user.getFromIconUrl());
        message.setAttribute("toUserHxId", keep ? user.getToUserHxId() : user.getFromUserHxId());
        message.setAttribute("toUserId", keep ? user.getToUserId() : user.getFromUserId());
        // videoChatStatus is copied unchanged. Its presence is what makes toMessageInfo show this
        // message as type 7 or 8.
        message.setAttribute("videoChatStatus", user.getVideoChatStatus());
        EMClient.getInstance().chatManager().sendMessage(message);
        // The event is posted right after sendMessage returns, without waiting for a send result.
        EventBusRefreshVideoInfo event = new EventBusRefreshVideoInfo();
        event.emMessage = message;
        // Subscribers get the same EMMessage instance that was passed to sendMessage.
        EventBus.getDefault().post(event);
    }
}
