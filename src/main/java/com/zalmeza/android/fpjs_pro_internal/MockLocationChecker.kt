/*
 * Reports whether a Location comes from a mock provider. It wraps the location in a
 * MockLocationSource block, runs that block through a helper method resolved by reflection, and
 * unwraps the returned TypedOutcome with false as the fallback.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1

internal object MockLocationChecker {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun isMockLocation(location: Location): Boolean {
        val block = MockLocationSource(location)
        val defaultValue = false
        // The block runs through a reflectively resolved helper, leaving its first three arguments at their defaults
        val result = try {
            // A Method already cached under the key is used when present. Otherwise lookupMember
            // resolves it with the listed parameter types, which the invoke call's arguments must
            // match in order: Long, Boolean, Boolean, Function1, Int and Any.
            val method = (ReflectionLookup.lookup[-196775839] ?: ReflectionLookup.lookupMember(
                (36111 - TextUtils.getOffsetAfter("", 0)).toChar(),
                (Process.myPid() shr 22) + 52,
                222 - (ViewConfiguration.getEdgeSlop() shr 16),
                -1394802917,
                false,
                "setPivotYN16904",
                arrayOf<Class<*>>(
                    java.lang.Long.TYPE,
                    java.lang.Boolean.TYPE,
                    java.lang.Boolean.TYPE,
                    Function1::class.java,
                    Integer.TYPE,
                    Any::class.java
                )
            )) as Method
            method.invoke(null, 0L, defaultValue, defaultValue, block, 7, null) as TypedOutcome<Boolean, Throwable>
        } catch (e: Throwable) {
            // Method.invoke wraps anything the target throws in an InvocationTargetException.
            // Rethrowing the cause surfaces the helper's own error, and a throwable with no cause
            // is rethrown itself.
            throw e.cause ?: e
        }

        return ResultUnwrap.unwrapOr(result, defaultValue)
    }
}
