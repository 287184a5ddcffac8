/*
 * Plain record with public fields and no logic. Numeric fields default to 0 and text fields to
 * null, so an entry missing its type reads as 0, which is none of the documented types.
 */
package com.fennovan.symerix.message.dto;

/**
 * 一条"动态消息"记录（NewsRelay 存在偏好设置 mStrObject 里的 JSON 数组元素）。
 * type：1 文字，2 语音，3 图片。
 */
public class NewsBean {
    public int type;
    public String msgId;
    public long time;
    public String content;
    public String imageUrl;
    public String voiceUrl;
    public int voiceLength;
    public String fromUserId;
    public String fromUserHxId;
    public String fromUserName;
    public String fromIconUrl;
    public String toUserId;
    public String toUserHxId;
    public String toUserName;
    public String toUserIconUrl;
}
