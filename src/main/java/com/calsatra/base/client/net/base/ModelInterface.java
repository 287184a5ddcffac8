/*
 * Lifecycle contract for a module, with init, start and stop, and isrun reporting its state.
 */
package com.calsatra.base.client.net.base;

import com.calsatra.base.Calsatra;

/**
 * 模块：NetHandle 通过 runFunc(NetBag) 调用
 */
public interface ModelInterface extends Calsatra {

    void init();

    void start();

    void stop();

    boolean isrun();
}
