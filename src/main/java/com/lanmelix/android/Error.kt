package com.lanmelix.android

/**
 * Base of the errors that a fingerprint request ends with: the request's event id, a description
 * and what the SDK learned about the failed call.
 */
open class Error(val eventId: String = "Unknown", var description: String? = null) {
    var hasSdkDiagnostics: Boolean = false
    var httpCode: Int? = null
    var statusCode: Int? = null
    var responseBody: String? = null
    var exception: Throwable? = null
}
