/*
 * Maps bean fields to and from fastjson JSONObject data by reflection, walking each class from the
 * runtime type up to JsonBean. InitBean keeps its input as a cache and copies matching keys into
 * same-named fields; get() fills that cache from toJson() when empty and writes every field back
 * into it. The static block and each constructor register serializers and deserializers in
 * fastjson's global configs.
 */
package com.calsatra.base.bean;

import com.calsatra.base.Calsatra;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.util.TypeUtils;

import lombok.SneakyThrows;
import util.reflect.invoke.MethodInvoker;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Date;

public abstract class JsonBean implements Calsatra, Serializable {

    private static final long serialVersionUID = 8715074045633811373L;

    static {
        // Targets typed as the abstract JsonBean parse into DefaultJsonBean; Date and BigDecimal
        // print through DataSerializer for every user of the global serialize config.
        ParserConfig.global.putDeserializer(JsonBean.class, new JsonBeanDeserializer(DefaultJsonBean.class));
        SerializeConfig.globalInstance.put(Date.class, new DataSerializer());
        SerializeConfig.globalInstance.put(BigDecimal.class, new DataSerializer());
    }



    /**
     * 传入任意数据构建一个新的bean，只要传入的参数可以被JSON理解即可
     *
     * @param object 数据来源
     * @return {@link T}
     */
    public static <T> T newBean(Class<T> clazz, Object object)
    {
        try {

            // Found on every JsonBean subclass through inheritance; a class without it ends in the
            // catch.
            Method initBean = clazz.getMethod("InitBean", JSONObject.class);
            int modifiers = clazz.getModifiers();

            T t = null;

            if (clazz.getName().contains("$"))
            {
                if (Modifier.isStatic(modifiers))
                {
                    Constructor<T> declaredConstructor = clazz.getDeclaredConstructor();
                    declaredConstructor.setAccessible(true);
                    t = declaredConstructor.newInstance();
                } else
                {

                    // The outer class split[0] is built through its own no-arg constructor.
                    String[] split = clazz.getName().split("\\$");

                    Class<?> aClass = clazz.getClassLoader().loadClass(split[0]);

                    Constructor<?> declaredConstructor = aClass.getDeclaredConstructor();
                    declaredConstructor.setAccessible(true);
                    Object o = declaredConstructor.newInstance();
                    Class<?> ttClass = clazz.getClassLoader().loadClass(split[0] + "$" + split[1]);
                    // 非静态内部类的构造器需要外部类实例作为参数
                    Constructor<?> declaredConstructor1 = ttClass.getDeclaredConstructor(o.getClass());
                    declaredConstructor1.setAccessible(true);
                    t = (T) declaredConstructor1.newInstance(o);
                    // With deeper nesting such as A$B$C the rebuilt class is A$B, not clazz, so t
                    // is cleared.
                    if (ttClass != clazz)
                        t = null;
                }
            } else
            {

                t = clazz.newInstance();
            }
            // A null source leaves default field values. A JsonBean source is copied through its
            // get(), text is parsed as it is, and any other object is first written as JSON text.
            if (object != null)
            {

                if (object instanceof JsonBean)
                {
                    // InitBean keeps the source's cache object itself, so both beans then share
                    // one JSONObject.
                    initBean.invoke(t, (((JsonBean) object).get()));
                } else
                    initBean.invoke(t, JSON.parseObject(object instanceof CharSequence ? object.toString() : JSON.toJSONString(object)));
            }
            return t;
        } catch (Exception e)
        {
            // Any failure is printed and returned as null, so callers must check the result.
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Transient, so Java serialization omits it; get() writes field values into it in place.
     */
    private transient JSONObject jsonCache;

    public JsonBean()
    {
        this(null);
    }

    public JsonBean(JSONObject init)
    {

        if (ParserConfig.global.get(this.getClass()) == null)
            ParserConfig.global.putDeserializer(this.getClass(), new JsonBeanDeserializer(this.getClass()));
        jsonCache = null;
        // This runs before subclass field initializers, so a subclass field with an initializer
        // ends with that value, not the input's.
        InitBean(init);
    }


    public void InitBean(JSONObject params)
    {

        // Null or empty input leaves fields and cache unchanged.
        if (params == null)
            return;
        if (params.isEmpty())
            return;
        // The caller's object itself becomes the cache, not a copy.
        jsonCache = params;
        Class<?> thisClass = this.getClass();
        do
        {
            Field[] declaredFields = thisClass.getDeclaredFields();
            for (Field field : declaredFields)
            {
                if (Modifier.isStatic(field.getModifiers()))
                    continue;
                field.setAccessible(true);
                try
                {
                    // A missing key or a null value leaves the field as it was.
                    Object object = params.get(field.getName());
                    if (object == null)
                        continue;
                    // Converts to the field type, e.g. the string "12" to Integer 12, or a nested
                    // JSONObject to a bean through the global parser config.
                    Object transJsonData = TypeUtils.cast(object, field.getType(), ParserConfig.global);
                    field.set(this, transJsonData);
                } catch (IllegalArgumentException e)
                {
                    // A rejected value is logged and the other fields still load.
                    e.printStackTrace();
                } catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
            }
            thisClass = thisClass.getSuperclass();
        } while (thisClass != JsonBean.class);
    }

    public JSONObject get()
    {

        if (jsonCache == null)
            jsonCache = this.toJson();

        Class<?> thisClass = this.getClass();
        do
        {
            Field[] declaredFields = thisClass.getDeclaredFields();
            for (Field field : declaredFields)
            {
                if (Modifier.isStatic(field.getModifiers()))
                    continue;

                field.setAccessible(true);
                try
                {
                    Object object = field.get(this);
                    // Nested beans go in as their own get() result, skipped when empty; other
                    // values, null included, go in as they are.
                    if (object instanceof JsonBean)
                    {
                        JSONObject aJson = ((JsonBean) object).get();
                        if (!aJson.isEmpty())
                            jsonCache.put(field.getName(), aJson);
                    } else
                        jsonCache.put(field.getName(), object);
                } catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                } catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
            }
            thisClass = thisClass.getSuperclass();
        } while (thisClass != JsonBean.class);

        // This is the live cache: edits to it persist, and input keys matching no field stay in
        // it.
        return jsonCache;
    }


    public void set(String key, Object value)
    {
        try {
            // Finds only fields declared on the runtime class, does no type conversion, and
            // rethrows failures unchecked; the cache changes on the next get().
            Field declaredField = getClass().getDeclaredField(key);
            declaredField.setAccessible(true);
            declaredField.set(this, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public JSONObject toJson()
    {
        // Built from getters, not the cache, so keys held only in the cache are absent here and
        // from toString().
        return (JSONObject) JSON.toJSON(this);
    }



    /**
     * 返回一个json text
     */
    @Override
    public String toString()
    {
        return this.toJson().toJSONString();
    }


    public Object get(String s)
    {
        return get().get(s);
    }


    /**
     * 复制新的对象
     */
    public static <T extends JsonBean> T newBean(T t)
    {
        // Needs a public no-arg constructor. The copy takes a copy of t's cache, so later get()
        // calls on either bean write into its own object.
        if (t == null)
            return null;
        try
        {
            Class<?> clazz = t.getClass();
            // The copy has t's runtime class, which needs an accessible no-arg constructor.
            JsonBean newInstance = (JsonBean) clazz.newInstance();
            newInstance.InitBean(t.get().clone());
            return (T) newInstance;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    @SneakyThrows
    public Object invokeFunction(String name, Object... args) {
        // Invokes the named method on this bean through MethodInvoker; @SneakyThrows passes
        // checked exceptions up undeclared.
        return MethodInvoker.invoke(this, name, args);
    }


}
