package com.calsatra.base.bean;

import e.a.a.p.a;
import e.a.a.p.i_2;
import e.a.a.p.k.o;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.Map;

public class JsonBeanDeserializer extends o {

    public JsonBeanDeserializer(Class<?> clazz)
    {
        this(i_2.g, clazz);
    }

    public JsonBeanDeserializer(i_2 config, Class<?> clazz) {
        super(config, clazz);
    }

    @Override
    public Object createInstance(a input, Type type) {
        return super.createInstance(input, type);
    }

    @Override
    public Object createInstance(Map<String, Object> map, i_2 context) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        // An empty input map yields null rather than a bean with no values.
        if (map.isEmpty())
            return null;
        Object instance = super.createInstance(map, context);
        if (instance instanceof JsonBean)
            ((JsonBean) instance).get().i.putAll(map);

        return instance;
    }
}
