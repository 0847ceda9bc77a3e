/*
 * Lists the user's open futures positions and turns each row action into a dialog or a view-model
 * call. Row clicks arrive through the PositionListAdapter callback. They look up the symbol,
 * ticker and positions in ContractDataCache and then open close, reverse, margin, voucher or
 * stop-loss dialogs. Those dialogs answer through fragment-result listeners registered in
 * onCreate, which forward to this fragment's view model or to the activity-scoped
 * FuturesSharedViewModel. The list contents, and which adapter the RecyclerView shows, follow
 * shared view-model events bound in onViewCreated. The open close and stop-loss dialogs are kept
 * in fields so that ticker and refresh events can update them while they are visible.
 */
package com.ixlatix.app.futures

import app.futures.adapter.FuturesTransListAdapter
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import builder.MessageDialogBuilder
import com.ixlatix.app.utils.AmountFormatter
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentFuturesPositionListBinding
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesBatchStopLossParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity
import com.ixlatix.mvp.model.entity.contract.FuturesRealisedPnlDetailEntity
import com.ixlatix.mvp.model.entity.contract.FuturesStopLossParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity
import com.ixlatix.mvp.ui.widget.dialog.contract.AdjustDepositDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.AlterStopLossDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.ContractTrackOrderEditDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.FastCloseContractDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesAutoDepositTipsDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesEntrustSwitchUnitDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesFlashCloseConfirmDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesRealisedPnlDetailDialog
import com.ixlatix.mvp.ui.widget.dialog.contract.ReversePositionDialog
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareInfo
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager
import com.ixlatix.mvvm.future.FuturesOrderUtils
import com.ixlatix.mvvm.future.dialog.DepositRecordDialog
import com.ixlatix.mvvm.future.dialog.ExpireTimePositionVouchersDialog
import com.ixlatix.mvvm.future.dialog.PositionAvailableVouchersDialog
import com.ixlatix.mvvm.future.entity.TrackOrderRequestEntity
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog
import com.ixlatix.utilslib.DecimalUtils
import app.common.util.ContractDataCache
import app.common.util.FuturesCalculator
import app.common.util.TpslTipDialog
import app.futures.FuturesHoldPositionBo
import app.ui.helpers.addScrollLockListener
import app.list.EmptyStateAdapter
import app.list.FuturesEmptyAdapter
import app.list.PositionListAdapter
import toast.ToastHelper
import app.util.PreferenceStore

/**
 * 合约持仓列表子界面
 */
class FuturesPositionFragment : BaseBindingFragment<FuturesPositionViewModel, FragmentFuturesPositionListBinding>() {

    /**
     * Set by showFlashCloseConfirm so refreshOpenDialogs can refresh its PnL while it is visible;
     * cleared when the dialog reports action code -2.
     */
    private var flashCloseDialog: FuturesFlashCloseConfirmDialog? = null
    /**
     * Last fast-close dialog shown; refreshOpenDialogs updates its last price only while it is
     * visible.
     */
    private var fastCloseDialog: FastCloseContractDialog? = null
    /**
     * Created on the first loading=true emission and reused for later ones; dismissed and dropped
     * in onDestroyView.
     */
    private var loadingDialog: LoadingProgressDialog? = null
    /**
     * True between onResume and onPause; the PnL detail and close-time-tip observers check it so
     * they show nothing while the fragment is in the background.
     */
    private var isForeground = false
    /**
     * The stop-loss dialog currently on screen, so liquidation-price, position and ticker updates
     * can reach it. showStopLossDialog sets it and the dialog's own duration listener clears it.
     */
    private var stopLossDialog: AlterStopLossDialog? = null
    /**
     * Kept because realisedPnlDetail is observed with observeForever, which is not tied to the
     * view lifecycle, so onDestroyView needs this instance to remove it.
     */
    private var pnlObserver: Observer<FuturesRealisedPnlDetailEntity?>? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share it. It is assigned in
     * onCreate, and the lazy adapters and the observers read it, so none of them may run before
     * onCreate.
     */
    private lateinit var sharedViewModel: FuturesSharedViewModel
    /**
     * Last list received from orderListEvent; it is what gets submitted to the position adapter.
     */
    private var positionItems: List<FuturesHoldPositionBo> = ArrayList()

    /**
     * Shown when currentStateEvent emits 3.
     */
    private val emptyStateAdapter: EmptyStateAdapter by lazy {
        EmptyStateAdapter()
    }

    /**
     * 显示撤单确认弹窗
     */
    private fun showCancelConfirm(holdPositionEntity: FuturesHoldPositionEntity) {
        // Does nothing when the fragment is detached. The positive button carries action code
        // 2114, which the SimpleCenterDialog result listener in onCreate matches to read the
        // position back and cancel its orders. The negative button sets no action code, so that
        // listener ignores it.
        if (activity == null) return
        val args = MessageDialogBuilder()
            .setTitle(ResourceStrings.getString("ob_common_tips"))
            .setMessage(ResourceStrings.getString("ob_contract_current_order_active"))
            .setMessageGravity(Gravity.CENTER_VERTICAL)
            .setNegativeWithCode(ResourceStrings.getString("ob_common_cancel"))
            .setPositiveWithCode(ResourceStrings.getString("ob_common_confirm"), 2114)
            .getArgs()
        // The position travels in the dialog arguments so that the result handler can tell which
        // position the confirmation was for.
        args.putSerializable("arg_object", holdPositionEntity)
        SimpleCenterDialog.showBundle(childFragmentManager, args)
    }

