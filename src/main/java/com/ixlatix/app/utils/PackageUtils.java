package com.ixlatix.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/** Asks the package manager whether an app, such as a share target, is installed. */
public final class PackageUtils {

    private PackageUtils() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
