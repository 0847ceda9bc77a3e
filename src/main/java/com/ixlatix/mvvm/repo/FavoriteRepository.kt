package com.ixlatix.mvvm.repo

import app.context.AppContext
import app.net.observer.ApiErrorSubscriber
import com.google.gson.Gson
import com.ixlatix.app.MyApplication
import com.ixlatix.app.database.RoomDBHelper
import com.ixlatix.app.database.dao.FavoriteGroupDao
import com.ixlatix.app.database.dao.FavoriteSymbolsDao
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.database.entity.FavoriteSymbols
import com.ixlatix.app.database.entity.vo.FavoriteGroupWithCount
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.RequestMap
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.api.service.OptionalService
import com.ixlatix.mvp.model.entity.favorite.Favorite
import com.ixlatix.mvp.model.entity.market.MarketFavoriteSymbols
import com.ixlatix.mvvm.net.ApiRxUtils
import com.ixlatix.mvvm.net.exception.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The current user's favorite symbols and groups. Room keeps them per user, the member favorite
 * service keeps the signed-in user's copy, and each change goes to the service before the local
 * copy. A guest's favorites (the service answers 401) are kept locally only.
 */
class FavoriteRepository private constructor(
    val favoriteSymbolsDao: FavoriteSymbolsDao,
    val favoriteGroupDao: FavoriteGroupDao,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val userIdState = MutableStateFlow(UserConfigManager.getCurrentUserId())

    /** Every favorite of the current user, read by isFavorite. */
    val favoriteCheckFlow = MutableStateFlow<List<FavoriteSymbols>>(emptyList())

    private val service by lazy { MyApplication.getRepositoryManager().obtainRetrofitService(OptionalService::class.java) }

    private val allSymbols = userIdState.transformLatest<String, List<FavoriteSymbols>?> { emitAllFavorites(this, it) }.stateIn(scope, SharingStarted.Eagerly, null)
    private val spotSymbols = userIdState.transformLatest<String, List<FavoriteSymbols>?> { emitAllSpotFavorites(this, it) }.stateIn(scope, SharingStarted.Eagerly, null)
    private val swapSymbols = userIdState.transformLatest<String, List<FavoriteSymbols>?> { emitAllFuturesFavorites(this, it) }.stateIn(scope, SharingStarted.Eagerly, null)
    private val allGroups = userIdState.transformLatest<String, List<FavoriteGroup>> { emitAllGroupFavorites(this, it) }.stateIn(scope, SharingStarted.Eagerly, emptyList())
    private val spotGroups = userIdState.transformLatest<String, List<FavoriteGroup>> { emitSpotGroupFavorites(this, it) }.stateIn(scope, SharingStarted.Eagerly, emptyList())
    private val swapGroups = userIdState.transformLatest<String, List<FavoriteGroup>> { emitSwapGroupFavorites(this, it) }.stateIn(scope, SharingStarted.Eagerly, emptyList())

    init {
        scope.launch { observeFavoriteData() }
    }

    fun allSymbols(): StateFlow<List<FavoriteSymbols>?> = allSymbols

    fun spotSymbols(): StateFlow<List<FavoriteSymbols>?> = spotSymbols

    fun swapSymbols(): StateFlow<List<FavoriteSymbols>?> = swapSymbols

    fun allGroups(): StateFlow<List<FavoriteGroup>> = allGroups

    fun spotGroups(): StateFlow<List<FavoriteGroup>> = spotGroups

    fun swapGroups(): StateFlow<List<FavoriteGroup>> = swapGroups

    fun groupsWithCount(businessType: String): Flow<List<FavoriteGroupWithCount>> =
        userIdState.flatMapLatest { favoriteSymbolsDao.getFlowGroupsWithCount(businessType, it) }

    /** The "ALL" type's groups hold spot and futures rows, each stored under its own type. */
    fun symbolsInGroup(businessType: String, groupId: String): Flow<List<FavoriteSymbols>?> =
        userIdState.flatMapLatest {
            if (businessType == "ALL") favoriteSymbolsDao.getFlowByUserAndGroup(it, groupId)
            else favoriteSymbolsDao.getFlowByUserBusinessTypeAndGroup(it, businessType, groupId)
        }

    fun isFavorite(businessType: String, symbol: String): Boolean =
        favoriteCheckFlow.value.any { it.businessType == businessType && it.symbol == symbol }

    fun setUserId(userId: String) {
        userIdState.value = userId
    }

    fun switchUser(userId: String) {
        loadUserFavorites(userId)
    }

    fun loadUserFavorites(userId: String) {
        setUserId(userId)
        scope.launch { runCatching { syncFavorites(userId) } }
    }

    /**
     * Drops the local favorites of the user who signs out.
     */
    fun clearFavorites() {
        val userId = userIdState.value
        scope.launch {
            favoriteSymbolsDao.deleteByUserId(userId)
            favoriteGroupDao.deleteByUserId(userId)
            // Only while no other user was set meanwhile: a login clears first and then sets its
            // user, which this must not put back.
            userIdState.compareAndSet(userId, UserConfigManager.getCurrentUserId())
        }
    }

    /**
     * Replaces the local favorites with the service's list; a guest has none there.
     */
    suspend fun syncFavorites(userId: String = userIdState.value): MarketFavoriteSymbols {
        setUserId(userId)
        if (!AppSession.hasUserToken()) {
            return MarketFavoriteSymbols()
        }
        return suspendCoroutine { continuation ->
            ApiRxUtils.unwrap(service.getMemberFavoriteMultipleList(RequestMap()))
                .subscribe(SyncFavoriteListSubscriber(continuation, this))
        }
    }

    /**
     * Syncs again after local changes; API errors retry every two seconds.
     */
    fun symbolsChanged(): Flow<MarketFavoriteSymbols> =
        flow { emit(syncFavorites()) }.retryWhen { cause, _ -> shouldRetrySyncFavoriteList(cause) }

    suspend fun saveToGroup(favorites: List<Favorite>, group: FavoriteGroup): Boolean = addFavorites(group, favorites)

    suspend fun addFavorites(group: FavoriteGroup, favorites: List<Favorite>): Boolean = suspendCoroutine { continuation ->
        ApiRxUtils.unwrap(service.addListMemberFavorite(body(group, favorites)))
            .subscribe(GroupSyncCallback(continuation, this, group, favorites))
    }

    suspend fun removeFavorites(favorites: List<Favorite>, group: FavoriteGroup? = null): Boolean = suspendCoroutine { continuation ->
        ApiRxUtils.unwrap(service.deleteListMemberFavorite(body(group, favorites)))
            .subscribe(object : ApiErrorSubscriber<Any>() {
                override fun onApiError(ex: ApiException) {
                    if (ex.errorCode == 401) onNext(Unit) else continuation.resumeWithException(ex)
                }

                override fun onNext(t: Any) {
                    continuation.resume(true)
                    scope.launch {
                        favorites.groupBy { it.businessType }.forEach { (businessType, list) ->
                            removeLocalFavorite(group?.takeUnless { FavoriteGroup.isAllGroupId(it.id) } ?: FavoriteGroup.createAllGroup(userIdState.value, businessType), list.toMutableList())
                        }
                    }
                }
            })
    }

    /**
     * Sends the favorites of the groups; updateAll also lists them in the "All" groups.
     */
    suspend fun syncFavorites(businessType: String, favorites: List<Favorite>, groups: MutableList<FavoriteGroup>, updateAll: Boolean): Boolean =
        suspendCoroutine { continuation ->
            val body = body("businessType" to businessType, "groups" to groups.map { it.name }, "favoriteList" to favorites)
            ApiRxUtils.unwrap(service.updateListMemberFavorite(body))
                .subscribe(ReloadAfterSuccessCallback(continuation, this, favorites, groups, updateAll))
        }

    suspend fun moveFavorites(businessType: String, favorites: List<Favorite>, group: FavoriteGroup): Boolean =
        suspendCoroutine { continuation ->
            val body = body("businessType" to businessType, "group" to group.name, "favoriteList" to favorites)
            ApiRxUtils.unwrap(service.updateListMemberFavorite(body))
                .subscribe(FavoriteSyncCallback(continuation, this, favorites, listOf(group)))
        }

    /**
     * Adds the group locally; syncGroups sends it.
     */
    suspend fun addGroup(businessType: String, groupName: String) {
        val userId = userIdState.value
        favoriteGroupDao.insertAll(listOf(FavoriteGroup(groupName, groupName, businessType, userId, System.currentTimeMillis())))
    }

    /**
     * Sends every group of the user, in order, and then keeps that order.
     */
    suspend fun syncGroups(): Boolean {
        // Read from the store, which already holds a group just added or sorted (the state flows
        // may not have emitted it yet).
        val userId = userIdState.value
        val groups = favoriteGroupDao.getFlowByUserAndBusinessType(userId, "SPOT").first() +
            favoriteGroupDao.getFlowByUserAndBusinessType(userId, "SWAP").first()
        return suspendCoroutine { continuation ->
            ApiRxUtils.unwrap(service.updateGroupMemberFavorite(body("groups" to groups)))
                .subscribe(UpdateGroupSortSubscriber(continuation, this, groups))
        }
    }

    suspend fun renameGroup(group: FavoriteGroup, groupName: String): Boolean = suspendCoroutine { continuation ->
        ApiRxUtils.unwrap(service.renameGroupMemberFavorite(body("group" to group.name, "newGroup" to groupName)))
            .subscribe(UpdateGroupNameSubscriber(continuation, this, group, groupName))
    }

    suspend fun renameGroupById(businessType: String, groupId: String, groupName: String): Boolean {
        val groups = if (businessType == "SPOT") spotGroups.value else swapGroups.value
        return renameGroup(groups.first { it.id == groupId }, groupName)
    }

    suspend fun deleteGroups(businessType: String, groups: MutableList<FavoriteGroup>) {
        groups.forEach { removeGroup(businessType, it.id, it.name) }
    }

    /**
     * 删除分组接口回调：成功后再删除本地分组
     */
    private suspend fun removeGroup(businessType: String, groupId: String, groupName: String): Boolean = suspendCoroutine { continuation ->
        ApiRxUtils.unwrap(service.deleteGroupMemberFavorite(body("group" to groupName)))
            .subscribe(object : ApiErrorSubscriber<Any?>() {
                override fun onApiError(ex: ApiException) {
                    ex.printStackTrace()
                    // On failure the caller gets the exception and the local group is kept.
                    continuation.resumeWithException(ex)
                }

                override fun onNext(symbols: Any?) {
                    // The caller resumes first; local removal runs afterwards on repository.scope.
                    continuation.resume(true)
                    scope.launch { removeLocalGroup(businessType, groupId) }
                }
            })
    }

    suspend fun removeLocalGroup(businessType: String, groupId: String) {
        val userId = userIdState.value
        favoriteGroupDao.deleteByIdAndUserAndBusinessType(groupId, userId, businessType)
        favoriteSymbolsDao.delete(favoriteSymbolsDao.getFlowByUserAndGroup(userId, groupId).first())
    }

    suspend fun saveGroupSort(groups: List<FavoriteGroup>) {
        favoriteGroupDao.insertAll(groups)
    }

    /** Lists favorites added on the service in the group and in the "All" groups. */
    fun syncGroup(group: FavoriteGroup, favorites: List<Favorite>) {
        scope.launch { updateLocalFavorite(listOf(group), favorites, true) }
    }

    fun reload(favorites: ArrayList<Favorite>, groups: ArrayList<FavoriteGroup>, updateAll: Boolean = false) {
        scope.launch { updateLocalFavorite(groups, favorites, updateAll) }
    }

    /**
     * {"group": name, "favoriteList": [{"businessType", "favorite"}]}; the "All" groups send no name.
     */
    private fun body(group: FavoriteGroup?, favorites: List<Favorite>): RequestBody =
        body("group" to group?.takeUnless { FavoriteGroup.isAllGroupId(it.id) }?.name.orEmpty(), "favoriteList" to favorites)

    private fun body(vararg fields: Pair<String, Any?>): RequestBody = Gson().toJson(mapOf(*fields)).toRequestBody(Api.JSON)

    private fun getFavoriteICheckerFlow(): Flow<List<FavoriteSymbols>> = allSymbols.filterNotNull()

    private suspend inline fun observeFavoriteData() {
        // Identical lists are skipped; a newer list cancels the emits still pending for the previous
        // one.
        getFavoriteICheckerFlow().distinctUntilChanged().collectLatest { symbols ->
            val allSymbol = symbols.filter { it.groupId == FavoriteGroup.GROUP_ID_ALL  }
            favoriteCheckFlow.emit(symbols)
            val event = FavoriteStatusChangeEvent(allSymbol)
            GlobalEvent.favoriteChangeEvent.emit(event)
        }
    }

    /**
     * Builds the current user's favorite groups and symbols from entry. Only sections whose tag occurs
     * in businessType are built, so one string can select several.
     */
    internal suspend fun saveFavorites(businessType: String, entry: MarketFavoriteSymbols) {
        val userId = UserConfigManager.getCurrentUserId()

        val symbolsList = mutableListOf<FavoriteSymbols>()
        val queryGroupList = mutableListOf<FavoriteGroup>()
        // Existing groups come first, so positions given to new groups continue after them.
        queryGroupList.addAll(FavoriteGroup.createDefaultGroups(userId))

        // 全部自选
        if (businessType.contains("ALL")) {
            // symbolsList is still empty here, so its size equals each item's index.
            entry.allList.toList().map { favorite ->
                FavoriteSymbols(favorite.symbol, favorite.businessType, userId, "All", symbolsList.size.toLong())
                    .also { symbolsList.add(it) }
            }
        }

        // 现货
        if (businessType.contains("SPOT")) {
            entry.spot?.let {
                symbolsList += it.allFavoriteList.toList().mapIndexed { index, favorite ->
                    FavoriteSymbols(favorite.symbol, favorite.businessType, userId, "All.SPOT", index.toLong())
                }
                it.groupList.toList().forEach {
                    // The position is the group count before adding, and last() below is this new
                    // group.
                    queryGroupList += FavoriteGroup(it.name, it.name, "SPOT", userId, queryGroupList.size.toLong())
                    val groupFavorites = it.favoriteList.toList()
                    groupFavorites.forEachIndexed { index, favorite ->
                        symbolsList += FavoriteSymbols(favorite.symbol, favorite.businessType, userId, queryGroupList.last().id, index.toLong())
                    }
                }
            }
        }

        // 合约
        if (businessType.contains("SWAP")) {
            entry.futures?.let {
                symbolsList += it.allFavoriteList.toList().mapIndexed { index, favorite ->
                    FavoriteSymbols(favorite.symbol, favorite.businessType, userId, "All.FUTURES", index.toLong())
                }
                it.groupList.toList().forEach {
                    queryGroupList += FavoriteGroup(it.name, it.name, "SWAP", userId, queryGroupList.size.toLong())
                    val groupFavorites = it.favoriteList.toList()
                    groupFavorites.forEachIndexed { index, favorite ->
                        symbolsList += FavoriteSymbols(favorite.symbol, favorite.businessType, userId, queryGroupList.last().id, index.toLong())
                    }
                }
            }
        }

        clearAndRepopulateBlock(businessType, userId, queryGroupList, symbolsList)
    }

    private suspend fun updateLocalFavorite(
        groups: List<FavoriteGroup>,
        list: List<Favorite>,
        updateAll: Boolean,
    ) {
        val symbols = ArrayList<FavoriteSymbols>()
        // The value starts from the clock and goes up by one per row, so rows in one call get
        // distinct, rising orders. For example, 2 groups × 3 favorites use start to start+5.
        var sortOrder = System.currentTimeMillis()
        val userId = UserConfigManager.getCurrentUserId()
        groups.forEach { group ->
            val favoriteSymbolsList = list.reversed().map { favorite ->
                val fs = FavoriteSymbols(favorite.symbol, favorite.businessType, userId, group.id)
                fs.sortOrder = sortOrder++
                fs
            }
            symbols.addAll(favoriteSymbolsList)
            if (updateAll) {
                favoriteSymbolsList.forEach { fs ->
                    val allSymbols = fs.copy().also {
                        it.groupId = "All"
                    }
                    // The contains check uses FavoriteSymbols equality, so a symbol in several groups
                    // adds one "All" row and one type row. Any type other than "SPOT" goes to
                    // "All.FUTURES".
                    if (!symbols.contains(allSymbols)) {
                        symbols.add(allSymbols)
                    }

                    val typeSymbols = fs.copy().also {
                        it.groupId = if ("SPOT" == fs.businessType) "All.SPOT" else "All.FUTURES"
                    }
                    if (!symbols.contains(typeSymbols)) {
                        symbols.add(typeSymbols)
                    }
                }
            }
        }
        favoriteSymbolsDao.insertAll(symbols)
    }

    private suspend fun removeLocalFavorite(
        group: FavoriteGroup,
        favorites: MutableList<Favorite>,
    ) {
        val currentUserId = UserConfigManager.getCurrentUserId()
        // The All group deletes these symbols by user and business type; other groups delete only rows
        // with this group id.
        if (FavoriteGroup.isAllGroupId(group.id)) {
            favoriteSymbolsDao.deleteBySymbolsAndUserAndBusinessType(
                symbols = favorites.map { it.symbol }, userId = currentUserId, group.businessType
            )
        } else {
            val list = favorites
                .map { FavoriteSymbols(it.symbol, it.businessType, currentUserId, groupId = group.id) }
            favoriteSymbolsDao.delete(list)
        }

        // The refresh is signalled 50 ms after the deletion, in both branches.
        delay(50)
        GlobalEvent.refreshEvent.emit(Unit)
    }

    /** retry 谓词：仅 API 错误重试，延迟 2s。 */
    private suspend fun shouldRetrySyncFavoriteList(cause: Throwable): Boolean {
        // Only ApiException is retried, after a 2 s pause; any other error returns false.
        return if (cause is ApiException) {
            delay(2000)
            true
        } else {
            false
        }
    }

    private suspend fun emitAllFavorites(
        flowCollector: FlowCollector<List<FavoriteSymbols>>,
        currentUserId: String
    ) {
        val flow = favoriteSymbolsDao.getFlowByUserAndGroup(
            userId = currentUserId, groupId = "All"
        )
        // Forwards each list for the user's "All" group; suspends until the DAO flow completes.
        flowCollector.emitAll(flow)
    }

    private suspend inline fun emitAllSpotFavorites(
        flowCollector: FlowCollector<List<FavoriteSymbols>>,
        currentUserId: String
    ) {
        val flow = favoriteSymbolsDao.getFlowByUserAndGroup(
            userId = currentUserId,
            groupId = "All.SPOT"
        )
        // Forwards each list for group "All.SPOT"; suspends until the DAO flow completes.
        flowCollector.emitAll(flow)
    }

    private suspend inline fun emitAllFuturesFavorites(
        flowCollector: FlowCollector<List<FavoriteSymbols>>,
        currentUserId: String
    ) {
        val flow = favoriteSymbolsDao.getFlowByUserAndGroup(
            userId = currentUserId, groupId = "All.FUTURES"
        )
        // Forwards each list for group "All.FUTURES"; suspends until the DAO flow completes.
        flowCollector.emitAll(flow)
    }

    private suspend fun emitAllGroupFavorites(
        flowCollector: FlowCollector<List<FavoriteGroup>>,
        currentUserId: String
    ) {
        // The business type is uppercase "ALL", unlike the group id "All".
        val flow = favoriteGroupDao.getFlowByUserAndBusinessType(
            userId = currentUserId,
            businessType = "ALL"
        )
        flowCollector.emitAll(flow)
    }

    private suspend inline fun emitSpotGroupFavorites(
        flowCollector: FlowCollector<List<FavoriteGroup>>,
        userId: String
    ) {
        val flow = favoriteGroupDao.getFlowByUserAndBusinessType(
            userId = userId,
            businessType = "SPOT"
        )
        // Forwards each SPOT group list until the DAO flow completes.
        flowCollector.emitAll(flow)
    }

    private suspend inline fun emitSwapGroupFavorites(
        flowCollector: FlowCollector<List<FavoriteGroup>>,
        userId: String
    ) {
        val flow = favoriteGroupDao.getFlowByUserAndBusinessType(
            userId = userId,
            businessType = "SWAP"
        )
        // Forwards each SWAP group list until the DAO flow completes.
        flowCollector.emitAll(flow)
    }

    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val db = RoomDBHelper.getInstance(AppContext.getContext())
            FavoriteRepository(db.getFavoriteSymbolsDao(), db.getFavoriteGroupDao())
        }

        @JvmStatic
        fun getInstance(): FavoriteRepository = lazyInstance
    }
}
