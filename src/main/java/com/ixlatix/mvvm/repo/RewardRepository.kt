/*
 * Loads new-user reward activities as a suspend call: the RxJava request runs on the IO scheduler,
 * and a DataListener callback resumes the coroutine. A null success and every failure both resume
 * with an empty list, so callers cannot tell an error from having no activities. The two state
 * flows start at null and are not written in this class. The repository is a lazily created
 * singleton.
 */
package com.ixlatix.mvvm.repo

import app.callback3.DataListener
import app.net.observer.CallbackObserver
import com.ixlatix.app.MyApplication
import com.ixlatix.app.home.rewards.RewardBlockDisplayData
import com.ixlatix.mvp.model.api.service.UserService
import com.ixlatix.mvp.model.entity.activity.NewUserRewardActivityEntity
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 新用户奖励活动数据仓库。
 *
 * - [newUserRewardActivities] / [rewardsFlow]：状态流，初始值为 null。
 * - [fetchNewUserRewardActivities] 内部用 `suspendCancellableCoroutine` 桥接 RxJava，失败时返回空列表。
 */
class RewardRepository private constructor() {

    /**
     * Looked up on the first request, not when the singleton is created.
     */
    private val userService: UserService by lazy {
        MyApplication.getRepositoryManager().getService(UserService::class.java)
    }

    val newUserRewardActivities = MutableStateFlow<NewUserRewardActivityEntity?>(null)

    /**
     * Holds data for the rewards block, kept separate from the raw activity flow above.
     */
    val rewardsFlow = MutableStateFlow<RewardBlockDisplayData?>(null)

    /**
     * 拉取活动列表：将 RxJava `Observable` 桥接为可挂起函数。
     */
    suspend fun fetchNewUserRewardActivities(): List<NewUserRewardActivityEntity> =
        suspendCancellableCoroutine { cont ->
            userService.getNewUserRewardCenterActivities()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(CallbackObserver(null, RewardCallback(cont)))
        }

    /**
     * 成功时返回列表（null 视为空列表），失败时返回空列表。
     */
    private class RewardCallback(
        private val cont: CancellableContinuation<List<NewUserRewardActivityEntity>>
    ) : DataListener<List<NewUserRewardActivityEntity>> {
        override fun onNext(t: List<NewUserRewardActivityEntity>?) {
            cont.resume(t.orEmpty())
        }

        /**
         * The error code and message are discarded.
         */
        override fun onError(code: Int, msg: String?) {
            cont.resume(emptyList())
        }
    }

    companion object {
        private val INSTANCE: Lazy<RewardRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RewardRepository()
        }

        fun getInstance(): RewardRepository = INSTANCE.value
    }
}
