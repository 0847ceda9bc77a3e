/*
 * Fills one marker row layout from a TradingDataMarkerRow, or hides the whole row when there is
 * none. The dot is shown only when a colour is given. The extra text is shown only when non-blank,
 * coloured with extraColor or accent80.
 */
package chart.trading

import android.content.res.ColorStateList
import app.theme.ThemeColors
import com.ixlatix.client.R
import com.ixlatix.client.databinding.LayoutTradingDataChartMarkerRowBinding
import views.ViewVisibility

internal object TradingDataRowBinder {
    fun bindRow(
        row: LayoutTradingDataChartMarkerRowBinding,
        data: TradingDataMarkerRow?,
    ) {
        // Visibility is set before the early return so that a null row hides a row used earlier.
        ViewVisibility.setVisible(row.root, data != null)
        if (data == null) return
        row.secondTextView.text = data.label
        row.thirdTextView.text = data.value
        ViewVisibility.setVisible(row.view, data.dotColor != null)
        data.dotColor?.let { row.view.backgroundTintList = ColorStateList.valueOf(it) }
        // Blank extra text hides the view but leaves its old text and colour in place.
        ViewVisibility.setVisible(row.firstTextView, !data.extra.isNullOrBlank())
        if (!data.extra.isNullOrBlank()) {
            row.firstTextView.text = data.extra
            row.firstTextView.setTextColor(data.extraColor ?: ThemeColors.color(row.root.context, R.attr.accent80))
        }
    }
}
