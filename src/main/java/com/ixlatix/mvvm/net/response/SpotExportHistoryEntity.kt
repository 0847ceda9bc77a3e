/*
 * Wraps one export-history record from the server and turns its raw string fields into display
 * values. Each getter reads only its own fields: the symbol becomes a pair label, timestamp
 * strings are parsed to Long and formatted through DateUtils, and the state becomes an
 * ExportStatusEntity. No state is shared or changed, so getters can run in any order, and parse
 * failures give empty text instead of throwing.
 */
package com.ixlatix.mvvm.net.response

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import p1.ResourceHelper

@Keep
data class SpotExportHistoryEntity(
    val id: String?,
    val createTime: String?,
    val endTime: String?,
    val startTime: String?,
    val state: String?,
    val symbol: String?,
    val url: String?
) {

    /**
     * 将交易对中的 "_" 替换为 "/" (例如 BTC_USDT -> BTC/USDT)，为空或 ALL 时返回全部交易对
     */
    fun getFixedSymbol(): String {
        // A null or empty symbol falls back to the localized all-pairs label instead of returning
        // blank.
        if (symbol.isNullOrEmpty()) return ResourceStrings.getString("ob_order_all_trade_pair")
        // The check ignores case, so "all" maps to the same label.
        if (symbol.equals("ALL", ignoreCase = true)) return ResourceStrings.getString("ob_order_all_trade_pair")
        // After the checks above, symbol is smart-cast to non-null; every underscore is replaced,
        // so "A_B_C" becomes "A/B/C".
        return symbol.replace("_", "/")
    }

    /**
     * 获取格式化后的申请时间
     * 依赖接口返回的 createTime (时间戳)
     */
    fun getFormattedApplyTime(): String {
        // A non-numeric createTime such as "abc" makes toLong throw NumberFormatException, which
        // is caught below and yields "".
        return try {
            if (createTime.isNullOrEmpty()) "" else DateUtils.formatDateTimeSeconds(createTime.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 获取格式化后的账单周期
     * 依赖接口返回的 startTime 和 endTime
     */
    fun getFormattedPeriod(): String {
        return try {
            // Both bounds are required; if either is missing, the whole period is blank rather
            // than half shown.
            if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) {
                ""
            } else {
                DateUtils.formatDashDate(startTime.toLong()) + " - " + DateUtils.formatDashDate(endTime.toLong())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 状态解析 (Ui 逻辑)
     */
    fun getStatusEntity(context: Context): ExportStatusEntity {
        // A null or unparsable state becomes -1 and lands in the else branch, as do unlisted codes
        // such as 2 or 3.
        return when (state?.toIntOrNull() ?: -1) {
            1 -> {
                // 生成完成 -> 可下载
                ExportStatusEntity(
                    ResourceStrings.getString("ob_spot_export_generated"),
                    true,
                    ResourceHelper.getColor(context, com.ixlatix.client.R.attr.textColorSearchUrl)
                )
            }
            5 -> {
                // 邮件发送失败
                ExportStatusEntity(
                    ResourceStrings.getString("ob_spot_export_send_failed"),
                    true,
                    ResourceHelper.getColor(context, com.ixlatix.client.R.attr.endIconTintMode)
                )
            }
            0 -> {
                // 生成中
                ExportStatusEntity(
                    ResourceStrings.getString("ob_spot_export_generating"),
                    false,
                    ResourceHelper.getColor(context, com.ixlatix.client.R.attr.preferenceFragmentStyle)
                )
            }
            4 -> {
                // 邮件已发送
                ExportStatusEntity(
                    ResourceStrings.getString("ob_spot_export_sent"),
                    true,
                    ResourceHelper.getColor(context, com.ixlatix.client.R.attr.textColorSearchUrl)
                )
            }
            else -> {
                // 生成失败
                ExportStatusEntity(
                    ResourceStrings.getString("ob_spot_export_generate_failed"),
                    false,
                    ResourceHelper.getColor(context, com.ixlatix.client.R.attr.endIconTintMode)
                )
            }
        }
    }

    /**
     * getStatusEntity builds a new instance on each call; textColor holds a resolved color int,
     * not a resource id.
     */
    data class ExportStatusEntity(
        val content: String,
        val showAction: Boolean, // 是否显示操作按钮
        @ColorInt val textColor: Int
    )
}
