/*
 * load receives the incoming bag and returns the bag to continue with; save gets both the
 * resulting Message and the bag it answered.
 */
package com.calsatra.base.client.net.cache;

import com.calsatra.base.client.net.bean.Message;
import com.calsatra.base.client.net.bean.NetBag;

/**
 * 缓存：load 返回 null 时结束处理，save 在每次处理完成后保存结果
 */
public interface CacheModel {

    NetBag load(NetBag bag);

    void save(Message msg, NetBag bag);
}
