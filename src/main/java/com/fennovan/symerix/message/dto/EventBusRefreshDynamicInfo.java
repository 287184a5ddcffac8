package com.fennovan.symerix.message.dto;

/**
 * EventBus 事件：动态有变化（点赞、评论、删除回复），推荐动态列表重新加载
 */
public class EventBusRefreshDynamicInfo {
}
