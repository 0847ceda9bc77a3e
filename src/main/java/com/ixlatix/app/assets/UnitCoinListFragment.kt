/*
 * Shows a list of display units in a RecyclerView and reports the one the user picks. newInstance
 * packs the list and the selected index into the arguments, and onViewCreated reads them back. The
 * selection callback dismisses the enclosing bottom dialog and saves the currency in the key-value
 * cache. It then calls showError on the grandparent fragment and posts a fragment result to an
 * AssetsFragment found three levels up. It also posts the same result through the parent fragment.
 */
package com.ixlatix.app.assets

import app.assets.adapter2.UnitCoinAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.client.databinding.FragmentUnitCoinListBinding
import com.ixlatix.mvp.ui.fragment.AssetsFragment
import com.ixlatix.mvp.ui.fragment.assets.AssetsChildBaseFragment

class UnitCoinListFragment : Fragment() {
    private var _binding: FragmentUnitCoinListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(
            currencyList: ArrayList<AssetUnitDisplayItem>?,
            selectedIndex: Int
        ): UnitCoinListFragment {
            val fragment = UnitCoinListFragment()
            val args = Bundle()
            args.putParcelableArrayList("key_currency_list", currencyList)
            args.putInt("key_selected_unit_coin_index", selectedIndex)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUnitCoinListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val currencyList =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the type-safe getter; older versions fall back to the
                // deprecated untyped one.
                args.getParcelableArrayList(
                    "key_currency_list",
                    AssetUnitDisplayItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                args.getParcelableArrayList<AssetUnitDisplayItem>("key_currency_list")
            }
        val selectedIndex = requireArguments().getInt("key_selected_unit_coin_index", 0)
        // A missing list means no adapter is created, so the RecyclerView stays empty and no
        // callback is registered.
        val adapter = currencyList?.let { UnitCoinAdapter(it, selectedIndex) }
        adapter?.setUnitCoinCallback(object : UnitCoinAdapter.UnitCoinCallback {
            override fun onCurrencySelected(currency: String) {
                val parent = parentFragment
                // Dismissal is skipped when the parent is not UnitAndPricingBottomDialog, but the
                // cache write and notifications below still run.
                if (parent is UnitAndPricingBottomDialog) {
                    parent.dismissAllowingStateLoss()
                }
                
                // 保存新币种到缓存
                CacheManager.getKeyValueCache().put("sf_asset_switch_currency", currency)
                
                // 通知父 Fragment 刷新数据
                val grandParent = parentFragment?.parentFragment
                // The ancestor lookups depend on exact nesting: the grandparent must be an
                // AssetsChildBaseFragment and the great-grandparent an AssetsFragment, otherwise
                // that notification is silently skipped.
                if (grandParent is AssetsChildBaseFragment<*, *>) {
                    grandParent.showError(currency)
                }
                
                // This local name shadows the parentFragment property only for the lines below it.
                val parentFragment = parentFragment?.parentFragment?.parentFragment
                val targetFragment = when (parentFragment) {
                    is AssetsFragment -> parentFragment
                    else -> null
                }
                if (targetFragment != null) {
                    // The result is posted on the AssetsFragment's childFragmentManager, so only
                    // listeners registered there under this request key receive it.
                    targetFragment.childFragmentManager.setFragmentResult("UnitCoinListFragment", Bundle().apply {
                        putString("UnitCoinListFragmentselected_unit", currency)
                    })
                }
                
                // 同时通知 UnitAndPricingBottomDialog
                parent?.setFragmentResult("UnitCoinListFragment", Bundle().apply {
                    putString("UnitCoinListFragmentselected_unit", currency)
                })
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }
}
