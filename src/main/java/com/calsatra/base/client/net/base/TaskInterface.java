/*
 * Single-method contract for a scheduled task; run takes no input and returns nothing.
 */
package com.calsatra.base.client.net.base;

import com.calsatra.base.Calsatra;

/**
 * 任务：TaskManager 到期后在该类的线程上调用 run()
 */
public interface TaskInterface extends Calsatra {

    void run();
}
