/*
 * Keeps one lazily created formatter configuration and turns it into DecimalFormatter instances.
 * Construction runs loadConfig, which reads the current language config and the grouping and
 * percent preferences into mutable fields. It also derives basePattern from the language's
 * grouping sizes. createPercentFormat extends basePattern with decimal places and an optional
 * percent sign. createFormat hands any pattern, plus the separators and grouping flag stored at
 * that moment, to DecimalFormatFactory. Calling loadConfig again changes only what later create
 * calls receive.
 */
package com.ixlatix.app.utils

import app.theme.ThemeColors
import com.ixlatix.appconfig.data.LanguageConfig
import com.ixlatix.utilslib.DecimalFormatFactory
import com.ixlatix.utilslib.DecimalFormatter
import com.ixlatix.utilslib.PercentUtils
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 数字格式化工具类（单例）
 * 支持国际化分隔符和分组设置
 * 
 * 功能：
 * 1. 根据语言设置和用户偏好自动配置数字格式
 * 2. 支持自定义小数位数和小数点位
 * 3. 支持分组显示（千位分隔符）
 * 4. 使用线程安全的单例模式
 */
class NumberFormatter private constructor() {

    companion object {
        /**
         * SYNCHRONIZED means concurrent first calls still build exactly one instance, so
         * loadConfig runs once at that point.
         */
        private val instanceLazy: Lazy<NumberFormatter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NumberFormatter()
        }

        /**
         * Lets Java callers write NumberFormatter.getInstance() without going through Companion.
         */
        @JvmStatic
        fun getInstance(): NumberFormatter {
            return instanceLazy.value
        }
    }

    /**
     * These defaults stay in effect when there is no language config or a configured separator is
     * blank.
     */
    private var groupingSeparator: Char = ','
    private var decimalSeparator: Char = '.'
    private var groupingEnabled: Boolean = false
    private var percentAtEnd: Boolean = false
    private var languageConfig: LanguageConfig? = null
    /**
     * Stays null only until init runs loadConfig; createPercentFormat appends it as the grouping
     * part of every pattern.
     */
    private var basePattern: String? = null

    init {
        loadConfig()
    }

    /**
     * 构建数字格式模式
     * 
     * @return 格式化模式字符串
     */
    private fun buildPattern(): String {
        // Without a language config the standard three-digit grouping is used.
        val config = languageConfig
            ?: return ",###"

        // Both sizes must be non-blank; if either is missing, custom grouping is skipped entirely.
        if (!TextUtil.isNotBlank(config.groupingSize)
            || !TextUtil.isNotBlank(config.secondaryGroupingSize)
        ) {
            return ",###"
        }

        // Sizes "3" and "2" give ",##,###": the last group sets the primary size. A non-numeric
        // size makes toInt throw, and a pattern DecimalFormat rejects also throws; both cases
        // fall back to ",###".
        return try {
            StringBuilder().apply {
                append(",")
                for (i in 0 until config.secondaryGroupingSize.toInt()) {
                    append("#")
                }
                append(",")
                for (i in 0 until config.groupingSize.toInt()) {
                    append("#")
                }
            }.toString().also { pattern ->
                // 验证格式是否有效
                DecimalFormat(pattern)
            }
        } catch (e: Exception) {
            ",###"
        }
    }

    /**
     * 创建格式化器，可选添加百分号
     * 
     * @param decimalCount 小数位数
     * @param trim 是否保留尾随零
     * @param appendSymbol 是否添加% 符号
     * @param roundingMode 舍入模式
     * @return 格式化器实例
     */
    fun createPercentFormat(
        decimalCount: Int,
        trim: Boolean,
        appendSymbol: Boolean,
        roundingMode: RoundingMode
    ): DecimalFormatter {
        val patternBuilder = StringBuilder()

        // A leading percent sign is used only when the preference places the symbol in front.
        if (appendSymbol && !percentAtEnd) {
            patternBuilder.append("%")
        }

        patternBuilder.append(basePattern)

        // With basePattern ",###", decimalCount 2 and trim true, the last '#' is dropped, giving
        // ",##", then "0." and "00" are added, giving ",##0.00". With trim false the result is
        // ",##0.##". A count of 0 or less leaves the pattern with no decimal part.
        if (decimalCount > 0) {
            // 移除最后的"#"
            patternBuilder.deleteCharAt(patternBuilder.lastIndexOf("#"))
            patternBuilder.append("0").append(".")

            // 添加小数位
            for (i in 0 until decimalCount) {
                patternBuilder.append(if (trim) "0" else "#")
            }
        }

        // The percent sign goes last when the preference puts it at the end; it is never added
        // twice because the two conditions exclude each other.
        if (appendSymbol && percentAtEnd) {
            patternBuilder.append("%")
        }

        return createFormat(patternBuilder.toString(), roundingMode)
    }

    /**
     * 创建格式化器
     * 
     * @param pattern 格式化模式
     * @param roundingMode 舍入模式
     * @return 格式化器实例
     */
    fun createFormat(pattern: String, roundingMode: RoundingMode?): DecimalFormatter {
        // Separators and the grouping flag are read at call time, so they reflect the latest
        // loadConfig.
        return DecimalFormatFactory.create(
            pattern,
            DecimalFormatFactory.createConfig(
                groupingSeparator,
                decimalSeparator,
                groupingEnabled
            ),
            roundingMode
        )
    }

    /**
     * 加载配置
     * 从语言配置和用户偏好中加载数字格式设置
     */
    fun loadConfig() {
        // A null config leaves both separators at their previous values.
        languageConfig = CacheUtils.getCurrentLanguageConfig()
        languageConfig?.let { config ->
            if (!TextUtil.isBlankOrNull(config.groupingSeparator)) {
                // Only the first non-whitespace character is used; for example, " ' " becomes
                // '\''.
                groupingSeparator = config.groupingSeparator.trim()[0]
            }
            if (!TextUtil.isBlankOrNull(config.decimalSeparator)) {
                decimalSeparator = config.decimalSeparator.trim()[0]
            }
        }
        groupingEnabled = ThemeColors.isGroupingEnabled()
        percentAtEnd = PercentUtils.isPercentAtEnd()
        // Must run after languageConfig is assigned above, because buildPattern reads that field.
        basePattern = buildPattern()
    }
}
