/*
 * Stand-in for the fingerprint SDK's session cipher, which is outside vendor code that can't be
 * had (its keys included): it opens and seals nothing, so each call fails.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SessionSource : BytesProcessor, PayloadCipher {
    override fun process(bytes: ByteArray): TypedOutcome<ByteArray, Throwable> = FailureOutcome(unavailable())

    override fun decrypt(payload: ByteArray): TypedOutcome<ByteArray, Throwable> = FailureOutcome(unavailable())

    private fun unavailable() = UnsupportedOperationException("The fingerprint SDK's session cipher is not part of this build.")
}
