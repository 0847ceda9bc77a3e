/*
 * Reflection helpers for type checks and for building an object without knowing its constructor
 * arguments. newInstance fills each parameter of the chosen constructor with defaultValue, which
 * gives false for boolean, Integer 0 for other primitives and null for reference types.
 */
package app.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;

public class ReflectUtils {

    public static Object defaultValue(Class clazz) {
        if (clazz.isPrimitive()) {
            if (clazz == boolean.class) {
                return Boolean.valueOf(false);
            } else {
                return Integer.valueOf(0);
            }
        } else {
            return null;
        }
    }


    public static boolean isArrayType(Class field) {
        return field.isArray();
    }

    public static boolean isCollectionType(Class field) {
        return Collection.class.isAssignableFrom(field);
    }


    // 使用第一个声明的构造器创建实例，参数以默认值填充
    public static <T> T newInstance(Class<T> clazz) throws IllegalAccessException, InvocationTargetException, InstantiationException {
        T object = null;
        // Only the first declared constructor is tried, and the order of getDeclaredConstructors
        // is unspecified. A class with no declared constructor, such as an interface, yields null,
        // and private constructors are opened with setAccessible.
        Constructor<?>[] theConstructors = clazz.getDeclaredConstructors();
        if (theConstructors.length > 0) {
            Constructor<?> constructor = theConstructors[0];
            Class<?>[] parameterTypes = constructor.getParameterTypes();
            if (parameterTypes.length == 0) {
                constructor.setAccessible(true);
                object = (T) constructor.newInstance(null);
            } else {
                Object[] parameters = new Object[parameterTypes.length];
                for (int i = 0; i < parameterTypes.length; i++) {
                    parameters[i] = defaultValue(parameterTypes[i]);
                }
                constructor.setAccessible(true);
                object = (T) constructor.newInstance(parameters);
            }
        }
        return object;
    }

}
