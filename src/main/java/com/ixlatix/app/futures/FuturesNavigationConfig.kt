package com.ixlatix.app.futures

import com.google.gson.reflect.TypeToken
import com.ixlatix.app.utils.CacheManager

/** Where the user's order of the futures navigation bar is kept. */
class FuturesNavigationConfig private constructor() {

    private val listType = object : TypeToken<List<String>>() {}.type

    /** The saved order, empty when none was saved. */
    fun getSavedOrder(): List<String> =
        CacheManager.getKeyValueCache().get<List<String>>(KEY_ORDER, listType) ?: emptyList()

    fun saveOrder(order: List<String>) {
        CacheManager.getKeyValueCache().put(KEY_ORDER, order)
    }

    companion object {
        private const val KEY_ORDER = "SF_FUTURES_NAVIGATION_BAR_ORDER"
        private val sharedInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FuturesNavigationConfig() }

        @JvmStatic
        fun getInstance(): FuturesNavigationConfig = sharedInstance
    }
}
