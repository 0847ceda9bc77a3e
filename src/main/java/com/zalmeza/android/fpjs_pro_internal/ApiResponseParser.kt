/*
 * Turns an identification response into a success or failure outcome, and can rewrite error
 * descriptions through an optional error post-processor. parseResponse first reports a missing
 * body, or an empty body with a retryable status, as a network error. Otherwise it returns the
 * response data, or an error enriched with the message found under "error" in the JSON body.
 * enrichError rebuilds the error with a processed description and copies the status, body and HTTP
 * fields from the original. If anything throws during that, the original error is kept.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.lanmelix.android.DescriptionError
import com.lanmelix.android.Error
import com.lanmelix.android.FingerprintResponse
import com.lanmelix.android.ResponseError
import com.lanmelix.android.UnknownError
import org.json.JSONObject
import java.net.HttpURLConnection

/**
 * 5xx codes count as retryable, along with 408 and 429, in isRetryableStatus.
 */
private val serverErrorRange = 500..599

internal fun parseResponse(
    identificationResponse: IdentificationResponse,
    errorPostProcessor: ErrorPostProcessor?
): TypedOutcome<FingerprintResponse, Error> {
    val rawData = identificationResponse.bytes

    // A missing body, or an empty one with a timeout, rate-limit or server status, is reported as a network error
    if (rawData == null || (rawData.isEmpty() && identificationResponse.code.isRetryableStatus())) {
        return networkError(identificationResponse, errorPostProcessor)
    }

    val error = identificationResponse.error2
    val data = identificationResponse.response

    // An error wins even when data is present, and missing data with no error also fails.
    return if (error != null || data == null) {
        // Falls back to UnknownError when only the data is missing.
        val originalError = identificationResponse.error2 ?: UnknownError()
        val enrichedError = enrichError(originalError, errorPostProcessor, extractJsonErrorMessage(rawData))
        FailureOutcome(enrichedError)
    } else {
        SuccessOutcome(data)
    }
}

private fun enrichError(
    e: Error,
    errorPostProcessor: ErrorPostProcessor?,
    rawResponse: String?,
): Error {
    // With no post-processor, the error comes back unchanged and hasSdkDiagnostics is not set.
    val eppDependency = errorPostProcessor ?: return e
    return try {
        // The event id decides the tag passed to the post-processor and whether errors of other
        // types are rebuilt at all.
        val finalError = e.eventId
        val diagnosticsAttributes = ErrorMessageBuilder.buildErrorAttributes(
            finalError,
            e.description,
            rawResponse,
            e.description
        )
        val errorCause = finalError?.let { ErrorMessageBuilder.sanitizeTag(it) }

        when {
            e is UnknownError -> {
                UnknownError(
                    e.eventId,
                    eppDependency(
                        e.description, "UE", errorCause, diagnosticsAttributes
                    )
                )
            }

            e is ResponseError -> {
                ResponseError(
                    e.eventId,
                    eppDependency(
                        e.description, "RCP", null, diagnosticsAttributes
                    )
                )
            }

            // Errors of other types are rebuilt only when an event id exists. Otherwise the null
            // falls through and the original error is returned.
            finalError != null -> {
                DefaultErrorFactory().createError(finalError, e.description, e.eventId) { message ->
                    eppDependency(message, "SE", errorCause, diagnosticsAttributes)
                }
            }

            else -> null
        }?.copyAttributesFrom(e)?.apply { hasSdkDiagnostics = true } ?: e
    } catch (error: Throwable) {
        // A throw from the attribute builder, the post-processor or the factory keeps the original
        // error.
        e
    }
}

// Carries the mutable attributes of the original error over to its replacement.
internal fun Error.copyAttributesFrom(source: Error): Error {
    statusCode = source.statusCode
    responseBody = source.responseBody
    httpCode = source.httpCode
    return this
}

private fun extractJsonErrorMessage(
    rawJson: ByteArray,
): String? {
    val parsed = try {
        // A body that is not valid JSON returns null, so no raw message reaches the attribute
        // builder.
        JSONObject(String(rawJson))
    } catch (error: Throwable) {
        return null
    }

    val errorNode = parsed.optJSONObject("error") ?: return null
    // An absent or empty message becomes null.
    return errorNode.optString("message")?.takeIf { it.isNotEmpty() }
}

private fun networkError(
    identificationResponse: IdentificationResponse,
    errorPostProcessor: ErrorPostProcessor?,
): FailureOutcome<Error> {
    // The fixed text is used when there is no post-processor or it returns null.
    val description = errorPostProcessor?.invoke("Network error.", "NE", null, emptyList()) ?: "Network error."
    return FailureOutcome<Error>(
        DescriptionError(description).apply {
            hasSdkDiagnostics = true
            // Both fields take the raw response code, which may be null.
            httpCode = identificationResponse.code
            statusCode = identificationResponse.code
        }
    )
}

/**
 * For example, 408, 429 and 503 give true, while 404 or null give false.
 */
private fun Int?.isRetryableStatus(): Boolean =
    this != null && (this == HttpURLConnection.HTTP_CLIENT_TIMEOUT || this == 429 || this in serverErrorRange)
