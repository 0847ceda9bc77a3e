/*
 * Backs a horizontal k-line chart screen for one symbol. loadSymbolInfo observes the ticker, and
 * applySymbolInfo fills the title and price fields and takes period and digits from the symbol's
 * scales. Once symbol info is in and the screen is visible, it starts the sub-ticker and the chart
 * data load. The lazily built KLineLoaderHolder reports loads through ChartDataCallback, which
 * posts chart config, candle lists, hasMore and empty events, and refreshes price from the last
 * candle's close. Set swapped and symbol before the first call that reaches service, because the
 * holder captures swapped when it is created.
 */
package chart

import androidx.lifecycle.MutableLiveData
import app.futures2.FuturesOrderDataSource
import app.symbol2.SymbolModel
import com.github.jalvitra.klinechart.KLineEntity
import com.github.jalvitra.klinechart.OrderCache
import com.github.jalvitra.klinechart.entity.KChartConfig
import com.jess.arms.mvp.IView
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.KLineChartHelper
import com.ixlatix.app.utils.KLineDataController
import com.ixlatix.app.utils.KLineIntervals
import com.ixlatix.component.base.lifecycle.bindScope
import com.ixlatix.component.base.viewmodel.BaseViewModel
import livedata.EventLiveData
import io.reactivex.Observable
import logger.Logs
import app.belbenex.KLineLoaderHolder
import java.util.concurrent.TimeUnit

class HorizontalChartViewModel : BaseViewModel() {
    var symbolInfoReady: Boolean = false
        private set
    var visible: Boolean = false
    var swapped: Boolean = false
    /**
     * Built on first access of service; the swapped value at that moment is passed to the holder
     * and is not re-read.
     */
    private val serviceLazy = lazy { createService(this) }

    var symbol: String = ""
    /**
     * Replaced from priceScale in applySymbolInfo; a null scale keeps the current value, so the
     * first load with a null scale keeps 2.
     */
    private var period: Int = 2
    /**
     * Replaced from quantityScale the same way; a null scale keeps 8 on the first load.
     */
    private var digits: Int = 8

    /**
     * Recomputed on every read, so it follows later changes to swapped or symbol.
     */
    private val apiSymbol: String
        get() = KLineIntervals.getDisplayInterval(swapped, symbol)
    /**
     * Built fresh on each read; the futures variant also receives the symbol.
     */
    private val chartConfig: KChartConfig
        get() = if (swapped)
            KLineChartHelper.createFuturesKChartConfig(
                symbol,
                period,
                digits,
                apiSymbol,
                true
            )
        else
            KLineChartHelper.createKChartConfig(
                period,
                digits,
                apiSymbol,
                true
            )


    val titleLiveData = MutableLiveData<String>()
    val priceLiveData = MutableLiveData<String>()
    val changeLiveData = MutableLiveData<String>()
    val volumeLiveData = MutableLiveData<String>()
    val timeLiveData = MutableLiveData<String>()
    val loadingEvent = EventLiveData<Boolean>()
    val chartConfigLiveData = MutableLiveData<KChartConfig>()
    val klineListLiveData = MutableLiveData<List<KLineEntity>>()
    val hasMoreLiveData = MutableLiveData<Boolean>()
    val emptyEvent = EventLiveData<Boolean>()

    /**
     * Only created when createService first reads dataCallback.
     */
    private val dataCallbackLazy = lazy { createDataCallback(this) }
    private val dataCallback: KLineDataController.KLineCallback
        get() = dataCallbackLazy.value

    companion object {
        private const val TAG = "HorizontalChartViewModel"
    }

    private val service: KLineLoaderHolder
        get() = serviceLazy.value

    /**
     * Reading this creates the service if it does not exist yet.
     */
    val kLineAdapter: OrderCache
        get() = service.dataHelper.getTheme()

    private fun subscribeSubTicker() {
        service.symbolRepository.subscribeTicker(symbol).bindScope(this).subscribeNextError(
            { updateSymbolInfo(it) },
            { logSubTickerError(it) }
        )
    }

    private fun updateSymbolInfo(symbolModel: SymbolModel) {
        // Sub-ticker updates touch only these two fields; price and change come from
        // applySymbolInfo and from the k-line close.
        volumeLiveData.value = symbolModel.upDownRate
        loadingEvent.value = symbolModel.isUpRate
    }

    private fun logSubTickerError(e: Throwable) {
        Logs.tag(TAG).error(e, "subTicker exception")
    }

    private fun updatePriceFromKLine(data: List<KLineEntity?>) {
        // Only the last entry's close price is used; an empty list or an empty or null close
        // string skips the repository update.
        if (data.isEmpty()) return
        val last = data[data.size - 1]
        val closePriceStr = last!!.closePriceStr
        if (closePriceStr.isNullOrEmpty()) return
        service.symbolRepository.updatePriceFromKLine(closePriceStr).bindScope(this).subscribeNextError(
            { updatePriceFields(it) },
            { logPriceUpdateError(it) }
        )
    }

    private fun updatePriceFields(it: SymbolModel) {
        priceLiveData.value = it.price
        changeLiveData.value = it.fiat
    }

    private fun logPriceUpdateError(e: Throwable) {
        Logs.tag(TAG).error(e, "updatePriceFormKLine exception")
    }

    private fun logSymbolModelError(e: Throwable) {
        Logs.tag(TAG).error(e, "getSymbolModel exception")
    }

