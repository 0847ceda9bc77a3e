/*
 * Serves the home screen's data by turning Retrofit/RxJava service calls into suspend functions
 * and keeping Room-backed feature and mask-count records. Each network call builds a request map,
 * subscribes, and hands the continuation to a callback object that resumes it. Three
 * MutableStateFlows (user id, ads, invite switch) carry shared state: the user id picks whose mask
 * counts are read, written, observed and deleted, while the ad and invite flows are filled by
 * syncBigBanner and initData. Mask counts whose names appear in the common config's report list
 * are sent as refreshInfo in both feature-entrance sync requests, so saveMaskCount affects what
 * the server is asked to refresh.
 */
package com.ixlatix.mvvm.repo

import android.text.TextUtils
import app.context.AppContext
import app.net.observer.CallbackObserver
import app.net.observer.SimpleObserver
import app.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.github.jalvitra.klinechart.AsyncRunner
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixlatix.app.MyApplication
import com.ixlatix.app.database.RoomDBHelper
import com.ixlatix.app.database.dao.HomeFeatureDao
import com.ixlatix.app.database.dao.HomeFeatureMaskCountDao
import com.ixlatix.app.database.entity.HomeFeature
import com.ixlatix.app.database.entity.HomeFeatureMaskCount
import com.ixlatix.app.home.HomeMarketItem
import com.ixlatix.app.kline.entity.FuturesDetailDto
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.DeviceNameUtils
import com.ixlatix.app.utils.DeviceUtils
import com.ixlatix.app.utils.RequestMap
import com.ixlatix.app.utils.RxTransformers
import com.ixlatix.app.utils.TimeZoneFormatter
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.app.utils.UserSession
import com.ixlatix.mvp.model.api.service.CommonService
import com.ixlatix.mvp.model.api.service.FuturesService
import com.ixlatix.mvp.model.api.service.MarketService
import com.ixlatix.mvp.model.api.service.UserService
import com.ixlatix.mvp.model.entity.home.HomeHotFutureDto
import com.ixlatix.mvp.model.entity.CustomAdViewsInfo
import com.ixlatix.mvp.model.entity.HomePageFunctionWithGroupBean
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity
import com.ixlatix.mvp.model.entity.home.FeaturesInfoResponse
import com.ixlatix.mvp.model.entity.home.HomeSpotRecommendListDto
import com.ixlatix.mvvm.net.ApiRxUtils
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Process-wide repository obtained through getInstance; it owns a private coroutine scope for
 * fire-and-forget work and resolves its network services lazily from the application's repository
 * manager.
 */
