/*
 * Builds the spot-market screen: a basis selector filled from MarketListManager's spot markets, a
 * row of zone tabs for that basis (each backed by a MarketListFragment), a sort switcher and a
 * dialog for jumping to a zone. onViewCreated registers the dialog result listeners, syncs the
 * sort with the shared MarketListManager index, then loads symbols and builds the tabs through
 * refreshTabs. Choosing a new basis rebuilds the adapter and mediator only when the zone list or
 * basis changed; otherwise only the tab is reselected. String events are handled here first
 * (symbol updates, tab-selection sort sync) and are then forwarded to the visible page. The sort
 * index is shared through MarketListManager.currentIndex, so a change made in one place is picked
 * up on the next "selected" event.
 */
package com.ixlatix.mvp.ui.fragment.market

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.di5.AppComponent
import app.util.UiUtils
import builder.BottomDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jess.arms.mvp.IPresenter
import com.ixlatix.app.maintenance.MaintenanceFilter
import com.ixlatix.app.maintenance.PageIncludeFilter
import com.ixlatix.app.market.slot.QuotesSlotHostBinder
import com.ixlatix.app.marketplatecategory.PlateCategoryDialog
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentMarketCryptoSpotBinding
import com.ixlatix.mvp.ui.fragment.BaseFragment
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2
import tabs.TabSelectedListener
import views.BottomListDialogBinder
import views.ViewVisibility

class MarketCryptoSpotFragment() : BaseFragment<IPresenter>() {
    companion object {
        /**
         * Action code -2 only restores the down caret and leaves the basis as it is. Otherwise a
         * non-empty item title becomes the new basis, the tabs are rebuilt for it, and "selected"
         * is dispatched so the sort is synced and the visible page is notified. In every path that
         * has a binding, the caret ends up pointing down again.
         */
        private fun onFilterResult(fragment: MarketCryptoSpotFragment, requestKey: String, bundle: Bundle) {
            val binding = fragment.binding ?: return
            val action = bundle.getInt("result_action_code")
            if (action == -2) {
                binding.imageViewOne.setImageResource(R.drawable.all_fill_caret_down_12dp)
                return
            }
            // From API 33 the typed getParcelable overload is used; older versions use the untyped
            // call with a safe cast, so a wrong type yields null and no basis change.
            val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("result_item", SimpleBottomListDialogV2.Item::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("result_item") as? SimpleBottomListDialogV2.Item
            }
            val title = item?.title
            if (!title.isNullOrEmpty()) {
                fragment.basis = title
                binding.fontTextView.text = title
                // refresh tabs with new basis
                fragment.refreshTabs()
                fragment.onEventReceived("selected")
            }
            binding.imageViewOne.setImageResource(R.drawable.all_fill_caret_down_12dp)
        }
        private fun onPlateSelected(fragment: MarketCryptoSpotFragment, plateKey: String?) {
            fragment.selectPlate(plateKey)
        }
        /**
         * The first argument is ignored. Writing the new code to both the shared index and
         * sortType keeps a later "selected" event from pushing the same sort back into the view.
         * "update_sort_type" is not matched in onEventReceived, so it only reaches the visible
         * page.
         */
        private fun onSortChanged(fragment: MarketCryptoSpotFragment, unusedIndex: Int, newSortType: Int) {
            MarketListManager.getInstance().currentIndex = newSortType
            fragment.sortType = newSortType
            fragment.onEventReceived("update_sort_type")
        }
        private fun onFilterClick(fragment: MarketCryptoSpotFragment, view: View) {
            fragment.showFilterDialog()
        }
        private fun onPlateClick(fragment: MarketCryptoSpotFragment, view: View) {
            fragment.showPlateDialog()
        }
        /**
         * The raw zone key is stored as the tab tag so getCurrentTabKey can recover it, while the
         * text shows the manager's formatted name; with no adapter the key is "".
         */
        private fun TabLayout.Tab.bindTab(fragment: MarketCryptoSpotFragment, position: Int) {
            val key = fragment.adapter?.getTabKey(position) ?: ""
            this.tag = key
            this.text = MarketListManager.getInstance().getFormattedName(key)
        }
    }
    private var binding: FragmentMarketCryptoSpotBinding? = null
    private fun getBinding(): FragmentMarketCryptoSpotBinding = binding!!
    private var adapter: SpotTabAdapter? = null
    /**
     * Non-null while tabs are attached; refreshTabs treats a null mediator as a reason to rebuild.
     */
    private var mediator: TabLayoutMediator? = null
    /**
     * Together with tabs, records the basis and zone list the current adapter was built from, so
     * refreshTabs can skip needless rebuilds.
     */
    private var lastBasis: String? = null
    /**
     * Set to true once spotMarkets is non-empty and never reset here.
     */
    private var hasSymbols = false
    private var tabs: List<String> = listOf()
    /**
     * Basis choices offered in the filter dialog; falls back to a single "USDT" entry while the
     * market list is empty.
     */
    private var symbols: MutableList<String> = mutableListOf()
    private var basis: String = ""
    private val plateHelper = PlateCategoryDialog()
    /**
     * -1 until onViewCreated copies the shared index.
     */
    private var sortType: Int = -1

