/*
 * Uses reflection to find which concrete class a subclass supplies for a named generic parameter
 * of a base class, and to call the static inflate factories that view binding classes generate.
 * Type resolution walks the superclass chain to the base's direct subclass and recurses through
 * intermediate type variables. Every failure path returns null, and inflate failures are also
 * reported to Firebase Crashlytics.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * @noinspection JavadocBlankLines
 */
@Deprecated
public class ViewBindingInflater {

    /**
     * 在类层次结构中，找到“start”的直接子类。 直接子类对应于 superclass 等于 baseClass。
     *
     * @param start 继承层次结构中的类。 它应该等于或低于 baseClass 在类树中
     * @param parent 创建直接子类的基类
     */
    private static Class<?> findDirectSubclass(@NonNull Class<?> start, @NonNull Class<?> parent) {
        if (start == Object.class || parent == Object.class) return null;
        // The null check stops the walk for interfaces, whose getSuperclass is null; reaching
        // Object means parent was not an ancestor.
        while (start != Object.class && start != null) {
            Class<?> superClass = start.getSuperclass();
            if (superClass == parent) return start;
            start = superClass;
        }
        return null;
    }

    /**
     * 解析泛型类型参数的实际具体类型。
     *
     * @param concreteClass 继承层次结构中的类。 它应该等于或低于 baseClass 在类树中
     * @param baseClass 直接后代在继承中的类
     * @param typeParamName 泛型中类型变量的名称
     * @return 泛型类型变量的实际类型
     */
    public static Class<?> resolveTypeArgument(Class<?> concreteClass, Class<?> baseClass, String typeParamName) {
        try {
            TypeVariable<?>[] typeParameters = baseClass.getTypeParameters();
            int typeArgIndex = -1;
            // Finds the parameter's position; for a base declared as Base<A, B>, the name "B"
            // gives index 1.
            for (int i = 0; i < typeParameters.length; i++) {
                TypeVariable<?> tv = typeParameters[i];
                if (tv.getName().equals(typeParamName)) {
                    typeArgIndex = i;
                    break;
                }
            }
            if (typeArgIndex == -1) return null;

            Class<?> directSubclass = findDirectSubclass(concreteClass, baseClass);
            if (directSubclass == null) return null;

            Type genericSuperclass = directSubclass.getGenericSuperclass();
            // A subclass that extends the base as a raw type has a plain Class as its generic
            // superclass and cannot be resolved.
            if (!(genericSuperclass instanceof ParameterizedType)) return null;

            Type[] actualTypeArguments = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
            if (actualTypeArguments.length != typeParameters.length) return null;

            Type argType = actualTypeArguments[typeArgIndex];
            // if argType is exact class
            if (argType instanceof Class<?>) return (Class<?>) argType;
            // else if TypeVariable - resolve recursively
            else if (argType instanceof TypeVariable<?>) {
                TypeVariable<?> typeVar = (TypeVariable<?>) argType;
                return resolveTypeArgument(concreteClass, (Class<?>) typeVar.getGenericDeclaration(), typeVar.getName());
            }

            // is generic array type
            // or wildcard
            // cannot resolve
            return null;
        } catch (Throwable e) {
            // A type variable declared on a method fails the Class cast and ends up here as null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 通过反射调用 ViewBinding 的静态 inflate 方法
     */
    public static Object inflateBinding(Class<?> layout, LayoutInflater layoutInflater) {
        try {
            // The static inflate is invoked with a null receiver; a class without it throws
            // NoSuchMethodException, which is caught below.
            java.lang.reflect.Method inflate = layout.getMethod("inflate", LayoutInflater.class);
            return inflate.invoke(null, layoutInflater);
        } catch (Throwable e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    public static Object inflateBindingWithParent(Class<?> layout, LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        try {
            // Uses the three-argument inflate overload, so the layout is inflated with parent and
            // optionally attached to it.
            java.lang.reflect.Method inflate = layout.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return inflate.invoke(null, inflater, parent, attachToParent);
        } catch (Throwable e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }
}