    /**
     * Empty-state adapter used for states 1 and 2; setViewType picks its layout for each state.
     */
    private val futuresEmptyAdapter: FuturesEmptyAdapter by lazy {
        FuturesEmptyAdapter(object : FuturesEmptyAdapter.Callback {
            // Each empty-state button posts null to a different shared event; only the emission
            // matters, not the value.
            override fun onCopyTradeClick() {
                sharedViewModel.pollTriggerEvent.postValue(null)
            }

            override fun onTransferClick() {
                sharedViewModel.orderIdEvent.postValue(null)
            }

            override fun onRechargeClick() {
                sharedViewModel.trailingTriggerPriceEvent.postValue(null)
            }

            override fun onDemoTradingClick() {
                sharedViewModel.lastErrorEvent.postValue(null)
            }
        })
    }

    /**
     * Lazy, so requireActivity inside createPositionListAdapter runs only when the adapter is
     * first needed, after the fragment is attached.
     */
    private val positionListAdapter: PositionListAdapter by lazy {
        createPositionListAdapter()
    }

    /**
     * Opens the dialog on parentFragmentManager, so its result comes back through the parent
     * "ReversePositionDialog" listener registered in onCreate.
     */
    private fun showReverseDialog(symbol: String, isCrossMargin: Boolean, isLong: Boolean, displayAmount: String, positionId: String, holdVol: String) {
        ReversePositionDialog.showDialog(parentFragmentManager, symbol, isCrossMargin, isLong, displayAmount, positionId, holdVol)
    }

    /**
     * Records the dialog as current before showing it. The listener clears the field only if it
     * still points to this dialog. If a second dialog was opened before the first one ended, the
     * first one's listener leaves the second tracked.
     */
    private fun showStopLossDialog(dialog: AlterStopLossDialog, tag: String) {
        stopLossDialog = dialog
        dialog.setViewDurationListener { _, _ ->
            if (stopLossDialog === dialog) {
                stopLossDialog = null
            }
        }
        dialog.show(parentFragmentManager, tag)
    }

    /**
     * Runs on each ticker-update command and each lastRefreshTime emission; dialogs that are
     * hidden or never shown are skipped.
     */
    private fun refreshOpenDialogs() {
        if (fastCloseDialog?.isVisible == true) fastCloseDialog?.refreshLastPrice()
        if (flashCloseDialog?.isVisible == true) flashCloseDialog?.refreshPnl()
    }



