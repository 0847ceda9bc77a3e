/*
 * Runs the bottom-sheet editor for one existing track order and hands the edited request back to
 * the parent through a fragment result. The order and an optional preset active price travel in
 * the arguments: newInstance stores them, onCreate reads the order back, and onViewCreated builds
 * the content before wiring callbacks. The order's state decides which of the two edit views goes
 * into the container. When an edit would fire at once, a risk warning is shown in the child
 * fragment manager, and only its positive answer submits the request. Every submission goes
 * through returnResult, which also closes the dialog.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.setFragmentResult
import app.common.util.ContractDataCache
import app.pnl.share.TrackOrderNonActiveEditView
import app.pnl.share.TrackOrderNonTriggerEditView
import builder.BottomDialogBuilder
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.client.databinding.DialogContractTrackOrderEditBinding
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity
import com.ixlatix.mvvm.future.FuturesOrderUtils
import com.ixlatix.mvvm.future.entity.TrackOrderRequestEntity
import com.ixlatix.uicomponents.dialog.CommonWarningData
import com.ixlatix.uicomponents.dialog.CommonWarningDialog
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2
import com.ixlatix.utilslib.DecimalUtils

/**
 * 合约跟踪委托编辑弹窗
 *
 * 根据委托的 state 选择编辑 View：
 * - state 为 0 -> [TrackOrderNonActiveEditView]
 * - 其他 -> [TrackOrderNonTriggerEditView]
 * 编辑结果通过 FragmentResult 返回。
 */
class ContractTrackOrderEditDialog private constructor() : BaseBottomDialogV2() {

    /**
     * Set in getContentView and cleared in onDestroyView, so the `!!` uses only hold while the
     * view exists.
     */
    private var binding: DialogContractTrackOrderEditBinding? = null

    // 被编辑的跟踪委托
    private var trackOrder: FuturesUserTrackOrderEntity? = null

    /**
     * Only one of these two views is assigned in setupContent, chosen by the order state, so the
     * other stays null and its `?.setOperateCallback` call is skipped.
     */
    private var pendingOrderView: TrackOrderNonActiveEditView? = null
    private var planOrderView: TrackOrderNonTriggerEditView? = null

