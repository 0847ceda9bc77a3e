/*
 * Lists the pricing units held by ValuationHelper. A null or empty list shows the status view in
 * its empty state instead. Picking a unit dismisses the enclosing UnitAndPricingBottomDialog,
 * stores the selection, refreshes exchange rates and broadcasts the change. When the grandparent
 * fragment is an assets page, it also sets a fragment result under TAG there.
 */
package com.ixlatix.app.assets

import app.assets.adapter2.PricingCoinAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.app.utils.ValuationHelper
import com.ixlatix.client.databinding.FragmentUnitCoinListBinding
import com.ixlatix.mvp.ui.fragment.assets.AssetsChildBaseFragment
import org.simple.eventbus.EventBus
import views.gone
import views.visible

/**
 * 折算币种列表：状态视图 + RecyclerView。
 */
class PricingCoinListFragment : Fragment() {

    private var _binding: FragmentUnitCoinListBinding? = null
    /**
     * Throws NullPointerException outside the window from onCreateView to onDestroyView.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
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

        val list = ValuationHelper.getInstance().assetUnitItems
        // The list is read once when the view is created. Later changes in ValuationHelper are not
        // reflected here.
        if (list.isNullOrEmpty()) {
            showStatus()
            return
        }

        showCoinList(list)
    }

    private fun showStatus() {
        binding.recyclerView.gone()
        val statusView = binding.statusView
        statusView.setStatusValues(TextUtil.getEmptyTipMap())
        // Status code 3 is passed together with the empty-tip values from TextUtil.
        statusView.showStatus(3)
        statusView.visible()
    }

    private fun showCoinList(displayList: List<AssetUnitDisplayItem?>) {
        binding.statusView.gone()
        binding.recyclerView.visible()
        // Null entries are dropped, so a list of [A, null, B] shows two rows.
        val adapter = PricingCoinAdapter(displayList.filterNotNull())
        adapter.setPricingCoinCallback(object : PricingCoinAdapter.PricingCoinCallback {
            override fun onCoinSelected(item: AssetUnitDisplayItem) {
                // Hosts other than UnitAndPricingBottomDialog are not dismissed.
                val parentDialog = if (parentFragment is UnitAndPricingBottomDialog) parentFragment as UnitAndPricingBottomDialog else null
                parentDialog?.dismissAllowingStateLoss()
                ValuationHelper.getInstance().selectAssetUnit(item)
                ValuationHelper.getInstance().updateMarketExchangeRates()
                // Subscribers match on the tag; the empty-string payload carries no data.
                EventBus.getDefault().post("", "asset_changed_pricing_tag")
                // Runs after the new unit and rates are stored, so listeners see the updated
                // selection.
                GlobalEvent.resetEvent.postValue(Unit)
                val pf = parentFragment
                val mvpParent = pf?.parentFragment
                val assets = mvpParent as? AssetsChildBaseFragment<*, *>
                // 仅当上上级为资产页时回传结果
                if (assets != null) {
                    // The bundle is empty. The result key TAG itself is the signal.
                    parentFragment?.parentFragment?.setFragmentResult(TAG, Bundle())
                }
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.adapter = adapter
    }

    companion object {
        /**
         * Also used as the fragment result key sent to the assets page.
         */
        const val TAG = "PricingCoinListFragment"
    }
}
