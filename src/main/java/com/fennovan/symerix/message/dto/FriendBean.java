/*
 * Response model for a profile lookup. It holds a status code, a message and a list of DataBean
 * entries, one per user. No setters exist, so the values come only from deserializing JSON into
 * this JsonBean subclass.
 */
package com.fennovan.symerix.message.dto;

import com.calsatra.base.bean.JsonBean;

import java.util.List;

/**
 * user/getIcons 的返回：按聊天 id 查到的用户资料列表
 */
public class FriendBean extends JsonBean {
    private int code;
    private String message;
    /**
     * Stays null when the response has no data array, so check before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String hxId;
        /**
         * Boxed Integer, so a missing sex stays null and unboxing it without a check throws
         * NullPointerException.
         */
        private Integer sex;
        private String nickname;
        private String icon;

        public String getUserId() {
            return userId;
        }

        public String getHxId() {
            return hxId;
        }

        public Integer getSex() {
            return sex;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIcon() {
            return icon;
        }
    }
}
