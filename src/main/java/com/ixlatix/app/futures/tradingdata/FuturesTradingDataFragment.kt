/*
 * Hosts up to three trading-data tabs and swaps their child fragments in one container, tagged by
 * TAB_TAGS. Three flags on an activity-scoped view model decide which tabs exist. selectedTabTypes
 * maps each tab position to a tab type, and that type also indexes TAB_TAGS and picks the
 * fragment. Tab clicks, flag changes and the initial sync all end in showTabContent, which hides
 * every tagged child, shows or adds the target and stores the type through viewModel.selectTab.
 * setupTabs runs before syncSelectedTab so that the tabs and the position list already exist.
 */
package com.ixlatix.app.futures.tradingdata

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.ixlatix.app.futures.FuturesKLineViewModel
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentFuturesTradingDataBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import tabs.TabSelectedListener

class FuturesTradingDataFragment : BaseBindingFragment<FuturesTradingDataContentViewModel, FragmentFuturesTradingDataBinding>() {

    private val binding get() = viewBinding

    /**
     * Holds the tab type for each position and is rebuilt in type order by buildTabs. For example,
     * with only the first and third flags on it is [0, 2], so position 1 means type 2.
     */
    private val selectedTabTypes = mutableListOf<Int>()

    /**
     * The base class's view model is fetched with the hosting activity, the same owner used by the
     * two ViewModelProvider lookups in onViewCreated.
     */
    override fun <T : ViewModel> obtainViewModel(modelClass: Class<T>): T {
        return obtainViewModelFrom(requireActivity(), modelClass)
    }
    private lateinit var kLineViewModel: FuturesKLineViewModel
    private lateinit var tradingDataViewModel: ContractTradingDataViewModel

    /**
     * Kept so that onDestroyView can detach the listener and attachTabListener does not register a
     * second copy.
     */
    private var tabSelectionListener: TabSelectedListener? = null

    companion object {
        private val TAB_TAGS = listOf("open_interest", "long_short_ratio", "liquidation_data")

        fun newInstance(): FuturesTradingDataFragment = FuturesTradingDataFragment()
    }

    override fun onDestroyView() {
        // Clearing the field afterwards lets attachTabListener attach a fresh listener to the next
        // view's TabLayout.
        tabSelectionListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        tabSelectionListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        kLineViewModel = ViewModelProvider(requireActivity()).get(FuturesKLineViewModel::class.java)
        tradingDataViewModel = ViewModelProvider(requireActivity()).get(ContractTradingDataViewModel::class.java)
        setupTabs()
        observeViewModels()
        syncSelectedTab()
    }

    private fun setupTabs() {
        attachTabListener()
        buildTabs()
    }

    override fun onPause() {
        super.onPause()
        // Resets the charts of every tagged child whenever the host pauses, using the same
        // per-type calls as a tab switch.
        pauseTabFragments()
    }

    private fun pauseTabFragments() {
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment.tag in TAB_TAGS) {
                pauseTabFragment(fragment)
            }
        }
    }

    private fun pauseTabFragment(fragment: Fragment) {
        when (fragment) {
            is FuturesOpenInterestFragment -> fragment.resetChart()
            is FuturesLongShortRatioFragment -> fragment.refreshCharts()
            is FuturesLiquidationDataFragment -> fragment.refreshChart()
        }
    }

    /**
     * Type 0 and any unknown value get the open-interest fragment.
     */
    private fun createTabFragment(index: Int): Fragment {
        return when (index) {
            1 -> FuturesLongShortRatioFragment.newInstance()
            2 -> FuturesLiquidationDataFragment.newInstance()
            else -> FuturesOpenInterestFragment.newInstance()
        }
    }

    private fun observeViewModels() {
        launchWhenStarted {
            // collectLatest drops the work for an older symbol, and the isAdded and view checks
            // skip symbols that arrive while no view exists.
            kLineViewModel.symbolFlow.collectLatest { symbol ->
                if (isAdded && view != null) {
                    viewModel.selectSymbol(symbol)
                }
            }
        }

        launchWhenStarted {
            // Emits once all three flags have a value and again whenever any of them changes, so
            // the tab list is rebuilt and the selection checked again.
            combine(
                tradingDataViewModel.holdingFlag,
                tradingDataViewModel.liquidationFlag,
                tradingDataViewModel.longShortFlag
            ) {_, _, _ -> Unit }.collectLatest {
                if (isAdded && view != null) {
                    rebuildTabs()
                }
            }
        }
    }

    private fun rebuildTabs() {
        buildTabs()
        syncSelectedTab()
    }

    private fun buildTabs() {
        val tabLayout = binding.tabLayout
        selectedTabTypes.clear()
        // Tabs are added unselected, so building them shows no content by itself; syncSelectedTab
        // does that afterwards.
        tabLayout.removeAllTabs()
        if (tradingDataViewModel.holdingFlag.value) {
            selectedTabTypes.add(0)
            tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_kline_futures_trading_data_tab_open_interest")), false)
        }
        if (tradingDataViewModel.liquidationFlag.value) {
            selectedTabTypes.add(1)
            tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_kline_futures_trading_data_tab_long_short_ratio")), false)
        }
        if (tradingDataViewModel.longShortFlag.value) {
            selectedTabTypes.add(2)
            tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_kline_futures_trading_data_tab_liquidation_data")), false)
        }
    }

    private fun syncSelectedTab() {
        val selectedTabType = viewModel.selectedTab.value
        // Keeps the stored type if it still has a tab, otherwise takes the first one. For example,
        // a stored 1 with the list [0, 2] falls back to type 0 at index 0, and an empty list
        // returns with nothing shown.
        val nextTabType = selectedTabType.takeIf { selectedTabTypes.contains(it) } ?: selectedTabTypes.firstOrNull()
        if (nextTabType == null) {
            return
        }
        val nextIndex = selectedTabTypes.indexOf(nextTabType)
        val tabLayout = binding.tabLayout
        // select() is skipped when that tab is already current, but showTabContent still runs so
        // the content matches.
        if (nextIndex >= 0 && tabLayout.selectedTabPosition != nextIndex) {
            tabLayout.getTabAt(nextIndex)?.select()
        }
        showTabContent(nextTabType)
    }

    private fun attachTabListener() {
        if (tabSelectionListener != null) {
            return
        }
        val listener = object : TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The position is turned into a type, and a position past the end of the list is
                // ignored.
                val tabType = selectedTabTypes.getOrNull(tab.position) ?: return
                showTabContent(tabType)
            }
        }
        tabSelectionListener = listener
        binding.tabLayout.addOnTabSelectedListener(listener)
    }

    private fun showTabContent(index: Int) {
        if (!isAdded) return
        // Committing after state has been saved would throw, so the switch is skipped and the
        // stored selection stays unchanged.
        if (childFragmentManager.isStateSaved) return
        val targetTag = TAB_TAGS.getOrNull(index) ?: return
        val transaction = childFragmentManager.beginTransaction()
        // Non-target children are also paused so their charts reset when hidden. The target is
        // hidden here as well and shown again below in the same transaction.
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment.tag in TAB_TAGS) {
                if (fragment.tag != targetTag) {
                    pauseTabFragment(fragment)
                }
                transaction.hide(fragment)
            }
        }
        val existingFragment = childFragmentManager.findFragmentByTag(targetTag)
        if (existingFragment != null) {
            transaction.show(existingFragment)
        } else {
            transaction.add(R.id.container, createTabFragment(index), targetTag)
        }
        transaction.commitNow()
        // commitNow() runs synchronously, and the selection is recorded right after it.
        viewModel.selectTab(index)
    }
}
