/*
 * Serializable holder that pairs the sender's profile and the receiver's profile with two
 * per-message flags. Every field is a String, so the whole object can go into an Intent or
 * Fragment argument without custom handling. Getters and setters do no validation or conversion,
 * so any field that was never set stays null after deserialization, and callers must treat null as
 * absent.
 */
package com.fennovan.symerix.message.dto;

import java.io.Serializable;

/**
 * 聊天消息扩展字段里双方的用户信息（也作为 Intent/Fragment 参数 "param2" 传递）。
 * videoChatStatus：视频通话结果；needDestory："1" 为阅后即焚图片。
 */
public class ExtUserBean implements Serializable {
    /**
     * The from fields describe one side of the message, and the to fields below mirror them, name
     * for name, for the other side.
     */
    private String fromUserName;
    private String fromUserHxId;
    /**
     * Sex is kept as text here, while FriendBean.DataBean carries it as an Integer, so copying
     * between the two needs a conversion that handles null.
     */
    private String fromUserSex;
    private String fromUserId;
    private String fromIconUrl;
    private String toUserName;
    private String toUserHxId;
    private String toUserSex;
    private String toUserId;
    private String toUserIconUrl;
    /**
     * Stored verbatim; this class gives its values no meaning of its own.
     */
    private String videoChatStatus;
    /**
     * Compare with "1".equals(...), because an unset value is null and calling equals on the field
     * would throw.
     */
    private String needDestory;

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserHxId() {
        return fromUserHxId;
    }

    public void setFromUserHxId(String fromUserHxId) {
        this.fromUserHxId = fromUserHxId;
    }

    public String getFromUserSex() {
        return fromUserSex;
    }

    public void setFromUserSex(String fromUserSex) {
        this.fromUserSex = fromUserSex;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromIconUrl() {
        return fromIconUrl;
    }

    public void setFromIconUrl(String fromIconUrl) {
        this.fromIconUrl = fromIconUrl;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToUserHxId() {
        return toUserHxId;
    }

    public void setToUserHxId(String toUserHxId) {
        this.toUserHxId = toUserHxId;
    }

    public String getToUserSex() {
        return toUserSex;
    }

    public void setToUserSex(String toUserSex) {
        this.toUserSex = toUserSex;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserIconUrl() {
        return toUserIconUrl;
    }

    public void setToUserIconUrl(String toUserIconUrl) {
        this.toUserIconUrl = toUserIconUrl;
    }

    public String getVideoChatStatus() {
        return videoChatStatus;
    }

    public void setVideoChatStatus(String videoChatStatus) {
        this.videoChatStatus = videoChatStatus;
    }

    public String getNeedDestory() {
        return needDestory;
    }

    public void setNeedDestory(String needDestory) {
        this.needDestory = needDestory;
    }
}
