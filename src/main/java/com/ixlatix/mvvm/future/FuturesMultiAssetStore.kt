/*
 * Keeps the latest multi-asset info and futures asset data, polling both from the repository every
 * few seconds while multi-asset mode is enabled. Each poll fetches the two in parallel and writes
 * non-null results into private state flows. A collector started in init merges those flows
 * through the repository into the public snapshot. Call start to begin polling and stop or reset
 * to end it; reset also clears all state and the cached available balance. A hide-small-assets
 * flag is saved to the key-value cache and exposed as a flow.
 */
package com.ixlatix.mvvm.future

import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.mvp.model.entity.assets.FuturesAssetEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMultiAssetInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import app.common.util.ContractDataCache

class FuturesMultiAssetStore private constructor() {
    private val repository = FuturesAssetModeRepository.instance
    /**
     * SupervisorJob keeps a failed polling job from cancelling the scope, and with it the snapshot
     * collector started in init.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    private val _multiAssetInfo = MutableStateFlow<FuturesMultiAssetInfo?>(null)
    val multiAssetInfo: StateFlow<FuturesMultiAssetInfo?> = _multiAssetInfo.asStateFlow()

    private val _futuresAssetEntity = MutableStateFlow<FuturesAssetEntity?>(null)
    private val _assetSnapshot = MutableStateFlow<FuturesAccountAssetsBundle?>(null)
    val assetSnapshot: StateFlow<FuturesAccountAssetsBundle?> = _assetSnapshot.asStateFlow()

    private val _hideSmallAssets = MutableStateFlow(loadHideSmallAssets())
    val hideSmallAssets: StateFlow<Boolean> = _hideSmallAssets.asStateFlow()

    init {
        // Rebuild the combined snapshot whenever either source changes; null results are ignored
        scope.launch {
            combine(_multiAssetInfo, _futuresAssetEntity) { info, futuresAsset ->
                repository.combineAssetInfo(futuresAsset, info)
            }.collect { snapshot ->
                if (snapshot != null) {
                    _assetSnapshot.value = snapshot
                }
            }
        }
    }

    fun start() {
        if (!GlobalEvent.isMultiAssetModeEnabled()) return
        // Cancelling any earlier job first means repeated calls leave only one polling loop
        // running.
        stop()
        // Poll every 3 seconds until stopped
        job = scope.launch {
            fetchOnce()
            while (isActive) {
                delay(3_000)
                fetchOnce()
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    /**
     * Holds the same lock as the write block in fetchOnce, so a fetch finishing during reset
     * either writes before the clear or sees itself cancelled and writes nothing.
     */
    fun reset() = synchronized(this) {
        stop()
        _multiAssetInfo.value = null
        _futuresAssetEntity.value = null
        _assetSnapshot.value = null
        ContractDataCache.clearAvailableBalance()
    }

    fun setHideSmallAssets(hide: Boolean) {
        // An unchanged value skips both the cache write and the flow update.
        if (_hideSmallAssets.value == hide) return
        CacheManager.getKeyValueCache().putBoolean(KEY_HIDE_SMALL_ASSETS, hide)
        _hideSmallAssets.value = hide
    }

    private suspend fun fetchOnce() {
        // This is checked again on every poll, so disabling the mode stops updates while the loop
        // keeps running.
        if (!GlobalEvent.isMultiAssetModeEnabled()) return

        coroutineScope {
            // Both requests run in parallel; a failed request yields null
            val infoDeferred = async {
                try {
                    repository.getMultiAssetInfo()
                } catch (e: Exception) {
                    null
                }
            }
            val assetDeferred = async {
                try {
                    repository.getFuturesAsset()
                } catch (e: Exception) {
                    null
                }
            }
            val info = infoDeferred.await()
            val asset = assetDeferred.await()

            synchronized(this@FuturesMultiAssetStore) {
                if (!isActive) return@synchronized
                // A null result leaves the previous value in place, so one failed request keeps
                // the last good data.
                if (info != null) {
                    ContractDataCache.setAvailableBalance(info.availableBalance)
                    _multiAssetInfo.value = info
                }
                if (asset != null) {
                    _futuresAssetEntity.value = asset
                }
            }
        }
    }

    private fun loadHideSmallAssets(): Boolean {
        return CacheManager.getKeyValueCache().getBoolean(KEY_HIDE_SMALL_ASSETS, false)
    }

    companion object {
        private const val KEY_HIDE_SMALL_ASSETS = "sf_futures_trade_hide_small_assets"
        /**
         * SYNCHRONIZED mode makes concurrent first calls to getInstance share one store.
         */
        private val instanceLazy = kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FuturesMultiAssetStore()
        }

        fun getInstance(): FuturesMultiAssetStore = instanceLazy.value
    }
}
