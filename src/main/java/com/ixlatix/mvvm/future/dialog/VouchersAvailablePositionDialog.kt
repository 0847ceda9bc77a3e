/*
 * A bottom dialog that lists the user's held futures positions a given voucher can apply to, and
 * binds the voucher to the position the user picks. newInstance packs the voucher and the button
 * labels into the arguments, and onViewCreated reads the voucher back, wires up the list and click
 * handlers, and starts loadHoldPositions. The loaded positions are filtered and shown through a
 * ConcatAdapter, and a tap stores the chosen item in selectedPosition. Confirming with a selection
 * calls bindVoucher, which posts a JSON request and, on success, publishes a fragment result and
 * closes. Both requests share one repository and one loading dialog.
 */
package com.ixlatix.mvvm.future.dialog

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import builder.BottomDialogBuilder
import app.callback3.ClickDebounceListener
import com.google.gson.Gson
import com.ixlatix.app.futures.FuturesEmptyOrderAdapter
import com.ixlatix.app.futures.PositionAdapter
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.client.databinding.DialogFuturesVoucherAvailablePositionBinding
import com.ixlatix.component.base.lifecycle.bindLifecycle
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.net.response.VoucherListDto
import com.ixlatix.mvvm.repo.FuturesPositionRepository
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import decoration.SpacingItemDecoration
import okhttp3.RequestBody.Companion.toRequestBody
import app.futures.FuturesHoldPositionBo
import app.common.util.ContractDataCache
import result.CommonResult
import app.net.observer.ApiErrorSubscriber
import app.ui.helpers.setTextFromKey
import toast.ToastHelper
import views.DimenUtils
import views.setVisible

class VouchersAvailablePositionDialog : BaseBottomDialogV2() {

    companion object Factory {
        /**
         * Builds the dialog's arguments from BottomDialogBuilder, adds the voucher under
         * "key_voucher", and attaches them to a new instance, so the voucher is available from
         * arguments when the view is created.
         */
        fun newInstance(voucher: VoucherListDto)
                : VouchersAvailablePositionDialog {
            Log.d("Tobin", "VouchersAvailablePositionDialog newInstance: ")
            val dialog = VouchersAvailablePositionDialog()
            val args = BottomDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_contract_coupon_use_title"))
                .setTitleMode(1)
                .setNegative(ResourceStrings.getString("ob_common_cancel"))
                .setPositive(ResourceStrings.getString("ob_common_confirm"))
                .setBottomActionMode(1)
                .args

            args.putParcelable("key_voucher", voucher)
            dialog.arguments = args
            return dialog
        }
    }

    private var binding: DialogFuturesVoucherAvailablePositionBinding? = null


    /**
     * The adapters and the repository are created on first use, so a dialog that never builds its
     * view never allocates them.
     */
    private val positionAdapterLazy = lazy { PositionAdapter() }
    private val emptyAdapterLazy = lazy { FuturesEmptyOrderAdapter() }
    private val repositoryLazy = lazy { FuturesPositionRepository() }

    private var loadingDialog: LoadingProgressDialog? = null


    /**
     * Filled from arguments in onViewCreated. When it is null, the filter in loadHoldPositions
     * rejects every position and the confirm handler never calls bindVoucher.
     */
    private var voucher: VoucherListDto? = null

    override fun getContentView(): View {
        // Inflated without a parent because the base dialog places the returned root view itself.
        binding = DialogFuturesVoucherAvailablePositionBinding.inflate(layoutInflater, null, false)
        return binding!!.root
    }


