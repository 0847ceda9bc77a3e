package com.ixlatix.utilslib;

import android.annotation.SuppressLint;
import android.util.LruCache;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * Sets object fields by name through reflection. The field may be declared in the object's class
 * or in any superclass other than Object, and access checks are switched off.
 */
public class ReflectUtils {

    @SuppressLint("NewApi")
    private static final LruCache<String, Class<?>> fieldCache = new LruCache<>(64);

    private static final Set<String> fieldNameSet = new HashSet<>();

    /**
     * Searches from the given class upward, so a field in a subclass hides one with the same name
     * in a superclass. Returns null if no class declares it.
     */
    static Field findField(Class<?> clazz, String name) {
        while (clazz != null && clazz != Object.class) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    /**
     * A null object throws from getClass. A missing field is ignored silently. A value of the
     * wrong type makes Field.set throw IllegalArgumentException, which is not caught here.
     */
    public static <T> void setField(Object object, String fieldName, T val) {
        Field field = findField(object.getClass(), fieldName);
        if (field != null) {
            try {
                field.set(object, val);
            } catch (IllegalAccessException e) {
                //noop
            }
        }
    }

}