    /**
     * Builds the list adapter and routes every row action. Most close and reverse actions first
     * report a tracking click, then check cached data, then open a dialog or ask to cancel orders.
     */
    private fun createPositionListAdapter(): PositionListAdapter {
        val adapter = PositionListAdapter(requireActivity())
        adapter.setPositionCallback(object : FuturesTransListAdapter.PositionCallback {
            override fun onSymbolClick(symbolName: String) {
                // setValue delivers synchronously, so this must run on the main thread, which
                // holds for adapter click callbacks.
                sharedViewModel.sourceLive.setValue(symbolName)
            }

            override fun onDepositRecordsClick(positionId: String, symbol: String) {
                // Requests the first page of 15 deposit records. The result arrives through
                // depositRecordEvent, whose observer opens DepositRecordDialog.
                viewModel!!.loadDepositRecords(1, 15, positionId, symbol)
            }

            // A null position is ignored; otherwise the vouchers come back through
            // voucherListLive.
            override fun onVoucherListClick(holdPositionEntity: FuturesHoldPositionEntity?) {
                if (holdPositionEntity != null) {
                    viewModel!!.loadVoucherList(holdPositionEntity)
                }
            }

            override fun onPnlDetailClick(positionEntity: FuturesHoldPositionEntity) {
                // The dialog is opened by the realisedPnlDetail observer. That observer pairs the
                // result with viewModel.getSelectedPosition() and shows nothing if that is null or
                // the fragment is paused.
                viewModel!!.loadRealisedPnl(positionEntity)
            }

            override fun onAdjustDepositClick(holdPositionEntity: FuturesHoldPositionEntity, futuresMarketSymbolEntity: FuturesMarketSymbolEntity, assetsEntity: FuturesAssetsEntity?, tickerEntity: FuturesTickerEntity?) {
                // Shown on parentFragmentManager; the chosen add-or-subtract, amount and position
                // id return through the parent "AdjustDepositDialog" listener.
                AdjustDepositDialog.newInstance(futuresMarketSymbolEntity, holdPositionEntity, assetsEntity!!, tickerEntity!!).show(parentFragmentManager, "AdjustDepositDialog")
            }

            override fun onCloseClick(holdPositionEntity: FuturesHoldPositionEntity) {
                // 检查股票休市状态
                val symbolEntity = ContractDataCache.getSymbol(holdPositionEntity.symbol)
                // A suspended stock symbol shows a market-closed toast and stops here; a symbol
                // missing from the cache passes this check.
                if (symbolEntity != null && symbolEntity.isStock && symbolEntity.isSuspend) {
                    ToastHelper.showInfo(ResourceStrings.getString("ob_futures_market_close_tip"))
                    return
                }
                // 有持仓弹确认框，无持仓弹撤单确认
                FuturesTrackingHelper.FlashCloseTracker.reportClick(holdPositionEntity)
                // With holdVol above zero, the whole held volume goes to flash-close confirmation
                // (isOneWay false). With zero or less, the user is offered cancellation of the
                // position's orders instead.
                if (DecimalUtils.compare(holdPositionEntity.holdVol, DecimalUtils.zeroValue) > 0) {
                    showFlashCloseConfirm(holdPositionEntity, false)
                } else {
                    showCancelConfirm(holdPositionEntity)
                }
            }

            override fun onAlterStopLossClick(stopOrderEntity: FuturesStopOrderEntity, forceClosePrice: String) {
                // 先上报点击，再弹出编辑止盈止损框
                FuturesTrackingHelper.TpslEditTracker.reportClickForStopOrder(
                    "TYPE_ALTER_POSITION_TP_SL",
                    stopOrderEntity
                )
                // Reports the click before opening, as the inline note says; the dialog opens only
                // if the symbol, ticker and position are cached.
                showStopLossAlter(stopOrderEntity, forceClosePrice)
            }

            override fun onAddStopLossClick(futuresMarketSymbolEntity: FuturesMarketSymbolEntity, holdPositionEntity: FuturesHoldPositionEntity, tickerEntity: FuturesTickerEntity, liqPrice: String) {
                // 先上报点击，再显示提示弹窗，完成后弹出 AlterStopLossDialog
                FuturesTrackingHelper.TpslCreateTracker.reportClickForPosition(
                    "TYPE_ADD_POSITION_TP_SL",
                    holdPositionEntity
                )
                // Only onComplete acts: the stop-loss dialog is built after the tip dialog
                // completes, and onShown and onResult are ignored.
                val callback = object : TpslTipDialog.TpslTipCallback {
                    override fun onShown() {}
                    override fun onResult(isDoNotShowAgainChecked: Boolean, canceled: Boolean) {}
                    override fun onComplete() {
                        val dialog = AlterStopLossDialog.newInstanceWithPosition(
                            futuresMarketSymbolEntity,
                            holdPositionEntity,
                            tickerEntity.lastPrice,
                            liqPrice
                        )
                        dialog.setSourceTag("TYPE_ADD_POSITION_TP_SL")
                        // A new position stop loss is submitted through addPositionStopLoss, and
                        // trailing input is passed to submitTrackEntrust through the validator
                        // hook.
                        dialog.setPositionCallback(AlterStopLossDialog.PositionStopLossCallback { entity -> viewModel!!.addPositionStopLoss(entity) })
                        dialog.setTrailingValidator { input -> viewModel!!.submitTrackEntrust(input) }
                        // Uses a different tag from the edit path in showStopLossAlter; both go
                        // through showStopLossDialog, so either one becomes the tracked
                        // stopLossDialog.
                        showStopLossDialog(dialog, "alterStopLossDialog")
                    }
                }
                TpslTipDialog.show(context, childFragmentManager, callback)
            }

            override fun onVoucherTimeClick(positionEntity: FuturesHoldPositionEntity?, view: View?) {
                if (positionEntity != null) viewModel!!.loadVoucherTime(positionEntity)
            }

            override fun onAutoDepositChanged(positionId: String, autoAdd: Boolean, symbol: String) {
                // Turning auto-deposit on and turning it off each have their own "skip warning"
                // preference, both false by default. So the first change in each direction shows
                // the tip dialog, whose confirmation returns through the
                // "FuturesAutoDepositTipsDialog" listener with code 2113.
                val skipTip = if (autoAdd) {
                    PreferenceStore.getBoolean(context, "CONTRACT_AUTO_DEPOSIT_WARNING_SWITCH", false)
                } else {
                    PreferenceStore.getBoolean(context, "CONTRACT_CLOSE_AUTO_DEPOSIT_WARNING_SWITCH", false)
                }
                if (skipTip) {
                    viewModel!!.setAutoMarginEnabled(positionId, autoAdd)
                } else {
                    FuturesAutoDepositTipsDialog.show(childFragmentManager, positionId, autoAdd)
                }
            }

            override fun onCloseOneWayClick(holdPositionEntity: FuturesHoldPositionEntity) {
                FuturesTrackingHelper.PositionCloseTracker.reportClick(holdPositionEntity)
                // The volume here comes from FuturesCalculator.formatNumberText for the symbol and
                // the opposite side, not from holdVol. Above zero opens the fast-close dialog in
                // one-way mode.
                val formatted = FuturesCalculator.formatNumberText(holdPositionEntity.symbol, !holdPositionEntity.isLongPosition)
                if (DecimalUtils.compare(formatted, DecimalUtils.zeroValue) > 0) {
                    showFastClose(holdPositionEntity, true)
                } else {
                    showCancelConfirm(holdPositionEntity)
                }
            }

            override fun onReversePositionClick(holdPositionEntity: FuturesHoldPositionEntity?) {
                // A null entity passes the suspend check because the cache lookup gets a null
                // symbol; reversePosition then returns at once.
                val symbolEntity = ContractDataCache.getSymbol(holdPositionEntity?.symbol)
                if (symbolEntity != null && symbolEntity.isStock && symbolEntity.isSuspend) {
                    ToastHelper.showInfo(ResourceStrings.getString("ob_futures_market_close_tip"))
                    return
                }
                if (holdPositionEntity != null) {
                    // Tracking is reported only for a non-null position, after the suspend check.
                    FuturesTrackingHelper.ReverseTracker.reportClick(holdPositionEntity)
                }
                reversePosition(holdPositionEntity)
            }

            override fun onShareClick(shareContractInfo: FuturesPositionShareInfo) {
                // postValue hands the share info to the shared view model, which delivers it later
                // on the main thread.
                sharedViewModel.sharePositionEvent.postValue(shareContractInfo)
            }

            override fun onCloseOppositeClick(holdPositionEntity: FuturesHoldPositionEntity) {
                FuturesTrackingHelper.FlashCloseTracker.reportClick(holdPositionEntity)
                // Same volume source as the one-way close, but a positive value opens the
                // flash-close confirmation in one-way mode.
                val oppFormatted = FuturesCalculator.formatNumberText(holdPositionEntity.symbol, !holdPositionEntity.isLongPosition)
                if (DecimalUtils.compare(oppFormatted, DecimalUtils.zeroValue) > 0) {
                    showFlashCloseConfirm(holdPositionEntity, true)
                } else {
                    showCancelConfirm(holdPositionEntity)
                }
            }

            override fun onUnitSwitchClick(holdPositionEntity: FuturesHoldPositionEntity) {
                // Shown on parentFragmentManager; a chosen unit returns through the parent
                // "FuturesEntrustSwitchUnitDialog" listener with code 2115.
                FuturesEntrustSwitchUnitDialog.show(parentFragmentManager, holdPositionEntity)
            }

            override fun onFlashCloseClick(holdPositionEntity: FuturesHoldPositionEntity) {
                // 检查股票休市状态
                val symbolEntity = ContractDataCache.getSymbol(holdPositionEntity.symbol)
                // Same suspended-stock gate as the close action.
                if (symbolEntity != null && symbolEntity.isStock && symbolEntity.isSuspend) {
                    ToastHelper.showInfo(ResourceStrings.getString("ob_futures_market_close_tip"))
                    return
                }
                FuturesTrackingHelper.PositionCloseTracker.reportClick(holdPositionEntity)
                // holdVol above zero opens the fast-close dialog for the full position; otherwise
                // the user is offered cancellation of its orders.
                if (DecimalUtils.compare(holdPositionEntity.holdVol, DecimalUtils.zeroValue) > 0) {
                    showFastClose(holdPositionEntity, false)
                } else {
                    showCancelConfirm(holdPositionEntity)
                }
            }

            override fun onSymbolVouchersClick(holdPositionEntity: FuturesHoldPositionEntity?) {
                if (holdPositionEntity != null) {
                    // The result arrives through voucherArrayListLive and opens
                    // ExpireTimePositionVouchersDialog.
                    viewModel!!.loadSymbolVouchers(holdPositionEntity)
                }
            }

            override fun onTrackOrderEditClick(trackOrderEntity: FuturesUserTrackOrderEntity) {
                // The edited request comes back through the child "track_order_edit_dialog"
                // listener and goes to editTrackOrder.
                ContractTrackOrderEditDialog.newInstance(trackOrderEntity)
                    .show(childFragmentManager, "ContractTrackOrderEditDialog")
            }
        })
        return adapter
    }

