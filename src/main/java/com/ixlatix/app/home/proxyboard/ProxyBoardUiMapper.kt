/*
 * Turns agent-summary DTOs into indicator models, and an invite code into a URL, for
 * ProxyBoardViewModel. toIndicator picks a title by id and formats today's value. For Client and
 * Agent it gives yesterday's change as an absolute count; for every other id it gives a percentage
 * with a styled USDT unit. Unparseable values fall back to "--" with ChangedState.NONE.
 * isSameState gives the ViewModel an equality check that ignores spans.
 */
package com.ixlatix.app.home.proxyboard

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import app.context.AppContext
import com.ixlatix.app.R
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.utilslib.DecimalUtils
import com.ixlatix.utilslib.PercentUtils
import ext.formatSigned
import util.ext.isNumeric
import app.font.TypefaceSpan
import kotlin.math.absoluteValue
import app.theme.ThemeColors

/**
 * A blank or null invite code falls back to AppSession.getMobileAppUrl(); any other code is passed
 * to getRegisterUrl.
 */
internal fun String?.formatInviteCode(): String {
    return if (TextUtil.isBlankOrNull(this)){
        AppSession.getMobileAppUrl()
    }else{
        AppSession.getRegisterUrl(this)
    }
}

// Amount texts are compared by their string form, ignoring spans.
internal fun ProxyBoardUIState.isSameState(other: ProxyBoardUIState): Boolean {
    return inviteUrl == other.inviteUrl &&
        indicatorList.size == other.indicatorList.size &&
        indicatorList.indices.all { index ->
            val item = indicatorList[index]
            // Indexing other here relies on the size check above: && stops before all{} runs when
            // the sizes differ.
            val otherItem = other.indicatorList[index]
            item.amountText.toString() == otherItem.amountText.toString() &&
                item.changedText == otherItem.changedText &&
                item.name == otherItem.name &&
                item.changedState == otherItem.changedState
        }
}

internal fun ProxyBoardDto.toIndicator(): ProxyBoardIndicatorModel {
    val title = id.title()
    when (id) {
        "Client", "Agent" -> {
            // Client and Agent are whole counts, so a today value that is not an integer,
            // including a blank one, shows "--" for both value and change.
            if (today.toLongOrNull() == null) {
                return ProxyBoardIndicatorModel("--", "--", title, ChangedState.NONE)
            }
            val valueText = ("+" + today.formatAmount()).formatSigned()
            if (yesterday.toLongOrNull() == null) {
                return ProxyBoardIndicatorModel(valueText, "--", title, ChangedState.NONE)
            }
            // Example: today "12" and yesterday "15" give diff -3, shown as "3" with DOWN; an
            // equal pair gives 0, which counts as UP.
            val diff = today.toLong() - yesterday.toLong()
            val diffText = diff.absoluteValue.toString().formatAmount()
            val changedState = if (diff >= 0L) ChangedState.UP else ChangedState.DOWN
            return ProxyBoardIndicatorModel(valueText, diffText, title, changedState)
        }
        else -> {
            if (!today.isNumeric()) {
                return ProxyBoardIndicatorModel("--", "--", title, ChangedState.NONE)
            }
            val todayValue = today.formatAmount()
            val valueText = formatAmountText(todayValue, "USDT")
            // A zero yesterday is excluded because it is the divisor of the percentage below.
            if (!yesterday.isNumeric() || DecimalUtils.signum(yesterday) == 0) {
                return ProxyBoardIndicatorModel(valueText, "--", title, ChangedState.NONE)
            }
            val diff = DecimalUtils.subtract(today, yesterday)
            // Percent is |today - yesterday| / yesterday * 100. For example, today 110 and
            // yesterday 100 give 10 with UP, so the direction comes only from changedState.
            val percent = DecimalUtils.multiply(DecimalUtils.divide(DecimalUtils.abs(diff), yesterday), "100")
            val percentText = percent.formatAmount().formatPercent()
            val changedState = if (DecimalUtils.signum(diff) >= 0) ChangedState.UP else ChangedState.DOWN
            return ProxyBoardIndicatorModel(valueText, percentText, title, changedState)
        }
    }
}

/**
 * Unknown ids get an empty title, and toIndicator still formats them through its decimal branch.
 */
private fun String.title() = when (this) {
    "Client" -> ResourceStrings.getString("ob_direct_customers")
    "Agent" -> ResourceStrings.getString("ob_sub_agents")
    "TradeVol" -> ResourceStrings.getString("ob_futures_trading_volume")
    "Deposit" -> ResourceStrings.getString("ob_today_deposit")
    "Commission" -> ResourceStrings.getString("ob_estimated_today_commission")
    else -> ""
}

private fun String.formatAmount(): String =
    DecimalUtils.formatCompactGrouped(DecimalUtils.truncateStripped(this, 2), 2, false)

private fun String.formatPercent(): String = PercentUtils.formatPercent(this)

// Styles the unit part (after the space) with the secondary color, a smaller size and a typeface span.
private fun formatAmountText(valueText: String, unit: String): CharSequence {
    val unitText = "$valueText $unit"
    // Skips the separating space; e.g. valueText "12.5" has length 4, so the spans cover index 5
    // to the end, which is just "USDT".
    val unitStart = valueText.length + 1
    val context = AppContext.getContext()
    // Used as a pixel size, since the false passed to AbsoluteSizeSpan means the value is not in
    // dip.
    val fontPadding = context.resources.getDimensionPixelSize(R.dimen.font_size_12)
    return SpannableString(unitText).apply {
        setSpan(
            ForegroundColorSpan(ThemeColors.getColor(context, R.attr.assistText)),
            unitStart,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(
            AbsoluteSizeSpan(fontPadding, false),
            unitStart,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(
            TypefaceSpan(context, Typeface.BOLD),
            unitStart,
            length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
