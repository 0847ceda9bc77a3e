package com.ixlatix.mvvm.net.response

import androidx.annotation.Keep

/** A new passkey (the WebAuthn registration JSON the credential manager returns). */
@Keep
data class PasskeyCreatedItem(
    val id: String = "",
    val rawId: String? = null,
    val type: String? = null,
    val response: Response = Response(),
) {
    @Keep
    data class Response(
        val attestationObject: String = "",
        val clientDataJSON: String = "",
        val transports: List<String>? = null,
    )
}
