/*
 * Shows the user's favorite markets as three swipeable pages, labelled "all", "spot" and
 * "futures", each a MarketFavoriteFragment filtered to the market type ALL, SPOT or SWAP. The tabs
 * list drives both PageAdapter and TabLayoutMediator, so page positions and tab positions always
 * line up. Selecting a tab records its market type and shows the edit icon on every tab except
 * "all". Tapping the icon opens FavoriteEditActivity with that type, or shows a login prompt when
 * there is no user token. A search keyword from the activity-scoped MarketViewModel can switch
 * pages, and received events are passed on to the page currently shown.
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
import builder.MessageDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.app.market.edit.FavoriteEditActivity
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.client.R
import com.ixlatix.client.databinding.FragmentMarketFavoriteContainerBinding
import com.ixlatix.mvp.model.entity.market.MarketTabEntity
import com.ixlatix.mvp.ui.fragment.BaseFragment
import com.jess.arms.mvp.IPresenter
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import app.di5.AppComponent
import kotlinx.coroutines.flow.collectLatest
import tabs.TabItem
import tabs.TabSelectedListener
import views.setVisible

class MarketFavoriteContainerFragment : BaseFragment<IPresenter>() {
    private val viewModel: MarketViewModel by activityViewModels()
    private var binding: FragmentMarketFavoriteContainerBinding? = null
    private var pageAdapter: PageAdapter? = null
    /**
     * The order here sets the page positions, and each id is matched against tab tags, search
     * keywords and the adapter's cases.
     */
    private val tabs: List<MarketTabEntity> = arrayListOf(
        MarketTabEntity("all", ResourceStrings.getString("ob_common_all")),
        MarketTabEntity("spot", ResourceStrings.getString("ob_spot")),
        MarketTabEntity("futures", ResourceStrings.getString("ob_contract"))
    )
    /**
     * Starts at "ALL" and changes only in onTabSelected, so the edit screen gets the type of the
     * selected tab.
     */
    private var marketType = "ALL"

    companion object {}

    override fun injectComponent(appComponent: AppComponent?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later calls to binding!! (onEventReceived, the keyword collector) need a live view.
        binding = null
    }

    override fun onCreateBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMarketFavoriteContainerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on childFragmentManager, the same manager showLoginTipDialog uses, so the
        // dialog's button code comes back here.
        registerResultListener()

        val binding = binding!!
        pageAdapter = PageAdapter(this)
        binding.viewPager.adapter = pageAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val entity = tabs[position]
            tab.text = entity.name
            // The tag carries the tab id so onTabSelected can read the type; a non-hot tab gets
            // icon 0.
            tab.tag = TabItem(
                entity.name,
                entity.id,
                if (entity.isHot) R.drawable.market_hot_ic else 0
            )
        }.attach()
        SensorsDataAPI.sharedInstance().ignoreView(binding.tabLayout)

        binding.tabLayout.addOnTabSelectedListener(object : TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabItem = tab.tag as TabItem
                binding.imageView.setVisible(tabItem.type != "all")
                // Maps tab ids to the page market types, e.g. "futures" becomes "SWAP"; any other
                // id falls back to "ALL".
                marketType = when (tabItem.type) {
                    "spot" -> "SPOT"
                    "futures" -> "SWAP"
                    else -> "ALL"
                }
            }
        })
        binding.imageView.setOnClickListener {
            openFavoriteEdit()
        }
        launchWhenStarted {
            // collectLatest drops any earlier value still being handled. The group is split on "_"
            // and its second segment is lowercased and compared with the tab ids. For example
            // "x_Spot" gives "spot", which selects page 1 with no animation, and TabLayoutMediator
            // then selects the tab, which updates marketType.
            viewModel.getSearchKeywordFlow().collectLatest { keywordGroup ->
                if (keywordGroup.isNullOrBlank()) return@collectLatest
                val keywords = keywordGroup.split("_")
                if (keywords.size < 2) return@collectLatest
                val keyword = keywords[1]
                // If the search returns futures/spot keywords (such as spot_BTC_USDT), update the tab index
                tabs.forEachIndexed { index, tabEntity ->
                    if (tabEntity.id == keyword.lowercase()) {
                        this@MarketFavoriteContainerFragment.binding!!.viewPager.setCurrentItem(index, false)
                    }
                }
            }
        }
    }

    override fun onEventReceived(data: Any?) {
        super.onEventReceived(data)
        // Only the visible page gets the event; pages not yet created are skipped.
        val fragment = findPageFragment(binding!!.viewPager.currentItem)
        fragment?.onEventReceived(data)
    }

    fun closePage() {
        requireActivity().finish()
    }

    fun startPage(intent: Intent?) {
        context?.startActivity(intent)
    }

    private fun openFavoriteEdit() {
        if (!AppSession.hasUserToken()) {
            showLoginTipDialog(ResourceStrings.getString("ob_need_login_to_edit_group"))
        } else {
            FavoriteEditActivity.start(requireContext(), marketType)
        }
    }

    private fun showLoginTipDialog(content: String) {
        val messageDialog = MessageDialogBuilder()
            .setTitle(ResourceStrings.getString("ob_common_tips"))
            .setMessage(content)
            .setNegativeWithCode(ResourceStrings.getString("ob_common_cancel"))
            .setPositiveWithCode(ResourceStrings.getString("ob_user_login"), 22)
        // Shown through childFragmentManager so the result reaches the listener registered on the
        // same manager under SimpleCenterDialog.TAG.
        SimpleCenterDialog.showBundle(childFragmentManager, messageDialog.build())
    }

    private fun registerResultListener() {
        childFragmentManager.setFragmentResultListener(SimpleCenterDialog.TAG, this) { _, result ->
            when (result.getInt("result_action_code")) {
                // 22 matches the positive ("login") button code set in showLoginTipDialog; cancel
                // triggers nothing.
                22 -> LoginHelper.newInstance().loginIfNeeded(requireContext(), null)
            }
        }
    }

    private fun findPageFragment(position: Int): BaseFragment<*>? {
        if (activity == null || !isAdded) return null
        // FragmentStateAdapter tags its pages "f" plus the item id, and the default item id is the
        // position, so position 2 looks up "f2". This returns null if that page was never created.
        val fragment = childFragmentManager.findFragmentByTag("f" + position)
        return if (fragment is BaseFragment<*>) fragment else null
    }

    inner class PageAdapter(parentFragment: Fragment) : FragmentStateAdapter(parentFragment) {
        override fun createFragment(position: Int): Fragment {
            // Uses the same id-to-type mapping as onTabSelected; an id outside the three known
            // ones throws.
            return when (tabs[position].id) {
                "all" -> MarketFavoriteFragment().apply { arguments = Bundle().apply { putString(
                    "arg_market_type", "ALL") } }
                "spot" -> MarketFavoriteFragment().apply { arguments = Bundle().apply {
                    putString("arg_market_type", "SPOT") } }
                "futures" -> MarketFavoriteFragment().apply { arguments = Bundle().apply {
                    putString("arg_market_type", "SWAP") } }
                else -> throw IllegalArgumentException("the IllegalArgumentException type of MarketFavoriteContainerFragment.PageAdapter")
            }
        }

        override fun getItemCount(): Int {
            return tabs.size
        }
    }
}
