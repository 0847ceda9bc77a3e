/*
 * Holds export settings whose durations arrive as millisecond counts in strings and are turned
 * into display text. getPeriodDays converts to whole days, and getYears and getEntrustYears
 * convert to whole 365-day years. Each returns an empty string when its field is null, empty, or
 * not a valid Long.
 */
package com.ixlatix.mvvm.net.response

import androidx.annotation.Keep
import java.io.Serializable
import java.util.concurrent.TimeUnit

@Keep
data class SpotExportConfigEntity(val orderHistoryQueryGapDataCenter: String?,//委托中心导出时长
                                  val orderHistoryQueryGapDataBusiness: String?,//账单月份检索范围
                                  val entrustQueryGapDataBusiness: String?,//委托查询导出时长
                                  val limitTimes: String?,//限制次数
                                  val appExportSwitch: Boolean? = false,//委托记录、成交记录、流水入口开关。为 true 则开启功能入口，否则关闭
                                  val entrustExportSwitch: Boolean? = false//计划委托记录入口开关。true 表示开启，否则关闭
) : Serializable {
    //导出时长
    fun getPeriodDays(): String {
        orderHistoryQueryGapDataCenter?.let {
            if (it.isNotEmpty()) {
                return try {
                    // toDays truncates, so "172800000" gives "2" and "86399999" gives "0".
                    TimeUnit.MILLISECONDS.toDays(it.toLong()).toString()
                } catch (ex: Exception) {
                    // Decimal or non-numeric text makes toLong throw, and the error is logged and
                    // shown as blank.
                    ex.printStackTrace()
                    ""
                }
            }
        }
        // This is reached when the field is null or empty.
        return ""
    }

    //账单月份检索范围
    fun getYears(): String {
        orderHistoryQueryGapDataBusiness?.let {
            if (it.isNotEmpty()) {
                // For example, "63072000000" is 730 days, and 730 / 365 gives "2". Any span under
                // 365 days gives "0".
                return try {
                    (TimeUnit.MILLISECONDS.toDays(it.toLong()) / 365).toString()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    ""
                }
            }
        }
        return ""
    }

    //委托查询导出年数
    fun getEntrustYears(): String {
        entrustQueryGapDataBusiness?.let {
            if (it.isNotEmpty()) {
                // This uses the same conversion as getYears, with integer division that ignores
                // leap days.
                return try {
                    (TimeUnit.MILLISECONDS.toDays(it.toLong()) / 365).toString()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    ""
                }
            }
        }
        return ""
    }
}
