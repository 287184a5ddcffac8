/*
 * Runtime class annotation that picks, by func pattern, which requests a cache handles; value is
 * required and type defaults to inclusion.
 */
package com.calsatra.base.client.net.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 缓存：value 为 func 匹配串（* 为通配），type 0 包含匹配项 / 1 排除匹配项
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Cache {
    String[] value();

    int type() default 0;
}
