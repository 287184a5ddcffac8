/*
 * Row model for the chat list. It keeps the source EMMessage alongside display values taken from
 * it. getItemType is the MultiItemEntity hook that a multi-type adapter uses to choose the row
 * layout, so itemType decides how the row is drawn. Flags are Strings rather than booleans and all
 * start null, which reads as not set. The class only stores values and never derives one field
 * from another.
 */
package com.fennovan.symerix.message.dto;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hyphenate.chat.EMMessage;

/**
 * 聊天列表的一条消息（由 EMMessage 转换而来）。
 * itemType：1/2 文字、3/4 语音、5/6 图片、7/8 视频通话，单数为自己发出；在线客服 1 对方、2 自己。
 * "1" 表示是：voiceIsRead 已听、isDestroy 已焚毁、needDestory 阅后即焚。
 */
public class MessageInfo implements MultiItemEntity {
    /**
     * Public and also reachable through getters, so it can be read or replaced directly;
     * setEmMessage and direct assignment have the same effect.
     */
    public EMMessage emMessage;
    /**
     * Defaults to 0, which is none of the documented types, so every row must have it set before
     * it reaches the adapter.
     */
    private int itemType;
    private String content;
    private String imageUrl;
    private String voiceUrl;
    private String voiceRemoteUrl;
    private int voiceLength;
    /**
     * These three flags are compared as text: only "1" means yes, and null or any other value
     * means no. Use "1".equals(...) so that null does not throw.
     */
    private String voiceIsRead;
    private String isDestroy;
    private String needDestory;
    private String videoChatStatus;
    /**
     * User fields for the row are plain Strings that stay null until set; userSex is text here,
     * although FriendBean.DataBean holds sex as an Integer.
     */
    private String userHxId;
    private String userId;
    private String userSex;
    private String iconUrl;
    /**
     * Independent of the parity of itemType; nothing here keeps the two consistent, so whoever
     * sets one must set the other.
     */
    private boolean self;
    private long messageTime;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public EMMessage getEmMessage() {
        return emMessage;
    }

    public void setEmMessage(EMMessage emMessage) {
        this.emMessage = emMessage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getVoiceRemoteUrl() {
        return voiceRemoteUrl;
    }

    public void setVoiceRemoteUrl(String voiceRemoteUrl) {
        this.voiceRemoteUrl = voiceRemoteUrl;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public String getVoiceIsRead() {
        return voiceIsRead;
    }

    public void setVoiceIsRead(String voiceIsRead) {
        this.voiceIsRead = voiceIsRead;
    }

    public String getIsDestroy() {
        return isDestroy;
    }

    public void setIsDestroy(String isDestroy) {
        this.isDestroy = isDestroy;
    }

    public String getNeedDestory() {
        return needDestory;
    }

    public void setNeedDestory(String needDestory) {
        this.needDestory = needDestory;
    }

    public String getVideoChatStatus() {
        return videoChatStatus;
    }

    public void setVideoChatStatus(String videoChatStatus) {
        this.videoChatStatus = videoChatStatus;
    }

    public String getUserHxId() {
        return userHxId;
    }

    public void setUserHxId(String userHxId) {
        this.userHxId = userHxId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public long getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }
}
