/*
 * Tags each passkey progress state, from creating and verifying to success or add failure, with a
 * fixed string key.
 */
package com.ixlatix.app.passkeys

sealed class PasskeyStatus(val key: String) {
    data object Creating : PasskeyStatus("ob_passkeys_creating")

    data object Verifying : PasskeyStatus("ob_passkeys_verifying")

    data object CreateSuccess : PasskeyStatus("ob_passkeys_create_success")

    data object AddFailure : PasskeyStatus("ob_passkeys_add_failure")
}
