/*
 * Wraps any Throwable in an UnknownError whose description joins a fixed support message, the
 * throwable's string form and its stack trace from StackTraceFormatter, each ending in a newline.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.lanmelix.android.Error
import com.lanmelix.android.UnknownError

internal object InternalErrorFactory {
    fun internalError(throwable: Throwable): Error {
        val stackTraceString = StackTraceFormatter.formatStackTrace(throwable)
        val error: Error = UnknownError(
            errorDescription = "Internal unexpected error occurred. Please contact support.\n" +
                    "$throwable\n" +
                    "$stackTraceString\n"
        )
        // Keeps the original throwable on the error, so callers can inspect the exception itself
        // and not only the text.
        error.exception = throwable
        return error
    }
}
