/*
 * Finds which concrete class a subclass supplies for a named type parameter of a generic
 * superclass. findDirectChild locates the class that directly extends the template.
 * resolveTypeArgument reads that class's generic superclass and recurses when the argument is
 * itself a type variable of an intermediate generic class.
 */
package com.ixlatix.utilslib;

import androidx.annotation.VisibleForTesting;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * 描述：类型信息工具<br>
 **/
public final class TypeUtils {

    @VisibleForTesting
    static Class findDirectChild(Class realClass, Class templateClass) {
        if (realClass == null || templateClass == null) {
            return null;
        }

        if (realClass == templateClass) {
            return null;
        }

        if (realClass == Object.class) {
            return null;
        }

        for (; realClass != Object.class && realClass != null; realClass = realClass.getSuperclass()) {
            if (realClass.getSuperclass() == templateClass) {
                return realClass;
            }
        }

        return null;
    }

    public static Class resolveTypeArgument(Class realClass, Class templateClass, String typeName) {
        if (realClass == null || templateClass == null || typeName == null) {
            return null;
        }

        try {
            // The parameter's position in the template's declaration chooses which actual type
            // argument to read.
            TypeVariable[] typeVariables = templateClass.getTypeParameters();

            // 获取指定typeName对应泛型参数列表中的索引
            int index = -1;
            for (int i = 0; i < typeVariables.length; i++) {
                TypeVariable variable = typeVariables[i];
                if (variable.getName().equals(typeName)) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                return null;
            }

            Class childClass = findDirectChild(realClass, templateClass);
            if (childClass == null) {
                return null;
            }

            Type superType = childClass.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                return null;
            }

            // 跟templateClass一致，条件最为苛刻
            ParameterizedType parameterizedType = (ParameterizedType) superType;
            Type[] types = parameterizedType.getActualTypeArguments();
            // Returns null unless the direct child supplies exactly as many arguments as the
            // template declares.
            if (types.length != typeVariables.length) {
                return null;
            }

            Type type = types[index];
            // Only a plain class is returned; an argument such as List<String> or an array type
            // gives null.
            if (type instanceof Class) {
                return (Class) type;
            }

            if (!(type instanceof TypeVariable)) {
                return null;
            }

            // 直接子类本身也可能是泛型类
            // 比如PA<T1> extends P<T1>, 则继续在PA上解析T1
            // realClass -> PA
            // ↓
            // templateClass -> P

            TypeVariable variable = (TypeVariable) type;
            // Example: Q extends PA<String> and PA<T1> extends P<T1>. resolveTypeArgument(Q, P,
            // "T") finds T1 on PA and recurses as (Q, PA, "T1"), which returns String. The cast
            // fails for a method-declared variable, and the catch turns that into null.
            return resolveTypeArgument(realClass, (Class) variable.getGenericDeclaration(), variable.getName());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

}
