package com.ixlatix.app;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import lifecycle.AppLifecycle;

/**
 * The app lifecycle that GlobalConfiguration adds: it hands the application to the util library
 * as soon as the application is created.
 */
public class AppInitializer implements AppLifecycle {
    @Override
    public void attachBaseContext(@NonNull Context base) {
    }

    @Override
    public void onCreate(@NonNull Application application) {
        Utils.init(application);
    }

    @Override
    public void onTerminate(@NonNull Application application) {
    }
}
