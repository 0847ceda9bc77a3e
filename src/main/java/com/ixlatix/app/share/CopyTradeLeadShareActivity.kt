/*
 * Builds the option check boxes for a copy-trade lead share screen and keeps four display flags in
 * shareViewModel in step with them. createCheckBoxes resets showLogo, showRoi, showProfit and
 * showWatermark to false and then builds one labelled box per flag. Each toggle comes back through
 * onCheckedChanged, which uses the box id to pick the flag to update.
 */
package com.ixlatix.app.share

import android.view.View
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.uicomponents.widget.CheckBoxView

class CopyTradeLeadShareActivity : ShareActivity(), CheckBoxView.CheckedChangeListener {

    private var lastCheckBox: View? = null

    /**
     * Passes this activity as the listener, so toggles on every box built here arrive in
     * onCheckedChanged; the label is looked up from the string key at build time.
     */
    private fun createCheckBoxByKey(id: Int, checked: Boolean, key: String): CheckBoxView {
        return newCheckBoxView(id, checked, ResourceStrings.getString(key), this)
    }

    override fun createCheckBoxes(): List<CheckBoxView> {
        // The flags are reset before the boxes read them, so all four boxes always start
        // unchecked, whatever earlier use left in the view model.
        shareViewModel.showLogo.value = false
        shareViewModel.showRoi.value = false
        shareViewModel.showProfit.value = false
        shareViewModel.showWatermark.value = false
        val checkBoxLogo =
            createCheckBoxByKey(R.id.check_box_show_logo, shareViewModel.showLogo.value, "ob_user_info")
        // userInfoView returns this logo box. It stays null until createCheckBoxes has run.
        lastCheckBox = checkBoxLogo
        return listOf(
            checkBoxLogo,
            createCheckBoxByKey(R.id.check_box_roi, shareViewModel.showRoi.value, "ob_common_price"),
            createCheckBoxByKey(
                R.id.check_box_income,
                shareViewModel.showProfit.value,
                "ob_common_pnl_amount"
            ),
            createCheckBoxByKey(
                R.id.check_box_watermark,
                shareViewModel.showWatermark.value,
                "ob_contract_copy_trade_follower"
            )
        )
    }

    override val userInfoView: View? get() {
        return lastCheckBox
    }

    override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
        // A box id with no branch here changes nothing, so each id must match the one used when
        // its box was built.
        when (buttonView.id) {
            R.id.check_box_roi -> shareViewModel.showRoi.value = isChecked
            R.id.check_box_income -> shareViewModel.showProfit.value = isChecked
            R.id.check_box_show_logo -> shareViewModel.showLogo.value = isChecked
            R.id.check_box_watermark -> shareViewModel.showWatermark.value = isChecked
        }
    }
}