    /**
     * Serialises the three ids with Gson. The LinkedHashMap keeps their order in the body:
     * positionId, voucherId, symbol.
     */
    fun bindVoucher(positionId: String, voucherId: String, symbol: String) {
        val map = linkedMapOf<String, Any>(
            "positionId" to positionId,
            "voucherId" to voucherId,
            "symbol" to symbol,
        )

        val body = Gson().toJson(map).toRequestBody(Api.JSON)
        val request = repositoryLazy.value.reducePosition(body)

        request
            .doOnSubscribe {
                loadingDialog?.let {
                    it.setTitle(ResourceStrings.getString("ob_loading"))
                    it.show()
                }
            }
            .doFinally {
                // doFinally hides the loading dialog on completion, error or disposal, so no path
                // leaves it showing.
                loadingDialog?.dismiss()
            }
            .bindLifecycle(this@VouchersAvailablePositionDialog)
            .subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {
                override fun onNext(result: CommonResult) {
                    loadingDialog?.dismiss()
                    ToastHelper.showWarning(ResourceStrings.getString("ob_common_bind_success"))
                    // The result bundle is empty, so a listener learns only that a bind succeeded,
                    // not which position or voucher was used.
                    setFragmentResult("request_key_bound_success", Bundle());
                    dismissAllowingStateLoss()
                }

                override fun onApiError(t: ApiException) {
                    loadingDialog?.dismiss()
                    // Errors without a message are dropped silently and the dialog stays open, so
                    // the user can pick again.
                    if (t.errorMsg.isNotEmpty()) {
                        ToastHelper.showInfo(t.errorMsg)
                    }
                }
            })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance has lost its arguments' context, so it is closed right away
        if (savedInstanceState != null && isAdded) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        // The binding is non-null only between getContentView and onDestroyView. It is cleared
        // before super so no view reference outlives the view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        voucher = arguments?.getParcelable("key_voucher")
        binding!!.apply {
            textView.setTextFromKey("ob_contract_coupon_bind_position_tips")

            val layoutManager = WrapContentLinearLayoutManager(requireContext())
            val decoration = SpacingItemDecoration(DimenUtils.dpToPx(16))
            // Adds 16 dp of spacing between list items.
            recyclerView.addItemDecoration(decoration)
            layoutManager.orientation = RecyclerView.VERTICAL
            recyclerView.layoutManager = layoutManager

            // A debounced tap on messageView only closes the dialog.
            messageView?.setOnClickListener(object : ClickDebounceListener() {
                override fun onDebouncedClick(v: View) {
                    dismissAllowingStateLoss()
                }
            })

            titleView?.setOnClickListener(object : ClickDebounceListener() {
                override fun onDebouncedClick(v: View) {
                    // A tap on titleView with no stored selection just closes the dialog. This is
                    // the only outcome while the list is empty.
                    if (selectedPosition == null) {
                        dismissAllowingStateLoss()
                        return
                    }
                    val item = selectedPosition!!.dto
                    // Binding needs both a voucher and its id. If either is null, the tap does
                    // nothing and the dialog stays open.
                    voucher?.let { vch ->
                        vch.id?.let { voucherId ->
                            bindVoucher(item.positionId, voucherId, item.symbol)
                        }
                    }
                }
            })

            // The empty-state adapter comes first and starts hidden, so it takes no rows until
            // loadHoldPositions finds no eligible positions.
            val concatAdapter = ConcatAdapter(
                emptyAdapterLazy.value.apply {
                    setVisible(false)
                    setNoDataTips(ResourceStrings.getString("ob_contract_coupon_not_position"))
                },
                positionAdapterLazy.value.apply {
                    setListener(object : PositionAdapter.OnItemClickListener {
                        override fun onItemSelected(item: FuturesHoldPositionBo) {
                            // Only a fullyClosed item is kept. Tapping any other item clears the
                            // selection and disables titleView.
                            selectedPosition = item.takeIf { it.fullyClosed }
                            titleView?.isEnabled = selectedPosition != null
                        }
                    })
                })
            recyclerView.adapter = concatAdapter

            loadHoldPositions()
            loadingDialog = LoadingProgressDialog(context)
        }


    }

    private fun loadHoldPositions() {
        val request = repositoryLazy.value.getHoldPosition()
        // The list request's lifecycle is tied to this dialog, so its callbacks stop once the
        // dialog is destroyed.
        request.doOnSubscribe {
            loadingDialog?.let {
                it.setTitle(ResourceStrings.getString("ob_loading"))
                it.show()
            }
        }
            .doFinally {
                loadingDialog?.dismiss()
            }
            .bindLifecycle(this@VouchersAvailablePositionDialog)
            .subscribeObserver(object :
                ApiErrorSubscriber<List<FuturesHoldPositionEntity>>() {
                override fun onNext(t: List<FuturesHoldPositionEntity>) {
                    loadingDialog?.dismiss()
                    // Keep positions without a bonus or voucher whose symbol the voucher covers
                    val filtered = t.filter { dto ->
                        dto.bonusId.isNullOrEmpty() &&
                                dto.voucherId.isNullOrEmpty() &&
                                (voucher?.supportAll == true ||
                                        true == voucher?.contractJson?.contains(dto.symbol))
                    }

                    val holdPositionItems =
                        ContractDataCache.buildPositionBoList(filtered, 1, 1)
                    positionAdapterLazy.value.setItems(holdPositionItems)
                    val emptyAdapter = emptyAdapterLazy.value
                    // Every visibility rule requires a user token, so without one the empty state,
                    // messageView and textView stay hidden and titleView is disabled. With a token
                    // and no items, the empty state shows and titleView is enabled, so tapping it
                    // closes the dialog. With items, the list, messageView and textView show and
                    // titleView stays disabled until a fullyClosed item is picked.
                    emptyAdapter.setVisible(AppSession.hasUserToken() && holdPositionItems.isEmpty())
                    messageView?.setVisible(
                        AppSession.hasUserToken() && holdPositionItems.isNotEmpty()
                    )
                    titleView?.isEnabled =
                        AppSession.hasUserToken() && holdPositionItems.isEmpty()
                    binding!!.textView.setVisible(
                        AppSession.hasUserToken() && holdPositionItems.isNotEmpty(),
                    )
                }

                override fun onApiError(t: ApiException) {
                    loadingDialog?.dismiss()
                    if (t.errorMsg.isNotEmpty()) {
                        ToastHelper.showInfo(t.errorMsg)
                    }
                }
            })
    }

    /**
     * Holds the last tapped fullyClosed item, or null. Only the item listener writes it, and only
     * the titleView handler reads it.
     */
    private var selectedPosition: FuturesHoldPositionBo? = null

}
