/*
 * Holds the LiveData streams that views observe for toast text, snack text and a loading pair. It
 * also turns server error codes into an error state plus a message. checkErrorCodePost first calls
 * the overridable showErrorState, then shows a strong tip, a plain error toast or nothing.
 */
package com.ixlatix.component.base.viewmodel

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import livedata.EventLiveData
import toast.ToastHelper

open class BaseViewModel : ScopedViewModel() {
    @JvmField
    val toast: EventLiveData<String> = EventLiveData()
    @JvmField
    val snackToast: EventLiveData<String> = EventLiveData()
    @JvmField
    val loading = MutableLiveData<Pair<Boolean, String>>()

    private fun checkErrorCodeGetBase(code: Int, msg: String?) {
        showErrorState(code, msg)
    }

    private fun isServerMaintain(code: Int, msg: String?): Boolean {
        return code == 500 && "MAINTENANCE" == msg
    }

    fun checkErrorCodePost(code: Int, msg: String, useStrongTips: Boolean) {
        checkErrorCodeGetBase(code, msg)
        // Codes 88001, 420, 401 and the maintenance case get no toast. useStrongTips still shows
        // the message for them.
        val showError =
            code != 88001 && code != 420 && code != 401 && !isServerMaintain(
                code,
                msg
            )
        if (useStrongTips) {
            showStrongTips(msg)
        } else if (showError) {
            ToastHelper.showError(msg)
        }
    }

    @JvmOverloads
    fun showLoading(isShow: Boolean, message: String = "") {
        // postValue lets this be called from any thread.
        loading.postValue(Pair(isShow, message))
    }

    protected open fun showErrorState(code: Int, msg: String?) {}

    fun showStrongTips(text: String) {
        snackToast.postValue(text)
    }

    fun showToast(text: String) {
        toast.postValue(text)
    }
}
