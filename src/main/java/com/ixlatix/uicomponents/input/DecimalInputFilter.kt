/*
 * Filters each edit to a numeric field. It rejects signed input and '%', and it also rejects a
 * lone separator when the scale limit is zero or less. When a RemoteConfig exists, a typed '.'
 * becomes the config token and the full resulting text is validated. The inserted characters are
 * then trimmed to fit the length and decimal-place limits. Without a config, or when the text
 * holds '%', only the length limit applies. Limits are read through the lambdas on every call, so
 * they follow later changes in the owner.
 */
package com.ixlatix.uicomponents.input

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.utilslib.RemoteConfig

/**
 * 输入阶段实时校验：拒绝带符号的输入，并按小数位上限与长度上限裁剪输入。
 *
 * 规则由调用方注入：
 *  - [scale] 返回小数位上限（≤ 0 时禁输小数点）；
 *  - [maxLength] 返回长度上限；
 *  - [inputLimitDecimal] 为 true 时拒绝无法校验通过的数字。
 */
class DecimalInputFilter(
    private val scale: () -> Int,
    private val maxLength: () -> Int,
    private val inputLimitDecimal: () -> Boolean = { true }
) : InputFilter {


     /** 从末尾截掉 [overflow] 个 [source] 字符。[source] 若为 Spanned，
     * subSequence 返回 Spanned 片段（保留 source 的富文本 span），
     *[overflow] 大于长度则返回空串；[overflow] ≤ 0 时原样返回。*/
     private fun truncate(source: CharSequence, overflow: Int): CharSequence {
        // Example: source "123" with overflow 1 gives end 2 and returns "12". Overflow 5 gives end
        // −2, which is outside the range, so "" drops the whole insertion.
        if (overflow <= 0) return source
        val end = source.length - overflow
        return if (end in 0..source.length) source.subSequence(0, end) else ""
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Under Android's InputFilter contract, null keeps the source unchanged and "" rejects it.
        if (source == null) return null
        if (TextUtils.isEmpty(source)) return source
        // 拒绝带符号的输入
        if (source.toString().contains("+") ||
            source.toString().contains("-")
        ) return ""

        val scaleLimit = scale()

        // scale ≤ 0 → 禁输小数点 `.` 和 `,`
        if (scaleLimit <= 0 && ("." == source.toString() || "," == source.toString())) return ""

        // 遇到百分号直接不允许输入
        if ("%" == source.toString()) return ""

        val config = RemoteConfig.getConfig()

        // 有配置时把输入的 `.` 替换为配置中的 token
        val srcForToken = if (config != null && source.toString() == ".") config.token else source

        // Without a destination there is no full text to check, so the possibly replaced source is
        // accepted as is.
        if (dest == null) return srcForToken

        // 拼接输入后的完整文本
        val prefix = dest.subSequence(0, dstart)
        val suffix = dest.subSequence(dend, dest.length)

        // This is the text as it would read after the edit. Example: dest "12.3" with the cursor
        // at the end and source "4" gives "12.34".
        val rawText = StringBuilder().append(prefix).append(srcForToken).append(suffix).toString();
        val maxLen = maxLength()

        if (config != null &&!rawText.contains("%")) {

            // 规范化分隔符后再校验
            val normalized = DecimalUtils.normalizeSeparators(rawText, config)
            if (!DecimalUtils.isValidDecimal(normalized)) {
                if (inputLimitDecimal()) {
                    // 拒绝本次输入
                    return ""
                }
                return srcForToken
            };
            val plainNumber = DecimalUtils.toPlain(normalized);
            // 超出长度上限时截掉多出的部分
            val exceedByLen = plainNumber.length - maxLen;
            if (exceedByLen > 0) {
                return truncate(srcForToken, exceedByLen);
            }
            // 小数位超出上限时截掉多出的部分
            val exceedByScale = DecimalUtils.countDecimalPlaces(plainNumber) - scaleLimit
            if (exceedByScale > 0) {
                return truncate(srcForToken, exceedByScale);
            }
           return srcForToken
        } else {
            // 无配置或含 `%` 时只按长度上限截断
            return truncate(srcForToken, rawText.length - maxLen);
        }


    }
}
