/*
 * Coordinates switching the futures account between single-currency mode and the unified
 * multi-asset mode. It also runs a debt check before switching to single mode, and a repay flow.
 * switchAssetMode records the target in switchToMulti, and confirmChangeAssetMode later turns that
 * flag into the request. The repay path runs in order: startRepayFlow stores debtCurrency and
 * loads currencies, prepareRepay fetches a quote into prePayDebtData, and confirmRepay pays by the
 * quote's businessId. endMarginModeFlow clears this shared flow state, while the store's asset
 * info and a WebSocket push keep the mode flags in GlobalEvent current.
 */
package com.ixlatix.mvvm.future

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlatix.app.global.GlobalEvent
import com.ixlatix.app.utils.ErrorCodeUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.AppSession
import com.ixlatix.component.base.viewmodel.BaseCoroutineViewModel
import com.ixlatix.flutter.bridge.biz.setting.SettingBridge
import com.ixlatix.mvp.model.entity.BaseWsJson
import com.ixlatix.mvp.model.entity.contract.FuturesAssetModeWsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesMultiAssetInfo
import com.ixlatix.mvp.model.entity.contract.FuturesPrePayDebtInfo
import com.ixlatix.mvp.ui.widget.dialog.futures.FuturesAccountAssetModeDialog
import com.ixlatix.mvp.ui.widget.dialog.futures.FuturesMarginModeDebtNoticeDialog
import com.ixlatix.mvp.ui.widget.dialog.futures.FuturesMarginModeSwitchConfirmDialog
import com.ixlatix.mvp.ui.widget.dialog.futures.FuturesRepayConfirmDialog
import com.ixlatix.mvp.ui.widget.dialog.futures.FuturesRepayCurrencySelectDialog
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.utilslib.DecimalUtils
import app.common.util.ContractTradeUtils
import app.push.PushAssetRegistry
import app.context2.WsMessageListener
import toast.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 资产模式（单币 / 统一账户）切换、还款与债务检测流程的状态与业务聚合。
 *
 * - 切换模式、还款、债务检测中的 ApiException 统一转为 toast 提示;
 * - 共享状态（debtAmount / debtCurrency / repayCurrencies / switchToMulti 等）由本 ViewModel 持有;
 * - 统一账户资产由 [FuturesMultiAssetStore] 提供，资产模式接口由 [FuturesAssetModeRepository] 提供。
 **/
class FuturesAssetModeViewModel : BaseCoroutineViewModel() {

    /**
     * Both are assigned before the init block because property initializers and init blocks run in
     * declaration order, and init already collects from assetStore.
     */
    private val repository = FuturesAssetModeRepository.instance
    private val assetStore = FuturesMultiAssetStore.getInstance()

    /** 仅对 ApiException 弹出错误提示 */
    override fun handleError(e: Exception) {
        // Any exception that is not an ApiException produces no toast here.
        if (e is ApiException) {
            ToastHelper.showError(resolveErrorMessage(e.errorCode, e.errorMsg, "ob_contract_try_again_later"))
        }
    }

    /**
     * The message is chosen in this order: a non-empty contract message mapped from the code, then
     * a non-empty server message, then the localized fallback key; for example, an unmapped code
     * with serverMsg "" falls through to the fallback string.
     */
    private fun resolveErrorMessage(code: Int, serverMsg: String?, fallbackKey: String): String {
        return ErrorCodeUtils.getContractMessage(code.toString())
            ?.takeIf { it.isNotEmpty() }
            ?: serverMsg?.takeIf { it.isNotEmpty() }
            ?: ResourceStrings.getString(fallbackKey)
    }

    /** 仅把 ApiException 折成 toast，返回是否已处理。 */
    private fun handleApiError(e: Exception, fallbackKey: String): Boolean {
        // The Boolean goes back to the onError callback of scope, so only ApiException is reported
        // as handled.
        if (e is ApiException) {
            ToastHelper.showError(resolveErrorMessage(e.errorCode, e.errorMsg, fallbackKey))
            return true
        }
        return false
    }

    private fun hasDebt(debtAmount: String?): Boolean {
        // Null or empty amounts count as no debt, and so do zero or negative values because the
        // comparison must be strictly greater than zero; "0.00" gives false, "1.5" gives true.
        return !debtAmount.isNullOrEmpty() && DecimalUtils.compare(debtAmount, DecimalUtils.zeroValue) > 0
    }

