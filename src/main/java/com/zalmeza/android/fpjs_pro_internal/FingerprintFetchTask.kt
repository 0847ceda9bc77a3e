package com.zalmeza.android.fpjs_pro_internal

import com.lanmelix.android.Configuration

/**
 * The internal source of a request: builds the SDK's components for the configuration once, on
 * first use, and keeps the outcome, a failure included.
 */
class FingerprintFetchTask(holder: AppContextHolder, configuration: Configuration) {
    val components: TypedOutcome<ClientComponents, Throwable> by lazy {
        try {
            SuccessOutcome(AppContextLambda(holder, configuration).createComponents())
        } catch (e: Throwable) {
            FailureOutcome(e)
        }
    }
}