    /**
     * Returns true at the first clash in margin mode with this position's isCrossMargin. A clash
     * is an opposite-direction position with a different mode, or an active entrust in the
     * opposite direction, plan order or track order on closeSide with a different mode. Example: a
     * long cross position with an isolated short on the same symbol returns true in the first
     * loop. Returns false only if no order or position clashes.
     */
    private fun hasConflictingOrders(symbol: String, isLongPosition: Boolean, isCrossMargin: Boolean): Boolean {
        // 检查反方向持仓的保证金模式是否不同
        for (pos in ContractDataCache.getHoldingPositionsBySymbol(symbol)) {
            if (pos.isLongPosition != isLongPosition && pos.isCrossMargin != isCrossMargin) return true
        }
        // closeSide is 3 for long positions and 1 for short ones; it filters the plan and track
        // order lookups below.
        val closeSide = if (isLongPosition) 3 else 1
        // 检查委托单
        for (order in ContractDataCache.getActiveEntrustsByDirection(symbol, !isLongPosition)) {
            if (order.isCrossMargin != isCrossMargin) return true
        }
        for (order in ContractDataCache.getActivePlanOrdersBySide(symbol, closeSide)) {
            if (order.isCrossMargin != isCrossMargin) return true
        }
        for (order in ContractDataCache.getActiveTrackOrdersBySide(symbol, closeSide)) {
            if (order.isCrossMargin != isCrossMargin) return true
        }
        return false
    }

    /**
     * Needs both the symbol and its ticker in the cache, otherwise it shows an info toast and
     * stops. It subscribes to the ticker before showing. The FastCloseContractDialog listener in
     * onCreate unsubscribes on action 4. Submitted orders go straight to the shared
     * limitWithTickerEvent together with the ticker used.
     */
    fun showFastClose(holdPositionEntity: FuturesHoldPositionEntity?, isOneWay: Boolean) {
        if (holdPositionEntity == null) {
            ToastHelper.showInfo(ResourceStrings.getString("ob_contract_info_null"))
            return
        }
        val symbolEntity = ContractDataCache.getSymbol(holdPositionEntity.symbol)
        val latestPrice = ContractDataCache.getTicker(holdPositionEntity.symbol)
        if (symbolEntity == null || latestPrice == null) {
            ToastHelper.showInfo(ResourceStrings.getString("ob_contract_info_null"))
            return
        }
        viewModel!!.subscribeTicker(holdPositionEntity.symbol)
        fastCloseDialog = FastCloseContractDialog.newInstance(symbolEntity, holdPositionEntity, latestPrice, isOneWay)
        fastCloseDialog?.setSubmitCallback { paramsEntity, tickerEntity -> sharedViewModel.limitWithTickerEvent.setValue(Pair(paramsEntity, tickerEntity)) }
        fastCloseDialog?.show(childFragmentManager, "FastCloseContractDialog")
    }

