/*
 * Mutable id and name pair with no checks. Both start null, and equals is not overridden, so two
 * entries match only when they are the same object.
 */
package com.fennovan.symerix.message.dto;

/**
 * 会话列表条目：被拉黑用户的 id 与昵称，会话列表据此删除对应会话
 */
public class MessageChatListInfo {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
