package com.ixlatix.app.letter

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import app.net.observer.ApiErrorSubscriber
import com.ixlatix.component.base.viewmodel.BaseViewModel
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.net.response.NewsMenuDTO
import com.ixlatix.mvvm.net.response.StationLetterParentEntity
import com.ixlatix.mvvm.net.response.UnreadCountEntity
import com.ixlatix.mvvm.repo.StationLetterRepository
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import result.CommonResult

/**
 * Shared by the letter activity and its tab fragments: letter types, unread counts, pages of
 * letters and the read marks, all through [StationLetterRepository].
 */
class InternalMessagingViewModel : BaseViewModel() {
    private val repository = StationLetterRepository.getSingleton()
    private val disposables = CompositeDisposable()

    val newsMenus = MutableLiveData<MutableList<NewsMenuDTO>>()
    val unreadCount = MutableLiveData<UnreadCountEntity>()

    /** 0 after a list refresh (reload the counts), 1 after one letter was read. */
    val unreadTotal = MutableLiveData<Int>()

    /** True once all letters were marked read; the tabs then reload. */
    val notificationDialog = MutableLiveData<Boolean>()
    val stationLetters = MutableLiveData<StationLetterParentEntity?>()

    private val dialogState = MutableStateFlow(false)

    /** True when the system blocks this app's notifications, so the activity offers the settings. */
    val dialogFlow: StateFlow<Boolean> = dialogState

    private fun <T : Any> request(source: Observable<T>, onError: () -> Unit = {}, onResult: (T) -> Unit) {
        source.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiErrorSubscriber<T>() {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: T) = onResult(t)

                override fun onApiError(e: ApiException) = onError()
            })
    }

    fun loadNewsMenus() = request(repository.fetchNewsMenu()) { newsMenus.value = it.toMutableList() }

    fun loadUnreadCount() = request(repository.fetchUnreadCount()) { unreadCount.value = it }

    /** Marks every letter read. */
    fun checkLetterDialog() = request(repository.fetchLetterInfo()) { _: CommonResult ->
        notificationDialog.value = true
        loadUnreadCount()
    }

    fun checkShowSettingNotificationDialog(context: Context) {
        dialogState.value = !NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun loadStationLetters(pageNo: Int, pageSize: Int, parentTypeId: Int, typeId: Int) {
        val params = mapOf<String, Any>(
            "pageNo" to pageNo, "pageSize" to pageSize, "parentTypeId" to parentTypeId, "typeId" to typeId
        )
        request(repository.fetchLetterList(params), { stationLetters.value = null }) { stationLetters.value = it }
    }

    /** Marks one letter read. */
    fun loadLetterDetail(letterId: String) = request(repository.markLetterRead(letterId)) { }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
