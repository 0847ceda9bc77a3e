package com.ixlatix.mvvm.net.response

/** The token a passkey verification returns. */
open class PasskeyAuthToken {
    var token: String? = null
}
