/*
 * Shows a fear and greed index card: a gauge with the current value and its level label, plus
 * yesterday, last week and last month rows, each with a colored dot and a level label. Data comes
 * from the view model's stateFlow, and render shows a shimmer placeholder while that state is
 * null. The card is redrawn on view creation, on resume, and after login or logout events.
 * onResume also asks the view model to fetch. Tapping the content or icon logs an analytics event
 * and opens a Flutter route.
 */
package com.ixlatix.app.feargreed

import android.content.res.ColorStateList
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsFacade
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentFearGreedIndexCardBinding
import com.ixlatix.flutter.route.FlutterNativeRouter
import com.ixlatix.uicomponents.text.FontTextView
import kotlinx.coroutines.flow.collectLatest
import views.gone
import views.invisible
import views.show
import views.visible

class FearGreedIndexCardFragment : BaseBindingFragment<FearGreedIndexViewModel, FragmentFearGreedIndexCardBinding>() {

    /**
     * Stays true until the first non-null render, so only the first value drawn animates the
     * gauge.
     */
    private var animateGauge = true

    companion object {
        fun newInstance(): FearGreedIndexCardFragment = FearGreedIndexCardFragment()
    }

    /**
     * A null value clears the dot and shows "--". Otherwise the value is clamped to 0..100 (130
     * becomes 100, -5 becomes 0) before picking the color and level label. The row shows the level
     * label, not the number.
     */
    private fun bindRangeValue(dotView: View, valueView: FontTextView, value: Int?) {
        if (value == null) {
            dotView.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            valueView.text = "--"
            return
        }
        val validValue = value.coerceIn(0, 100)
        val color = FearGreedHomeCardData.getColorRes(validValue)
        dotView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), color))
        valueView.setTextFromKey(FearGreedHomeCardData.getLevelKey(validValue))
    }

    private fun bindLabelsAndClicks() {
        viewBinding.text6.setTextFromKey("ob_market_fear_greed_title")
        viewBinding.text8.setTextFromKey("ob_market_fear_greed_filter_yesterday")
        viewBinding.text3.setTextFromKey("ob_market_fear_greed_filter_last_week")
        viewBinding.text1.setTextFromKey("ob_market_fear_greed_filter_last_month")
        viewBinding.contentLayout.bindClick { openFearGreedDetail() }
        viewBinding.iconImage.bindClick { openFearGreedDetail() }
    }

    private fun openFearGreedDetail() {
        val params = AnalyticsBusinessEventParams().apply {
            eventName = "首页恐惧贪婪指数卡片点击"
            itemName = "恐惧贪婪指数"
        }
        AnalyticsFacade.track("App_FearGreed_Card_Click", params)
        FlutterNativeRouter.openRoute("/home/fearGreedIndexDetail")
    }

    private fun render(data: FearGreedHomeCardData?) {
        // Hides the number and label, resets the gauge to 0 and hides the content while keeping
        // its layout space.
        if (data == null) {
            viewBinding.text7.gone()
            viewBinding.text5.gone()
            viewBinding.gaugeView.setValue(0, true, false)
            viewBinding.contentGroup.invisible()
            viewBinding.shimmerLayout.show()
            viewBinding.shimmerLayout.startShimmer()
            return
        }

        viewBinding.shimmerLayout.gone()
        viewBinding.contentGroup.show()
        viewBinding.text7.show()
        viewBinding.text5.show()

        // A missing daily value falls back to 0, and 120 would show as 100.
        val value = data.daily?.value?.coerceIn(0, 100) ?: 0
        viewBinding.text7.text = value.toString()
        viewBinding.text5.setTextFromKey(FearGreedHomeCardData.getLevelKey(value))
        viewBinding.gaugeView.setValue(value, animateGauge)
        animateGauge = false

        // The divider views act as the dots: divider3 for yesterday, divider2 for last week,
        // divider1 for last month.
        bindRangeValue(viewBinding.divider3, viewBinding.text9, data.yesterday?.value)
        bindRangeValue(viewBinding.divider2, viewBinding.text4, data.lastWeek?.value)
        bindRangeValue(viewBinding.divider1, viewBinding.text2, data.lastMonth?.value)
    }

    /**
     * Forces the parent and root views visible, then draws the current state at once instead of
     * waiting for the collector to emit.
     */
    private fun refreshCard() {
        (view?.parent as? View)?.visible(true)
        viewBinding.root.visible(true)
        render(viewModel.stateFlow.value)
    }

    override fun onResume() {
        super.onResume()
        refreshCard()
        // Fetched data reaches the screen through the stateFlow collector, not through this call.
        viewModel.fetch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindLabelsAndClicks()
        refreshCard()
        launchWhenStarted {
            // collectLatest drops an unfinished render when a newer state arrives.
            viewModel.stateFlow.collectLatest { render(it) }
        }
        launchWhenStarted {
            GlobalEvent.loginSuccessEvent.collectLatest {
                refreshCard()
            }
        }
        launchWhenStarted {
            GlobalEvent.logoutEvent.collectLatest {
                refreshCard()
            }
        }
    }
}
