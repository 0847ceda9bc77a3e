/*
 * Shows the signed-in user's spot asset positions in a RecyclerView, fed by the parent fragment's
 * SpotViewModel. Position, title and open-order updates from the parent, plus this fragment's own
 * view model, all lead to refreshPositionList. That method runs updateList off the main thread to
 * filter and sort positions, then builds section rows and updates the adapters on the main thread.
 * The adapters are concatenated in a fixed order: empty state, sign-in guide, totals header,
 * position rows and trailing padding. onCreate must set the parent view model before any refresh
 * calls getSpotViewModel().
 */
package com.ixlatix.app.spot.trade

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.spot.ui.EmptyOrderAdapter
import app.spot.ui.RegisterGuideAdapter
import app.spot.ui.SpotListItem
import app.spot.ui.SpotPaddingAdapter
import app.spot.ui.SpotPositionAdapter
import app.spot.ui.SpotPositionTotalAdapter
import app.urls.SupportUrls
import app.util.UiUtils
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.SpotPositionUtils
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.databinding.FragmentSpotPositionBinding
import com.ixlatix.mvp.model.entity.transaction.SpotPosition
import com.ixlatix.mvp.model.entity.transaction.SpotPositionTotal
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import com.ixlatix.utilslib.DecimalUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import holder.SpotPositionViewHolder
import span.ColorClickableSpan

class SpotPositionFragment : BaseSpotViewPagerFragment<SpotPositionViewModel, FragmentSpotPositionBinding>() {

    private val emptyAdapter = EmptyOrderAdapter()
    private val positionAdapter = SpotPositionTotalAdapter()
    private val filterHeaderAdapter = SpotPositionAdapter()
    /**
     * Shown only while there is no user token, as set at the end of updateList.
     */
    private var loadingAdapter = RegisterGuideAdapter()

    /**
     * The filter and sort ids passed in are not used here, because updateList reads filterType and
     * sortType from the view model's total.
     */
    private val positionCallback = object : SpotPositionTotalAdapter.Callback {
        override fun onDetailClick() {
            showTipsDialog()
        }

        override fun onSortClick() {
            showDisplaySettingsDialog()
        }

        override fun onFilterSortChanged(filterId: Int, sortId: Int) {
            refreshPositionList()
        }
    }

