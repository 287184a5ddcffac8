/*
 * Observer contract: listener receives each result Message together with the bag that produced it.
 */
package com.calsatra.base.client.net.listener;

import com.calsatra.base.client.net.bean.Message;
import com.calsatra.base.client.net.bean.NetBag;

/**
 * 监听器：每个数据包处理完成后调用
 */
public interface ListenerModel {

    void listener(Message msg, NetBag bag);
}
