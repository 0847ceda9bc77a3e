/*
 * Converts hot-futures DTOs from a DataListener into home market items for a coroutine and never
 * resumes with null. Errors and null or empty input each yield an empty list, and each DTO that
 * passes the coin filter is wrapped in a HomeMarketItem.
 */
package com.ixlatix.mvvm.repo

import app.callback3.DataListener
import com.ixlatix.app.home.HomeMarketItem
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.mvp.model.entity.home.HomeHotFutureDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class HotFutureListCallback internal constructor(
    private val continuation: Continuation<List<HomeMarketItem>>,
) : DataListener<List<HomeHotFutureDto>> {
    override fun onError(errCode: Int, errMsg: String) {
        continuation.resume(arrayListOf())
    }

    override fun onNext(originData: List<HomeHotFutureDto>?) {
        if (ListUtils.isEmpty(originData)) {
            continuation.resume(arrayListOf())
            return
        }
        val list = arrayListOf<HomeMarketItem>()
        originData?.forEach {
            // 只保留计价币包含结算币的合约
            if (it.quoteCoin?.contains(it.settleCoin.orEmpty()) == true) {
                list.add(HomeMarketItem(it))
            }
        }
        continuation.resume(list)
    }
}
