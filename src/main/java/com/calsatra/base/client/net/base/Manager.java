package com.calsatra.base.client.net.base;

import util.reflect.invoke.MethodInvoker;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import lombok.SneakyThrows;

/**
 * Keyed store that must be initialised before use. Every operation except entrySet throws
 * RuntimeException "not init" while map is null.
 */
public class Manager<K, V> implements ManagerInterface<K, V> {
    public HashMap<K, V> map = null;

    @Override
    public boolean add(K key, V value) {
        if (!isInit()) {
            throw new RuntimeException("not init");
        }
        // Returns true only when an existing entry was replaced; a first insert returns false.
        return map.put(key, value) != null;
    }

    @Override
    public boolean clear() {
        if (!isInit()) {
            throw new RuntimeException("not init");
        }
        map.clear();
        return true;
    }

    @Override
    public V del(K key) {
        if (!isInit()) {
            throw new RuntimeException("not init");
        }
        return map.remove(key);
    }

    public Set<Map.Entry<K, V>> entrySet() {
        return map.entrySet();
    }

    @Override
    public V get(K key) {
        if (!isInit()) {
            throw new RuntimeException("not init");
        }
        return map.get(key);
    }

    /**
     * Locks on Manager.class, so every Manager instance shares one lock. Repeat calls keep the
     * existing map, and the result is always false.
     */
    @Override
    public boolean init(Object object) {
        if (!isInit()) {
            synchronized (Manager.class) {
                if (!isInit()) {
                    map = new HashMap<>();

                }
            }
        }
        return false;
    }

    @Override
    public boolean is(K key) {
        if (!isInit()) {
            throw new RuntimeException("not init");
        }
        return map.containsKey(key);
    }

    @Override
    public boolean isInit() {
        return map != null;
    }

    /**
     * Lombok lets checked exceptions from the reflective call pass through without being declared.
     */
    @SneakyThrows
    @Override
    public Object invokeFunction(String name, Object... args) {
        return MethodInvoker.invoke(this, name, args);
    }

}
