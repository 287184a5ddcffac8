package com.calsatra.base.client.net.classutil;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ClassTool {
    /**
     * Recurses into subdirectories and returns the loaded classes. The className and packname
     * arguments are not read.
     */
    public static List<Class<?>> getClassNameByFile(File file, List<Class<?>> className, String packname) {
        List<Class<?>> myClassName = new ArrayList<>();
        File[] files = file.listFiles();
        for (File childFile : files) {

            if (childFile.isDirectory()) {
                myClassName.addAll(getClassNameByFile(childFile, myClassName, packname));
            } else {
                String childFilePath = childFile.getPath();
                if (childFilePath.endsWith(".class")) {

                    // The path must contain a "classes" segment followed by the separator, 8
                    // characters long. For example, "out/classes/com/a/B.class" becomes "com/a/B"
                    // and then "com.a.B".
                    childFilePath = childFilePath.substring(
                            childFilePath.indexOf("classes" + File.separator) + 8, childFilePath.lastIndexOf("."));
                    childFilePath = childFilePath.replace(File.separator, ".");

                    try {
                        System.out.println(childFilePath);
                        myClassName.add(Class.forName(childFilePath));

                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        return myClassName;
    }

    /**
     * jarPath has the form "file:/x/app.jar!/com/a/B.class". The part before "!" loses its scheme,
     * and the part after loses its leading "/".
     */
    public static List<Class<?>> getClassNameByJar(String jarPath, String packname) {
        List<Class<?>> myClassName = new ArrayList<>();
        String[] jarInfo = jarPath.split("!");
        // /Volumes/Source/workspace/testNew/testProject/11111111111111.jar
        String jarFilePath = jarInfo[0].substring(jarInfo[0].indexOf("/"));
        //BOOT-INF/classes/com/test/bean
        String packagePath = jarInfo[1].substring(1);
        // A path that names a class file is cut back to its directory, for example "com/a".
        if (packagePath.endsWith(".class")) {
            packagePath = packagePath.substring(0, packagePath.lastIndexOf("/"));
        }
        try (JarFile jarFile = new JarFile(jarFilePath)) {
            Enumeration<JarEntry> entrys = jarFile.entries();
            while (entrys.hasMoreElements()) {
                JarEntry jarEntry = entrys.nextElement();
                String entryName = jarEntry.getName();

                if (entryName.endsWith(".class")) {
                    System.out.println(entryName);
                    if (entryName.startsWith(packagePath)) {
                        // lastIndexOf is taken on the unreplaced name. This still works because
                        // replace swaps one character for one, so the length is unchanged. The
                        // result of "com/a/B.class" is "com.a.B".
                        entryName = entryName.replace("/", ".").substring(0, entryName.lastIndexOf("."));
                        int index = entryName.indexOf("classes.");
                        // Drops a prefix ending in "classes.", so "BOOT-INF.classes.com.a.B"
                        // becomes "com.a.B".
                        if (index > -1) {
                            entryName = entryName.substring(index + 8);
                        }
                        try {
                            System.out.println(entryName);
                            myClassName.add(Thread.currentThread().getContextClassLoader().loadClass(entryName));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myClassName;
    }

    public static List<Class<?>> getClassNameByJar(String jarPath, String packname, ClassLoader classLoader) {
        HashMap<Class<?>, Boolean> hashMap = new HashMap<>();
        String[] jarInfo = jarPath.split("!");
        // linux /Volumes/Source/workspace/testNew/testProject/11111111111111.jar
        String jarFilePath = "";
        // Falls back to "\" for paths that use Windows separators.
        int index = jarInfo[0].indexOf("/");
        if (index == -1) {
            index = jarInfo[0].indexOf("\\");
        }
        jarFilePath = jarInfo[0].substring(index);
        //BOOT-INF/classes/com/test/bean
        String packagePath = "";
        if (jarInfo.length != 1)
            packagePath = jarInfo[1].substring(1);
        try (JarFile jarFile = new JarFile(jarFilePath)) {
            Enumeration<JarEntry> entrys = jarFile.entries();
            while (entrys.hasMoreElements()) {
                JarEntry jarEntry = entrys.nextElement();
                String entryName = jarEntry.getName();

                if (entryName.endsWith(".class")) {
                    index = 0;
                    // packname is searched in the raw entry name, which uses "/". A dotted package
                    // name therefore matches no entry.
                    if ((index = entryName.indexOf(packname)) >= 0) {
                        entryName = entryName.substring(index);
                        entryName = entryName.replace("/", ".").substring(0, entryName.lastIndexOf("."));
                        int i = entryName.indexOf("classes.");
                        if (i > -1) {
                            entryName = entryName.substring(i + 8);
                        }
                        try {
                            Class<?> cl = classLoader.loadClass(entryName);
                            // Keys in the map remove duplicate classes. The returned list follows
                            // HashMap order, not jar order.
                            if (hashMap.get(cl) == null) {
                                hashMap.put(cl, true);
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>(hashMap.keySet());
    }
}
