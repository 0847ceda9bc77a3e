/*
 * Shows two news-list pages in a ViewPager2 with tabs, driven by a view model scoped to the host
 * activity. The first tab uses a fixed news string and the second uses the view model's symbol
 * text, which is re-applied whenever it changes. On resume, on each refresh-flow emission and once
 * after the view is created, the fragment asks the view model whether a refresh is pending. If so,
 * it jumps to the second page and, in a later posted callback, scrolls that page's list to the
 * top.
 */
package com.ixlatix.app.kline.news

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.FragmentKlineNewsBinding
import kotlinx.coroutines.flow.collectLatest

class KLineNewsFragment : Fragment() {

    companion object {}

    private var _binding: FragmentKlineNewsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and throws outside that window; code that
     * may run later uses _binding?. instead.
     */
    private val binding get() = _binding!!
    private val viewModel: KLineNewsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKlineNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        showNewsListIfRequested()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pager.apply {
            setUserInputEnabled(true)
            adapter = KLineNewsPagerAdapter(this@KLineNewsFragment)
            setCurrentItem(0, false)
        }
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = if (position == 0) {
                ResourceStrings.getString("ob_common_news")
            } else {
                viewModel.symbolTextFlow.value
            }
        }.attach()
        updateTabTitle()
        launchWhenStarted {
            viewModel.symbolTextFlow.collectLatest {
                updateTabTitle()
            }
        }
        launchWhenStarted {
            viewModel.refreshFlow.collectLatest {
                showNewsListIfRequested()
            }
        }
        // Posting defers the first check until the pager has processed the adapter set above.
        _binding?.pager?.post {
            showNewsListIfRequested()
        }
    }

    private fun showNewsListIfRequested() {
        // The view model's answer alone decides whether any of the three callers switches pages.
        if (viewModel.consumeRefreshPending()) {
            switchToNewsListPage()
        }
    }

    /**
     * 切换新闻tab到新闻列表页，并刷新数据
     */
    private fun switchToNewsListPage() {
        _binding?.pager?.apply {
            // Jumps without animation; the post gives the adapter a chance to create and tag the
            // page fragment before it is looked up.
            setCurrentItem(1, false)
            post {
                refreshNewsListChild()
            }
        }
    }

    /**
     * 刷新新闻列表数据
     */
    private fun refreshNewsListChild() {
        // The posted callback may run after the fragment has left its host, so it stops before
        // touching childFragmentManager.
        if (!isAdded || isDetached) return
        val listFragment =
            childFragmentManager.findFragmentByTag("f1") as? KLineNewsListFragment ?: return
        listFragment.scrollToTop()
    }

    private fun updateTabTitle() {
        val title = viewModel.symbolTextFlow.value
        // Empty symbol text keeps the tab's current label.
        if (title.isEmpty()) return
        _binding?.tabLayout?.setTabText(1, title)
    }

    private class KLineNewsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 2

        /**
         * The two pages differ only in the flag passed to newInstance.
         */
        override fun createFragment(position: Int): Fragment =
            if (position == 0) KLineNewsListFragment.newInstance(false)
            else KLineNewsListFragment.newInstance(true)
    }
}
