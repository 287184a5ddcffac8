package com.fennovan.symerix.message.dto;

/**
 * EventBus 事件：关注、点赞、评论有变化，关注动态列表重新加载
 */
public class EventBusRefreshMyDynamicInfo {
}
