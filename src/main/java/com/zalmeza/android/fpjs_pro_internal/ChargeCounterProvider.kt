/*
 * Reads the battery charge counter through the cached BatteryManager. A missing manager and an
 * Int.MIN_VALUE reading both throw IllegalStateException, so a returned value is never
 * Int.MIN_VALUE.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.BatteryManager

internal class ChargeCounterProvider(
    private val cacheStore: CacheStore
) : () -> Int {

    override fun invoke(): Int = getChargeCounter()
    fun getChargeCounter(): Int {
        val batteryManager = cacheStore.batteryManager
        // Int.MIN_VALUE also stands for a missing manager, so one check covers both cases.
        val value = batteryManager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
            ?: Int.MIN_VALUE

        return if (value == Int.MIN_VALUE)
            throw IllegalStateException("Charge counter unavailable")
        else
            value
    }
}
