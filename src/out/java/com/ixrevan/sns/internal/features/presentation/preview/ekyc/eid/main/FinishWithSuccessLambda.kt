/*
 * Callable object that logs completion, then marks the view model finished and publishes a success
 * result carrying the stored token.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidLogger

class FinishWithSuccessLambda(
    private val viewModel: SNSEidMainViewModel,
    private val token: String
) {
    suspend operator fun invoke() {
        EidLogger.log("SNSEidMain", "Finish with success")

        with(viewModel) {
            setFinished(true)
            setResult(SNSEidMainViewModel.SuccessResult(token))
        }
    }
}
