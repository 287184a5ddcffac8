package com.fennovan.symerix.message.dto;

/**
 * EventBus 事件：会话有变化，会话列表重新加载
 */
public class EventBusRefreshConversationInfo {
}
