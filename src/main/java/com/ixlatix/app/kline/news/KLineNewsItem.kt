package com.ixlatix.app.kline.news

/**
 * K 线 tab 内资讯列表的可渲染项。
 * [Header] 是按日分组标题，[Item] 是正文资讯项。
 */
internal sealed class KLineNewsItem {
    /**
     * title holds the day label produced by formatPublishTime.
     */
    data class Header(val title: String) : KLineNewsItem()
    data class Item(val data: KLineNewsDto) : KLineNewsItem()
}
