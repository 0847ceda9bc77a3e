/*
 * Declares a fetch runner that returns a ByteResult, plus a shorthand that runs a request with no
 * limits and empty callbacks.
 */
package com.zalmeza.android.fpjs_pro_internal

internal interface ActionRunner {
    fun execute(
        request: FetchRequest,
        maxPayloadBytes: Int? = null,
        timeoutMs: Int? = null,
        onExecutionStart: () -> Unit,
        onExecutionEnd: () -> Unit
    ): ByteResult

    companion object {
        fun ActionRunner.launch(request: FetchRequest): ByteResult {
            // Passes null for both limits and do-nothing start and end callbacks.
            return execute(request, null, null, EmptyAction, NoOpAction)
        }
    }
}
