/*
 * Wraps two DexApi calls as suspend functions on a shared repository: a keyword search and a
 * Telegram bot authorization. The search sends its keyword as a JSON body and unwraps the response
 * with ApiRxUtils. It never throws, and both an API error and a missing list come back as an empty
 * list. The authorization sends the Telegram and signature fields in a RequestMap through a
 * SimpleObserver. It returns true on any emitted value and turns an error code and message into a
 * thrown ApiException.
 */
package com.ixlatix.mvvm.repo

import app.api.DexApi
import app.net.observer.ApiErrorSubscriber
import app.net.observer.SimpleObserver
import app.callback3.DataListener
import com.google.gson.Gson
import com.ixlatix.app.MyApplication
import com.ixlatix.app.request.authorize.TgBotAuthParams
import com.ixlatix.app.utils.RequestMap
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvvm.net.ApiRxUtils
import com.ixlatix.mvvm.net.ApiResponse
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.net.response.DexSearch
import com.ixlatix.mvvm.net.response.DexSearchDto
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import okhttp3.RequestBody.Companion.toRequestBody

/**
 *  @Description: dex搜索仓库（处理dex搜索相关API调用）
 */
class DexSearchRepository {

    // API服务实例（延迟初始化）
    private val service by lazy {
        // Created on first use, so DexApi is only requested from the repository manager once a
        // call runs.
        MyApplication.getRepositoryManager().getService(DexApi::class.java)
    }


    /**
     * 获取单例实例
     */
    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DexSearchRepository()
        }

        fun getInstance(): DexSearchRepository = lazyInstance
    }


    /**
     * 搜索dex
     *
     * @param search 搜索条件
     */
    suspend fun searchDexes(
        search: String
    ): List<DexSearch> = suspendCoroutine { continuation ->
        val map = HashMap<String, String>()
        // For the search "abc", the body is {"kw":"abc"}, serialized by Gson and sent with the
        // Api.JSON media type.
        map["kw"] = search

        ApiRxUtils.unwrap(service.searchKeyword(Gson().toJson(map).toRequestBody(Api.JSON)))
            .subscribe(object : ApiErrorSubscriber<DexSearchDto>() {
                override fun onApiError(ex: ApiException) {
                    ex.printStackTrace()
                    // The error is printed and then swallowed, so the caller cannot tell a failed
                    // search from one that found nothing.
                    continuation.resume( ArrayList<DexSearch>())
                }

                override fun onNext(data: DexSearchDto) {
                    // A null list field also maps to an empty list, so the returned list is never
                    // null.
                    val dexSearchList = data.list ?: ArrayList<DexSearch>()
                    continuation.resume(dexSearchList)
                }
            })
    }


    /**
     * 授权TG机器人
     *
     * @param tgbotAuthParams 参数
     * @return 结果
     */
    suspend fun authorizeTgBot(
        tgbotAuthParams: TgBotAuthParams
    ): Boolean  = suspendCoroutine { continuation ->
        // 构建请求参数
        val map: RequestMap = RequestMap()
        // All five fields are copied from the params unchanged; the signature is passed through as
        // given and is not computed here.
        map.put("telegramUserId", tgbotAuthParams.telegramUserId)
        map.put("telegramUsername", tgbotAuthParams.telegramUserName)
        map.put("uid", tgbotAuthParams.uid)
        map.put("timestamp", tgbotAuthParams.timestamp)
        map.put("signature", tgbotAuthParams.signature)

        // 发起授权请求
        service.checkTgLogin(map)
            .subscribe(SimpleObserver(object: DataListener<String> {
                override fun onError(code: Int, msg: String?) {
                    // The code and message are copied into a new ApiResponse so the caller gets an
                    // ApiException, the same type ContractAddressRepository throws.
                    continuation.resumeWithException(
                        ApiException(ApiResponse<Any>().apply {
                            setCode(code)
                            setMessageText(msg)
                        })
                    )
                }

                // The returned string is ignored, and any emitted value counts as a successful
                // authorization.
                override fun onNext(t: String) {
                    continuation.resume(true)
                }
            }))

    }

}
