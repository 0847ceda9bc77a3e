package com.zalmeza.android.fpjs_pro_internal

import com.lanmelix.android.Error
import com.lanmelix.android.FingerprintResponse

/**
 * Sends one identification request and returns the server's response or the error it ended with.
 */
internal interface IdentificationRequester {
    fun performRequest(
        requestParams: FetchRequest,
        timeout: Int?,
        onStart: () -> Unit,
        onComplete: () -> Unit
    ): TypedOutcome<FingerprintResponse, Error>
}
