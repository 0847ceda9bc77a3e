/*
 * Cleans a list of text values and wraps the result in a SignalResult. toLinesResult sends a
 * successful input through splitLines and then maps that outcome, so a failure from the input or
 * from cleaning ends as the same Generic Err.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.collections.CollectionsKt
import kotlin.text.Regex

object LinesResultMapper {
    private val logTag = W29288.xf_2.g.setPivotYN16904()

    @JvmStatic
    fun toLinesResult(linesOutcome: Outcome2<List<String>, Throwable>): SignalResult<List<String>> =
        when (val processedOutcome = when (linesOutcome) {
            is SuccessOutcome -> splitLines(linesOutcome.value)
            is FailureOutcome -> linesOutcome
        }) {
            is FailureOutcome -> SignalResult.Err(
                logTag,
                status = ErrorKinds.ErrorKind.Generic,
                returnType = null
            )

            is SuccessOutcome -> SignalResult.Ok(logTag, processedOutcome.value)
        }

    @JvmStatic
    private fun splitLines(processCpuInfoLines: List<String>): Outcome2<List<String>, Throwable> {
        return try {
            SuccessOutcome(
                CollectionsKt.X(
                    processCpuInfoLines.map {
                        // Each element gets a regex replacement, is split on line breaks, loses
                        // its blank lines, and is rejoined with a fixed separator. A value whose
                        // lines become "a", "  ", "b" keeps only "a" and "b". The Regex is rebuilt
                        // for every element.
                        it.replace(Regex(W29288.y6_2.g.setPivotYN16904()), W29288.w6_2.g.setPivotYN16904())
                            .lines().filterNot {
                                it.isBlank()
                            }.joinToString(W29288.q7_2.g.setPivotYN16904())
                    }
                )
            )
        } catch (exception: Throwable) {
            // Any Throwable raised by the replacement or joining, such as an invalid pattern,
            // becomes a FailureOutcome instead of escaping.
            FailureOutcome(exception)
        }
    }
}
