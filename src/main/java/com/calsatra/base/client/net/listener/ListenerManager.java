/*
 * Keeps a registry of listener beans keyed by string. It is built by scanning the classes that
 * DataSave.initClassList returns for a start class and keeping those marked @Listener, each
 * fetched from the shared ApplicationContext. Because the map is static, all instances see the
 * same entries. init() or init(Object) must run first, or del, get and is throw a
 * NullPointerException asking to run init.
 */
package com.calsatra.base.client.net.listener;

import com.calsatra.base.base.ApplicationContext;
import com.calsatra.base.base.Component;
import com.calsatra.base.client.net.base.Listener;
import com.calsatra.base.client.net.base.ManagerInterface;
import com.calsatra.base.client.net.classutil.DataSave;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@Component
public class ListenerManager implements ManagerInterface<String, ListenerModel> {

    /**
     * Static and null until init() runs, so every instance reads and replaces the same map.
     */
    private static HashMap<String, ListenerModel> map;
    private ApplicationContext applicationContext = null;

    @Override
    public boolean clear() {
        if (map != null)
            map.clear();
        return true;
    }

    public Set<Map.Entry<String, ListenerModel>> entrySet() {
        return map.entrySet();
    }

    public void init() {
        clear();
        map = new HashMap<>();
    }

    @Override
    public boolean add(String info, ListenerModel obj) {
        Objects.requireNonNull(map,"please run init");
        return true;
    }

    @Override
    public ListenerModel del(String info) {
        Objects.requireNonNull(map,"please run init");
        return map.remove(info);
    }

    @Override
    public ListenerModel get(String info) {
        Objects.requireNonNull(map,"please run init");
        return map.get(info);
    }

    @Override
    public boolean is(String info) {
        Objects.requireNonNull(map,"please run init");
        // True only when the key maps to a non-null listener.
        return !this.map.isEmpty()&&this.map.get(info)!=null;
    }

    @Override
    public boolean init(Object startLoadClass) {
        // The argument must be a Class, or this cast throws ClassCastException.
        Class<?> cl = (Class) startLoadClass;
        init();
        applicationContext = DataSave.context;
        for (Class<?> aClass : DataSave.initClassList(cl)) {
            if (aClass.isAnnotationPresent(Listener.class)) {
                System.out.println("监听器："+aClass.getName());
                Listener annotation = aClass.getAnnotation(Listener.class);
                // The key is the decimal text of the annotation's hashCode, which depends on its
                // attribute values, so two classes with equal @Listener values get the same key
                // and the later one replaces the earlier.
                map.put(annotation.hashCode()+"", (ListenerModel) applicationContext.getBean(aClass));
            }
        }
        return false;
    }

    @Override
    public boolean isInit() {
        return false;
    }
}
