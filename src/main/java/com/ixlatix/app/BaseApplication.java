/*
 * Setup runs in a fixed order across the application callbacks. attachBaseContext fills the
 * lifecycle list. onCreate then builds the component, injects this object and registers activity
 * callbacks. Only after that does it call each lifecycle's onCreate, so those lifecycles can
 * already reach the component. The activity lookups all go through getAppComponent, so each of
 * them throws if called before onCreate has built the component.
 */
package com.ixlatix.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import app.context.HasAppComponent;
import app.di5.AppComponent;
import app.di5.AppComponents;

import com.ixlatix.app.config.GlobalConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import base.Injectable;
import configmodule.ConfigModule;
import hooks.LifecycleHooks;
import integration.ActivityLifecycle;
import dagger.internal.Preconditions;
import lifecycle.AppLifecycle;
import module.AppModule;
import providers.GlobalConfig;

/**
 * The app's base: builds the AppComponent from GlobalConfiguration, runs the app lifecycles it
 * adds, registers its activity callbacks, and finds the live activities through the router.
 */
public class BaseApplication extends Application implements HasAppComponent, Injectable {
    private final ConfigModule config = new GlobalConfiguration();
    /**
     * Filled once in attachBaseContext. The same list, in the same order, is walked again in
     * onCreate and onTerminate.
     */
    private final List<AppLifecycle> appLifecycles = new ArrayList<>();
    private AppComponent appComponent;
    private long launchTime;
    private long unlockTime;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This has to run here rather than in onCreate, because the lifecycles receive the base
        // context now and onCreate depends on the list already being full.
        config.addAppLifecycles(base, appLifecycles);
        for (AppLifecycle lifecycle : appLifecycles) lifecycle.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, so getLaunchTime stays 0 only until onCreate starts.
        launchTime = System.currentTimeMillis();
        GlobalConfig.Builder builder = GlobalConfig.builder();
        config.applyGlobalConfig(this, builder);
        appComponent = AppComponents.builder()
                .appModule(new AppModule(this))
                .globalConfigModule(builder.build())
                .build();
        // Stores the config as a one-element list under the ConfigModule class name. Code that
        // reads the component's extras can find it by that key.
        appComponent.extras().put(ConfigModule.class.getName(), Collections.singletonList(config));
        // Injection has to follow build(), since it uses the component that was just assigned.
        appComponent.inject(this);
        List<ActivityLifecycleCallbacks> callbacks = new ArrayList<>();
        config.addActivityLifecycles(this, callbacks);
        for (ActivityLifecycleCallbacks callback : callbacks) registerActivityLifecycleCallbacks(callback);
        // Runs last, after the component exists and the activity callbacks are registered.
        for (AppLifecycle lifecycle : appLifecycles) lifecycle.onCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (AppLifecycle lifecycle : appLifecycles) lifecycle.onTerminate(this);
    }

    @Override
    public void setActivityLifecycle(ActivityLifecycle activityLifecycle) {
        // Each call registers one more callback with the platform. Calling it twice with the same
        // object registers it twice.
        registerActivityLifecycleCallbacks(activityLifecycle);
    }

    @Override
    public void setLifecycleHooks(LifecycleHooks lifecycleHooks) {
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        // Throws NullPointerException with this message if reached before onCreate, for example
        // from a lifecycle's attachBaseContext.
        Preconditions.checkNotNull(appComponent, "AppComponent is built in onCreate");
        return appComponent;
    }

    /** When this process's application was created, in milliseconds; 0 before. */
    public long getLaunchTime() {
        return launchTime;
    }

    /** When the app was last unlocked by gesture or fingerprint; 0 to lock it. */
    public void setUnlockTime(long unlockTime) {
        this.unlockTime = unlockTime;
    }

    public Activity getCurrentActivity() {
        return getAppComponent().activityRouter().getTopActivity();
    }

    public Activity findActivity(Class<?> activityClass) {
        return getAppComponent().activityRouter().findActivity(activityClass);
    }

    public Activity getActivity(Class<?> activityClass) {
        // Identical to findActivity.
        return findActivity(activityClass);
    }

    public Activity getActivityByName(String className) {
        try {
            // Takes a fully qualified class name. An unknown name returns null instead of
            // throwing, and a known class with no live activity returns whatever the router
            // returns.
            return findActivity(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
