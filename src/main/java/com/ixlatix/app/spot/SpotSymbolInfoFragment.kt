/*
 * Shows currency details for the view model's current symbol in a child detail fragment and lets
 * the user pull to refresh them. While the fragment is started, two collectors run. Each
 * market-symbol emission triggers syncSpotCurrencyDetail for the symbol's currency. Each
 * currency-detail emission is patched with the latest close price and price scale, then handed to
 * the child together with the symbol's alias. Pull-to-refresh is enabled only while the child's
 * scroll view sits at its top.
 */
package com.ixlatix.app.spot

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentSymbolInfoBinding
import com.ixlatix.mvp.model.entity.transaction.CurrencyDetailEntity
import kotlinx.coroutines.flow.collectLatest

class SpotSymbolInfoFragment : Fragment() {

    private val viewModel: SpotKLineViewModel by activityViewModels()

    /**
     * Non-null only between onCreateView and onDestroyView, so views are not held after they are
     * destroyed.
     */
    private var binding: FragmentSymbolInfoBinding? = null


    // ==================== UI ====================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSymbolInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.refreshLayout.setOnRefreshListener { layout: RefreshLayout ->
            fillCurrency()
            // The refresh indicator stops at once, and fresh details arrive later through the
            // currency-detail collector.
            layout.finishRefresh()
        }
        // Posted so the child fragment's view can exist before its scroll view is looked up; if it
        // is still missing, no listener is attached.
        binding!!.fragmentContainer.post { this.bindScrollListener() }
        launchWhenStarted {
            viewModel.getCurrencyDetailFlow().collectLatest { displayEntity: CurrencyDetailEntity? ->
                if (displayEntity != null) {
                    val market = viewModel.getMarketSymbolFlow().value
                    if (market != null) {
                        displayEntity.closePrice = market.closePrice
                        displayEntity.priceScale = market.priceScale
                    }
                }
                // A null entity is still forwarded, so the child receives null along with the
                // alias.
                val detailFragment = findDetailFragment()
                detailFragment?.setCurrencyDetail(
                    displayEntity, MarketListManager.getInstance().getAliasOf(viewModel.getSymbolFlow().value)
                )
            }
        }
        launchWhenStarted {
            viewModel.getMarketSymbolFlow().collectLatest {
                val symbol = viewModel.getSymbolFlow().value
                // The market emission's value is never read, only its arrival; an empty or null
                // symbol skips the sync.
                if (TextUtils.isEmpty(symbol)) {
                    return@collectLatest
                }
                val entity = MarketListManager.getInstance().getSymbolEntity(symbol)
                entity?.let { viewModel.syncSpotCurrencyDetail(it.currency) }
            }
        }
    }

    // ==================== Data ====================

    private fun fillCurrency() {
        val symbol = viewModel.getSymbolFlow().value
        if (TextUtils.isEmpty(symbol)) {
            return
        }
        val symbolEntity = MarketListManager.getInstance().getSymbolEntity(symbol)
        if (symbolEntity != null) {
            viewModel.syncSpotCurrencyDetail(symbolEntity.currency)
        }
    }

    // ==================== Scroll ====================

    private fun bindScrollListener() {
        val detailFragment = findDetailFragment()
        if (detailFragment == null) {
            return
        }
        val detailView = detailFragment.view
        if (detailView == null) {
            return
        }
        val scrollView =
            detailView.findViewById<NestedScrollView?>(R.id.scrollView)
        if (scrollView != null) {
            // Any scroll away from the top disables pull-to-refresh: scrollY 40 disables it and
            // returning to 0 enables it again.
            scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                binding?.refreshLayout?.setEnableRefresh(scrollY == 0)
            })
            // Sets the starting state, because the listener only reacts to later scroll changes.
            binding?.refreshLayout?.setEnableRefresh(scrollView.getScrollY() == 0)
        }
    }

    private fun findDetailFragment(): SymbolInfoDetailFragment? {
        // Guards calls that arrive after detach or onDestroyView, such as collector emissions or
        // the posted lookup.
        if (!isAdded || binding == null) {
            return null
        }
        val f = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        return if (f is SymbolInfoDetailFragment) f else null
    }
}
