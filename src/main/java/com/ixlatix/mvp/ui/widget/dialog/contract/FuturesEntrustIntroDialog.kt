/*
 * Bottom sheet with tabs over a ViewPager2 that introduces order types. Each page is a
 * FuturesEntrustIntroductionFragment built from a content key. newInstance stores an entrust type.
 * onViewCreated reads that type, builds the page list, and then calls setupTabs, which maps the
 * type to a page and jumps there. The order matters: the mapping, the tab titles and the pager
 * adapter all read items, so items must be built first.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import builder.BottomDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogFuturesEntrustIntroBinding
import com.ixlatix.mvp.ui.fragment.futures.FuturesEntrustIntroductionFragment
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.delegate.NotNullDelegates

class FuturesEntrustIntroDialog : BaseBottomDialogV2() {
    /**
     * Set in onViewCreated before setupTabs reads it through the mapping.
     */
    private var typeKey by NotNullDelegates.notNull<Int>()
    private var binding: DialogFuturesEntrustIntroBinding? = null
    /**
     * Built in onViewCreated; the adapter and tab titles read it by position.
     */
    private lateinit var items: List<PageData>

    companion object {
        @JvmStatic
        fun newInstance(index: Int): FuturesEntrustIntroDialog {
            val builder = BottomDialogBuilder().setTitleMode(1).setBottomActionMode(0)
            val args = builder.args
            args.putInt("entrust_type_key", index)
            val dialog = FuturesEntrustIntroDialog()
            dialog.arguments = args
            return dialog
        }
    }

    private fun setEntrustType(entrustType: Int) {
        this@FuturesEntrustIntroDialog.typeKey = entrustType
    }

    /**
     * Six pages at positions 0 to 5 with content keys 0, 1, 2, 4, 5 and 10. From position 3 on,
     * the content key no longer equals the position.
     */
    private fun buildItems() = mutableListOf(
        PageData(ResourceStrings.getString("ob_order_limit_price_of_delegate"), 0),
        PageData(ResourceStrings.getString("ob_order_market_price_of_delegate"), 1),
        PageData(ResourceStrings.getString("ob_contract_entrust_plan"), 2),
        PageData(ResourceStrings.getString("ob_contract_makeronly"), 4),
        PageData(ResourceStrings.getString("ob_contract_trailing_stop"), 5),
        PageData(ResourceStrings.getString("ob_futures_risk_based_sizing"), 10)
    )

    // Maps the entrust type to the page that introduces it
    private fun mapTabIndexToAdapterPosition(): Int {
        // Worked cases: 3 maps to position 2 (content key 2), 4 to 3, 5 to 4, 6 and 7 to 0, 8 to
        // 1, 10 and 11 to lastIndex (5), and 0, 1 and 2 map to themselves.
        return when (typeKey) {
            3 -> 2
            4 -> 3
            5 -> 4
            6, 7 -> 0
            8 -> 1
            10, 11 -> items.lastIndex
            else -> typeKey
        }
    }

    private fun setupTabs() {
        val binding: DialogFuturesEntrustIntroBinding = getBinding()
        val target: Int = mapTabIndexToAdapterPosition()
        // Applied to the pager's inner RecyclerView.
        val childView = binding.pager.getChildAt(0)
        (childView as? RecyclerView)?.overScrollMode =
            View.OVER_SCROLL_NEVER


        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // throws if the ViewPager2 has no adapter.
        binding.pager.adapter = EntrustPagerAdapter()
        binding.tabLayout.let {
            TabLayoutMediator(it, binding.pager) { tab: TabLayout.Tab, position: Int ->
                tab.setText(
                    items[position].title
                )
            }.attach()
        }
        // Runs after attach, so the tabs exist; passing false jumps straight to the page with no
        // scroll animation.
        binding.pager.setCurrentItem(target, false)
    }

    private fun getBinding(): DialogFuturesEntrustIntroBinding {
        return binding!!
    }

    override fun getContentView(): View {
        val binding =
            DialogFuturesEntrustIntroBinding.inflate(
                layoutInflater
            )
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The type is set before buildItems and setupTabs, which depend on it.
        setEntrustType(requireArguments().getInt("entrust_type_key"))
        items = buildItems()
        setupTabs()
    }


    /**
     * Bound to the dialog fragment, so the pages live in its child fragment manager and follow its
     * lifecycle.
     */
    inner class EntrustPagerAdapter :
        FragmentStateAdapter(this@FuturesEntrustIntroDialog) {
        override fun createFragment(position: Int): Fragment {
            return FuturesEntrustIntroductionFragment.newInstance(
                items[position].contentKey
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Two PageData values are equal when both the title and the content key match.
     */
    class PageData(val title: String, val contentKey: Int) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageData) return false

            if (title != other.title) return false
            if (contentKey != other.contentKey) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            // The hash combines the title's hash times 31 with the content key, so it is
            // consistent with equals.
            result = 31 * result + contentKey
            return result
        }

        override fun toString(): String {
            return "PageData(title=$title, contentKey=$contentKey)"
        }
    }
}
