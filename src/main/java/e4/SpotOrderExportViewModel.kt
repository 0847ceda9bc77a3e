/*
 * Holds the spot export page's state and talks to the export API. The page sets the type first,
 * since every call is made with it. Config, history pages, new requests and mailings each load off
 * the main thread. Each result is written on the main thread and then announced through one
 * LiveData of (event name, payload) pairs. The history list and the remaining count are kept here,
 * so the page reads them after an event arrives.
 */
package e4

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.UserSession
import com.ixlatix.component.base.viewmodel.PageStateViewModel
import com.ixlatix.mvp.ui.widget.dialog.bottomdialog.FilterTimeBottomDialog.SimpleBottomTypeListItem
import com.ixlatix.mvvm.net.response.SpotExportConfigEntity
import com.ixlatix.mvvm.net.response.SpotExportHistoryEntity
import com.ixlatix.uicomponents.dialog.DisplayItem
import com.ixlatix.app.marketdatacenter.DataCenterDI
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * State of the spot export page: the export type, the limits, the requested files page by page,
 * and the results of new requests and mailings, posted as (event, payload) pairs.
 */
class SpotOrderExportViewModel : PageStateViewModel() {

    /**
     * Built the first time a request is made, from the app's repository manager.
     */
    private val api: SpotOrderExportApi by lazy {
        MyApplication.getRepositoryManager().getService(SpotOrderExportApi::class.java)
    }
    /**
     * One stream for every result, so the page tells them apart by the event name in the pair.
     */
    private val events = MutableLiveData<Pair<String, Any?>>()
    private val historyList = ArrayList<SpotExportHistoryEntity>()
    private var exportType = "trade"
    private var exportConfig: SpotExportConfigEntity? = null
    private var remainingTimes = 0
    /**
     * The last page that loaded successfully; refreshHistory asks for the one after it.
     */
    private var pageNum = 1

    fun getEventLiveData(): LiveData<Pair<String, Any?>> = events

    /** Any type other than "entrust" exports trades. */
    fun setExportType(type: String) {
        exportType = type
    }

    fun isEntrustType(): Boolean = exportType == "entrust"

    /** The page's adapter holds this list; it changes in place. */
    fun getHistoryList(): List<SpotExportHistoryEntity> = historyList

    fun getRemainingTimes(): Int = remainingTimes

    fun getExportConfig(): SpotExportConfigEntity? = exportConfig

    fun getUserEmail(): String = UserSession.getInstance().userInfo?.email.orEmpty()

    /** Every spot pair, shown as "BTC/USDT". */
    fun getSymbolItems(): List<DisplayItem> =
        DataCenterDI.spotSymbolRepo.state.value.getSymbolNames().map { SimpleBottomTypeListItem(it.replace("_", "/"), 0) }

    fun createExportDialog(): OrderExportDialog = OrderExportDialog.newInstance(isEntrustType())

    @SuppressLint("CheckResult")
    fun loadExportConfig() {
        api.getExportConfig(exportType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ base ->
                val config = base.data
                // An unsuccessful response or a missing body leaves the old config in place and
                // posts nothing; errors are dropped silently.
                if (!base.isSuccessMain || config == null) return@subscribe
                exportConfig = config.exportConfig
                // The server sends the count as text. Missing or non-numeric text counts as 0.
                remainingTimes = config.remainTimes?.toIntOrNull() ?: 0
                events.value = "EVENT_EXPORT_CONFIG_READY" to null
            }, { })
    }

    /** Reloads from the first page. */
    fun loadExportHistory() {
        loadPage(1)
    }

    /** Loads the next page. */
    fun refreshHistory() {
        loadPage(pageNum + 1)
    }

    /**
     * doFinally posts EVENT_FINISH_REFRESH after success and after failure, so the page can always
     * stop its refresh indicator.
     */
    @SuppressLint("CheckResult")
    private fun loadPage(page: Int) {
        api.getExportList(exportType, page, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { events.value = "EVENT_FINISH_REFRESH" to null }
            .subscribe({ base ->
                if (!base.isSuccessMain) return@subscribe
                // Page 1 replaces the list and later pages append to it.
                if (page == 1) historyList.clear()
                historyList.addAll(base.data.orEmpty())
                // Set only on success, so a failed next page is asked for again with the same
                // number.
                pageNum = page
                events.value = "EVENT_EXPORT_LIST_READY" to null
            }, { })
    }

    /** A refused request posts the server's message. */
    @SuppressLint("CheckResult")
    fun requestExport(params: Map<String, String>) {
        api.requestExport(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ base ->
                if (base.isSuccessMain) {
                    // Counted down locally without reloading the config: 1 becomes 0, and 0 stays
                    // 0.
                    remainingTimes = (remainingTimes - 1).coerceAtLeast(0)
                    events.value = "EVENT_REQUEST_EXPORT_SUCCESS" to null
                } else {
                    // The payload is the server's message here, and the throwable's message on a
                    // network error; either may be null.
                    events.value = "EVENT_REQUEST_EXPORT_FAILED" to base.msg
                }
            }, { error -> events.value = "EVENT_REQUEST_EXPORT_FAILED" to error.message })
    }

    /** Posts true once the server accepted the mailing, false otherwise. */
    @SuppressLint("CheckResult")
    fun requestEmailMe(params: Map<String, String>) {
        api.emailMe(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ base -> events.value = "EVENT_EMAIL_ME_FINALLY" to base.isSuccessMain },
                { events.value = "EVENT_EMAIL_ME_FINALLY" to false })
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
