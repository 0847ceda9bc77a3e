/*
 * Builds the option checkboxes for a spot share screen, each bound to a flag in the shared view
 * model. createCheckBoxes adds the price and user-info boxes first, then appends the P&L rate and
 * amount pair from createPnlCheckBoxes. Each box in the pair gets its change listener and a
 * context-click check when it is built. That check reports an error when the box is the only one
 * of the two still on.
 */
package com.ixlatix.app.share

import android.view.View
import com.ixlatix.app.R
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.uicomponents.widget.CheckBoxView
import toast.ToastHelper

class SpotShareActivity : ShareActivity() {

    private var userInfoBox: View? = null

    /**
     * The rate box drives showPnl and the amount box drives showProfit; each one's context check
     * reads the other's flag as its partner.
     */
    private fun createPnlCheckBoxes(): ArrayList<CheckBoxView> {
        val list = ArrayList<CheckBoxView>()

        val pnlRateCheckBox = newCheckBoxView(
            R.drawable.ic_check_box_selector_delete_liquidity,
            shareViewModel.showPnl.value!!,
            ResourceStrings.getString("ob_common_pnl_rate"),
            object : CheckBoxView.CheckedChangeListener {
                override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                    shareViewModel.showPnl.value = isChecked
                }
            },
            object : View.OnContextClickListener {
                override fun onContextClick(v: View?): Boolean {
                    // True, after the toast, only when this box is on and the amount flag is off,
                    // the state in which unchecking this box would leave both off.
                    if (!shareViewModel.showProfit.value!! && shareViewModel.showPnl.value!!) {
                        ToastHelper.showError(ResourceStrings.getString("ob_pnl_select_at_least_one_tip"))
                        return true
                    }
                    return false
                }
            },
        )
        list.add(pnlRateCheckBox)

        val pnlAmountCheckBox = newCheckBoxView(
            R.drawable.ic_check_box_selector_failure,
            shareViewModel.showProfit.value!!,
            ResourceStrings.getString("ob_common_pnl_amount"),
            object : CheckBoxView.CheckedChangeListener {
                override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
                    shareViewModel.showProfit.value = isChecked
                }
            },
            object : View.OnContextClickListener {
                override fun onContextClick(v: View?): Boolean {
                    // Mirror of the rate check: the rate flag off with this one on is the only
                    // case that shows the error and returns true.
                    if (!shareViewModel.showPnl.value!! && shareViewModel.showProfit.value!!) {
                        ToastHelper.showError(ResourceStrings.getString("ob_pnl_select_at_least_one_tip"))
                        return true
                    }
                    return false
                }
            },
        )
        list.add(pnlAmountCheckBox)
        return list
    }

    /**
     * Stays null until createCheckBoxes has run.
     */
    override val userInfoView: View? get() = userInfoBox

    override fun createCheckBoxes(): List<CheckBoxView> {
        val list = ArrayList<CheckBoxView>()

        // Starting states are read with !!, so the view-model flags must be set before this runs.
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

        // The P&L pair goes last, after the price and user-info boxes.
        list.addAll(createPnlCheckBoxes())
        return list
    }
}
