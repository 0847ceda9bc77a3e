/*
 * Loads generated view-binding classes by reflection, calling their static inflate methods and
 * returning the binding as a plain Object for the caller to cast. A static block inflates a fixed
 * test binding once, when the class is first loaded, so an application context must be available
 * through AppContext by then.
 */
package com.ixlatix.app.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.context.AppContext;
import com.ixlatix.client.databinding.ViewBindingBuildCheckTestBinding;

import java.lang.reflect.Method;

public final class BindingInflater {
    static {
        //类加载时先调用一次测试用 binding 的 inflate
        ViewBindingBuildCheckTestBinding.inflate(LayoutInflater.from(AppContext.getContext()));
        // An exception from either inflate call fails class initialization, and it shows up as
        // ExceptionInInitializerError at the first use of this class.
        ViewBindingBuildCheckTestBinding.inflate(LayoutInflater.from(AppContext.getContext()), null, false);

    }

    /**
     * 使用反射加载对应的binding对象
     *
     * @param vclazz 对应的binding类的class对象
     * @param in     LayoutInflater对象
     * @return 返回binding对象
     */
    @Deprecated
    public static Object inflateWithInflater(Class vclazz, LayoutInflater in) {
        try {
            // Only an inflate(LayoutInflater) declared directly on vclazz is found, not an
            // inherited one; a missing method raises NoSuchMethodException, which the catch below
            // wraps.
            Method inflate = vclazz.getDeclaredMethod("inflate", LayoutInflater.class);
            inflate.setAccessible(true);
            // A null receiver works because inflate is static.
            return inflate.invoke(null, in);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // Every failure is printed and then rethrown unchecked, so callers never receive null.
            // This includes exceptions thrown inside inflate itself, which arrive wrapped in
            // InvocationTargetException.
            throw new RuntimeException(throwable);
        }
    }

    /**
     * 使用反射加载对应的binding对象
     *
     * @param vclazz 对应的binding类的class对象
     * @param in     LayoutInflater对象
     * @param group  父布局
     * @return 返回binding对象
     */
    @Deprecated
    public static Object inflateWithGroup(Class vclazz, LayoutInflater in, ViewGroup group, boolean bool) {
        try {
            // Parameter types must match exactly, including the primitive boolean, or the lookup
            // fails.
            Method inflate = vclazz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            inflate.setAccessible(true);
            return inflate.invoke(null, in, group, bool);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            throw new RuntimeException(throwable);
        }
    }
}
