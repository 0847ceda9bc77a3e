/*
 * Shows, in a bottom sheet, the vouchers passed in for one futures position and lets the user bind
 * one of them to that position. newInstance packs the voucher list, position id and symbol into
 * the builder's arguments, and onViewCreated reads them back. onViewCreated then builds a
 * ConcatAdapter with the empty-state adapter first and the voucher list second, and routes each
 * list action to a dialog, a navigation call or bindVoucher. bindVoucher posts a JSON body through
 * the repository and, on success, sends an empty fragment result under "request_key_bound_success"
 * before closing. The loading dialog is only created at the end of onViewCreated; until then the
 * safe calls on it do nothing.
 */
package com.ixlatix.mvvm.future.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.list.EmptyRecordAdapter
import app.navigation.FlutterNavigator
import app.net.observer.ApiErrorSubscriber
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import builder.BottomDialogBuilder
import com.google.gson.Gson
import com.ixlatix.app.futures.VoucherAdapter
import com.ixlatix.app.futures.VoucherViewHolder
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogFuturesPositionAvailableVouchersBinding
import com.ixlatix.component.base.lifecycle.bindLifecycle
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesVoucherCouponIntroDialog
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager
import com.ixlatix.mvvm.future.entity.DepositRecordItemDto
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.net.response.VoucherListDto
import com.ixlatix.mvvm.repo.FuturesPositionRepository
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import result.CommonResult
import okhttp3.RequestBody.Companion.toRequestBody
import toast.ToastHelper
import views.setVisible

class PositionAvailableVouchersDialog : BaseBottomDialogV2() {
    private var _binding: DialogFuturesPositionAvailableVouchersBinding? = null
    private var availableVouchers: List<DepositRecordItemDto>? = null
    private var positionId: String? = null
    private var symbol: String? = null
    private var loadingDialog: LoadingProgressDialog? = null
    private var voucherAdapter: VoucherAdapter = VoucherAdapter(1)
    /**
     * Created lazily on first use in onViewCreated, with a message looked up by string key.
     */
    private val unavailableAdapter: EmptyRecordAdapter by lazy {
        EmptyRecordAdapter(ResourceStrings.getString("ob_contract_coupon_unavailable"))
    }

    /**
     * Opens the coupon center first, then closes this sheet; dismissAllowingStateLoss lets this
     * run even after state has been saved.
     */
    private fun clearAndDismiss() {
        FlutterNavigator.openCouponCenter()
        dismissAllowingStateLoss()
    }

    private fun showIntroduceDialog(supportTradePair: String) {
        SimpleCenterDialog.showMessage(childFragmentManager, ResourceStrings.getString("ob_contract_introduce"),
            supportTradePair, ResourceStrings.getString("ob_common_confirm"))
    }

    private fun showTipsDialog(useTips: String) {
        SimpleCenterDialog.showMessage(childFragmentManager, ResourceStrings.getString("ob_common_tips"), useTips,
            ResourceStrings.getString("ob_common_confirm"))
    }

    override fun getContentView(): View {
        _binding = DialogFuturesPositionAvailableVouchersBinding.inflate(layoutInflater)
        return _binding!!.root
    }