class HomeRepository(
    private val featureDao: HomeFeatureDao,
    private val maskCountDao: HomeFeatureMaskCountDao,
) {

    /**
     * IO dispatcher plus SupervisorJob, so one failed launched job does not cancel its siblings or
     * later launches. fetchHomeFeatureEntrance, initData, cleanHomeFeatureEntrance and the sharing
     * in observeMaskCounts all run here.
     */
    private val scope = kotlinx.coroutines.CoroutineScope(
        kotlinx.coroutines.Dispatchers.IO + kotlinx.coroutines.SupervisorJob()
    )

    companion object {
        // Volatile so an instance written inside the synchronized block is seen by the unlocked
        // first read in getInstance.
        @Volatile
        private var instance: HomeRepository? = null

        @JvmStatic
        fun getInstance(): HomeRepository {
            // Double-checked locking: the fast path reads without a lock, and the re-check inside
            // synchronized ensures that two racing first callers build only one repository. Both
            // DAOs come from the same RoomDBHelper for the app context.
            return instance ?: synchronized(this) {
                instance ?: HomeRepository(
                    RoomDBHelper.getInstance(AppContext.getContext()).getHomeFeatureDao(),
                    RoomDBHelper.getInstance(AppContext.getContext()).getHomeFeatureMaskCountDao()
                ).also {
                    instance = it
                }
            }
        }

        private fun getCommonService(): CommonService =
            MyApplication.getRepositoryManager().getService(CommonService::class.java)

        private fun getMarketService(): MarketService =
            MyApplication.getRepositoryManager().getService(MarketService::class.java)

        private fun getFuturesService(): FuturesService =
            MyApplication.getRepositoryManager().getService(FuturesService::class.java)

        @JvmStatic
        private fun getUserService(): UserService =
            MyApplication.getRepositoryManager().getService(UserService::class.java)
    }

    /**
     * Each service getter asks the repository manager on every call; these lazy fields make that
     * lookup happen once, on first use.
     */
    private val commonService by lazy { getCommonService() }
    private val marketService by lazy { getMarketService() }
    private val futuresService by lazy { getFuturesService() }
    internal val userService by lazy { getUserService() }

    /**
     * Seeded with the stored current user id; queryMaskCounts, saveMaskCount, deleteMaskCount,
     * saveMaskCounts and observeMaskCounts all read its value at the moment they run.
     */
    private val userIdState = kotlinx.coroutines.flow.MutableStateFlow(UserConfigManager.getCurrentUserId())

    /**
     * Holds an empty list until syncBigBanner emits the fetched advertisements.
     */
    private val adsState = kotlinx.coroutines.flow.MutableStateFlow<List<CustomAdViewsInfo>>(emptyList())

    /**
     * Starts as true and is overwritten only when checkEnableInvite runs after a non-null feature
     * sync.
     */
    private val inviteEnabledState = kotlinx.coroutines.flow.MutableStateFlow(true)

    // ==================== Public Accessors ====================

    fun getHomeFeatureDao(): HomeFeatureDao = featureDao

    fun getHomeFeatureMaskCountDao(): HomeFeatureMaskCountDao = maskCountDao

    /**
     * The mutable flow is exposed directly, so a caller writing it skips the empty-to-"unknown"
     * rule of updateUserId.
     */
    fun getUserIdState(): kotlinx.coroutines.flow.MutableStateFlow<String> = userIdState

    fun getInviteEnabledState(): kotlinx.coroutines.flow.MutableStateFlow<Boolean> = inviteEnabledState

    fun getAdsState(): kotlinx.coroutines.flow.MutableStateFlow<List<CustomAdViewsInfo>> = adsState

    /**
     * flatMapLatest drops the previous user's DAO flow whenever the id changes and follows the new
     * one. WhileSubscribed(5000) keeps the query alive for five seconds after the last collector
     * leaves, so a quick resubscribe does not restart it. Collectors see an empty list until the
     * DAO first emits. Each call builds a new StateFlow.
     */
    fun observeMaskCounts(): kotlinx.coroutines.flow.StateFlow<List<HomeFeatureMaskCount>> {
        return userIdState.flatMapLatest { userId ->
            maskCountDao.getFlowByUserId(userId)
        }.stateIn(
            scope,
            kotlinx.coroutines.flow.SharingStarted.WhileSubscribed(5000L),
            initialValue = ArrayList()
        )
    }

    // ==================== Public API Methods with Coroutines ====================

    suspend fun checkServerAvailable(): Boolean =
        suspendCoroutine { continuation ->
                val application = AppContext.getContext() as MyApplication
                // Never changes, so the shortcut branch always reports the server as available.
                var isAvailable = true
                // Once the application has a timestamp set, no ping is made. Otherwise resuming
                // the continuation is left to ServerTimeSyncCallback, which gets the request start
                // time.
                if (!application.hasTimestampSet()) {
                    val requestStartTime = System.currentTimeMillis()
                    commonService.pingServer()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SimpleObserver(ServerTimeSyncCallback(requestStartTime, continuation)))
                } else {
                    continuation.resume(isAvailable)
                }
        }

    fun updateUserId(_userId: String) {
        // An empty id falls back to "unknown"
        val userId = if (TextUtils.isEmpty(_userId)) "unknown" else _userId
        // StateFlow already ignores equal values, so this check only skips a redundant assignment.
        if (userId != userIdState.value) {
            userIdState.value = userId
        }
    }

    suspend fun reportDeviceInfoIfStale(): Boolean =
        suspendCoroutine { continuation ->
                val userInfo = UserSession.getInstance().getUserInfo()
                // With no logged-in user the id is empty, so the cache key becomes the bare suffix
                // shared by every such session.
                val userId = userInfo?.getDigitalId().orEmpty()
                val keyValueCache = CacheManager.getKeyValueCache()

                val reportKey = userId + "SF_APP_DEVICE_INFO_KEY"
                // A missing key yields 0, so the first check for a given id always counts as stale
                // and reports.
                val lastReportTime = keyValueCache.getLong(reportKey, 0L)
                // The threshold is 1000*60*60 = 3,600,000 ms, which is one hour. Example: last
                // report at 10:00 and now 10:30 gives 1,800,000, which is not greater, so the
                // method resumes with false and sends nothing.
                val hasDayPassed = System.currentTimeMillis() - lastReportTime > (1000 * 60 * 60).toLong()

                if (hasDayPassed) {
                    val deviceInfo = RequestMap()
                    deviceInfo["deviceId"] = DeviceUtils.getDeviceUuid(AppSession.getAppContext())
                    deviceInfo["timeZoneOffset"] = TimeZoneFormatter.getTimeZoneOffsetMinutes()
                    deviceInfo["appType"] = "Android"
                    deviceInfo["model"] = DeviceUtils.getModel()
                    deviceInfo["brand"] = DeviceUtils.getBrand()
                    deviceInfo["os"] = DeviceUtils.getOsName()
                    deviceInfo["osVersion"] = DeviceUtils.getOsVersion()
                    deviceInfo["deviceName"] = DeviceNameUtils.getDeviceName()

                    // The outcome goes through doOnNext and doOnError to the two callbacks, which
                    // resume the continuation. The empty subscribe handlers supply an onError, so
                    // RxJava does not raise an unhandled-error exception after doOnError has run.
                    userService.updateDeviceInfo(deviceInfo)
                        .observeOn(Schedulers.io())
                        .doOnNext(DeviceInfoCallback(continuation, userId)::invoke)
                        .doOnError(ErrorCallback(continuation)::invoke)
                        .subscribe({ }, { })
                } else {
                    continuation.resume(false)
                }

        }

    fun fetchHomeFeatureEntrance() {
        // The sync is started without waiting for it, and any failure is printed and swallowed so
        // it never reaches the default uncaught-exception handler.
        scope.launch {
            try {
                syncHomeFeatureEntrance()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    suspend fun fetchTickerLeaderBoard(type: String, limit: Int): List<FuturesTickerEntity>? =
        suspendCancellableCoroutine { continuation ->

                val params = RequestMap()
                params["type"] = type
                params["limit"] = limit
                // Both subscription and delivery happen on the IO scheduler. FuturesTickerCallback
                // resumes the continuation with the list, or null.
                futuresService.getTickerLeaderBoard(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(CallbackObserver<List<FuturesTickerEntity>>(null, FuturesTickerCallback(continuation)))

        }

    suspend fun fetchConceptPlates(conceptPlates: String, limit: Int): List<FuturesDetailDto>? =
        suspendCoroutine { continuation ->

                val params = RequestMap()
                params["conceptPlates"] = conceptPlates
                params["limit"] = limit
                // Same pattern as the ticker leaderboard, with the concept-plate string and limit
                // as query parameters.
                futuresService.getFutureConceptPlate(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(CallbackObserver<List<FuturesDetailDto>>(null, FuturesDetailsCallback(continuation)))

        }

    suspend fun fetchTradFiFutures(limit: Int): List<FuturesDetailDto>? =
        suspendCoroutine { continuation ->
                val params = RequestMap()
                // This endpoint takes the size under "count", not "limit".
                params["count"] = limit
                futuresService.getFutureTradFi(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(CallbackObserver<List<FuturesDetailDto>>(null, FuturesDetailsRetryCallback(continuation)))
        }

    suspend fun fetchHotFutureList(limit: Int): List<HomeMarketItem> =
        suspendCoroutine { continuation ->
                val params = RequestMap()
                params["limit"] = limit
                // Results arrive on the main thread. The API yields HomeHotFutureDto items, but
                // the continuation expects HomeMarketItem, so HotFutureListCallback must convert
                // them before resuming.
                futuresService.queryHotFutureList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CallbackObserver<List<HomeHotFutureDto>>(null, HotFutureListCallback(continuation)))
        }


    suspend fun fetchSpotRecommendList(type: String, limit: Int?): HomeSpotRecommendListDto? =
        suspendCoroutine { continuation ->
                val params = HashMap<String, Any>();
                // Three parameters are always sent. "group" is added only for type "up", and
                // "limit" is left out entirely when null.
                params["exclude_etf"] = false
                params["show_ticker"] = true
                params["version"] = 0
                if ("up" == type) {
                    params["group"] = "spot";
                }

                if (limit != null) {
                    params["limit"] = limit;
                }

                marketService.getHomeRecommendSpotList(type, params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(CallbackObserver<HomeSpotRecommendListDto>(null, HomeSpotRecommendCallback(continuation)))
        }

    suspend fun updateFeaturesEntrance(items: List<String>?) {
        withContext(Dispatchers.IO) {
            // A null list resets the home features; a list saves them in its order.
            updateFeaturesRemote(items)
        }
    }

    suspend fun deleteMaskCount(items: List<HomeFeatureMaskCount>) {
        withContext(Dispatchers.IO) {
            // The device clock is shifted by the server offset, then reduced to the start of that
            // day. The DAO receives that boundary, the current user id and the given feature ids.
            // This mirrors saveMaskCounts, so keep both in step.
            val now = System.currentTimeMillis() + AsyncRunner.getInstance().getServerTimeOffset()
            val startOfDay = DateUtils.getStartOfDayMillis(now, TimeZone.getDefault().displayName)
            val featureIds = items.map { it.id }
            maskCountDao.deleteExpiredWithMaskCount(startOfDay, userIdState.value, featureIds)
        }
    }

    fun initData() {
        scope.launch {
            try {
                // The invite switch is recomputed only from a non-null sync result, so a null
                // result leaves inviteEnabledState as it was. Any exception from either step is
                // caught below.
                coroutineScope {
                    val result1 = syncHomeFeatureEntrance()
                    result1?.let { checkEnableInvite(it) }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    suspend fun syncBigBanner() {
        // Suspends until the ad request finishes; an equal list does not re-notify collectors.
        adsState.emit(fetchAdvertisements())
    }

    suspend fun saveHomeFeatures(list: List<HomeFeature>) {
        featureDao.deleteAllAndInsertAll(list)
    }

    suspend fun saveMaskCount(featureId: String, featureName: String) {
        // Stored with the server-adjusted time, which syncFeaturesEntrance and
        // syncHomeFeatureEntrance later send as refreshTimestamp for this feature name.
        val now = System.currentTimeMillis() + AsyncRunner.getInstance().getServerTimeOffset()
        val maskCount = HomeFeatureMaskCount(
            featureId,
            userIdState.value,
            featureName,
            now
        )
        maskCountDao.insert(maskCount)
    }

    fun cleanHomeFeatureEntrance() {
        scope.launch {
            // Launched on the repository scope, so callers do not wait for the delete.
            getHomeFeatureDao().deleteAll()
        }
    }

    // ==================== Internal Logic ====================

    suspend fun getFeaturesInfo(): FeaturesInfoResponse =
        withContext(Dispatchers.IO) {
            // Runs on IO, and with no subscribeOn the Rx subscription is made on that IO thread.
            // FeaturesInfoSubscriber resumes the continuation.
            suspendCancellableCoroutine { continuation ->
                val subscriber = FeaturesInfoSubscriber(continuation)
                ApiRxUtils.unwrap(commonService.getFeaturesInfo())
                    .subscribe(subscriber)
            }
        }

    suspend fun syncFeaturesEntrance(groups: List<String>): HomePageFunctionWithGroupBean? {
        val refreshInfoArray = JsonArray()
        // Only mask counts named in the config report list are sent. Example: stored "A" at t1 and
        // "B" at t2, report list ["A"]: refreshInfo becomes
        // [{"refreshName":"A","refreshTimestamp":t1}].
        getConfigHomeMaskCounts().forEach { item ->
            val jsonObject = JsonObject().apply {
                addProperty("refreshName", item.name)
                addProperty("refreshTimestamp", item.timestamp)
            }
            refreshInfoArray.add(jsonObject)
        }

        val parmas = RequestMap().apply {
            put("refreshInfo", refreshInfoArray)
        }
        val groupsArray = JsonArray()
        groups.forEach { groupsArray.add(it) }
        // Group names go as a JSON array alongside refreshInfo; an empty groups list sends an
        // empty array.
        parmas.put("groupNames", groupsArray)

        return suspendCoroutine { continuation ->
            commonService.getHomeFeaturesEntrance(parmas)
                .compose(RxTransformers.ioToMainSchedulers())
                .subscribe(CallbackObserver(SyncFeaturesCallback(continuation, this)))
        }
    }

    suspend fun syncHomeFeatureEntrance(): HomePageFunctionWithGroupBean? {
        val refreshInfoArray = JsonArray()
        getConfigHomeMaskCounts().forEach { item ->
            val jsonObject = JsonObject().apply {
                addProperty("refreshName", item.name)
                addProperty("refreshTimestamp", item.timestamp)
            }
            refreshInfoArray.add(jsonObject)
        }

        val parmas = JsonObject().apply {
            add("refreshInfo", refreshInfoArray)
        }
        // Unlike syncFeaturesEntrance, the body is a plain JsonObject with only refreshInfo and no
        // group names. The repository itself is handed to the callback along with the
        // continuation.
        return suspendCoroutine { continuation ->
            commonService.getHomeFeatureEntrance(parmas)
                .compose(RxTransformers.ioToMainSchedulers())
                .subscribe(
                    CallbackObserver(SyncHomeFeatureCallback(continuation, this))
                )
        }
    }

    private suspend fun fetchAdvertisements(): List<CustomAdViewsInfo> {
        return suspendCancellableCoroutine { continuation ->
            val params = RequestMap().apply {
                put("via", "android")
                // Requests at most 10 Android ads. With no observeOn, CustomAdViewsObserver is
                // called on the IO scheduler thread.
                put("limit", 10)
            }
            commonService.getAdvertisements(params)
                .subscribeOn(Schedulers.io())
                .subscribe(CustomAdViewsObserver(continuation))
        }
    }

    suspend fun queryMaskCounts(): List<HomeFeatureMaskCount> {
        // Reads the list once for whichever user id is current at call time; it does not follow
        // later id changes.
        return maskCountDao.getListByUserId(userIdState.value)
    }

    suspend fun getConfigHomeMaskCounts(): List<HomeFeatureMaskCount> {
        return withContext(Dispatchers.IO) {
            val reportList = AppConfigs.getCommonConfig().getReportHomeFeatureCornerList()
            val maskCountList = queryMaskCounts()
            // Keeps a mask count only when its name equals some entry in the report list, so an
            // empty config list sends an empty refreshInfo.
            maskCountList.filter { item ->
                reportList.any { reportItem -> item.name == reportItem }
            }
        }
    }

    /**
     * Same deletion as deleteMaskCount, but private and run on the caller's dispatcher instead of
     * switching to IO.
     */
    private suspend fun saveMaskCounts(items: List<HomeFeatureMaskCount>) {
        // 获取当前日期的毫秒时间戳并且将时分秒置零
        val now = System.currentTimeMillis() + AsyncRunner.getInstance().getServerTimeOffset()
        val startOfDay = DateUtils.getStartOfDayMillis(now, TimeZone.getDefault().displayName)
        val featureIds = items.map { it.id }
        maskCountDao.deleteExpiredWithMaskCount(startOfDay, userIdState.value, featureIds)
    }

    /**
     * The result is true only when some group has an item for which isInviteRebate holds. Null
     * groups, or null items in every group, give false, which replaces the initial true.
     */
    private suspend fun checkEnableInvite(bean: HomePageFunctionWithGroupBean) {
        withContext(Dispatchers.IO) {
            // The invite entry is enabled when a group holds the invite-rebate item, as
            // checkEnableInviteFor decides for the stored switch.
            inviteEnabledState.emit(bean.groups?.any { group -> group.items?.any { it.isInviteRebate() } == true } == true)
        }
    }

    internal suspend fun updateHomeFeatureLocal(features: List<HomeFeature>) {
        coroutineScope {
            // The same-named function receives this repository and the features. awaitAll suspends
            // until every returned Deferred finishes and rethrows the first failure, and
            // coroutineScope keeps this method from returning before that child work ends.
            updateHomeFeatureLocal(this@HomeRepository, features).awaitAll()
        }
    }

}
