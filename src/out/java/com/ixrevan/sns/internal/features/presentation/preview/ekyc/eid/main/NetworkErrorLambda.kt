/*
 * Callable object that wraps the stored error and error state in a common network error and passes
 * it, with the view model's current document type, to throwError.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import com.ixrevan.sns.internal.features.data.model.common.CommonErrors
import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidError

class NetworkErrorLambda(
    private val error: EidError,
    private val errorState: SNSEidMainViewModel.ErrorState,
    private val viewModel: SNSEidMainViewModel
) {
    suspend operator fun invoke() {
        with(viewModel) {
            val networkError = CommonErrors.NetworkError(error, errorState)
            throwError(networkError, documentType)
        }
    }
}
