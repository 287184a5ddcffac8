/*
 * Fastjson bean deserializer for JsonBean types that, when building from a map, adds the whole map
 * to the new bean's cache.
 */
package com.calsatra.base.bean;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.JavaBeanDeserializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.Map;

public class JsonBeanDeserializer extends JavaBeanDeserializer {

    public JsonBeanDeserializer(Class<?> clazz)
    {
        this(ParserConfig.global, clazz);
    }

    public JsonBeanDeserializer(ParserConfig config, Class<?> clazz) {
        super(config, clazz);
    }

    @Override
    public Object createInstance(DefaultJSONParser input, Type type) {
        return super.createInstance(input, type);
    }

    @Override
    public Object createInstance(Map<String, Object> map, ParserConfig context) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        // An empty map yields null rather than an empty bean.
        if (map.isEmpty())
            return null;
        Object instance = super.createInstance(map, context);
        if (instance instanceof JsonBean)
            ((JsonBean) instance).get().putAll(map);

        return instance;
    }
}
