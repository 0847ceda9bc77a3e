/*
 * Returns the SIM operator code from the owner's telephony manager.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SimOperatorLambda(private val owner: TelephonyInfoCollector) : () -> String {
    fun getSimOperator2(): String {
        // A null manager throws TelephonyUnavailableException before the operator is read.
        if (owner.run { telephonyManager } == null) {
            throw TelephonyUnavailableException()
        }
        return owner.run { telephonyManager.simOperator }
    }

    override fun invoke(): String = getSimOperator2()
}
