/*
 * Stamps scanRecord.retryAt with the wall-clock time; the Int argument is ignored.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class RetryAtStampLambda(
    private val scanRecord: ScanRecord
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        scanRecord.retryAt = ProcessTimes.getWallClockMillis()
    }
}
