package com.ixlatix.app.kline.news

/** 是否还有下一页：服务端给定 totalPage 时按页比较；否则按 result.size >= pageSize 推断 */
fun KLineNewsPageDto.hasMorePages(fallbackPageSize: Int): Boolean =
    if (totalPage > 0) page < totalPage else (result?.size ?: 0) >= fallbackPageSize
