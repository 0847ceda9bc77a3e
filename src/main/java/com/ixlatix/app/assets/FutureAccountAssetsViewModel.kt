/*
 * Exposes the shared futures multi-asset snapshot as LiveData, together with today's PnL text.
 * refresh and stopSync start and stop the shared store, and onCleared stops it again. syncTodayPnl
 * fetches through the repository and posts the value.
 */
package com.ixlatix.app.assets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import com.ixlatix.app.assets.pnlanalyze.repo.PnlAnalysisRepository
import com.ixlatix.mvvm.future.FuturesAccountAssetsBundle
import com.ixlatix.mvvm.future.FuturesMultiAssetStore
import com.ixlatix.mvvm.net.exception.ApiException
import app.viewmodel.silent.SilentErrorViewModel

class FutureAccountAssetsViewModel : SilentErrorViewModel() {

    private val multiAssetStore = FuturesMultiAssetStore.getInstance()
    @JvmField
    val todayPnlText = MutableLiveData<String?>()
    /**
     * The repository is resolved on first use, so it is only touched once syncTodayPnl runs.
     */
    private val pnlRepoLazy = lazy { PnlAnalysisRepository.getInstance() }

    /**
     * 今日盈亏数据仓库。
     */
    private val pnlRepo: PnlAnalysisRepository
        get() = pnlRepoLazy.value

    @JvmField
    val assetsLiveData: LiveData<FuturesAccountAssetsBundle?> = multiAssetStore.assetSnapshot.asLiveData()

    /**
     * 启动多资产数据同步。
     */
    fun refresh() {
        multiAssetStore.start()
    }

    /**
     * 停止同步共享账户资产快照。
     */
    fun stopSync() {
        multiAssetStore.stop()
    }

    /**
     * 同步今日盈亏数据并填充结果。
     */
    fun syncTodayPnl() {
        // Only an ApiException shows a toast, using its errorMsg. Other errors produce none, and
        // the handler returns true in every case.
        scope(onError = {
            if (it is ApiException) {
                showToast(it.errorMsg)
            }
            true
        }) {
            val dto = pnlRepo.fetchTodayPnl()
            // postValue can be called from any thread. toPlainString avoids exponent notation, so
            // a value of 1E+3 posts as "1000". A null todayPnl posts null.
            todayPnlText.postValue(dto.todayPnl?.toPlainString())
        }
    }

    /**
     * 响应 FutureAccountAssetsViewModel 对象销毁的生命周期回调。
     */
    override fun onCleared() {
        stopSync()
        super.onCleared()
    }
}
