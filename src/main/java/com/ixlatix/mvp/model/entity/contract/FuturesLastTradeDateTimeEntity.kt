/*
 * Any state other than 0 counts as open, so the default state of 0 reads as closed.
 */
package com.ixlatix.mvp.model.entity.contract

import androidx.annotation.Keep

@Keep
data class FuturesLastTradeDateTimeEntity(
    val state: Int = 0,
    val lastDateTime: Long = 0L,
) {


    fun isMarketClosed() = state == 0

    fun isMarketOpen() = !isMarketClosed()
}
