/*
 * An on/off flag and an Int interval, kept by @Keep for JSON mapping.
 */
package com.ixlatix.appconfig.data

import androidx.annotation.Keep

@Keep
data class CheckNotificationPermissionConfig(
    val enable: Boolean,
    val intervalTime: Int,
)
