/*
 * Keeps one map from class name to object and fills it in three ways. init scans classes in the
 * listed packages, creates each public class marked @Component, then sets their @Autowired fields
 * from the map; putBean adds one object and wires it; getBean looks up a name and, on a miss,
 * creates and registers a @Component class by that name. The constructor also stores itself in
 * DataSave.context. Fields wired in init get null for any type missing from the map at that
 * moment.
 */
package com.calsatra.base.base;

import android.app.Activity;

import com.calsatra.base.client.net.classutil.ClassTool;
import com.calsatra.base.client.net.classutil.DataSave;

import cn.hutool.core.util.ReflectUtil;

import dalvik.system.DexFile;
import dalvik.system.PathClassLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

//托管所有Bean的主容器
public class ApplicationContext {



    /**
     * Keyed by fully qualified class name, so a class holds at most one object; insertion order
     * sets the order init wires beans in and the order getBeanDefinitionNames lists them.
     */
    private LinkedHashMap<String, Object> hashMap;

    /**
     * Returns the live map, so changes made by a caller alter the container directly.
     */
    public LinkedHashMap<String, Object> getHashMap() {
        return hashMap;
    }

    public ApplicationContext() {
        DataSave.context=this;
        hashMap = new LinkedHashMap<>();
    }

    public String[] getBeanDefinitionNames() {
        Set<String> strings = hashMap.keySet();

        // Copies the keys into a new array, so later map changes leave it untouched; an empty map
        // gives an empty array.
        return strings.toArray(new String[0]);
    }

    /**
     * 初始化所有Bean
     * @param dexPath dex文件路径
     * @param names 需要解析的包路径
     */
    public void init(String dexPath,String... names) {


        try {


            // On the device the context loader is a PathClassLoader and the classes come from the
            // dex file. Elsewhere (a plain JVM, Robolectric) there is no dex file: each package is
            // listed from the class path instead.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

            int length = names.length;
            // dexFile doubles as the mode flag: null makes the class-path loop below run and later
            // picks Class.forName over dexFile.loadClass.
            DexFile dexFile = classLoader instanceof PathClassLoader ? new DexFile(dexPath) : null;
            Vector<String> found = new Vector<>();
            for (int i = 0; dexFile == null && i < length; i++) {
                // Package names become resource paths, e.g. com.a.b becomes com/a/b; a package not
                // found is skipped.
                URL url = ApplicationContext.class.getClassLoader().getResource(names[i].replace('.', '/'));
                if (url == null) continue;
                for (Class<?> c : "jar".equals(url.getProtocol()) ? ClassTool.getClassNameByJar(url.getPath(), names[i])
                        : ClassTool.getClassNameByFile(new File(url.getPath()), null, names[i])) {
                    found.add(c.getName());
                }
            }
            Enumeration<String> entries = dexFile != null ? dexFile.entries() : found.elements();
            //扫描Bean
            while (entries.hasMoreElements()) {
                String className = entries.nextElement();
                for (int i = 0; i < length; i++) {
                    try {
                        // Substring match, so with names {"com.x", "com.x.y"} the class com.x.y.A
                        // matches twice, newInstance runs twice, and the second object replaces
                        // the first.
                        if (className.indexOf(names[i])>-1) {
                            Class clz = dexFile != null ? dexFile.loadClass(className, classLoader) : Class.forName(className);

                            // Modifiers must equal PUBLIC exactly: a public final class gives 1|16
                            // = 17 and is skipped, as are abstract classes, interfaces and nested
                            // static classes.
                            if (clz != null && clz.getModifiers() == Modifier.PUBLIC) {
                            } else {
                                continue;
                            }
                            int modifiers = clz.getModifiers();
                            if (modifiers == Modifier.PUBLIC && clz.isAnnotationPresent(Component.class)) {
                                System.out.println("加载： name=" + clz.getName() + "   class=" + clz.getName());
                                // Needs an accessible no-argument constructor; a failure is
                                // printed, that class is left out, and the scan continues.
                                Object instance = clz.newInstance();
                                hashMap.put(clz.getName(), instance);
                            }
                        }
                    } catch (Throwable ignore) {
                        ignore.printStackTrace();
                    }
                }
            }
            //遍历Bean 为所有对象注入对象依赖
            for (Map.Entry<String, Object> stringObjectEntry : hashMap.entrySet()) {
                Object value = stringObjectEntry.getValue();
                System.out.println("初始化："+value);
                //遍历Bean所有字段 注入依赖对象
                for(Field field:ReflectUtil.getFieldsDirectly(value.getClass(), true)){
                    if(field.isAnnotationPresent(Autowired.class)){
                        field.setAccessible(true);
                        System.out.println("name=" + field.getName()+" 对象名"+hashMap.get(field.getType().getName()));
                        // Looked up by the field's exact declared type name, so a field typed as
                        // an interface or supertype gets null unless something was registered
                        // under that name.
                        field.set(value, hashMap.get(field.getType().getName()));
                    }
                }
            }

            System.out.println("示例： 初始化完毕");

        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册一个Bean
     * @param obj 实例化的Bean对象
     */
    public void putBean(Object obj) {
        try {
            // Removing before putting moves a replaced entry to the end of the insertion order; a
            // plain put would keep its old place.
            if (hashMap.get(obj.getClass().getName()) != null) {
                hashMap.remove(obj.getClass().getName());
            }
            hashMap.put(obj.getClass().getName(), obj);

            Field[] declaredFields = obj.getClass().getDeclaredFields();
            for (Field field : declaredFields) {
                if (field.isAnnotationPresent(Autowired.class)) {
                    field.setAccessible(true);
                    System.out.println("初始化对象： name=" + field.getName() + " 对象名" + field.getType().getName());
                    Object bean = getBean(field.getType().getName());
                    // On a miss the field keeps its current value instead of being set to null.
                    if(bean!=null)
                        field.set(obj, bean);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void removeBean(String name){
        hashMap.remove(name);
        // Removing any bean also drops every finishing Activity from the map.
        clearActivity();
    }
    public void removeBean(Object object){
        removeBean(object.getClass().getName());
    }

    public <T> T getBean(Class<T> clazz) {
        return getBean(clazz.getName());
    }

    @SuppressWarnings("unchecked")
    public <T> T getBean(String name) {
        Object object = hashMap.get(name);
        if (object != null) {
            return (T) object;
        }

        try {
            // An unknown name is tried as a class name; a class without @Component gives null and
            // registers nothing, and any lookup or constructor error is printed before returning
            // null.
            Class clz = Class.forName(name);
            if(clz.isAnnotationPresent(Component.class)){
                System.out.println("加载： name=" + clz.getName() + "   class=" + clz.getName());
                Object instance=clz.newInstance();
                // Going through putBean wires the new instance's @Autowired fields before it is
                // returned.
                putBean(instance);
                return (T)instance;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }
    public Class<?> getType(String name){
        Object object = hashMap.get(name);
        // The name must already be registered; otherwise object is null and getClass throws
        // NullPointerException.
        return object.getClass();
    }

    /**
     * 清理注册过的Activity
     */
    public void clearActivity(){
        // An explicit iterator lets entries be dropped during the loop without
        // ConcurrentModificationException; non-Activity beans and Activities that are not
        // finishing stay.
        for(Iterator<Map.Entry<String, Object>> it = hashMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Object> item = it.next();
            if(item.getValue() instanceof Activity){
                    Activity activity= (Activity) item.getValue();
                if(activity.isFinishing()){
                    it.remove();//安全删除
                }
            }
        }

    }

}
