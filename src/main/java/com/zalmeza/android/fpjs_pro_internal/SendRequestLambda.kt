/*
 * Marks the NETWORK stage: stores the received Int as the record's flags and stamps its expiresAt
 * with the current wall-clock time.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SendRequestLambda(
    private val scanRecord: ScanRecord,
    private val networkSnapshot: NetworkSnapshot
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        scanRecord.flags = it
        scanRecord.expiresAt = ProcessTimes.getWallClockMillis()
        networkSnapshot.status = FingerprintStage.NETWORK
    }
}
