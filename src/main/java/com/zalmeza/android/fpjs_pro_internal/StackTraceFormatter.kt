/*
 * Renders a throwable's stack frames one per line, and returns an empty string when reading the
 * trace throws.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StackTraceFormatter {
    fun formatStackTrace(e: Throwable): String {
        return e.runCatching { stackTrace }
            .getOrDefault(emptyArray())
            .filterNotNull()
            .joinToString(separator = "\n", transform = StackTraceLineMapper)
    }
}
