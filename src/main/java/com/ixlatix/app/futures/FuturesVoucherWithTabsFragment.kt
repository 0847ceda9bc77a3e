/*
 * Shows a two-page ViewPager2 tied to a TabLayout. Page 0 holds FuturesVoucherFragment and page 1
 * holds TaskCouponListFragment, and each tab title comes from a ResourceStrings key. The pager and
 * its mediator are set up first. Then the fragment observes openAmountEvent on the activity-scoped
 * FuturesSharedViewModel and jumps straight to the emitted tab index. Page ids include the current
 * locale, so a locale change gives each page a new id.
 */
package com.ixlatix.app.futures

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentFuturesVoucherWithTabsBinding
import com.ixlatix.component.base.viewmodel.PageStateViewModel

/**
 * 合约票券页面（含双标签）
 * 功能：展示合约票券和任务票券
 */
class FuturesVoucherWithTabsFragment : BaseBindingFragment<PageStateViewModel, FragmentFuturesVoucherWithTabsBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
        
        // The model is scoped to the activity, so events posted by other screens of the same
        // activity reach this fragment. Observing with viewLifecycleOwner stops delivery once the
        // view is destroyed.
        val sharedViewModel: FuturesSharedViewModel by activityViewModels()
        sharedViewModel.openAmountEvent.observe(viewLifecycleOwner) { tabIndex ->
            selectTab(tabIndex)
        }
    }

    /**
     * 配置标签页（ViewPager2 + TabLayoutMediator）
     */
    private fun setupTabs() {
        viewBinding.viewPager.adapter = VoucherPagerAdapter(this)
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            configureTabText(tab, position)
        }.attach()
    }

    /**
     * 配置标签页文本
     * @param tab 标签页
     * @param position 位置（0: 合约票券, 1: 任务票券）
     */
    private fun configureTabText(tab: com.google.android.material.tabs.TabLayout.Tab, position: Int) {
        // Only positions 0 and 1 occur because getItemCount is 2; any other position would get an
        // empty title.
        tab.text = when (position) {
            0 -> ResourceStrings.getString("ob_future_coupon_contract")
            1 -> ResourceStrings.getString("ob_future_coupon_task")
            else -> ""
        }
    }

    /**
     * 切换指定标签页
     * @param index 标签页索引（0: 合约票券, 1: 任务票券）
     */
    private fun selectTab(index: Int?) {
        // A null or negative index is ignored, so the current page stays as it is.
        if (index != null && index >= 0) {
            // Passing false switches pages at once, with no smooth-scroll animation.
            viewBinding.viewPager.setCurrentItem(index, false)
        }
    }

    /**
     * ViewPager2 适配器（两个标签页：合约票券和任务票券）
     */
    private class VoucherPagerAdapter(fm: Fragment) : FragmentStateAdapter(fm) {

        override fun getItemCount(): Int = 2

        override fun getItemId(position: Int): Long {
            // The id is the hash of the position text joined with the locale text. For example,
            // position 1 with suffix "fr" hashes the string "1fr". A new locale therefore gives
            // new ids, and FragmentStateAdapter keys its pages by these ids.
            val localeSuffix = ResourceStrings.getInstance().getLocale() ?: ""
            return (position.toString() + localeSuffix).hashCode().toLong()
        }

        /**
         * Every id counts as present, so the adapter never treats a saved page id as removed.
         */
        override fun containsItem(itemId: Long): Boolean = true

        override fun createFragment(position: Int): Fragment {
            return if (position == 1) {
                TaskCouponListFragment()
            } else {
                FuturesVoucherFragment()
            }
        }
    }
}
