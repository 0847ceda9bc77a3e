/*
 * Reads the battery technology string from the cached sticky battery intent, and throws
 * IllegalStateException when the intent or its technology extra is absent.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.BatteryManager

internal class TechnologyProvider(
    private val cacheStore: CacheStore
) : () -> String {

    override fun invoke(): String = getTechnology()

    fun getTechnology(): String {
        val sticky = cacheStore.stickyIntent()
        val technology: String? = sticky?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)

        return technology ?: throw IllegalStateException("Technology unavailable")
    }
}
