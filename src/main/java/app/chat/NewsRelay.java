/*
 * Turns a sent message and both users into one JSON record, then stores it in shared preferences
 * next to a counter. forwardNews is synchronized on the class, so the read, append and write of
 * the stored list cannot interleave between two calls in this process. relay is only an alias that
 * goes through the same lock.
 */
package app.chat;

import android.content.Context;

import com.calsatra.base.appbean.bean.UserInfoBean;
import com.fennovan.symerix.message.dto.FriendBean;
import com.fennovan.symerix.message.dto.MessageInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.common.util.ChatUtils;

/**
 * 消息发出后把它记成一条"动态消息"：追加到偏好设置 mStrObject（JSON 数组）并把 mMessageNumber 加一；
 * 两者由 ChatCleanupCall 清空。type：1 文字，2 语音，3 图片。
 */
public class NewsRelay {

    public static final String KEY_LIST = "mStrObject";
    public static final String KEY_COUNT = "mMessageNumber";

    /**
     * 聊天界面
     */
    public interface ChatHost {
    }

    public static synchronized void forwardNews(MessageInfo info, UserInfoBean.DataDTO me, FriendBean.DataBean friend,
                                                int type, Context context, ChatHost host) {
        // A null message stores nothing and leaves the counter unchanged.
        if (info == null) {
            return;
        }
        JsonObject news = new JsonObject();
        news.addProperty("type", type);
        // msgId is written as JSON null when the message has no SDK message attached.
        news.addProperty("msgId", info.getEmMessage() == null ? null : info.getEmMessage().getMsgId());
        news.addProperty("time", info.getMessageTime());
        news.addProperty("content", info.getContent());
        news.addProperty("imageUrl", info.getImageUrl());
        // The remote voice URL is preferred. The local path is used only when no remote URL is
        // set.
        news.addProperty("voiceUrl", info.getVoiceRemoteUrl() != null ? info.getVoiceRemoteUrl() : info.getVoiceUrl());
        news.addProperty("voiceLength", info.getVoiceLength());
        // When me is null, the sender fields are left out entirely rather than written as null.
        // The same holds for friend below.
        if (me != null) {
            news.addProperty("fromUserId", me.getUserId());
            news.addProperty("fromUserHxId", me.getHxId());
            news.addProperty("fromUserName", me.getNickname());
            news.addProperty("fromIconUrl", me.getIcon());
        }
        if (friend != null) {
            news.addProperty("toUserId", friend.getUserId());
            news.addProperty("toUserHxId", friend.getHxId());
            news.addProperty("toUserName", friend.getNickname());
            news.addProperty("toUserIconUrl", friend.getIcon());
        }
        // The whole stored list is read, extended and written back as one string.
        String saved = ChatUtils.getPrefString(context, KEY_LIST, "");
        JsonArray list;
        try {
            list = saved == null || saved.isEmpty() ? new JsonArray() : JsonParser.parseString(saved).getAsJsonArray();
        } catch (RuntimeException e) {
            list = new JsonArray();
        }
        list.add(news);
        ChatUtils.savePref(context, KEY_LIST, list.toString());
        // The Integer default makes getValue use getInt, so the counter key must have been stored
        // as an int.
        int count = (Integer) ChatUtils.getValue(context, KEY_COUNT, 0);
        ChatUtils.putPreference(context, KEY_COUNT, count + 1);
    }

    /**
     * 语音消息用的同一个方法
     */
    public static void relay(MessageInfo info, UserInfoBean.DataDTO me, FriendBean.DataBean friend,
                             int type, Context context, ChatHost host) {
        // Takes the class lock only inside forwardNews.
        forwardNews(info, me, friend, type, context, host);
    }
}