    override fun initData(savedInstanceState: Bundle?) {
    }
    override fun getPageFilter(): MaintenanceFilter? {
        return PageIncludeFilter("spot")
    }

    private fun getCurrentChildFragment(): BaseFragment<*>? {
        if (activity == null || !isAdded || binding == null) {
            return null
        }
        val currentPosition = getBinding().viewPager.getCurrentItem()
        // Same "f"+position lookup that FragmentStateAdapter uses for its page tags.
        val fragment = childFragmentManager.findFragmentByTag("f" + currentPosition)
        return if (fragment is BaseFragment<*>) fragment else null
    }

    fun initListeners() {
    }

    fun handleIntent(intent: Intent?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // The mediator is detached before the binding is dropped, so the TabLayout and pager stop
        // calling back into it.
        mediator?.detach()
        mediator = null
        binding = null
        super.onDestroyView()
    }

    override fun injectComponent(appComponent: AppComponent?) {
    }

    protected override fun isRefreshPending(): Boolean {
        return false
    }

    override fun onCreateBindingView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMarketCryptoSpotBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding ?: return
        val fragment = this
        // Bound to the view lifecycle; the key matches the tag passed to
        // SimpleBottomListDialogV2.show in showFilterDialog.
        childFragmentManager.setFragmentResultListener("tag_dialog_basis_filter", viewLifecycleOwner) { requestKey, bundle ->
            onFilterResult(fragment, requestKey, bundle)
        }
        // plate selection result listener
        plateHelper.register(fragment, "request_key_select_plate_dialog") { plateKey ->
            onPlateSelected(fragment, plateKey)
        }

