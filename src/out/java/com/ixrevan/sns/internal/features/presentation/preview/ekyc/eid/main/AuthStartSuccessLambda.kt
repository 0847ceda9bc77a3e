/*
 * Callable object that starts authentication on the view model with the stored params and keys,
 * then sets the scan state to Idle.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

class AuthStartSuccessLambda(
    private val viewModel: SNSEidMainViewModel,
    private val params: HashMap<String, String>,
    private val keys: Array<String>
) {
    suspend operator fun invoke() {
        with(viewModel) {
            startAuth(params, keys)
            setScanState(SNSEidMainViewModel.ScanState.Idle)
        }
    }
}
