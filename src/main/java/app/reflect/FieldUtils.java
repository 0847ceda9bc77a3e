/*
 * Reflection helpers for a database mapping layer that gather the persistable fields of a class
 * and its ancestors, read field values through setAccessible, and read or fill in a primary key.
 * fieldsOf uses isSkippedField to drop static final constants, @SkipField fields and synthetic
 * fields. assignIdIfNeeded writes a row id into a system-assigned key through setNumber, which
 * boxes or narrows the long to the field's integer type.
 */
package app.reflect;

import com.litesuits.orm.db.model.Primarykey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

import annotation.SkipField;

public class FieldUtils {

    public static Object getFieldValue(Field field, Object obj) throws IllegalArgumentException, IllegalAccessException {
        // setAccessible lets private fields be read; for a static field Field.get ignores the obj
        // argument.
        field.setAccessible(true);
        return field.get(obj);
    }


    // 收集本类及所有父类（不含 Object）中未被跳过的字段
    public static List<Field> fieldsOf(Class<?> clazz) {
        LinkedList<Field> fields = new LinkedList<Field>();
        Class<?> fatherClazz = clazz;
        // Subclass fields are appended before superclass fields, and a null class yields an empty
        // list.
        while (fatherClazz != null && fatherClazz != Object.class) {
            Field[] claFields = fatherClazz.getDeclaredFields();
            for (int i = 0; i < claFields.length; i++) {
                Field f = claFields[i];
                if (!FieldUtils.isSkippedField(f)) {
                    fields.addLast(f);
                }
            }
            fatherClazz = fatherClazz.getSuperclass();
        }
        return fields;
    }


    public static Object getPrimaryKeyValue(Primarykey primarykey, Object obj) throws IllegalArgumentException, IllegalAccessException {
        Object value = FieldUtils.getFieldValue(primarykey.field, obj);
        // A self-assigned key is returned as read, even when null. A system-assigned key counts
        // only if it is a positive number, so 0 or null gives null and 5 gives 5. Because the
        // value is cast to Number, a non-numeric system key throws ClassCastException.
        if (primarykey.isAssignedByMyself() ||
                (primarykey.isAssignedBySystem() && (value != null && (((Number) value).longValue() > 0)))) {
            return value;
        }
        return null;
    }


    public static Class<?> componentType(Field f) {
        return f.getType().getComponentType();
    }

    public static Class<?> genericElementType(Field f) {
        Type collType = f.getGenericType();
        // List<String> yields String.class and a non-generic field yields its own class.
        // List<List<String>> or a wildcard argument yields null, and only the first type argument
        // is read.
        if (collType instanceof ParameterizedType) {
            collType = ((ParameterizedType) collType).getActualTypeArguments()[0];
            if (collType instanceof Class) {
                return (Class<?>) collType;
            }
        } else if (collType instanceof Class) {
            return (Class<?>) collType;
        }
        return null;
    }

    public static boolean hasSkipAnnotation(Field f) {
        return f.getAnnotation(SkipField.class) != null;
    }

    public static boolean isSkippedField(Field field) {
        return (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) ||
                hasSkipAnnotation(field) || field.isSynthetic();
    }

    public static boolean isIntegerType(Class<?> type) {
        return type == long.class || type == Long.class ||
                type == int.class || type == Integer.class ||
                type == short.class || type == Short.class ||
                type == byte.class || type == Byte.class;
    }


    // 系统分配的主键尚未赋值时，写入 rowId
    public static boolean assignIdIfNeeded(Object obj, Primarykey pk, Object idv, long rowId) throws IllegalArgumentException, IllegalAccessException {
        if (pk != null && pk.isAssignedBySystem()) {
            // idv is the key's current value; with idv 0 and rowId 42 the field becomes 42 and
            // true is returned.
            if (idv == null || ((Number) idv).longValue() < 1) {
                setNumber(obj, pk.field, rowId);
                return true;
            }
        }
        return false;
    }

    public static void setNumber(Object obj, Field field, long value) throws IllegalAccessException {
        field.setAccessible(true);
        Class<?> type = field.getType();
        // Narrower types are cast without range checks, so rowId 300 stored in a byte field
        // becomes 44.
        if (type == long.class) {
            field.setLong(obj, value);
        } else if (type == int.class) {
            field.setInt(obj, (int) value);
        } else if (type == short.class) {
            field.setShort(obj, (short) value);
        } else if (type == byte.class) {
            field.setByte(obj, (byte) value);
        } else if (type == Long.class) {
            field.set(obj, new Long(value));
        } else if (type == Integer.class) {
            field.set(obj, new Integer((int) value));
        } else if (type == Short.class) {
            field.set(obj, new Short((short) value));
        } else if (type == Byte.class) {
            field.set(obj, new Byte((byte) value));
        } else {
            throw new RuntimeException("field is not a number class");
        }
    }
}
