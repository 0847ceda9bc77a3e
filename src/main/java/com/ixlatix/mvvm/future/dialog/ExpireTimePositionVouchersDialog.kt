/*
 * Shows a bottom sheet listing the vouchers that can be bound to an expiring position, and binds
 * the chosen voucher through the futures position repository. The companion show method packs the
 * voucher list, position id and symbol into the arguments. onViewCreated reads them back, wires
 * the list listener and fills a ConcatAdapter with an empty-state row followed by the vouchers.
 * Tapping use on a voucher calls bindVoucher, which posts a JSON body and shows the loading dialog
 * while the request runs. On success it publishes the request_key_bound_success fragment result
 * and dismisses the dialog.
 */
package com.ixlatix.mvvm.future.dialog

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.ConcatAdapter
import builder.MessageDialogBuilder
import com.google.gson.Gson
import com.ixlatix.app.futures.VoucherAdapter
import com.ixlatix.app.futures.VoucherViewHolder
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.LoginHelper
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogFuturesExpireTimePositionVouchersBinding
import com.ixlatix.component.base.lifecycle.bindLifecycle
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesVoucherCouponIntroDialog
import com.ixlatix.mvvm.future.entity.DepositRecordItemDto
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.net.response.VoucherListDto
import com.ixlatix.mvvm.repo.FuturesPositionRepository
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import app.ui.helpers.setTextFromKey
import app.list.EmptyRecordAdapter
import result.CommonResult
import app.navigation.FlutterNavigator
import app.net.observer.ApiErrorSubscriber
import okhttp3.RequestBody.Companion.toRequestBody
import toast.ToastHelper
import views.isVisible

class ExpireTimePositionVouchersDialog : BaseBottomDialogV2() {

    /**
     * Holds the inflated layout from getContentView until onDestroyView, and is null outside that
     * window.
     */
    private var binding: DialogFuturesExpireTimePositionVouchersBinding? = null

    /**
     * Throws if read before getContentView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val viewBinding: DialogFuturesExpireTimePositionVouchersBinding
        get() = binding!!

    /**
     * Only read in onViewCreated for the first setVisibleCount call, which the later call based on
     * the argument list overrides.
     */
    private var vouchers: List<DepositRecordItemDto>? = null
    /**
     * Set from the arguments in onViewCreated; reading positionId or symbol before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var positionId: String
    private lateinit var symbol: String
    /**
     * Created at the end of onViewCreated; the safe calls below simply skip the loading UI while
     * it is null.
     */
    private var loadingDialog: LoadingProgressDialog? = null

    override fun getContentView(): View {
        val currentBinding = DialogFuturesExpireTimePositionVouchersBinding.inflate(layoutInflater, null, false)
        binding = currentBinding
        return currentBinding.root
    }

