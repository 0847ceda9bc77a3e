/*
 * Stand-in for the identity-verification vendor's SDK callbacks (see SNSMobileSDK): the handlers
 * that the app hands to the SDK builder.
 */
package com.ixrevan.sns.core.data.listener

import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSSDKState

interface TokenExpirationHandler {
    fun onTokenExpired(): String?
}

interface SNSErrorHandler {
    fun onError(exception: SNSException)
}

interface SNSCompleteHandler {
    fun onComplete(result: SNSCompletionResult, state: SNSSDKState)
}

interface SNSStateChangedHandler {
    fun onStateChanged(previousState: SNSSDKState, newState: SNSSDKState)
}