    /**
     * Builds flash-trade limit params plus a display summary, then opens the confirmation. The
     * confirmed params come back through the "FuturesFlashCloseConfirmDialog" listener with action
     * 1 before any order is sent. Missing data shows an error toast rather than an info toast.
     */
    fun showFlashCloseConfirm(holdPositionEntity: FuturesHoldPositionEntity?, isOneWay: Boolean) {
        if (holdPositionEntity == null) {
            ToastHelper.showError(ResourceStrings.getString("ob_contract_info_null"))
            return
        }
        val symbolEntity = ContractDataCache.getSymbol(holdPositionEntity.symbol)
        val latestPrice = ContractDataCache.getTicker(holdPositionEntity.symbol)
        if (symbolEntity == null || latestPrice == null) {
            ToastHelper.showError(ResourceStrings.getString("ob_contract_info_null"))
            return
        }
        val paramsEntity = FuturesLimitEntrustParamsEntity()
        paramsEntity.symbol = symbolEntity.symbol
        paramsEntity.isFlashTrade = true

        // side is 4 for a long position and 2 for a short one.
        paramsEntity.side = if (holdPositionEntity.isLongPosition) 4 else 2

        // One-way mode takes the volume for the opposite side from formatNumberText; otherwise the
        // whole holdVol is closed.
        var vol = if (isOneWay) {
            FuturesCalculator.formatNumberText(holdPositionEntity.symbol, !holdPositionEntity.isLongPosition)
        } else {
            holdPositionEntity.holdVol
        }
        // The volume is capped at the symbol's maximum order volume at the last price. Example:
        // vol 120 with max 100 submits 100 and sets isClipped, so the dialog can tell the user
        // that only part will close.
        val maxVol = FuturesOrderUtils.getMaxOrderVol(symbolEntity, 1, latestPrice.lastPrice)
        val isClipped = DecimalUtils.compare(vol, maxVol) > 0
        if (isClipped) vol = maxVol
        paramsEntity.vol = vol
        // type 5 is set together with isFlashTrade; the confirmation handler later adds
        // isFlashClose and the order source.
        paramsEntity.type = 5
        val openType = holdPositionEntity.openType
        val leverage = holdPositionEntity.leverage
        paramsEntity.openType = openType
        paramsEntity.leverage = leverage
        // Available balance for the symbol is attached so the confirmation and submit path have it
        // with the params.
        paramsEntity.netBalance = FuturesCalculator.getAvailableBalanceText(symbolEntity)

        val volDisplay = FuturesCalculator.formatOrderVolume(symbolEntity, vol, latestPrice.lastPrice)
        // openType 1 shows the isolated label; any other value shows the cross label.
        val modeDisplay = if (openType == 1) ResourceStrings.getString("ob_trade_isolated_position") else ResourceStrings.getString("ob_cross_position")
        // Example: leverage 20 yields the mode label followed by " 20X".
        val leverageDisplay = "$modeDisplay ${leverage}X"
        val symbolDisplayName = symbolEntity.displayName ?: ""
        // Null display name, display volume and vol become empty strings; the last field is the
        // possibly clipped raw volume.
        val transactionInfo = FuturesFlashCloseConfirmDialog.TransactionConfirmInfo(
            symbolDisplayName,
            volDisplay ?: "",
            leverageDisplay,
            isClipped,
            vol ?: ""
        )
        // Subscribed here and unsubscribed when the dialog reports action -2, so the ticker keeps
        // the dialog's PnL current meanwhile.
        viewModel!!.subscribeTicker(holdPositionEntity.symbol)
        flashCloseDialog = FuturesFlashCloseConfirmDialog.newInstance(transactionInfo, holdPositionEntity, paramsEntity, latestPrice)
        flashCloseDialog?.show(childFragmentManager, "FuturesFlashCloseConfirmDialog")
    }

    fun showStopLossAlter(stopOrderEntity: FuturesStopOrderEntity, forceClosePrice: String) {
        // Stops silently when the symbol, the ticker or the position named by the stop order's
        // positionId is missing from the cache.
        val symbolEntity = ContractDataCache.getSymbol(stopOrderEntity.symbol)
        val ticker = ContractDataCache.getTicker(stopOrderEntity.symbol)
        val holdPosition = ContractDataCache.getHoldingPositionById(stopOrderEntity.positionId)
        if (symbolEntity != null && ticker != null && holdPosition != null) {
            TpslTipDialog.show(context, childFragmentManager, object : TpslTipDialog.TpslTipCallback {
                override fun onShown() {}
                override fun onResult(isDoNotShowAgainChecked: Boolean, canceled: Boolean) {}
                override fun onComplete() {
                    val dialog = AlterStopLossDialog.newInstanceWithStopOrder(symbolEntity, stopOrderEntity, holdPosition, ticker.lastPrice, forceClosePrice, null, null)
                    dialog.setSourceTag("TYPE_ALTER_POSITION_TP_SL")
                    dialog.setStopLossCallback(object : AlterStopLossDialog.StopLossCallback {
                        override fun onSubmit(stopLossParamsEntity: FuturesStopLossParamsEntity?) {
                            // Single edits go to setPositionStopLoss and batch edits to
                            // setBatchStopLoss; null params are dropped.
                            if (stopLossParamsEntity != null) viewModel!!.setPositionStopLoss(stopLossParamsEntity)
                        }

                        override fun onBatchSubmit(stopLossParamsEntity: FuturesBatchStopLossParamsEntity?) {
                            if (stopLossParamsEntity != null) viewModel!!.setBatchStopLoss(stopLossParamsEntity)
                        }
                    })
                    showStopLossDialog(dialog, "AlterStopLossDialog")
                }
            })
        }
    }

