/*
 * A container fragment for one editing module, which shows its own SPOT and SWAP tabs and opens on
 * the requested market. onCreate copies the module and market out of the arguments. onViewCreated
 * then wires the pager and mediator from the shared tab list and selects the starting page. The
 * adapter picks the child fragment class from the module and passes each page its tab's market
 * type.
 */
package com.ixlatix.app.market.edit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentFavoriteEditContainerBinding
import com.ixlatix.component.base.viewmodel.BaseViewModel

class FavoriteEditContainerFragment : BaseBindingFragment<BaseViewModel, FragmentFavoriteEditContainerBinding>() {

    companion object {
        private const val ARG_TARGET_MARKET = "arg_target_market"
        private const val ARG_MODULE = "arg_module"

        fun newInstance(targetMarket: String, module: String): FavoriteEditContainerFragment {
            return FavoriteEditContainerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TARGET_MARKET, targetMarket)
                    putString(ARG_MODULE, module)
                }
            }
        }
    }

    private val tabs by lazy { buildTabs() }
    private lateinit var pagerAdapter: PagerAdapter
    private var module: String? = null
    private var targetMarket: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The module falls back to the symbols module when the argument is absent.
        module = requireArguments().getString(ARG_MODULE, "tab_edit_favorites_symbols")
        // This may be null, and in that case no tab matches below.
        targetMarket = requireArguments().getString(ARG_TARGET_MARKET)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = PagerAdapter(this)
        viewBinding.viewPager.adapter = pagerAdapter
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            tab.text = tabs[position].title
        }.attach()
        // For example, "SWAP" gives index 1, while null or an unknown market gives -1 and falls
        // back to page 0. Passing false jumps to the page without animation.
        val targetIndex = tabs.indexOfFirst { it.type == targetMarket }
        viewBinding.viewPager.setCurrentItem(if (targetIndex >= 0) targetIndex else 0, false)
    }

    private fun buildTabs(): List<FavoriteChildItem> {
        return arrayListOf(
            FavoriteChildItem("SPOT", ResourceStrings.getString("ob_spot")),
            FavoriteChildItem("SWAP", ResourceStrings.getString("ob_contract"))
        )
    }

    inner class PagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment {
            // The module is fixed per container instance. So both pages use the same child class,
            // and only their market type differs.
            return when (module) {
                "tab_edit_favorites_symbols" -> {
                    FavoriteEditSymbolsGroupListFragment.newInstance(tabs[position].type)
                }

                "tab_edit_favorites_group" -> {
                    FavoriteEditGroupFragment.newInstance(tabs[position].type)
                }

                else -> {
                    // Any module other than the two known strings fails here when the pager first
                    // creates a page.
                    throw IllegalArgumentException("illegal argument in FavoriteEditContainerFragment.PagerAdapter")
                }
            }
        }
    }

}