    /**
     * Sends a JSON object with three keys, e.g. positionId "p1", voucherId "v9" and symbol "s1"
     * become {"positionId":"p1","voucherId":"v9","symbol":"s1"}, posted with the Api.JSON media
     * type.
     */
    fun bindVoucher(positionId: String, voucherId: String, symbol: String) {
        val params = mutableMapOf<String, String>()
        params["positionId"] = positionId
        params["voucherId"] = voucherId
        params["symbol"] = symbol
        repository.reducePosition(Gson().toJson(params).toRequestBody(Api.JSON))
            .doOnSubscribe {
                loadingDialog?.setTitle(ResourceStrings.getString("ob_loading"))
                loadingDialog?.show()
            }
            .doFinally { loadingDialog?.dismiss() }
            .bindLifecycle(this)
            .subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {
                override fun onNext(t: CommonResult) {
                    loadingDialog?.dismiss()
                    ToastHelper.showWarning(ResourceStrings.getString("ob_common_bind_success"))
                    // The bundle is empty, so listeners on request_key_bound_success learn only
                    // that a bind succeeded, not which voucher was used.
                    setFragmentResult("request_key_bound_success", Bundle())
                    // dismissAllowingStateLoss lets the dialog close even if the host has already
                    // saved its state.
                    dismissAllowingStateLoss() // 添加成功回调关闭窗口
                }

                // An error with an empty message shows no toast, and the dialog stays open so
                // another voucher can be tried.
                override fun onApiError(ex: ApiException) {
                    loadingDialog?.dismiss()
                    if (ex.errorMsg.isNotEmpty()) {
                        ToastHelper.showInfoIn(ex.errorMsg)
                    }
                }
            })
    }

    /**
     * Empty-state row placed before the vouchers in the ConcatAdapter; setVisibleCount switches it
     * on or off.
     */
    private val unavailableAdapter by lazy {
        EmptyRecordAdapter(ResourceStrings.getString("ob_contract_coupon_unavailable"))
    }
    private var voucherAdapter = VoucherAdapter(3)

    private val repository by lazy { FuturesPositionRepository() }

    /**
     * Hosted on childFragmentManager so the centered message dialog belongs to this bottom sheet.
     */
    private fun showIntroDialog(supportTradePair: String) {
        val args = MessageDialogBuilder()
            .setTitle(ResourceStrings.getString("ob_contract_introduce"))
            .setMessage(supportTradePair)
            .setMessageGravity(Gravity.CENTER)
            .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
            .getArgs()
        SimpleCenterDialog.showBundle(childFragmentManager, args)
    }

    private fun showUseTipsDialog(useTips: String) {
        val args = MessageDialogBuilder()
            .setTitle(ResourceStrings.getString("ob_common_tips"))
            .setMessage(useTips)
            .setMessageGravity(Gravity.CENTER)
            .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"))
            .getArgs()
        SimpleCenterDialog.showBundle(childFragmentManager, args)
    }

    /**
     * The binding is cleared before super so that viewBinding cannot reach a destroyed view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and later uses the typed overload. Both branches assert non-null, which holds
        // because show always stores a list, even an empty one.
        val parcelArray = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList(KEY_POSITION_AVAILABLE_VOUCHERS, VoucherListDto::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelableArrayList<VoucherListDto>(KEY_POSITION_AVAILABLE_VOUCHERS)!!
        }
        // Both keys are written by the companion show; a dialog created any other way without them
        // throws here.
        positionId = requireArguments().getString(KEY_POSITION_ID)!!
        symbol = requireArguments().getString(KEY_SYMBOL)!!

        viewBinding.apply {
            this.button.setTextFromKey("ob_common_confirm")
            // The confirm button goes through LoginHelper.loginWithCallback and dismisses this
            // dialog only from its callback.
            this.button.setOnClickListener {
                LoginHelper.newInstance().loginWithCallback(requireContext()) {
                    this@ExpireTimePositionVouchersDialog.dismissAllowingStateLoss()
                }
            }

            noticeStatus.setTexts(ResourceStrings.getString("ob_contract_position_bind_coupon_tips"))
            recyclerView.run {
                unavailableAdapter.setVisibleCount(vouchers.isNullOrEmpty())
                voucherAdapter.setListener(object : VoucherViewHolder.VoucherActionListener {
                    override fun onUseTipsClick(useTips: String) {
                        showUseTipsDialog(useTips)
                    }

                    override fun onVoucherClick(item: VoucherListDto) {
                        // Joins the futures symbols with underscores turned into spaces; for
                        // example, "A_B" and "C_D" become "A B, C D".
                        showIntroDialog(item.getFuturesSymbols().joinToString(", ") { it.replace("_", " ") })
                    }

                    override fun onVoucherTypeClick(voucherType: String) {
                        // "查看合约券介绍"
                        FuturesVoucherCouponIntroDialog.newInstance(voucherType).show(childFragmentManager, "FuturesVoucherCouponIntroDialog")
                    }

                    override fun onUsageRecordClick(voucherId: String) {
                        FlutterNavigator.openVoucherUsedRecords(voucherId)
                    }

                    override fun onUseClick(item: VoucherListDto) {
                        // Skips the request if the position id, the voucher id or the symbol is
                        // empty.
                        if (positionId.isEmpty() || item.id.isNullOrEmpty() || symbol.isEmpty()) return
                        bindVoucher(positionId, item.id!!, symbol)
                    }
                })
                adapter = ConcatAdapter(unavailableAdapter, voucherAdapter)
            }

            // The notice is shown only to a logged-in user who has at least one voucher. Its text
            // uses the first voucher's expireTime.
            val show = AppSession.hasUserToken() && parcelArray.isNotEmpty()
            noticeStatus.isVisible(show)
            if (show) {
                noticeStatus.setTexts(
                    ResourceStrings.formatString(
                        "ob_contract_coupon_protection_alert_tips",
                        DateUtils.formatDateTimeDots(parcelArray.first().expireTime)
                    )
                )
            }
            // Passes a mutable copy, so the adapter does not share the argument list.
            voucherAdapter.setVouchers(parcelArray.toMutableList())
            // The empty row appears only for a logged-in user with no vouchers; a logged-out user
            // sees neither the notice nor the empty row.
            unavailableAdapter.setVisibleCount(AppSession.hasUserToken() && parcelArray.isEmpty())
            loadingDialog = LoadingProgressDialog(context)
        }
    }

    companion object {
        private const val KEY_POSITION_AVAILABLE_VOUCHERS = "key_position_available_vouchers"
        private const val KEY_POSITION_ID = "key_position_id"
        private const val KEY_SYMBOL = "key_symbol"

        fun show(
            voucherListDtoList: ArrayList<VoucherListDto>?,
            positionId: String,
            symbol: String,
            manager: FragmentManager,
            tag: String,
        ) {
            // Returns silently, without showing anything, if any of the position id, symbol or tag
            // is empty.
            if (positionId.isEmpty() || symbol.isEmpty() || tag.isEmpty()) return

            // Prevents a second copy from stacking under the same tag.
            if (manager.findFragmentByTag(tag) != null) return

            ExpireTimePositionVouchersDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        KEY_POSITION_AVAILABLE_VOUCHERS,
                        voucherListDtoList ?: arrayListOf()
                    )
                    putString(KEY_POSITION_ID, positionId)
                    putString(KEY_SYMBOL, symbol)
                }
            }.show(manager, tag)
        }
    }

}
