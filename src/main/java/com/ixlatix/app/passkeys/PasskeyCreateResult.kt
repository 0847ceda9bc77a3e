/*
 * Models a passkey creation outcome as success carrying the created data, failure or cancel, each
 * tagged with a numeric status.
 */
package com.ixlatix.app.passkeys

import com.ixlatix.mvvm.net.response.PasskeyCreateData

sealed class PasskeyCreateResult(val status: Int) {
    data class Success(val passkey: PasskeyCreateData) : PasskeyCreateResult(0)

    data object Failure : PasskeyCreateResult(1)

    data object Cancel : PasskeyCreateResult(2)

    companion object
}
