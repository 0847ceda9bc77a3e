/*
 * Serves share-feature data: default posters read from a local DAO, plus profit info, position
 * K-line data and poster settings fetched from network services. Callback subscriptions are turned
 * into suspending calls with suspendCoroutine and the listener adapters, so those calls yield null
 * on failure, while the K-line call throws ApiException. syncSharePosterDefault fills the poster
 * table that getDefaultPoster reads.
 */
package com.ixlatix.mvvm.repo

import android.text.TextUtils
import app.api.ShareApi
import app.context.AppContext
import app.net.observer.CallbackObserver
import com.ixlatix.app.MyApplication
import com.ixlatix.app.database.RoomDBHelper
import com.ixlatix.app.database.dao.ShareDefaultPosterDao
import com.ixlatix.app.database.entity.ShareDefaultPoster
import com.ixlatix.mvp.model.api.service.CommonService
import com.ixlatix.mvp.model.entity.ShareProfitInfoEntity
import com.ixlatix.mvp.model.entity.share.SharePosterDefaultSync
import com.ixlatix.mvp.ui.widget.dialog.share.BaseShareData
import com.ixlatix.mvvm.net.api.PositionShareKlineDto
import com.ixlatix.mvvm.net.exception.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

class ShareRepository(private val posterDao: ShareDefaultPosterDao) {

    private val commonService: CommonService by lazy {
        MyApplication.getRepositoryManager().getService(CommonService::class.java)
    }
    private val shareApi: ShareApi by lazy {
        MyApplication.getRepositoryManager().getService(ShareApi::class.java)
    }

    companion object {
        /**
         * Shared instance; SYNCHRONIZED makes the database lookup and construction run once even
         * under concurrent first access.
         */
        val instance: ShareRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val db = RoomDBHelper.getInstance(AppContext.getContext())
            ShareRepository(db.getShareDefaultPosterDao())
        }
    }

    /**
     * The flag picks the stored bound type, e.g. isUpperBound=true queries apiType rows with
     * UPPER_BOUND and false with LOWER_BOUND.
     */
    suspend fun getDefaultPoster(apiType: String, isUpperBound: Boolean): ShareDefaultPoster? =
        posterDao.getByTypeAndBoundType(apiType, if (isUpperBound) "UPPER_BOUND" else "LOWER_BOUND")

    /**
     * 从网络拉取分享海报默认配置，失败时返回 null
     */
    private suspend fun fetchSharePosterDefault(lastSyncTime: Long): SharePosterDefaultSync? {
        // Suspends until the callback adapter resumes it, so a network error arrives as null
        // rather than an exception.
        return suspendCoroutine { continuation ->
            val map = HashMap<String, Any>()
            map["showType"] = "V2"
            map["lastSyncTime"] = lastSyncTime
            commonService.getShareDefault(map).subscribe(
                CallbackObserver(SharePosterDefaultCallback(continuation))
            )
        }
    }

    /**
     * 从网络拉取仓位分享k线信息
     */
    suspend fun getPositionShareKline(symbol: String, positionId: String): PositionShareKlineDto {
        // Runs on the IO dispatcher; a non-success response or null data becomes an ApiException,
        // so the returned value is never null.
        return withContext(Dispatchers.IO) {
            val response = shareApi.fetchPositionShareKline(symbol, positionId)
            val retData = response.data
            if (!response.isSuccess || retData == null) {
                throw ApiException.builder(response)
            }

            retData
        }
    }

    /**
     * 从网络获取分享收益数据
     */
    suspend fun getShareProfitInfo(data: BaseShareData, style: Int): ShareProfitInfoEntity? {
        return withContext(Dispatchers.IO) {
            val map = hashMapOf<String, Any?>()
            map["type"] = data.apiType
            map["profitRate"] = data.shareContent
            map["showType"] = "V2"
            // The symbol is sent only when non-empty, so a null or blank symbol leaves the key out
            // of the request.
            if (!TextUtils.isEmpty(data.symbol)) {
                map["symbol"] = data.symbol
            }
            map["style"] = style

            suspendCoroutine {
                commonService.getShareProfitInfo(map).subscribe(
                    CallbackObserver(ShareProfitInfoCallback(it))
                )
            }
        }
    }

    /**
     * 从网络同步分享默认海报并写入数据库
     */
    suspend fun syncSharePosterDefault() {
        withContext(Dispatchers.IO) {
            // Always requests with lastSyncTime 0; a failed fetch returns without touching stored
            // posters.
            val sync = fetchSharePosterDefault(0L) ?: return@withContext
            val list = sync.list
            // A missing or empty list keeps the existing rows, so an empty response does not clear
            // the table.
            if (list.isNullOrEmpty()) {
                return@withContext
            }

            // 图片不能为空
            val filteredList = list.filter { !TextUtils.isEmpty(it.imgId) }
            // The filtered list goes to the DAO in one call; if every entry lacked an image, it is
            // empty even though the earlier check passed.
            posterDao.deleteAllAndInsertAll(filteredList)
        }
    }
}
