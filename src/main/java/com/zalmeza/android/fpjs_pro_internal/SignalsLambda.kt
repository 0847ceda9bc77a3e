/*
 * Marks the SIGNALS stage: reads the wall clock once into the record's finishedAt and copies that
 * same instant into the snapshot's startTime.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SignalsLambda(
    private val scanRecord: ScanRecord,
    private val networkSnapshot: NetworkSnapshot
) : () -> Unit {
    override fun invoke() {
        scanRecord.finishedAt = ProcessTimes.getWallClockMillis()
        networkSnapshot.startTime = scanRecord.finishedAt
        networkSnapshot.status = FingerprintStage.SIGNALS
    }
}
