/*
 * Formats a profit amount and a profit rate into one coloured TextView line. It can take them from
 * a today's-PnL entity or from raw strings. Both entry points go through render, which first
 * handles the hidden state and then the case where neither value is numeric. Only after that does
 * it build the "amount USDT (rate)" text. The colour is picked from the amount when the amount is
 * numeric, and from the rate otherwise.
 */
package com.ixlatix.app.assets

import android.widget.TextView
import app.ui.helpers.formatPercentValue
import app.ui.helpers.formatValueWithScale
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity
import com.ixlatix.app.utils.SpotPositionUtils
import com.ixlatix.utilslib.DecimalUtils
import java.math.BigDecimal
import java.math.RoundingMode

object PnlTextBinder {
    @JvmStatic
    fun bindToday(valueView: TextView, today: SpotPnlAnalysisTodayEntity?, isHide: Boolean) {
        // A null entity gives two null strings, so the view shows "--".
        render(
            valueView,
            today?.profit?.toPlainString(),
            today?.profitRate?.toPlainString(),
            isHide
        )
    }

    @JvmStatic
    fun bindValues(valueView: TextView, amountStr: String?, rateStr: String?, isHide: Boolean) {
        render(valueView, amountStr, rateStr, isHide)
    }

    private fun render(
        valueView: TextView,
        amountStr: String?,
        rateStr: String?,
        isHide: Boolean
    ) {
        // Masking comes before any parsing, so hidden values are never formatted; the colour
        // lookup is passed null as its basis.
        if (isHide) {
            valueView.text = "*****"
            valueView.setTextColor(
                SpotPositionUtils.getPriceColorRes(
                    valueView.context,
                    null
                )
            )
            return
        }

        val amountText = formatAmount(amountStr)
        val rateText = formatRate(rateStr)
        // The line collapses to a single "--" only when both parts are unusable; if just one is,
        // it still shows as "--" inside the full line, such as "-- USDT (5.00%)".
        if (amountText == "--" && rateText == "--") {
            valueView.text = "--"
            valueView.setTextColor(SpotPositionUtils.getPriceColorRes(valueView.context, null))
            return
        }

        valueView.text = amountText + " USDT" + " (" + rateText + ")"
        // Color follows the amount when it is numeric, otherwise the rate
        val colorBasis = if (DecimalUtils.isNumeric(amountStr)) amountStr else rateStr
        valueView.setTextColor(SpotPositionUtils.getPriceColorRes(valueView.context, colorBasis))
    }

    private fun formatAmount(value: String?): String {
        if (value.isNullOrEmpty() || !DecimalUtils.isNumeric(value)) return "--"
        val number = DecimalUtils.parseBigDecimal(value)
        val fixed = number.formatValueWithScale(scale = 2, trailingZero = false)
        // The "+" is decided on the value cut down to two decimals, so "0.004" becomes 0.00 and
        // gets no plus sign.
        val rounded = number.setScale(2, RoundingMode.DOWN)
        val sign = if (rounded > BigDecimal.ZERO) "+" else ""
        return "$sign$fixed"
    }

    private fun formatRate(value: String?): String {
        if (value.isNullOrEmpty() || !DecimalUtils.isNumeric(value)) return "--"
        return DecimalUtils.parseBigDecimal(value).formatPercentValue(
            scale = 2
        )
    }
}
