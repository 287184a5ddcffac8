/*
 * Transforms a request bag before handling; the returned bag is the one that continues onward.
 */
package com.calsatra.base.client.net.filter;

import com.calsatra.base.client.net.bean.NetBag;

/**
 * 过滤器：返回 null 时请求到此为止
 */
public interface FilterModel {

    NetBag filter(NetBag bag);
}
