/*
 * Holds one shared announcement list for the app. syncAnnouncements calls the notices service on
 * the IO scheduler and suspends until NoticeCallback resumes it with a list. It then emits that
 * list into a state flow that callers observe through getAnnouncements.
 */
package com.ixlatix.mvvm.repo

import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.RequestMap
import com.ixlatix.mvp.model.api.service.CommonService
import com.ixlatix.mvp.model.entity.market.ComplexItemEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class AnnouncementRepository private constructor() {
  private val service: CommonService by lazy {
    MyApplication.getRepositoryManager().obtainRetrofitService(CommonService::class.java)
  }

  /**
   * Starts empty, so collectors see an empty list until the first sync finishes.
   */
  private val announcements = MutableStateFlow<List<ComplexItemEntity>>(emptyList())

  fun getAnnouncements(): MutableStateFlow<List<ComplexItemEntity>> = announcements

  // Fetches the notices, keeps at most [limit] of them and publishes the result to the flow
  suspend fun syncAnnouncements(limit: Int): List<ComplexItemEntity> = suspendCancellableCoroutine<List<ComplexItemEntity>> { continuation ->
    val params = RequestMap().apply {
      put("via", "APP")
    }
    service.getNotices(params)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .subscribe(NoticeCallback(limit, continuation))
  }.also { announcements.emit(it) }

  companion object {
    /**
     * Synchronized lazy initialisation gives one instance shared by all threads.
     */
    val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AnnouncementRepository() }
  }
}
