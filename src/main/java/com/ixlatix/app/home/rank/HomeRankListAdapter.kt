/*
 * Renders a home-screen ranking list of market items in a RecyclerView, with the row layout for
 * each position chosen by that item's itemType. Items arrive through ListAdapter submissions,
 * which the DiffUtil callback compares in the background before onBindViewHolder hands each item
 * to the bind of the matching MarketItemViewHolder subclass. The abstract holder holds the shared
 * formatting helpers for symbol titles, ETF tags, auto-size text and minimum widths. These helpers
 * read the adapter's rankType, which decides whether rows show 24h amount or change rate and
 * whether the first-issue tag can appear. Clicks, finished countdowns and "view more" taps are
 * sent to the nullable listener fields, which are read only when the event fires.
 */
package com.ixlatix.app.home.rank

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ContractDataCache
import app.callback3.ClickDebounceListener
import app.theme.ThemeColors as ThemeUtils
import com.ixlatix.app.home.HomeMarketItem
import com.ixlatix.app.search.SymbolSearchActivity
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.KLineIntervals
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.ValuationHelper
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemHomeAddFavoriteBinding
import com.ixlatix.client.databinding.ItemHomeCountdownBinding
import com.ixlatix.client.databinding.ItemHomeFuturesCountdownBinding
import com.ixlatix.client.databinding.ItemHomeHotFuturesBinding
import com.ixlatix.client.databinding.ItemHomeStarCoinBinding
import com.ixlatix.client.databinding.ItemHomeViewMoreBinding
import com.ixlatix.client.databinding.LayoutHomeCountdownHeaderBinding
import com.ixlatix.client.databinding.LayoutHomeStarCoinHeaderBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.uicomponents.text.TagView
import com.ixlatix.uicomponents.widget.CountdownPicker
import com.ixlatix.utilslib.DecimalUtils
import app.font.TypefaceSpan
import app.ui.helpers.formatIndented
import app.ui.helpers.setTextFromKey
import app.ui.helpers.setTextFromKeyWithArg
import com.bumptech.glide.Glide
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.ceil
import app.theme.ThemeColors
import views.ViewVisibility

