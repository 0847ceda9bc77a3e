/*
 * Shows a home-screen fear and greed gauge card. newInstance chooses a width and height by
 * location and stores them in arguments, and onViewCreated applies them before it wires clicks and
 * starts collectors. Card data flows from the view model's stateFlow into bindData, either through
 * the collector or through refreshCard, which reads the current value on view creation, resume,
 * login and logout. Taps on the content or the icon log an analytics event and open a Flutter
 * detail route.
 */
package com.ixlatix.app.feargreed

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.context.AppContext
import app.analytics.AnalyticsFacade
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.home.editable.model.HomeModuleLocation
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentFearGreedIndexCardSmallBinding
import com.ixlatix.flutter.route.FlutterNativeRouter
import kotlinx.coroutines.flow.collectLatest
import views.DimenUtils
import views.hide
import views.setVisible
import views.show

/**
 * 首页恐惧贪婪指数小卡片
 *
 * 只负责当前卡片 UI
 */
class FearGreedIndexSmallCardFragment :
    BaseBindingFragment<FearGreedIndexViewModel, FragmentFearGreedIndexCardSmallBinding>() {

    /**
     * Only the first non-null bind animates the gauge, because bindData clears this flag
     * afterwards. The flag lives on the fragment, not on the view, so it stays false if the view
     * is recreated.
     */
    private var animateGauge = true

    private val binding: FragmentFearGreedIndexCardSmallBinding
        get() = viewBinding

    companion object {
        /**
         * Sizes go into arguments under card_w and card_h so that applyCardSize can read them
         * back. They may be pixel values or the layout constants MATCH_PARENT and WRAP_CONTENT.
         */
        private fun createInstance(
            cardWidth: Int,
            cardHeight: Int
        ): FearGreedIndexSmallCardFragment {
            return FearGreedIndexSmallCardFragment().apply {
                arguments = Bundle().apply {
                    putInt("card_w", cardWidth)
                    putInt("card_h", cardHeight)
                }
            }
        }

        fun newInstance(location: HomeModuleLocation): FearGreedIndexSmallCardFragment {
            return when (location) {
                HomeModuleLocation.EditableHome -> createInstance(
                    cardWidth = ViewGroup.LayoutParams.MATCH_PARENT,
                    cardHeight = AppContext.getContext().resources.getDimensionPixelSize(
                        R.dimen.card_height_homepage_editable
                    )
                )

                HomeModuleLocation.AddWidget -> createInstance(
                    cardWidth = ViewGroup.LayoutParams.MATCH_PARENT,
                    cardHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                )

                HomeModuleLocation.WidgetDesc -> createInstance(
                    cardWidth = DimenUtils.dpToPx(178),
                    cardHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    private fun applyCardSize() {
        // Without arguments, the card falls back to full width and content height.
        val cardWidth = arguments?.getInt("card_w", ViewGroup.LayoutParams.MATCH_PARENT) ?: ViewGroup.LayoutParams.MATCH_PARENT
        val cardHeight = arguments?.getInt("card_h", ViewGroup.LayoutParams.WRAP_CONTENT) ?: ViewGroup.LayoutParams.WRAP_CONTENT

        binding.root.run {
            // Existing FrameLayout params are reused so their other settings survive. Any other
            // params type is replaced, since only FrameLayout params carry gravity.
            val layoutParams = this.layoutParams as? FrameLayout.LayoutParams
                ?: FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

            layoutParams.run {
                gravity = Gravity.CENTER
                height = cardHeight
                width = cardWidth
            }

            // Assigning the params back is needed when new ones were created, and it makes the
            // view lay out again with the new size.
            this.layoutParams = layoutParams
        }
    }

    private fun bindListeners() {
        binding.text2.setTextFromKey("ob_market_fear_greed_title")

        binding.contentLayout.bindClick {
            onTitleClick(it)
        }

        binding.iconImage.bindClick() { view ->
            onMoreClick(view)
        }
    }

    private fun onTitleClick(view: View) {
        openDetail()
    }

    private fun onMoreClick(view: View) {
        openDetail()
    }

    /**
     * Both click targets end here: the analytics event is tracked first, then the detail route is
     * opened.
     */
    private fun openDetail() {
        AnalyticsFacade.track(
            "App_FearGreed_Card_Click",
            AnalyticsBusinessEventParams().apply {
                eventName = "首页恐惧贪婪指数卡片点击"
                itemName = "恐惧贪婪指数"
            }
        )

        FlutterNativeRouter.openRoute("/home/fearGreedIndexDetail")
    }

    private fun bindData(data: FearGreedHomeCardData?) {
        // With no data, the score and level are hidden and the gauge animates to zero.
        // animateGauge is left unchanged.
        if (data == null) {
            binding.text3.hide()
            binding.text1.hide()
            binding.gaugeView.setValue(0, isFirstLoad = false, animate = true)
            return
        }

        binding.text3.show()
        binding.text1.show()

        // A missing daily value counts as 0, and other values are clamped, so 130 shows 100 and -5
        // shows 0. The level key is looked up from this clamped score.
        val score = data.daily?.value?.coerceIn(0, 100) ?: 0

        binding.text3.text = "$score"

        binding.text1.setTextFromKey(FearGreedHomeCardData.getLevelKey(score))

        binding.gaugeView.setValue(score, animateGauge)

        animateGauge = false
    }

    /**
     * Shows the parent and the card, then binds the state flow's current value at once, without
     * waiting for the collector.
     */
    private fun refreshCard() {
        (view?.parent as? View)?.setVisible(true)

        binding.root.setVisible(true)

        bindData(viewModel.stateFlow.value)
    }

    /**
     * 每次 onResume 都尝试刷新
     */
    override fun onResume() {
        super.onResume()
        // Cached data is shown before fetch runs, and new data arrives through the stateFlow
        // collector.
        refreshCard()
        viewModel.fetch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyCardSize()

        bindListeners()

        refreshCard()

        launchWhenStarted {
            viewModel.stateFlow.collectLatest { data ->
                bindData(data)
            }
        }

        launchWhenStarted {
            // Login and logout only rebind the current value; they do not call fetch.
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
