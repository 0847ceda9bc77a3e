/*
 * Bottom sheet with one tab per chart indicator. Each tab's page is an IndicatorsTipsFragment that
 * shows that indicator's title and tips. onViewCreated builds the fixed list of names, turns it
 * into items with localized text and feeds them to a ViewPager2 adapter. A TabLayoutMediator then
 * labels each tab with the item's name. An optional "indicator" argument picks the starting tab by
 * matching its position in the same name list, so the list order ties tabs, pages and preselection
 * together.
 */
package com.ixlatix.mvp.ui.widget.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import builder.BottomDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.FragmentEntrustTipsBinding
import com.ixlatix.mvp.ui.widget.IndicatorsTipsFragment
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2

class IndicatorsTipsDialog : BaseBottomDialogV2() {

    /**
     * Set in getContentView and cleared in onDestroyView.
     */
    private var binding: FragmentEntrustTipsBinding? = null

    override fun getContentView(): View {
        binding = FragmentEntrustTipsBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun getMaxSheetHeight(): Int {
        // Caps the sheet at 70% of screen height. For example, 2000 px gives 1400.
        return (resources.displayMetrics.heightPixels * 0.7).toInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs after super on every start, so the sheet is expanded again each time it returns to
        // the foreground.
        expandFullHeight()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val indicatorTitles = loadIndicatorNames()

        val items = buildItems(indicatorTitles)

        val vp = binding!!.viewPager

        // Page fragments belong to this dialog's child fragment manager and lifecycle.
        val adapter = IndicatorsPagerAdapter(this, items)
        vp.adapter = adapter
        // The adapter must be set before attach; TabLayoutMediator throws if the pager has none
        // when attached.
        TabLayoutMediator(binding!!.tabLayout, vp) { tab, position ->
            bindTab(
                adapter,
                tab,
                position
            )
        }.attach()
        // show passes an empty string, so the empty check skips preselection and the first tab
        // stays current.
        val indicator = requireArguments().getString("indicator")
        if (!TextUtils.isEmpty(indicator)) {
            // Matching is exact and case-sensitive. "RSI" gives index 6. An unknown name gives -1,
            // getTabAt returns null, and no jump happens.
            val indexOf = indicatorTitles.indexOf(indicator)
            val tabAt = binding!!.tabLayout.getTabAt(indexOf)
            if (tabAt != null) {
                // Jumps without animation so the sheet opens on the chosen page.
                vp.setCurrentItem(indexOf, false)
            }
        }
        setContentLayoutMargin(0, 0, 0, 0)
    }

    /**
     * This order fixes the tab order and the indices used for preselection.
     */
    private fun loadIndicatorNames(): List<String> {
        val titles = mutableListOf<String>()
        titles.add("MA")
        titles.add("EMA")
        titles.add("BOLL")
        titles.add("SAR")
        titles.add("MACD")
        titles.add("KDJ")
        titles.add("RSI")
        titles.add("WR")
        titles.add("OBV")
        titles.add("ROC")
        titles.add("CCI")
        titles.add("StochRSI")
        titles.add("DMI")
        titles.add("TRIX")
        return titles
    }

    /**
     * One item per name, in the same order. The name doubles as the tab label.
     */
    private fun buildItems(titles: List<String>): List<IndicatorItem> {
        val items: MutableList<IndicatorItem> = mutableListOf()
        titles.forEach { type ->
            val item = IndicatorItem(type)
            applyItemTexts(type, item)
            items.add(item)
        }
        return items
    }

    private fun applyItemTexts(type: String, item: IndicatorItem) {
        // Every name in loadIndicatorNames has a branch here. Any other name leaves title and tips
        // null. "StochRSI" uses the stoch keys.
        when (type) {
            "MA" -> {
                item.setTitle(ResourceStrings.getString("ob_market_indicators_ma_title"))
                item.setTips(ResourceStrings.getString("ob_market_indicators_ma_tips"))
            }

            "EMA" -> {
                item.setTitle(ResourceStrings.getString("ob_market_indicators_ema_title"))
                item.setTips(ResourceStrings.getString("ob_market_indicators_ema_tips"))
            }

            "BOLL" -> {
                item.setTitle(ResourceStrings.getString("ob_market_indicators_boll_title"))
                item.setTips(ResourceStrings.getString("ob_market_indicators_boll_tips"))
            }

            "SAR" -> {
                item.setTitle(ResourceStrings.getString("ob_market_indicators_sar_title"))
                item.setTips(ResourceStrings.getString("ob_market_indicators_sar_tips"))
            }

            "MACD" -> {
                item.setTitle(ResourceStrings.getString("ob_market_indicators_macd_title"))
                item.setTips(ResourceStrings.getString("ob_market_indicators_macd_tips"))
            }

            "KDJ" -> {
                item.setTitle(ResourceStrings.getString("ob_market_indicators_kdj_title"))
                item.setTips(ResourceStrings.getString("ob_market_indicators_kdj_tips"))
            }

            "RSI" -> {
                item.setTitle(ResourceStrings.getString("ob_market_indicators_rsi_title"))
                item.setTips(ResourceStrings.getString("ob_market_indicators_rsi_tips"))
            }

            "WR" -> {
                item.setTitle(ResourceStrings.getString("ob_market_indicators_wr_title"))
                item.setTips(ResourceStrings.getString("ob_market_indicators_wr_tips"))
            }

            "OBV" -> {
                item.setTitle(ResourceStrings.getString("ob_market_indicators_obv_title"))
                item.setTips(ResourceStrings.getString("ob_market_indicators_obv_tips"))
            }

            "ROC" -> {
                item.setTitle(ResourceStrings.getString("ob_market_indicators_roc_title"))
                item.setTips(ResourceStrings.getString("ob_market_indicators_roc_tips"))
            }

            "CCI" -> {
                item.setTitle(ResourceStrings.getString("ob_market_indicators_cci_title"))
                item.setTips(ResourceStrings.getString("ob_market_indicators_cci_tips"))
            }

            "DMI" -> {
                item.setTitle(ResourceStrings.getString("ob_market_indicators_dmi_title"))
                item.setTips(ResourceStrings.getString("ob_market_indicators_dmi_tips"))
            }

            "TRIX" -> {
                item.setTitle(ResourceStrings.getString("ob_market_indicators_trix_title"))
                item.setTips(ResourceStrings.getString("ob_market_indicators_trix_tips"))
            }

            "StochRSI" -> {
                item.setTitle(ResourceStrings.getString("ob_market_indicators_stoch_title"))
                item.setTips(ResourceStrings.getString("ob_market_indicators_stoch_tips"))
            }
        }
    }

    private fun bindTab(
        adapter: IndicatorsPagerAdapter,
        tab: TabLayout.Tab,
        position: Int
    ) {
        // The mediator only asks for positions below the adapter's item count, so indexing is in
        // range.
        val item = adapter.getItem(position)
        tab.text = item.getTabName()
    }

    class IndicatorsPagerAdapter(fragment: Fragment, data: List<IndicatorItem>) :
        FragmentStateAdapter(fragment) {

        private val items: List<IndicatorItem> = data

        /**
         * Pages are created on demand per position and get the item's title and tips, which may be
         * null.
         */
        override fun createFragment(position: Int): Fragment {
            val item: IndicatorItem = items[position]
            return IndicatorsTipsFragment.newInstance(
                item.getTitle(), item.getTips()
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }

        fun getItem(position: Int): IndicatorItem {
            return items[position]
        }
    }

    /**
     * The tab name is fixed at construction. Title and tips are filled in afterwards by
     * applyItemTexts.
     */
    class IndicatorItem(private val tabName: String?) {
        private var title: String? = null

        private var tips: String? = null
        fun getTips(): String? {
            return tips
        }

        fun getTabName(): String? {
            return tabName
        }


        fun getTitle(): String? {
            return title
        }

        fun setTips(tips: String?) {
            this.tips = tips
        }

        fun setTitle(title: String?) {
            this.title = title
        }
    }

    companion object {
        @JvmStatic
        fun show(fragmentManager: FragmentManager) {
            showWithIndicator(fragmentManager, "")
        }

        /**
         * Reuses the fixed tag, so a second call while one sheet exists returns without showing
         * another.
         */
        fun showWithIndicator(fragmentManager: FragmentManager, indicator: String) {
            val tag = "IndicatorsTipsDialog"
            if (fragmentManager.findFragmentByTag(tag) != null) return

            IndicatorsTipsDialog().apply {
                // The indicator goes into the builder's bundle under "indicator", which
                // onViewCreated reads back through requireArguments.
                arguments = BottomDialogBuilder()
                    .setTitleMode(1)
                    .getArgs().apply { putString("indicator", indicator) }
            }.show(fragmentManager, tag)
        }


    }
}
