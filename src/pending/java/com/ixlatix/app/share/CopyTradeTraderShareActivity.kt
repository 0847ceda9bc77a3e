package com.ixlatix.app.share

import android.view.View
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.uicomponents.widget.CheckBoxView

/**
 * Trader share screen. CopyTradeTraderShareFragment reads its watermark, date, position-size and
 * default-background flags to show layoutFirst, layoutSeventh, layoutSixth and layoutFifth.
 */
class CopyTradeTraderShareActivity : ShareActivity(), CheckBoxView.CheckedChangeListener {

    private var lastCheckBox: View? = null

    private fun createCheckBoxByKey(id: Int, checked: Boolean, key: String): CheckBoxView {
        return createCheckBox(id, checked, ResourceStrings.getString(key), this)
    }

    /**
     * The resets must come first because each box takes its initial checked state from the flag
     * read right after. All five boxes therefore start unchecked.
     */
    override fun createCheckBoxes(): List<CheckBoxView> {
        getViewModel().showLogo.value = false
        getViewModel().showWatermark.value = false
        getViewModel().showDate.value = false
        getViewModel().showPositionSize.value = false
        getViewModel().showDefaultBackground.value = false

        val checkBoxLogo =
            createCheckBoxByKey(R.id.check_box_show_logo, getViewModel().showLogo.value, "ob_user_info")
        // Kept for getShareView, which returns null until createCheckBoxes has run.
        lastCheckBox = checkBoxLogo

        return listOf(
            checkBoxLogo,
            createCheckBoxByKey(
                R.id.check_box_watermark,
                getViewModel().showWatermark.value,
                "ob_contract_copy_trade_follower"
            ),
            createCheckBoxByKey(
                R.id.check_box_show_date,
                getViewModel().showDate.value,
                "ob_contract_copy_trade_home_header_win_rate"
            ),
            createCheckBoxByKey(
                R.id.check_box_show_position_size,
                getViewModel().showPositionSize.value,
                "ob_contract_copy_trade_home_header_7_roi"
            ),
            createCheckBoxByKey(
                R.id.check_box_show_default_background,
                getViewModel().showDefaultBackground.value,
                "ob_contract_copy_trade_home_header_7_pnl"
            )
        )
    }

    override fun getShareView(): View? {
        return lastCheckBox
    }

    override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
        // Ids not listed here fall through without changing any flag.
        when (buttonView.id) {
            R.id.check_box_watermark -> getViewModel().showWatermark.value = isChecked
            R.id.check_box_show_logo -> getViewModel().showLogo.value = isChecked
            R.id.check_box_show_date -> getViewModel().showDate.value = isChecked
            R.id.check_box_show_position_size -> getViewModel().showPositionSize.value = isChecked
            R.id.check_box_show_default_background -> getViewModel().showDefaultBackground.value = isChecked
        }
    }
}
