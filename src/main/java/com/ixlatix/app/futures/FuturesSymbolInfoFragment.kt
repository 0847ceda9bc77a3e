/*
 * Shows a futures symbol's coin introduction in a child detail fragment inside a pull-to-refresh
 * layout. When the view model's symbol changes, or the user pulls to refresh, the symbol's base
 * coin is looked up and the view model is asked to sync its introduction. Each coinDetailFlow
 * value then gets a price and a price scale and is passed to the child. Refresh is enabled only
 * while the child's scroll view is at the top.
 */
package com.ixlatix.app.futures

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.common.util.ContractDataCache
import com.ixlatix.app.spot.SymbolInfoDetailFragment
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentSymbolInfoBinding
import kotlinx.coroutines.flow.collectLatest

class FuturesSymbolInfoFragment : Fragment() {

    private var binding: FragmentSymbolInfoBinding? = null

    /**
     * Scoped to the activity, so the symbol and coin detail are shared with the host activity.
     */
    private val viewModel: FuturesKLineViewModel by activityViewModels()

    private fun findDetailFragment(): SymbolInfoDetailFragment? {
        // Returns null before attach or after onDestroyView, so deferred or late callers do
        // nothing.
        if (!isAdded || binding == null) return null
        val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        return fragment as? SymbolInfoDetailFragment
    }

    private fun loadSymbolName() {
        val symbol = viewModel.symbolFlow.value
        // A blank symbol, or one with no base coin, triggers no sync.
        if (TextUtils.isEmpty(symbol)) return
        val coinName = MarketListManager.getInstance().getBaseCoinOf(symbol)
        coinName?.let { viewModel.syncCoinIntroduce(it) }
    }

    private fun attachScrollListener() {
        val detailFragment = findDetailFragment()
        val rootView = detailFragment?.view ?: return
        val scrollView = rootView.findViewById<NestedScrollView>(R.id.nested_scroll) ?: return
        scrollView.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
            binding?.refreshLayout?.setEnableRefresh(scrollY == 0)
        }
        // Sets the starting state, since the listener fires only when scrolling changes.
        binding?.refreshLayout?.setEnableRefresh(scrollView.scrollY == 0)
    }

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

        binding!!.refreshLayout.setOnRefreshListener { refreshLayout ->
            loadSymbolName()
            refreshLayout.finishRefresh()
        }

        // Deferred to a later main-thread message; if the child has no view by then, no listener
        // is attached.
        binding!!.fragmentContainer.post { this.attachScrollListener() }

        viewLifecycleOwner.launchWhenStarted {
            // collectLatest drops unfinished handling of an older symbol when a new one arrives.
            viewModel.symbolFlow.collectLatest { symbol ->
                if (TextUtils.isEmpty(symbol)) return@collectLatest
                val coinName = MarketListManager.getInstance().getBaseCoinOf(symbol)
                coinName?.let { viewModel.syncCoinIntroduce(it) }
            }
        }

        viewLifecycleOwner.launchWhenStarted {
            viewModel.coinDetailFlow.collectLatest { detail ->
                val detailFragment = findDetailFragment() ?: return@collectLatest
                var result = detail
                if (result != null) {
                    result.closePrice = viewModel.coinIntroduce
                    val entity = ContractDataCache.lookupSymbol(viewModel.symbolFlow.value)
                    // Uses 4 when no contract is cached for the symbol. A null detail is passed on
                    // unchanged.
                    result.priceScale = (entity?.getPriceScale() ?: 4).toInt()
                }
                detailFragment.setCurrencyDetail(result)
            }
        }
    }
}
