/*
 * Writes the result of a fingerprint request into a ScanRecord and then stores that record. On
 * failure, the error's type is turned into a fixed label in requestId, and its description, if
 * any, is passed through ErrorSanitizer into errorMessage. Both outcome kinds put their event id
 * into visitorId. On success, the orchestrator's ItemListStore is cleared first. On both success
 * and failure the record is then added to that store.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.lanmelix.android.PublicApiKeyNotFound
import com.lanmelix.android.PublicApiKeyRequired
import com.lanmelix.android.ClientTimeout
import com.lanmelix.android.EnvironmentRestricted
import com.lanmelix.android.Error
import com.lanmelix.android.Failed
import com.lanmelix.android.FeatureNotEnabled
import com.lanmelix.android.FingerprintResponse
import com.lanmelix.android.InstallationMethodRestricted
import com.lanmelix.android.InvalidProxyIntegrationHeaders
import com.lanmelix.android.InvalidProxyIntegrationSecret
import com.lanmelix.android.MissingModule
import com.lanmelix.android.DescriptionError
import com.lanmelix.android.NetworkUnavailableError
import com.lanmelix.android.PayloadTooLarge
import com.lanmelix.android.ProxyIntegrationSecretEnvironmentMismatch
import com.lanmelix.android.RequestNotFound
import com.lanmelix.android.RequestReadTimeout
import com.lanmelix.android.ResponseError
import com.lanmelix.android.RulesetNotFound
import com.lanmelix.android.SecretApiKeyNotFound
import com.lanmelix.android.SecretApiKeyRequired
import com.lanmelix.android.ServiceUnavailable
import com.lanmelix.android.StateNotReady
import com.lanmelix.android.SubscriptionNotActive
import com.lanmelix.android.SubscriptionNotFound
import com.lanmelix.android.SubscriptionRestricted
import com.lanmelix.android.TooManyRequests
import com.lanmelix.android.UnknownError
import com.lanmelix.android.VisitorNotFound
import com.lanmelix.android.WrongRegion
import kotlin.NoWhenBranchMatchedException

/**
 * All input comes from these three fields, since invoke takes no arguments and returns nothing.
 */
internal class ErrorMapLambda(
    private val outcome: Outcome2<FingerprintResponse, Error>,
    private val scanRecord: ScanRecord,
    private val component: RequestOrchestrator
) : () -> Unit {
    override fun invoke() {
        val it = outcome
        if (it is FailureOutcome<Error>) {
            val error = it.error
            // Branches are tested from top to bottom, so an error type matched by an earlier check
            // gets that label. An error of no listed type throws NoWhenBranchMatchedException
            // before requestId is assigned, so the record is never added to the store.
            scanRecord.requestId = when {
                error is PublicApiKeyRequired -> "ApiKeyRequired"
                error is PublicApiKeyNotFound -> "ApiKeyNotFound"
                error is SecretApiKeyRequired -> "SecretApiKeyRequired"
                error is SecretApiKeyNotFound -> "SecretApiKeyNotFound"
                // This error type is matched through a class name decoded at runtime
                encodedNames[10].let { key ->
                    Class.forName(decodeName(key.toInt(), key, key.toShort())).isInstance(error)
                } -> "RequestCannotBeParsed"
                error is Failed -> "Failed"
                error is RequestReadTimeout -> "RequestTimeout"
                error is TooManyRequests -> "TooManyRequest"
                error is WrongRegion -> "WrongRegion"
                error is SubscriptionNotActive -> "SubscriptionNotActive"
                error is InstallationMethodRestricted -> "InstallationMethodRestricted"
                // Some labels differ from their class names: ResponseError becomes
                // ResponseCannotBeParsed, DescriptionError becomes NetworkError and
                // RequestReadTimeout becomes RequestTimeout. Anything reading requestId must match
                // these strings.
                error is ResponseError -> "ResponseCannotBeParsed"
                error is InvalidProxyIntegrationHeaders -> "InvalidProxyIntegrationHeaders"
                error is InvalidProxyIntegrationSecret -> "InvalidProxyIntegrationSecret"
                error is DescriptionError -> "NetworkError"
                error is NetworkUnavailableError -> "NetworkUnavailableError"
                error is UnknownError -> "UnknownError"
                error is ClientTimeout -> "ClientTimeout"
                error is ProxyIntegrationSecretEnvironmentMismatch -> "ProxyIntegrationSecretEnvironmentMismatch"
                error is VisitorNotFound -> "VisitorNotFound"
                error is SubscriptionRestricted -> "SubscriptionRestricted"
                error is ServiceUnavailable -> "ServiceUnavailable"
                error is FeatureNotEnabled -> "FeatureNotEnabled"
                error is RequestNotFound -> "RequestNotFound"
                error is StateNotReady -> "StateNotReady"
                error is MissingModule -> "MissingModule"
                error is PayloadTooLarge -> "PayloadTooLarge"
                error is RulesetNotFound -> "RulesetNotFound"
                error is EnvironmentRestricted -> "EnvironmentRestricted"
                error is SubscriptionNotFound -> "SubscriptionNotFound"
                else -> throw NoWhenBranchMatchedException()
            }
            // A null description leaves errorMessage null. Otherwise the text is sanitized with
            // 1000 as the limit argument.
            scanRecord.errorMessage = error.description?.let { ErrorSanitizer.sanitizeMessage(it, 1000) }
        }
        // This when has no else branch, so it must cover both outcome kinds. Success takes the
        // event id from the response and failure takes it from the error.
        scanRecord.visitorId = when (it) {
            is SuccessOutcome -> it.value.eventId
            is FailureOutcome -> it.error.eventId
        }
        // Only a success clears the store. The clear runs before the add below, so the new record
        // survives it.
        if (it is SuccessOutcome<FingerprintResponse>) {
            // The dispatch call gets the orchestrator in an array, fixed codes and several
            // process-id reads. Its result is cast to ItemListStore, so any other return type
            // throws ClassCastException.
            val seedA = getProcessId()
            val seedB = getProcessId()
            ((RequestOrchestrator.dispatch(833959762, getProcessId(), seedB, arrayOf<Any?>(component), -833959762, getProcessId(), seedA)) as ItemListStore).clear()
        }
        // Fetches the store again through the same dispatch and appends the record on both success
        // and failure.
        val seedA = getProcessId()
        val seedB = getProcessId()
        ((RequestOrchestrator.dispatch(833959762, getProcessId(), seedB, arrayOf<Any?>(component), -833959762, getProcessId(), seedA)) as ItemListStore).add(scanRecord)
    }

    private companion object {
        private val encodedNames = byteArrayOf()

        // Rebuilds a class name from the embedded byte table
        private fun decodeName(seed: Int, offset: Byte, length: Short): String {
            val data: ByteArray? = encodedNames
            var index = 3 - offset * 4
            val size = length * 3
            var value = 99 - seed * 4
            // The buffer is three times length plus 45 bytes. The loop writes positions 0 through
            // last, which is the final index, so every byte is filled.
            val out = ByteArray(size + 45)
            val last = size + 44
            var pos = 0
            if (data == null) {
                value = index + -last - 7
            }
            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    // ISO-8859-1 maps each byte to exactly one character.
                    return String(out, Charsets.ISO_8859_1)
                }
                pos++
                index++
                value = value + -data!![index] - 7
            }
        }
    }
}
