/*
 * Shows the user's futures assets in a RecyclerView, filled from the view model's assetsState flow
 * while the fragment is started. The adapter's two callbacks handle repay and item actions. Repay
 * goes through a login check and then starts a repay flow on a FuturesAssetModeViewModel scoped to
 * the host activity. The item action asks for login when there is no user token and otherwise
 * opens a transfer. The adapter and that view model are created lazily, once per fragment
 * instance, so they outlive view recreation.
 */
package com.ixlatix.app.futures

import android.os.Bundle
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.list.AssetListAdapter
import app.navigation.FlutterNavigator
import app.ui.helpers.addScrollLockListener
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentFuturesTradeAssetsBinding
import com.ixlatix.mvp.model.entity.assets.FuturesItemEntity
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager
import com.ixlatix.mvvm.future.FuturesAssetModeViewModel
import com.ixlatix.mvvm.future.FuturesTradeAssetsViewModel
import com.ixlatix.utilslib.DecimalUtils
import kotlinx.coroutines.flow.collectLatest

class FuturesTradeAssetsFragment : BaseBindingFragment<FuturesTradeAssetsViewModel, FragmentFuturesTradeAssetsBinding>() {

    /**
     * Obtained through ViewModelProvider(requireActivity()), so first access must happen while the
     * fragment is attached.
     */
    private val assetModeViewModelLazy by lazy { createAssetModeViewModel() }
    /**
     * The adapter is reattached to each new view in onViewCreated and detached in onDestroyView.
     */
    private val adapterLazy by lazy { createAdapter() }

    private fun createAdapter(): AssetListAdapter {
        return AssetListAdapter(
            { onRepayClick(it) },
            { onAssetItemClick(it) }
        )
    }

    private fun onRepayClick(entity: FuturesItemEntity) {
        LoginHelper.newInstance().loginWithCallback(context) {
            val debt = entity.debtAmount ?: ""
            // The repay flow runs only inside the login callback, and only when
            // DecimalUtils.isPositive accepts the debt string, which is passed on unchanged as the
            // amount.
            if (DecimalUtils.isPositive(debt)) {
                assetModeViewModelLazy.startRepayFlowWithoutContinue(parentFragmentManager, debt, "USDT")
            }
        }
    }

    private fun onAssetItemClick(entity: FuturesItemEntity) {
        if (!AppSession.hasUserToken()) {
            // Login is requested with no callback, so the transfer does not open afterwards; the
            // user must act again.
            LoginHelper.newInstance().loginWithCallback(context, null)
            return
        }
        val account = "3"
        FlutterNavigator.openTransfer(account, entity.currency)
    }

    private fun createAssetModeViewModel(): FuturesAssetModeViewModel {
        return ViewModelProvider(requireActivity()).get(FuturesAssetModeViewModel::class.java)
    }

    private fun observeAssets() {
        launchWhenStarted {
            // collectLatest cancels handling of an older list as soon as a newer one arrives.
            viewModel.assetsState.collectLatest { list ->
                // Skip updates once the fragment's view is gone
                if (!isAdded || view == null) return@collectLatest
                adapterLazy.submitList(list)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.apply {
            layoutManager = WrapContentLinearLayoutManager(requireContext())
            adapter = adapterLazy
        }
        viewBinding.recyclerView.addScrollLockListener(requireContext())
        observeAssets()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so clearing it here lets the destroyed RecyclerView be
        // released.
        viewBinding.recyclerView.adapter = null
        super.onDestroyView()
    }

}
