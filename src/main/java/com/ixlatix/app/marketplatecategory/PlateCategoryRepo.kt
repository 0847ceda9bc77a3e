/*
 * Holds the app-wide category index, filling it first from the memory cache and then from the
 * remote endpoint. initData seeds the index from cache if present, then fetches and, on success,
 * replaces the index and rewrites the cache. refreshData fetches only while no index exists.
 * Readers should check isReady or handle null from getEntryKeys.
 */
package com.ixlatix.app.marketplatecategory

import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.CacheManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object PlateCategoryRepo {
    @JvmStatic
    var index: PlateCategoryIndex? = null
        private set

    @JvmStatic
    fun initData() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                /**
                 * 优先使用缓存数据
                 */
                val categoryList = getMarketPlateCategoryList()
                if (categoryList != null) {
                    index = PlateCategoryIndex(categoryList)
                }

                // Runs even after a cache hit, so cached data is replaced by fresh data when the
                // request succeeds.
                fetchRemoteData()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun refreshData() {
        // Once any index exists, whether from cache or remote, no further fetch happens here.
        if(index != null){
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            try {
                fetchRemoteData()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun fetchRemoteData() {
        val service = MyApplication.getRepositoryManager().obtainRetrofitService(PlateCategoryApi::class.java)
        val result = service.fetchCategories()
        val d = result.data
        // A failed or empty response leaves the previous index and cache untouched.
        if (result.isSuccess && d != null) {
            index = PlateCategoryIndex(d)
            saveCategories(d)
        }
    }

    @JvmStatic
    fun isReady(): Boolean{
        return index != null
    }

    @JvmStatic
    fun getEntryKeys(): List<String>? {
        return index?.getEntryKeys()
    }

    @JvmStatic
    fun containsPlate(plateKey: String): Boolean {
        val keys = getEntryKeys()
        if(keys != null && keys.contains(plateKey)){
            return true
        }
        return false
    }

    //存缓存
    private fun saveCategories(categories: List<MarketPlateCategory>) {
        CacheManager.getMemoryCache().put("MARKET_PLATE_CATEGORY_LIST", categories)
    }

    //取缓存
    private fun getMarketPlateCategoryList(): List<MarketPlateCategory>? {
        // The TypeToken subclass keeps the List element type that a class literal would lose to
        // erasure.
        val type = PlateCategoryTypeToken().type
        return CacheManager.getMemoryCache()
            .get("MARKET_PLATE_CATEGORY_LIST", type) as List<MarketPlateCategory>?
    }
}
