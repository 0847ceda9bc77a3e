/*
 * Returns the network country ISO code reported by the owner's telephony manager.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class NetworkCountryLambda(private val owner: TelephonyInfoCollector) : () -> String {
    fun getNetworkCountry(): String = owner.run { telephonyManager.networkCountryIso }

    override fun invoke(): String = getNetworkCountry()
}
