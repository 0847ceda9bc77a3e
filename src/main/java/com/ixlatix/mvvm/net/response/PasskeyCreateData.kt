/*
 * Builds the body for registering a passkey, and generateParams maps each of the four fields to a
 * key of the same name.
 */
package com.ixlatix.mvvm.net.response

import com.ixlatix.app.utils.DeviceNameHasher

/** What registering a new passkey sends to the server. */
data class PasskeyCreateData(
    val credentialId: String,
    val attestationObject: String,
    val clientData: String,
    val deviceName: String,
) {
    fun generateParams(): Map<String, Any> = mapOf(
        "credentialId" to credentialId,
        "attestationObject" to attestationObject,
        "clientData" to clientData,
        "deviceName" to deviceName,
    )

    companion object {
        // Fields missing from the created item arrive here as empty strings, its defaults, not
        // null.
        fun from(item: PasskeyCreatedItem) = PasskeyCreateData(
            item.id, item.response.attestationObject, item.response.clientDataJSON, DeviceNameHasher.getDeviceName()
        )
    }
}
