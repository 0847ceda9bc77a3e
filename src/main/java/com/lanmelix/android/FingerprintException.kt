package com.lanmelix.android

/**
 * Thrown by [FingerprintSource.fetch] when the request ends with an [Error].
 */
class FingerprintException(val error: Error) : Exception(error.description) {
    val eventId: String
        get() = error.eventId
}
