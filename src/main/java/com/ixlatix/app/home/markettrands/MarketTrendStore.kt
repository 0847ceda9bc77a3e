/*
 * Keeps the market trend items in memory. refresh first loads the list saved under a fixed cache
 * key, then fetches from the remote API. On success it replaces both the in-memory list and the
 * cache entry. getCachedItems returns whichever list was set last, and that list starts empty.
 */
package com.ixlatix.app.home.markettrands

import com.google.gson.reflect.TypeToken
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.appconfig.data.MarketTrendsItem
import java.util.concurrent.CancellationException

object MarketTrendStore {

    private var cachedItems: List<MarketTrendsItem> = ArrayList()

    fun getCachedItems(): List<MarketTrendsItem> = cachedItems

    /**
     * The subclass keeps the generic List element type, so the cache can rebuild MarketTrendsItem
     * objects.
     */
    private class MarketTrendListTypeToken :
        TypeToken<List<MarketTrendsItem>>()

    suspend fun refresh() {
        // 1. Cache
        cachedItems = loadCache()
        // 2. 远程刷新
        fetchRemote()
    }

    private suspend fun fetchRemote() {
        try {
            val repositoryManager = MyApplication.getRepositoryManager()
            val api = repositoryManager.obtainRetrofitService(MarketTrendApi::class.java)
            val resp = api.fetchTrendSymbols()
            if (resp.isSuccess) {
                // A successful response with null data clears the list and stores an empty list in
                // the cache.
                val list = resp.data ?: emptyList()
                cachedItems = list
                saveCache(list)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun loadCache(): List<MarketTrendsItem> {
        val type = MarketTrendListTypeToken().type
        return CacheManager.getMemoryCache()
            .get("home_market_trend_config", type)
            ?: emptyList()
    }

    private fun saveCache(list: List<MarketTrendsItem>) {
        CacheManager.getMemoryCache().put("home_market_trend_config", list)
    }
}
