/*
 * Holds the export page's state for a screen observing exportEvents. loadInitialData fetches the
 * remaining count without an event and loads page 1. loadRecords and refreshList page through
 * getExportList, and requestExport and submitExport post their outcomes. Every call subscribes on
 * io and observes on the main thread, so records, pageNum, remainTimes and the LiveData value are
 * changed only on the main thread.
 */
package com.ixlatix.app.assets

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.UserSession
import com.ixlatix.component.base.viewmodel.PageStateViewModel
import com.ixlatix.mvvm.net.response.ExportRecordEntity
import com.ixlatix.mvvm.net.response.RequestExportBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * State of the asset transaction export page: the exports left, the requested files page by page,
 * and the results of new requests and mailings, posted as (event, payload) pairs.
 */
class AssetsTransactionExportViewModel : PageStateViewModel() {

    private val api: AssetsTransactionExportApi by lazy {
        MyApplication.getRepositoryManager().getService(AssetsTransactionExportApi::class.java)
    }
    /**
     * LiveData keeps only the latest pair, so an observer that is not active when two events are
     * posted sees only the second.
     */
    private val events = MutableLiveData<Pair<String, Any?>>()
    private val records = ArrayList<ExportRecordEntity>()
    /** -1 until the server has answered. */
    private var remainTimes = -1
    /**
     * This is the last page that loaded successfully. refreshList asks for the page after it, and
     * it only advances when a page arrives, so a failed page is requested again on the next call.
     */
    private var pageNum = 1

    fun exportEvents(): LiveData<Pair<String, Any?>> = events

    fun remainingTimes(): Int = remainTimes

    /** The address finished files are mailed to. */
    fun userId(): String = UserSession.getInstance().getUserInfo()?.email.orEmpty()

    fun loadInitialData() {
        // With notify false, the count is stored for remainingTimes but no REMAIN_TIME_READY event
        // is posted.
        fetchRemainTimes(notify = false)
        loadRecords()
    }

    /** Reloads the list from the first page. */
    fun loadRecords() {
        loadPage(1)
    }

    /** Loads the next page. */
    fun refreshList() {
        loadPage(pageNum + 1)
    }

    @SuppressLint("CheckResult")
    fun fetchRemainTimes(notify: Boolean = true) {
        api.getRemainTimes()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ base ->
                if (!base.isSuccessMain) return@subscribe
                // A success with null data counts as zero exports left. A failed response keeps
                // the previous value, which stays -1 until some answer succeeds.
                remainTimes = base.data ?: 0
                if (notify) events.value = "REMAIN_TIME_READY" to remainTimes
            }, { })
    }

    @SuppressLint("CheckResult")
    private fun loadPage(page: Int) {
        api.getExportList(page, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // This runs after success and failure alike, so EVENT_FINISH_REFRESH arrives on
                // every load, after the list event when there is one.
                showLoading(false)
                events.value = "EVENT_FINISH_REFRESH" to null
            }
            .subscribe({ base ->
                if (!base.isSuccessMain) return@subscribe
                // Page 1 replaces the list and later pages append to it. For example, with pageNum
                // 2 and 40 records, refreshList loads page 3 and adds up to 20 more.
                if (page == 1) records.clear()
                records.addAll(base.data.orEmpty())
                pageNum = page
                // A copy is posted, so observers never hold the list this view model keeps
                // changing.
                events.value = "EVENT_EXPORT_LIST_READY" to ArrayList(records)
            }, { })
    }

    /** A refused request posts the server's message. */
    @SuppressLint("CheckResult")
    fun requestExport(body: RequestExportBody) {
        api.requestExport(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ base ->
                if (base.isSuccessMain) {
                    // The count drops locally without asking the server again. coerceAtLeast stops
                    // it going negative: from -1 the result -2 is raised to 0.
                    remainTimes = (remainTimes - 1).coerceAtLeast(0)
                    events.value = "EVENT_REQUEST_EXPORT_SUCCESS" to null
                    // After a successful request, the list is reloaded from page 1.
                    loadRecords()
                } else {
                    events.value = "EVENT_REQUEST_EXPORT_FAILED" to base.msg
                }
            }, { error -> events.value = "EVENT_REQUEST_EXPORT_FAILED" to error.message })
    }

    /** Posts true once the server accepted the mailing, false otherwise. */
    @SuppressLint("CheckResult")
    fun submitExport(params: Map<String, String>) {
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
