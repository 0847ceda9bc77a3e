/* Stand-in for AndroidEventBus (org.simple.eventbus, refused by the registry): only the members the app calls. */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Delivers each posted event to the @Subscriber methods of registered objects whose tag equals
 * the post's tag and whose parameter accepts the event, on the thread the method's mode names.
 */
public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final ExecutorService async = Executors.newCachedThreadPool();
    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        unregister(subscriber);
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            if (c.getName().startsWith("android.") || c.getName().startsWith("java.")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.getParameterTypes().length != 1 || overridden(subscriber, c, method)) {
                    continue;
                }
                method.setAccessible(true);
                subscriptions.add(new Subscription(subscriber, method, annotation.tag(), annotation.mode()));
            }
        }
    }

    /** A method that a subclass overrides is registered once, through the subclass's own declaration. */
    private static boolean overridden(Object subscriber, Class<?> declaring, Method method) {
        for (Class<?> c = subscriber.getClass(); c != declaring; c = c.getSuperclass()) {
            try {
                if (c.getDeclaredMethod(method.getName(), method.getParameterTypes()).getAnnotation(Subscriber.class) != null) {
                    return true;
                }
            } catch (NoSuchMethodException ignored) {
                // not overridden in this class
            }
        }
        return false;
    }

    public void unregister(Object subscriber) {
        List<Subscription> gone = new ArrayList<>();
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                gone.add(s);
            }
        }
        subscriptions.removeAll(gone);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        for (Subscription s : subscriptions) {
            if (s.tag.equals(tag) && s.accepts(event)) {
                deliver(s, event);
            }
        }
    }

    private void deliver(Subscription s, Object event) {
        switch (s.mode) {
            case POST:
                s.invoke(event);
                break;
            case ASYNC:
                async.execute(() -> s.invoke(event));
                break;
            default:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    s.invoke(event);
                } else {
                    mainHandler().post(() -> s.invoke(event));
                }
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final ThreadMode mode;
        final Class<?> type;

        Subscription(Object subscriber, Method method, String tag, ThreadMode mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
            this.type = boxed(method.getParameterTypes()[0]);
        }

        boolean accepts(Object event) {
            return event == null ? !method.getParameterTypes()[0].isPrimitive() : type.isInstance(event);
        }

        /**
         * Here a subscriber's RuntimeException is thrown on to the poster, or into the pool or
         * main-thread task that ran it, and other failures are wrapped in IllegalStateException.
         * AndroidEventBus instead catches failed invocations and prints their stack traces.
         */
        void invoke(Object event) {
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException(cause);
            }
        }

        private static Class<?> boxed(Class<?> c) {
            if (!c.isPrimitive()) {
                return c;
            }
            if (c == boolean.class) return Boolean.class;
            if (c == int.class) return Integer.class;
            if (c == long.class) return Long.class;
            if (c == double.class) return Double.class;
            if (c == float.class) return Float.class;
            if (c == short.class) return Short.class;
            if (c == byte.class) return Byte.class;
            return Character.class;
        }
    }
}