    fun reversePosition(holdPositionEntity: FuturesHoldPositionEntity?) {
        // Each missing lookup returns with no feedback. The order of checks matters: volume limit
        // first, then margin-mode conflicts, then the confirmation dialog.
        val currentHoldPosition = holdPositionEntity ?: return
        val symbolEntity = ContractDataCache.getSymbol(currentHoldPosition.symbol) ?: return
        val ticker = ContractDataCache.getTicker(currentHoldPosition.symbol) ?: return
        val holdVolStr = currentHoldPosition.holdVol
        val maxVolStr = FuturesOrderUtils.getMaxOrderVol(symbolEntity, 1, ticker.lastPrice)
        val symbolName = currentHoldPosition.symbol
        val volUnit = ContractDataCache.getMarginCoin(symbolEntity)
        // Example: holdVol 500 with a max of 300 shows the failure tip with the max volume
        // formatted in the margin coin and skips the conflict check.
        if (DecimalUtils.compare(holdVolStr, maxVolStr) > 0) {
            // Underscores in the symbol become spaces, so "ABC_XYZ" is shown as "ABC XYZ" followed
            // by the perpetual label.
            val symbolDisplay = TextUtil.joinWithSpace(symbolName.replace("_", " "), ResourceStrings.getString("ob_contract_perpetual"))
            val maxVolDisplay = TextUtil.joinWithSpace(FuturesCalculator.formatOrderVolume(symbolEntity, maxVolStr, ticker.lastPrice), volUnit)
            showReverseFailed(ResourceStrings.formatString("ob_reverse_position_failed_tip_1", symbolDisplay, maxVolDisplay))
            return
        }
        if (hasConflictingOrders(symbolName, currentHoldPosition.isLongPosition, currentHoldPosition.isCrossMargin)) {
            showReverseFailed(ResourceStrings.getString("ob_reverse_position_failed_tip_3"))
            return
        }
        // The held volume is formatted at the last price and joined with the margin coin for
        // display, while the raw holdVol string is passed on for the request.
        val holdVolDisplay = TextUtil.joinWithSpace(AmountFormatter.formatPlain(FuturesCalculator.formatOrderVolume(symbolEntity, holdVolStr, ticker.lastPrice)), volUnit)
        showReverseDialog(symbolName, currentHoldPosition.isCrossMargin, currentHoldPosition.isLongPosition, holdVolDisplay, currentHoldPosition.positionId, holdVolStr)
    }

