package com.ixlatix.app.share

import android.view.View
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.uicomponents.widget.CheckBoxView

/**
 * Copy-trade lead share screen. Its four toggles write their state to the shared view model flags.
 */
class CopyTradeLeadShareActivity : ShareActivity(), CheckBoxView.CheckedChangeListener {

    private var lastCheckBox: View? = null

    private fun createCheckBoxByKey(id: Int, checked: Boolean, key: String): CheckBoxView {
        return createCheckBox(id, checked, ResourceStrings.getString(key), this)
    }

    /**
     * All four flags are forced to false before any box is built. Each box then starts unchecked
     * and the preview starts with these parts hidden, whatever was set before.
     */
    override fun createCheckBoxes(): List<CheckBoxView> {
        getViewModel().showLogo.value = false
        getViewModel().showRoi.value = false
        getViewModel().showProfit.value = false
        getViewModel().showWatermark.value = false
        val checkBoxLogo =
            createCheckBoxByKey(R.id.check_box_show_logo, getViewModel().showLogo.value, "ob_user_info")
        // getShareView returns this logo box. It stays null until createCheckBoxes has run.
        lastCheckBox = checkBoxLogo
        return listOf(
            checkBoxLogo,
            createCheckBoxByKey(R.id.check_box_roi, getViewModel().showRoi.value, "ob_common_price"),
            createCheckBoxByKey(
                R.id.check_box_income,
                getViewModel().showProfit.value,
                "ob_common_pnl_amount"
            ),
            createCheckBoxByKey(
                R.id.check_box_watermark,
                getViewModel().showWatermark.value,
                "ob_contract_copy_trade_follower"
            )
        )
    }

    override fun getShareView(): View? {
        return lastCheckBox
    }

    override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
        // Ids not listed here are ignored, and each branch writes only its own flag.
        when (buttonView.id) {
            R.id.check_box_roi -> getViewModel().showRoi.value = isChecked
            R.id.check_box_income -> getViewModel().showProfit.value = isChecked
            R.id.check_box_show_logo -> getViewModel().showLogo.value = isChecked
            R.id.check_box_watermark -> getViewModel().showWatermark.value = isChecked
        }
    }
}
