/*
 * Fills a chart marker popup for the touched PnL entries with a time, a value and a rate, then
 * positions it centred above the touch point. Settings arrive through view tags (which entry index
 * holds the value and which the rate, a suffix label, a decimal count) and through the public
 * visibility and hiding flags. The flags and tags must be set before the chart calls
 * refreshContent, which reads them on every highlight. When assetHidden is set, masked text
 * replaces both numbers, but the up/down colour still shows.
 */
package com.ixlatix.app.assets.pnlanalyze

import android.content.Context
import android.view.View
import android.widget.TextView
import app.util.UiUtils
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.CandleEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView

class PnlMarkerView(context: Context) : MarkerView(context, R.layout.layout_pnl_chart_marker_view) {

    companion object {
        // View tag keys read by this marker: entry index of the value, entry index of the rate,
        // value suffix text and number of value decimals
        private const val TAG_VALUE_INDEX_KEY = R.id.tag_fnl_value_dateset_index
        private const val TAG_RATE_INDEX_KEY = R.id.tag_fnl_rate_dateset_index
        private const val TAG_SUFFIX_KEY = R.id.tag_fnl_marker_view_currency
        private const val TAG_VALUE_DECIMALS_KEY = R.id.tag_fnl_marker_view_scale
    }

    /**
     * Both lateinit views are assigned in init, before any refreshContent call can read them.
     */
    private lateinit var valueView: BoldNumericalTextView
    private lateinit var rateView: BoldNumericalTextView
    /**
     * The !! makes construction fail if the layout lacks the time view.
     */
    private var timeView: TextView = findViewById<TextView>(R.id.chart_marker_time)!!
    var valueVisible: Boolean = true
    var rateVisible: Boolean = true
    /**
     * When true, both views are forced visible and masked, whatever valueVisible and rateVisible
     * say.
     */
    var assetHidden: Boolean = false

    init {
        valueView = findViewById<BoldNumericalTextView>(R.id.chart_marker_value)!!.apply {
            setNeedPositiveSign(true)
        }
        rateView = findViewById<BoldNumericalTextView>(R.id.chart_marker_rate)!!.apply {
            setNeedPositiveSign(true)
            setShowAsPercent(true)
        }
    }

    /**
     * Example: width 200 and height 80 give x = -100 and y = -80 minus the 10dp gap converted to
     * pixels.
     */
    override fun getOffset(): MPPointF {
        // Center horizontally, place above the touch position with a small gap.
        return MPPointF(
            -(width / 2).toFloat(),
            -height.toFloat() - UiUtils.dpToPx(context, 10f)
        )
    }

    private fun showMasked(valueView: BoldNumericalTextView) {
        valueView.setVisibility(View.VISIBLE)
        // The suffix is cleared so that no unit is appended after the mask.
        valueView.setSuffix("")
        valueView.setText("*****")
    }

    private fun showMaskedTag(valueView: BoldNumericalTextView) {
        valueView.setVisibility(View.VISIBLE)
        valueView.setSuffix("")
        // A label such as "USD" turns the mask into the mask followed by " USD"; a null or empty
        // label leaves the bare mask.
        val label = getTag(TAG_SUFFIX_KEY) as? String
        valueView.setText(if (label.isNullOrEmpty()) "*****" else "***** $label")
    }

    private fun applyEntryColor(valueView: BoldNumericalTextView, entries: List<Entry>, indexTagKey: Int) {
        // Returns silently, keeping the previous colour, if the tag is missing, is not an Int, or
        // points outside the entries. A value of exactly zero counts as up.
        val index = getTag(indexTagKey) as? Int ?: return
        if (index !in entries.indices) return
        val dataValue = entries[index].y
        val colorAttr = if (dataValue >= 0f) R.attr.color_up else R.attr.color_down
        valueView.setTextColor(UiUtils.getThemeAttrData(context, colorAttr))
    }

    override fun refreshContent(entries: List<Entry>, highlight: Highlight) {
        if (entries.isEmpty()) return

        // Candle entries are not handled by this marker
        if (entries[0] is CandleEntry) return

        // Show the entry time in the Asia/Shanghai zone
        if (entries[0].data is Long) {
            val timeMillis = entries[0].data as Long
            val dashedDate = DateUtils.formatDashDateInZone(timeMillis, "Asia/Shanghai")
            timeView.text = dashedDate
        }

        if (assetHidden) {
            showMaskedTag(valueView)
            showMasked(rateView)
            // Masked values still keep the up/down color
            applyEntryColor(valueView, entries, TAG_VALUE_INDEX_KEY)
            applyEntryColor(rateView, entries, TAG_RATE_INDEX_KEY)
            super.refreshContent(entries, highlight)
            return
        }

        // When the tags are unset, defaults are 8 decimals and no suffix. A tag of another type
        // throws here, because these are plain casts.
        val decimals = getTag(TAG_VALUE_DECIMALS_KEY) as Int? ?: 8
        val suffix = getTag(TAG_SUFFIX_KEY) as String? ?: ""

        valueView.visibility = if (valueVisible) {
            (getTag(TAG_VALUE_INDEX_KEY) as? Int)?.takeIf { it in entries.indices }?.let { index ->
                valueView.setValueWithScale(entries[index].y.toString(), decimals, false)

                // The colour comes from the value as the view displays it after scaling, not from
                // the raw y.
                if (valueView.getDisplayValue().toDouble() >= 0) {
                    valueView.setTextColor(UiUtils.getThemeAttrData(context, R.attr.color_up))
                } else {
                    valueView.setTextColor(UiUtils.getThemeAttrData(context, R.attr.color_down))
                }
                valueView.setSuffix(suffix)
            }
            // The view stays visible even when the index tag is absent or out of range, so it
            // keeps whatever it last showed.
            View.VISIBLE
        } else {
            View.GONE
        }

        rateView.visibility = if (rateVisible) {
            (getTag(TAG_RATE_INDEX_KEY) as? Int)?.takeIf { it in entries.indices }?.let { index ->
                rateView.setValueWithMode((entries[index].y / 100).toString(), false)

                if (rateView.getDisplayValue().toDouble() >= 0) {
                    rateView.setTextColor(UiUtils.getThemeAttrData(context, R.attr.color_up))
                } else {
                    rateView.setTextColor(UiUtils.getThemeAttrData(context, R.attr.color_down))
                }
            }
            View.VISIBLE
        } else {
            View.GONE
        }

        // The base refresh runs last, after every text and colour change above.
        super.refreshContent(entries, highlight)
    }
}
