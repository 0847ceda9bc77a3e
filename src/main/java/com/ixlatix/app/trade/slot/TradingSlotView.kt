/*
 * Shows a promotional slot on the trade page. bind fills the image, title, action button and
 * countdown area from a TradingSlotDto and reports a show event. Taps on the root or the button
 * report a click event and open the slot link in WebActivity. The close icon reports a close
 * event, then closes at once, shows the confirm dialog through the FragmentManager stored by
 * listenForConfirm, or closes directly if none is stored. Every close ends in invokeCloseListener,
 * so setupCallbacks and setTrackContext should be called before bind for the callback and tracking
 * value to take effect.
 */
package com.ixlatix.app.trade.slot

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ViewTradingSlotBinding
import com.ixlatix.mvvm.net.response.TradingSlotDto
import com.bumptech.glide.Glide
import app.theme.ThemeColors
import app.theme.ThemeManager
import app.analytics.AnalyticsFacade
import views.ViewVisibility

class TradingSlotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view at construction, so child views exist before init sets
     * the listeners.
     */
    private val binding = ViewTradingSlotBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Last bound slot; click and close events read from it with null-safe access, so taps before
     * bind send empty fields.
     */
    private var slotData: TradingSlotDto? = null
    private var closeListener: (() -> Unit)? = null
    /**
     * Sent as tradeType in every event; empty until setTrackContext is called.
     */
    private var trackContext: String = ""
    /**
     * Stays null until listenForConfirm runs; while null, a close tap skips the confirm dialog.
     */
    private var fragmentManager: FragmentManager? = null

    init {
        binding.root.setOnClickListener { openBannerLink() }
        // Only the close icon takes the close path; the root and action button both open the link.
        binding.iconTwo.setOnClickListener { reportCloseClick() }
        binding.actionButton.setOnClickListener { openBannerLink() }
    }

    fun setupCallbacks(
        onCloseConfirmed: CloseConfirmCallback,
    ) {
        // Wraps the callback so invokeCloseListener can call it without knowing its type; a later
        // call replaces the earlier one.
        this.closeListener = { onCloseConfirmed.onConfirmed() }
    }

    /**
     * Stores fm for reportCloseClick and listens for the dialog's result under the key the dialog
     * uses, scoped to owner's lifecycle.
     */
    fun listenForConfirm(fm: FragmentManager, owner: LifecycleOwner) {
        fragmentManager = fm
        fm.setFragmentResultListener("TradingSlotCloseConfirmDialog", owner) { _, bundle ->
            val actionCode = bundle.getInt("result_action_code")
            // A ticked skip option is applied before the action is checked, so it is kept even
            // when the dialog is not confirmed.
            val skipNextConfirm = bundle.getBoolean("result_skip_next_confirm")
            if (skipNextConfirm) {
                TradingSlotCloseConfirmDialog.enableSkipConfirm()
            }
            // Only action code 1 closes the slot; any other code leaves it shown.
            if (actionCode == 1) {
                invokeCloseListener()
            }
        }
    }

    /**
     * Each call stores the new data, shows the view and sends one show event, so calling it again
     * for the same data reports another show.
     */
    fun bind(data: TradingSlotDto) {
        slotData = data
        ViewVisibility.show(this)

        // 资源位显示
        val showParams = AnalyticsBusinessEventParams()
        showParams.eventName = "交易页时资源位显示"
        showParams.activityId = data.activityId.orEmpty()
        showParams.title = data.title.orEmpty()
        showParams.url = data.linkUrl.orEmpty()
        // Uses the value set by setTrackContext at this moment; a later change does not alter
        // events already sent.
        showParams.tradeType = trackContext
        showParams.platform = "APP"
        AnalyticsFacade.track("App_Trade_Banner_Show", showParams)

        // A null countDownEnabled counts as false, which hides the countdown group.
        val showCountdown = data.countDownEnabled == true
        applyImage(data)
        applyTitle(data)
        val buttonText = data.buttonText.orEmpty().trim()
        // The button is hidden when its text is empty or only blank spaces.
        ViewVisibility.setVisible(binding.actionButton, buttonText.isNotEmpty())
        binding.actionButton.text = buttonText
        ViewVisibility.setVisible(binding.slotGroup, showCountdown)
    }

    fun setTrackContext(placementPage: String) {
        this.trackContext = placementPage
    }

    /**
     * Only updates the text; countdown visibility is decided by bind.
     */
    fun setCountdown(time: Array<String>?) {
        binding.primaryText.text = formatDuration(time)
    }

    /**
     * The click event is sent even when there is no link to open.
     */
    private fun openBannerLink() {
        // 资源位点击
        val clickEvent = AnalyticsBusinessEventParams()
        clickEvent.eventName = "交易页资源位点击"
        clickEvent.activityId = slotData?.activityId.orEmpty()
        clickEvent.title = slotData?.title.orEmpty()
        clickEvent.url = slotData?.linkUrl.orEmpty()
        clickEvent.tradeType = trackContext
        clickEvent.platform = "APP"
        AnalyticsFacade.track("App_Trade_Banner_Click", clickEvent)

        val target = slotData?.linkUrl.orEmpty().trim()
        if (target.isNotEmpty()) {
            // Navigation needs an Activity context; any other context type returns here without
            // opening anything.
            val activity = context as? Activity ?: return
            WebActivity.start(activity, "", target)
        }
    }

    private fun reportCloseClick() {
        val closeEvent = AnalyticsBusinessEventParams()
        closeEvent.eventName = "交易页资源位关闭按钮点击"
        closeEvent.activityId = slotData?.activityId.orEmpty()
        closeEvent.title = slotData?.title.orEmpty()
        closeEvent.url = slotData?.linkUrl.orEmpty()
        closeEvent.tradeType = trackContext
        closeEvent.platform = "APP"
        val helper = TradingSlotCloseConfirmDialog
        // state is "true" when the confirm dialog would be shown and "false" when the close
        // happens at once.
        closeEvent.state = (!helper.isSkipConfirm()).toString()
        AnalyticsFacade.track("App_Trade_Banner_Close", closeEvent)

        // Once the skip flag is set, the close happens without asking again.
        if (helper.isSkipConfirm()) {
            this.invokeCloseListener()
            return
        }

        // 优先使用 FragmentManager 弹出二次确认框。
        val fm = fragmentManager
        if (fm != null) {
            helper.show(fm)
            return
        }

        // FragmentManager 尚未绑定时，直接执行关闭。
        invokeCloseListener()
    }

    /**
     * Does nothing until setupCallbacks has been called.
     */
    private fun invokeCloseListener() {
        closeListener?.invoke()
    }

    private fun applyImage(slot: TradingSlotDto) {
        // Dark mode picks nightImageUrl, otherwise dayImageUrl; there is no fallback to the other
        // URL.
        val imageUrl = if (ThemeManager.isContextDarkMode(context)) {
            slot.nightImageUrl
        } else {
            slot.dayImageUrl
        }
        if (!imageUrl.isNullOrBlank()) {
            ViewVisibility.show(binding.iconOne)
            Glide.with(context).load(imageUrl).into(binding.iconOne)
        } else {
            // Clearing the drawable stops a previously loaded image from staying when the view is
            // reused for a slot without an image.
            binding.iconOne.setImageDrawable(null)
            ViewVisibility.hide(binding.iconOne)
        }
    }

    private fun applyTitle(slot: TradingSlotDto) {
        val title = slot.title.orEmpty().trim()
        val subTitle = slot.subTitle.orEmpty().trim()
        // With no title the subtitle is shown plain, and the text is empty if both are empty.
        if (TextUtils.isEmpty(title)) {
            binding.secondaryText.text = subTitle
        } else if (TextUtils.isEmpty(subTitle)) {
            // Title only: the whole text is bold and tinted.
            val sb = SpannableStringBuilder().append(title)
            applySpan(sb, 0, sb.length)
            binding.secondaryText.text = sb
        } else {
            // Both present: "Title ｜ Sub" with styling from 0 to title.length, so only the title
            // part is bold and tinted.
            val sb = SpannableStringBuilder().append(title).append(" ｜ ").append(subTitle)
            applySpan(sb, 0, title.length)
            binding.secondaryText.text = sb
        }
    }

    /**
     * Applies bold and the secondary text colour over [start, end), and the exclusive flags stop
     * text inserted at either edge from taking the style.
     */
    private fun applySpan(sb: SpannableStringBuilder, start: Int, end: Int) {
        sb.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(
            ForegroundColorSpan(ThemeColors.resolveColor(context, R.attr.pulseTextSecondary)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Expects days, hours, minutes and seconds in that order, e.g. ["2","05","03","09"] gives "2D
     * 05:03:09" and ["0","05","03","09"] gives "05:03:09".
     */
    private fun formatDuration(raw: Array<String>?): String {
        // A null or short array shows a zeroed countdown instead of failing on an index.
        if (raw == null || raw.size < 4) return "00:00:00"
        // Non-numeric days count as 0, so no day prefix is shown; the other parts are used as
        // given.
        val days = raw[0].toIntOrNull() ?: 0
        val hms = "${raw[1]}:${raw[2]}:${raw[3]}"
        return if (days > 0) "${days}D $hms" else hms
    }

}
