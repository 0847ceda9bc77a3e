/*
 * Turns the callback-style Rx calls of UserService into suspend functions, each resuming its
 * continuation from the subscriber's onNext or onError. Callers share one instance, which holds
 * the service, fetched on first use, and userInfoFlow, a state flow of the current user.
 * setUserInfo pushes values into that flow, and fetchAuthUserInfo calls it after caching the
 * fetched user in UserSession. logOut and updateDeviceInfo never throw on a failed request; the
 * other calls resume with an exception. getAccountsInfo does not return the response directly: it
 * merges it into the locally configured account map and returns that map's accounts.
 */
package com.ixlatix.mvvm.repo

import app.callback3.DataListener
import app.context.AppContext
import app.net.observer.ApiErrorSubscriber
import app.net.observer.CallbackObserver
import com.google.gson.Gson
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.DeviceUtils
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.app.utils.RequestMap
import com.ixlatix.app.utils.TimeZoneFormatter
import com.ixlatix.app.utils.UserConfigManager
import com.ixlatix.app.utils.UserSession
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.api.service.UserService
import com.ixlatix.mvp.model.entity.AccountEntity
import com.ixlatix.mvp.model.entity.SubAccountSimpleEntity
import com.ixlatix.mvp.model.entity.account.DeleteAccountUserRecordEntity
import com.ixlatix.mvp.model.entity.account.RiskCheckLimitDetail
import com.ixlatix.mvp.model.entity.account.RiskCheckLimitResponse
import com.ixlatix.mvp.model.entity.account.UserBindEntity
import com.ixlatix.mvp.model.entity.account.UserInfoEntity
import com.ixlatix.mvvm.net.ApiResponse
import com.ixlatix.mvvm.net.ApiRxUtils
import com.ixlatix.mvvm.net.exception.ApiException
import io.reactivex.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The constructor is private, so instance is the only way to get a repository, and every caller
 * shares its service and userInfoFlow.
 */
