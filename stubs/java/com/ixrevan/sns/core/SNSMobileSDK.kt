/*
 * Stand-in for the identity-verification vendor's mobile SDK entry: the vendor's service can't be
 * had, so no verification screen opens. launch() reports through the handlers given to the builder
 * that verification is not available (state Failed.Unknown, error Unknown, abnormal completion).
 */
package com.ixrevan.sns.core

import android.app.Activity
import com.ixrevan.sns.core.data.listener.SNSCompleteHandler
import com.ixrevan.sns.core.data.listener.SNSErrorHandler
import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSDocumentDefinition
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.util.Locale

object SNSMobileSDK {

    class Builder(private val activity: Activity) {
        private var errorHandler: SNSErrorHandler? = null
        private var completeHandler: SNSCompleteHandler? = null
        private var stateChangedHandler: SNSStateChangedHandler? = null

        /**
         * The locale is dropped, unlike the vendor's SDK, which shows its screens in it.
         */
        fun withLocale(locale: Locale?) = this

        fun withPreferredDocumentDefinitions(definitions: Map<String, SNSDocumentDefinition>) = this

        /**
         * The token and its expiration handler are dropped, so onTokenExpired is never called
         * here; the vendor's SDK calls it to get a new token when the old one expires.
         */
        fun withAccessToken(accessToken: String, handler: TokenExpirationHandler) = this

        fun withErrorHandler(handler: SNSErrorHandler) = apply { errorHandler = handler }

        fun withCompleteHandler(handler: SNSCompleteHandler) = apply { completeHandler = handler }

        fun withStateChangedHandler(handler: SNSStateChangedHandler) =
            apply { stateChangedHandler = handler }

        fun build() = SDK(errorHandler, completeHandler, stateChangedHandler)
    }

    class SDK internal constructor(
        private val errorHandler: SNSErrorHandler?,
        private val completeHandler: SNSCompleteHandler?,
        private val stateChangedHandler: SNSStateChangedHandler?,
    ) {
        var state: SNSSDKState = SNSSDKState.Initial
            private set

        fun launch() {
            val error = SNSException.Unknown(UnsupportedOperationException("Identity verification is not available"))
            val previous = state
            state = SNSSDKState.Failed.Unknown(error)
            stateChangedHandler?.onStateChanged(previous, state)
            errorHandler?.onError(error)
            completeHandler?.onComplete(SNSCompletionResult.AbnormalTermination(error), state)
        }

        fun dismiss() {
        }
    }
}
