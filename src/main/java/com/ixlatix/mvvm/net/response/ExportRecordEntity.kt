package com.ixlatix.mvvm.net.response

import androidx.annotation.Keep
import com.ixlatix.app.utils.DateUtils

/**
 * An asset record export the user asked for. tradeType 1 is deposits and 2 withdrawals; status 1
 * is ready to be mailed, at most remainEmailCount more times.
 */
@Keep
data class ExportRecordEntity(
    val id: String?,
    val createTime: String?,
    val recordTime: String?,
    val tradeType: Int?,
    val status: Int?,
    val encrypt: Int?,
    val remainEmailCount: Int?,
) {

    /** createTime (a timestamp) as date and time; empty when missing or not a number. */
    fun getFormattedCreateTime(): String =
        createTime?.toLongOrNull()?.let { DateUtils.formatDateTimeSeconds(it) } ?: ""
}
