/*
 * Holds one page of news results and its paging counts; result may be null.
 */
package com.ixlatix.app.kline.news

import androidx.annotation.Keep

@Keep
data class KLineNewsPageDto(
    val result: List<KLineNewsDto>? = null,
    val total: Int = 0,
    val page: Int = 1,
    val pageSize: Int = 20,
    val totalPage: Int = 1
)
