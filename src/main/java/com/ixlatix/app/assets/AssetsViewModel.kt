/*
 * Holds the state behind an assets screen: the savings-style "earn" data, profit calendars,
 * today's PnL, recent deposit and withdrawal records, the hide-assets switch and the selected
 * currency. Each public method starts work through scope and writes the results into StateFlows,
 * SharedFlows or LiveData that the UI observes. refreshEarn is the main entry point. It fetches
 * pending earn assets, calendar data and profit statistics in parallel, then turns the pending
 * assets into display items and picks one asset for the selected currency. selectCurrency reruns
 * that pick on the last loaded data, so the selected currency has an effect whenever processing
 * data already exists.
 */
package com.ixlatix.app.assets

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.util.PreferenceStore
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.app.PrefKeys
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity
import com.ixlatix.app.assets.pnlanalyze.repo.AssetPnlAccountType
import com.ixlatix.app.assets.pnlanalyze.repo.AssetPnlRepository
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.assets.AssetEarnHoldAutoEarnEstimateProfit
import com.ixlatix.mvp.model.entity.assets.AssetEarnPersonalProcessing
import com.ixlatix.mvp.model.entity.assets.AssetEarnPersonalProfit
import com.ixlatix.mvp.model.entity.assets.AssetRecentDepositWithdrawRecord
import com.ixlatix.mvp.model.entity.assets.PersonalProfitCalendar
import com.ixlatix.mvp.model.entity.assets.ProcessingAssets
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.repo.AssetsRepository
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class AssetsViewModel : SilentErrorViewModel() {
    private var selectedCurrency: String? = null
    private val assetsRepository by lazy { AssetsRepository.instance }
    private val pnlRepository by lazy { AssetPnlRepository() }
    /**
     * Today's PnL is kept in two separate flows, one for the TOTAL account type and one for every
     * other type; refreshTodayPnl picks the target.
     */
    private val totalPnlFlow = MutableStateFlow<SpotPnlAnalysisTodayEntity?>(null)
    private val spotPnlFlow = MutableStateFlow<SpotPnlAnalysisTodayEntity?>(null)
    val totalPnlLiveData = totalPnlFlow.asLiveData()
    val spotPnlLiveData = spotPnlFlow.asLiveData()
    val earnProfitFlow = MutableStateFlow<AssetEarnPersonalProfit?>(null)
    val earnProcessingFlow = MutableStateFlow<AssetEarnPersonalProcessing?>(null)
    /**
     * No replay, so only collectors active when covertToCurrencyAssets emits receive the chosen
     * asset.
     */
    val processingAssetsFlow = MutableSharedFlow<ProcessingAssets>()
    val showDisableEarnDialogFlow = MutableSharedFlow<Boolean>()
    val hideAssetsFlow = MutableStateFlow(true)
    /**
     * Set to true after the pending-assets request finishes, whether it succeeded or failed, so
     * the UI can leave its loading state in both cases.
     */
    private val earnLoadedFlow = MutableStateFlow(false)
    val earnLoaded = earnLoadedFlow.asStateFlow()

    /**
     * Rebuilt from scratch on every covertToCurrencyAssets call; after empty or missing processing
     * data it stays empty.
     */
    var assetUnitDisplayItems = arrayListOf<AssetUnitDisplayItem>()
        private set

    private val profitCalendarListData = MutableLiveData<List<PersonalProfitCalendar>>()
    val profitCalendarList: LiveData<List<PersonalProfitCalendar>> = profitCalendarListData

    private val profitCalendarMapData = MutableLiveData<HashMap<String, PersonalProfitCalendar>>()
    val profitCalendarMap: LiveData<HashMap<String, PersonalProfitCalendar>> = profitCalendarMapData

    val recentDepositWithdrawFlow = MutableSharedFlow<List<AssetRecentDepositWithdrawRecord>>()
    /**
     * The getter builds a new LiveData from the shared flow on each read, so callers should keep
     * the instance they observe.
     */
    val recentDepositWithdrawLiveData: LiveData<List<AssetRecentDepositWithdrawRecord>>
        get() = recentDepositWithdrawFlow.asLiveData()
    /**
     * One buffer slot lets emit return at once while a single signal is still waiting for slow
     * collectors.
     */
    val refreshSignal = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    val earnProfitLiveData get() = earnProfitFlow.asLiveData()

    /** Turns true once a request of this view model has failed. */
    val errorState = MutableStateFlow(false)

    /**
     * Any failure reported through the silent-error base marks errorState; nothing in this class
     * sets it back to false.
     */
    override fun handleError(e: Exception) {
        errorState.value = true
    }

    /**
     * 刷新持币生息数据
     */
    fun refreshEarn() {
        scope {
            coroutineScope {
                // The four requests run in parallel. Only the first returns data; the other three
                // return Unit and publish their own results, so only results[0] is cast below.
                val results = listOf(
                    async {
                        // 1.持币生息-待结算数据
                        try {
                            assetsRepository.personalProcessingAssets()
                        } finally {
                            earnLoadedFlow.value = true
                        }
                    },
                    async { getPersonalProfitCalendarDay(monthStartMillis, System.currentTimeMillis()) },
                    async { getPersonalProfitCalendarMonth() },
                    async { fetchPersonalProfitStatistics() } // 2.持币生息-总计收益
                ).awaitAll()
                (results[0] as? AssetEarnPersonalProcessing)?.let {
                    // Converts first and then emits, so the display list is rebuilt by the time
                    // collectors of earnProcessingFlow see the new value.
                    covertToCurrencyAssets(it)
                    earnProcessingFlow.emit(it)
                }

                // Clears the loading indicator after all four branches have returned, even when
                // the pending-assets result is null.
                loading.postValue(Pair(false, ""))
            }
        }
    }

    fun notifyEarnSavingsTabsRefresh() {
        scope { refreshSignal.emit(Unit) }
    }
    /**
     * 获取持币生息-待结算数据处理
     */
    private fun covertToCurrencyAssets(data: AssetEarnPersonalProcessing) {
        scope {
            assetUnitDisplayItems.clear()
            val processingAssets = data.processingAssets
            // With no pending assets the list stays cleared and nothing is emitted on
            // processingAssetsFlow.
            if (processingAssets.isNullOrEmpty()) return@scope

            assetUnitDisplayItems.addAll(processingAssets.map { item ->
                    val iconUrl = item.icon
                    AssetUnitDisplayItem(
                        currency = item.currency,
                        fullName = item.vcoinNameFull,
                        iconUrl = if (iconUrl.isNullOrEmpty()) {
                            null
                        } else {
                            Api.getImageUrl(iconUrl)
                        }
                    )
            })

            // Emits the asset whose currency equals selectedCurrency, otherwise the last one. For
            // example, with selection "ETH" and assets [BTC, USDT], USDT is emitted.
            processingAssets.find {
                it.currency == selectedCurrency
            }?.let {
                processingAssetsFlow.emit(it)
            } ?: processingAssetsFlow.emit(processingAssets.last())
        }
    }

    fun refreshOverview() {
        scope {
            // A null result leaves the last emitted list in place for current collectors.
            val list = assetsRepository.recentDepositWithdrawRecord()
            if (list != null) {
                recentDepositWithdrawFlow.emit(list)
            }
        }
    }

    fun refreshTodayPnl(accountType: AssetPnlAccountType) {
        scope {
            // The second argument is always null from this call site.
            val result = pnlRepository.fetchToday(accountType.apiValue, null)
            if (accountType == AssetPnlAccountType.TOTAL) {
                totalPnlFlow.value = result
            } else {
                spotPnlFlow.value = result
            }
        }
    }

    fun getSelectedCurrency() = selectedCurrency

    fun setSelectedCurrency(currency : String?){
        this.selectedCurrency = currency
    }

    /** 以当前币种重新选择 */
    fun reloadSelectedCurrency() {
        // Reruns selection with the stored currency so processingAssetsFlow emits again for the
        // current data.
        selectCurrency(selectedCurrency ?: "")
    }

    /**
     * 激活/关闭个人资产隐藏状态
     * */
    fun setHideAssets(hide: Boolean) {
        scope {
            // The new state is emitted before it is saved, so observers update even if the
            // preference write comes later.
            hideAssetsFlow.emit(hide)
            PreferenceStore.putBoolean(
                AppSession.getAppContext(),
                PrefKeys.assetSwitchKey,
                hide
            )

        }
    }

    fun showDisableEarnDialog(show: Boolean) {
        scope { showDisableEarnDialogFlow.emit(show) }
    }


    /**
     * 选择默认资产币种
     * */
    fun selectCurrency(currency: String) {
        // The currency is stored even when no processing data is loaded; the next refreshEarn then
        // uses it when choosing an asset.
        this.selectedCurrency = currency
        earnProcessingFlow.value?.let {
            covertToCurrencyAssets(it)
        }
    }

    /** 关闭持币生息 */
    fun disableHoldPoolAutoEarn() {
        // A failure is shown as a toast, using the API message when it is an ApiException and
        // otherwise the exception message or a localized fallback.
        scope(
            showLoad = true, onError = { e ->
                when (e) {
                    is ApiException -> toast.postValue(e.getErrorMsg(""))
                    else -> toast.postValue(
                        e.message ?: ResourceStrings.getString("ob_common_unknown_error")
                    )
                }
                true
            }) {
            assetsRepository.disableHoldPoolAutoEarn()
            // Reloads statistics so earnProfitFlow reflects the disabled state.
            fetchPersonalProfitStatistics()
        }
    }

    private val autoEarnEstimateProfitFlow = MutableStateFlow<AssetEarnHoldAutoEarnEstimateProfit?>(null)

    /**
     * Exposes the mutable flow as a read-only StateFlow; it holds null until
     * loadAutoEarnEstimateProfit completes.
     */
    fun autoEarnEstimateProfit(): StateFlow<AssetEarnHoldAutoEarnEstimateProfit?> = autoEarnEstimateProfitFlow

    fun loadAutoEarnEstimateProfit() {
        scope { autoEarnEstimateProfitFlow.value = assetsRepository.holdPoolAutoEarnEstimateProfit() }
    }

    /** 开启持币生息，成功后刷新收益统计 */
    fun enableAutoEarn() {
        scope {
            assetsRepository.enableHoldPoolAutoEarn()
            fetchPersonalProfitStatistics()
        }
    }

    fun fetchPersonalProfitStatistics() {
        scope {
            assetsRepository.personalProfitStatistics().let {
                earnProfitFlow.emit(it)
            }
        }
    }

    /** 请求个人收益日历数据 - 日数据 */
    fun getPersonalProfitCalendarDay(startTime: Long, endTime: Long) {
        scope {
            val records = assetsRepository.personalProfitCalendar(
                startTime = startTime,
                endTime = endTime,
                timeType = "DAY"
            )

            // LiveData.setValue must run on the main thread, and doing the read-modify-write there
            // keeps merges from overlapping calls in order.
            withContext(Dispatchers.Main.immediate) {
                // Copies the current map and adds the new records, so earlier days are kept and
                // the observers get a new map object. A record for a date already in the map
                // replaces the older entry.
                val map = HashMap(profitCalendarMapData.value ?: emptyMap())
                records.forEach { record ->
                    map[DateUtils.formatDashDate(record.profitDateTime)] = record
                }
                profitCalendarMapData.value = map
            }
        }
    }

    /** 请求个人收益日历数据 - 月数据 */
    private fun getPersonalProfitCalendarMonth() {
        scope {
            // Zero start and end times are passed as given for the MONTH query.
            val list = assetsRepository.personalProfitCalendar(
                startTime = 0,
                endTime = 0,
                timeType = "MONTH"
            )
            // Only the first 12 entries of the returned list are published.
            profitCalendarListData.postValue(list.take(12))
        }
    }

    /**
     * Computed again on every read. For example, at 14:30 on the 15th it gives 00:00:00.000 on the
     * 1st of the same month, in the device's default time zone.
     */
    private val monthStartMillis: Long
        get() = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

    companion object

}
