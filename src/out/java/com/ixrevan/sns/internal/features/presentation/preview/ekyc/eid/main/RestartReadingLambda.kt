/*
 * Callable object run after a successful restart: it logs, hides progress, restarts authentication
 * with the stored params and keys, then starts reading the given document type for the given
 * country.
 */
package com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.main

import com.ixrevan.sns.internal.features.presentation.preview.ekyc.eid.EidLogger

class RestartReadingLambda(
    private val viewModel: SNSEidMainViewModel,
    private val params: HashMap<String, String>,
    private val keys: Array<String>,
    private val docType: String,
    private val country: String
) {
    suspend operator fun invoke() {
        EidLogger.log("SNSEidMain", "On successful re-start")

        with(viewModel) {
            showProgress(false)
            startAuth(params, keys)
            readDocument(docType, country)
        }
    }
}
