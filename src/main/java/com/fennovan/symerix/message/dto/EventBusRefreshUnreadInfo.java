package com.fennovan.symerix.message.dto;

/**
 * EventBus 事件：有新消息，"我的"页刷新未读提示
 */
public class EventBusRefreshUnreadInfo {
}
