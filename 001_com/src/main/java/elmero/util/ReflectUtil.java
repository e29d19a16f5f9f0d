package elmero.util;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection helpers for hidden platform APIs and for beans. None of them throws: a missing
 * class, member or a failing call gives null (or false).
 */
public class ReflectUtil {

    private static final String TAG = "ReflectUtil";

    /**
     * Looks in the class and its superclasses, private members included, then among the public
     * members (which covers interfaces). Null types mean no parameters.
     */
    private static Method findMethod(Class<?> clazz, String name, Class<?>[] types) {
        Class<?>[] params = types == null ? new Class<?>[0] : types;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, params);
                m.setAccessible(true);
                return m;
            } catch (Throwable e) {
                // try the superclass
            }
        }
        try {
            return clazz.getMethod(name, params);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field findField(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (Throwable e) {
                // try the superclass
            }
        }
        return null;
    }

    private static Class<?> classForName(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean hasMethod(Object obj, String name, Class<?>[] types) {
        return obj != null && findMethod(obj.getClass(), name, types) != null;
    }

    public static boolean classHasMethod(String className, String name, Class<?>[] types) {
        Class<?> clazz = classForName(className);
        return clazz != null && findMethod(clazz, name, types) != null;
    }

    public static Object invokeMethod(Object obj, String name, Class<?>[] types, Object[] args) {
        if (obj == null) {
            return null;
        }
        return invoke(findMethod(obj.getClass(), name, types), obj, args);
    }

    public static Object invokeStaticMethod(Class<?> clazz, String name, Class<?>[] types, Object[] args) {
        if (clazz == null) {
            return null;
        }
        return invoke(findMethod(clazz, name, types), null, args);
    }

    public static Object invokeStaticMethod(String className, String name, Class<?>[] types, Object[] args) {
        return invokeStaticMethod(classForName(className), name, types, args);
    }

    private static Object invoke(Method method, Object target, Object[] args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(target, args == null ? new Object[0] : args);
        } catch (Throwable e) {
            LogUtil2.warn(TAG, "invoke " + method.getName() + " fail, reason=" + e);
            return null;
        }
    }

    public static Object getStaticField(Class<?> clazz, String name) {
        Field f = clazz == null ? null : findField(clazz, name);
        try {
            return f == null ? null : f.get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object getStaticField(String className, String name) {
        return getStaticField(classForName(className), name);
    }

    public static Object readField(Object obj, String name) {
        Field f = obj == null ? null : findField(obj.getClass(), name);
        try {
            return f == null ? null : f.get(obj);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Reads a field declared by the named class (which may be a superclass of obj's class).
     */
    public static Object readDeclaredField(Object obj, String className, String name) {
        Class<?> clazz = classForName(className);
        Field f = (obj == null || clazz == null) ? null : findField(clazz, name);
        try {
            return f == null ? null : f.get(obj);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean writeField(Object obj, String name, Object value) {
        Field f = obj == null ? null : findField(obj.getClass(), name);
        try {
            if (f != null) {
                f.set(obj, value);
                return true;
            }
        } catch (Throwable e) {
            LogUtil2.warn(TAG, "writeField " + name + " fail, reason=" + e);
        }
        return false;
    }

    /**
     * Uses the no-argument constructor, even a private one.
     */
    public static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Throwable e) {
            LogUtil2.warn(TAG, "newInstance " + clazz + " fail, reason=" + e);
            return null;
        }
    }

    public static Object newInstance(String className, Class<?>[] types, Object[] args) {
        Class<?> clazz = classForName(className);
        if (clazz == null) {
            return null;
        }
        try {
            Constructor<?> c = clazz.getDeclaredConstructor(types == null ? new Class<?>[0] : types);
            c.setAccessible(true);
            return c.newInstance(args == null ? new Object[0] : args);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object newArray(Class<?> componentType, int length) {
        return Array.newInstance(componentType, length);
    }
}
