/*
 * Shows the user's favorite symbols for one market type as swipeable pages, one per favorite
 * group, with the tab titles taken from the group names. Data comes from the activity-scoped
 * MarketViewModel through flows that are collected while the fragment is started: login state,
 * sort type, the group list and the favorite symbols. The groups list is the single source for
 * both the pager adapter and the tab titles. Sort changes are saved in the view model and also
 * forwarded as an event to the page that is showing. The add-group button needs a user token;
 * without one it opens a login tip dialog, and registerResultListener handles that dialog's
 * result.
 */
package com.ixlatix.app.market

import android.content.Intent
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.callback3.ClickDebounceListener
import app.ui.helpers.setTextFromKey
import builder.MessageDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.LoadingType
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.maintenance.MaintenanceDto
import com.ixlatix.app.maintenance.MaintenanceFilter
import com.ixlatix.app.maintenance.PageIncludeFilter
import com.ixlatix.app.market.recommend.MarketRecommendFragment
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.FragmentMarketFavoriteBinding
import com.ixlatix.mvp.ui.fragment.BaseFragment
import com.jess.arms.mvp.IPresenter
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import app.di5.AppComponent
import kotlinx.coroutines.flow.collectLatest
import org.simple.eventbus.EventBus
import views.ViewVisibility

class MarketFavoriteFragment : BaseFragment<IPresenter>() {
    private var _binding: FragmentMarketFavoriteBinding? = null
    private val viewModel: MarketViewModel by activityViewModels()

    private var marketType: String = "SPOT"
    private var loadingDialog: LoadingProgressDialog? = null

    /**
     * Throws if read before onCreateBindingView has assigned _binding.
     */
    private val binding: FragmentMarketFavoriteBinding
        get() = _binding!!


    private lateinit var pagerAdapter: FavoriteGroupPagerAdapter
    private val groups = mutableListOf<FavoriteGroup>()

    companion object {}


    override fun onStart() {
        super.onStart()
        MarketListManager.getInstance().putTabFlag("key_contract_tab", false)
        setLoadingType(LoadingType.LOADING_LAYOUT.typeName)

        EventBus.getDefault().post(
            "getContractMarketData",
            "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_CONTRACT_MARKET"
        )
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun getLoadingDialog(): LoadingProgressDialog? {
        return loadingDialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument keeps the "SPOT" default.
        marketType = requireArguments().getString("arg_market_type", "SPOT")
        observeViewModel()
        registerResultListener()
        loadingDialog = LoadingProgressDialog(requireActivity())

        val imageView = binding.imageView
        val viewPager = binding.viewPager
        val tabLayout = binding.tabLayout
        val sortView = binding.symbolSwitchSortView



        // The adapter reads groups directly, so whatever the group collector writes there decides
        // the page count and the item ids.
        pagerAdapter = FavoriteGroupPagerAdapter(this)
        viewPager.setAdapter(pagerAdapter)

        imageView.setOnClickListener(object : ClickDebounceListener() {
            override fun onDebouncedClick(v: View) {
                showAddGroupDialog()
            }
        })

        // Sort
        sortView.setSortStateListener { previous, current ->
            MarketListManager.getInstance().setCurrentIndex(current)
            onEventReceived("update_sort_type")
            viewModel.setSort(current)
        }
        // Applies the sort already held in the view model once, with false, so the view matches it
        // before any flow emission arrives.
        val sortType = viewModel.getSortTypeFlow().value
        sortView.setSortFromCode(sortType, false)

        // Tab layout
        TabLayoutMediator(
            tabLayout,
            viewPager,
            true,
            false
        ) { tab, position ->
            val group = groups.getOrNull(position)
            val groupName = group?.name
            // A null or empty group name gets the shared "all" label. For example, a group named
            // "" is titled ob_common_all, while a group named "BTC" keeps "BTC".
            tab.text = if (groupName.isNullOrEmpty()) ResourceStrings.getString("ob_common_all") else groupName
        }.attach()
        // With the "ALL" market type, both the group tabs and the add-group button are hidden.
        if ("ALL" == marketType) {
            ViewVisibility.hide(tabLayout)
            ViewVisibility.hide(imageView)
        }
        val loginText = binding.loginSynchronizeBinding.syncText
        loginText.setTextFromKey("ob_collect_login_snychronize_account")
        loginText.setOnClickListener { v->
            LoginHelper.newInstance().openLogin(requireContext())
        }
    }

    private fun observeViewModel() {
        val vm = viewModel

        this.launchWhenStarted {
            vm.getUserInfoFlow().collectLatest { user ->
                val logged: Boolean = user != null || AppSession.hasUserToken()
                ViewVisibility.setVisible(binding.loginSynchronizeBinding.root, !logged)
            }
        }

        this.launchWhenStarted {
            vm.getSortTypeFlow().collectLatest { type ->
                binding.symbolSwitchSortView.setSortFromCode(type, true)
            }
        }

        this.launchWhenStarted {
            vm.getFavoriteGroups(marketType).collectLatest { favoriteGroups ->
                groups.clear()
                groups.addAll(favoriteGroups ?: emptyList())
                pagerAdapter.notifyDataSetChanged()
            }
        }

        this.launchWhenStarted {
            vm.getFavoriteSymbolsFlow(marketType).collectLatest { symbols ->
                val recommendContainer = binding.fragmentContainer
                // With no favorites, the recommend fragment is added only when the container is
                // empty. This keeps repeated empty emissions from rebuilding it. Once favorites
                // appear, it is removed and the container is hidden.
                if (symbols == null || symbols.isEmpty()) {
                    ViewVisibility.show(recommendContainer)
                    if (childFragmentManager.findFragmentById(recommendContainer.getId()) == null) {
                        childFragmentManager.beginTransaction()
                            .replace(
                                recommendContainer.getId(),
                                MarketRecommendFragment.newInstance(marketType)
                            )
                            .commit()
                    }
                } else {
                    val existing = childFragmentManager.findFragmentById(recommendContainer.getId())
                    if (existing != null) {
                        childFragmentManager.beginTransaction().remove(existing).commit()
                    }
                    ViewVisibility.hide(recommendContainer)
                }
            }
        }
    }

    /**
     * Listens on childFragmentManager under SimpleCenterDialog.TAG, the same manager and tag that
     * showLoginTipDialog uses. Only the positive button's code, 22, starts a login.
     */
    private fun registerResultListener() {
        (childFragmentManager.setFragmentResultListener(
            SimpleCenterDialog.TAG,
            this
        ) { requestKey: String, result: Bundle ->
            val actionCode = result.getInt("result_action_code")
            // 22 is the action code of the login button in the tip dialog
            if (22 == actionCode) {
                LoginHelper.newInstance().loginIfNeeded(requireContext(), null)
            }
        })
    }

    override fun onCreateBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMarketFavoriteBinding.inflate(inflater)
        return binding.root
    }


