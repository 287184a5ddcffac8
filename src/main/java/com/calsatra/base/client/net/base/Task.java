/*
 * Runtime class annotation scheduling a task: value 1, time 0 and blank 5000 run it first after
 * 1000 ms, then every 5000 ms.
 */
package com.calsatra.base.client.net.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 任务调度：value 1 为重复执行，time 首次延迟毫秒（0 为 1000），blank 重复间隔毫秒（0 为 1000）
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Task {
    int value() default 0;

    long time() default 0;

    long blank() default 0;
}
