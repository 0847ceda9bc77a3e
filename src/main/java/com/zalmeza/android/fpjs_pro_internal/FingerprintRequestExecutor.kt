/*
 * Runs one identification request and turns its outcome into a success or an SDK error.
 * Connectivity is checked first, and the method returns a NetworkUnavailableError without calling
 * the runner when there is none. Otherwise a time window is started, the ActionRunner executes the
 * request, and its data, code and error are wrapped in an IdentificationResponse. That response
 * goes to parseResponse, which builds error messages through the given lambda using the runner's
 * extra value. Last, a failure that is a DescriptionError raised after the window has run out is
 * swapped for a ClientTimeout that keeps the original error's attributes.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.net.ConnectivityManager
import com.lanmelix.android.ClientTimeout
import com.lanmelix.android.DescriptionError
import com.lanmelix.android.Error
import com.lanmelix.android.FingerprintResponse
import com.lanmelix.android.NetworkUnavailableError

internal class FingerprintRequestExecutor(
    private val requestFactory: ActionRunner,
    private val connectivityManager: ConnectivityManager?
) : IdentificationRequester {
    override fun performRequest(
        requestParams: FetchRequest,
        timeout: Int?,
        onStart: () -> Unit,
        onComplete: () -> Unit
    ): TypedOutcome<FingerprintResponse, Error> {
        // This return comes before the runner is called, so onStart and onComplete are never
        // invoked when offline.
        if (!NetworkConnectivityChecker.isConnected(connectivityManager)) {
            return FailureOutcome(
                NetworkUnavailableError(
                    ErrorMessageBuilder.buildNoNetworkMessage(
                        key = "No network connectivity available.",
                        connMgr = connectivityManager
                    )
                ).apply {
                    hasSdkDiagnostics = true
                }
            )
        }

        // The window starts before execute so that the later expiry check covers the whole
        // request.
        val window = TimeWindow.fromInt(timeout)

        val counterResult = requestFactory.execute(
            request = requestParams,
            maxPayloadBytes = timeout,
            timeoutMs = timeout,
            onExecutionStart = onStart,
            onExecutionEnd = onComplete
        )

        // This extra value from the runner is passed as the tracker to every message built below,
        // including the timeout one.
        val baseUrl = counterResult.getExtra()

        val response = IdentificationResponse(
            bytes = counterResult.getData(),
            code = counterResult.getCode(),
            cause = counterResult.getError()
        )

        // The lambda gets four values from parseResponse and adds connectivity details and the
        // tracker to build the error message text.
        val result = parseResponse(response) { configResponseError,
            configSessionError,
            endpointErrorBody,
            debugEntries ->

            ErrorMessageBuilder.buildMessage(
                key = configResponseError,
                src = configSessionError,
                tracker = baseUrl,
                connMgr = connectivityManager,
                details = endpointErrorBody,
                attrs = debugEntries
            )
        }

        return when (result) {
            is SuccessOutcome -> result
            is FailureOutcome -> {
                val error = result.error
                // Only a DescriptionError that arrives after the window has expired becomes
                // ClientTimeout; the same error before expiry, or any other error type, is
                // returned unchanged.
                if (error is DescriptionError && window.isExpired()) {
                    FailureOutcome(
                        ClientTimeout(
                            ErrorMessageBuilder.buildTimedMessage(
                                key = "The session timed out",
                                src = "network",
                                state = NetworkSnapshot.current(),
                                connMgr = connectivityManager,
                                tracker = baseUrl
                            )
                        ).apply {
                            hasSdkDiagnostics = true
                            // Copying the attributes keeps what the original DescriptionError
                            // carried on the ClientTimeout that replaces it.
                            copyAttributesFrom(error)
                        }
                    )
                } else {
                    FailureOutcome(error)
                }
            }
        }
    }

}
