/*
 * Formats one stack frame in StackTraceElement's standard toString form.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StackTraceLineMapper : (StackTraceElement) -> CharSequence {
    override fun invoke(element: StackTraceElement): CharSequence = element.toString()
}
