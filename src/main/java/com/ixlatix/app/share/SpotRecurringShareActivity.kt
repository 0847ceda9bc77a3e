/*
 * Builds the option checkboxes for a recurring-buy share screen and binds each one to a flag in
 * the shared view model. createCheckBoxes creates five boxes in this order: gain rate, P&L amount,
 * price, duration and user info. Each box reads its starting state from its flag and writes the
 * flag back on every toggle. The gain-rate and amount boxes also get a context-click check that
 * reports an error when that box is the only one of the pair still on. The user-info box is kept
 * so the base class can reach it through userInfoView.
 */
package com.ixlatix.app.share

import android.view.View
import com.ixlatix.app.R
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.uicomponents.widget.CheckBoxView
import toast.ToastHelper

class SpotRecurringShareActivity : ShareActivity() {

    private var userInfoBox: View? = null

    /**
     * Passes showProfit as the partner flag and showPnl as this box's own flag, the flag the
     * gain-rate box is bound to.
     */
    private fun validateGainRate(activity: SpotRecurringShareActivity, v: View): Boolean {
        return activity.checkAtLeastOneTip(
            activity.shareViewModel.showProfit.value!!,
            activity.shareViewModel.showPnl.value!!,
        )
    }

    /**
     * The same check with the roles swapped: showPnl is the partner and showProfit is this box's
     * own flag.
     */
    private fun validateAmount(activity: SpotRecurringShareActivity, v: View): Boolean {
        return activity.checkAtLeastOneTip(
            activity.shareViewModel.showPnl.value!!,
            activity.shareViewModel.showProfit.value!!,
        )
    }

    /**
     * Stays null until createCheckBoxes has run.
     */
    override val userInfoView: View? get() = userInfoBox

    override fun createCheckBoxes(): List<CheckBoxView> {
        val list = ArrayList<CheckBoxView>()
        val activity = this

        // Each value read with !! must already be set on the view model, or building the boxes
        // throws. The gain-rate box is bound to showPnl.
        val gainRateCheckBox = newCheckBoxView(
            R.drawable.ic_check_box_selector_delete_liquidity,
            shareViewModel.showPnl.value!!,
            ResourceStrings.getString("ob_share_gain_rate"),
            contextClickListener = View.OnContextClickListener { v -> validateGainRate(activity, v) },
        )
        gainRateCheckBox.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                shareViewModel.showPnl.value = isChecked
            }
        })
        list.add(gainRateCheckBox)

        // The amount box is bound to showProfit, the partner flag of the gain-rate box.
        val amountCheckBox = newCheckBoxView(
            R.drawable.ic_check_box_selector_failure,
            shareViewModel.showProfit.value!!,
            ResourceStrings.getString("ob_common_pnl_amount"),
            contextClickListener = View.OnContextClickListener { v -> validateAmount(activity, v) },
        )
        amountCheckBox.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                shareViewModel.showProfit.value = isChecked
            }
        })
        list.add(amountCheckBox)

        // The price box drives showRoi and has no at-least-one check.
        val priceCheckBox = newCheckBoxView(
            R.drawable.vector_share_checkbox_start,
            shareViewModel.showRoi.value!!,
            ResourceStrings.getString("ob_common_price"),
        )
        priceCheckBox.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                shareViewModel.showRoi.value = isChecked
            }
        })
        list.add(priceCheckBox)

        // The duration box drives showDate and also has no check.
        val durationCheckBox = newCheckBoxView(
            R.drawable.vector_share_checkbox_break_event,
            shareViewModel.showDate.value!!,
            ResourceStrings.getString("ob_spot_recurring_buy_duration"),
        )
        durationCheckBox.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                shareViewModel.showDate.value = isChecked
            }
        })
        list.add(durationCheckBox)

        val userInfoCheckBox = newCheckBoxView(
            R.drawable.vector_share_checkbox_bid_sell,
            shareViewModel.showLogo.value!!,
            ResourceStrings.getString("ob_user_info"),
        )
        userInfoCheckBox.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                shareViewModel.showLogo.value = isChecked
            }
        })
        // Kept so userInfoView can return this checkbox to the base class.
        userInfoBox = userInfoCheckBox
        list.add(userInfoCheckBox)

        return list
    }

    /**
     * Returns true, after the error toast, only when the partner is off and this box is on;
     * partner false with self true gives true, and every other combination gives false. This is
     * the state in which turning this box off would leave both flags off.
     */
    private fun checkAtLeastOneTip(otherChecked: Boolean, selfChecked: Boolean): Boolean {
        if (!otherChecked && selfChecked) {
            ToastHelper.showError(ResourceStrings.getString("ob_pnl_select_at_least_one_tip"))
            return true
        }
        return false
    }
}
