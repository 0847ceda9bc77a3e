/*
 * Shows a bottom sheet with a TabLayout linked to a ViewPager2. The pages come from an int array
 * in the arguments, where 0 builds a unit coin list page and 1 builds a pricing page. create packs
 * the currency list, starting tab and selected unit coin index into the arguments. onViewCreated
 * reads the array and builds the adapter, and setupPager attaches the tabs and jumps to the
 * starting tab. Tab titles follow the page position, not the page code: position 0 gets the unit
 * title and every later position gets the valuation title.
 */
package com.ixlatix.app.assets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import builder.BottomDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogUnitAndPricingCoinBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2

class UnitAndPricingBottomDialog : BaseBottomDialogV2() {

    /**
     * 适配器：用于在ViewPager2中显示不同的Fragment
     * @param list 参数列表，用于创建Fragment实例
     * 每个参数代表一个Fragment的类型：0表示UnitCoinListFragment，1表示PricingCoinListFragment
     * @note 参数值必须为0或1，否则createFragment方法会抛出IllegalArgumentException异常
     */
    open inner class TabPagerAdapter(private val list: IntArray, fragment: Fragment) : FragmentStateAdapter(fragment) {
        /**
         * The arguments are read each time a page is created, so the unit page receives the
         * currency list and the selected index, defaulting to 0.
         */
        override fun createFragment(position: Int): Fragment {
            return when (list[position]) {
                0 -> {
                    UnitCoinListFragment.newInstance(arguments?.getParcelableArrayList(KEY_CURRENCY_LIST), arguments?.getInt(KEY_SELECTED_UNIT_COIN_INDEX, 0) ?: 0)
                }
                1 -> {
                    PricingCoinListFragment()
                }
                else -> {
                    throw IllegalArgumentException("Fragment position must be 0 or 1")
                }
            }
        }

        /**
         * One page per code, e.g. defaultTabIndexes [0, 1] gives two pages and unitOnlyTabIndexes
         * [0] gives one.
         */
        override fun getItemCount(): Int {
            return list.size
        }
    }

    /**
     * 设置Tab和ViewPager的适配器和显示内容
     * @param unitAndPricingAdapter TabPagerAdapter实例，包含Tab和ViewPager的数据和布局
     */
    fun setupPager(unitAndPricingAdapter: TabPagerAdapter) {
        binding2.apply {
            topTabLayout.adapter = unitAndPricingAdapter
            // The adapter is set first because TabLayoutMediator builds its tabs from the adapter
            // when attached.
            TabLayoutMediator(tabLayout, topTabLayout) { tab, position ->
                tab.text = if (position == 0) {
                    ResourceStrings.getString("ob_asset_crypto_unit")
                } else {
                    ResourceStrings.getString("ob_valuation_method")
                }
            }.attach()
            // Passing false jumps without a scroll animation; a missing index argument selects the
            // first tab.
            topTabLayout.setCurrentItem(arguments?.getInt(KEY_CURRENCY_INDEX, 0) ?: 0, false)
        }
    }

    private var binding: DialogUnitAndPricingCoinBinding? = null
    /**
     * Valid only between getContentView and onDestroyView; any access outside that span throws.
     */
    private val binding2: DialogUnitAndPricingCoinBinding
        get() = binding!!

    override fun getContentView(): View {
        binding = DialogUnitAndPricingCoinBinding.inflate(layoutInflater, null, false)
        return binding2.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 从保存的状态重建时直接关闭弹窗
        if (savedInstanceState != null && isAdded) {
            // A sheet rebuilt from saved state is dismissed instead of restored.
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentLayoutMargin(0, 0, 0, 0)
        // requireArguments throws without arguments, and the !! throws if the array is missing;
        // create stores the array.
        val tabTootCurrencyList = requireArguments().getIntArray(ARG_CURRENCY_LIST)!!
        setupPager(TabPagerAdapter(tabTootCurrencyList, this))
    }

    companion object {
        /**
         * 货币数据的序列化key
         */
        const val KEY_CURRENCY_LIST: String = "key_currency_list"

        /**
         * 选中位置坐标的序列化key
         */
        const val KEY_CURRENCY_INDEX: String = "key_selected_tab_index"

        /**
         * ARG TAB数据的序列化key
         */
        const val ARG_CURRENCY_LIST: String = "arg_currency_list"

        /**
         * 选中的币种 index
         */
        const val KEY_SELECTED_UNIT_COIN_INDEX = "key_selected_unit_coin_index"

        @JvmStatic
        fun newInstance(currencyList: ArrayList<AssetUnitDisplayItem>?, tabIndex: Int, selectedUnitCoinIndex: Int): UnitAndPricingBottomDialog {
            return create(currencyList, tabIndex, selectedUnitCoinIndex)
        }

        /**
         * tabTootCurrencyList selects the pages by code and is converted to an IntArray for the
         * bundle; the default shows both tabs.
         */
        fun create(currencies: ArrayList<AssetUnitDisplayItem>?, selectedTabIndex: Int, selectedUnitCoinIndex: Int, tabTootCurrencyList: MutableList<Int> = defaultTabIndexes): UnitAndPricingBottomDialog {
            val currencyDialog = UnitAndPricingBottomDialog()
            val args = BottomDialogBuilder()
                .setTitleMode(1)
                .args
            args.putParcelableArrayList(KEY_CURRENCY_LIST, currencies)
            args.putInt(KEY_CURRENCY_INDEX, selectedTabIndex)
            args.putInt(KEY_SELECTED_UNIT_COIN_INDEX, selectedUnitCoinIndex)
            args.putIntArray(ARG_CURRENCY_LIST, tabTootCurrencyList.toIntArray())
            currencyDialog.arguments = args
            return currencyDialog
        }

        /**
         * 默认的 Tab 索引列表
         */
        val defaultTabIndexes = arrayListOf(0, 1)

        /**
         * 仅包含单位 Tab 的索引列表
         */
        private val unitOnlyTabIndexes = arrayListOf(0)
    }
}