    // ==================== 债务 / 还款状态 ====================

    private val prePayDebtData = MutableLiveData<FuturesPrePayDebtInfo?>()
    val prePayDebt: LiveData<FuturesPrePayDebtInfo?> = prePayDebtData

    /**
     * This is written only by the init collector and by cleanUp.
     */
    private val multiAssetData = MutableLiveData<FuturesMultiAssetInfo?>()
    /** 共享统一账户资产，由 [FuturesMultiAssetStore] 推送。 */
    val multiAssetInfo: LiveData<FuturesMultiAssetInfo?> = multiAssetData

    /**
     * These three fields are set by startRepayFlow or its loaded list, and resetState clears them
     * back to empty.
     */
    var debtAmount: String = ""
        private set
    var debtCurrency: String = ""
        private set
    var repayCurrencies: List<FuturesRepayCurrencyItem> = emptyList()
        private set

    /** 切换模式 → 还款弹窗时，还款是否需要在 payDebt 成功后接着切换 */
    private var continueSwitchAfterRepay = false

    // 当前正在切换的目标模式（true=切到统一，false=切到单币）
    private var switchToMulti = false

    /**
     * The collection lives as long as viewModelScope, whose default Main dispatcher makes the
     * direct .value assignment legal.
     */
    init {
        // Observe store updates and publish to our own LiveData
        viewModelScope.launch {
            assetStore.multiAssetInfo.collect { info ->
                multiAssetData.value = info
            }
        }
    }

    // ==================== 账户资产状态 ====================

    fun refreshAssets() {
        // This only starts the store; the results arrive through the init collector, not through a
        // return value.
        assetStore.start()
    }

    fun stopMultiAssetPolling() {
        assetStore.stop()
    }

    // ==================== 模式切换 ====================

    /**
     * 切换目标 assetMode（true=统一、false=单币）。
     * 已是目标模式时直接返回。
     */
    fun switchAssetMode(targetMulti: Boolean, fragmentManager: FragmentManager) {
        // If the account cannot use multi-asset mode, or is already in the target mode, the call
        // returns before switchToMulti is touched.
        if (!GlobalEvent.isSupportMultiAssetMode()) return

        if (targetMulti == GlobalEvent.isMultiAssetModeEnabled()) {
            return
        }

        // The target is recorded now because confirmChangeAssetMode reads it later through
        // targetAssetMode, after the user confirms a dialog.
        switchToMulti = targetMulti

        if (targetMulti) {
            // 切到统一账户不需要债务检测
            FuturesMarginModeSwitchConfirmDialog.showMultiAsset(fragmentManager)
        } else {
            // 切到单币前先查债务
            checkDebtBeforeSwitchToSingle(fragmentManager)
        }
    }

    private fun checkDebtBeforeSwitchToSingle(fragmentManager: FragmentManager) {
        scope(
            showLoad = true,
            dispatcher = Dispatchers.IO,
        ) {
            // A null result is treated as no debt, so the flow goes straight to the single-asset
            // confirmation.
            val info = repository.getMultiAssetInfo()
            if (info != null && hasDebt(info.debtAmount)) {
                // A null debtAmount is passed on as "", and the currency shown is always "USDT".
                FuturesMarginModeDebtNoticeDialog.show(
                    fragmentManager, info.debtAmount ?: "", "USDT",
                )
            } else {
                FuturesMarginModeSwitchConfirmDialog.showSingleAsset(fragmentManager)
            }
        }
    }

    /**
     * 执行模式切换 API。
     * leverage、advanceLongLev、advanceShortLev 从 GlobalEvent.getRequest() 获取。
     */
    fun confirmChangeAssetMode() {
        val req = GlobalEvent.getRequest()
        // A blank symbol aborts the switch with no request and no message.
        if (req.symbol.isBlank()) {
            return
        }
        // true maps to 2 (unified) and false maps to 1 (single).
        val assetMode = targetAssetMode()
        val params = buildAssetModeParams(
            assetMode = assetMode,
            symbol = req.symbol,
            leverage = req.leverage,
            advanceLongLev = req.advanceLongLev,
            advanceShortLev = req.advanceShortLev,
        )
        scope(
            showLoad = true,
            dispatcher = Dispatchers.IO,
            onError = { handleApiError(it, "ob_contract_try_again_later") },
        ) {
            // If this throws, the later steps are skipped and switchToMulti keeps the pending
            // target for a retry.
            repository.changeAssetMode(params)
            ToastHelper.showError(ResourceStrings.getString("ob_common_success"))
            // 切换成功后立即更新 EnableMultiAssetMode 并通知 Flutter
            GlobalEvent.setEnableMultiAssetMode(ContractTradeUtils.isLimitType(assetMode))
            SettingBridge.notifyAssetModeChanged()
            endMarginModeFlow()
        }
    }

