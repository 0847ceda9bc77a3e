/*
 * Drives a paged list of login devices and device removal for a screen, publishing the list,
 * loading and has-more state through LiveData. refresh resets paging to page 1 and loads, loadMore
 * asks for the next page while hasMore holds, and removeDevice deletes one entry and then
 * refreshes on success. Each load maps repository DeviceModel items to DeviceListUIModel with
 * formatted login times, appends them to the accumulated devices list and posts a copy. Failed
 * results and errors turn into toasts and showStatus calls, and the repository field must be set
 * before any of these calls.
 */
package app.devicelist

import android.annotation.SuppressLint
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.ixlatix.app.usercenter.devicemanager.DeviceListUIModel
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.component.base.viewmodel.PageStateViewModel
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.repo.DataResult
import java.util.LinkedList
import toast.ToastHelper

/**
 * `isBusy` lets only one load or remove run at a time. Callbacks observe on the main thread,
 * which is where the state fields change.
 */
class DeviceListViewModel : PageStateViewModel() {

    /**
     * Must be assigned before refresh, loadMore or removeDevice run; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var repository: DeviceRepository
    /**
     * Receives a fresh copy of all accumulated devices after each successful load that leaves the
     * list non-empty; the flag tells observers whether the load came from refresh.
     */
    val devicesLiveData = MutableLiveData<DeviceUIModel>()
    /**
     * Set true only by refresh and removeDevice; loadMore pages never set it and only clear it.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    val hasMoreLiveData = MutableLiveData<Boolean>(false)
    /**
     * Next page to request, starting at 1; it advances only after a full page of 20 arrives.
     */
    private var pageIndex = 1
    /**
     * All devices loaded since the last refresh, in page order.
     */
    private var devices = LinkedList<DeviceListUIModel>()
    private var hasMore = true
    /**
     * Guards loadDevices and removeDevice, so every success and error path must clear it or all
     * later loads and removals are ignored.
     */
    private var isBusy = false

    private fun hideLoading() {
        loadingLiveData.value = false
    }

    private fun showLoading() {
        loadingLiveData.value = true
    }

    /**
     * Show error
     */
    private fun showError(err: Throwable) {
        // ApiException with errorCode 401 shows nothing, an empty errorMsg falls back to the
        // generic network error string, and any other message is shown as is; every
        // non-ApiException error gets the generic string.
        if (err is ApiException) {
            when {
                err.errorCode == 401 -> {
                    // Do not Toast
                }
                TextUtils.isEmpty(err.errorMsg) -> {
                    ToastHelper.showInfo(ResourceStrings.getString("ob_common_net_error"))
                }
                else -> {
                    ToastHelper.showInfo(err.errorMsg)
                }
            }
        } else {
            ToastHelper.showInfo(ResourceStrings.getString("ob_common_net_error"))
        }
    }

    private fun formatTime(mills: Long?): String? {
        // A missing login time stays null instead of being formatted.
        if (mills == null) return null
        return DateUtils.formatDateTimeDashSeconds(mills)
    }

    fun refresh() {
        // Skipped while busy, so the list is not cleared under a request that is still in flight.
        if (isBusy) {
            return
        }
        devices.clear()
        pageIndex = 1
        hasMore = true
        loadDevices(true)
    }

    fun loadMore() {
        // Once a short page has been seen, this only clears the loading indicator; only refresh
        // resets paging.
        if (!hasMore) {
            hideLoading()
            return
        }
        loadDevices(false)
    }

    @SuppressLint("CheckResult")
    fun removeDevice(id: Long) {
        if (isBusy) return
        showLoading()
        isBusy = true
        repository.removeLoginDevice(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                hideLoading()
                isBusy = false
                if (result.success) {
                    // isBusy was cleared just above, which this needs because refresh returns at
                    // once while busy.
                    refresh()
                } else if (TextUtils.isEmpty(result.message)) {
                    ToastHelper.showInfo(ResourceStrings.getString("ob_common_net_error"))
                } else {
                    ToastHelper.showInfo(result.message)
                }
            }, { throwable ->
                hideLoading()
                isBusy = false
                showError(throwable)
            })
    }

    @SuppressLint("CheckResult")
    private fun loadDevices(isInitLoad: Boolean) {
        if (isBusy) return
        if (isInitLoad) {
            showLoading()
        }
        isBusy = true
        // This page size of 20 must match the 20 checked below to decide whether another page
        // exists.
        repository.getLoginDevices(pageIndex, 20)
            .map<DataResult<List<DeviceListUIModel>>> { result ->
                val resultUI = DataResult<List<DeviceListUIModel>>(
                    null,
                    result.message,
                    result.success
                )
                // The mapped result keeps data null unless the call succeeded with a non-empty
                // list, so an empty page reaches the subscriber as null data.
                if (result.success) {
                    result.data?.let { response ->
                        if (response.isNotEmpty()) {
                            val tempDevices: MutableList<DeviceListUIModel> = ArrayList(response.size)
                            for (model in response) {
                                val uiModel = DeviceListUIModel(
                                    model.deviceName,
                                    model.lastLoginIp,
                                    model.address,
                                    formatTime(model.lastLoginTime),
                                    model.id
                                )
                                tempDevices.add(uiModel)
                            }
                            resultUI.data = tempDevices
                        }
                    }
                }
                resultUI
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (!result.success) { // 请求失败
                    showStatus(-1)
                    if (TextUtils.isEmpty(result.message)) {
                        ToastHelper.showInfo(ResourceStrings.getString("ob_common_net_error"))
                    } else {
                        ToastHelper.showInfo(result.message)
                    }
                } else {    // 请求成功
                    result.data?.let {
                        // Example: page 1 returning 20 items sets pageIndex to 2 and keeps paging;
                        // a later page of 7 items stops paging and leaves pageIndex unchanged.
                        if (it.isNotEmpty() && it.size >= 20) {
                            hasMore = true
                            pageIndex++
                            hasMoreLiveData.value = true
                        } else {
                            hasMore = false
                            hasMoreLiveData.value = false
                        }
                    } ?: let {
                        hasMore = false
                        hasMoreLiveData.value = false
                    }
                    result.data?.let {
                        if (it.isNotEmpty()) {
                            devices.addAll(it)
                        }
                    }

                    // Status is judged on the whole accumulated list, so an empty later page still
                    // shows the devices loaded so far.
                    if (devices.isEmpty()) {
                        showStatus(3)
                    } else {
                        showStatus(-1)
                        // A new LinkedList is posted so observers never hold the list this view
                        // model keeps appending to.
                        devicesLiveData.value = DeviceUIModel(LinkedList(devices), isInitLoad)
                    }
                }
                hideLoading()
                isBusy = false
            }, { throwable ->
                // 请求错误
                showStatus(-1)
                showError(throwable)
                hideLoading()
                isBusy = false
            })
    }
}
