/*
 * Runtime class annotation choosing which requests a filter sees and when it runs; with weights 5
 * and 0, the weight-5 filter runs first.
 */
package com.calsatra.base.client.net.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 过滤器：value 为 func 匹配串（* 为通配），type 0 包含 / 1 排除，weight 大者先执行
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Filter {
    String[] value();

    int type() default 0;

    int weight() default 0;
}
