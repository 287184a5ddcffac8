/*
 * Finds a public method of the target's class by name and arguments, inherited ones included, and
 * calls it by reflection. With no arguments, getMethod looks up the exact zero-parameter method.
 * Otherwise getMethods is scanned, and the first method whose parameter count matches and whose
 * parameters all fit is called. Among overloads, the order that getMethods returns therefore
 * decides which one runs.
 */
package util.reflect.invoke;

import java.lang.reflect.Method;

/**
 * Calls a public method of target by name. The method is picked by its parameter count and by the
 * runtime classes of the arguments (a boxed argument also fits the primitive type, null fits any
 * parameter). Exceptions thrown by the method arrive wrapped in InvocationTargetException.
 */
public class MethodInvoker {

    public static Object invoke(Object target, String name, Object... args) throws Exception {
        // A null varargs array is treated the same as no arguments.
        if (args == null || args.length == 0) {
            Method method = target.getClass().getMethod(name);
            method.setAccessible(true);
            return method.invoke(target);
        }
        // getMethods returns only public methods, so a non-public method of that name is never
        // found even though setAccessible is called later.
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(name)) continue;
            Class<?>[] types = m.getParameterTypes();
            if (types.length != args.length) continue;
            boolean fits = true;
            for (int i = 0; i < types.length && fits; i++) {
                // A null argument fits any parameter, a primitive one included; in that case
                // invoke itself throws IllegalArgumentException.
                fits = args[i] == null || fits(types[i], args[i].getClass());
            }
            if (fits) {
                m.setAccessible(true);
                return m.invoke(target, args);
            }
        }
        // Reached when no method of that name has a matching count whose parameters all fit.
        throw new NoSuchMethodException(target.getClass().getName() + " not find Method: " + name);
    }

    private static boolean fits(Class<?> type, Class<?> arg) {
        // Covers an exact class, a subclass or an implemented interface, and also a boxed argument
        // against its own wrapper parameter type.
        if (type.isAssignableFrom(arg)) return true;
        // Only a wrapper matching its own primitive counts: an Integer does not fit a long
        // parameter here, even though invoke would widen it.
        if (!type.isPrimitive()) return false;
        return (type == int.class && arg == Integer.class) || (type == long.class && arg == Long.class)
                || (type == double.class && arg == Double.class) || (type == float.class && arg == Float.class)
                || (type == byte.class && arg == Byte.class) || (type == short.class && arg == Short.class)
                || (type == char.class && arg == Character.class) || (type == boolean.class && arg == Boolean.class);
    }
}
