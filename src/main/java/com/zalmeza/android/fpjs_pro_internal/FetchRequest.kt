package com.zalmeza.android.fpjs_pro_internal

/**
 * One request that an ActionRunner sends: the URL it goes to, its method, its headers and the
 * payload, which may depend on the certificates that the server presented.
 */
internal interface FetchRequest {
    val userAgent: String
    val reflectionHelper: ReflectionHelper
    val headers: Map<String, String>

    fun buildPayload(context: CertificateChain): Map<String, Any?>
}
