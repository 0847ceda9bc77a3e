package com.zalmeza.android.fpjs_pro_internal

/**
 * Holds a status code; codeOrThrow turns codes at or below -1000 into the errors below.
 */
internal interface StateHolder {
    fun code(): Int
}

/**
 * A code at or below -2000, carrying its offset into that range.
 */
internal class CodedError(val code: Int) : Exception()

/**
 * A code from -1999 to -1000, carrying its offset into that range.
 */
internal class CodedException(val code: Int) : Exception()
