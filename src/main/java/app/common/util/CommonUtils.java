/*
 * Static helpers, most of which hand the call straight to the same-named method in ChatUtils and
 * return its result unchanged, so either class reaches the same preferences, toasts, conversations
 * and message conversion. Only the file-size, soft-keyboard and status-bar helpers do their own
 * work, on File, InputMethodManager and the activity Window. Nothing is stored between calls, so
 * the methods can be called in any order.
 */
package app.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.fennovan.symerix.message.dto.ExtUserBean;
import com.fennovan.symerix.message.dto.FriendBean;
import com.fennovan.symerix.message.dto.MessageInfo;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 公共静态工具（偏好设置、网络、提示、尺寸、软键盘、状态栏、时间、消息转换、会话列表、文件大小）。
 * 与 ChatUtils 同名方法做同样的事，共用同一个偏好设置文件。
 */
public class CommonUtils {

    /** 读取偏好设置，类型由默认值决定 */
    public static Object getValue(Context context, String key, Object def) {
        // The Object comes back as ChatUtils returns it; the caller casts it to the type it passed
        // as def.
        return ChatUtils.getValue(context, key, def);
    }

    /** 写入偏好设置 */
    public static void putValue(Context context, String key, Object value) {
        ChatUtils.putValue(context, key, value);
    }

    /** 删除偏好设置 */
    public static void removePref(Context context, String key) {
        ChatUtils.removePref(context, key);
    }

    /** 网络是否可用 */
    public static Boolean isNetworkConnected(Context context) {
        return ChatUtils.isNetworkConnected(context);
    }

    /** 提示 */
    public static void showToast(String text) {
        ChatUtils.showToast(text);
    }

    /** Application 的 Context */
    public static Context getAppContext() {
        return ChatUtils.getAppContext();
    }

    /** dp -> px */
    public static int dpToPx(float dp) {
        return ChatUtils.dpToPx(dp);
    }

    /** 当前会话列表 */
    public static List<EMConversation> loadConversations() {
        return ChatUtils.loadConversations();
    }

    /** 聊天时间 */
    public static String formatTime(Date date) {
        return ChatUtils.formatTime(date);
    }

    /** 消息扩展字段 -> 用户信息 */
    public static ExtUserBean parseExtUser(Map<String, Object> ext) {
        return ChatUtils.parseExtUser(ext);
    }

    /** 私聊消息 -> 列表条目，可能为 null */
    public static MessageInfo toMessageInfo(EMMessage message, FriendBean.DataBean friend) {
        return ChatUtils.toMessageInfo(message, friend);
    }

    /** 客服消息 -> 列表条目，可能为 null */
    public static MessageInfo toMessageInfo(EMMessage message, String friendHxId) {
        return ChatUtils.toMessageInfo(message, friendHxId);
    }

    /** 客服历史消息一页 */
    public static List<MessageInfo> toMessageInfoList(List<EMMessage> messages, EMConversation conversation, String friendHxId) {
        return ChatUtils.toMessageInfoList(messages, conversation, friendHxId);
    }

    /** 文件大小（字节），不存在时为 0 */
    public static long getFileSize(File file) {
        // Null, a missing path and a directory all return 0 before length() is called, so a result
        // of 0 cannot tell an empty file from no file.
        if (file == null || !file.exists() || !file.isFile()) {
            return 0;
        }
        return file.length();
    }

    /** 隐藏软键盘 */
    public static void hideSoftKeyboard(View view) {
        // The window token comes from the view, and flags 0 hides the keyboard however it was
        // shown. If the manager is null, nothing changes.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 弹出软键盘 */
    public static void showSoftKeyboard(View view) {
        // Focus is requested first because the input method opens for the focused view, and
        // showSoftInput on an unfocused view may not open anything.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** 软键盘模式 */
    public static void setSoftInputMode(Activity activity, int mode) {
        ChatUtils.setSoftInputMode(activity, mode);
    }

    /** 状态栏：白底、深色图标 */
    public static void setLightStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and system-bar background drawing is turned on, because
        // setStatusBarColor has no effect without both.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        View decor = window.getDecorView();
        // OR-ing into the current visibility keeps flags already set. The light-status-bar flag
        // makes the icons dark so they show on the white bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
