/*
 * An Android screen that shows two favorites-editing pages, "favorites" and "groups", in tabs, for
 * the market named in the launch intent. onCreate reads the market, then installs a ViewPager2
 * adapter and a TabLayoutMediator. The adapter and the mediator both index the same lazily built
 * tab list, so the page count and the tab titles stay aligned. Each page is a container fragment
 * that receives the market and its tab's type.
 */
package com.ixlatix.app.market.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import app.util.UiUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.activity.StatusBarBindingActivity
import com.ixlatix.client.databinding.ActivityFavoriteEditBinding
import com.ixlatix.component.base.viewmodel.BaseViewModel

class FavoriteEditActivity : StatusBarBindingActivity<BaseViewModel, ActivityFavoriteEditBinding>() {

    companion object {
        private const val EXTRA_TARGET_MARKET = "extra_target_market"

        /**
         * Convenience wrapper that builds the intent with createIntent and launches it at once.
         */
        fun start(context: Context, targetMarket: String) {
            context.startActivity(createIntent(context, targetMarket))
        }

        fun createIntent(context: Context, targetMarket: String): Intent {
            return Intent(context, FavoriteEditActivity::class.java).apply {
                putExtra(EXTRA_TARGET_MARKET, targetMarket)
            }
        }
    }

    private lateinit var pagerAdapter: PagerAdapter
    /**
     * Built on first access, so the string lookups run only when the adapter or mediator first
     * reads the list.
     */
    private val tabs by lazy { buildTabs() }
    /**
     * This is assigned in onCreate before the adapter exists, because createFragment reads it.
     */
    private lateinit var targetMarket: String

    override fun supportsScreenshotShare() = true

    // com.ixlatix.client.R.attr.bgPrimary is a theme attribute resource id
    override fun getStatusBarColorOverride(): Int {
        return UiUtils.getThemeAttrResourceId(this, com.ixlatix.client.R.attr.bgPrimary)
    }

    override fun getContainerBackgroundRes(): Int {
        return UiUtils.getThemeAttrResourceIdAlt(this, com.ixlatix.client.R.attr.bgPrimary)
    }

    override fun initView(savedInstanceState: Bundle?) = 0

    override fun initData(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is missing, the market defaults to "SPOT".
        targetMarket = intent.getStringExtra(EXTRA_TARGET_MARKET) ?: "SPOT"
        setSupportActionBar(binding.toolbar)
        binding.toolbar.title = ResourceStrings.getString("ob_collect_edit")
        binding.toolbar.setNavigationOnClickListener { finish() }
        pagerAdapter = PagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        // Attach runs after the adapter is set, because TabLayoutMediator throws if the ViewPager2
        // has no adapter at attach time.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position].title
        }.attach()
    }

    /**
     * These type strings become the container fragment's module argument. The container accepts
     * only these two values and throws on anything else.
     */
    private fun buildTabs(): List<FavoriteChildItem> {
        return arrayListOf(
            FavoriteChildItem("tab_edit_favorites_symbols", ResourceStrings.getString("ob_collect_edit_favorites")),
            FavoriteChildItem("tab_edit_favorites_group", ResourceStrings.getString("ob_collect_edit_groups"))
        )
    }

    /**
     * Inner class, so it reads the activity's tabs and targetMarket directly.
     */
    inner class PagerAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment {
            // For example, position 1 yields a container for "tab_edit_favorites_group" with the
            // current market.
            return FavoriteEditContainerFragment.newInstance(targetMarket, tabs[position].type)
        }
    }
}
