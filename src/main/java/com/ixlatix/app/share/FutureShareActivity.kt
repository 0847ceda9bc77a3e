/*
 * Lets the user share a futures order or position as a poster, in either a default style or a
 * candlestick style picked from two tabs. The checkbox options depend on the type of shareData and
 * on the active style. Each checkbox writes a flag in the shared view model, except the no-tip
 * box, which sets a local flag. Switching to the candle style saves the amount and rate choices
 * and forces rate on and amount off; switching back restores them. The candle tab stays disabled
 * until candle data arrives, and finish returns the no-tip choice and the share data.
 */
package com.ixlatix.app.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.android.material.tabs.TabLayout
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.R
import com.ixlatix.component.base.lifecycle.launchWhenCreated
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesEntrustShareInfo
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareInfo
import com.ixlatix.uicomponents.widget.CheckBoxView
import com.ixlatix.utilslib.DecimalUtils

import toast.ToastHelper
import views.ViewVisibility

class FutureShareActivity : ShareActivity(), CheckBoxView.CheckedChangeListener {

    /**
     * Holds the most recently built user-info checkbox and is exposed through userInfoView. Every
     * call to createUserInfoCheckBox replaces it.
     */
    private var userInfoCheckBox: View? = null
    private var amountCheckBox: CheckBoxView? = null
    private var rateCheckBox: CheckBoxView? = null
    private var noMoreTip: Boolean = false
    /**
     * Chooses which builder createCheckBoxes uses. Only switchPosterStyle changes it.
     */
    private var candleActive: Boolean = false
    /**
     * These two hold showProfit and showPnl as they were before the candle style was entered. Both
     * start as true.
     */
    private var savedAmountChecked: Boolean = true
    private var savedRateChecked: Boolean = true
    override val userInfoView: View?
        get() = userInfoCheckBox

