/*
 * Loads the account-deletion record through the repository and publishes it as an event, alongside
 * a loading flag for the page. The request is bound to this view model's scope, and both the
 * result and error callbacks clear the loading flag and the busy guard.
 */
package app.account.security

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.net.observer.ApiErrorSubscriber
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.NetworkErrorHandler
import com.ixlatix.component.base.lifecycle.bindScope
import com.ixlatix.component.base.viewmodel.PageStateViewModel
import com.ixlatix.mvp.model.entity.account.DeleteAccountUserRecordEntity
import com.ixlatix.mvvm.net.exception.ApiException
import livedata.EventLiveData
import toast.ToastHelper

class DeleteAccountViewModel: PageStateViewModel() {

    //删除账号记录
    val deleteRecord = EventLiveData<DeleteAccountUserRecordEntity>()

    //加载数据 - 控制 loading
    val loadingState = MutableLiveData<Boolean>()

    /**
     * Busy guard that is true from the start of a query until onNext or onApiError runs, so
     * repeated calls start no second request.
     */
    private var requesting:Boolean = false
    private fun hideLoading() {
        loadingState.setValue(false)
    }

    private fun showLoading() {
        loadingState.setValue(true)
    }

    /**
     * Must be assigned before the first request, or the lateinit access throws.
     */
    lateinit var repository: DeleteAccountRepository

    // Queries the deletion record; ignored while a request is still running
    fun requestDeleteAccount(){
        if(requesting){
            return
        }
        showLoading()
        requesting = true
        repository.queryDeleteAccountRecord().bindScope(this).subscribeObserver(object: ApiErrorSubscriber<DeleteAccountUserRecordEntity>() {
            override fun onApiError(ex: ApiException) {
                hideLoading()
                requesting = false
                // Only errors the handler approves are shown, and an empty server message falls
                // back to the shared network-error string.
                if (NetworkErrorHandler.shouldReportError(ex.errorCode, ex.errorMsg)) {
                    if (TextUtils.isEmpty(ex.errorMsg)) {
                        ToastHelper.showInfo(ResourceStrings.getString("ob_common_net_error"))
                    } else {
                        ToastHelper.showInfo(ex.errorMsg)
                    }
                }
            }

            override fun onNext(model: DeleteAccountUserRecordEntity) {
                deleteRecord.value = model
                hideLoading()
                requesting = false
            }
        })
    }
}
