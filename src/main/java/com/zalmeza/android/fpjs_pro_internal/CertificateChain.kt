package com.zalmeza.android.fpjs_pro_internal

import java.security.cert.Certificate

/**
 * The certificates that the server presented on the connection a payload is sent over; empty when
 * they could not be read.
 */
internal class CertificateChain(certificates: Array<out Certificate>?) {
    val certificates: List<Certificate> = certificates?.toList().orEmpty()
}
