/*
 * Stand-in for the fingerprint SDK's request pipeline, which is outside vendor code that can't be
 * had: it holds the components AppContextLambda builds; signal collection and the SDK's server
 * are not part of this build, so every request ends in the SDK's MissingModule failure.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.lanmelix.android.Error
import com.lanmelix.android.FingerprintResponse
import com.lanmelix.android.MissingModule

class ClientComponents internal constructor(
    val apiClient: Any,
    val appComponentSet: AppComponents.AppComponentSet,
    internal val uploadClient: UploadClient,
    val looperStopper: DebugLogger,
    val telephonyBackdoor: Any?,
) {
    fun getResponse(requestId: Long?, count: Int?, params: Map<String, Any>, text: String?): TypedOutcome<FingerprintResponse, Error> =
        FailureOutcome(MissingModule("Unknown", "The fingerprint SDK's signal collection is not part of this build."))
}
