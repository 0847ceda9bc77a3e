/*
 * Sets the view model's hint text from a string key chosen by whether scanning is in progress.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

class SetScanningStateLambda(
    private val scanning: Boolean,
    private val viewModel: SNSEidMainViewModel,
) {
    suspend operator fun invoke() {
        // When not scanning, the error flow is also cleared to null; the scanning branch leaves
        // any current error untouched.
        if (!scanning) {
            viewModel.hintFlow.setValue(viewModel.getString("sns_eid_nfcScan_hint_searching"))
            viewModel.errorFlow.setValue(null)
        } else {
            viewModel.hintFlow.setValue(viewModel.getString("sns_eid_nfcScan_hint_scanning"))
        }
    }
}
