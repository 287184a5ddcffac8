package com.calsatra.base.client.net.cache;

import com.calsatra.base.base.ApplicationContext;
import com.calsatra.base.base.Component;
import com.calsatra.base.client.net.base.Cache;
import com.calsatra.base.client.net.base.ManagerInterface;
import com.calsatra.base.client.net.classutil.DataSave;

import util.reflect.invoke.MethodInvoker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import lombok.SneakyThrows;

@Component
public class CacheMessage implements ManagerInterface<String, CacheModel> {

    /**
     * Static, so every CacheMessage instance shares one map.
     */
    private static HashMap<String, CacheModel> map = null;

    private ApplicationContext applicationContext = null;

    @Override
    public boolean add(String key, CacheModel value) {
        // Only checks that init has run. The value is not stored, and the result is always true.
        Objects.requireNonNull(map, "please run init");
        return true;
    }

    @Override
    public boolean clear() {
        if (map != null)
            map.clear();
        return true;
    }

    @Override
    public CacheModel del(String key) {
        Objects.requireNonNull(map, "please run init");
        return map.remove(key);
    }

    public Set<Map.Entry<String, CacheModel>> entrySet() {
        return map.entrySet();
    }

    @Override
    public CacheModel get(String key) {
        Objects.requireNonNull(map, "please run init");
        return map.get(key);
    }

    @Override
    public boolean is(String key) {
        Objects.requireNonNull(map, "please run init");
        if (map.isEmpty())
            return false;
        return map.get(key) != null;
    }

    /**
     * object must be a Class, or the cast throws ClassCastException. The map is rebuilt from
     * scratch on each call.
     */
    @Override
    public boolean init(Object object) {
        Class<?> rl = (Class<?>) object;
        init();
        this.applicationContext = DataSave.context;
        List<Class<?>> rls = DataSave.initClassList(rl);
        for (Class<?> class1 : rls) {
            if (class1.isAnnotationPresent(Cache.class)) {
                Cache c = class1.getAnnotation(Cache.class);
                // The key is the annotation's hashCode, which derives from its member values. Two
                // classes with equal @Cache values get the same key, and the later one replaces
                // the earlier.
                map.put("" + c.hashCode(), (CacheModel) applicationContext.getBean(class1));
            }
        }
        return false;
    }

    @SneakyThrows
    @Override
    public Object invokeFunction(String name, Object... args) {
        return MethodInvoker.invoke(this, name, args);
    }

    @Override
    public boolean isInit() {
        return false;
    }

    /**
     * Empties the old map before replacing it, so anyone still holding the old entrySet sees it
     * empty.
     */
    public void init() {
        clear();
        map = new HashMap<>();

    }
}
