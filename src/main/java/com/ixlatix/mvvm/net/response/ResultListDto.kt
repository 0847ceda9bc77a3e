/*
 * Carries one result-list row as nullable fields; @Keep stops a code shrinker from removing or
 * renaming them.
 */
package com.ixlatix.mvvm.net.response

import androidx.annotation.Keep

@Keep
data class ResultListDto(
    var currency: String?,
    var amount: String?,
    var type: String?,
    var direction: String?,
    var dateTime: Long?,
    var symbol: String?,
    var mark: String?,
    var remark: String?,
    var bonusType: String?,
    var insertDate: Int?
)
