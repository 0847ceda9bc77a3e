package com.ixlatix.utilslib;

import android.os.Build;

/** Which system settings the app may read directly. */
public final class SystemSettingsUtils {

    /** Settings.Secure "ui_night_mode" is readable by apps only before Android 11. */
    public static boolean canReadNightModeSetting() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }
}
