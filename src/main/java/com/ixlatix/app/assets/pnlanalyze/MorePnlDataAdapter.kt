/*
 * Fills the cells of recent profit-and-loss periods, which the dialog lays out in two columns.
 * Each cell shows a period title, the absolute P&L, the P&L rate as a percentage and a USDT unit.
 * The title comes from the cell's position rather than from the item, so the list order must match
 * the period order in periodTitle. Even and odd positions are styled differently.
 */
package com.ixlatix.app.assets.pnlanalyze

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView
import app.theme.ThemeColors
import java.math.BigDecimal
import java.math.RoundingMode

class MorePnlDataAdapter : BaseQuickAdapter<RecentItemData, BaseViewHolder>(R.layout.atg_more_pnl_data_item) {

    /**
     * Position 0 gives today, and 1 to 7 step through 7, 30, 60, 90, 120, 150 and 180 days;
     * position 8 or any later one falls back to the 360-day title.
     */
    private fun periodTitle(position: Int) = when (position) {
        0 -> ResourceStrings.getString("ob_contract_analysis_today_pnl")
        1 -> ResourceStrings.getString("ob_contract_analysis_7d_pnl")
        2 -> ResourceStrings.getString("ob_contract_analysis_30d_pnl")
        3 -> ResourceStrings.getString("ob_contract_analysis_60_pnl")
        4 -> ResourceStrings.getString("ob_contract_analysis_90_pnl")
        5 -> ResourceStrings.getString("ob_contract_analysis_120_pnl")
        6 -> ResourceStrings.getString("ob_contract_analysis_150_pnl")
        7 -> ResourceStrings.getString("ob_contract_analysis_180_pnl")
        else -> ResourceStrings.getString("ob_contract_analysis_360_pnl")
    }

    override fun convert(helper: BaseViewHolder, item: RecentItemData) {
        val res = helper.itemView.context.resources
        val paddingLeft = res.getDimension(R.dimen.padding_14dp).toInt()
        val paddingRight = 0

        // Even positions show the divider and get no start padding; odd ones hide it and are inset
        // by padding_14dp.
        when (helper.layoutPosition % 2) {
            0 -> {
                helper.setVisible(R.id.line, true)
                helper.itemView.setPaddingRelative(paddingRight, 0, 0, 0)
            }
            else -> {
                helper.setVisible(R.id.line, false)
                helper.itemView.setPaddingRelative(paddingLeft, 0, 0, 0)
            }
        }

        helper.setText(R.id.label, periodTitle(helper.layoutPosition))

        val pnlView: NumericalTextView = helper.getView<BoldNumericalTextView>(R.id.pnl_data)
        pnlView.setNeedPositiveSign(true)
        pnlView.setValueWithScale(item.recentPnl?.toPlainString() ?: "--", 2, false)
        val pnlRateView = helper.getView<NumericalTextView>(R.id.pnl_rate_data)
        pnlRateView.setNeedPositiveSign(true)
        pnlRateView.setShowAsPercent(true)
        pnlRateView.setValueWithScale(item.recentPnlRate?.toPlainString() ?: "--", 2, false)
        // A null rate counts as zero. The rate is truncated toward zero at four places, so
        // -0.00004 becomes 0.0000 and still gets the up colour.
        pnlRateView.setTextColor(
            ThemeColors.getUpDownColor(
                pnlRateView.context,
                (item.recentPnlRate?.setScale(4, RoundingMode.DOWN) ?: BigDecimal.ZERO) >= BigDecimal.ZERO)
        )

        helper.setText(R.id.unit, "USDT")
    }
}
