/*
 * Builds the option check boxes for a copy-trade trader share screen and keeps five display flags
 * in shareViewModel in step with them. createCheckBoxes resets showLogo, showWatermark, showDate,
 * showPositionSize and showDefaultBackground to false, then builds one labelled box per flag. The
 * logo box is kept for userInfoView, and each toggle comes back through onCheckedChanged, which
 * picks the flag by box id. CopyTradeTraderShareFragment reads the last four of these flag names
 * to show or hide its layouts.
 */
package com.ixlatix.app.share

import android.view.View
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.uicomponents.widget.CheckBoxView

class CopyTradeTraderShareActivity : ShareActivity(), CheckBoxView.CheckedChangeListener {

    private var lastCheckBox: View? = null

    private fun createCheckBoxByKey(id: Int, checked: Boolean, key: String): CheckBoxView {
        return newCheckBoxView(id, checked, ResourceStrings.getString(key), this)
    }

    override fun createCheckBoxes(): List<CheckBoxView> {
        // Resetting first means every box below starts unchecked, whatever a previous screen left
        // in the flags.
        shareViewModel.showLogo.value = false
        shareViewModel.showWatermark.value = false
        shareViewModel.showDate.value = false
        shareViewModel.showPositionSize.value = false
        shareViewModel.showDefaultBackground.value = false

        val checkBoxLogo =
            createCheckBoxByKey(R.id.check_box_show_logo, shareViewModel.showLogo.value, "ob_user_info")
        // userInfoView returns this box, so it stays null until createCheckBoxes has run.
        lastCheckBox = checkBoxLogo

        // Box labels come from the string keys given here, not from the id names; the date,
        // position-size and background boxes carry win-rate, 7-day ROI and 7-day PnL labels.
        return listOf(
            checkBoxLogo,
            createCheckBoxByKey(
                R.id.check_box_watermark,
                shareViewModel.showWatermark.value,
                "ob_contract_copy_trade_follower"
            ),
            createCheckBoxByKey(
                R.id.check_box_show_date,
                shareViewModel.showDate.value,
                "ob_contract_copy_trade_home_header_win_rate"
            ),
            createCheckBoxByKey(
                R.id.check_box_show_position_size,
                shareViewModel.showPositionSize.value,
                "ob_contract_copy_trade_home_header_7_roi"
            ),
            createCheckBoxByKey(
                R.id.check_box_show_default_background,
                shareViewModel.showDefaultBackground.value,
                "ob_contract_copy_trade_home_header_7_pnl"
            )
        )
    }

    override val userInfoView: View? get() {
        return lastCheckBox
    }

    override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
        // Ids without a branch are ignored; each id must match the one its box was built with, or
        // the toggle changes no flag.
        when (buttonView.id) {
            R.id.check_box_watermark -> shareViewModel.showWatermark.value = isChecked
            R.id.check_box_show_logo -> shareViewModel.showLogo.value = isChecked
            R.id.check_box_show_date -> shareViewModel.showDate.value = isChecked
            R.id.check_box_show_position_size -> shareViewModel.showPositionSize.value = isChecked
            R.id.check_box_show_default_background -> shareViewModel.showDefaultBackground.value = isChecked
        }
    }
}