    companion object {
        /**
         * 工厂方法：可传入预选的激活价格
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            data: FuturesUserTrackOrderEntity,
            selectedPrice: String? = null
        ): ContractTrackOrderEditDialog {
            // The constructor is private, so this factory is the only way to build the dialog;
            // @JvmOverloads also gives Java callers a form without the price.
            val dialog = ContractTrackOrderEditDialog()
            val args = BottomDialogBuilder()
                .setTitle(ResourceStrings.getString("ob_edit_order"))
                .getArgs()
            args.putSerializable("KEY_TRACK_ORDER_DATA", data)
            args.putString("KEY_SELECTED_PRICE", selectedPrice)
            dialog.arguments = args
            return dialog
        }
    }

    override fun getContentView(): View {
        binding = DialogContractTrackOrderEditBinding.inflate(LayoutInflater.from(context))
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or wrongly typed argument leaves trackOrder null, and setupContent then
        // dismisses the dialog.
        val incomingData = arguments?.getSerializable("KEY_TRACK_ORDER_DATA") as? FuturesUserTrackOrderEntity
        this.trackOrder = incomingData

        // 监听风险提示弹窗的结果
        childFragmentManager.setFragmentResultListener(
            "CommonWarningDialogresult_key",
            this
        ) { _, bundle ->
            if ("CommonWarningDialogresult_clicked_positive" == bundle.getString("CommonWarningDialogresult_clicked")) {
                // 用户确认后提交编辑结果
                val resetRequestEntity = bundle.getSerializable("CommonWarningDialogresult_data") as? TrackOrderRequestEntity
                // Answers whose bundle lacks a TrackOrderRequestEntity are ignored, and the dialog
                // stays open; a negative click also leaves it open.
                if (resetRequestEntity != null) {
                    returnResult(resetRequestEntity)
                }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        trackOrder = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupContent must run first because it creates the edit views; if the order were
        // swapped, setupCallbacks would find both views null and attach nothing.
        setupContent()
        setupCallbacks()
    }

    private fun setupCallbacks() {
        pendingOrderView?.setOperateCallback(object : TrackOrderNonActiveEditView.ActiveOperateCallback {
            override fun onConfirm() {
            }

            override fun onTipClick() {
                FuturesOrderUtils.showActivePriceDialog(childFragmentManager)
            }

            override fun onOperateResult(requestEntity: TrackOrderRequestEntity?, isDataChanged: Boolean) {
                // An unchanged edit closes the dialog without posting any result.
                if (!isDataChanged) {
                    dismissAllowingStateLoss()
                    return
                }
                // A changed edit with a null request returns here without closing the dialog.
                val realEntity = requestEntity ?: return

                val activePrice = realEntity.activePrice

                // 1. 激活价为空
                if (TextUtils.isEmpty(activePrice)) {
                    // An empty active price is never submitted directly: the entity rides in the
                    // warning data and comes back through the listener set in onCreate.
                    CommonWarningDialog.show(
                        childFragmentManager,
                        CommonWarningData(
                            title = ResourceStrings.getString("ob_system_risk_warning_title"),
                            content = ResourceStrings.getString("ob_contract_unset_active_price_trigger_immediately_tip"),
                            negativeText = ResourceStrings.getString("ob_common_cancel"),
                            positiveText = ResourceStrings.getString("ob_common_confirm"),
                            data = realEntity
                        )
                    )
                    return
                }

                // 2. 检验激活价与之前的逻辑
                val trendUnchanged = realEntity.trend == trackOrder!!.trend
                // Compares the strings as given, so "100" and "100.0" count as a change.
                val priceChanged = realEntity.activePrice != trackOrder!!.activePrice

                // The crossing check runs only when the trend is unchanged and the price moved; a
                // trend change skips it and submits directly.
                if (trendUnchanged && priceChanged) {
                    val ticker = ContractDataCache.getTicker(trackOrder!!.symbol)
                    if (ticker != null) {
                        val priceType = realEntity.trend
                        // The trend value picks which ticker price is the reference: 1 uses last
                        // price, 2 uses fair price, and any other value uses index price.
                        val targetPriceStr = when (priceType) {
                            1 -> ticker.lastPrice;
                            2 -> ticker.fairPrice;
                            else -> ticker.indexPrice;
                        }

                        val oldTrackVsTarget = DecimalUtils.compare(trackOrder!!.activePrice, targetPriceStr)
                        val newTrackVsTarget = DecimalUtils.compare(realEntity.activePrice, targetPriceStr)

                        // 检查是否跨越触发基准（立即触发预警）
                        if ((oldTrackVsTarget < 0 && newTrackVsTarget > 0) || (oldTrackVsTarget > 0 && newTrackVsTarget < 0)) {
                            CommonWarningDialog.show(
                                childFragmentManager,
                                CommonWarningData(
                                    title = ResourceStrings.getString("ob_system_risk_warning_title"),
                                    content = ResourceStrings.formatString(
                                        "ob_contract_change_active_price_may_trigger_immediately_tip",
                                        AmountFormatter.formatPlain(realEntity.activePrice)
                                    ),
                                    negativeText = ResourceStrings.getString("ob_common_cancel"),
                                    positiveText = ResourceStrings.getString("ob_common_confirm"),
                                    data = realEntity
                                )
                            )
                            return
                        }
                    } else {
                        // With no cached ticker, no comparison is possible, so the dialog closes
                        // without posting a result.
                        dismissAllowingStateLoss()
                        return
                    }
                }

                // 无需提示，直接提交
                returnResult(realEntity)
            }
        })

        planOrderView?.setOperateCallback(object : TrackOrderNonTriggerEditView.TriggerOperateCallback {
            override fun onConfirm() {
            }

            override fun onCancel() {
                FuturesOrderUtils.showActivePriceDialog(childFragmentManager)
            }

            override fun onOperateResult(requestEntity: TrackOrderRequestEntity?, isDataChanged: Boolean) {
                // Unlike the other callback, this path always closes the dialog, and it posts a
                // result only for a changed, non-null request.
                if (isDataChanged && requestEntity != null) {
                    returnResult(requestEntity)
                }
                dismissAllowingStateLoss()
            }
        })
    }

    private fun setupContent() {
        val data = trackOrder
        val symbolEntity = ContractDataCache.getSymbol(data?.symbol)

        // A missing order, an unknown symbol or an order that fails isActiveEntrust closes the
        // dialog before any view is built.
        if (data == null || symbolEntity == null || !data.isActiveEntrust()) {
            dismissAllowingStateLoss()
            return
        }

        val b = binding!!
        b.fontTextThree.text = ResourceStrings.getString("ob_contract")
        b.fontTextOne.text = ResourceStrings.getString("ob_common_latest_price")

        // 合约名称后的后缀使用 12sp 字号
        val typeString = TextUtil.joinWithSpace(
            data.symbol.replace("_", ""),
            ResourceStrings.getString("ob_contract_perpetual")
        )
        // The 12sp span starts at the raw symbol's length and runs to the end of the joined
        // string, so the text after that point is drawn smaller.
        b.fontTextFour.text = SpannableStringBuilder(typeString).apply {
            setSpan(
                AbsoluteSizeSpan(12, true),
                data.symbol.length,
                typeString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // 显示最新价
        val ticker = ContractDataCache.getTicker(data.symbol)
        val latestPriceStr = ticker?.lastPrice
        // With no cached ticker, a null is passed to formatDefault, whose output decides what is
        // shown.
        b.fontTextTwo.text = AmountFormatter.formatDefault(latestPriceStr)

        // 外部传入的预选价格
        val injectedPrice = arguments?.getString("KEY_SELECTED_PRICE")

        // State 0 gets the editor that accepts a preset active price; every other state gets the
        // other editor and ignores KEY_SELECTED_PRICE.
        if (data.state == 0) {
            val view = TrackOrderNonActiveEditView(requireContext())
            view.setData(data)

            // 有预选价格时填入激活价
            if (!injectedPrice.isNullOrEmpty()) {
                view.setActivePrice(injectedPrice)
            }

            pendingOrderView = view
            b.frameContainer.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        } else {
            val view = TrackOrderNonTriggerEditView(requireContext())
            view.setData(data)
            planOrderView = view
            b.frameContainer.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * 刷新最新价显示
     */
    fun refreshLastPrice() {
        val data = trackOrder
        // Throws if called after onDestroyView, which clears trackOrder, or before the view
        // exists; a missing ticker leaves the old price on screen.
        val ticker = ContractDataCache.getTicker(data!!.symbol)
        if (ticker != null) {
            binding!!.fontTextTwo.text = AmountFormatter.formatDefault(ticker.lastPrice)
        }
    }

    private fun returnResult(entity: TrackOrderRequestEntity) {
        val result = Bundle().apply {
            putSerializable("request_entity", entity)
        }
        // The AndroidX Fragment extension posts to the parent fragment manager, so the caller
        // listens for "track_order_edit_dialog" and reads "request_entity".
        setFragmentResult("track_order_edit_dialog", result)
        dismissAllowingStateLoss()
    }
}
