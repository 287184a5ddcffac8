/*
 * Runtime class annotation naming a module; with name "user" and no type, the key is "user.",
 * since type defaults to empty.
 */
package com.calsatra.base.client.net.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 业务模块，以 name()+"."+type() 为键登记
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Module {
    String name();

    String type() default "";
}
