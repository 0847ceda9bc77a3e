/*
 * Shows recommended trading pairs in a two-column grid with checkboxes, and lets the user add the
 * checked ones to favorites or open symbol search. newInstance packs the type, limit and
 * visibility flag into arguments, and onViewCreated reads them, builds the grid and buttons, asks
 * the view model to load the list, then starts collecting recommendCoins. The check state lives on
 * the RecommendFavoriteCoin objects themselves: row clicks and checkbox touches flip isChecked,
 * and updateConfirmButton then re-reads the view model's current list to enable the add button.
 */
package com.ixlatix.app.market.recommend

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlatix.app.search.SymbolSearchActivity
import com.ixlatix.appconfig.data.RecommendFavoriteCoin
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentMarketRecommendBinding
import com.ixlatix.client.databinding.ItemMarketRecommendSymbolsBinding
import com.ixlatix.uicomponents.widget.CheckBoxView
import app.ui.grid.GridSpacingItemDecoration
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import theme.resolveColor
import theme.getTrendColor
import views.dp
import views.gone
import views.setVisible
import views.visible
import java.math.BigDecimal
import kotlinx.coroutines.flow.collectLatest

class MarketRecommendFragment : BaseBindingFragment<MarketRecommendViewModel, FragmentMarketRecommendBinding>() {

    /**
     * Assigned in onViewCreated before initObserver runs, because the collector calls replaceItems
     * on it and would throw if it were still unset.
     */
    private lateinit var adapter: RecommendAdapter

    // 保存显示配置
    private var showAddOtherItem = true

    companion object {
        /**
         * The argument keys written here must match the ones read in onViewCreated. The default
         * limit of Int.MAX_VALUE is passed unchanged to initConfigRecommendList.
         */
        fun newInstance(
            type: String,
            recommendCoinCountLimit: Int = Int.MAX_VALUE,
            showAddOtherItem: Boolean = true
        ): MarketRecommendFragment {
            val fragment = MarketRecommendFragment()
            val args = Bundle()
            args.putString("arg_favorite_type", type)
            args.putInt("arg_favorite_recommends_limit", recommendCoinCountLimit)
            args.putBoolean("arg_show_add_other_item", showAddOtherItem)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing type becomes an empty string, so the view model call always gets a non-null
        // value.
        val favoriteType = requireArguments().getString("arg_favorite_type") ?: ""
        // getInt yields 0 when the key is absent, but newInstance always writes it.
        val recommendCoinCountLimit = requireArguments().getInt("arg_favorite_recommends_limit")

        // 获取配置参数
        showAddOtherItem = requireArguments().getBoolean("arg_show_add_other_item")

        viewBinding.apply {
            // With no item animator, each full refresh from replaceItems redraws the rows without
            // item animations.
            recyclerView.itemAnimator = null
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
            // The guard keeps the grid to at most one spacing decoration.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    GridSpacingItemDecoration.builder()
                        .setSpacing(dp(8))
                        .setIncludeEdge(false)
                        .build()
                )
            }
            adapter = RecommendAdapter()
            recyclerView.adapter = adapter

            button.setTextFromKey("ob_add_above_pairs_to_favorites")
            button.bindClick {
                viewModel.addRecommends()
            }

            textView.setTextFromKey("ob_add_more_pairs")
            textView.setOnClickListener {
                SymbolSearchActivity.start(activity)
            }

            // 根据参数控制显示
            textView.setVisible(showAddOtherItem)
        }

        // The list is requested first, and its emissions are then handled by the collector started
        // in initObserver.
        viewModel.initConfigRecommendList(favoriteType, recommendCoinCountLimit)

        initObserver()
    }

    private fun initObserver(){
        launchWhenStarted {
            // collectLatest drops an unfinished block when a newer list arrives, but replaceItems
            // is synchronous, so each emission simply replaces the rows.
            viewModel.recommendCoins.collectLatest {
                adapter.replaceItems(it)
            }
        }
    }

    inner class RecommendAdapter : RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder>() {
        private val items = mutableListOf<RecommendFavoriteCoin>()

        /**
         * Holds the same coin objects that recommendCoins emitted. Flipping isChecked here is
         * therefore visible to updateConfirmButton, which reads the view model's value.
         */
        fun replaceItems(newItems: List<RecommendFavoriteCoin>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
            val binding = ItemMarketRecommendSymbolsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecommendViewHolder(binding)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
            holder.bind(items[position])
        }

        inner class RecommendViewHolder(private val binding: ItemMarketRecommendSymbolsBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * The click listener is set once per holder and looks up the coin through
             * itemView.tag, so a reused holder always acts on its current item.
             */
            init {
                binding.priceChangePercentText.setShowAsPercent(true)
                binding.priceChangePercentText.setNeedPositiveSign(true)

                itemView.setOnClickListener { view ->
                    val coin = view.tag as? RecommendFavoriteCoin ?: return@setOnClickListener
                    coin.isChecked = !coin.isChecked
                    binding.checkbox.setChecked(coin.isChecked)
                    updateConfirmButton()
                }
            }

            fun bind(item: RecommendFavoriteCoin) {
                itemView.tag = item
                bindSymbol(item)
                // A null rate shows "--" in the primary text colour. Otherwise zero counts as
                // rising, so a rate of 0 gets getTrendColor(true) and -0.5 gets
                // getTrendColor(false).
                item.rate?.let {
                    binding.priceChangePercentText.setValue(it.toPlainString())
                    binding.priceChangePercentText.setTextColor(requireContext().getTrendColor(it >= BigDecimal.ZERO))
                } ?: run {
                    binding.priceChangePercentText.text = "--"
                    binding.priceChangePercentText.setTextColor(requireContext().resolveColor(com.ixlatix.client.R.attr.textPrimary))
                }
                binding.priceText.text = item.price
                binding.checkbox.setChecked(item.isChecked)
                // Replaced on every bind. The isPressed check means only a touch on the checkbox
                // updates the coin, not the setChecked calls made here or in the row click.
                binding.checkbox.setOnCheckedChangeListener(object : CheckBoxView.CheckedChangeListener {
                    override fun onCheckedChanged(view: View, isChecked: Boolean) {
                        //程序设置的监听不回调
                        if (!view.isPressed) {
                            return
                        }
                        val tag = itemView.tag
                        if (tag != null && tag is RecommendFavoriteCoin) {
                            tag.isChecked = isChecked
                            updateConfirmButton()
                        }
                    }
                })
            }

            fun bindSymbol(coin: RecommendFavoriteCoin) {
                // For a spot pair such as "BTC_USDT", symbol[1] is "USDT" and is shown as "/USDT".
                // Spot symbols must therefore contain an underscore.
                val symbol = coin.symbol.split("_")
                if (coin.isSpot()) {
                    binding.symbol.setMarketShow(true)
                    binding.symbol.setLtrCurrencyMarket(coin.getDisplayName(), "/" + symbol[1])
                    binding.nameText.gone()
                } else {
                    // Non-spot coins get the perpetual label and show only the currency name,
                    // without the market part.
                    binding.nameText.visible()
                    binding.nameText.setTextFromKey("ob_contract_perpetual")
                    binding.symbol.setCurrency(coin.getDisplayName())
                    binding.symbol.setMarketShow(false)
                }
            }
        }
    }

    private fun updateConfirmButton() {
        // The button is enabled only while at least one coin is checked. An empty list leaves it
        // disabled.
        viewBinding.button.isEnabled = viewModel.recommendCoins.value.any { it.isChecked }
    }
}
