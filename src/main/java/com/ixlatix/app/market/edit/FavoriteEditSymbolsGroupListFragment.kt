/*
 * Shows one editable page per favorite group of a business type, in a ViewPager2 with matching
 * tabs. onCreate reads the business type, defaulting to "SPOT", and onViewCreated sets the label
 * texts, attaches the pager adapter and tab mediator, then starts observing groups. Each emission
 * replaces the shared groups list and notifies the adapter. Both the page adapter and the tab
 * titles index into that same list, so it must be refilled before notifying. Each page is a
 * FavoriteEditSymbolsListFragment for one group, identified by the hash of the group id.
 */
package com.ixlatix.app.market.edit

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.helpers.setTextFromKey
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.app.database.entity.FavoriteGroup
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentFavoriteEditChildrenBinding
import kotlinx.coroutines.flow.collectLatest

class FavoriteEditSymbolsGroupListFragment : BaseBindingFragment<FavoriteEditViewModel, FragmentFavoriteEditChildrenBinding>() {
    companion object Factory {
        /**
         * The argument key must match the one read back in onCreate.
         */
        fun newInstance(businessType: String): FavoriteEditSymbolsGroupListFragment =
            FavoriteEditSymbolsGroupListFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_business_type", businessType)
                }
            }
    }

    private val binding get() = viewBinding
    private val viewModel get() = viewModel2
    /**
     * Set in onCreate, which runs before onViewCreated starts the observer that reads it.
     */
    private lateinit var businessType: String
    /**
     * Sole data source for pages and tab titles; only the flow collector mutates it.
     */
    private val groups = ArrayList<FavoriteGroup>()
    private lateinit var adapter: GroupPagerAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 1. 获取外部传入的业务类型，缺省为 SPOT
        businessType = requireArguments().getString("arg_business_type") ?: "SPOT"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 使用语言 Key 设置标题
        binding.fontText2.setTextFromKey("ob_common_currency")
        binding.fontText1.setTextFromKey("ob_collect_edit_alert")
        binding.fontText4.setTextFromKey("ob_collect_edit_top")
        binding.fontText3.setTextFromKey("ob_spot_drag")
        // Must exist before initObserver runs, because the collector calls notifyDataSetChanged on
        // it.
        adapter = GroupPagerAdapter(this)
        binding.viewPager.adapter = adapter

        // 2. 关联 TabLayout
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, false) { tab, pos ->
            bindTabTitle(tab, pos)
        }.attach()

        // 3. 注册观察者
        initObserver()
    }

    private fun initObserver() {
        // 观察该 BusinessType 下的所有分组
        launchWhenStarted {
            // The collect block is synchronous, so each emitted list is applied in full before the
            // next one.
            viewModel.observeFavoriteGroups(businessType).collectLatest {
                groups.clear()
                groups.addAll(it)
                // With autoRefresh set to true on the mediator, this also rebuilds the tabs
                // through bindTabTitle.
                adapter.notifyDataSetChanged()
            }
        }
    }

    // 动态绑定 Tab 标题
    private fun bindTabTitle(tab: TabLayout.Tab, pos: Int) {
        val item = groups[pos]
        // Any group whose id starts with the case-sensitive prefix "All" shows the localized
        // label; all other groups show their stored name.
        tab.text = if (item.id.startsWith("All")) {
            // 全部分组：使用多语言文案
            ResourceStrings.getString("ob_common_all")
        } else {
            item.name
        }
    }

    // ---- 内部 Pager 适配器 ----
    inner class GroupPagerAdapter(parentFragment: Fragment) : FragmentStateAdapter(parentFragment) {
        override fun createFragment(position: Int): Fragment =
            FavoriteEditSymbolsListFragment.newInstance(groups[position])

        override fun getItemCount(): Int = groups.size

        /**
         * Deriving ids from the group id keeps a group's page fragment across refreshes even when
         * its position changes.
         */
        override fun getItemId(position: Int): Long = groups[position].id.hashCode().toLong()

        /**
         * Must agree with getItemId so that fragments of groups no longer in the list are
         * discarded.
         */
        override fun containsItem(itemId: Long): Boolean =
            groups.any { it.id.hashCode().toLong() == itemId }

    }
}
