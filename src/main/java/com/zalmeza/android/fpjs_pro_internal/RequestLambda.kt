/*
 * Runs one fingerprint request when invoked and reports the result through one of two callbacks.
 * It first gets a provider from the requester, then asks it for a response built from the request
 * id, count, params and text.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.lanmelix.android.Error
import com.lanmelix.android.FingerprintResponse

internal class RequestLambda(
    private val requester: FingerprintRequester,
    private val requestId: Long?,
    private val count: Int?,
    private val params: Map<String, Any>,
    private val text: String?,
    private val onSuccess: (FingerprintResponse) -> Unit,
    private val onFailure: (Error) -> Unit,
) : Function0<Unit> {

    override fun invoke(): Unit = execute()
    private fun execute() {
        // A provider failure is converted through InternalErrorFactory, while a getResponse
        // failure is passed on unchanged.
        when (val result = requester.providerResult()) {
            is SuccessOutcome -> when (val response = result.value.getResponse(requestId, count, params, text)) {
                is SuccessOutcome -> onSuccess(response.value)
                is FailureOutcome -> onFailure(response.error)
            }
            is FailureOutcome -> onFailure(InternalErrorFactory.internalError(result.error))
        }
    }
}
