package com.ixlatix.mvvm.net.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** A passkey assertion (the WebAuthn authentication JSON the credential manager returns). */
@Keep
@Parcelize
data class ValidateChallenge(
    val id: String = "",
    val rawId: String? = null,
    val type: String? = null,
    val response: AssertionResponse = AssertionResponse(),
) : Parcelable {

    @Keep
    @Parcelize
    data class AssertionResponse(
        val authenticatorData: String = "",
        val clientDataJSON: String = "",
        val signature: String = "",
        val userHandle: String? = null,
    ) : Parcelable

    /** The fields a request that the passkey confirms carries, as the login request names them. */
    fun generateParams(): Map<String, Any> = mapOf(
        "credentialId" to id,
        "authenticatorData" to response.authenticatorData,
        "clientData" to response.clientDataJSON,
        "signature" to response.signature,
    )
}
