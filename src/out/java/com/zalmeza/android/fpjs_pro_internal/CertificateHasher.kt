/*
 * Serializes a certificate chain into one Base64 string tagged from SingletonHolder49,
 * concatenating each certificate's encoded bytes after its encoded length, in chain order. A
 * disabled client config returns a Network2 error before the chain is read, and anything thrown
 * while building the string becomes a Generic error.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.util.Base64
import java.nio.ByteBuffer

object CertificateHasher {
    private val tag = SingletonRegistry.SingletonHolder49.value()

    fun hashCertificates(
        certificateChain: CertificateChain,
        clientConfig: ClientConfig,
    ): SignalResult<String> {
        if (!clientConfig.isEnabled()) {
            return SignalResult.Err(tag, errorKind = ErrorKinds.ErrorKind.Network2)
        }
        val hashResult = runCatching {
            val certsBuffer = certificateChain.certificates.map { it.encoded }
            // Each encoded certificate is preceded by its encoded length
            val numberToHash = certsBuffer.map {
                listOf(it.size.encode(), it)
            }.flatten()
            // The buffer is sized to the exact byte total, so array() holds only written bytes;
            // for example, parts of 4 and 300 bytes give 304.
            val outputBufferSize = numberToHash.fold(0) { acc, it -> acc + it.size }
            val outputBuffer = ByteBuffer.allocate(outputBufferSize)
            for (b in numberToHash) {
                outputBuffer.put(b)
            }
            // NO_WRAP keeps the encoded result on a single line.
            Base64.encodeToString(outputBuffer.array(), Base64.NO_WRAP)
        }
        return when (val unwrapped = unwrap(hashResult)) {
            is SuccessOutcome -> SignalResult.Ok(tag, unwrapped.value)
            is FailureOutcome -> SignalResult.Err(tag, errorKind = ErrorKinds.ErrorKind.Generic)
        }
    }
}
