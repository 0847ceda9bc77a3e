/*
 * Reports the OpenGL ES version from the device configuration as a string. getPivot passes
 * readGlVersion to the reflectively found static runner and returns an empty string when the
 * resulting Result is a failure. Otherwise it returns the version text unchanged.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.graphics.Color
import android.view.KeyEvent
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0

internal class GlVersionProvider(
    private val activityManager: ActivityManager?
) : PivotProvider {

    override fun getPivot(): String {
        val block = { readGlVersion() }
        val result: Any? = try {
            // The guarded runner is looked up reflectively and called with its default settings
            val method = ReflectionLookup.lookup[-1559867877] ?: ReflectionLookup.lookupMember(
                KeyEvent.keyCodeFromString("").toChar(),
                ExpandableListView.getPackedPositionGroup(0L) + 52,
                897 - Color.alpha(0),
                -73416351,
                false,
                "setPivotYN16904",
                arrayOf<Class<*>>(
                    Long::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Function0::class.java,
                    Int::class.java,
                    Any::class.java
                )
            )
            (method as Method).invoke(null, 0L, false, false, block, 7, null)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Success is cast to a non-null String.
        return if (isFailure(result)) "" else result as String
    }

    private fun readGlVersion(): String {
        // A null activityManager throws here, inside the block that was handed to the runner,
        // rather than in getPivot itself. The returned value is a version string such as 3.2.
        return activityManager!!.deviceConfigurationInfo
            .glEsVersion
    }
}

// The runner hands back an unboxed kotlin.Result value, so its failure state is checked on the Result class
private fun isFailure(result: Any?): Boolean =
    Result::class.java.getMethod("isFailure-impl", Any::class.java).invoke(null, result) as Boolean