    /**
     * If the highlight text is not found, indexOf returns -1 and setSpan throws. The catch then
     * returns the tips text without a link.
     */
    private fun buildTipsText(): CharSequence {
        val highlight = ResourceStrings.getString("ob_spot_position_tips_announcement")
        val text = ResourceStrings.getString("ob_spot_position_tips")

        val spannable = SpannableStringBuilder(text)
        val start = text.indexOf(highlight)
        val end = start + highlight.length

        try {
            // theme color attribute used for the clickable announcement link
            val color = UiUtils.getThemeAttrData(activity, com.ixlatix.client.R.attr.primary)
            spannable.setSpan(
                object : ColorClickableSpan(color) {
                    override fun onClick(widget: View) {
                        WebActivity.start(activity, "", SupportUrls.announcementUrl())
                    }
                },
                start,
                end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return spannable
    }

    private fun getSpotFilterState(): SpotPositionViewHolder.PositionListener? {
        return getSpotFragment()?.getPositionCallback()
    }

    /**
     * Rows come out in this order: a current-pair header, the base-currency rows, the USDT rows,
     * then an "other assets" header with its rows or an empty-state row. A missing user token
     * returns no rows.
     */
    private fun buildPositionList(
        positions: List<SpotPosition>?,
        symbol: String?,
        hasOtherAssets: Boolean
    ): List<SpotListItem> {
        if (!AppSession.hasUserToken()) return emptyList()

        val baseBuckets = arrayListOf<SpotPosition>()
        val usdtBuckets = arrayListOf<SpotPosition>()
        val otherBuckets = arrayListOf<SpotPosition>()
        val baseCurrency = SpotPositionUtils.getBaseCurrency(symbol)

        // USDT is checked first, so a USDT base currency lands in the USDT bucket. An empty base
        // currency sends every non-USDT position to "other". For base "ETH", holdings ETH, USDT
        // and BTC go to base, USDT and other.
        positions?.forEach { position ->
            when {
                position.currency == "USDT" -> usdtBuckets.add(position)
                baseCurrency.isNotEmpty() && position.currency == baseCurrency -> baseBuckets.add(position)
                else -> otherBuckets.add(position)
            }
        }

        // With no holding in the current pair's base currency, a zero placeholder row is added,
        // but only for a non-blank symbol. Its market list comes from the market item when one is
        // found; otherwise getQuoteOf supplies it.
        if (baseBuckets.isEmpty() && !symbol.isNullOrBlank()) {
            val marketItem = MarketListManager.getInstance().findSpotSymbol(symbol)
            val baseCurrencies = arrayListOf<String>().apply {
                if (marketItem != null) {
                    marketItem.market?.takeIf { it.isNotEmpty() }?.let(::add)
                } else {
                    MarketListManager.getInstance().getQuoteOf(symbol)?.takeIf { it.isNotEmpty() }?.let(::add)
                }
            }

            baseBuckets.add(
                SpotPosition("0", "0", "0", "0").apply {
                    this.currency = baseCurrency
                    this.amount = "0"
                    this.avgPrice = "0"
                    this.frozen = "0"
                    this.curSymbol = symbol
                    this.displayAlias = marketItem?.displayAlias
                    this.icon = marketItem?.icon
                    this.markets = baseCurrencies
                }
            )
        }

        // A USDT row is always present, as a zero placeholder if needed.
        if (usdtBuckets.isEmpty()) {
            usdtBuckets.add(
                SpotPosition("0", "0", "0", "0").apply {
                    this.currency = "USDT"
                }
            )
        }

        val result = arrayListOf<SpotListItem>()
        result.add(SpotListItem.Header(ResourceStrings.getString("ob_spot_current_symbol_asset")))
        // A base row whose amount compares equal to zero becomes ZeroCurrentPair instead of a
        // normal position row.
        baseBuckets.forEach { item ->
            result.add(
                if (DecimalUtils.compare(item.amount, DecimalUtils.zeroValue) == 0) {
                    SpotListItem.ZeroCurrentPair(item)
                } else {
                    SpotListItem.Position(item)
                }
            )
        }
        usdtBuckets.forEach { result.add(SpotListItem.UsdtPosition(it)) }

        result.add(SpotListItem.Header(ResourceStrings.getString("ob_spot_other_nonzero_assets")))
        // hasOtherAssets is computed on unfiltered positions. So when the filters hide everything
        // but a positive balance exists, Empty is shown rather than the deposit and transfer
        // prompt.
        if (otherBuckets.isEmpty()) {
            if (hasOtherAssets) {
                result.add(SpotListItem.Empty())
            } else {
                result.add(SpotListItem.DepositAndTransfer)
            }
        } else {
            otherBuckets.forEach { result.add(SpotListItem.Position(it)) }
        }

        return result.toList()
    }

    private fun registerDisplaySettingsListener() {
        // Setting the title to the position source does not trigger a refresh through
        // onFilterSourceChanged, which only reacts to the entrust and recurring sources. That is
        // why the refresh is called explicitly.
        childFragmentManager.setFragmentResultListener(
            "spot_position_display_settings_changed",
            this
        ) { _, _ ->
            getSpotViewModel().titleLiveData.value = "FILTER_SYMBOL_SOURCE_POSITION"
            refreshPositionList()
        }
    }

    private fun showDisplaySettingsDialog() {
        SpotPositionDisplaySettingsDialog.show(childFragmentManager)
    }

    private fun refreshPositionList() {
        // updateList itself hands the UI work to the main thread.
        lifecycleScope.launch(Dispatchers.Default) {
            updateList()
        }
    }

    /**
     * The lock stops overlapping background refreshes from interleaving their reads and sorting.
     * The main-thread block it launches runs outside the lock.
     */
    @Synchronized
    private fun updateList() {
        val total = viewModel.getPositionTotal()
        // A null total leaves filteredPositions null, so buildPositionList sees no positions and
        // emits only placeholders.
        val filteredPositions = total?.let {
            var filtered: List<SpotPosition>? = viewModel.getPositions()?.toMutableList()
            val symbolFilter = SpotPositionUtils.isSymbolFilterEnabled()
            val dustFilter = SpotPositionUtils.isSmallAssetsFilterEnabled()
            if (symbolFilter) {
                val baseCurrency = SpotPositionUtils.getBaseCurrency(getSpotViewModel().currentSymbol)
                // The symbol filter keeps only the current base currency and USDT.
                filtered = filtered?.filter { it.currency == baseCurrency || it.currency == "USDT" }
            }
            if (dustFilter) {
                // The small-asset filter drops rows marked isHiddenSmall, but USDT always
                // survives.
                filtered = filtered?.filter { !it.isHiddenSmall || it.currency == "USDT" }
            }
            // Sorting is skipped for a null or empty list, which passes through unchanged.
            if (!filtered.isNullOrEmpty()) {
                viewModel.sortPositions(filtered, total.filterType, total.sortType)
            } else {
                filtered
            }
        }

        // Any position with a positive amount counts here, before filtering.
        val hasOtherAssets = viewModel.getPositions()?.any { DecimalUtils.isPositive(it.amount) } == true

        lifecycleScope.launch(Dispatchers.Main) {
            val showDetail = CacheManager.getKeyValueCache().getBoolean("sf_spot_position_display_detail", true)
            filterHeaderAdapter.setItems(
                buildPositionList(filteredPositions, getSpotViewModel().currentSymbol, hasOtherAssets)
            )

            // With no total from the view model, a zero summary is shown only when signed in and
            // rows exist; otherwise the header gets null.
            val summary = total ?: if (AppSession.hasUserToken() && filterHeaderAdapter.itemCount > 0) {
                SpotPositionTotal("0", "0", "0", "0", true)
            } else {
                null
            }

            positionAdapter.setData(
                summary?.apply {
                    // The filter controls are shown only when the list has rows.
                    this.showFilter = filterHeaderAdapter.itemCount > 0
                }
            )

            positionAdapter.setVisible(showDetail)
            // The sign-in guide and the empty state are exclusive, and both depend on the user
            // token and the row count just set.
            loadingAdapter.setVisible(!AppSession.hasUserToken())
            emptyAdapter.setVisible(AppSession.hasUserToken() && filterHeaderAdapter.itemCount == 0)

            getSpotViewModel().recalculatePositions()
        }
    }

    fun showTipsDialog() {
        SimpleCenterDialog.showMessage(
            childFragmentManager,
            ResourceStrings.getString("ob_common_tips"),
            buildTipsText(),
            ResourceStrings.getString("ob_common_iknow")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires a parent fragment, whose SpotViewModel is shared with the sibling trading
        // fragments.
        val parentViewModel = ViewModelProvider(requireParentFragment())[SpotViewModel::class.java]

        parentViewModel.positionsLiveData.observe(this) { onPositionListChanged(it) }
        parentViewModel.titleLiveData.observe(this) { onFilterSourceChanged(it) }
        parentViewModel.openOrdersLiveData.observe(this) { onTotalChanged(it) }
        setSpotViewModel(parentViewModel)
        // The fragment's own live data fires after updatePositionData, so new positions reach the
        // list through this refresh.
        viewModel.getLiveData().observe(this) { refreshPositionList() }
    }

    private fun onPositionListChanged(positions: List<SpotPosition>?) {
        viewModel.updatePositionData(positions, getSpotViewModel().currentSymbol)
    }

    private fun onFilterSourceChanged(source: String?) {
        if (source == "FILTER_SYMBOL_SOURCE_ENTRUST" || source == "FILTER_SYMBOL_SOURCE_RECURRING") {
            refreshPositionList()
        }
    }

    /**
     * The open-order list content is ignored; any change just triggers a full refresh.
     */
    private fun onTotalChanged(total: List<*>?) {
        refreshPositionList()
    }

    override fun onDestroy() {
        // The view model's live data is reset before the fragment is torn down.
        viewModel.resetLiveData()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerDisplaySettingsListener()
        viewBinding!!.recyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            positionAdapter.setCallback(positionCallback)
            // This is only the initial visibility; updateList overrides it on every refresh.
            emptyAdapter.setVisible(positionAdapter.itemCount == 0)

            val headerAdapter = filterHeaderAdapter.apply {
                // Row clicks and filter state are delegated to the enclosing spot fragment, and
                // may be null when none is found.
                setPositionCallback(getSpotFilterState())
                setSectionListener(object : SpotPositionAdapter.SectionListener {
                    override fun onDeposit() {
                        getSpotFragment()?.run { showCurrencyToast() }
                    }

                    override fun onTransfer() {
                        getSpotFragment()?.run { openCurrencyPage() }
                    }
                })
            }

            // ConcatAdapter shows these in the order given, so the state rows sit above the totals
            // header and positions.
            recyclerView.adapter = ConcatAdapter(
                emptyAdapter,
                loadingAdapter,
                positionAdapter,
                headerAdapter,
                SpotPaddingAdapter()
            )
        }

        // Fills the list once the adapters are attached, without waiting for a live data emission.
        refreshPositionList()
    }

    override fun getRecyclerView(): RecyclerView? = viewBinding?.recyclerView
}
