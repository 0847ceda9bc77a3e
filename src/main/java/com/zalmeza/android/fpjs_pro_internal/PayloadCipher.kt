package com.zalmeza.android.fpjs_pro_internal

/**
 * Opens an enveloped payload.
 */
internal interface PayloadCipher {
    fun decrypt(payload: ByteArray): TypedOutcome<ByteArray, Throwable>
}
