/*
 * Runs an identity verification flow through SNSMobileSDK on behalf of a caller that supplies a
 * card type, a country code and a KycListener. launch fetches an access token from the backend
 * through a coroutine bridge over an Rx request, then builds and starts the SDK on the main thread
 * with four handlers. The object keeps cardType, countryCode, recordId, listener and sdk as shared
 * state: launch writes them, and the handlers read them later. The token expiration handler
 * re-requests a token with the stored parameters, while the completion and Pending paths clear sdk
 * and listener when the flow ends.
 */
package com.ixlatix.flutter.bridge.biz.kyc

import android.app.Activity
import app.device.CertificateTypes
import app.net.observer.ApiErrorSubscriber
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.DiagnosticReporter
import com.ixlatix.app.utils.FingerprintUtils
import com.ixlatix.app.utils.CacheUtils
import com.ixlatix.mvp.model.api.service.CommonService
import com.ixlatix.mvp.model.entity.account.KYCVerifyEntity
import com.ixlatix.mvvm.net.ApiRxUtils
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.listener.SNSCompleteHandler
import com.ixrevan.sns.core.data.listener.SNSErrorHandler
import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSDocumentDefinition
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSSDKState
import io.reactivex.schedulers.Schedulers
import logger.Logs
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object SumsubController {

    /**
     * Resolved on the first token request, not when the object is initialised.
     */
    private val apiService: CommonService by lazy {
        MyApplication.getRepositoryManager().getService(CommonService::class.java)
    }

    private fun log(msg: String) {
        Logs.tag("SumsubController").info(msg)
    }

    /**
     * The throwable is passed to the logger only when one is given, so message-only errors stay
     * free of a stack trace.
     */
    private fun err(msg: String, th: Throwable? = null) {
        if (th == null) {
            Logs.tag("SumsubController").error(msg)
        } else {
            Logs.tag("SumsubController").error(msg, th)
        }
    }

    /**
     * Turns the Rx token request into a suspending call: onNext resumes with the entity and
     * onApiError resumes with the ApiException. The fingerprint submission is launched on IO and
     * not awaited, so the caller resumes without waiting for it.
     */
    private suspend fun requestKycToken(cardType: String, countryCode: String): KYCVerifyEntity{
        return suspendCoroutine { coroutine ->
            ApiRxUtils.unwrap(apiService.getKycSdkTokenV2(mapOf("countryCode" to countryCode, "cardType" to cardType)))
                .subscribeOn(Schedulers.io())
                .subscribe(object: ApiErrorSubscriber<KYCVerifyEntity>(){
                    override fun onApiError(ex: ApiException) {
                        coroutine.resumeWithException(ex)
                    }

                    override fun onNext(t: KYCVerifyEntity) {
                        CoroutineScope(Dispatchers.IO).launch {
                            FingerprintUtils.submit("KYC")
                        }
                        coroutine.resume(t)
                    }
                })
        }
    }

    /**
     * State from the latest launch. The token expiration handler reads cardType and countryCode,
     * Pending reads recordId, and the completion and Pending handlers set listener back to null.
     */
    private var listener: KycListener? = null
    private var cardType: String = ""
    private var recordId: String? = null
    private var countryCode: String = ""

    /**
     * Returns at once; the token request and SDK start run in a new IO coroutine. A second call
     * overwrites the shared fields of any flow still running.
     */
    fun launch(activity: Activity, cardType: String, countryCode: String, listener: KycListener) {
        CoroutineScope(Dispatchers.IO).launch {
            // Stored before the request so that a later token refresh in onTokenExpired asks for a
            // token with the same card type and country.
            this@SumsubController.cardType= cardType
            this@SumsubController.countryCode = countryCode
            this@SumsubController.listener = listener
            try {
                // Request an SDK access token
                val kycVerifyEntity: KYCVerifyEntity = requestKycToken(this@SumsubController.cardType, this@SumsubController.countryCode)
                // Kept so the Pending state can pass it to the listener.
                recordId = kycVerifyEntity.recordId
                val accessToken: String? = kycVerifyEntity.accessToken

                // A null or empty token ends the coroutine here with only a log line: no SDK is
                // built and the listener is not called.
                if(accessToken.isNullOrEmpty()) {
                    log("accessToken is empty")
                    return@launch
                }
                log("launchSumsubSdk")

                // The SDK is built from the activity and launched on the main dispatcher, and the
                // result is stored in sdk so the handlers can dismiss it or clear it.
                withContext(Dispatchers.Main) {
                    // The IDENTITY document is preset from the card type, mapped through
                    // CertificateTypes, and the alpha-3 country code returned with the token.
                    sdk = SNSMobileSDK.Builder(activity)
                        .withLocale(CacheUtils.getCurrentLocale())
                        .withPreferredDocumentDefinitions(
                            mapOf("IDENTITY" to
                                    SNSDocumentDefinition(
                                        CertificateTypes.getCertificateName(this@SumsubController.cardType),
                                        kycVerifyEntity.countryCodeAlpha3
                                    )
                                )
                        )
                        .withAccessToken(accessToken, tokenExpirationHandler) // access token expiration handler
                        .withErrorHandler(errorHandler)
                        .withCompleteHandler(completeHandler)
                        .withStateChangedHandler(stateChangedHandler)
                        .build()

                    sdk?.launch()
                }
            } catch (e: Exception) {
                // Only ApiException messages reach the listener. Every other exception is printed
                // and reported, but the caller gets no callback.
                if (e is ApiException) {
                    this@SumsubController.listener?.onError(e.errorMsg)
                }

                e.printStackTrace()
                DiagnosticReporter.reportKycError(e.message)
            }
        }
    }
    /**
     * Each handler is created once and reused by every SDK instance that launch builds.
     */
    private val tokenExpirationHandler: TokenExpirationHandler by lazy { createTokenExpirationHandler() }

    private val errorHandler: SNSErrorHandler by lazy { SdkErrorHandler() }

    private val completeHandler: SNSCompleteHandler by lazy { SdkCompleteHandler() }

    private var sdk: SNSMobileSDK.SDK? = null

    private val stateChangedHandler: SNSStateChangedHandler by lazy { SdkStateChangedHandler() }

    /**
     * Called by the SDK when its token expires. runBlocking blocks the calling thread until the
     * backend request resumes the coroutine.
     */
    private fun createTokenExpirationHandler(): TokenExpirationHandler {
        return object: TokenExpirationHandler{
            override fun onTokenExpired(): String? {
                // Stays empty when the request fails, so the SDK then receives an empty string as
                // the new token.
                var token = ""
                // Fetch a new token once the current one expires

                runBlocking {
                    try {
                        // Uses the parameters stored by the latest launch and also replaces
                        // recordId with the one returned for the new token.
                        val kycVerifyEntity: KYCVerifyEntity = requestKycToken(cardType, countryCode)
                        recordId = kycVerifyEntity.recordId
                        token = kycVerifyEntity.accessToken ?: ""
                    } catch (e: Exception) {
                        if (e is ApiException) {
                            listener?.onError(e.errorMsg)
                        }
                        token = ""
                    }
                }
                return token
            }
        }
    }

    /**
     * Only logs and reports SDK errors; the listener is never told. For Api errors the description
     * is used instead of the throwable.
     */
    private class SdkErrorHandler: SNSErrorHandler{
        override fun onError(exception: SNSException) {
            when (exception) {
                is SNSException.Network -> {
                    err("Network exception.", exception)
                    DiagnosticReporter.reportKycError(exception.message)
                }
                is SNSException.Api -> {
                    err("Api exception. ${exception.description}")
                    DiagnosticReporter.reportKycError("Api exception. ${exception.description}")
                }
                is SNSException.Unknown -> {
                    err("Unknown exception.", exception)
                    DiagnosticReporter.reportKycError(exception.message)
                }
            }
        }
    }

    /**
     * Runs when the SDK finishes. Success is only logged, and only AbnormalTermination reaches the
     * listener.
     */
    private class SdkCompleteHandler: SNSCompleteHandler {
        override fun onComplete(result: SNSCompletionResult, state: SNSSDKState) {
            log("The SDK is finished. Result: $result, State: $state")
            when (result) {
                is SNSCompletionResult.SuccessTermination -> {
                    log(result.toString())
                }
                is SNSCompletionResult.AbnormalTermination -> {
                    DiagnosticReporter.reportKycError("SNSCompletionResult.AbnormalTermination $result")
                    log("SNSCompletionResult.AbnormalTermination $result")
                    listener?.onAbnormalTermination()
                }
            }
            // Drops the finished SDK and the listener so that later callbacks find nothing to
            // notify.
            sdk = null
            listener = null
        }
    }

    /**
     * Logs every state change. Pending is the only state that notifies the listener and closes the
     * SDK. Failed only reports and logs.
     */
    private class SdkStateChangedHandler: SNSStateChangedHandler{
        override fun onStateChanged(previousState: SNSSDKState, newState: SNSSDKState) {
            log("The SDK state was changed: $previousState -> $newState")
            when (newState) {
                is SNSSDKState.Ready -> {
                    log("SDK is ready")
                }
                is SNSSDKState.Incomplete -> {
                    log("Some but not all verification steps are passed over")
                }
                is SNSSDKState.Initial -> {
                    log("No verification steps are passed yet")
                }
                is SNSSDKState.FinallyRejected -> {
                    log("Applicant has been finally rejected")
                }
                is SNSSDKState.TemporarilyDeclined -> {
                    log("Applicant has been declined temporarily")
                }
                is SNSSDKState.Approved -> {
                    log("Applicant has been approved")
                }
                is SNSSDKState.ActionCompleted -> {
                    log("Action is completed")
                }
                is SNSSDKState.Pending -> {
                    log("Verification is in pending state")
                    // recordId is null if no token response set it, and an empty string is passed
                    // in that case.
                    listener?.onPending(recordId ?: "")
                    // Dismisses the SDK once the verification is pending, then clears the shared
                    // references as the completion handler does.
                    sdk?.dismiss()
                    sdk = null
                    listener = null
                }
                is SNSSDKState.Failed -> {
                    // Reported for both Failed subtypes. Unauthorized and Unknown are then logged
                    // with different messages, and the listener is not called.
                    DiagnosticReporter.reportKycError("SNSSDKState.Failed," + newState.exception)
                    when (newState) {
                        is SNSSDKState.Failed.Unauthorized -> {
                            Logs.tag("SumsubController").exception(newState.exception, "Invalid token or a token can't be refreshed by the SDK. Please, check your token expiration handler")
                        }
                        is SNSSDKState.Failed.Unknown ->
                            Logs.tag("SumsubController").exception(newState.exception, "Unknown error")
                    }
                }
            }
        }
    }

    /**
     * Receives the outcome of a launch: onPending with the record id, onAbnormalTermination when
     * the SDK ends abnormally, and onError with the backend error message from a failed token
     * request.
     */
    interface KycListener {
        fun onPending(recordId:String)
        fun onAbnormalTermination()
        fun onError(msg: String)
    }
}
