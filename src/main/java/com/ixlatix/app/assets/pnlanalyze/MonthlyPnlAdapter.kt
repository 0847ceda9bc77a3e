/*
 * Binds one month of profit and loss to each list row: the month of item.time, formatted in the
 * Asia/Shanghai zone, and that month's P&L amount. When assetHidden is set, the amount is masked
 * and drawn in the neutral asset colour. Otherwise it is shown with a sign at two decimals and
 * coloured as a win or a loss.
 */
package com.ixlatix.app.assets.pnlanalyze

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixlatix.app.assets.pnlanalyze.entity.AnalysisCalendarEntity
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView
import com.ixlatix.uicomponents.text.FontTextView
import com.ixlatix.utilslib.DecimalUtils
import app.util.UiUtils
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 按月盈亏分析适配器
 */
class MonthlyPnlAdapter(
    private val items: List<AnalysisCalendarEntity>,
    private val assetHidden: Boolean = false,
    @LayoutRes private val layoutId: Int = R.layout.item_month_pnl_analysis
) : BaseQuickAdapter<AnalysisCalendarEntity, BaseViewHolder>(layoutId, items) {

    override fun convert(helper: BaseViewHolder, item: AnalysisCalendarEntity) {
        helper.getView<FontTextView>(R.id.date).text =
            DateUtils.formatYearMonthInZone(item.time, "Asia/Shanghai")


        val v = helper.getView<NumericalTextView>(R.id.month_pnl_data)
        if (assetHidden) {
            v.text = "*****"
            v.setTextColor(UiUtils.getThemeAttrData(v.context, R.attr.asset_num_color))
        } else {
            v.setNeedPositiveSign(true)
            v.setValueWithScale(item.pnlData, 2, false)
            // The sign test truncates toward zero at two places, so -0.004 becomes 0.00, compares
            // as not negative, and takes the win colour.
            if (DecimalUtils.toBigDecimal(item.pnlData).setScale(2, RoundingMode.DOWN).compareTo(BigDecimal.ZERO) >= 0)
                v.setTextColor(UiUtils.getThemeAttrData(v.context, R.attr.asset_win_color))
            else
                v.setTextColor(UiUtils.getThemeAttrData(v.context, R.attr.assets_loss_red))
        }
    }
}