    override fun createCheckBoxes(): List<CheckBoxView> {
        return if (candleActive) {
            buildCandleCheckBoxes()
        } else {
            buildDefaultCheckBoxes()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If setupTabs returns early, the tab layout has no tabs, and setPosterTabsEnabled then
        // does nothing when candle data arrives.
        setupTabs()
        
        launchWhenCreated {
            shareViewModel.posterStyleFlow.collect { style ->
                switchPosterStyle(style)
            }
        }
        
        launchWhenCreated {
            shareViewModel.candleDataFlow.collect { candleData ->
                setPosterTabsEnabled(candleData != null)
            }
        }
    }

    private fun buildDefaultCheckBoxes(): List<CheckBoxView> {
        return when (val shareInfo = shareData) {
            is FuturesEntrustShareInfo -> {
                // An order share gets no options at all unless isHistoryTriggeredByClose is true.
                if (!shareInfo.isHistoryTriggeredByClose) return emptyList()
                arrayListOf<CheckBoxView>().apply {
                    addAll(createPriceCheckBoxes())
                    // The order is price and user info first, then the save option (only for a
                    // non-zero amount), then rate and amount.
                    addSaveShareOption(shareInfo.savedAmount, this)
                    addAll(createRateCheckBoxes())
                }
            }
            is FuturesPositionShareInfo -> {
                arrayListOf<CheckBoxView>().apply {
                    if (shareInfo.isTriggeredByClose) {
                        add(createNoTipCheckBox())
                    }
                    // Price and user info appear if any one of the three position flags is set. A
                    // position matching none of them gets only the save, rate and amount options.
                    if (shareInfo.isTriggeredByClose || shareInfo.isHoldPosition || shareInfo.isHistoryPosition) {
                        addAll(createPriceCheckBoxes())
                    }
                    addSaveShareOption(shareInfo.savedAmount, this)
                    addAll(createRateCheckBoxes())
                }
            }
            else -> emptyList()
        }
    }

    private fun buildCandleCheckBoxes(): List<CheckBoxView> {
        return when (val shareInfo = shareData) {
            is FuturesEntrustShareInfo -> {
                // The candle style uses the same gating but offers only user info and a single
                // amount box. No rate box is built, so rateCheckBox keeps its earlier reference.
                if (!shareInfo.isHistoryTriggeredByClose) return emptyList()
                buildList {
                    add(createUserInfoCheckBox())
                    addAll(createAmountCheckBoxList())
                }
            }
            is FuturesPositionShareInfo -> {
                buildList {
                    if (shareInfo.isTriggeredByClose) {
                        add(createNoTipCheckBox())
                    }
                    if (shareInfo.isTriggeredByClose || shareInfo.isHoldPosition || shareInfo.isHistoryPosition) {
                        add(createUserInfoCheckBox())
                    }
                    addAll(createAmountCheckBoxList())
                }
            }
            else -> emptyList()
        }
    }

    /**
     * The price box reflects showRoi and always comes paired with the user-info box.
     */
    private fun createPriceCheckBoxes(): List<CheckBoxView> {
        return listOf(
            newCheckBoxView(
                R.id.iv_price,
                shareViewModel.showRoi.value,
                ResourceStrings.getString("ob_common_price"),
                this
            ),
            createUserInfoCheckBox()
        )
    }

    private fun createRateCheckBoxes(): List<CheckBoxView> {
        val rateCheckBoxView = newCheckBoxView(
            R.id.iv_entrust_price,
            shareViewModel.showPnl.value,
            ResourceStrings.getString("ob_common_pnl_rate"),
            this
        ) {
            // Shows an error and returns true when showProfit is false and showPnl is true. For
            // example, profit=false and pnl=true gives the toast; any other pair returns false.
            validateSelection(shareViewModel.showProfit.value, shareViewModel.showPnl.value)
        }
        val amountCheckBoxView = newCheckBoxView(
            R.id.iv_entrust_amount,
            shareViewModel.showProfit.value,
            ResourceStrings.getString("ob_common_pnl_amount"),
            this
        ) {
            // Returns true and shows the toast when showPnl is false and showProfit is true.
            validateSelection(shareViewModel.showPnl.value, shareViewModel.showProfit.value)
        }.also { checkBoxView ->
            amountCheckBox = checkBoxView
        }
        // Both references are kept so later code can reach the current rate and amount boxes.
        rateCheckBox = rateCheckBoxView
        return listOf(rateCheckBoxView, amountCheckBoxView)
    }

    private fun createNoTipCheckBox(): CheckBoxView {
        return newCheckBoxView(
            R.id.iv_no_tip,
            noMoreTip,
            ResourceStrings.getString("ob_share_24h_notips"),
            this
        )
    }

    /**
     * Reassigns amountCheckBox, so after a candle rebuild it points at this box.
     */
    private fun createAmountCheckBoxList(): List<CheckBoxView> {
        return listOf(
            newCheckBoxView(
                R.id.iv_entrust_amount,
                shareViewModel.showProfit.value,
                ResourceStrings.getString("ob_common_pnl_amount"),
                this
            ).also { checkBoxView ->
                amountCheckBox = checkBoxView
            }
        )
    }

    private fun createUserInfoCheckBox(): CheckBoxView {
        return newCheckBoxView(
            R.id.iv_user_info,
            shareViewModel.showLogo.value,
            ResourceStrings.getString("ob_user_info"),
            this
        ).also { checkBoxView ->
            userInfoCheckBox = checkBoxView
        }
    }

    private fun addSaveShareOption(amount: String, list: ArrayList<CheckBoxView>) {
        // A zero amount adds no save option. For example, "0" adds nothing, while "12.5" adds a
        // box bound to showUserName.
        if (DecimalUtils.signum(amount) == 0) return
        list.add(
            newCheckBoxView(
                R.id.iv_save_share,
                shareViewModel.showUserName.value,
                ResourceStrings.getString("ob_futures_save_share_enable"),
                this
            )
        )
    }

    private fun setupTabs() {
        // When sharing is not available, no tabs are added and no candle data is prefetched.
        if (!shareViewModel.isShareAvailable(shareData)) return
        val tabLayout = binding.tabLayout
        ViewVisibility.reset(tabLayout)
        tabLayout.addTab(
            tabLayout.newTab().setText(ResourceStrings.getString("ob_share_poster_default")),
            true
        )
        tabLayout.addTab(
            tabLayout.newTab().setText(ResourceStrings.getString("ob_share_poster_candlestick"))
        )
        // The listener is attached after the tabs are added, so adding the selected default tab
        // calls no switch method.
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
        // The candle tab starts disabled, and the candleDataFlow collector in onCreate enables it
        // once data is non-null.
        setPosterTabsEnabled(false)
        shareViewModel.prefetchShareCandle(shareData)
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) = Unit

        override fun onTabUnselected(tab: TabLayout.Tab) = Unit

        override fun onTabSelected(tab: TabLayout.Tab) {
            when (tab.position) {
                0 -> shareViewModel.switchToDefaultStyle()
                1 -> shareViewModel.switchToCandleStyle()
                else -> shareViewModel.switchToDefaultStyle()
            }
        }
    }