class UserRepository private constructor() {
    // ============ 单例 ============
    companion object {
        /**
         * The lazy block runs once, under a lock, on first access, so threads that race on it
         * still get the same object.
         */
        @JvmStatic
        val instance: UserRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserRepository() }
    }

    // ============ API Service（懒加载） ============
    private val userService: UserService by lazy {
        // The service is resolved on first use, so MyApplication's repository manager must be
        // ready before any request method is called.
        MyApplication.getRepositoryManager().getService(UserService::class.java)
    }

    // ============ 用户信息状态流 ============
    val userInfoFlow = MutableStateFlow<UserInfoEntity?>(null)

    /**
     * 获取注销用户记录。
     */
    suspend fun deleteAccountUserRecord(token: String, removeTag: String): DeleteAccountUserRecordEntity = suspendCoroutine { cont ->
        userService.querySecurityLost(token, removeTag).subscribeOn(Schedulers.io())
            .subscribe(CallbackObserver(object : DataListener<DeleteAccountUserRecordEntity> {
                override fun onError(code: Int, msg: String) {
                    // suspendCoroutine accepts a single resume, so this bridge relies on the
                    // request ending in exactly one onNext or one onError.
                    cont.resumeWithException(Exception(msg))
                }
                override fun onNext(deleteAccountUserRecordEntity: DeleteAccountUserRecordEntity) {
                    cont.resume(deleteAccountUserRecordEntity)
                }
            }))
    }

    /**
     * 校验用户令牌。
     */
    suspend fun checkUserToken(token: String): UserInfoEntity = suspendCoroutine { cont ->
        userService.checkUserToken("RemoveTokenTag", token, token).subscribeOn(Schedulers.io())
            .subscribe(CallbackObserver(object : DataListener<UserInfoEntity> {
                // The error code is kept inside an ApiException, so callers can branch on it.
                // deleteAccountUserRecord and getUserBindInfo keep only the message.
                override fun onError(code: Int, msg: String) {
                    // The ApiResponse exists only to carry the code and message into the
                    // ApiException.
                    val resp = ApiResponse<UserInfoEntity>()
                    resp.setCode(code)
                    resp.setMessageText(msg)
                    cont.resumeWithException(ApiException(resp))
                }
                override fun onNext(userInfoEntity: UserInfoEntity) {
                    cont.resume(userInfoEntity)
                }
            }))
    }

    /**
     * 获取风险校验限制配置。
     */
    suspend fun getRiskCheckLimitDetail(limitType: String): RiskCheckLimitDetail? = suspendCancellableCoroutine { cont ->
        ApiRxUtils.unwrap(userService.getRiskCheckLimit()).subscribe(object : ApiErrorSubscriber<RiskCheckLimitResponse>() {
            override fun onNext(response: RiskCheckLimitResponse) {
                // The response may hold no detail for limitType, in which case the caller gets
                // null rather than an error.
                cont.resume(response.getRiskCheckLimitDetail(limitType))
            }
            override fun onApiError(exception: ApiException) {
                // This is a cancellable suspension, so a caller cancelled while waiting gets
                // CancellationException, and a later resume from this subscriber is ignored.
                cont.resumeWithException(exception)
            }
        })
    }

    /**
     * 获取简短子账号列表。
     */
    suspend fun getSubAccountSimpleList(): List<SubAccountSimpleEntity> = suspendCoroutine { cont ->
        ApiRxUtils.unwrap(userService.getSubAccountSimpleList()).subscribe(object : ApiErrorSubscriber<MutableList<SubAccountSimpleEntity>>() {
            override fun onNext(data: MutableList<SubAccountSimpleEntity>) {
                // The mutable list from the response is handed back as a read-only List.
                cont.resume(data)
            }
            override fun onApiError(exception: ApiException) {
                cont.resumeWithException(exception)
            }
        })
    }

    /**
     * 获取绑定信息。
     */
    suspend fun getUserBindInfo(): UserBindEntity = suspendCoroutine { cont ->
        userService.getUserBindInfo().subscribe(CallbackObserver(object : DataListener<UserBindEntity> {
            override fun onError(code: Int, msg: String) {
                cont.resumeWithException(Exception(msg))
            }
            override fun onNext(userBindEntity: UserBindEntity) {
                cont.resume(userBindEntity)
            }
        }))
    }

    /**
     * 获取账户信息。
     */
    suspend fun getAccountsInfo(list: List<String>): List<AccountEntity> = suspendCoroutine { cont ->
        val uids = RequestMap().also { it.put("tokenList", list) }
        // The body is the RequestMap holding tokenList, serialized with Gson and sent with the
        // Api.JSON media type.
        userService.getUsersInfo(Gson().toJson(uids).toRequestBody(Api.JSON))
            .subscribe(CallbackObserver(object : DataListener<List<AccountEntity>> {
                override fun onError(code: Int, msg: String) {
                    // 失败时以异常恢复协程
                    cont.resumeWithException(Exception(msg))
                }
                override fun onNext(data: List<AccountEntity>) {

                    val accountMap = UserConfigManager.getInstance().publicUserConfig.accountMap
                    // Every configured account first loses its asset list, so an account missing
                    // from the response ends with null assets, while its avatar and nickname stay
                    // as they were.
                    for (accountEntity in accountMap.values) {
                        accountEntity.assetList = null
                        for (responseEntity in data) {
                            if (accountEntity.uid == responseEntity.uid) {
                                accountEntity.avatar = responseEntity.avatar
                                // A matching entry with no asset list gives an empty list, not
                                // null. For example, with accounts A and B configured and a
                                // response holding only A with null assets, A gets an empty list
                                // and B gets null. If two response entries share a uid, the later
                                // one wins.
                                accountEntity.assetList = responseEntity.assetList ?: emptyList()
                                accountEntity.nickName = responseEntity.nickName
                            }
                        }
                    }

                    // The result is built from the shared config map, which was changed in place,
                    // in reverse of the map's iteration order. Response entries whose uid is not
                    // in the map are dropped.
                    cont.resume(accountMap.values.toList().reversed())
                }
            }))
    }

    /**
     * 登出操作，成功/异常都继续流程。
     */
    suspend fun logOut() = suspendCancellableCoroutine<Unit> { cont ->
        userService.logOut().observeOn(Schedulers.io())
            .doOnNext {
                // After logout succeeds, the app session is set up again, and the login screen
                // opens only when applyConfigPatches reports false.
                AppSession.initApp(AppContext.getContext())
                if (!AppSession.applyConfigPatches()) {
                    LoginHelper.newInstance().openLogin(AppContext.getContext())
                }
                cont.resume(Unit)
            }
            .doOnError {
                // A failed logout is printed and still resumes with Unit, so the caller carries
                // on. Because the empty subscribe handlers consume the error, it is not passed on
                // to RxJava's global error handler.
                it.printStackTrace()
                cont.resume(Unit)
            }
            .subscribe({}, {})
    }

    /**
     * Each call starts a new coroutine on Dispatchers.IO and returns its Job, so a caller can join
     * it to wait until the value is set. A value equal to the current one does not notify
     * collectors, because StateFlow ignores equal values.
     */
    fun setUserInfo(userInfo: UserInfoEntity?): Job =
        CoroutineScope(Dispatchers.IO).launch { userInfoFlow.emit(userInfo) }

    /**
     * 上报设备信息，成功返回 true，异常返回 false。
     */
    suspend fun updateDeviceInfo(scene: String, requestId: String): Boolean = suspendCoroutine { cont ->
        val requestMap = RequestMap()
        requestMap.put("deviceId", DeviceUtils.getDeviceUuid(AppSession.getAppContext()))
        // The offset is sent in minutes, as TimeZoneFormatter returns it.
        requestMap.put("timeZoneOffset", TimeZoneFormatter.getTimeZoneOffsetMinutes())
        requestMap.put("appType", "Android")
        requestMap.put("model", DeviceUtils.getModel())
        requestMap.put("brand", DeviceUtils.getBrand())
        requestMap.put("os", DeviceUtils.getOsName())
        requestMap.put("osVersion", DeviceUtils.getOsVersion())
        requestMap.put("deviceName", DeviceUtils.getDeviceModel())
        requestMap.put("requestId", requestId)
        // scene is sent as the report's type field.
        requestMap.put("type", scene)
        // The first emission resumes with true and an error resumes with false, so no exception
        // reaches the caller.
        userService.updateDeviceInfo(requestMap)
            .observeOn(Schedulers.io())
            .doOnNext { cont.resume(true) }
            .doOnError {
                it.printStackTrace()
                cont.resume(false)
            }
            .subscribe({}, {})
    }

    /**
     * 获取认证用户信息，缓存后更新状态流。
     */
    suspend fun fetchAuthUserInfo() = suspendCoroutine<UserInfoEntity> { cont ->
        userService.authUserInfo().subscribe(CallbackObserver(object : DataListener<UserInfoEntity> {
            override fun onError(code: Int, msg: String) { cont.resumeWithException(Exception(msg)) }
            override fun onNext(entity: UserInfoEntity) {
                // The entity is cached before the caller resumes, so code after the call can read
                // it from UserSession.
                UserSession.getInstance().setCachedUserInfo(entity)
                cont.resume(entity)
                // The flow is updated in a separate launched coroutine, so just after this call
                // returns userInfoFlow may still hold the old value.
                setUserInfo(entity)
            }
        }))
    }

    /**
     * 修改头像。
     */
    suspend fun updateAvatar(avatar: String) = suspendCoroutine<String> { cont ->
        val body = RequestMap().also { it.put("avatar", avatar) }
        // The new avatar is sent as a Gson-serialized JSON body under the key avatar.
        userService.modifyAvatar(Gson().toJson(body).toRequestBody(Api.JSON))
            .subscribe(CallbackObserver(object : DataListener<String> {
                override fun onError(code: Int, msg: String) { cont.resumeWithException(Exception(msg)) }
                // The caller gets back whatever string the server returns for the change.
                override fun onNext(result: String) { cont.resume(result) }
            }))
    }

    /**
     * 获取可选头像列表。
     */
    suspend fun fetchAvatarList() = suspendCoroutine<List<String>> { cont ->
        userService.queryAvatarList()
            .subscribe(CallbackObserver(object : DataListener<List<String>> {
                override fun onError(code: Int, msg: String) { cont.resumeWithException(Exception(msg)) }
                // The avatar list is returned as received, with no filtering or caching.
                override fun onNext(list: List<String>) { cont.resume(list) }
            }))
    }
}