class HomeRankListAdapter(
    private val rankType: String
) : ListAdapter<HomeMarketItem, RecyclerView.ViewHolder>(object: DiffUtil.ItemCallback<HomeMarketItem>() {
    /**
     * Two items are the same row when both itemType and symbol match, so one symbol can appear in
     * two row kinds without being treated as a move. Header, footer and action rows of one type
     * that share a symbol value (for example, both null) are matched to each other.
     */
    override fun areItemsTheSame(
        oldItem: HomeMarketItem,
        newItem: HomeMarketItem
    ): Boolean {
        return (oldItem.itemType == newItem.itemType) && (oldItem.symbol == newItem.symbol)
    }

    override fun areContentsTheSame(
        oldItem: HomeMarketItem,
        newItem: HomeMarketItem
    ): Boolean {
        // Only the fields listed here decide whether a matched row is rebound; a change in any of
        // them makes RecyclerView call onBindViewHolder again for that position.
        return oldItem.pairName == newItem.pairName &&
                oldItem.lastPriceText == newItem.lastPriceText &&
                oldItem.changeText == newItem.changeText &&
                oldItem.futureTypeLabel == newItem.futureTypeLabel &&
                oldItem.priceScale == newItem.priceScale &&
                oldItem.quantityScale == newItem.quantityScale &&
                oldItem.riseFallRate == newItem.riseFallRate &&
                oldItem.lastPrice == newItem.lastPrice &&
                oldItem.amount24 == newItem.amount24 &&
                oldItem.etf == newItem.etf &&
                oldItem.baseCoin == newItem.baseCoin &&
                oldItem.displayAlias == newItem.displayAlias &&
                oldItem.stLabel == newItem.stLabel &&
                oldItem.icon == newItem.icon &&
                oldItem.firstIssue == newItem.firstIssue &&
                oldItem.tradeCountdown == newItem.tradeCountdown &&
                oldItem.maxLeverage == newItem.maxLeverage &&
                oldItem.fullName == newItem.fullName &&
                oldItem.tags == newItem.tags
    }
}) {
    // Read when a debounced row click happens, not when the holder is built, so it can be set or
    // replaced after rows exist; while it is null, row clicks do nothing.
    var itemClickListener: View.OnClickListener? = null
    // Called from the finish callback of every countdown row, so one listener hears each countdown
    // that reaches its target; null drops the event.
    var timeoutListener: TimeoutListener? = null
    // Receives the adapter's rankType when the "view more" text is tapped.
    var viewMoreListener: ViewMoreListener? = null

    // The item's itemType is used directly as the view type, so it must be one of the values
    // handled in onCreateViewHolder (0 to 8) or creating the holder throws.
    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }

    // Holders that are not MarketItemViewHolder get no bind here, but every holder created by this
    // adapter is one.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StarCoinHeaderViewHolder) {
            // Must be set before bind below, because StarCoinHeaderViewHolder.bind reads it to
            // show the divider; the first row (position 0) never shows one.
            holder.showTopDivider = position != 0
        }
        if (holder is MarketItemViewHolder) {
            holder.bind(getItem(position))
            // The item is stored on the root view, which is the view passed to itemClickListener,
            // so the listener can read the clicked item from the view's tag.
            holder.itemView.tag = getItem(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Maps view types to layouts: 0 countdown header, 1 countdown row, 2 star-coin header, 3
        // star-coin row, 4 and 5 hot-futures row (same holder and layout), 6 futures countdown
        // row, 7 view-more footer, 8 add-favorite action.
        when (viewType) {
            0 -> {
                return CountdownHeaderViewHolder(
                    LayoutHomeCountdownHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            1 -> {
                return CountdownViewHolder(
                    ItemHomeCountdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            2 -> {
                return StarCoinHeaderViewHolder(
                    LayoutHomeStarCoinHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            3 -> {
                return StarCoinViewHolder(
                    ItemHomeStarCoinBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            4 -> {
                return HotFuturesViewHolder(
                    ItemHomeHotFuturesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            5 -> {
                return HotFuturesViewHolder(
                    ItemHomeHotFuturesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            6 -> {
                return FuturesCountdownViewHolder(
                    ItemHomeFuturesCountdownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            7 -> {
                return ViewMoreViewHolder(
                    ItemHomeViewMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            8 -> {
                return AddFavoriteViewHolder(
                    ItemHomeAddFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
        // Reached for any view type outside 0 to 8, which means an item carried an itemType this
        // adapter has no layout for.
        throw IllegalArgumentException("HomeRankListAdapter not support the viewType: $viewType")
    }

    // Base for every row holder; inner, so helpers can read rankType and the listener fields of
    // the adapter that created it.
    abstract inner class MarketItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(item: HomeMarketItem)

        /**
         * Builds "name /label" and styles only the " /label" suffix with the secondary text color,
         * the font_size12 size and the typeface span. Example: name "BTC" and futureTypeLabel
         * "USDT" give "BTC /USDT", startIndex 3, and the spans cover " /USDT" (indices 3 to 9). A
         * null display name becomes an empty prefix, so startIndex is 0 and the whole text is
         * styled.
         */
        protected fun createSymbolTitle(context: Context, item: HomeMarketItem): SpannableStringBuilder {
            val fullTitle = "${item.getDisplayNameOrBaseCoin() ?: ""} /${item.futureTypeLabel}"
            val spannable = SpannableStringBuilder(fullTitle)
            val startIndex = item.getDisplayNameOrBaseCoin()?.length ?: 0
            if (spannable.length > startIndex) {
                spannable.setSpan(
                    ForegroundColorSpan(ThemeUtils.resolveColor(context, R.attr.ixlatix_lab_text_second)),
                    startIndex,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // getDimension returns pixels, and AbsoluteSizeSpan is built with dip=false, so
                // the value is used as a pixel size.
                val textSize = context.resources.getDimension(R.dimen.font_size12).toInt()
                // Unlike the other two spans, this one is INCLUSIVE at its start, so text inserted
                // at startIndex also takes the smaller size.
                spannable.setSpan(
                    AbsoluteSizeSpan(textSize, false),
                    startIndex,
                    spannable.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    TypefaceSpan(
                        context,
                        3
                    ),
                    startIndex,
                    spannable.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannable
        }

        /**
         * The target is visible only when rankType is exactly "new_spot" and the item is a first
         * issue; every other rank type hides it whatever isFirstIssue is.
         */
        protected fun applyNewSpotVisibility(target: View, isFirstIssue: Boolean) {
            if ("new_spot" != rankType) {
                ViewVisibility.hide(target)
                return
            }
            ViewVisibility.setVisible(target, isFirstIssue)
        }

        /**
         * Visible only when the value is 1; every other value, including 0 and negatives, hides
         * the view.
         */
        protected fun setRankVisibilityByType(target: View, type: Int) {
            ViewVisibility.setVisible(target, type == 1)
        }

        /**
         * Items without an ETF hide the tag and return early, which leaves its old text and color
         * in place. Items with an ETF get a colored label whose argument is the absolute
         * multiplier.
         */
        protected fun bindEtfTag(
            context: Context,
            tvEtfTag: TextView,
            item: HomeMarketItem
        ) {
            ViewVisibility.setVisible(tvEtfTag, item.hasEtf())
            if (!item.hasEtf()) {
                return
            }

            val tagColor: Int
            val resourceKey: String
            // Zero and positive values take the long style and negatives the short style. Example:
            // etf -3 selects "ob_x_fold_Short" with the pink color and passes "3" as the argument.
            if (item.etf >= 0) {
                tagColor = ThemeColors.resolveColor(
                    context,
                    R.attr.ixlatix_lab_light_long_yellow
                )
                resourceKey = "ob_x_fold_Long"
            } else {
                tagColor = ThemeColors.resolveColor(
                    context,
                    R.attr.ixlatix_lab_light_short_pink
                )
                resourceKey = "ob_x_fold_Short"
            }

            tvEtfTag.setTextFromKeyWithArg(
                resourceKey,
                abs(item.etf).toString()
            )
            tvEtfTag.setTextColor(tagColor)
        }

        /**
         * Clears the text and then applies uniform auto-size between font_size16 and font_size18
         * in 1 px steps. Callers set the row's new text right after this, so that text is fitted
         * with the new configuration.
         */
        protected fun resetTextAutoSize(context: Context, textView: TextView) {
            textView.text = ""
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView,
                context.resources.getDimensionPixelSize(R.dimen.font_size16),
                context.resources.getDimensionPixelSize(R.dimen.font_size18),
                1,
                TypedValue.COMPLEX_UNIT_PX
            )
        }

        protected fun adjustSymbolNameWidth(
            context: Context,
            clSymbolName: ConstraintLayout,
            tvSymbolName: TextView,
            tvFutureType: TextView,
            symbolName: String?
        ) {
            // Minimum width: type badge, a fixed gap and up to five symbol characters measured at a fixed text size.
            val badgeTextWidth = ceil(
                tvFutureType.paint.measureText(tvFutureType.text?.toString() ?: "")
            ).toInt() + tvFutureType.paddingLeft + tvFutureType.paddingRight
            // Example: badge text measuring 30 px with 8 px padding on each side gives 46; adding
            // a dp5 of 10 px and a symbol estimate of 50 px gives a minimum width of 106 px.
            val targetMinWidth = badgeTextWidth +
                    context.resources.getDimensionPixelSize(R.dimen.dp5) +
                    estimateSymbolTextWidth(context, tvSymbolName, symbolName)
            // If the container is not laid out by a ConstraintLayout parent, the cast yields null
            // and no minimum width is applied.
            val layoutParams = clSymbolName.layoutParams as? ConstraintLayout.LayoutParams
            // Layout params are assigned back only when the value changes, because setLayoutParams
            // requests a new layout pass and rebinding an unchanged row should not trigger one.
            if (layoutParams != null && layoutParams.matchConstraintMinWidth != targetMinWidth) {
                layoutParams.matchConstraintMinWidth = targetMinWidth
                clSymbolName.layoutParams = layoutParams
            }
        }

        /**
         * Estimates the width of up to the first five characters of the name at the largest
         * auto-size (font_size18), so the minimum width reserves space for the name at full size.
         */
        private fun estimateSymbolTextWidth(
            context: Context,
            tvSymbolName: TextView,
            symbolName: String?
        ): Int {
            // Example: "BTCUSDT" is measured as "BTCUS"; a null or empty name gives width 0, and
            // the minimum then covers only the badge and the gap.
            val realSymbolLabel = symbolName.orEmpty().take(5)
            if (realSymbolLabel.isEmpty()) {
                return 0
            }

            val targetTextSize = context.resources.getDimension(R.dimen.font_size18)
            // A copy of the TextView's paint is used so that changing its text size does not
            // change how the visible TextView draws.
            val measurePaint = Paint(tvSymbolName.paint).apply {
                textSize = targetTextSize
            }
            return ceil(measurePaint.measureText(realSymbolLabel)).toInt()
        }
    }

    // Serves view types 4 and 5. It shows icon, symbol, type badge, tags and last price with a
    // valuation, plus either the 24h amount or a colored change-rate badge.
    inner class HotFuturesViewHolder(
        private val binding: ItemHomeHotFuturesBinding
    ) : MarketItemViewHolder(binding.root) {

        init {
            // The listener is attached once per holder, but it forwards to the adapter's
            // itemClickListener as that field stands at click time.
            binding.root.setOnClickListener(object : ClickDebounceListener() {
                override fun onDebouncedClick(v: View) {
                    itemClickListener?.onClick(v)
                }
            })
        }

        override fun bind(item: HomeMarketItem) {
            val context = binding.root.context
            binding.apply {
                // The auto-size reset must come before the new name is set, so the name is sized
                // under the restored 16 to 18 range.
                resetTextAutoSize(context, subLabelText)
                subLabelText.text = item.getDisplayNameOrBaseCoin()
                tagView.text = item.futureTypeLabel
                // Runs after tagView.text is set, because the badge width is measured from the
                // badge's current text.
                adjustSymbolNameWidth(
                    context,
                    secondaryLayout,
                    subLabelText,
                    tagView,
                    item.getDisplayNameOrBaseCoin()
                )
                valueText.apply {
                    setText(item.fullName)
                    ViewVisibility.setVisible(this, !item.fullName.isNullOrBlank())
                }
                Glide.with(context).load(Api.getImageUrl(item.icon)).placeholder(R.drawable.logo_loading)
                    .circleCrop().into(imageView)
                val changeTextView = priceText
                // Any rankType containing "24h_amount" shows the formatted 24h amount in nameText
                // and hides the change badge; every other rank type shows the change badge.
                if (rankType.contains("24h_amount")) {
                    ViewVisibility.show(nameText)
                    nameText.text = item.amount24.formatIndented(3)
                    ViewVisibility.hide(changeTextView)
                } else {
                    val riseFall = item.riseFallRate
                    if (riseFall != null) {
                        changeTextView.value = riseFall.toPlainString()
                    } else {
                        changeTextView.text = "--"
                    }

                    ViewVisibility.show(changeTextView)

                    val upDownStyle = item.upDownStyle
                    // A suspended style replaces the badge tint, text color and text with the
                    // style's own resources, overriding the rate text set just above.
                    if (upDownStyle != null && upDownStyle.isSuspended) {
                        changeTextView.backgroundTintList =
                            context.getColorStateList(upDownStyle.backgroundTintResId)
                        changeTextView.setTextColor(context.getColorStateList(upDownStyle.textColorResId))
                        changeTextView.text = upDownStyle.text
                    } else {
                        changeTextView.showAsPercent = true
                        changeTextView.needPositiveSign = true
                        changeTextView.setTextColor(context.getColorStateList(R.color.white))
                        // A null rate counts as zero, so rows without a rate get the green tint;
                        // only rates below zero get pink.
                        changeTextView.backgroundTintList = if ((item.riseFallRate
                                ?: BigDecimal.ZERO) >= BigDecimal.ZERO
                        ) {
                            context.getColorStateList(R.color.green)
                        } else {
                            context.getColorStateList(R.color.pink)
                        }
                    }
                }
                val tags = item.tags
                ViewVisibility.setVisible(tagsContainer, tags.isNotEmpty())
                tagsContainer.updateItems(tags, TagView.Size.ExtraSmall)
                val priceValue = item.lastPrice
                // A null price shows "--" for both the price and its valuation.
                if (priceValue == null) {
                    changeText.text = "--"
                    labelText.text = "--"
                } else {
                    // Price is rounded to the item's priceScale before formatting.
                    changeText.text = AmountFormatter.formatWithFlag(
                        DecimalUtils.roundToScale(priceValue.toPlainString(), item.priceScale), true
                    )
                    // This row values the price with the "USDT" rate for every item, while
                    // StarCoinViewHolder uses the item's futureTypeLabel.
                    val currencyRate = ValuationHelper.getInstance().getRateToCny("USDT")
                    val displayValueNum =
                        DecimalUtils.multiplyStripped(priceValue.toPlainString(), currencyRate)
                    // A product equal to zero, for example when the rate is zero, shows "--"
                    // instead of a zero valuation.
                    if (DecimalUtils.compare(displayValueNum, DecimalUtils.zeroValue) == 0) {
                        labelText.text = "--"
                    } else {
                        // The valuation is cut, not rounded, to two fraction digits before
                        // formatting. Example: price 0.12345 at rate 7.1 gives 0.876495, which is
                        // truncated to 0.87 and placed into the sign format.
                        labelText.text = String.format(
                            ValuationHelper.getInstance().getSimpleSignFormat(),
                            AmountFormatter.formatDefault(
                                DecimalUtils.truncateFraction(
                                    DecimalUtils.toBigDecimal(displayValueNum).toPlainString(), 2
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    // Serves view type 6: a futures row with symbol, badge, tags, the trade start date and a live
    // countdown to tradeCountdown.
    inner class FuturesCountdownViewHolder(
        private val binding: ItemHomeFuturesCountdownBinding
    ) : MarketItemViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(object : ClickDebounceListener() {
                override fun onDebouncedClick(v: View) {
                    itemClickListener?.onClick(v)
                }
            })
        }

        override fun bind(item: HomeMarketItem) {
            val context = binding.root.context
            binding.apply {
                resetTextAutoSize(context, subtitleText)
                subtitleText.text = item.getDisplayNameOrBaseCoin()
                tagView.text = item.futureTypeLabel
                titleText.apply {
                    setText(item.fullName)
                    ViewVisibility.setVisible(this, !item.fullName.isNullOrBlank())
                }
                Glide.with(context).load(Api.getImageUrl(item.icon)).placeholder(R.drawable.logo_loading)
                    .circleCrop().into(iconImage)
                // tradeCountdown is an absolute timestamp; it is shown here as a month-day date
                // and below becomes the remaining time once server time is subtracted.
                footerText.text = DateUtils.formatTimestampMonthDay(item.tradeCountdown.toString())
                val tags = item.tags
                ViewVisibility.setVisible(tagsContainer, tags.isNotEmpty())
                tagsContainer.updateItems(tags, TagView.Size.ExtraSmall)

                // Remaining time is tradeCountdown minus server time, with the clock source chosen
                // by marketType: 5 reads ContractDataCache, anything else reads KLineIntervals. A
                // timestamp already in the past gives a negative value.
                val targetTime = (if (item.marketType == 5) {
                    item.tradeCountdown - ContractDataCache.getServerTime()
                } else {
                    item.tradeCountdown - KLineIntervals.getServerTimeMillis()
                }).also {
                    countdownPicker.setTargetTime(it)
                }

                countdownPicker.setTimeUnitTexts(
                    ResourceStrings.getString("ob_countdown_simple_days"),
                    ":",
                    ":"
                )
                // The day unit is shown only when more than 86,400,000 ms (one day) remain.
                // Example: 90,000,000 ms shows days, while exactly 86,400,000 ms does not.
                countdownPicker.setDayVisible(targetTime > 86_400_000L)
                // The finish callback is set on every bind and forwards to the adapter's
                // timeoutListener as that field stands when the countdown ends.
                countdownPicker.setListener(object : CountdownPicker.FinishListener {
                    override fun onFinish() {
                        timeoutListener?.timeout()
                    }
                })
                // Called last, after the target time, unit texts, day visibility and listener are
                // in place, so ticking starts from the fully configured state.
                countdownPicker.scheduleTick()
            }
        }
    }

    // Serves view type 0. It has no click listener and shows the item's pairName and changeText as
    // the section title and countdown caption.
    inner class CountdownHeaderViewHolder(
        private val binding: LayoutHomeCountdownHeaderBinding
    ) : MarketItemViewHolder(binding.root) {
        override fun bind(item: HomeMarketItem) {
            binding.apply {
                titleText.text = item.pairName
                countdownText.text = item.changeText
            }
        }
    }

    // Serves view type 1: a spot countdown row that adds the styled symbol title, the label shown
    // when stLabel is 1, the first-issue tag and the ETF tag to the same countdown logic as
    // FuturesCountdownViewHolder.
    inner class CountdownViewHolder(
        private val binding: ItemHomeCountdownBinding
    ) : MarketItemViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(object : ClickDebounceListener() {
                override fun onDebouncedClick(v: View) {
                    itemClickListener?.onClick(v)
                }
            })
        }

        override fun bind(item: HomeMarketItem) {
            val context = binding.root.context
            binding.apply {
                resetTextAutoSize(context, titleText)
                // The styled "name /label" title replaces plain text here, and it is set after the
                // auto-size reset for the same reason as in the other rows.
                titleText.text = createSymbolTitle(context, item)
                setRankVisibilityByType(subtitleText, item.stLabel)
                valueText.apply {
                    setText(item.fullName)
                    ViewVisibility.setVisible(this, !item.fullName.isNullOrBlank())
                }
                Glide.with(context).load(Api.getImageUrl(item.icon)).placeholder(R.drawable.logo_loading)
                    .circleCrop().into(iconImage)
                labelText.apply {
                    this.setTextFromKey("ob_first_list_tag")
                    // The first-issue text is always set, but it is shown only on "new_spot"
                    // rankings for first-issue items.
                    applyNewSpotVisibility(this, item.firstIssue)
                }
                bindEtfTag(context, unitText, item)
                footerText.text = DateUtils.formatTimestampMonthDay(item.tradeCountdown.toString())
                // Same remaining-time rule as the futures countdown row: marketType 5 uses
                // ContractDataCache time and every other type uses KLineIntervals time.
                val targetTime = (if (item.marketType == 5) {
                    item.tradeCountdown - ContractDataCache.getServerTime()
                } else {
                    item.tradeCountdown - KLineIntervals.getServerTimeMillis()
                }).also {
                    countdownPicker.setTargetTime(it)
                }
                countdownPicker.setTimeUnitTexts(
                    ResourceStrings.getString("ob_countdown_simple_days"),
                    ":",
                    ":"
                )
                countdownPicker.setDayVisible(targetTime > 86_400_000L)
                countdownPicker.setListener(object : CountdownPicker.FinishListener {
                    override fun onFinish() {
                        timeoutListener?.timeout()
                    }
                })
                countdownPicker.scheduleTick()
            }
        }
    }

    // Serves view type 2: a column header whose three texts come from pairName, lastPriceText and
    // changeText, with a top divider controlled by the adapter.
    inner class StarCoinHeaderViewHolder(
        private val binding: LayoutHomeStarCoinHeaderBinding
    ) : MarketItemViewHolder(binding.root) {
        /**
         * Set by onBindViewHolder before each bind; it is false only for the row at position 0.
         */
        var showTopDivider: Boolean = false

        override fun bind(item: HomeMarketItem) {
            binding.apply {
                rankHeader.text3.text = item.pairName
                rankHeader.text2.text = item.lastPriceText
                rankHeader.text1.text = item.changeText
                ViewVisibility.setVisible(dividerView, showTopDivider)
            }
        }
    }

    // Serves view type 3: a spot row with the styled symbol title, tags, last price with a
    // valuation, and either the 24h amount or the change-rate badge.
    inner class StarCoinViewHolder(
        private val binding: ItemHomeStarCoinBinding
    ) : MarketItemViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener(object : ClickDebounceListener() {
                override fun onDebouncedClick(v: View) {
                    itemClickListener?.onClick(v)
                }
            })
        }

        override fun bind(item: HomeMarketItem) {
            val context = binding.root.context
            binding.apply {
                resetTextAutoSize(context, subtitleText)
                subtitleText.text = createSymbolTitle(context, item)
                // Unlike CountdownViewHolder, the stLabel check here controls footerText.
                setRankVisibilityByType(footerText, item.stLabel)
                Glide.with(context).load(Api.getImageUrl(item.icon)).placeholder(R.drawable.logo_loading)
                    .circleCrop().into(iconImage)
                labelText.apply {
                    this.setTextFromKey("ob_first_list_tag")
                    applyNewSpotVisibility(this, item.firstIssue)
                }
                bindEtfTag(context, textView, item)
                unitText.apply {
                    val showFullName = item.fullName
                    ViewVisibility.setVisible(this, !showFullName.isNullOrBlank())
                    text = item.fullName
                }
                val priceValue = item.lastPrice
                if (priceValue == null) {
                    secondValueText.text = "--"
                    captionText.text = "--"
                } else {
                    secondValueText.text = AmountFormatter.formatWithFlag(
                        DecimalUtils.roundToScale(priceValue.toPlainString(), item.priceScale), true
                    )
                    // The rate is looked up with the item's futureTypeLabel, so the valuation
                    // follows each item's quote label; a zero product again shows "--".
                    val currencyRate = ValuationHelper.getInstance()
                        .getRateToCny(item.futureTypeLabel)
                    val displayValueNum =
                        DecimalUtils.multiplyStripped(priceValue.toPlainString(), currencyRate)
                    if (DecimalUtils.compare(displayValueNum, DecimalUtils.zeroValue) == 0) {
                        captionText.text = "--"
                    } else {
                        captionText.text = String.format(
                            ValuationHelper.getInstance().getSimpleSignFormat(),
                            AmountFormatter.formatDefault(
                                DecimalUtils.truncateFraction(
                                    DecimalUtils.toBigDecimal(displayValueNum).toPlainString(), 2
                                )
                            )
                        )
                    }
                }
                // Same rankType rule as the hot-futures row: "24h_amount" rankings show the amount
                // in titleText and hide valueText; otherwise valueText shows the rate and
                // titleText is hidden.
                if (rankType.contains("24h_amount")) {
                    ViewVisibility.show(titleText)
                    titleText.text = item.amount24.formatIndented(
                        3
                    )
                    ViewVisibility.hide(valueText)
                } else {
                    valueText.apply {
                        // Percent display and positive sign are set before the value is assigned
                        // in this holder. There is no suspended-style branch here, so the badge is
                        // always white on green (rate null or at least zero) or white on pink
                        // (rate below zero).
                        showAsPercent = true
                        needPositiveSign = true
                        val riseFall = item.riseFallRate
                        if (riseFall != null) {
                            value = riseFall.toPlainString()
                        } else {
                            text = "--"
                        }
                        ViewVisibility.show(this)
                        setTextColor(context.getColorStateList(R.color.white))
                        backgroundTintList = if ((item.riseFallRate
                                ?: BigDecimal.ZERO) >= BigDecimal.ZERO
                        ) {
                            context.getColorStateList(R.color.green)
                        } else {
                            context.getColorStateList(R.color.pink)
                        }
                    }
                    ViewVisibility.hide(titleText)
                }
            }
        }
    }

    // Serves view type 7; a tap on the text passes this adapter's rankType to viewMoreListener, so
    // the receiver knows which ranking to expand.
    inner class ViewMoreViewHolder(
        private val binding: ItemHomeViewMoreBinding
    ) : MarketItemViewHolder(binding.root) {
        init {
            binding.viewMoreText.setOnClickListener {
                viewMoreListener?.onViewMore(rankType)
            }
        }

        override fun bind(item: HomeMarketItem) {
            binding.viewMoreText.setTextFromKey("ob_common_view_more")
        }
    }

    // Serves view type 8; a tap on the text opens SymbolSearchActivity from the tapped view's
    // context and does not go through any adapter listener.
    inner class AddFavoriteViewHolder(
        private val binding: ItemHomeAddFavoriteBinding
    ) : MarketItemViewHolder(binding.root) {
        init {
            binding.favoriteText.setOnClickListener { SymbolSearchActivity.start(it.context) }
        }

        override fun bind(item: HomeMarketItem) {
            binding.favoriteText.setTextFromKey("ob_add_more_pairs")
        }
    }

    companion object {
    }

    // Implemented by the owner to react when any countdown row reaches its target time.
    fun interface TimeoutListener {
        fun timeout()
    }

    // type is always the adapter's rankType at the time of the tap.
    fun interface ViewMoreListener {
        fun onViewMore(type: String)
    }
}
