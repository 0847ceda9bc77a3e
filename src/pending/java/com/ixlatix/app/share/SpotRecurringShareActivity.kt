package com.ixlatix.app.share

import android.view.View
import com.ixlatix.app.R
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.uicomponents.widget.CheckBoxView
import toast.ToastHelper

/**
 * Recurring-buy share screen with five toggles. At least one of gain rate and PnL amount must stay
 * checked.
 */
class SpotRecurringShareActivity : ShareActivity() {

    private var userInfoView: View? = null

    /**
     * Returns true, consuming the click and showing a toast, when gain rate is checked and PnL
     * amount is not, so unchecking it would leave neither shown.
     */
    private fun validateGainRate(activity: SpotRecurringShareActivity, v: View): Boolean {
        return activity.checkAtLeastOneTip(
            activity.shareViewModel.showPnlAmountState().value!!,
            activity.shareViewModel.showPnlRateState().value!!,
        )
    }

    /**
     * Same rule as validateGainRate with the roles swapped: amount is the box being toggled, and
     * gain rate is the other.
     */
    private fun validateAmount(activity: SpotRecurringShareActivity, v: View): Boolean {
        return activity.checkAtLeastOneTip(
            activity.shareViewModel.showPnlRateState().value!!,
            activity.shareViewModel.showPnlAmountState().value!!,
        )
    }

    override fun getUserInfoView(): View? = userInfoView

    override fun createCheckBoxes(): List<CheckBoxView> {
        val list = ArrayList<CheckBoxView>()
        val activity = this

        // The `!!` calls assume every show*State value is already initialised when the boxes are
        // built.
        val gainRateCheckBox = createCheckBoxView(
            R.drawable.ic_check_box_selector_delete_liquidity,
            shareViewModel.showPnlRateState().value!!,
            ResourceStrings.getString2("ob_share_gain_rate"),
            contextClickListener = View.OnContextClickListener { v -> validateGainRate(activity, v) },
        )
        gainRateCheckBox.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                shareViewModel.showPnlRateState().value = isChecked
            }
        })
        list.add(gainRateCheckBox)

        val amountCheckBox = createCheckBoxView(
            R.drawable.ic_check_box_selector_failure,
            shareViewModel.showPnlAmountState().value!!,
            ResourceStrings.getString2("ob_common_pnl_amount"),
            contextClickListener = View.OnContextClickListener { v -> validateAmount(activity, v) },
        )
        amountCheckBox.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                shareViewModel.showPnlAmountState().value = isChecked
            }
        })
        list.add(amountCheckBox)

        val priceCheckBox = createCheckBoxView(
            R.drawable.vector_share_checkbox_start,
            shareViewModel.showPriceState().value!!,
            ResourceStrings.getString2("ob_common_price"),
        )
        priceCheckBox.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                shareViewModel.showPriceState().value = isChecked
            }
        })
        list.add(priceCheckBox)

        val durationCheckBox = createCheckBoxView(
            R.drawable.vector_share_checkbox_break_event,
            shareViewModel.showDurationState().value!!,
            ResourceStrings.getString2("ob_spot_recurring_buy_duration"),
        )
        durationCheckBox.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                shareViewModel.showDurationState().value = isChecked
            }
        })
        list.add(durationCheckBox)

        val userInfoCheckBox = createCheckBoxView(
            R.drawable.vector_share_checkbox_bid_sell,
            shareViewModel.showUserInfoState().value!!,
            ResourceStrings.getString2("ob_user_info"),
        )
        userInfoCheckBox.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
            override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                shareViewModel.showUserInfoState().value = isChecked
            }
        })
        // Kept so getUserInfoView can return this checkbox to the base class.
        userInfoView = userInfoCheckBox
        list.add(userInfoCheckBox)

        return list
    }

    /**
     * Returns true only when the other PnL option is off and this one is on, meaning this box is
     * the last one selected.
     */
    private fun checkAtLeastOneTip(otherChecked: Boolean, selfChecked: Boolean): Boolean {
        if (!otherChecked && selfChecked) {
            ToastHelper.showError(ResourceStrings.getString2("ob_pnl_select_at_least_one_tip"))
            return true
        }
        return false
    }
}
