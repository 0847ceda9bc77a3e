/*
 * Renders DEX search results in a RecyclerView, choosing a row layout from each DexSearch's
 * viewType: 4 builds a module row with a clickable image, 5 a token row with logos, figures and an
 * optional rank, and 6 a loading row. ListAdapter diffs each submitted list through the item
 * callback below, and onBindViewHolder dispatches on the holder class that onCreateViewHolder
 * created. Each clickable holder installs its click handler once and reads the current DexSearch
 * back from a view tag that bind sets, so a recycled holder reports the item it now shows. Token
 * rows highlight the adapter's keyword inside the symbol.
 */
package com.ixlatix.app.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback3.ClickDebounceListener
import app.ui.helpers.formatIndented
import app.ui.helpers.setTextFromKey
import app.ui.helpers.setTextFromKeyWithArg
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.concat
import com.ixlatix.app.utils.ltr
import com.ixlatix.app.utils.shorten
import com.ixlatix.client.databinding.ItemLoadingBinding
import com.ixlatix.client.databinding.ItemSearchDexBinding
import com.ixlatix.client.databinding.LayoutMarketSearchResultModuleBinding
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvvm.net.response.DexSearch
import com.ixlatix.utilslib.DecimalUtils
import com.bumptech.glide.Glide
import com.ixlatix.client.R
import views.setVisible

class DexSearchAdapter(
    private val showRank: Boolean,
    private val listener: OnItemClickListener?
) : ListAdapter<DexSearch, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<DexSearch>() {
    override fun areItemsTheSame(oldItem: DexSearch, newItem: DexSearch): Boolean {
        return oldItem == newItem
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted; a difference in any listed
     * field makes the row rebind.
     */
    override fun areContentsTheSame(oldItem: DexSearch, newItem: DexSearch): Boolean {
        return (oldItem.id == newItem.id) &&
                (oldItem.cid == newItem.cid) &&
                (oldItem.logo == newItem.logo) &&
                (oldItem.chainLogo == newItem.chainLogo) &&
                (oldItem.symbol == newItem.symbol) &&
                (oldItem.rate == newItem.rate) &&
                (oldItem.price == newItem.price) &&
                (oldItem.mktCap == newItem.mktCap) &&
                (oldItem.contractAddress == newItem.contractAddress) &&
                (oldItem.volume24h == newItem.volume24h) &&
                (oldItem.viewType == newItem.viewType)
    }
}) {

    // Read on every DexSearchItem bind; assigning it does not notify the adapter, so only rows
    // bound afterwards show the new highlight.
    var keyword: String = ""

    interface OnItemClickListener {
        fun onItemClick(item: DexSearch)
    }

    // Each item's viewType must be 4, 5 or 6, because onCreateViewHolder throws for any other
    // value.
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            4 -> {
                val binding = LayoutMarketSearchResultModuleBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                MarketResultViewHolder(binding)
            }

            5 -> {
                val binding = ItemSearchDexBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                DexItemViewHolder(binding, showRank)
            }

            // The loading row carries no item data, so its bind only starts the animation.
            6 -> LoadingViewHolder(
                ItemLoadingBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            else -> {
                throw IllegalArgumentException("not support this viewType $viewType on DexSearchAdapter")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MarketResultViewHolder) {
            holder.bind(getItem(position))
        } else if (holder is DexItemViewHolder) {
            // The adapter position is passed so the displayed rank is position + 1; rows of other
            // view types above this one are counted too.
            holder.bind(getItem(position), position)
        } else if (holder is LoadingViewHolder) {
            holder.showLoading()
        }
    }

    inner class MarketResultViewHolder(private val binding: LayoutMarketSearchResultModuleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Only the image reacts to taps here, so the tag is kept on the image rather than on
            // the row root.
            binding.image.setOnClickListener(object : ClickDebounceListener() {
                override fun onDebouncedClick(v: View?) {
                    // The tag is the DexSearch stored by bind; with a null listener the tap does
                    // nothing.
                    listener?.onItemClick(v?.tag as DexSearch)
                }
            })
        }

        fun bind(item: DexSearch) {
            binding.image.tag = item
            binding.image.contentDescription = ResourceStrings.getString("ob_search_view_more")
            binding.text.setTextFromKey("ob_dex_name")
        }
    }

    inner class DexItemViewHolder(
        private val binding: ItemSearchDexBinding,
        showRank: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // itemView is binding.root, so v here is the same view whose tag bind sets to the
            // current item.
            itemView.setOnClickListener(object : ClickDebounceListener() {
                override fun onDebouncedClick(v: View?) {
                    listener?.onItemClick(v?.tag as DexSearch)
                }
            })
            // Visibility is set once per holder because showRank is fixed for the adapter's
            // lifetime; bind only fills in the text.
            binding.fontTextView5.setVisible(showRank)
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: DexSearch, position: Int) = with(binding) {
            root.tag = item
            // For example, position 0 gives rank 1, which setRankTextStyle makes bold with the red
            // tint, while position 3 gives "4" in the secondary style.
            if (showRank) {
                val rank = position + 1
                SearchTextHelper.setRankTextStyle(fontTextView5, rank)
                fontTextView5.text = rank.toString()
            }
            fontTextView1.run {
                text = SearchTextHelper.highlightKeyword(context, item.symbol, keyword)
                // Resource id 0 means no drawable, so only the end slot can hold the icon, and
                // passing 0 on rebind clears an icon left by a previously bound item.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    if (item.showPumpFun()) R.drawable.dex_pump_fun else 0,
                    0
                )
            }
            fontTextView2.text = item.contractAddress.shorten(4)
            fontTextView4.setTextFromKeyWithArg("ob_dex_trade_market_cap_simple", "$" + item.mktCap.formatIndented(3))
            fontTextView6.setTextFromKeyWithArg("ob_dex_trade_coin_vol", "$" + item.volume24h.formatIndented(3))
            // Calling into on a recycled ImageView replaces that view's earlier request, and the
            // circular placeholder shows until the new image arrives.
            item.logo.let { logo ->
                Glide.with(root.context)
                    .load(logo.concat("#url_ignore"))
                    .transform(CircleCrop())
                    .placeholder(R.drawable.placeholder_circle_item_30dp)
                    .into(firstImageView)
            }
            // The chain logo is resolved through Api.getImageUrl, whereas the token logo above is
            // loaded from its own string with a suffix appended.
            item.chainLogo.let { logo ->
                Glide.with(root.context)
                    .load(Api.getImageUrl(logo))
                    .transform(CircleCrop())
                    .placeholder(R.drawable.placeholder_circle_item_30dp)
                    .into(secondImageView)
            }
            fontTextView3.setTextFromKey("ob_dex_trade_liquidity")
            // Liquidity goes in as a plain decimal string, passes through DecimalUtils.truncate
            // and formatCompact with 2 each, gets a dollar prefix and is then wrapped by ltr.
            numericalTextView.text =
                "$${DecimalUtils.formatCompact(DecimalUtils.truncate(item.liquidity.toPlainString(), 2), 2)}".ltr()
        }
    }

    inner class LoadingViewHolder(private val binding: ItemLoadingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Text and style are set once at creation; showLoading is called on every bind to
            // start the animation.
            binding.loadingView.setLoadingText("")
            binding.loadingView.setLoadingStyle(1)
        }

        fun showLoading() {
            binding.loadingView.startLoading()
        }
    }
}