        binding.symbolSwitchSortView.setSortStateListener { unusedIndex: Int, newSortType: Int ->
            onSortChanged(fragment, unusedIndex, newSortType)
        }
        sortType = MarketListManager.getInstance().currentIndex
        binding.symbolSwitchSortView.setSortFromCode(sortType, false)
        // Any tab change sends "selected", which syncs the sort and notifies the visible page.
        getBinding().tabLayout.addOnTabSelectedListener(object: TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onEventReceived("selected")
            }
        })


        getBinding().fontTextView.setOnClickListener { view ->
            onFilterClick(fragment, view)
        }
        getBinding().imageViewTwo.setOnClickListener { view ->
            onPlateClick(fragment, view)
        }

        applyGradientBackground()
        loadSymbols()
        this.refreshTabs()
        QuotesSlotHostBinder.bindCategory(fragment, binding.slotBar, "ob_crypto_coin")
    }

    override fun onEventReceived(data: Any?) {
        val event = data as? String ?: return
        when (event) {
            "update_symbols", "update_all_symbols" -> {
                // The tabs are rebuilt on symbol updates only while no usable spot list has
                // arrived; after that, these events are just forwarded.
                if (this.binding != null && !this.isSymbolListReady()) {
                    this.refreshTabs()
                }
            }
            "selected" -> {
                // Another page may have changed the shared sort index; the switcher is updated
                // only when it differs from the local copy.
                val sort = MarketListManager.getInstance().currentIndex
                if (sort != sortType) {
                    this.binding?.symbolSwitchSortView?.setSortFromCode(sort, true)
                    sortType = sort
                }
            }
        }
        // Runs for every string event, including the ones handled above.
        val fragment = this.getCurrentChildFragment()
        fragment?.onEventReceived(event)
    }

    private fun isSymbolListReady(): Boolean = hasSymbols && symbols.isNotEmpty()

    /**
     * Example: if the basis is unchanged and the zone list equals the stored one, the previous key
     * is only reselected. Otherwise the old mediator is detached, a fresh adapter and mediator are
     * attached, the zones and basis are recorded, the previous key (or a fallback) is selected,
     * and the plate icon's visibility is updated.
     */
    private fun refreshTabs() {
        val binding = this.binding ?: return
        this.loadSymbols()
        val previousKey = this.getCurrentTabKey()
        val newTabs = MarketListManager.getInstance().getAvailableZones(basis)
        // List equality compares contents, so a reloaded but identical zone list does not force a
        // rebuild.
        if (mediator != null && newTabs == this.tabs && basis == this.lastBasis) {
            this.selectTab(newTabs, previousKey)
            return
        }
        mediator?.detach()
        mediator = null
        val newAdapter = SpotTabAdapter(this, newTabs, this.basis)
        adapter = newAdapter
        binding.viewPager.adapter = newAdapter

        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.bindTab(this, position)
        }
        mediator?.attach()
        tabs = newTabs
        lastBasis = basis
        selectTab(newTabs, previousKey)
        updatePlateEntryVisibility()
    }
    /**
     * An empty market list keeps the previous symbols, or ["USDT"] if there were none. The basis
     * is reset to the first symbol when it is empty or absent: with basis "BTC" and list
     * ["USDT","ETH"], basis becomes "USDT".
     */
    private fun loadSymbols() {
        val list = MarketListManager.getInstance().spotMarkets
        if (ListUtils.isEmpty(list)) {
            if (symbols.isEmpty()) {
                symbols = mutableListOf("USDT")
            }
        } else {
            hasSymbols = true
            symbols = list.toMutableList()
        }
        if (basis.isEmpty() || !symbols.contains(basis)) {
            basis = symbols.getOrNull(0) ?: "USDT"
        }
        // getBinding throws here without a view; both callers run only while the binding exists.
        this.getBinding().fontTextView.text = basis
    }
    /**
     * Prefers the key stored in the tab tag and falls back to the adapter's key at the same
     * position.
     */
    private fun getCurrentTabKey(): String? {
        if (this.binding == null) {
            return null
        }
        val position = this.getBinding().tabLayout.selectedTabPosition
        if (position >= 0) {
            val tab = this.getBinding().tabLayout.getTabAt(position)
            val key = tab?.tag as? String
            if (!key.isNullOrEmpty()) {
                return key
            }
            return adapter?.getTabKey(position)
        }
        return null
    }
    /**
     * Reads only the tag, which is used to highlight the current zone in the plate dialog.
     */
    private fun getSelectedTabKey(): String? {
        val position = this.getBinding().tabLayout.selectedTabPosition
        if (position >= 0) {
            val tab = this.getBinding().tabLayout.getTabAt(position)
            return tab?.tag as? String
        }
        return null
    }

    /**
     * Keys not among the current zones are ignored.
     */
    private fun selectPlate(plateKey: String?) {
        if (binding == null || plateKey.isNullOrEmpty()) {
            return
        }
        if (!tabs.contains(plateKey)) {
            return
        }
        this.selectTab(tabs, plateKey)
    }
    /**
     * The separator fades left to right from theme bgPrimary at alpha 10/255, through 160/255, to
     * the fully opaque color.
     */
    private fun applyGradientBackground() {
        val context = getContext() ?: return
        val baseColor = UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.bgPrimary)
        val separatorView = this.getBinding().separatorView
        val horizontalGradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                ColorUtils.setAlphaComponent(baseColor, 10),
                ColorUtils.setAlphaComponent(baseColor, 160),
                baseColor
            )
        )
        separatorView.setBackground(horizontalGradientDrawable)
    }
    /**
     * The item equal to the current basis is marked selected, and the caret flips up while the
     * dialog is open; the choice comes back through the "tag_dialog_basis_filter" listener.
     */
    private fun showFilterDialog() {
        val items = arrayListOf<Parcelable>()
        for (symbol in symbols) {
            items.add(SimpleBottomListDialogV2.Item(symbol, symbol == basis, null))
        }
        val builder = BottomDialogBuilder().setTitleMode(1)
        val dialogBuilder = BottomListDialogBinder.setItems(builder, items)
        val finalDialogBuilder = BottomListDialogBinder.setItemGapDp(dialogBuilder, 0)
        SimpleBottomListDialogV2.show(childFragmentManager, finalDialogBuilder, "tag_dialog_basis_filter")
        this.getBinding().imageViewOne.setImageResource(R.drawable.all_fill_caret_up_12dp)
    }
    private fun showPlateDialog() {
        if (tabs.isEmpty()) return
        // The choice arrives through the listener registered with
        // "request_key_select_plate_dialog" and is applied by selectPlate.
        plateHelper.showPlateDialog(tabs, getSelectedTabKey())
    }
    // The plate entry is only shown when there are many tabs
    private fun updatePlateEntryVisibility() {
        // With 6 or more zones the jump icon is shown; with fewer it is hidden.
        ViewVisibility.setVisible(this.getBinding().imageViewTwo, tabs.size >= 6)
    }

    /**
     * Picks the preferred key's index, otherwise "ob_common_all", otherwise 0. Example: for tabs
     * ["ob_common_all","A","B"], preferred "B" gives 2 and preferred "C" gives 0. The page jumps
     * without smooth scrolling.
     */
    private fun selectTab(tabs: List<String>, preferredKey: String?) {
        if (binding == null || tabs.isEmpty()) return
        val targetIndex = when {
            preferredKey != null && preferredKey.isNotEmpty() &&
                tabs.contains(preferredKey) -> tabs.indexOf(preferredKey)
            tabs.indexOf("ob_common_all") >= 0 -> tabs.indexOf("ob_common_all")
            else -> 0
        }.coerceIn(0, tabs.size - 1)
        this.getBinding().viewPager.setCurrentItem(targetIndex, false)
    }


    /**
     * Holds a fixed snapshot of zones and basis; refreshTabs replaces the whole adapter rather
     * than changing it, and a null zone list yields no pages.
     */
    class SpotTabAdapter(
        fragment: Fragment,
        tabs: List<String>?,
        basis: String
    ) : FragmentStateAdapter(fragment) {
        private val tabs: List<String> = tabs ?: emptyList()
        private val basis = basis

        /**
         * Each page receives the zone key under two argument names, plus the basis it was built
         * for.
         */
        public override fun createFragment(position: Int): Fragment {
            val tabKey = tabs[position]
            val fragment = MarketListFragment()
            val args = Bundle()
            args.putString("tab_id", tabKey)
            args.putString("arg_crypto_spot_category", tabKey)
            args.putString("arg_crypto_spot_basis", basis)
            fragment.setArguments(args)
            return fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        fun getTabKey(position: Int): String {
            return tabs[position]
        }
    }

}
