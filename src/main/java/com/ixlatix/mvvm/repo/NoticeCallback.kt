/*
 * Bridges a notice response from RxJava into a suspended coroutine. A good response resumes it
 * with at most limit items, while a bad code or a stream error resumes it with an empty list.
 */
package com.ixlatix.mvvm.repo

import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvp.model.entity.market.ComplexItemEntity
import com.ixlatix.mvp.model.entity.market.NoticeEntity
import io.reactivex.observers.DisposableObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class NoticeCallback(
  private val limit: Int,
  private val continuation: CancellableContinuation<List<ComplexItemEntity>>
) : DisposableObserver<NoticeEntity>() {

  override fun onNext(result: NoticeEntity) {
    if (result.code != BaseJson.CODE_MAIN_OK) {
      onError(Throwable("getNotices api error: ${result.code}"))
      return
    }

    // With 5 notices and limit 3 this keeps the first 3, with 2 notices it keeps both, and a null
    // msg gives an empty list.
    val data = result.msg
      ?.subList(0, minOf(result.msg.size, limit))
      ?.toList()
      ?: ArrayList()
    continuation.resume(data)
  }

  // Errors resolve to an empty list instead of failing the caller
  override fun onError(e: Throwable) {
    e.printStackTrace()
    continuation.resume(ArrayList())
  }

  override fun onComplete() = Unit

}
