/*
 * Installs two layers that keep certain exceptions from crashing the app. The first wraps the
 * existing default uncaught-exception handler so that TimeoutExceptions from the
 * FinalizerWatchdogDaemon thread are dropped and everything else is forwarded. The second applies
 * only on API 24 to 28: it puts a dynamic proxy inside the framework's IActivityManager singleton,
 * and that proxy swallows exceptions from four named calls. install is the entry point for both;
 * calling it twice wraps the handler again and proxies the instance that is already proxied.
 */
package com.ixlatix.app.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeoutException;

public class ExceptionHandlerUtils {

    public static void install() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Without a prior default handler nothing is wrapped, because handleUncaught needs a
        // delegate; the activity-manager proxy is still attempted.
        if (handler != null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handleUncaught(handler, thread, throwable));
        }
        hookActivityManager();
    }

    /**
     * 用代理替换 IActivityManager 单例，吞掉部分方法抛出的异常
     */
    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    private static void hookActivityManager() {
        final int apiLevel = Build.VERSION.SDK_INT;
        // Other API levels return without changes.
        if (apiLevel < 24 || apiLevel > 28) {
            return;
        }
        Field singletonField = null;
        try {
            // Below API 26 the singleton is ActivityManagerNative.gDefault; from 26 it is
            // ActivityManager.IActivityManagerSingleton.
            if (apiLevel < 26) {
                Class<?> IActivityManagerNative = Class.forName("android.app.ActivityManagerNative");
                singletonField = IActivityManagerNative.getDeclaredField("gDefault");
            } else {
                singletonField = ActivityManager.class.getDeclaredField("IActivityManagerSingleton");
            }
            singletonField.setAccessible(true);
            // Both fields are static, so get is called with a null receiver.
            Object singleton = singletonField.get(null);
            if (singleton == null) {
                return;
            }
            Class<?> SingletonClass = Class.forName("android.util.Singleton");
            Field mInstanceField = SingletonClass.getDeclaredField("mInstance");
            mInstanceField.setAccessible(true);
            Object rawIAmInstance = mInstanceField.get(singleton);
            // A null mInstance means no instance has been created yet, and the method returns
            // without installing the proxy.
            if (rawIAmInstance == null) {
                return;
            }

            ActivityManagerProxyHandler handler = new ActivityManagerProxyHandler(rawIAmInstance);
            Class<?> IActivityManagerInterface = Class.forName("android.app.IActivityManager");
            Object fakeActivityManagerProxy = Proxy.newProxyInstance(
                    IActivityManagerInterface.getClassLoader(),
                    new Class[]{IActivityManagerInterface},
                    handler
            );
            // After this, code that reads the instance through this singleton gets the proxy,
            // which forwards each call to the original object.
            mInstanceField.set(singleton, fakeActivityManagerProxy);
        } catch (Exception e) {
            // Any reflection failure is only printed, and the unmodified activity manager stays in
            // place.
            e.printStackTrace();
        }
    }

    private static class ActivityManagerProxyHandler implements InvocationHandler {
        private final Object target;

        public ActivityManagerProxyHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // isTopOfTask falls back to false rather than null because its return type is a
            // primitive boolean, and a proxy returning null for a primitive type throws
            // NullPointerException.
            if ("isTopOfTask".equals(method.getName())) {
                try {
                    return method.invoke(target, args);
                } catch (Exception e) {
                    return false;
                }
            }
            // This call and the next two discard any exception and return null.
            if ("reportSizeConfigurations".equals(method.getName())) {
                try {
                    return method.invoke(target, args);
                } catch (Exception ignore) {
                    return null;
                }
            }
            if ("activitySlept".equals(method.getName())) {
                try {
                    return method.invoke(target, args);
                } catch (Exception ignore) {
                    return null;
                }
            }
            if ("activityPaused".equals(method.getName())) {
                try {
                    return method.invoke(target, args);
                } catch (Exception ignore) {
                    return null;
                }
            }
            // All other methods unwrap InvocationTargetException so that callers see the original
            // exception.
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
    }

    /**
     * 忽略 FinalizerWatchdogDaemon 线程的超时异常，其余交给原处理器
     */
    private static void handleUncaught(Thread.UncaughtExceptionHandler handler, Thread thread, Throwable throwable) {
        // The exception is dropped only when both the thread name and the exception type match;
        // any other combination reaches the previous handler.
        if (thread.getName().equals("FinalizerWatchdogDaemon") && throwable instanceof TimeoutException) {
            return;
        }
        handler.uncaughtException(thread, throwable);
    }
}
