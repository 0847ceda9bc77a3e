/*
 * Performs the request step inside a timeout context. It publishes the given snapshot as
 * NetworkSnapshot's current one and passes all six inputs to a dispatch call. The result of that
 * call is cast to the outcome type and returned. The current snapshot is reset to null afterwards,
 * even if the call throws.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.lanmelix.android.Error
import com.lanmelix.android.FingerprintResponse
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class FetchResultLambda(
    private val networkSnapshot: NetworkSnapshot,
    private val component: RequestOrchestrator,
    private val scanRecord: ScanRecord,
    private val timeWindow: TimeWindow,
    private val fields: Map<String, Any>,
    private val source: String
) : (SafeWithTimeoutProContext) -> Outcome2<FingerprintResponse, Error> {
    override fun invoke(context: SafeWithTimeoutProContext): Outcome2<FingerprintResponse, Error> {
        // runCatching swallows any failure from setCurrent, so the dispatch still runs.
        runCatching { NetworkSnapshot.setCurrent(networkSnapshot) }

        return try {
            val seedA = getProcessId()
            val seedB = getProcessId()
            (RequestOrchestrator.dispatch(-2125460763, getProcessId(), seedB, arrayOf<Any?>(component, networkSnapshot, scanRecord, timeWindow, fields, source), 2125460766, getProcessId(), seedA)) as Outcome2<FingerprintResponse, Error>
        } finally {
            // Because this is in finally, it also runs when dispatch or the cast throws.
            runCatching { NetworkSnapshot.setCurrent(null) }
        }
    }
}
