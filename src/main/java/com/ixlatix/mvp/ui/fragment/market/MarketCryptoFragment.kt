/*
 * Shows a two-page pager with spot and contract tabs, labelled by a TabLayoutMediator that reads
 * each tab's title from the adapter's TabItem list. String events either switch the selected tab,
 * when they carry the "update_tab_index:" prefix, or are passed on to the page currently shown.
 * The binding exists only between onCreateBindingView and onDestroyView, so every helper checks it
 * before touching views.
 */
package com.ixlatix.mvp.ui.fragment.market

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.di5.AppComponent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jess.arms.mvp.IPresenter
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.FragmentMarketCryptoBinding
import com.ixlatix.mvp.ui.fragment.BaseFragment
import tabs.TabItem

class MarketCryptoFragment() : BaseFragment<IPresenter>() {
    companion object {
        /**
         * Looks up the TabItem at this position through the fragment's adapter; if the adapter is
         * not set yet, the tab text is left unchanged.
         */
        private fun TabLayout.Tab.bindTab(fragment: MarketCryptoFragment, position: Int) {
            val tabItem = fragment.adapter?.getTab(position)
            if (tabItem != null) {
                this.text = tabItem.title
            }
        }
    }
    /**
     * Non-null only while the view exists; getBinding throws if it is called outside that window.
     */
    private var binding: FragmentMarketCryptoBinding? = null
    private fun getBinding(): FragmentMarketCryptoBinding = binding!!
    private var adapter: CryptoTabAdapter? = null

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Returns null when the fragment is detached, its view is gone, or the visible page is not a
     * BaseFragment.
     */
    private fun getCurrentChildFragment(): BaseFragment<*>? {
        if (activity == null || !isAdded || binding == null) {
            return null
        }
        val currentPosition = getBinding().viewPager.getCurrentItem()
        // FragmentStateAdapter tags each page it adds with "f" plus its item id, which by default
        // equals the position, so this finds the visible page.
        val fragment = childFragmentManager.findFragmentByTag("f" + currentPosition)
        return if (fragment is BaseFragment<*>) fragment else null
    }

    fun initListeners() {
    }

    fun handleIntent(intent: Intent?) {
    }


    protected override fun isRefreshPending(): Boolean {
        return false
    }

    override fun onDestroyView() {
        // Cleared before super so that events arriving after view destruction find no binding and
        // select no tab.
        binding = null
        super.onDestroyView()
    }

    override fun injectComponent(appComponent: AppComponent?) {
    }

    override fun onCreateBindingView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMarketCryptoBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Kept in a field because bindTab reads tab titles from it.
        adapter = CryptoTabAdapter(this)
        getBinding().viewPager.adapter = adapter

        val fragment = this
        TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager) { tab, position ->
            tab.bindTab(fragment, position)
        }.attach()
    }
    /**
     * Fixed two-entry list: position 0 is spot and position 1 is contract, the same indices
     * onEventReceived selects.
     */
    class CryptoTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        private val tabs:List<TabItem>
        init {
            val tabs = arrayListOf<TabItem>()
            val defaultStyle = TabItem.DEFAULT_STYLE
            tabs.add(TabItem(ResourceStrings.getString("ob_order_spot"), 0, defaultStyle, null))
            tabs.add(TabItem(ResourceStrings.getString("ob_contract"), 1, defaultStyle, null))
            this.tabs = tabs
        }
        override fun createFragment(position: Int): Fragment {
            // Any position other than 1 gets the spot page.
            return if (position == 1) {
                // Contract tab -> use MarketContractFragment
                MarketContractFragment.newInstance(true)
            } else {
                // Spot tab -> use MarketCryptoSpotFragment
                MarketCryptoSpotFragment()
            }
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        fun getTab(position: Int): TabItem {
            return tabs[position]
        }
    }


    override fun onEventReceived(data: Any?) {
        val event = data as? String ?: return
        // Example: "update_tab_index:contract" gives coinType "contract", which matches "CONTRACT"
        // ignoring case, so tab 1 is selected; an unknown suffix changes nothing, and neither case
        // is forwarded to the child page.
        if (event.startsWith("update_tab_index:")) {
            val coinType = event.substring("update_tab_index:".length)
            if ("CONTRACT".equals(coinType, ignoreCase = true)) {
                val tab = binding?.tabLayout?.getTabAt(1)
                tab?.select()
            } else if ("COIN".equals(coinType, ignoreCase = true)) {
                val tab = binding?.tabLayout?.getTabAt(0)
                tab?.select()
            }
            return
        }
        // Every other string is handed to the visible page, which may be null.
        val fragment = getCurrentChildFragment()
        fragment?.onEventReceived(event)
    }
}
