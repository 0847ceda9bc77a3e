/*
 * Turns the RxJava latest-version request into one suspend call. It builds the upgrade URL,
 * subscribes on the IO scheduler, filters the list by the gray-enabled flag, stamps each entry
 * with the cached country code and resumes the coroutine from inside the stream. Cancelling the
 * coroutine disposes the subscription.
 */
package com.ixlatix.mvvm.repo

import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.CollectionCheckUtils
import com.ixlatix.mvp.model.api.service.UserService
import com.ixlatix.mvvm.net.response.VersionEntity
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 应用更新（版本号）数据仓库。
 *
 * - [getLastVersion]：单次请求，[suspendCancellableCoroutine] 桥接 RxJava `.subscribe()`，
 *   版本检查为单次接口请求，不需要 Flow。
 */
class AppVersionRepository private constructor() {

    private val userService: UserService by lazy {
        MyApplication.getRepositoryManager().getService(UserService::class.java)
    }

    suspend fun getLastVersion(): List<VersionEntity> =
        suspendCancellableCoroutine { cont ->
            var upgradeUrl: String = AppSession.getUpgradeUrl(true)
            upgradeUrl = AppSession.appendUrlIgnoreSuffix(upgradeUrl)

            val disposable = userService.getLastVersion(upgradeUrl)
                .subscribeOn(Schedulers.io())
                .map { it.getVersionList(AppSession.isGrayEnabled()) }
                .doOnNext { versions ->
                    if (CollectionCheckUtils.isEmpty(versions)) {
                        // An empty result resumes with a new empty list.
                        cont.resume(ArrayList<VersionEntity>())
                    } else {
                        // Read once per response, so every entry gets the same country code.
                        val countryCode = CacheManager.getKeyValueCache().getString("UCENTER_COUNTRY_CODE")
                        for (versionEntity in versions) {
                            versionEntity.countryCode = countryCode
                        }
                        cont.resume(versions)
                    }
                }
                .doOnError { throwable ->
                    throwable.printStackTrace()
                    // Errors reach the caller here. The empty error handler in subscribe only
                    // keeps RxJava from treating them as undelivered.
                    cont.resumeWithException(throwable)
                }
                .subscribe({}, {})
            // Registered after subscribe so the disposable exists; cancelling the caller stops the
            // pending request.
            cont.invokeOnCancellation { disposable.dispose() }
        }

    companion object {
        private val INSTANCE: Lazy<AppVersionRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppVersionRepository()
        }

        fun getInstance(): AppVersionRepository = INSTANCE.value
    }
}
