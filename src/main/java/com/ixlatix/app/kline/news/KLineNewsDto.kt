/*
 * Holds one news item as parsed by Gson, and maps the JSON key "currencys" onto currencies.
 */
package com.ixlatix.app.kline.news

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class KLineNewsDto(
    val language: String? = null,
    val newsId: Long = 0L,
    val title: String? = null,
    val content: String? = null,
    val publishTime: Long = 0L,
    val authors: List<KLineNewsAuthorDto>? = emptyList(),
    @SerializedName("currencys")
    val currencies: String? = null,
    val important: Boolean? = null
) {
    /**
     * Splits the comma-separated currencies into trimmed, non-empty tags: " BTC, ,ETH " becomes
     * [BTC, ETH], and null becomes an empty list.
     */
    val currencyTags: List<String>
        get() = currencies?.trim()
            ?.split(",")
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }
            ?: emptyList()

}
