/*
 * Shows the futures voucher list in a RecyclerView built from three stacked adapters: an
 * empty-state row, the vouchers and a footer placeholder. Voucher data and confirm requests arrive
 * from the activity-scoped FuturesSharedViewModel, and each list update re-toggles the empty row
 * and footer by login state. Taps on a voucher open dialogs or navigation depending on its type.
 * Fragment results from the confirm dialog and a bound-success result are registered in onCreate
 * and forwarded into the shared view model as events.
 */
package com.ixlatix.app.futures

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.util.ContractDataCache
import app.navigation.FlutterNavigator
import app.ui.helpers.addScrollLockListener
import com.ixlatix.app.futures.dialog.FuturesVoucherTradePairsDialog
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentFuturesVoucherListBinding
import com.ixlatix.component.base.viewmodel.PageStateViewModel
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesVoucherCouponIntroDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesVoucherTransactionConfirmDialog
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager
import com.ixlatix.mvvm.future.dialog.VouchersAvailablePositionDialog
import com.ixlatix.mvvm.net.response.VoucherListDto
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import toast.ToastHelper

class FuturesVoucherFragment :
    BaseBindingFragment<PageStateViewModel, FragmentFuturesVoucherListBinding>() {

    /**
     * Scoped to the activity, so list data and events are shared with other fragments of the same
     * activity that use this view model.
     */
    private val sharedViewModel: FuturesSharedViewModel by activityViewModels()

    private var emptyStateAdapter = FuturesEmptyOrderAdapter(true)
    private var voucherAdapter = VoucherAdapter(2)
    private var footerAdapter = FuturesPlaceholderAdapter()

    private fun openConfirmDialog(dto: VoucherListDto) {
        showTransactionConfirmDialog(dto)
    }

    /**
     * Both parameters are ignored; posting null only signals the shared view model that a binding
     * succeeded.
     */
    private fun onBoundSuccess(requestKey: String, bundle: Bundle) {
        sharedViewModel.feedbackEvent.postValue(null)
    }

    private fun onLimitEntrustResult(requestKey: String, bundle: Bundle?) {
        // API 33 added the typed getParcelable overload; older releases use the deprecated untyped
        // call plus a safe cast, so a missing or wrong-type value yields null and nothing is
        // posted.
        val params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle?.getParcelable("key_limit_entrust", FuturesLimitEntrustParamsEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle?.getParcelable<Parcelable>("key_limit_entrust") as? FuturesLimitEntrustParamsEntity
        }
        if (params != null) {
            sharedViewModel.limitParamsEvent.postValue(params)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRecyclerView() {
        val recyclerView = viewBinding.recyclerView
        recyclerView.layoutManager = WrapContentLinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        recyclerView.addScrollLockListener(requireContext())

        // Initial state before any list arrives: the empty row shows only for a logged-in user
        // while the voucher adapter has no items; onVouchersChanged recomputes this on every
        // update.
        emptyStateAdapter.setVisible(
            AppSession.hasUserToken() && voucherAdapter.itemCount == 0
        )

        voucherAdapter.setListener(object : VoucherViewHolder.VoucherActionListener {
            override fun onUseClick(item: VoucherListDto) {
                // Position bonus vouchers go straight to the transaction confirm dialog unless all
                // symbols they cover are delisted; other types open the available-position dialog,
                // and only when the voucher has an id.
                if (item.voucherType == "POSITION_BONUS") {
                    if (item.isAllFuturesSymbolsDelisted()) {
                        ToastHelper.showError(ResourceStrings.getString("ob_contract_coupons_delisted"))
                        return
                    }
                    openConfirmDialog(item)
                } else {
                    if (item.id != null) {
                        VouchersAvailablePositionDialog.newInstance(item)
                            .show(parentFragmentManager, "VouchersAvailablePositionDialog")
                    }
                }
            }

            override fun onUsageRecordClick(voucherId: String) {
                FlutterNavigator.openVoucherUsedRecords(voucherId)
            }

            override fun onVoucherTypeClick(voucherType: String) {
                FuturesVoucherCouponIntroDialog.newInstance(voucherType)
                    .show(childFragmentManager, "FuturesVoucherCouponIntroDialog")
            }

            override fun onUseTipsClick(useTips: String) {
                SimpleCenterDialog.showMessage(
                    childFragmentManager,
                    ResourceStrings.getString("ob_common_tips"),
                    useTips,
                    ResourceStrings.getString("ob_common_confirm")
                )
            }

            override fun onVoucherClick(item: VoucherListDto) {
                FuturesVoucherTradePairsDialog.show(childFragmentManager, item)
            }
        })

        // The footer shows only for logged-out users, the opposite of the login check on the empty
        // row.
        footerAdapter.setVisible(!AppSession.hasUserToken())
        // Concatenation order fixes the layout: empty row on top, then vouchers, then footer.
        recyclerView.adapter = ConcatAdapter(emptyStateAdapter, voucherAdapter, footerAdapter)

        // Bound to viewLifecycleOwner, so these observers are removed with the view and registered
        // again each time setupRecyclerView runs.
        sharedViewModel.voucherListLive.observe(viewLifecycleOwner) {
            onVouchersChanged(it)
        }
        sharedViewModel.voucherEvent.observe(viewLifecycleOwner) {
            onConfirmRequested(it)
        }
    }

    private fun onVouchersChanged(list: List<VoucherListDto>) {
        // A new mutable copy is passed, so the adapter never holds the live data's own list.
        voucherAdapter.setVouchers(list.toMutableList())
        emptyStateAdapter.setVisible(AppSession.hasUserToken() && list.isEmpty())
        footerAdapter.setVisible(!AppSession.hasUserToken())
    }

    private fun onConfirmRequested(dto: VoucherListDto) {
        showTransactionConfirmDialog(dto)
    }

    private fun showTransactionConfirmDialog(item: VoucherListDto) {
        FuturesVoucherTransactionConfirmDialog.show(parentFragmentManager, item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with this fragment as lifecycle owner, so results sent while the
        // view is gone are still delivered once the fragment is started.
        parentFragmentManager.setFragmentResultListener(
            "request_key_bound_success",
            this
        ) { requestKey, bundle -> onBoundSuccess(requestKey, bundle) }
        parentFragmentManager.setFragmentResultListener(
            "FuturesVoucherTransactionConfirmDialog",
            this
        ) { requestKey, result -> onLimitEntrustResult(requestKey, result) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field outlives the view, so the anonymous listener, which captures this
        // fragment, is dropped here.
        voucherAdapter.setListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }
}