    private fun setPosterTabsEnabled(enabled: Boolean) {
        val tabLayout = binding.tabLayout
        // This guard covers the case where setupTabs added no tabs.
        if (tabLayout.tabCount <= 1) return
        // A value of -1 forbids no tab, and 1 forbids the candle tab. Tab 1's view is explicitly
        // re-enabled only when enabling.
        tabLayout.forbiddenPos = if (enabled) -1 else 1
        if (enabled) {
            tabLayout.getTabView(1)?.isEnabled = true
        }
    }

    private fun switchPosterStyle(style: SharePosterStyle) {
        if (style == SharePosterStyle.CANDLE) {
            // Repeated emissions of the same style are ignored, so the saved snapshot is not
            // overwritten. For example, profit=true and pnl=false are saved as true/false and
            // become false/true in candle style, and the default style restores true/false.
            if (candleActive) return
            savedAmountChecked = shareViewModel.showProfit.value
            savedRateChecked = shareViewModel.showPnl.value
            shareViewModel.showProfit.value = false
            shareViewModel.showPnl.value = true
            candleActive = true
            refreshCheckBoxes()
        } else {
            if (!candleActive) return
            shareViewModel.showProfit.value = savedAmountChecked
            shareViewModel.showPnl.value = savedRateChecked
            candleActive = false
            refreshCheckBoxes()
        }
    }

    override fun onCheckedChanged(buttonView: View, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.iv_entrust_amount -> {
                shareViewModel.showProfit.value = isChecked
                // In candle style, showPnl is set to the opposite of the amount box, so exactly
                // one of the two flags is true after each toggle. Checking the box gives
                // profit=true and pnl=false.
                if (candleActive) {
                    shareViewModel.showPnl.value = !isChecked
                }
            }
            R.id.iv_entrust_price -> shareViewModel.showPnl.value = isChecked
            R.id.iv_price -> shareViewModel.showRoi.value = isChecked
            R.id.iv_user_info -> shareViewModel.showLogo.value = isChecked
            R.id.iv_save_share -> shareViewModel.showUserName.value = isChecked
            // This flag stays local and is only reported back in finish.
            R.id.iv_no_tip -> this.noMoreTip = isChecked
        }
    }

    private fun validateSelection(
        isSelected: Boolean,
        isOtherSelected: Boolean
    ): Boolean {
        // Only the pair isSelected=false and isOtherSelected=true shows the error and returns
        // true; the other three pairs return false.
        if (!isSelected && isOtherSelected) {
            ToastHelper.showError(ResourceStrings.getString("ob_pnl_select_at_least_one_tip"))
            return true
        }
        return false
    }

    override fun finish() {
        // Every call to finish reports RESULT_OK with the no-tip flag, the share data and the
        // caller's "extra_result" bundle sent back unchanged.
        val data = Intent()
        data.putExtra(
            "result_extra_no_more_tip",
            this.noMoreTip
        )
        data.putExtra("result_extra_data", shareData)
        data.putExtra("extra_result", this.intent.getBundleExtra("extra_result"))
        setResult(Activity.RESULT_OK, data)
        super.finish()
    }

    companion object
}
