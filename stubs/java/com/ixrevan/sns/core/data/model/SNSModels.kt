/*
 * Stand-in for the identity-verification vendor's SDK models (see SNSMobileSDK): the states,
 * results, errors and document definition that the app reads.
 */
package com.ixrevan.sns.core.data.model

data class SNSDocumentDefinition(val idDocType: String?, val country: String?)

sealed class SNSException(message: String?, cause: Throwable?) : Exception(message, cause) {
    class Network(cause: Throwable?) : SNSException(cause?.message, cause)
    class Api(val description: String?) : SNSException(description, null)
    class Unknown(cause: Throwable?) : SNSException(cause?.message, cause)
}

sealed class SNSCompletionResult {
    object SuccessTermination : SNSCompletionResult()
    data class AbnormalTermination(val exception: Exception?) : SNSCompletionResult()
}

sealed class SNSSDKState {
    object Initial : SNSSDKState()
    object Ready : SNSSDKState()
    object Incomplete : SNSSDKState()
    object Pending : SNSSDKState()
    object FinallyRejected : SNSSDKState()
    object TemporarilyDeclined : SNSSDKState()
    object Approved : SNSSDKState()
    object ActionCompleted : SNSSDKState()

    sealed class Failed(val exception: Exception?) : SNSSDKState() {
        class Unauthorized(exception: Exception?) : Failed(exception)
        class Unknown(exception: Exception?) : Failed(exception)
    }
}
