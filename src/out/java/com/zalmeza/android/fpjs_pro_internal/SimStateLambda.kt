/*
 * Returns the SIM state integer from the owner's telephony manager as a nullable Int.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SimStateLambda(private val owner: TelephonyInfoCollector) : () -> Int? {
    fun getSimState(): Int? {
        // With no manager present, TelephonyUnavailableException is thrown instead of a value.
        if (owner.run { telephonyManager } == null) {
            throw TelephonyUnavailableException()
        }
        return owner.run { telephonyManager.simState }
    }

    override fun invoke(): Int? = getSimState()
}
