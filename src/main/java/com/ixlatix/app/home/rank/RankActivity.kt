/*
 * Full-screen rank list whose categories are shown as ViewPager2 pages with a TabLayout, backed by
 * a view model created for the RANK page. onCreate wires the toolbar and adapter, plus a page
 * callback that stores the selected category in ensureRankIndex(). It also attaches a tab mediator
 * and a listener that clears the dot on the "new" tab, then starts collecting rankOrder. Each
 * emission replaces the adapter items and jumps to the page matching the stored category. onStart
 * calls synRankTab each time the screen becomes visible.
 */
package com.ixlatix.app.home.rank

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewpager2.widget.ViewPager2
import app.callback.HomeRankPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.databinding.ActivityRankBinding
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import kotlinx.coroutines.flow.collectLatest
import tabs.TabItem
import tabs.TabSelectedListener

class RankActivity: StatusBarBindingActivity<HomeRankViewModel, ActivityRankBinding>() {

    companion object {

        fun createIntent(context: Context) = Intent(context, RankActivity::class.java)

        fun start(context: Context) {
            context.startActivity(createIntent(context))
        }

        private fun RankActivity.onNavigationClick(view: View) = finish()

        /**
         * For the "new" tab, showDot is copied from newTagFlag at bind time, so it reflects the
         * flag's value when the mediator last rebuilt the tabs.
         */
        private fun bindTab(activity: RankActivity, tab: TabLayout.Tab, position: Int) {
            activity.adapter.getTabInfo(position)?.let {
                tab.text = it.title
                if (it.type == "new") {
                    val value = activity.viewModel.newTagFlag.value
                    it.showDot = value
                }
                tab.tag = it
            }
        }
    }

    private lateinit var adapter: HomeRankPagerAdapter

    /**
     * Every ViewModel requested through this activity comes from a factory fixed to RankPage.RANK.
     */
    override fun <T : ViewModel> provideViewModel(owner: ViewModelStoreOwner, modelClass: Class<T>): T =
        ViewModelProvider(owner, HomeRankViewModelFactory(RankPage.RANK)).get(modelClass)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            setSupportActionBar(toolbar)
            supportActionBar?.run {
                setDisplayHomeAsUpEnabled(true)
            }
            toolbar.setNavigationOnClickListener { onNavigationClick(it) }
            adapter = HomeRankPagerAdapter(
                supportFragmentManager, lifecycle, RankConfig.Page, false, fromPageName = "榜单更多"
            )
            viewPager.adapter = adapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewModel.ensureRankIndex().category = adapter.getCategoryAt(position)
                }
            })
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                bindTab(this@RankActivity, tab, position)
            }.attach()
            // Selecting the "new" tab clears the view model flag so later rebinds show no dot; the
            // custom view is refreshed to drop the visible dot now.
            tabLayout.addOnTabSelectedListener(object : TabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    (tab.tag as? TabItem)?.let {
                        if (it.type == "new") viewModel.newTagFlag.value = false
                        it.showDot = false
                        tab.customView?.let { view -> tabLayout.updateTabView(view) }
                    }
                }
            })
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.run {
            this@RankActivity.launchWhenStarted {
                rankOrder.collectLatest {
                    // Read per emission, so the page last selected by the user is restored after
                    // the list changes.
                    val activeCategory = viewModel.ensureRankIndex().category
                    // When the stored category is missing from the new list, index 1 is used; e.g.
                    // categories [x, y, z] with no match give y.
                    val defIndex = it.indexOfFirst { item ->
                        item.category == activeCategory
                    }.let { ret ->
                        if (ret < 0) 1 else ret
                    }
                    adapter.updateItems(it)
                    with(binding.viewPager) {
                        // Posted so the jump runs on a later main-thread pass, after the new list
                        // has been handed to the adapter.
                        post { setCurrentItem(defIndex, false) }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including when returning to this screen from another one.
        viewModel.synRankTab()
    }
}
