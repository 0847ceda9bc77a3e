/*
 * Stores one SpotMarketZipEntity as JSON in the app cache directory, in a file chosen by the
 * current language. The public suspend methods hold one mutex and run the file work on
 * Dispatchers.IO, so reads and writes made through the same instance never overlap.
 */
package com.ixlatix.app.marketdatacenter.spot.datasource

import app.context.AppContext
import com.google.gson.Gson
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheUtils
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.mvp.model.entity.market.SpotMarketZipEntity
import com.ixlatix.utilslib.TextFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

class LocalSpotInfoDataSource(
    private val gson: Gson = Gson()
) {

    /**
     * Only covers calls on this instance; another instance could still touch the same file at the
     * same time.
     */
    private val mutex = Mutex()

    // One cache file per language, e.g. "spot_markets_cache" + "zh_CN"
    private fun getCacheFile(): File {
        // The language is read on every call, so changing the language switches to another file.
        val lan = CacheUtils.getCurrentLanguage(AppSession.getAppContext()).replace("-", "_")
        return File(
            AppContext.getApplication().applicationContext.cacheDir,
            SPOT_MARKETS_CACHE_FILE_NAME + lan
        )
    }

    private fun readCache(): SpotMarketZipEntity? {
        return try {
            val json = TextFileUtils.readFile(getCacheFile().absolutePath)
            // An empty or missing file counts as a cache miss.
            if (TextUtil.isBlankOrNull(json)) {
                null
            } else {
                gson.fromJson(json, SpotMarketZipEntity::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun writeCache(theSpotMarketZipEntity: SpotMarketZipEntity) {
        try {
            TextFileUtils.writeFile(getCacheFile().absolutePath, gson.toJson(theSpotMarketZipEntity))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns null when there is no cache or the JSON cannot be parsed.
     */
    suspend fun fetchSpotInfo(): SpotMarketZipEntity? = mutex.withLock {
        withContext(Dispatchers.IO) {
            readCache()
        }
    }

    /**
     * Write errors are only printed, so the caller is never told that a save failed.
     */
    suspend fun saveSpotInfo(theSpotMarketZipEntity: SpotMarketZipEntity) = mutex.withLock {
        withContext(Dispatchers.IO) {
            writeCache(theSpotMarketZipEntity)
        }
    }

    companion object {
        private const val SPOT_MARKETS_CACHE_FILE_NAME = "spot_markets_cache"
    }
}
