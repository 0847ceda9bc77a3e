package com.zalmeza.android.fpjs_pro_internal

import android.net.ConnectivityManager
import com.lanmelix.android.ClientTimeout
import com.lanmelix.android.DescriptionError
import com.lanmelix.android.Error
import com.lanmelix.android.FingerprintResponse
import com.lanmelix.android.NetworkUnavailableError

/**
 * Runs one identification request and maps failures that occur after the time window expired to
 * ClientTimeout.
 */
class FingerprintRequestExecutor(
    private val requestFactory: ActionRunner,
    private val connectivityManager: ConnectivityManager?
) : FingerprintRequester2 {
    override fun performRequest(
        requestParams: RequestParams,
        timeout: Int?,
        onStart: () -> Unit,
        onComplete: () -> Unit
    ): Result2<FingerprintResponse, Error> {
        // When offline, this returns before the request runs, so onStart and onComplete are never
        // called.
        if (!NetworkConnectivityChecker.isConnected(connectivityManager)) {
            return Failure(
                NetworkUnavailableError(
                    DiagnosticsMessageBuilder.buildNoNetworkDiagnosticsMessage(
                        baseMessage = "No network connectivity available.",
                        cm = connectivityManager
                    )
                ).apply {
                    hasSdkDiagnostics = true
                }
            )
        }

        // The window starts before the request so that its elapsed time covers the whole call.
        val window = TimeWindow.create(timeout)

        val counterResult = requestFactory.execute(
            params = requestParams,
            endpointTimeout = timeout,
            clientTimeout = timeout,
            onStart = onStart,
            onComplete = onComplete
        )

        // The base URL is kept for the diagnostics message on both failure paths.
        val baseUrl = counterResult.baseUrl

        val response = IdentificationResponse(
            jsonBody = counterResult.data,
            httpStatus = counterResult.httpStatusCode,
            httpError = counterResult.error
        )

        val result = ApiResponseParser.parseResponse(response) { configResponseError,
            configSessionError,
            endpointErrorBody,
            debugEntries ->

            DiagnosticsMessageBuilder.buildMessage(
                configResponseError = configResponseError,
                configSessionError = configSessionError,
                baseUrl = baseUrl,
                cm = connectivityManager,
                endpointErrorBody = endpointErrorBody,
                debugEntries = debugEntries
            )
        }

        return when (result) {
            is Success -> result
            is Failure -> {
                val error = result.error
                // Only a DescriptionError that arrives after expiry becomes a ClientTimeout; every
                // other error is returned unchanged.
                if (error is DescriptionError && window.isExpired) {
                    Failure(
                        ClientTimeout(
                            DiagnosticsMessageBuilder.buildTimedMessage(
                                sessionLabel = "The session timed out",
                                failureReason = "network",
                                snapshot = NetworkSnapshot.current(),
                                cm = connectivityManager,
                                baseUrl = baseUrl
                            )
                        ).apply {
                            hasSdkDiagnostics = true
                            // The original error's diagnostics are carried onto the timeout error.
                            setDiagnostics(error.diagnostics())
                        }
                    )
                } else {
                    Failure(error)
                }
            }
        }
    }

}