    // ==================== 还款 ====================

    fun showRepayCurrencySelect(fragmentManager: FragmentManager) {
        FuturesRepayCurrencySelectDialog.show(fragmentManager)
    }

    fun prepareRepay(fragmentManager: FragmentManager, payCurrency: String) {
        requestPrePayDebt(fragmentManager, payCurrency, showConfirmDialog = true)
    }

    fun refreshPrePayDebt(fragmentManager: FragmentManager) {
        // This works only after an earlier quote exists; it reuses that quote's payCurrency and
        // refreshes it silently, with no dialog.
        val payCurrency = prePayDebtData.value?.payCurrency ?: return
        requestPrePayDebt(fragmentManager, payCurrency, showConfirmDialog = false)
    }

    private fun requestPrePayDebt(
        fragmentManager: FragmentManager,
        payCurrency: String,
        showConfirmDialog: Boolean,
    ) {
        scope(
            showLoad = true,
            dispatcher = Dispatchers.IO,
            onError = { handleApiError(it, "ob_common_fail") },
        ) {
            // The quote uses the debtCurrency stored by startRepayFlow. postValue is used because
            // this block runs on the IO dispatcher.
            prePayDebtData.postValue(repository.prePayDebt(debtCurrency, payCurrency))
            if (showConfirmDialog) {
                FuturesRepayConfirmDialog.show(fragmentManager)
            }
        }
    }

    /**
     * 执行还款。
     */
    fun confirmRepay(fragmentManager: FragmentManager) {
        // A missing quote or a blank businessId turns the repayment into a no-op.
        val businessId = prePayDebtData.value?.businessId ?: return
        if (businessId.isBlank()) return

        scope(
            showLoad = true,
            dispatcher = Dispatchers.IO,
            onError = { handleApiError(it, "ob_common_fail") },
        ) {
            repository.payDebt(businessId)
            // When repayment was started from the switch flow, state is not reset here; the user
            // moves on to the single-asset confirmation, and confirmChangeAssetMode ends the flow
            // after the switch.
            if (continueSwitchAfterRepay) {
                FuturesMarginModeSwitchConfirmDialog.showSingleAsset(fragmentManager)
            } else {
                ToastHelper.showError(ResourceStrings.getString("ob_common_success"))
                endMarginModeFlow()
            }
        }
    }

    /**
     * 启动还款流程：拉还款币种列表并显示还款币种选择弹窗。
     */
    fun startRepayFlow(
        fragmentManager: FragmentManager,
        debtAmount: String,
        debtCurrency: String,
        continueSwitchToSingleAfterRepay: Boolean = false,
    ) {
        // The debt fields and the continue flag are stored synchronously, so they hold even if the
        // currency list request below fails.
        this.debtAmount = debtAmount
        this.debtCurrency = debtCurrency
        this.continueSwitchAfterRepay = continueSwitchToSingleAfterRepay
        scope(showLoad = true, dispatcher = Dispatchers.IO) {
            // The list is assigned from the IO coroutine before the selection dialog, which reads
            // repayCurrencies, is shown.
            repayCurrencies = repository.getRepayCurrencyList(debtCurrency)
            FuturesRepayCurrencySelectDialog.show(fragmentManager)
        }
    }

    /**
     * 启动还款流程但不接续切换。
     * 与 [startRepayFlow] 的区别仅是不传 continueSwitchToSingleAfterRepay，使还款成功后只提示「成功」而不自动弹出单币切换确认。
     */
    fun startRepayFlowWithoutContinue(
        fragmentManager: FragmentManager,
        debtAmount: String,
        debtCurrency: String,
    ) {
        // Leaving out the last argument uses its default of false, so confirmRepay takes the
        // toast-and-reset branch.
        startRepayFlow(fragmentManager, debtAmount, debtCurrency)
    }

