/*
 * The publisher assigns emMessage before posting; no constructor sets it.
 */
package com.fennovan.symerix.message.dto;

import com.hyphenate.chat.EMMessage;

/**
 * EventBus 事件：一条通话记录消息已发出，聊天界面把它加入列表
 */
public class EventBusRefreshVideoInfo {
    public EMMessage emMessage;
}
