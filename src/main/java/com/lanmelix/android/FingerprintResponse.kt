package com.lanmelix.android

/**
 * The result of a fingerprint request, as the server returned it.
 */
class FingerprintResponse(
    val eventId: String,
    val visitorId: String,
    val suspectScore: Int?,
    val sealedData: String?,
    val platformMetaData: String,
)
