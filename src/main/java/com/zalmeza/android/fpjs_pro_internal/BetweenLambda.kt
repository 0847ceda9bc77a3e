/*
 * Marks the BETWEEN stage: reads the wall clock once into the record's cachedAt and copies that
 * same instant into the snapshot's endTime.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class BetweenLambda(
    private val scanRecord: ScanRecord,
    private val networkSnapshot: NetworkSnapshot
) : () -> Unit {
    override fun invoke() {
        scanRecord.cachedAt = ProcessTimes.getWallClockMillis()
        networkSnapshot.endTime = scanRecord.cachedAt
        networkSnapshot.status = FingerprintStage.BETWEEN
    }
}
