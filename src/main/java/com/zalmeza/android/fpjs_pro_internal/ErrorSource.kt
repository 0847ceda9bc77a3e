/*
 * Removes every entry equal to excludedValue from the string list in a NativeDeviceInfo and
 * returns it as a TypedOutcome whose failures are FilterResult cases. fetchFilteredStrings passes
 * filterStrings as a block to a method found by reflection. It then replaces any failure with
 * Expected or Unexpected by testing the error against a class that is also found by reflection.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.lang.reflect.Method

class ErrorSource(
    private val response: NativeDeviceInfo,
    private val excludedValue: String?
) {

    sealed class FilterResult {
        object Empty : FilterResult()
        object Unexpected : FilterResult()
        object Expected : FilterResult()
        object NoData : FilterResult()
    }

    fun fetchFilteredStrings(): TypedOutcome<List<String>, FilterResult> {
        val block = { context: SafeWithTimeoutProContext -> filterStrings(context) }
        // The runner for the block is resolved at runtime and invoked with its default options
        @Suppress("UNCHECKED_CAST")
        val result = try {
            // The member is built from the arguments below only when this keyed entry is null.
            var method = ReflectionLookup.lookup[-196775839]
            if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                method = ReflectionLookup.lookupMember(
                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 36110).toChar(),
                    52 - (ViewConfiguration.getEdgeSlop() shr 16),
                    222 - TextUtils.indexOf("", "", 0, 0),
                    -1394802917,
                    false,
                    "setPivotYN16904",
                    arrayOf<Class<*>>(
                        Long::class.java,
                        Boolean::class.java,
                        Boolean::class.java,
                        Function1::class.java,
                        Int::class.java,
                        Any::class.java
                    )
                )
            }
            (method as Method).invoke(null, 0L, false, false, block, 7, null) as TypedOutcome<List<String>, FilterResult>
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown to
            // expose the original error; a Throwable with no cause is rethrown as it is.
            throw e.cause ?: e
        }

        val outcome = when (result) {
            is SuccessOutcome -> {
                // Both return values are discarded, and the success result passes through
                // unchanged.
                IntSource.totalMemorySample()
                IntSource.totalMemorySample()
                result
            }
            is FailureOutcome -> {
                val expectedReason = ReflectionLookup.invokeMethod(
                    (TextUtils.indexOf("", '0', 0) + 27044).toChar(),
                    64 - KeyEvent.getDeadChar(0, 0),
                    445 - ExpandableListView.getPackedPositionGroup(0L)
                ) as Class<*>
                // The original failure reason is not kept; it only decides between Expected and
                // Unexpected.
                FailureOutcome(
                    if (expectedReason.isInstance(result.error)) FilterResult.Expected else FilterResult.Unexpected
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return outcome
    }

    /**
     * The context is never used. A null or empty excludedValue fails with Empty before device
     * support is checked. An unsupported device throws rather than returning a failure.
     */
    private fun filterStrings(context: SafeWithTimeoutProContext): TypedOutcome<List<String>, FilterResult> {
        return if (excludedValue.isNullOrEmpty()) {
            FailureOutcome(FilterResult.Empty)
        } else if (!NativeDeviceInfo.isSupported()) {
            throw SignalUnavailableException()
        } else {
            // A null list gives NoData, but a list that filters down to empty is still a success.
            // For example, [a, b, a] with excludedValue a gives [b].
            response.component13()
                ?.filter { it != excludedValue }
                ?.let { SuccessOutcome(it as List<String>) }
                ?: FailureOutcome(FilterResult.NoData)
        }
    }

}
