/*
 * Runtime-visible class annotation marking a manager for automatic registration; value is an
 * optional name, empty when omitted.
 */
package com.calsatra.base.client.net.auto;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 自动加载的管理器，AutoLoadManager 以注解的 hashCode 为键登记
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AutoManager {
    String value() default "";
}
