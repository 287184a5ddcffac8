package com.calsatra.base.client.net.base;

/**
 * Extends the raw type. A call with a String argument binds to the more specific String overload
 * at compile time.
 */
public interface ModelManagerInterface extends ManagerInterface {
    @Override
    boolean add(Object key, Object value);

    boolean add(String key, ModelInterface value);

    ModelInterface del(String key);

    @Override
    Object del(Object key);

    ModelInterface get(String key);

    @Override
    Object get(Object key);

    boolean is(String key);
}
