/*
 * Renders one recurring buy strategy row in a RecyclerView and passes user actions to a
 * RecurringStrategyCallback. bind reads the precomputed display texts from the list item. It
 * normalizes the status with RecurringStatusMapper and uses that status to drive the status tag,
 * running line, PnL colour, market icon, share logo and action buttons. bindTitle and bindSubtitle
 * refresh only the PnL and duration texts, for partial updates. The static labels are set once in
 * init. The title and tag end anchors depend on which share icon is visible, so they are
 * recomputed after each visibility change.
 */
package com.ixlatix.app.spot.trade

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.SpotPositionUtils
import com.ixlatix.client.R
import com.ixlatix.client.databinding.LayoutSpotRecurringStrategyItemBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.strategy.RecurringStrategyEntity
import com.ixlatix.uicomponents.text.FontTextView
import app.theme.ThemeColors
import views.ViewVisibility
import com.bumptech.glide.Glide

/**
 * The callback may be null; every click then does nothing.
 */
class RecurringStrategyViewHolder(
    private val binding: LayoutSpotRecurringStrategyItemBinding,
    private val callback: RecurringStrategyCallback?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        applyStaticLabels()
    }

    /**
     * Each method is called from a click handler; the id-based ones fire only when the entity id
     * is non-null.
     */
    interface RecurringStrategyCallback {
        fun onDetail(entity: RecurringStrategyEntity)
        fun onShare(item: RecurringStrategyListItem)
        fun onPause(strategyId: Long)
        fun onResume(strategyId: Long)
        fun onStop(strategyId: Long, strategyName: String)
    }

    /**
     * Partial rebind that updates the PnL label and the rate text and colour, without touching
     * buttons or layout.
     */
    fun bindTitle(item: RecurringStrategyListItem) {
        binding.seventhLabelView.text = item.display.pnlLabelText
        setReturnRate(item.display.pnlWithRateText, item.display.returnRateIsUp)
    }

    /**
     * Partial rebind of the duration text only; unlike updateRunningState, it never writes "--"
     * for statuses that are not running.
     */
    fun bindSubtitle(item: RecurringStrategyListItem) {
        binding.eighthValueView.text = item.display.runningDurationSubtitle
    }

    fun bind(item: RecurringStrategyListItem) {
        val entity = item.entity
        val display = item.display
        val composition = entity.assetCompositions?.firstOrNull()
        val symbol = composition?.currency.orEmpty()
        val baseCurrency = entity.market.orEmpty()
        val title = display.strategyTitle
        // The raw status is normalized here, so numeric codes such as "1" reach the branches below
        // as RUNNING.
        val status = RecurringStatusMapper.normalizeStatus(entity.status)

        binding.singleTextView.text = title

        // updateLogo runs updateTagAnchors again later, so the tag anchors follow the share icon
        // visibility it sets.
        updateStatusTag(status, display.statusTagText)
        updateRunningState(status, display.runningDurationSubtitle)

        binding.seventhLabelView.text = display.pnlLabelText
        setReturnRate(display.pnlWithRateText, display.returnRateIsUp)

        loadMarketIcon(symbol, baseCurrency)
        updateLogo()

        binding.firstValueView.text = display.totalInvestText
        binding.secondValueView.text = display.frequencyText
        binding.thirdValueView.text = display.amountPerCycleText
        binding.fourthValueView.text = display.nextTimeText
        binding.fifthValueView.text = display.avgPriceText
        binding.sixthValueView.text = display.createTimeText

        // entity.id may be null; the buttons then still show, but their clicks do nothing.
        bindActionButtons(status, entity.id, title)

        // The listeners are set again on every bind, so a recycled holder calls back with the
        // current entity and item.
        binding.firstButton.setOnClickListener { callback?.onDetail(entity) }
        binding.thirdImageView.setOnClickListener { callback?.onShare(item) }
    }

    /**
     * Runs once per holder from init, because these labels do not depend on the item.
     */
    private fun applyStaticLabels() {
        binding.firstLabelView.setText(ResourceStrings.getString("ob_spot_recurring_buy_total_invested"))
        binding.secondLabelView.setText(ResourceStrings.getString("ob_spot_recurring_buy_frequency"))
        binding.thirdLabelView.setText(ResourceStrings.getString("ob_spot_recurring_buy_amount_per_cycle"))
        binding.fourthLabelView.setText(ResourceStrings.getString("ob_spot_recurring_buy_next_purchase_time"))
        binding.fifthLabelView.setText(ResourceStrings.getString("ob_spot_recurring_buy_avg_price"))
        binding.sixthLabelView.setText(ResourceStrings.getString("ob_common_created"))
        binding.firstButton.setText(ResourceStrings.getString("ob_otc_detail"))
        // Tapping the logo image acts the same as tapping the share icon.
        binding.secondImageView.setOnClickListener { binding.thirdImageView.performClick() }
    }

    /**
     * Ties the view's end to the start of endAnchor and writes the params back so the layout uses
     * the change.
     */
    private fun setTagEndAnchor(view: View, endAnchor: Int, marginEnd: Int) {
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            endToStart = endAnchor
            setMarginEnd(marginEnd)
            view.layoutParams = this
        }
    }

    /**
     * Both tag views share one anchor: the logo image when it is visible, otherwise the share
     * icon, with a spacing-12 end margin.
     */
    private fun updateTagAnchors() {
        val anchorId = getTagAnchorId()
        val marginEnd = getTagMarginEnd()
        setTagEndAnchor(binding.eighthLabelView, anchorId, marginEnd)
        setTagEndAnchor(binding.eighthValueView, anchorId, marginEnd)
    }

    /**
     * Only the running and paused styles get a background tint and text colour; any other style
     * gets just its text appearance.
     */
    private fun applyTagStyle(tagView: FontTextView, @StyleRes styleRes: Int) {
        tagView.setTextAppearance(styleRes)
        val context = tagView.context
        when (styleRes) {
            R.style.ixlatix_spot_running -> {
                tagView.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.ui_theme_spot_running_tag_bg)
                // The text colour is set after setTextAppearance, so it overrides the colour from
                // the style.
                ContextCompat.getColorStateList(context, R.color.ui_theme_spot_running_tag_text)?.let {
                    tagView.setTextColor(it)
                }
            }

            R.style.ixlatix_spot_pause -> {
                tagView.backgroundTintList =
                    ContextCompat.getColorStateList(context, R.color.ui_theme_spot_pause_tag_bg)
                ContextCompat.getColorStateList(context, R.color.ui_theme_spot_pause_tag_text)?.let {
                    tagView.setTextColor(it)
                }
            }
        }
    }

    private fun bindActionButtons(
        status: String?,
        strategyId: Long?,
        strategyNameForStop: String
    ) {
        // STOPPED hides the whole button group. Any other unrecognized or null status is handled
        // like RUNNING: it shows Pause, which calls onPause.
        when (status) {
            "RUNNING" -> showActionButtons(
                strategyId,
                strategyNameForStop,
                PauseResumeAction(
                    text = ResourceStrings.getString("ob_spot_recurring_buy_pause"),
                    iconRes = R.drawable.ui_icon_pause_24,
                    onAction = { pauseStrategy(it) }
                )
            )
            "PAUSED" -> showActionButtons(
                strategyId,
                strategyNameForStop,
                PauseResumeAction(
                    text = ResourceStrings.getString("ob_spot_recurring_buy_resume"),
                    iconRes = R.drawable.ui_icon_play_24,
                    onAction = { resumeStrategy(it) }
                )
            )
            "STOPPED" -> ViewVisibility.hide(binding.firstGroup)
            else -> showActionButtons(
                strategyId,
                strategyNameForStop,
                PauseResumeAction(
                    text = ResourceStrings.getString("ob_spot_recurring_buy_pause"),
                    iconRes = R.drawable.ui_icon_pause_24,
                    onAction = { pauseStrategyFallback(it) }
                )
            )
        }
    }

    /**
     * Shows and enables every button each time, because a recycled holder may last have shown a
     * stopped strategy with the group hidden.
     */
    private fun showActionButtons(
        strategyId: Long?,
        strategyNameForStop: String,
        pauseResume: PauseResumeAction
    ) {
        ViewVisibility.show(binding.firstGroup)
        ViewVisibility.show(binding.thirdButton)
        ViewVisibility.show(binding.secondButton)
        ViewVisibility.show(binding.firstButton)

        binding.thirdButton.apply {
            isEnabled = true
            text = ResourceStrings.getString("ob_spot_recurring_buy_stop")
            setIconResource(R.drawable.ui_icon_stop_24)
            setOnClickListener {
                // With a null id, Stop does nothing instead of calling onStop.
                strategyId?.let { id ->
                    callback?.onStop(id, strategyNameForStop)
                }
            }
        }

        binding.secondButton.apply {
            isEnabled = true
            text = pauseResume.text
            setIconResource(pauseResume.iconRes)
            setOnClickListener { strategyId?.let { pauseResume.onAction(it) } }
        }
    }

    private fun loadMarketIcon(currency: String, market: String) {
        // Without both currency and market no pair can be looked up, so the icon is hidden.
        if (currency.isEmpty() || market.isEmpty()) {
            ViewVisibility.hide(binding.firstImageView)
            return
        }
        ViewVisibility.show(binding.firstImageView)

        val marketListManager = MarketListManager.getInstance()
        // The pair built from currency and market is looked up in the market list; an unknown pair
        // or a missing icon gives a null URL.
        val symbolEntity = marketListManager.getSymbolEntity(SpotPositionUtils.joinSymbol(currency, market))
        val iconUrl = symbolEntity?.icon?.let { Api.getImageUrl(it) }

        // The image is cropped to a circle, and the default market icon shows while it loads.
        Glide.with(itemView.context)
            .load(iconUrl)
            .placeholder(R.mipmap.ui_icon_market_default)
            .transform(CircleCrop())
            .into(binding.firstImageView)
    }

    /**
     * The colour comes from the up/down theme colours, so gains and losses are coloured
     * differently.
     */
    private fun setReturnRate(returnRateText: String?, returnRateIsUp: Boolean) {
        binding.seventhValueView.apply {
            text = returnRateText
            setTextColor(ThemeColors.getUpDownColor(itemView.context, returnRateIsUp))
        }
    }

    private fun updateLogo() {
        ViewVisibility.show(binding.thirdImageView)

        // Config decides whether the logo image shows next to the share icon. updateTagAnchors
        // must run after this, because the anchors read that visibility.
        if (AppConfigs.getCommonConfig().showLogoTextOnShare()) {
            ViewVisibility.show(binding.secondImageView)
        } else {
            ViewVisibility.hide(binding.secondImageView)
        }
        updateTagAnchors()
    }

    private fun updateRunningState(status: String?, runningDurationSubtitle: String?) {
        val riskIndicator = binding.lineView
        val runningDurationText = binding.eighthValueView

        // Only RUNNING shows the second group and the line view, tinted with the up colour.
        if (status == "RUNNING") {
            ViewVisibility.show(binding.secondGroup)
            ViewVisibility.show(riskIndicator)
            riskIndicator.backgroundTintList = ColorStateList.valueOf(
                ThemeColors.getUpDownColor(itemView.context, true)
            )
            runningDurationText.text = runningDurationSubtitle
        } else if (status == "PAUSED") {
            ViewVisibility.hide(binding.secondGroup)
        } else {
            ViewVisibility.hide(binding.secondGroup)
            runningDurationText.text = "--"
        }
    }

    private fun updateStatusTag(status: String?, statusTagText: String?) {
        val statusTag = binding.eighthLabelView
        // The title's end is tied to the tag when the tag shows; otherwise it goes straight to the
        // share anchor with the tag margin. endToEnd is cleared in both cases, so only one end
        // constraint applies.
        val countParams = binding.singleTextView.layoutParams as ConstraintLayout.LayoutParams
        when (status) {
            "RUNNING", "PAUSED" -> {
                ViewVisibility.show(statusTag)
                statusTag.text = statusTagText
                applyTagStyle(statusTag, if (status == "RUNNING") R.style.ixlatix_spot_running else R.style.ixlatix_spot_pause)
                countParams.endToStart = statusTag.id
                countParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
            }
            else -> {
                ViewVisibility.hide(statusTag)
                countParams.endToStart = getTagAnchorId()
                countParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                countParams.setMarginEnd(getTagMarginEnd())
            }
        }
        binding.singleTextView.layoutParams = countParams
        updateTagAnchors()
    }

    /**
     * Per-status content of the pause/resume button: its label, its icon and the action run with
     * the strategy id.
     */
    private data class PauseResumeAction(
        val text: String,
        @param:DrawableRes val iconRes: Int,
        val onAction: (Long) -> Unit
    )

    /**
     * The result depends on the logo image's current visibility, as last set by updateLogo.
     */
    private fun getTagAnchorId(): Int {
        return if (binding.secondImageView.visibility == View.VISIBLE) {
            binding.secondImageView.id
        } else {
            binding.thirdImageView.id
        }
    }

    private fun getTagMarginEnd(): Int {
        return itemView.resources.getDimensionPixelSize(R.dimen.ui_spacing_12)
    }

    private fun pauseStrategy(strategyId: Long) {
        callback?.onPause(strategyId)
    }

    private fun resumeStrategy(strategyId: Long) {
        callback?.onResume(strategyId)
    }

    /**
     * Used for unrecognized statuses; it does the same as pauseStrategy.
     */
    private fun pauseStrategyFallback(strategyId: Long) {
        callback?.onPause(strategyId)
    }
}
