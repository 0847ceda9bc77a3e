/*
 * Keeps an in-memory map from currency name to icon entry, filled by a background fetch of all
 * coin icons on each initData call. The fetch replaces the whole volatile map, so lookups see
 * either the old list or the new one. Until a fetch succeeds, getFullName echoes the currency and
 * getIcon returns null.
 */
package com.ixlatix.app.utils

import com.ixlatix.app.MyApplication
import com.ixlatix.mvp.model.entity.market.GlobalIconItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GlobalIconCache {
    @Volatile
    private var iconItems: Map<String, GlobalIconItem> = emptyMap()

    private fun resolveIconService(): CoinIconApi {
        return MyApplication.getRepositoryManager().obtainService(CoinIconApi::class.java)
    }

    @JvmStatic
    fun initData() {
        CoroutineScope(Dispatchers.IO).launch {
            fetchAllIcons()
        }
    }

    private suspend fun fetchAllIcons() {
        withContext(Dispatchers.IO) {
            try {
                val response = resolveIconService().getAllCoinIcons()!!
                // Either success flag is enough; when both are false the previous map is kept.
                if (!response.isSuccess() && !response.isSuccessMain()) return@withContext
                val data = response.getData() ?: emptyList()
                // Items with a null name share the key "", and for duplicate names the last item
                // wins.
                iconItems = data.associateBy { it.name ?: "" }
            } catch (error: Throwable) {
                // Cancellation is rethrown so the coroutine stops normally; any other error leaves
                // the map unchanged.
                if (error is CancellationException) throw error
            }
        }
    }

    @JvmStatic
    fun getFullName(currency: String?): String {
        // A null or unknown currency, or an item without a fullName, falls back to the currency
        // itself, or "" for null.
        return iconItems[currency]?.fullName ?: currency.orEmpty()
    }

    @JvmStatic
    fun getIcon(currency: String?): String? {
        return iconItems[currency]?.icon
    }
}
