package com.ixlatix.app.utils

import android.text.TextUtils
import com.ixlatix.utilslib.DataGuard
import com.ixlatix.utilslib.DecimalFormatter
import com.ixlatix.utilslib.DecimalUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 数字格式化工具类
 * 封装 com.ixlatix.utilslib 提供的统一数字格式化能力,
 * 供应用内快速访问多种格式化策略
 */
class NumberFormatUtils {

    companion object {

        /**
         * 获取指定小数位数、是否补零、不转百分比的格式化器
         * @param fractionLength 保留位数
         * @param trailingZero 是否补零
         * @return 格式化器
         */
        @JvmStatic
        fun getFormatter(fractionLength: Int, trailingZero: Boolean): DecimalFormatter {
            // Never converts to percent; only the fraction length and zero padding vary.
            return getPercentFormatter(fractionLength, false, trailingZero)
        }

        /**
         * 获取指定小数位数、是否转百分比、是否补零的格式化器
         * @param fractionLength 保留位数
         * @param showAsPercent 是否转为百分比
         * @param trailingZero 是否补零
         * @return 格式化器
         */
        @JvmStatic
        fun getPercentFormatter(fractionLength: Int, showAsPercent: Boolean, trailingZero: Boolean): DecimalFormatter {
            // The default rounding is DOWN, which truncates toward zero: at 2 places 1.239 gives
            // 1.23 and -1.239 gives -1.23.
            return getRoundedFormatter(fractionLength, showAsPercent, trailingZero, RoundingMode.DOWN)
        }

        /**
         * 获取自定义舍入模式的格式化器
         * @param fractionLength 保留位数
         * @param showAsPercent 是否转为百分比
         * @param trailingZero 是否补零
         * @param mode 舍入模式
         * @return 格式化器
         */
        @JvmStatic
        fun getRoundedFormatter(fractionLength: Int, showAsPercent: Boolean, trailingZero: Boolean, mode: RoundingMode): DecimalFormatter {
            return with(NumberFormatter.getInstance()) {
                createPercentFormat(fractionLength, trailingZero, showAsPercent, mode)
            }
        }

        /**
         * 快速格式化数字
         * @param value 数字
         * @param showAsPercent 是否转为百分比
         * @param trailingZero 是否补零
         * @param indent0 是否对结果再经 DataGuard 处理
         * @param scale 保留位数（负数表示自动识别）
         * @param defaultValue 为空时显示的文本
         * @return 格式化后的字符串
         */
        fun format(
            value: BigDecimal?,
            showAsPercent: Boolean = false,
            trailingZero: Boolean = false,
            indent0: Boolean = true,
            scale: Int = -1,
            defaultValue: String = "--"
        ): String {
            // A null value yields defaultValue, and an empty defaultValue falls back to "--".
            return value?.let {
                // A negative scale counts places from the plain string. toPlainString avoids
                // exponent forms such as 1E-7 that toString can produce.
                val scaleValue = if (scale >= 0) scale else DecimalUtils.decimalPlaces(it.toPlainString())
                val formatted = getPercentFormatter(scaleValue, showAsPercent, trailingZero).format(it)
                // Masking is on by default and applies to the formatted text, not the number.
                if (indent0) DataGuard.maskIfConfigured(formatted) else formatted
            } ?: if (TextUtils.isEmpty(defaultValue)) "--" else defaultValue
        }
    }
}
