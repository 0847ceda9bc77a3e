/*
 * Resumes a coroutine with the spot recommendation DTO from a DataListener, or with null on error.
 */
package com.ixlatix.mvvm.repo

import app.callback3.DataListener
import com.ixlatix.mvp.model.entity.home.HomeSpotRecommendListDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 接口回调适配器
 */
class HomeSpotRecommendCallback internal constructor(
    private val continuation: Continuation<HomeSpotRecommendListDto?>,
) : DataListener<HomeSpotRecommendListDto> {

    override fun onError(errCode: Int, errMsg: String) {
        continuation.resume(null)
    }

    override fun onNext(t: HomeSpotRecommendListDto?) {
        // Unlike the list adapters, a null payload passes straight through, so null here covers
        // both an error and a missing result.
        continuation.resume(t)
    }
}
