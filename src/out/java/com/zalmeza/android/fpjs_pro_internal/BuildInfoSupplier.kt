/*
 * Builds a fresh BuildInfo from Build.VERSION on each call; invoking the object as a function
 * simply delegates to createInfo.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build

/**
 * Supplies Android build version metadata
 */
internal object BuildInfoSupplier : () -> BuildInfo {

    override fun invoke(): BuildInfo {
        return createInfo()
    }

    fun createInfo(): BuildInfo {
        val release = Build.VERSION.RELEASE
        val level = Build.VERSION.SDK_INT
        // The full SDK value is read only on level 36 or higher, and is null on older releases.
        val full = if (level >= 36) Build.VERSION.SDK_INT_FULL else null

        return BuildInfo(
            versionRelease = release,
            versionSDKInt = level,
            sdkIntFull = full
        )
    }
}
