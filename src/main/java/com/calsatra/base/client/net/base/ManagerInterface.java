/*
 * Contract for a keyed registry that can also be driven by name: invokeFunction defaults to
 * reflective dispatch through MethodInvoker, calling this object's method of the given name with
 * the given arguments.
 */
package com.calsatra.base.client.net.base;

import com.calsatra.base.Calsatra;

import util.reflect.invoke.MethodInvoker;

/**
 * 键值登记器：init(主类) 之后才能 add/del/get/is
 */
public interface ManagerInterface<K, V> extends Calsatra {

    boolean add(K key, V value);

    V del(K key);

    V get(K key);

    boolean is(K key);

    boolean clear();

    boolean init(Object mainClass);

    boolean isInit();

    @Override
    default Object invokeFunction(String name, Object... args) throws Exception {
        return MethodInvoker.invoke(this, name, args);
    }
}