    /**
     * Null events are dropped. Any non-String event fails the cast with a ClassCastException.
     * Events are only forwarded when a current list page can be found.
     */
    override fun onEventReceived(o: Any?) {
        if (o == null) return
        val event = o as String
        val f = getCurrentListFragment()
        if (f != null) {
            f.onEventReceived(event)
        }
    }


    /**
     * Returns null if the fragment is detached, or if the pager index is outside groups, for
     * example when there are no groups. It also returns null if the tagged fragment is not a
     * MarketFavoriteListFragment.
     */
    private fun getCurrentListFragment(): MarketFavoriteListFragment? {
        if (getActivity() == null || !isAdded) return null
        val currentItem = binding.viewPager.currentItem
        if (currentItem !in groups.indices) return null
        // Relies on FragmentStateAdapter tagging each page fragment "f" plus its item id. For a
        // group whose id hashes to 42, the tag is "f42".
        val f = childFragmentManager.findFragmentByTag("f${pagerAdapter.getItemId(currentItem)}")
        return f as? MarketFavoriteListFragment
    }

    private fun showAddGroupDialog() {
        // Without a session token, the login tip dialog is shown instead of the group sheet.
        if (!AppSession.hasUserToken()) {
            showLoginTipDialog(ResourceStrings.getString("ob_need_login_to_add_group"))
            return
        }
        FavoriteGroupBottomDialog.show(
            childFragmentManager,
            0,
            marketType
        )
    }

    private fun showLoginTipDialog(message: String) {
        MessageDialogBuilder()
            .setTitle(ResourceStrings.getString("ob_common_tips"))
            .setMessage(message)
            .setNegativeWithCode(ResourceStrings.getString("ob_common_cancel"))
            .setPositiveWithCode(ResourceStrings.getString("ob_user_login"), 22)
            .build()
            .let { args ->
                SimpleCenterDialog.showBundle(childFragmentManager, args)
            }
    }

    /**
     * Picks which maintenance notices apply to this page. "SPOT" maps to the spot page, "SWAP" to
     * futures, and "ALL" to either of them. Any other type falls back to the base filter.
     */
    override fun getPageFilter(): MaintenanceFilter? {
        return when (marketType) {
            "ALL" -> AllPagesMaintenanceFilter()
            "SPOT" -> PageIncludeFilter("spot")
            "SWAP" -> PageIncludeFilter("futures")
            else -> super.getPageFilter()
        }
    }

    class AllPagesMaintenanceFilter : MaintenanceFilter {
        override fun matches(data: MaintenanceDto): Boolean {
            // Matches a notice if it covers either the spot page or the futures page.
            return data.isIncludePage("spot") || data.isIncludePage("futures")
        }
    }

    /**
     * Item ids come from each group's id hashCode rather than from its position. This keeps a
     * group's page fragment tied to that group when the list is reordered or refilled.
     */
    inner class FavoriteGroupPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            // Each page gets the market type and its FavoriteGroup taken from groups at creation
            // time.
            return MarketFavoriteListFragment.newInstance(marketType, groups[position])
        }

        override fun getItemCount(): Int {
            return groups.size
        }

        override fun getItemId(position: Int): Long {
            return groups[position].id.hashCode().toLong()
        }

        /**
         * FragmentStateAdapter needs this override alongside getItemId so it can decide which
         * saved fragments to discard. A linear scan over groups compares the same hash-derived
         * ids.
         */
        override fun containsItem(itemId: Long): Boolean {
            for (group in groups) {
                if (group.id.hashCode().toLong() == itemId) {
                    return true
                }
            }
            return false
        }
    }

    override fun injectComponent(appComponent: AppComponent?) {
    }

    fun startIntent(intent: Intent) {
        startActivity(intent)
    }
    fun onVisible() {
    }

    override fun useEventBus(): Boolean {
        return false
    }

}
