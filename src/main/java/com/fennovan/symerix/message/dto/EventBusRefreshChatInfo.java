/*
 * Immutable event that carries one message. The final field is set once in the constructor, and a
 * null message is stored as is.
 */
package com.fennovan.symerix.message.dto;

import com.hyphenate.chat.EMMessage;

/**
 * EventBus 事件：收到或更新了一条聊天消息；emMessage 为 null 时只刷新列表
 */
public class EventBusRefreshChatInfo {
    private final EMMessage emMessage;

    public EventBusRefreshChatInfo(EMMessage emMessage) {
        this.emMessage = emMessage;
    }

    public EMMessage getEmMessage() {
        return emMessage;
    }
}
