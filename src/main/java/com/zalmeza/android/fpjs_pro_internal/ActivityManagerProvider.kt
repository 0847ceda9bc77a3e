/*
 * Fetches the activity service from the held context; the nullable cast passes a null lookup
 * through but throws if another type comes back.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context

internal class ActivityManagerProvider(private val context: Context) : () -> ActivityManager? {

    override fun invoke(): ActivityManager? {
        return getActivityManager()
    }

    fun getActivityManager(): ActivityManager? {
        return context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    }
}
