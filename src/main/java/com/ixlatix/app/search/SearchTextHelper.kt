/*
 * Builds styled text for search rows: rank colouring for the top three positions, case-insensitive
 * background highlighting of a keyword, and a base-plus-quote pair whose quote is dimmed and
 * shrunk. highlightPair and the symbol wrappers all end in highlightKeyword, which keeps spans
 * already present in the text it receives.
 */
package com.ixlatix.app.search

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.ixlatix.client.R
import theme.resolveColor

object SearchTextHelper {
    @JvmStatic
    fun setRankTextStyle(textView: TextView, rank: Int): Unit = when (rank) {
        1 -> {
            textView.setTextAppearance(R.style.FontText_Bold_Body2)
            textView.setTextColor(textView.context.resolveColor(com.ixlatix.client.R.attr.tintsRedBase))
        }

        2 -> {
            textView.setTextAppearance(R.style.FontText_Bold_Body2)
            textView.setTextColor(textView.context.resolveColor(com.ixlatix.client.R.attr.tintsOrangeBase))
        }

        3 -> {
            textView.setTextAppearance(R.style.FontText_Bold_Body2)
            textView.setTextColor(textView.context.resolveColor(com.ixlatix.client.R.attr.tintsYellowBase))
        }

        else -> {
            textView.setTextAppearance(R.style.FontText_Medium_Body2_SecondaryColor)
        }
    }

    @JvmStatic
    fun highlightSymbol(context: Context, symbol: String?): CharSequence =
        highlightSymbolWithKeyword(context, symbol, keyword = null)

    @JvmStatic
    fun highlightSymbolWithKeyword(context: Context, symbol: String?, keyword: String? = null): CharSequence {
        return highlightKeyword(context, symbol.orEmpty(), keyword)
    }

    @JvmStatic
    fun highlightKeyword(context: Context, text: CharSequence, keyword: String?): CharSequence {
        // Returns the input unchanged when the keyword is null or blank, the text is empty, or the
        // trimmed keyword is longer than the text.
        val highlightKeyword = keyword?.takeIf { it.isNotBlank() } ?: return text
        if (text.isEmpty()) return text

        val source = text.toString()
        val highlight = highlightKeyword.trim()
        if (highlight.isEmpty() || highlight.length > source.length) return text

        // Building from the incoming CharSequence carries over its existing spans, such as the
        // quote styling from highlightPair.
        val spannable = SpannableStringBuilder(text)
        val color = context.resolveColor(com.ixlatix.client.R.attr.fillThemeContainer)
        var index = 0
        // The last start tried is source.length - highlight.length; for "AAAA" and "aa" the spans
        // are 0 to 2 and 2 to 4, never 1 to 3.
        while (index <= source.length - highlight.length) {
            if (source.regionMatches(index, highlight, 0, highlight.length, ignoreCase = true)) {
                spannable.setSpan(
                    BackgroundColorSpan(color),
                    index,
                    index + highlight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Continue after the match so highlighted ranges never overlap.
                index += highlight.length
            } else {
                index++
            }
        }

        return spannable
    }

    @JvmStatic
    fun highlightBaseQuote(context: Context, base: String?, quote: String?): CharSequence =
        highlightPair(context, base, quote, keyword = null)

    @JvmStatic
    fun highlightPair(
        context: Context,
        base: String?,
        quote: String?,
        keyword: String? = null
    ): CharSequence {
        val safeBase = base.orEmpty()
        val safeQuote = quote.orEmpty()
        // With base "BTC" and quote "USDT" the text is "BTCUSDT" and both quote spans cover 3 to
        // 7; the size is 11 in density-independent units.
        val spannable = SpannableStringBuilder(safeBase + safeQuote)
        if (safeQuote.isNotEmpty()) {
            val start = safeBase.length
            val color = context.resolveColor(com.ixlatix.client.R.attr.textSecondary)
            spannable.setSpan(
                ForegroundColorSpan(color),
                start,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                AbsoluteSizeSpan(11, true),
                start,
                spannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The keyword may straddle the join, so "CU" is highlighted across base and quote in
        // "BTCUSDT".
        return highlightKeyword(context, spannable, keyword)
    }
}
