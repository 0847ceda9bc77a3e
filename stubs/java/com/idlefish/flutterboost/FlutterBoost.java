/* Stand-in for FlutterBoost (com.idlefish.flutterboost, not served by the registry): a plain host for the app's bridges and routes; no Dart side runs. */
package com.idlefish.flutterboost;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import flutterboost.RouteHandlerContract;
import flutterboost.RouteOptions;
import io.flutter.embedding.engine.FlutterEngine;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Creates the engine, hands it to the app to register its plugins, keeps the current activity,
 * and sends the pages that are opened to the app's route handler.
 */
public final class FlutterBoost {
    public interface Callback {
        void onStart(FlutterEngine engine);
    }

    private static final FlutterBoost INSTANCE = new FlutterBoost();

    private FlutterEngine engine;
    private RouteHandlerContract delegate;
    private Activity currentActivity;
    private final Map<String, List<EventListener>> listeners = new java.util.concurrent.ConcurrentHashMap<>();

    public static FlutterBoost instance() {
        return INSTANCE;
    }

    public void setup(Application application, RouteHandlerContract delegate, Callback callback, FlutterBoostSetupOptions options) {
        this.delegate = delegate;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        engine = new FlutterEngine(application);
        if (callback != null) {
            callback.onStart(engine);
        }
    }

    public FlutterEngine getEngine() {
        return engine;
    }

    public Activity currentActivity() {
        return currentActivity;
    }

    /** Opens a Flutter page through the app's route handler. */
    public void open(RouteOptions options) {
        delegate.pushRoute(options);
    }

    /**
     * Events for Dart. No Dart page is on the stack, so popUtilPage (pop back to a route) is
     * answered on the main thread with "hasRoute": false, as Dart answers when the route is absent;
     * other events go nowhere.
     */
    public void sendEventToFlutter(String key, Map<String, Object> args) {
        if ("popUtilPage".equals(key)) {
            Map<String, Object> reply = new HashMap<>();
            reply.put("hasRoute", false);
            new Handler(Looper.getMainLooper()).post(() -> {
                for (EventListener listener : listeners.getOrDefault("hasRoute", new ArrayList<>())) {
                    listener.onEvent("hasRoute", reply);
                }
            });
        }
    }

    public ListenerRemover addEventListener(String key, EventListener listener) {
        List<EventListener> list = listeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>());
        list.add(listener);
        return () -> list.remove(listener);
    }

    public void changeAppLifecycle(boolean foreground) {
    }
}
