/*
 * Caches futures market data as JSON in one file per app language under the app cache directory.
 * fetchFuturesInfo reads that file and save writes it. Both take the same mutex and do the file
 * work on the IO dispatcher, so a read and a write on one instance never overlap. Read and write
 * errors are printed and swallowed, and a failed read returns null.
 */
package com.ixlatix.app.marketdatacenter.futures.datasource

import app.context.AppContext
import com.google.gson.Gson
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheUtils
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.mvp.model.entity.contract.FuturesMarketZipData
import com.ixlatix.utilslib.TextFileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LocalFuturesInfoDataSource(
    private val gson: Gson = Gson()
) {

    private val mutex = Mutex()

    private fun cacheFile(): File {
        // Hyphens become underscores, so a language value of en-US gives the file name
        // futures_symbol_cache_en_US.
        val language = CacheUtils.getCurrentLanguage(AppSession.getAppContext())
            .replace("-", "_")
        return File(
            AppContext.getApp().applicationContext.cacheDir,
            FUTURES_CACHE_FILE_PREFIX + language
        )
    }

    private fun loadFromDisk(): FuturesMarketZipData? {
        return try {
            val content = TextFileUtils.readFile(cacheFile().absolutePath)
            // Empty content returns null without calling Gson.
            if (TextUtil.isEmpty(content)) {
                null
            } else {
                gson.fromJson(content, FuturesMarketZipData::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun saveToDisk(data: FuturesMarketZipData) {
        try {
            TextFileUtils.writeFile(cacheFile().absolutePath, gson.toJson(data))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun fetchFuturesInfo(): FuturesMarketZipData? {
        mutex.withLock {
            return withContext(Dispatchers.IO) {
                loadFromDisk()
            }
        }
    }

    /**
     * The file name is rebuilt from the current language on each call, so data saved under one
     * language is not read back after the language changes.
     */
    suspend fun save(data: FuturesMarketZipData) {
        mutex.withLock {
            withContext(Dispatchers.IO) {
                saveToDisk(data)
            }
        }
    }

    companion object {
        private const val FUTURES_CACHE_FILE_PREFIX = "futures_symbol_cache_"
    }
}
