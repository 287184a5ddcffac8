package com.calsatra.base.client.net.classutil;

import android.app.Application;
import android.os.Handler;

import com.calsatra.base.base.ApplicationContext;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataSave {
    public static Application app;
    public static ApplicationContext context;
    public static HashMap<Class<?>, Boolean> map = new HashMap<>();
    public static List<Class<?>> CLASS_LIST;
    /**
     * The no-argument Handler binds to the current thread's Looper. DataSave must first be loaded
     * on a thread that has one, such as the main thread.
     */
    public static Handler testhandler = new Handler();

    public static List<Class<?>> handle(Class<?> aClass) {

        ClassLoader classLoader = aClass.getClassLoader();
        // Finds aClass's own .class file, for example "com/a/B.class". Its protocol selects
        // directory or jar scanning, and any other protocol yields an empty list.
        URL resource = classLoader.getResource(aClass.getName().replaceAll("[.]", "/") + ".class");
        String protocol = resource.getProtocol();
        List<Class<?>> classList = new ArrayList<>();
        if (protocol.equals("file")) {
            File file = new File(resource.getPath()).getParentFile();
            classList.addAll(ClassTool.getClassNameByFile(file, null, aClass.getName()));
        } else if (protocol.equals("jar")) {
            classList.addAll(ClassTool.getClassNameByJar(resource.getPath(), aClass.getName()));
        }
        return classList;
    }

    /**
     * Only aClass's identity is used, as a memo key. The list comes from every bean type in
     * context, and context must be set before this is called.
     */
    public static List<Class<?>> initClassList(Class<?> aClass) {
        // CLASS_LIST is shared. A class seen before gets whatever list the most recent new class
        // built.
        if (map.get(aClass) != null) {
            return CLASS_LIST;
        }
        map.put(aClass, true);
        CLASS_LIST = new ArrayList<>();
        ApplicationContext context = DataSave.context;

        String[] beanDefinitionNames = context.getBeanDefinitionNames();
        //加入本项目下的全部类
        for (String beanDefinitionName : beanDefinitionNames) {
            CLASS_LIST.add(context.getType(beanDefinitionName));
        }
        return CLASS_LIST;
    }
}
