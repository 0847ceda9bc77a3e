/*
 * Reads the device's android_id through a content provider and returns it as a lowercase hex
 * string. toAndroidId wraps queryAndroidId in a lambda, finds a static runner method by
 * reflection, invokes it with that lambda, and turns a failed Result into an empty string.
 * queryAndroidId catches its own errors and returns null. The companion object keeps shared
 * counters that cache the uptime clock and the free heap size.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.util.TypedValue
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0

/**
 * Used to provide AndroidId
 *
 * @param resolver content resolver that will be used to get the id from
 */
internal class AndroidIdProvider(
    private val resolver: ContentResolver?
) {

    /**
     * Provides android_id
     *
     * Returns null if the id could not be read and an empty string if the lookup failed
     */
    fun toAndroidId(): String? {
        val block = { queryAndroidId() }
        val result: Any? = try {
            // The guarded runner is looked up reflectively and called with its default settings
            val method = ReflectionLookup.lookup[-1559867877] ?: run {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                ReflectionLookup.lookupMember(
                    (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                    52 - Color.blue(0),
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 897,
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
            }
            (method as Method).invoke(null, 0L, false, false, block, 7, null)
        } catch (e: Throwable) {
            // Method.invoke wraps whatever the runner throws in InvocationTargetException, so the
            // cause is rethrown to surface the original error.
            throw e.cause ?: e
        }
        return if (isFailure(result)) "" else result as String?
    }

    private fun queryAndroidId(): String? {
        val cursor: Cursor?
        try {
            cursor = resolver?.query(
                Uri.parse(GservicesUri.getContentUri()),
                null,
                null,
                arrayOf("android_id"),
                null
            )
        } catch (e: Exception) {
            return null
        }
        if (cursor == null) {
            return null
        } else {
            try {
                // The id comes from the second column of the first row, so an empty cursor or one
                // with fewer than two columns yields null.
                val id = if (cursor.moveToFirst() && cursor.columnCount >= 2) {
                    try {
                        // The value is parsed as a decimal long and rewritten in hex, so 255
                        // becomes ff and -1 becomes ffffffffffffffff; a null or non-numeric string
                        // yields null.
                        java.lang.Long.toHexString(java.lang.Long.parseLong(cursor.getString(1)))
                    } catch (e: NumberFormatException) {
                        null
                    }
                } else {
                    null
                }
                cursor.close()
                return id
            } catch (e: Exception) {
                return null
            }
        }
    }

    companion object {
        @JvmField
        var callCount: Int = 0

        @JvmField
        var cachedUptime: Int = 0

        @JvmField
        var memoryCallCount: Int = 0

        @JvmField
        var cachedFreeMemory: Int = 0

        @JvmStatic
        fun sampledUptime(): Int {
            // The count is read before it is incremented, and the clock is read only when the
            // remainder is 0: on the first call while callCount is still 0, then again when the
            // count reaches 6726662. Every other call returns cachedUptime.
            return callCount.rem(6726662).also { it ->
                ++callCount
            }.let { it ->
                if (it != 0) return@let cachedUptime
                val nn = SystemClock.uptimeMillis()
                // Only the low 32 bits of the millisecond count are kept.
                cachedUptime = nn.toInt()
                return@let cachedUptime
            }
        }

        @JvmStatic
        fun sampledFreeMemory(): Int {
            // Uses the same sampling as sampledUptime but with a period of 6424358 calls, and
            // caches the free heap size in bytes truncated to Int.
            return memoryCallCount.rem(6424358).also {
                memoryCallCount = memoryCallCount.plus(1)
            }.let {
                if (it != 0) return@let cachedFreeMemory
                cachedFreeMemory = Runtime.getRuntime().freeMemory().toInt()
                return@let cachedFreeMemory
            }
        }
    }

}

// The runner hands back an unboxed kotlin.Result value, so its failure state is checked on the Result class
private fun isFailure(result: Any?): Boolean =
    Result::class.java.getMethod("isFailure-impl", Any::class.java).invoke(null, result) as Boolean
