/*
 * Holds the market logo-visibility preference. It is stored in the key-value cache under one key
 * and mirrored in a LiveData that is created on first access and seeded from the cache, with false
 * as the default. setLogoVisible writes the cache before the LiveData, so both agree.
 */
package com.ixlatix.app.market

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlatix.app.utils.CacheManager

object MarketLogoState {
    private val logoVisibleData: MutableLiveData<Boolean> by lazy {
        createLogoVisibleData()
    }

    private fun createLogoVisibleData(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>().apply {
            setValue(CacheManager.getKeyValueCache().getBoolean("SF_MARKET_PAIR_LOGO_VISIBLE", false))
        }
    }

    private fun getLogoData(): MutableLiveData<Boolean> {
        return logoVisibleData
    }

    @JvmStatic
    fun setLogoVisible(withLogo: Boolean) {
        CacheManager.getKeyValueCache().put("SF_MARKET_PAIR_LOGO_VISIBLE", withLogo)
        getLogoData().setValue(withLogo)
    }

    @JvmStatic
    val logoVisibleLiveData: LiveData<Boolean> get() = getLogoData()

    /**
     * A null value also reads as false.
     */
    val isLogoVisible: Boolean get() = getLogoData().getValue() == true

}