    private fun applySymbolInfo(symbolModel: SymbolModel) {
        val quoteCurrencyName = symbolModel.name

        titleLiveData.value = quoteCurrencyName
        priceLiveData.value = symbolModel.price
        changeLiveData.value = symbolModel.fiat
        volumeLiveData.value = symbolModel.upDownRate
        loadingEvent.value = symbolModel.isUpRate

        // For example, with priceScale null and period 2, period stays 2 and the next chartConfig
        // read still uses 2.
        period = symbolModel.priceScale?.toInt() ?: period
        digits = symbolModel.quantityScale?.toInt() ?: digits

        // Loading starts here only if visible is already true; the ready flag stays set for later
        // checks.
        symbolInfoReady = true
        Logs.tag(TAG).debug("isSymbolInfoReady = $symbolInfoReady")
        if (visible) {
            loadDataSymbolInfoReady()
        }
    }

    private fun loadDataSymbolInfoReady() {
        Logs.tag(TAG).debug("loadDataSymbolInfoReady")

        subscribeSubTicker()
        // apiSymbol is read now, so the current swapped and symbol values decide what the data
        // manager switches to.
        service.dataManager.switchSymbol(symbol, apiSymbol)
        service.dataHelper.reload()
        service.dataHelper.loadSymbol(symbol)
        service.dataHelper.showLoading()
    }

    private fun updateKLine(data: List<KLineEntity>) {
        updatePriceFromKLine(data)
    }

    private fun updateTimeTick(aLong: Long) {
        // The tick count is ignored; each tick formats the wall-clock time at that moment.
        timeLiveData.value = DateUtils.formatTimeOfDay(System.currentTimeMillis())
    }

    private fun createService(vm: HorizontalChartViewModel): KLineLoaderHolder {
        // Reading vm.dataCallback here builds the callback, so the holder and callback are created
        // together.
        return KLineLoaderHolder(vm.swapped, vm.dataCallback)
    }

    private fun createDataCallback(vm: HorizontalChartViewModel): ChartDataCallback {
        return ChartDataCallback(vm)
    }

    fun startTicking() {
        // A zero initial delay sets the time label at once, then once per second while the scope
        // bound by bindScope lives.
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS).bindScope(this).subscribeNext {
            updateTimeTick(
                it
            )
        }
    }

    fun loadSymbolInfo() {
        // Each emission runs applySymbolInfo again, so every emission while visible restarts the
        // chart load and adds a sub-ticker subscription.
        service.symbolRepository.observeTicker(symbol).bindScope(this).subscribeNextError(
            { applySymbolInfo(it) },
            { logSymbolModelError(it) }
        )
    }

    fun release() {
        // Touching service here creates it if the screen never used it.
        service.symbolRepository.unsubscribe()
        service.dataManager.release()
        service.dataHelper.release()
    }

    fun onPause() {
        // Only stops the data manager's feed and hides loading; subscriptions and the current
        // candle list stay.
        service.dataManager.stopWs()
        service.dataHelper.hideLoading()
    }

    /**
     * The held list is cleared in place, so observers holding that same list see it empty; a null
     * list skips the clear.
     */
    fun changeInterval(interval: String) {
        (klineListLiveData.value as MutableList<KLineEntity>?)?.clear()
        service.dataManager.switchInterval(interval)
    }

    fun seekTo(time: Long) {
        service.dataManager.loadMore(time)
    }

    fun cancelStopOrder(
        stopOrderId: String,
        isRemoveTp: Boolean,
        view: IView,
        onSuccess: () -> Unit,
        onFail: (code: Int?, msg: String?) -> Unit
    ) {
        // Acts only in swapped mode with a FuturesOrderDataSource helper; otherwise neither
        // onSuccess nor onFail is called.
        if (swapped) {
            (service.dataHelper as? FuturesOrderDataSource)?.cancelStopOrder(
                stopOrderId,
                isRemoveTp,
                view,
                onSuccess,
                onFail
            )
        }
    }

    fun refreshOrders() {
        // Outside swapped mode this does nothing.
        if (swapped) {
            service.dataHelper.reload()
        }
    }

    fun setOrderCallback(callback: () -> Unit) {
        service.dataHelper.setOnReady(callback)
    }

    /**
     * Every LiveData write here uses postValue, so these callbacks may run off the main thread.
     */
    private class ChartDataCallback(
        private val vm: HorizontalChartViewModel
    ) : KLineDataController.KLineCallback {
        override fun onLoadError(isLoadMore: Boolean) {
            // The empty event fires only when no candles are held, so a failed load-more over
            // existing data shows nothing.
            if (vm.klineListLiveData.value.isNullOrEmpty()) {
                vm.emptyEvent.postValue(true)
            }
        }

        override fun onLatestData(data: List<KLineEntity>?) {
            vm.klineListLiveData.postValue(data)
            // data must be non-null here; its last close then drives the price refresh.
            vm.updateKLine(data!!)
        }

        /**
         * A reset is handled like the start of a fresh, non-load-more load.
         */
        override fun onReset() = onLoadStart(false)

        fun onLoadStart(loadMore: Boolean) {
            if (loadMore) {
                vm.hasMoreLiveData.postValue(true)
            } else {
                // A fresh load reposts the config and an empty list so the chart clears before
                // data arrives; load-more only sets hasMore to true.
                vm.chartConfigLiveData.postValue(vm.chartConfig)
                vm.klineListLiveData.postValue(ArrayList<KLineEntity>())
            }
        }

        override fun onLoadFinished(loadMore: Boolean, hasMore: Boolean, data: List<KLineEntity>) {
            if (loadMore) {
                vm.hasMoreLiveData.postValue(hasMore)
            } else {
                vm.chartConfigLiveData.postValue(vm.chartConfig)
            }
            // Both paths post the delivered list as the whole chart list and refresh price from
            // its last entry.
            vm.klineListLiveData.postValue(data)
            vm.updateKLine(data)
        }
    }
}
