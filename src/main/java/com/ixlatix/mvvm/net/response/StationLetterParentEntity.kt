package com.ixlatix.mvvm.net.response

import androidx.annotation.Keep
import com.ixlatix.mvp.model.entity.StationLetterEntity

/**
 * 站內信
 */
@Keep
data class StationLetterParentEntity(
    var currentPage: Int = 0,//當前頁
    var showCount: Int = 0,//頁長
    var totalPage: Int = 0,//總頁數
    var totalResult: Int = 0,//總條數
    var start: Int = 0,//開始
    var linkedTitleApp: String? = null,//聯標
    var resultList: List<StationLetterEntity>? = null,
)