    // ==================== Helpers ====================

    private fun targetAssetMode(): Int = if (switchToMulti) 2 else 1

    private fun buildAssetModeParams(
        assetMode: Int,
        symbol: String,
        leverage: Int?,
        advanceLongLev: Int?,
        advanceShortLev: Int?,
    ): MutableMap<String, Any?> {
        // Null leverage values are left out instead of sent as null; for example, mode 1, symbol
        // "BTCUSDT", leverage 20 and null advance values give {assetMode=1, symbol=BTCUSDT,
        // leverage=20}.
        val map = mutableMapOf<String, Any?>("assetMode" to assetMode, "symbol" to symbol)
        leverage?.let { map["leverage"] = it }
        advanceLongLev?.let { map["advanceLongLev"] = it }
        advanceShortLev?.let { map["advanceShortLev"] = it }
        return map
    }

    private fun endMarginModeFlow() {
        // switchToMulti is cleared at once on the caller's thread, while the rest of the state is
        // cleared inside the launched coroutine.
        switchToMulti = false
        scope(dispatcher = Dispatchers.IO) {
            resetState()
        }
    }

    private fun resetState() {
        debtAmount = ""
        debtCurrency = ""
        repayCurrencies = emptyList()
        continueSwitchAfterRepay = false
        // postValue is used because this runs on the IO dispatcher and not on the main thread.
        prePayDebtData.postValue(null)
    }

    // ==================== WebSocket 资产模式订阅 ====================

    private val wsListener: WsMessageListener = WsMessageListener { text ->
        onAssetModeMessage(text)
    }

    private fun onAssetModeMessage(text: String) {
        // The TypeToken keeps the generic parameter, so Gson builds a FuturesAssetModeWsEntity
        // instead of a raw map.
        val type = object : TypeToken<BaseWsJson<FuturesAssetModeWsEntity>>() {}.type
        val message = Gson().fromJson<BaseWsJson<FuturesAssetModeWsEntity>>(text, type)
        // A null parse result or null data leaves the global flag unchanged.
        message?.data?.let { data ->
            GlobalEvent.setEnableMultiAssetMode(ContractTradeUtils.isLimitType(data.assetMode))
        }
    }

    private fun subscribeAssetModeWs() {
        // Without a user token nothing is subscribed, while unsubscribeWs below removes the
        // listener either way.
        if (!AppSession.hasUserToken()) return
        PushAssetRegistry.subscribe(wsListener)
    }

    fun unsubscribeWs() {
        PushAssetRegistry.unsubscribe(wsListener)
    }

    // ---------- 对外 API ----------

    /**
     * 首次初始化合约资产模式状态：
     * SupportMultiAssetMode 与 EnableMultiAssetMode 通过 HTTP 获取，
     * 随后订阅 WS，由 WS data 推送 EnableMultiAssetMode。
     */
    fun refreshAndSubscribeWs() {
        // The subscription does not wait for the HTTP fetch, so pushes can arrive before or after
        // its result is written.
        scope {
            fetchAssetMarginModeState()
        }
        subscribeAssetModeWs()
    }

    /** 从 HTTP API 获取资产模式状态并写入 GlobalEvent */
    private suspend fun fetchAssetMarginModeState() {
        val supported = repository.supportsMultiAssetMode()
        GlobalEvent.setSupportMultiAssetMode(supported)
        // When the feature is unsupported, the enabled flag is forced to false and the second
        // request is skipped.
        if (!supported) {
            GlobalEvent.setEnableMultiAssetMode(false)
            return
        }
        GlobalEvent.setEnableMultiAssetMode(repository.isMultiAssetEnabled())
    }

    /**
     * The current mode is read once, when the dialog is shown, and the result is always true.
     */
    fun showAccountAssetModeDialog(fragmentManager: FragmentManager): Boolean {
        FuturesAccountAssetModeDialog.show(fragmentManager, GlobalEvent.isMultiAssetModeEnabled())
        return true
    }

    /** 清理资源 */
    fun cleanUp() {
        // Global flags are reset first and the listener is removed, so no later push can set them
        // again. The flow state, the store and the mirrored asset info are cleared after that, and
        // the direct .value write needs the main thread.
        GlobalEvent.reset()
        unsubscribeWs()
        endMarginModeFlow()
        assetStore.reset()
        multiAssetData.value = null
    }
}
