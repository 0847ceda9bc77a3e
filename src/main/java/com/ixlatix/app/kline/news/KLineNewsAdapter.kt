/*
 * Shows a news list that mixes group-title headers with news rows, and uses the diff callback to
 * match headers by title and news rows by news id. Each news row shows its time, source, title and
 * body text, a row of overlapping author portraits, and a flexbox of coin tags. Each coin tag
 * shows that coin's rate. setSpot and updateSelection only store state, which the rows read the
 * next time they are bound. A bind that carries the tag-rate payload rewrites only the rate text
 * of the tags that are already built.
 */
package com.ixlatix.app.kline.news

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.util.ContractDataCache
import app.theme.ThemeColors
import app.ui.helpers.bindClick
import app.ui.helpers.loadCircleImage
import app.ui.helpers.formatPercentChangeOrDash
import app.ui.helpers.isPositiveText
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemKlineNewsBinding
import com.ixlatix.client.databinding.ItemKlineNewsGroupTitleBinding
import com.ixlatix.client.databinding.ItemKlineNewsTagBinding
import com.ixlatix.mvp.model.api.Api

internal class KLineNewsAdapter(
    private var isSpot: Boolean,
    private val onItemClick: (KLineNewsDto) -> Unit,
    private val onTagClick: (String) -> Unit
) : ListAdapter<KLineNewsItem, RecyclerView.ViewHolder>(NewsDiffCallback) {

    /**
     * Tags whose coin equals this value, ignoring case, show selectedRate instead of a looked-up
     * rate, but only while selectedRate is non-null.
     */
    private var selectedCoin = ""
    private var selectedRate: KLineNewsViewModel.CurrentCoinRate? = null

    /**
     * Does not notify the adapter, so rows that are already bound keep their old names, icons and
     * rates until they are rebound.
     */
    fun setSpot(spot: Boolean) {
        isSpot = spot
    }

    /**
     * Stores the values only; rows show them after a full rebind or a tag-rate payload bind.
     */
    fun updateSelection(selectedCoin: String, selectedRate: KLineNewsViewModel.CurrentCoinRate?) {
        this.selectedCoin = selectedCoin
        this.selectedRate = selectedRate
    }

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is KLineNewsItem.Header -> TYPE_GROUP_TITLE
            is KLineNewsItem.Item -> TYPE_NEWS
        }

    /**
     * The range check runs before getItem, so a position such as -1 or itemCount returns false
     * instead of throwing.
     */
    fun isGroupTitle(position: Int): Boolean =
        position in 0 until itemCount && getItemViewType(position) == TYPE_GROUP_TITLE

    /**
     * Returns null for any position that is out of range or that holds a news row.
     */
    fun getGroupTitle(position: Int): String? =
        if (!isGroupTitle(position)) {
            null
        } else {
            (getItem(position) as? KLineNewsItem.Header)?.title
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the group title gets a news row.
        return when (viewType) {
            TYPE_GROUP_TITLE -> GroupTitleViewHolder(
                ItemKlineNewsGroupTitleBinding.inflate(inflater, parent, false)
            )
            else -> NewsViewHolder(
                ItemKlineNewsBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts depend on getItemViewType giving headers and news rows different types, which
        // matches them to the holders made in onCreateViewHolder.
        when (val item = getItem(position)) {
            is KLineNewsItem.Header -> (holder as GroupTitleViewHolder).bind(item)
            is KLineNewsItem.Item -> (holder as NewsViewHolder).bind(item.data)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A rate payload only refreshes the tag rates instead of rebinding the whole item
        if (payloads.contains(PAYLOAD_TAG_RATE)) {
            if (holder is NewsViewHolder) {
                holder.refreshTagRates()
            }
            return
        }
        onBindViewHolder(holder, position)
    }

    class GroupTitleViewHolder(
        private val binding: ItemKlineNewsGroupTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: KLineNewsItem.Header) {
            // Resets alpha and translation so a recycled header view is always fully visible and
            // sits in place.
            binding.root.alpha = 1f
            binding.root.translationY = 0f
            binding.root.text = item.title
        }
    }

    /**
     * Declared inner so it can read isSpot, the stored selection and the click callbacks of the
     * adapter.
     */
    inner class NewsViewHolder(
        private val binding: ItemKlineNewsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is attached once per holder and reads the row from itemView.tag, so a
            // recycled holder opens whichever news item it currently shows; a missing or wrong tag
            // is ignored.
            itemView.bindClick {
                val dto = itemView.tag as? KLineNewsDto ?: return@bindClick
                onItemClick(dto)
            }
            // Consumes clicks on the avatar row so they do not open the item
            binding.layout.setOnClickListener {}
        }

        fun bind(dto: KLineNewsDto) {
            // Sets the tag first so the click listener always sees the news item of the current
            // bind.
            itemView.tag = dto
            binding.textThird.text = KLineNewsFormatter.relativeTime(dto.publishTime)
            binding.textSecond.text = KLineNewsFormatter.sourceLabel(dto)
            binding.textFourth.text = dto.title.orEmpty()
            binding.textFirst.text = dto.content.orEmpty()
            bindCoins(dto)
            bindCurrencyTags(dto)
        }

        private fun bindCoins(dto: KLineNewsDto) {
            val layout = binding.layout
            // Portraits are rebuilt on every bind, so views left from a recycled row never add up.
            layout.removeAllViews()
            val iconSize = layout.resources.getDimensionPixelSize(R.dimen.dp_18)
            val overlap = layout.resources.getDimensionPixelSize(R.dimen.dp_6)
            val authorPortraits = KLineNewsFormatter.getAuthorPortraits(dto)
            val isStacked = authorPortraits.size > 1
            authorPortraits.forEachIndexed { index, icon ->
                val imageView = ImageView(layout.context).apply {
                    layoutParams = LinearLayout.LayoutParams(iconSize, iconSize).apply {
                        // Each portrait after the first moves back by the overlap width, which
                        // stacks them over one another.
                        if (index > 0) marginStart = -overlap
                    }
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    isClickable = false
                    isFocusable = false
                    elevation = 0f
                    // Earlier icons are drawn above later ones when they overlap
                    if (isStacked) {
                        // With three portraits the z values are 3, 2 and 1, so the first portrait
                        // is drawn on top; removing the outline provider keeps the raised views
                        // from casting shadows.
                        translationZ = (authorPortraits.size - index).toFloat()
                        outlineProvider = null
                    } else {
                        translationZ = 0f
                    }
                }
                layout.addView(imageView)
                imageView.loadCircleImage(
                    Api.appendIgnore(icon),
                    R.drawable.ic_placeholder_avatar
                )
            }
        }

        private fun bindCurrencyTags(dto: KLineNewsDto) {
            val context = binding.root.context
            val parent = binding.flexbox
            // The tag views are rebuilt from currencyTags on each bind; an empty list leaves the
            // flexbox empty.
            parent.removeAllViews()
            dto.currencyTags.forEach { coin ->
                val itemBinding = ItemKlineNewsTagBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                itemBinding.textFirst.text = KLineNewsFormatter.coinDisplayName(coin, isSpot)
                bindTagRate(itemBinding.textSecond, coin, selectedCoin, selectedRate)
                itemBinding.icon.loadCircleImage(
                    Api.getImageUrl(KLineNewsFormatter.coinIcon(coin, isSpot))
                )
                // refreshTagRates reads this coin string back to find and update each tag.
                itemBinding.root.tag = coin
                itemBinding.root.bindClick {
                    onTagClick(coin)
                }
                parent.addView(itemBinding.root)
            }
        }

        fun refreshTagRates() {
            val parent = binding.flexbox
            // Only children whose tag is a String get updated; the existing tag view is re-wrapped
            // with bind instead of being inflated again.
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val coin = child.tag as? String ?: continue
                val itemBinding = ItemKlineNewsTagBinding.bind(child)
                bindTagRate(itemBinding.textSecond, coin, selectedCoin, selectedRate)
            }
        }

        private fun bindTagRate(
            textRate: TextView,
            coin: String,
            selectedCoin: String,
            selectedRate: KLineNewsViewModel.CurrentCoinRate?
        ) {
            // A match such as "btc" against "BTC" uses the selected rate's text and direction
            // directly, with no lookup.
            if (selectedRate != null && coin.equals(selectedCoin, ignoreCase = true)) {
                bindRate(textRate, selectedRate.text, selectedRate.isUp)
                return
            }
            // Every other coin reads its raw rate from the spot or futures source and formats it;
            // if no rate is found the result is an empty string, which the helper formats.
            val rawRate = if (isSpot) {
                findSpotUpDownRate(coin)
            } else {
                findFuturesRiseFallRate(coin)
            }
            bindRate(
                textRate,
                rawRate.formatPercentChangeOrDash(),
                rawRate.isPositiveText()
            )
        }

        private fun bindRate(textRate: TextView, text: String, isUp: Boolean) {
            // Empty text becomes "--" in the gray color; any other text gets the rise or fall
            // color from isUp. A text that is already "--" also turns gray.
            val rateText = text.ifEmpty { "--" }
            val color = if (rateText == "--") {
                ThemeColors.resolveColor(textRate.context, R.attr.text_gray4)
            } else {
                ThemeColors.riseFallColor(textRate.context, isUp)
            }
            textRate.text = TextUtil.wrapLtr(rateText)
            textRate.setTextColor(color)
        }

        private fun findSpotUpDownRate(coin: String): String =
            MarketListManager.getInstance().findSpotByCoin(coin)?.upDownRate.orEmpty()

        private fun findFuturesRiseFallRate(coin: String): String =
            ContractDataCache.getAllSymbols()
                .firstOrNull { it.baseCoin.equals(coin, ignoreCase = true) }
                ?.symbol
                ?.let { ContractDataCache.getTicker(it)?.riseFallRate }
                .orEmpty()
    }

    companion object {
        /**
         * A payload marker for rate-only refreshes that is checked with contains in the payload
         * bind.
         */
        private const val PAYLOAD_TAG_RATE = "payload_tag_rate"
        private const val TYPE_GROUP_TITLE = 1
        private const val TYPE_NEWS = 2
    }

    private object NewsDiffCallback : DiffUtil.ItemCallback<KLineNewsItem>() {
        override fun areItemsTheSame(
            oldItem: KLineNewsItem,
            newItem: KLineNewsItem
        ): Boolean =
            when {
                // A header is never the same item as a news row, so a change of kind at one
                // position is handled as a remove plus an insert.
                oldItem is KLineNewsItem.Header && newItem is KLineNewsItem.Header ->
                    oldItem.title == newItem.title
                oldItem is KLineNewsItem.Item && newItem is KLineNewsItem.Item ->
                    oldItem.data.newsId == newItem.data.newsId
                else -> false
            }

        override fun areContentsTheSame(
            oldItem: KLineNewsItem,
            newItem: KLineNewsItem
        ): Boolean = oldItem == newItem
    }
}
