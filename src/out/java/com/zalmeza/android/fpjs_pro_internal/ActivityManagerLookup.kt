/*
 * Looks up the "activity" system service through the mapper's contextOf() and returns it as an
 * ActivityManager, or null when the service is missing or of any other type.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class ActivityManagerLookup(private val context: PropertyMapper) : (SafeWithTimeoutProContext) -> ActivityManager? {
    override fun invoke(context: SafeWithTimeoutProContext): ActivityManager? {
        return getActivityManager(context)
    }

    fun getActivityManager(context: SafeWithTimeoutProContext): ActivityManager? {
        // The parameter named context shadows the property, so this.context is needed to reach the
        // PropertyMapper.
        val source = this.context
        val systemService = source.contextOf().getSystemService("activity")
        // A null service also fails the is-check, so an absent service and a mismatched one both
        // give null.
        val activityManager: ActivityManager? =
            if (systemService is ActivityManager) {
                systemService
            } else {
                null
            }
        return activityManager
    }
}