    fun showReverseFailed(content: String) {
        // Failures raised while the fragment is not visible are dropped instead of shown.
        if (!isVisible) return
        SimpleCenterDialog.showMessage(parentFragmentManager, ResourceStrings.getString("ob_reverse_position_failed"), content, ResourceStrings.getString("ob_reverse_position_dialog_confirm"))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindObservers() {
        val layoutManager = WrapContentLinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        viewBinding.positionList.layoutManager = layoutManager
        // No item animator, so frequent list updates do not animate or flicker.
        viewBinding.positionList.itemAnimator = null
        viewBinding.positionList.addScrollLockListener(requireContext())

        // pair.first is the new list and pair.second whether to jump to the top. The scroll runs
        // in submitList's commit callback, so it happens after the diff has been applied.
        sharedViewModel.orderListEvent.observe(viewLifecycleOwner) { pair ->
            positionItems = pair.first!!
            // Any arriving list swaps an empty-state adapter back out for the position adapter.
            if (viewBinding.positionList.adapter !is PositionListAdapter) {
                viewBinding.positionList.adapter = positionListAdapter
            }
            positionListAdapter.submitList(positionItems) {
                if (pair.second!!) {
                    viewBinding.positionList.scrollToPosition(0)
                }
            }
        }

        // 3 shows EmptyStateAdapter, 2 shows FuturesEmptyAdapter with view type 1, 1 shows it with
        // view type 2, and 4 shows the position adapter. Null or any other value leaves the
        // adapter unchanged. The adapter is replaced only when its type differs, so repeated
        // states do not reset the list.
        sharedViewModel.currentStateEvent.observe(viewLifecycleOwner) { state ->
            if (state != null && state == 3) {
                if (viewBinding.positionList.adapter !is EmptyStateAdapter) {
                    viewBinding.positionList.adapter = emptyStateAdapter
                }
            } else if (state != null && state == 2) {
                if (viewBinding.positionList.adapter !is FuturesEmptyAdapter) {
                    viewBinding.positionList.adapter = futuresEmptyAdapter
                }
                futuresEmptyAdapter.setViewType(1)
            } else if (state != null && state == 1) {
                if (viewBinding.positionList.adapter !is FuturesEmptyAdapter) {
                    viewBinding.positionList.adapter = futuresEmptyAdapter
                }
                futuresEmptyAdapter.setViewType(2)
            } else if (state != null && state == 4) {
                if (viewBinding.positionList.adapter !is PositionListAdapter) {
                    viewBinding.positionList.adapter = positionListAdapter
                }
            }
        }

        sharedViewModel.commands.scrollToTop.observe(viewLifecycleOwner) {
            val lm = viewBinding.positionList.layoutManager as LinearLayoutManager
            // Offset 0 puts the first item flush with the top of the list.
            lm.scrollToPositionWithOffset(0, 0)
        }

        sharedViewModel.commands.stopScroll.observe(viewLifecycleOwner) {
            viewBinding.positionList.stopScroll()
        }

        // The same ticker event refreshes the close dialogs and, if visible, the stop-loss dialog.
        sharedViewModel.commands.updateStopOrderWhenTicker.observe(viewLifecycleOwner) {
            refreshOpenDialogs()
            if (stopLossDialog?.isVisible == true) {
                stopLossDialog?.refreshOnTickerUpdate()
            }
        }

        // Liquidation-price and position updates are forwarded only to a visible stop-loss dialog;
        // otherwise they are dropped here.
        sharedViewModel.liquidatePriceLive.observe(viewLifecycleOwner) { liquidatePriceEntity ->
            if (stopLossDialog?.isVisible == true) {
                stopLossDialog?.onLiquidatePriceChanged(liquidatePriceEntity)
            }
        }

        sharedViewModel.holdPositionLive.observe(viewLifecycleOwner) { positionEntity ->
            if (stopLossDialog?.isVisible == true) {
                stopLossDialog?.onPositionUpdated(positionEntity)
            }
        }

        // first says whether loading is on and second gives its text; one dialog instance is
        // reused across emissions.
        viewModel!!.loading.observe(viewLifecycleOwner) { loadingState ->
            if (loadingState.first!!) {
                if (loadingDialog == null) loadingDialog = LoadingProgressDialog(requireContext())
                loadingDialog?.setLoadingText(loadingState.second)
                loadingDialog?.show()
            } else {
                loadingDialog?.dismiss()
            }
        }

        // A position change requests updatePrivateData, while a stop-loss change below requests
        // the delayed variant.
        viewModel!!.positionUpdateEvent.observe(viewLifecycleOwner) {
            sharedViewModel.postTimestamp(sharedViewModel.commands.updatePrivateData)
        }

        viewModel!!.stopLossUpdateEvent.observe(viewLifecycleOwner) {
            sharedViewModel.postTimestamp(sharedViewModel.commands.updatePrivateDataDelay)
        }

        // Registered with observeForever, so it also fires while no view exists; the isForeground
        // check keeps it from opening dialogs in the background, and onDestroyView removes it.
        val pnlDetailObserver = Observer<FuturesRealisedPnlDetailEntity?> { entity ->
            if (isForeground && entity != null) {
                val selectedPos = viewModel!!.getSelectedPosition()
                if (selectedPos != null) {
                    FuturesRealisedPnlDetailDialog.showDialog(parentFragmentManager, selectedPos, entity)
                }
            }
        }
        viewModel!!.realisedPnlDetail.observeForever(pnlDetailObserver)
        pnlObserver = pnlDetailObserver

        viewModel!!.lastRefreshTime.observe(viewLifecycleOwner) {
            refreshOpenDialogs()
        }

        // Empty tips and tips arriving while paused are skipped.
        viewModel!!.closeTimeTip.observe(viewLifecycleOwner) { timeTip ->
            if (!TextUtils.isEmpty(timeTip) && isForeground) {
                SimpleCenterDialog.showMessage(parentFragmentManager, ResourceStrings.getString("ob_common_tips"), timeTip, ResourceStrings.getString("ob_i_ready_know"))
            }
        }

        viewModel!!.depositRecordEvent.observe(viewLifecycleOwner) { depositRecordBo ->
            if (depositRecordBo != null) {
                DepositRecordDialog.show(parentFragmentManager, depositRecordBo)
            }
        }

        // After showing, the value is reset to null so that a re-attached observer on a new view
        // does not reopen the same dialog; the null emission itself is skipped by the check.
        viewModel!!.voucherListLive.observe(viewLifecycleOwner) { voucherPair ->
            if (voucherPair != null) {
                PositionAvailableVouchersDialog.newInstance(
                    voucherPair.second,
                    voucherPair.first!!.positionId,
                    voucherPair.first!!.symbol
                ).show(parentFragmentManager, "PositionAvailableVouchersDialog")
                viewModel!!.voucherListLive.postValue(null)
            }
        }

        // Same show-then-reset pattern as voucherListLive, with missing id or symbol replaced by
        // empty strings.
        viewModel!!.voucherArrayListLive.observe(viewLifecycleOwner) { voucherPair ->
            if (voucherPair != null) {
                ExpireTimePositionVouchersDialog.show(
                    voucherPair.second,
                    voucherPair.first!!.positionId ?: "",
                    voucherPair.first!!.symbol ?: "",
                    parentFragmentManager,
                    "ExpireTimePositionVouchersDialog"
                )
                viewModel!!.voucherArrayListLive.postValue(null)
            }
        }
    }

    /**
     * Result listeners use this fragment as lifecycle owner, so they outlive view recreation. Each
     * listener must sit on the same manager the matching dialog was shown with: child for the
     * close, cancel, auto-deposit and track-order dialogs, parent for the rest.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel = ViewModelProvider(requireActivity()).get(FuturesSharedViewModel::class.java)

        parentFragmentManager.setFragmentResultListener("request_key_bound_success", this) { _, _ ->
            sharedViewModel.feedbackEvent.postValue(null)
        }

        childFragmentManager.setFragmentResultListener(SimpleCenterDialog.TAG, this) { _, bundle ->
            val actionCode = bundle.getInt("result_action_code")
            if (2114 == actionCode) {
                // Typed getSerializable on API 33 and later, the deprecated untyped call with a
                // safe cast below that.
                val holdPositionEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("arg_object", FuturesHoldPositionEntity::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("arg_object") as? FuturesHoldPositionEntity
                }
                if (holdPositionEntity != null) {
                    viewModel!!.cancelOrdersForPosition(holdPositionEntity)
                }
            }
        }

        childFragmentManager.setFragmentResultListener("FuturesAutoDepositTipsDialog", this) { _, bundle ->
            val actionCode = bundle.getInt("result_action_code")
            // 2113 confirms the auto-deposit change; a missing position id becomes an empty
            // string.
            if (2113 == actionCode) {
                val positionId = bundle.getString("key_position_id") ?: ""
                val isOpen = bundle.getBoolean("key_is_open")
                viewModel!!.setAutoMarginEnabled(positionId, isOpen)
            }
        }

        parentFragmentManager.setFragmentResultListener("FuturesEntrustSwitchUnitDialog", this) { _, bundle ->
            val actionCode = bundle.getInt("result_action_code")
            if (2115 == actionCode) {
                // The chosen unit defaults to 2 when absent, is saved in the key-value cache, and
                // then every row is rebound.
                val unitType = bundle.getInt("ARG_SELECTED_UNIT", 2)
                CacheManager.getKeyValueCache().putInt("futures_position_holding_unit_type", unitType)
                positionListAdapter.notifyDataSetChanged()
            }
        }

        childFragmentManager.setFragmentResultListener("FastCloseContractDialog", this) { _, bundle ->
            val actionCode = bundle.getInt("result_action_code")
            // Action 4 ends the ticker subscription opened by showFastClose and clears the cached
            // last ticker.
            if (4 == actionCode) {
                val holdPositionEntity = bundle.getSerializable("hold_position") as FuturesHoldPositionEntity
                viewModel!!.unsubscribeTicker(holdPositionEntity.symbol)
                ContractDataCache.setLastTicker(null)
            }
        }

        childFragmentManager.setFragmentResultListener("FuturesFlashCloseConfirmDialog", this) { _, bundle ->
            val actionCode = bundle.getInt("result_action_code")
            // Action 1 is the confirmation: missing params or ticker end the handler silently,
            // otherwise the params are marked as a flash close and sent with the ticker. Action -2
            // ends the ticker subscription and drops the dialog reference.
            if (actionCode == 1) {
                val closeEntity = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("limit_entrust_params", FuturesLimitEntrustParamsEntity::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("limit_entrust_params") as? FuturesLimitEntrustParamsEntity
                } ?: return@setFragmentResultListener
                val futuresTickerEntity = bundle.getSerializable("ticker") as? FuturesTickerEntity ?: return@setFragmentResultListener
                closeEntity.isFlashClose = true
                closeEntity.orderSubmitSource = "flashClose"
                sharedViewModel.limitWithTickerEvent.setValue(Pair(closeEntity, futuresTickerEntity))
            } else if (actionCode == -2) {
                val holdPositionEntity = bundle.getSerializable("hold_position") as? FuturesHoldPositionEntity
                if (holdPositionEntity != null) {
                    viewModel!!.unsubscribeTicker(holdPositionEntity.symbol)
                    ContractDataCache.setLastTicker(null)
                }
                flashCloseDialog = null
            }
        }

        parentFragmentManager.setFragmentResultListener("AdjustDepositDialog", this) { _, bundle ->
            val addOrSubValue = bundle.getString("result_add_or_sub") ?: return@setFragmentResultListener
            val depositAmount = bundle.getString("result_amount") ?: return@setFragmentResultListener
            val positionId = bundle.getString("result_position_id") ?: return@setFragmentResultListener
            viewModel!!.adjustPositionMargin(addOrSubValue, depositAmount, positionId)
        }

        childFragmentManager.setFragmentResultListener("track_order_edit_dialog", this) { _, bundle ->
            val requestEntity = bundle.getSerializable("request_entity") as? TrackOrderRequestEntity
            if (requestEntity != null) {
                viewModel!!.editTrackOrder(requestEntity)
            }
        }

        parentFragmentManager.setFragmentResultListener("ReversePositionDialog", this) { _, bundle ->
            val resultCode = bundle.getInt("key_result_code")
            // Result code 1 triggers a delayed refresh of private data; other codes are ignored.
            if (resultCode == 1) {
                sharedViewModel.postTimestamp(sharedViewModel.commands.updatePrivateDataDelay)
            }
        }
    }

    override fun onDestroyView() {
        // Drops the stop-loss dialog reference and dismisses the loading dialog, which is tied to
        // the old view's context.
        stopLossDialog = null
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
        // The forever observer is removed here because view-lifecycle cleanup does not detach it.
        pnlObserver?.let {
            viewModel!!.realisedPnlDetail.removeObserver(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Background from here on, so the PnL and close-time-tip observers stop showing dialogs.
        isForeground = false
    }

    override fun onResume() {
        super.onResume()
        isForeground = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound only after the view exists, since they touch viewBinding and
        // viewLifecycleOwner.
        bindObservers()
    }
}
