/*
 * Shows an optional banner slot at the top end of the trade page, made of an icon and a title, and
 * reports show and click events to analytics. bindSlot is the entry point: it either hides the
 * content and clears tradingSlot, or fills in the title, loads the day or night image and reports
 * the show event. tradingSlot is the shared state: hasSlot reads it to set the measured width, to
 * allow clicks and to guard the show event. requestLayout after each bind applies the new width.
 */
package com.ixlatix.app.trade.slot

import app.analytics.AnalyticsFacade
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ViewTradeTopEndBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvvm.net.response.TradingSlotDto
import app.ui.helpers.bindClick
import com.bumptech.glide.Glide
import app.theme.ThemeManager
import views.gone
import views.visible

/**
 * 交易页顶部 end 位占位图。
 */
class TradeTopEndView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewTradeTopEndBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Non-null only while the bound slot has a title or an image to show.
     */
    private var tradingSlot: TradingSlotDto? = null
    /**
     * Set by the first show event and kept across rebinds until resetExposure clears it, so each
     * cycle reports the show event once.
     */
    private var exposureReported = false

    /** 当前页名称，用于埋点。 */
    var pageName: String = ""

    /** 占位图收起态宽度 */
    private val collapsedWidth: Int = resources.getDimensionPixelSize(R.dimen.dimen_46)

    /** 有占位图时在基础宽度上额外展开的固定宽度 */
    private val expandedExtraWidth: Int =
        resources.getDimensionPixelSize(R.dimen.dimen_54)

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        binding.contentLayout.bindClick {
            onBannerClick()
        }
    }

    fun hasSlot(): Boolean = tradingSlot != null

    fun bindSlot(state: TradingSlotDto?) {
        // A slot counts as empty when its title is blank and its image for the current theme is
        // blank. For example, title "  " with no dayImageUrl in light mode hides the content.
        if (state == null || !hasDisplayableContent(state)) {
            tradingSlot = null
            binding.contentLayout.gone()
            binding.contentLayout.isClickable = false
            // Needed because hasSlot has just changed, and onMeasure derives the width from it.
            requestLayout()
            return
        }
        tradingSlot = state
        binding.textView.text = state.title.orEmpty().trim()
        binding.textView.visible(state.title.orEmpty().trim().isNotEmpty())
        loadBanner(state)
        binding.contentLayout.visible()
        binding.contentLayout.isClickable = true
        requestLayout()
        // Runs after tradingSlot is set, because reportShowOnce returns early when there is no
        // slot.
        reportShowOnce()
    }

    /**
     * Lets the next bindSlot with content send the show event again.
     */
    fun resetExposure() {
        exposureReported = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is an upper bound built only from the dimens and ignores the parent's width
        // spec. For instance, collapsedWidth 46 and expandedExtraWidth 54 give an AT_MOST of 100
        // with a slot and 46 without.
        val extraWidth = if (hasSlot()) expandedExtraWidth else 0
        val totalWidth = collapsedWidth + extraWidth
        val widthSpec = MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.AT_MOST)
        super.onMeasure(widthSpec, heightMeasureSpec)
    }

    private fun hasDisplayableContent(state: TradingSlotDto): Boolean =
        state.title.orEmpty().trim().isNotEmpty() || pickImageUrl(state).isNullOrBlank().not()

    private fun loadBanner(state: TradingSlotDto) {
        val url = pickImageUrl(state)
        // With no image for the current theme, any pending load is cleared and the icon hidden, so
        // an earlier slot's image does not linger.
        if (url.isNullOrBlank()) {
            Glide.with(this).clear(binding.iconView)
            binding.iconView.gone()
            return
        }
        binding.iconView.visible()
        Glide.with(context).load(url).into(binding.iconView)
    }

    private fun pickImageUrl(state: TradingSlotDto): String? {
        // The image follows the theme at bind time, so after a theme change the other image
        // appears only when bindSlot runs again.
        val rawUrl = if (ThemeManager.isContextDarkMode(context)) {
            state.nightImageUrl
        } else {
            state.dayImageUrl
        }
        // Blank URLs become null before Api.getImageUrl is called, so callers only need an
        // isNullOrBlank check.
        return rawUrl.takeUnless { it.isNullOrBlank() }?.let { Api.getImageUrl(it) }
    }

    private fun onBannerClick() {
        if (!hasSlot()) return
        val state = tradingSlot ?: return
        // The click event is sent even when there is no link to open.
        trackEvent(
            "App_Trade_Banner_Click",
            "交易页资源位点击",
        )
        val linkUrl = state.linkUrl.orEmpty().trim()
        if (linkUrl.isEmpty()) return
        // Opening the link needs an Activity context; with any other context the click is only
        // tracked.
        val activity = context as? Activity ?: return
        WebActivity.start(activity, "", linkUrl)
    }

    private fun reportShowOnce() {
        if (!hasSlot() || exposureReported) return
        exposureReported = true
        trackEvent(
            "App_Trade_Banner_Show",
            "交易页时资源位显示",
        )
    }

    private fun trackEvent(event: String, eventName: String) {
        AnalyticsFacade.track(
            event,
            AnalyticsBusinessEventParams().apply {
                this.eventName = eventName
                sence = "top"
                tradeType = this@TradeTopEndView.pageName
            }
        )
    }
}
