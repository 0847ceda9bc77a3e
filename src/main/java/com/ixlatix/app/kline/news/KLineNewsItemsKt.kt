/*
 * Flattens news DTOs into a render list and inserts a Header whenever the formatPublishTime label
 * differs from the previous item's label; only neighbours are compared, so unsorted days repeat
 * headers. toNewsDtos drops the headers again.
 */
package com.ixlatix.app.kline.news

/** 把资讯 list 拆成顺序化的 KLineNewsItem（按天插入 Header 分组） */
internal fun List<KLineNewsDto>.toNewsItems(): List<KLineNewsItem> {
    val out = ArrayList<KLineNewsItem>(size + 4)
    var lastDay = ""
    forEach { dto ->
        val label = KLineNewsFormatter.formatPublishTime(dto.publishTime)
        if (label != lastDay) {
            out += KLineNewsItem.Header(label)
            lastDay = label
        }
        out += KLineNewsItem.Item(dto)
    }
    return out
}

/** 反向：取出当前 list 中的 [KLineNewsDto] */
internal fun List<KLineNewsItem>.toNewsDtos(): List<KLineNewsDto> =
    filterIsInstance<KLineNewsItem.Item>().map { it.data }
