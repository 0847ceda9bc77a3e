package com.zalmeza.android.fpjs_pro_internal

internal class SendRequestLambda(
    private val scanRecord: ScanRecord,
    private val networkSnapshot: NetworkSnapshot
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        scanRecord.setFlags(it)
        scanRecord.expiresAt = getWallClockMillis()
        networkSnapshot.status = FingerprintStage.NETWORK
    }
}
