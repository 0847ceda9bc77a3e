package com.ixlatix.app.utils;

import com.ixlatix.app.MyApplication;

/**
 * Returns true if the application's started count is above zero.
 */
public class ApplicationStateUtils {
    /**
     * Throws NullPointerException on a null argument; any positive started count gives true.
     */
    public static boolean hasActivities(MyApplication activityConter) {
        return activityConter.getStartedCount() > 0;
    }
}
