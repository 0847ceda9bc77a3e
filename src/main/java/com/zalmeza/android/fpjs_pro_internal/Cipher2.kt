package com.zalmeza.android.fpjs_pro_internal

/**
 * Opens an enveloped payload.
 */
internal interface Cipher2 {
    fun decrypt(payload: ByteArray): Outcome2<ByteArray, Throwable>
}
