/*
 * Keeps a registry of filter beans keyed by string. It is built by scanning the classes that
 * DataSave.initClassList returns for a start class and keeping those marked @Filter, each fetched
 * from the shared ApplicationContext. Because the map is static, all instances see the same
 * entries. init() or init(Object) must run first, or del, get and is throw a NullPointerException
 * asking to run init.
 */
package com.calsatra.base.client.net.filter;

import com.calsatra.base.base.ApplicationContext;
import com.calsatra.base.base.Component;
import com.calsatra.base.client.net.base.Filter;
import com.calsatra.base.client.net.base.ManagerInterface;
import com.calsatra.base.client.net.classutil.DataSave;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

@Component
public class FilterManager implements ManagerInterface<String, FilterModel> {

    /**
     * Static and null until init() runs, so every instance reads and replaces the same map.
     */
    private static HashMap<String, FilterModel> map;
    private ApplicationContext applicationContext = null;

    @Override
    public boolean clear() {
        if (map != null)
            map.clear();
        return true;
    }

    public Set<Map.Entry<String, FilterModel>> entrySet() {
        return map.entrySet();
    }

    public void init() {
        clear();
        map = new HashMap<>();
    }

    @Override
    public boolean add(String info, FilterModel obj) {
        Objects.requireNonNull(map,"please run init");
        return true;
    }

    @Override
    public FilterModel del(String info) {
        Objects.requireNonNull(map,"please run init");
        return map.remove(info);
    }

    @Override
    public FilterModel get(String info) {
        Objects.requireNonNull(map,"please run init");
        return map.get(info);
    }

    @Override
    public boolean is(String info) {
        Objects.requireNonNull(map,"please run init");
        // True only when the key maps to a non-null filter.
        return !this.map.isEmpty()&&this.map.get(info)!=null;
    }

    @Override
    public boolean init(Object startLoadClass) {
        // The argument must be a Class, or this cast throws ClassCastException.
        Class<?> cl = (Class) startLoadClass;
        init();
        applicationContext = DataSave.context;
        for (Class<?> aClass : DataSave.initClassList(cl)) {
            if (aClass.isAnnotationPresent(Filter.class)) {
                System.out.println("过滤器："+aClass.getName());
                Filter annotation = aClass.getAnnotation(Filter.class);
                // The key is the decimal text of the annotation's hashCode, which depends on its
                // attribute values, so two classes with equal @Filter values get the same key and
                // the later one replaces the earlier.
                map.put(annotation.hashCode()+"", (FilterModel) applicationContext.getBean(aClass));
            }
        }
        return false;
    }

    @Override
    public boolean isInit() {
        return false;
    }
}