    /**
     * Keys go into a LinkedHashMap so the JSON keeps insertion order: positionId "p1", voucherId
     * "v9" and symbol "BTC_USDT" serialize as
     * {"positionId":"p1","voucherId":"v9","symbol":"BTC_USDT"}.
     */
    fun bindVoucher(positionId: String, voucherId: String, symbol: String) {
        val jsonBody: MutableMap<String, String> = LinkedHashMap<String, String>().apply {
            put("positionId", positionId)
            put("voucherId", voucherId)
            put("symbol", symbol)
        }
        val requestBody = Gson().toJson(jsonBody).toRequestBody(Api.JSON)
        // The loading dialog shows on subscribe and is dismissed in doFinally and again in each
        // callback, so it closes on success, API error or disposal; bindLifecycle ties the request
        // to this fragment's lifecycle.
        repository.reducePosition(requestBody)
            .doOnSubscribe {
                loadingDialog?.setTitle(ResourceStrings.getString("ob_loading"))
                loadingDialog?.show()
            }.doFinally {
                loadingDialog?.dismiss()
            }.bindLifecycle(this).subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {
                override fun onApiError(ex: ApiException) {
                    loadingDialog?.dismiss()
                    // An API error with an empty message shows no toast and leaves the sheet open
                    // so another voucher can be tried.
                    if (ex.errorMsg.isNotEmpty()) ToastHelper.showInfo(ex.errorMsg)
                }

                override fun onNext(t: CommonResult) {
                    loadingDialog?.dismiss()
                    ToastHelper.showWarning(ResourceStrings.getString("ob_common_bind_success"))
                    // The bundle carries no data, so a listener only learns that some bind
                    // succeeded, not which voucher.
                    setFragmentResult("request_key_bound_success", Bundle())
                    dismissAllowingStateLoss()
                }
            })
    }

    /**
     * Declared after bindVoucher but lazy, so the repository is built on the first bind rather
     * than with the fragment.
     */
    private val repository: FuturesPositionRepository by lazy {
        FuturesPositionRepository()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog restored from saved state is closed right away
        if (savedInstanceState != null && isAdded) {
            dismissAllowingStateLoss()
        }
    }


    override fun onDestroyView() {
        // The binding is dropped so the destroyed view is not kept alive; it is rebuilt on the
        // next getContentView.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = requireArguments()
        // API 33 and above use the typed overload; older versions fall back to the deprecated
        // untyped one, and both return null when the key is absent.
        @Suppress("DEPRECATION") val parcelableArrayList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            bundle.getParcelableArrayList("key_position_available_vouchers", VoucherListDto::class.java)
        else {
            bundle.getParcelableArrayList<VoucherListDto>("key_position_available_vouchers")
        }
        // Either value can be null if the arguments lack the key; onUseClick checks them before
        // binding.
        positionId = arguments?.getString("key_position_id")
        symbol = arguments?.getString("key_symbol")

        // _binding is set in getContentView, which must run before onViewCreated for this to be
        // non-null.
        @Suppress("DEPRECATION") _binding!!.run {
            c.setTextFromKey("ob_contract_position_bind_coupon_tips")
            // The layout manager is configured inside run and returned as its last expression.
            b.layoutManager = WrapContentLinearLayoutManager(requireContext()).run {
                orientation = RecyclerView.VERTICAL
                this
            }

            // Tapping the title first requires login, and only the login callback opens the coupon
            // center and closes the sheet.
            titleView?.bindClick {
                LoginHelper.newInstance().loginWithCallback(requireContext()) {
                    clearAndDismiss()
                }
            }

            val concatAdapter = ConcatAdapter(unavailableAdapter.apply {
                setVisibleCount(availableVouchers.isNullOrEmpty())
            }, voucherAdapter.apply {
                setListener(object : VoucherViewHolder.VoucherActionListener {
                    override fun onUsageRecordClick(voucherId: String) {
                        FlutterNavigator.openVoucherUsedRecords(voucherId)
                    }

                    override fun onVoucherTypeClick(voucherType: String) {
                        FuturesVoucherCouponIntroDialog.newInstance(voucherType).show(
                            childFragmentManager, "FuturesVoucherCouponIntroDialog"
                        )
                    }

                    // Any null or empty position id, voucher id or symbol ends the click silently,
                    // with no request and no message.
                    override fun onUseClick(item: VoucherListDto) {
                        val safePosId = positionId
                        if (safePosId.isNullOrEmpty()) return
                        val safeId = item.id
                        if (safeId.isNullOrEmpty()) return
                        val safeSymbol = symbol
                        if (safeSymbol.isNullOrEmpty()) return
                        bindVoucher(safePosId, safeId, safeSymbol)
                    }

                    override fun onUseTipsClick(useTips: String) {
                        showTipsDialog(useTips)
                    }

                    override fun onVoucherClick(item: VoucherListDto) {
                        // Symbols are joined with ", " after underscores become spaces, so
                        // ["BTC_USDT", "ETH_USDT"] shows as "BTC USDT, ETH USDT".
                        showIntroduceDialog(item.getFuturesSymbols().joinToString(", ") {
                            it.replace("_", " ")
                        })
                    }
                })
            })
            b.adapter = concatAdapter
            // The tips line shows only for a logged-in user with at least one voucher.
            c.setVisible(AppSession.hasUserToken() && parcelableArrayList != null && parcelableArrayList.isNotEmpty())
            voucherAdapter.setVouchers(parcelableArrayList)
            // This replaces the visibility set while building the adapter, so the empty-state row
            // shows only for a logged-in user whose list is null or empty; a logged-out user sees
            // neither tips nor empty row.
            unavailableAdapter.setVisibleCount(AppSession.hasUserToken() && (parcelableArrayList == null || parcelableArrayList.isEmpty()))
        }
        loadingDialog = LoadingProgressDialog(context)
    }

    companion object {
        /**
         * Title text and mode are always set; a null or empty list also gets a different bottom
         * action mode and a single confirm button.
         */
        fun newInstance(data: List<VoucherListDto>?, positionId: String, symbol: String): PositionAvailableVouchersDialog = PositionAvailableVouchersDialog().also {
            val builder = BottomDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_contract_coupon_use_title"))
                .setTitleMode(1)
            if (data.isNullOrEmpty()) {
                builder.setBottomActionMode(2)
                builder.setNegativeWithCode(ResourceStrings.getString("ob_common_confirm"))
            }
            val args = builder.args
            // The list is copied into an ArrayList because the bundle call needs one; a null list
            // is stored as null, and onViewCreated reads it back as null.
            args.putParcelableArrayList("key_position_available_vouchers", data?.let { list -> ArrayList(list) })
            args.putString("key_position_id", positionId)
            args.putString("key_symbol", symbol)
            it.arguments = args
        }
    }
}
