/*
 * Answers method calls from Flutter by method name, either replying at once with values from local
 * caches, reformatted JSON or symbol scales, or by opening native pages and dialogs on the current
 * top activity. Dialog requests turn the Flutter map into a DTO through a Gson round trip and
 * attach the cached contract symbol. They then fetch detail from a repository and show the dialog
 * from the response, with a shared loading indicator toggled around the request. The lazily built
 * repository serves only the forced-liquidation path; the deposit and realised-PnL paths each
 * build their own repository per call. An exception thrown inside a branch is sent back to Flutter
 * as a channel error.
 */
package flutter.tradebridge

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.AppHelper
import com.ixlatix.app.utils.CacheManager
import com.ixlatix.app.utils.LogHelper
import com.ixlatix.app.utils.MarketListManager
import com.ixlatix.app.utils.RequestMap
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.RxTransformers
import com.ixlatix.app.utils.SchemeNavigator
import com.ixlatix.component.base.lifecycle.bindLifecycle
import com.ixlatix.flutter.model.ContractOrderFromModel
import com.ixlatix.flutter.utils.ContractOrderMapper
import com.ixlatix.flutter.utils.FlutterNavigationHelper
import com.ixlatix.mvp.model.entity.account.OrderCountEntity
import com.ixlatix.mvp.model.entity.contract.FuturesRealisedPnlDetailEntity
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceDetailEntity
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesHistoryRealisedPnlDetailDialog
import com.ixlatix.mvvm.future.LiquidatePriceDialogHelper
import com.ixlatix.mvvm.future.dialog.DepositRecordDialog
import com.ixlatix.mvvm.future.entity.DepositRecordDto
import com.ixlatix.mvvm.future.entity.bo.DepositRecordBo
import com.ixlatix.mvvm.future.entity.bo.HistoryPositionBO
import com.ixlatix.mvvm.future.entity.bo.LimitEntrustBO
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.net.response.FuturesOrderDto
import com.ixlatix.mvvm.net.response.FuturesPositionDto
import com.ixlatix.mvvm.repo.PositionRepository
import com.ixlatix.mvvm.repo.FuturesPositionRepository
import app.common.util.ContractDataCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.disposables.Disposable
import logger.Logs
import app.net.observer.ApiErrorSubscriber
import org.json.JSONArray
import org.json.JSONObject
import app.plugin.ActivityResultListener
import toast.ToastHelper

/**
 * TradeRecordPlugin registers this as both the channel's call handler and its activity-result
 * listener; apart from the lazy repository it keeps no state between calls.
 */
class TradeBridge : MethodChannel.MethodCallHandler, ActivityResultListener {


    /**
     * Built on the first forced-liquidation request and reused by later ones.
     */
    private val repository: PositionRepository by lazy {
        createRepository()
    }

    /**
     * Unknown method names get notImplemented. An exception in any branch becomes result.error,
     * with the method name as the message and the exception as the details.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Logs.tag("TradeBridgeImpl").info("onMethodCall", "onMethodCall ${call.method}")
        try {
            when (call.method) {

                "updateTransaction" -> {
                    // Replies true and does nothing else.
                    result.success(true)
                }

                "spotCancelTipDialogState" -> {
                    // Acts as a read when isRead is true and as a write otherwise; a write always
                    // replies null.
                    val isRead = call.argument<Boolean>("isRead")
                    val isShowTip = call.argument<Boolean>("isShowTip")
                    // For example, isRead=true returns the stored flag, or true if it was never
                    // stored. isRead=false with isShowTip=false stores false. isShowTip true or
                    // null stores nothing, so this branch can switch the spot tip off but never
                    // back on.
                    val state = if (isRead == true) {
                        CacheManager.getKeyValueCache().getBoolean("SF_SPOT_SINGLE_ORDER_CANCEL", true)
                    } else {
                        if (isShowTip != null && !isShowTip) {
                            CacheManager.getKeyValueCache().putBoolean("SF_SPOT_SINGLE_ORDER_CANCEL", false)
                        }
                        null
                    }
                    result.success(state)
                }

                "contractCancelTipDialogState" -> {
                    val isRead = call.argument<Boolean>("isRead")
                    val isShowTip = call.argument<Boolean>("isShowTip")
                    // Unlike the spot branches, this write goes both ways: isShowTip=true calls
                    // setCancelOrderTipsClosed(false), and isShowTip=false calls it with true.
                    val state = if (isRead == true) {
                        ContractDataCache.isCancelOrderTipsOpen()
                    } else {
                        if (isShowTip != null) {
                            ContractDataCache.setCancelOrderTipsClosed(!isShowTip)
                        }
                        null
                    }
                    result.success(state)
                }

                "spotCancelAllTipDialogState" -> {
                    val isRead = call.argument<Boolean>("isRead")
                    val isShowTip = call.argument<Boolean>("isShowTip")
                    // Same read/write rules as the single-order spot branch, but under a separate
                    // key for the cancel-all tip.
                    val state = if (isRead == true) {
                        CacheManager.getKeyValueCache().getBoolean("SF_SPOT_ALL_ORDER_CANCEL", true)
                    } else {
                        if (isShowTip != null && !isShowTip) {
                            CacheManager.getKeyValueCache().putBoolean("SF_SPOT_ALL_ORDER_CANCEL", false)
                        }
                        null
                    }
                    result.success(state)
                }

                "spotOrderTradePairList" -> {
                    val manager = MarketListManager.getInstance()
                    // A null list is treated as empty, and mapNotNull drops null or blank entries.
                    val pairs = manager.spotSymbolList ?: emptyList()
                    val contractSymbolList = pairs.mapNotNull { pair ->
                        pair?.takeIf { it.isNotBlank() }?.let { currency ->
                            val originalSymbol = currency.replace('_', '/')
                            // The alias is kept only when non-blank; otherwise displayAlias falls
                            // back to displayName.
                            val aliasName = manager.getSlashName(currency)
                                ?.takeIf { it.isNotBlank() }
                            // Falls back to the raw pair with underscores swapped for slashes,
                            // e.g. "BTC_USDT" becomes "BTC/USDT"; icon is "" when no symbol entity
                            // exists.
                            val displayName = manager.getDisplayName(currency)
                                ?.takeIf { it.isNotBlank() } ?: originalSymbol
                            val icon = manager.getSymbolEntity(currency)?.icon ?: ""
                            mapOf(
                                "symbol" to displayName,
                                "displayAlias" to (aliasName ?: displayName),
                                "icon" to icon,
                            )
                        }
                    }
                    // Replies with a JSON string: an array of objects holding symbol, displayAlias
                    // and icon.
                    val json = Gson().toJson(contractSymbolList)
                    result.success(json)
                }

                "convertContractOrderData" -> {
                    // The whole argument is a JSON object string whose values each parse as a
                    // ContractOrderFromModel.
                    val arguments = call.arguments<String>()
                    val gson = Gson()
                    val orderMapType = object : TypeToken<Map<String, ContractOrderFromModel>>() {}.type
                    // Gson yields null for null or empty input, which leads to a null reply.
                    val fromJson = gson.fromJson<Map<String, ContractOrderFromModel>>(arguments, orderMapType)
                    fromJson?.let {
                        val convertedOrderMap = ContractOrderMapper.convertOrderMap(fromJson)
                        result.success(gson.toJson(convertedOrderMap))
                    } ?: result.success(null)
                }

                "convertContractCount" -> {
                    // Missing arguments become empty strings; a symbol absent from the contract
                    // cache replies null without calling the mapper.
                    val symbol = call.argument<String>("symbol") ?: ""
                    val vol = call.argument<String>("vol") ?: ""
                    val price = call.argument<String>("price") ?: ""
                    val symbolEntity = ContractDataCache.getSymbol(symbol)
                    if (symbolEntity != null) {
                        // Replies with a map of the formatted quantity and the symbol's margin
                        // coin as its unit.
                        val volQuantity = ContractOrderMapper.formatOrderQuantity(symbolEntity, vol, price)
                        val unit = ContractDataCache.getMarginCoin(symbolEntity)
                        result.success(
                            mapOf(
                            "volQuantity" to volQuantity,
                            "unit" to unit
                        ))
                    } else {
                        result.success(null)
                    }
                }

                "getFutureTradePairList" -> {
                    result.success(buildFutureTradePairJson())
                }

                "getSpotTradeRecordRedPoint" -> {
                    // True only when the app extras hold an OrderCountEntity under the spot key
                    // with totleCount above zero.
                    result.success(hasSpotTradeRecord())
                }

                "jumpToTradePage" -> {
                    val symbol = call.argument<String>("symbol")
                    // exchangeType defaults to 0; a null symbol is passed through unchanged.
                    val exchangeType = call.argument<Int>("exchangeType") ?: 0
                    // Replies false when there is no top activity to navigate from.
                    FlutterNavigationHelper.getTopActivity()?.let { topActivity ->
                        SchemeNavigator.openNormalTrade(topActivity, exchangeType, symbol)
                        result.success(true)
                    } ?: result.success(false)

                }

                "didInnerTransferCompleted" -> {
                    val currency = call.argument<String>("currency")
                    // A missing currency posts an update event with an empty string.
                    AppHelper.postUpdateEvent(currency ?: "")
                    result.success(true)
                }

                "showContractForcedDialog" -> {
                    // With no model no dialog is shown, but the call still replies null.
                    val model = call.argument<Map<String, Any?>>("model")
                    model?.let {
                        val gson = Gson()
                        // The map is written back to JSON and parsed as FuturesOrderDto, so Gson
                        // maps the Flutter keys onto the DTO fields.
                        val orderEntity = gson.fromJson(gson.toJson(it), FuturesOrderDto::class.java)?.let {
                            val item = LimitEntrustBO(it)
                            item.symbolEntity = ContractDataCache.getSymbol(it.symbol)
                            item
                        }
                        orderEntity?.let {
                            // The reply below is sent at once; the dialog appears later, when the
                            // liquidation request completes.
                            showForcedLiquidationDialog(it.orderId.toString(), it.priceScale, it.filledQuantity, it.quantityUnit)
                        }
                    }
                    result.success(null)
                }

                "showContractMarginDetailDialog" -> {
                    // A missing model becomes an empty map, so a DTO with default fields is still
                    // built and the deposit request still goes out.
                    val model = call.argument<Map<String, Any?>>("model") ?: emptyMap()
                    val gson = Gson()
                    val positionEntity = HistoryPositionBO(
                        gson.fromJson(gson.toJson(model), FuturesPositionDto::class.java)
                    )
                    positionEntity.symbolEntity = ContractDataCache.getSymbol(positionEntity.symbol)
                    showDepositRecords(positionEntity)
                    result.success(true)
                }

                "showContractRealisedPnlDetailDialog" -> {
                    // Same parsing as the margin branch, then the realised-PnL request.
                    val model = call.argument<Map<String, Any?>>("model") ?: emptyMap()
                    val gson = Gson()
                    val positionEntity = HistoryPositionBO(
                        gson.fromJson(gson.toJson(model), FuturesPositionDto::class.java)
                    )
                    positionEntity.symbolEntity = ContractDataCache.getSymbol(positionEntity.symbol)
                    showRealisedPnlDetail(positionEntity)
                    result.success(true)
                }

                "queryFutureScale" -> {
                    // isPrice picks priceScale, otherwise amountScale, replied as a string
                    // (priceScale 2 gives "2"); an unknown symbol replies null.
                    val symbol = call.argument<String>("symbol") ?: ""
                    val isPrice = call.argument<Boolean>("isPrice") ?: false
                    val symbolEntity = ContractDataCache.getSymbol(symbol)
                    symbolEntity?.let {
                        result.success(if (isPrice) it.priceScale.toString() else it.amountScale.toString())
                    } ?: result.success(null)
                }

                else -> result.notImplemented()
            }
        } catch (ex: Exception) {
            result.error("Exception encountered", call.method, ex)
        }
    }




    /**
     * Builds the same order or position objects as the dialog branches and passes them to the
     * share helpers; any other scene, including null, does nothing.
     */
    fun dispatchTradeDetail(scene: String?, model: Map<String, Any?>) {
        when (scene) {
            "history" -> {
                val gson = Gson()
                val orderEntity = gson.fromJson(gson.toJson(model), FuturesOrderDto::class.java)?.let {
                    val item = LimitEntrustBO(it)
                    item.symbolEntity = ContractDataCache.getSymbol(item.symbol)
                    item
                }
                orderEntity?.let {
                    FlutterNavigationHelper.shareEntrust(it)
                }
            }
            "historyPosition" -> {
                val gson = Gson()
                val orderEntity = gson.fromJson(gson.toJson(model), FuturesPositionDto::class.java)?.let {
                    val item = HistoryPositionBO(it)
                    item.symbolEntity = ContractDataCache.getSymbol(item.symbol)
                    item
                }
                orderEntity?.let {
                    FlutterNavigationHelper.sharePosition(it)
                }
            }
        }

    }

    /**
     * Only forwards to the interface's default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super<ActivityResultListener>.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns silently without a FragmentActivity on top, since the dialog needs its
     * supportFragmentManager.
     */
    fun showForcedLiquidationDialog(orderId: String, priceScale: Int, vol: String, unit: String) {
        val topActivity = FlutterNavigationHelper.getTopActivity()
        if (topActivity == null || topActivity !is FragmentActivity) {
            return
        }
        // The request runs on an IO thread and is delivered on the main thread. Loading shows on
        // subscribe and hides in doFinally, which runs on success, error or disposal.
        // bindLifecycle ties the request to the activity.
        repository.getLiquidatePrice(orderId)
            .compose(RxTransformers.ioToMainSchedulers())
            .doOnSubscribe { showLoadingOnRequest(it) }
            .doFinally { hideLoadingOnRequest() }
            .bindLifecycle(topActivity)
            .subscribeObserver(object : ApiErrorSubscriber<LiquidatePriceDetailEntity>() {
                override fun onNext(t:  LiquidatePriceDetailEntity) {
                    // The caller's scale, volume and unit are copied onto the response before it
                    // is handed to the dialog.
                    t.priceScale = priceScale
                    t.dealVol = vol
                    t.dealVolUnit = unit
                    LiquidatePriceDialogHelper.showLiquidateDetail(
                        topActivity,
                        topActivity.supportFragmentManager,
                        t
                    )

                }

                override fun onApiError(ex: ApiException?) {
                    // Shows a generic failure toast; the exception's message is not used.
                    ToastHelper.showError(ResourceStrings.getString("ob_common_fail"))
                }

            })
    }

    private fun hasSpotTradeRecord(): Boolean {
        // Returns false when the app has no extras map.
        val cache = MyApplication.getApp().appComponent.extras() ?: return false
        val spotEntity = cache["SPOT_ORDER_ENTITY"] as? OrderCountEntity
        return spotEntity != null && spotEntity.totleCount > 0
    }



    private fun buildFutureTradePairJson(): String {
        val symbolList = ContractDataCache.getAllSymbols()
        val jsonArray = JSONArray()
        val manager = MarketListManager.getInstance()
        symbolList.forEach { item ->
            // Fall back to the spot symbol's icon when the contract has none
            val icon = if (item.icon.isNullOrEmpty()) {
                manager.findSpotSymbol(item.getSymbol())?.icon.orEmpty()
            } else {
                item.icon.orEmpty()
            }
            val jsonObject = JSONObject()
            jsonObject.put("symbol", item.getSymbol())
            jsonObject.put("futureType", item.getFutureTypeString())
            jsonObject.put("contractName", item.getDisplayName())
            jsonObject.put("icon", icon)
            jsonArray.put(jsonObject)

        }
        // Returns a JSON array string of objects with symbol, futureType, contractName and icon.
        return jsonArray.toString()
    }

    private fun createRepository(): PositionRepository = PositionRepository()

    /**
     * 显示充值历史对话框
     */
    private fun showDepositRecords(historyPositionBO: HistoryPositionBO) {
        // Needs a FragmentActivity for the dialog's fragment manager; otherwise nothing is
        // requested.
        val topActivity = FlutterNavigationHelper.getTopActivity()
        if (topActivity == null || topActivity !is FragmentActivity) {
            return
        }

        val positionId = historyPositionBO.positionId
        // A null position id or symbol is sent as an empty string.
        val pos = positionId?.toString() ?: ""
        val symbol = historyPositionBO.symbol ?: ""
        val params = mutableMapOf<String, Any>()
        // Always asks for the first page of 15 records.
        params["pageIndex"] = 1
        params["pageSize"] = 15
        params["positionId"] = pos
        params["symbol"] = symbol

        val repository = FuturesPositionRepository()
        // Loading is toggled around the request, and the request is bound to the top activity's
        // lifecycle.
        repository.getDepositRecord(params)
            .doOnSubscribe { showLoadingOnHistory(it) }
            .doFinally { hideLoadingOnHistory() }
            .bindLifecycle(topActivity)
            .subscribeObserver(object : ApiErrorSubscriber<DepositRecordDto>() {
                override fun onNext(depositRecordDto: DepositRecordDto) {
                    // The dialog receives the request's symbol and position id together with the
                    // response.
                    DepositRecordDialog.show(
                        (topActivity.supportFragmentManager),
                        DepositRecordBo(symbol, pos, depositRecordDto)
                    )
                }

                override fun onApiError(ex: ApiException?) {
                    // A toast appears only when the error has a non-empty message; other failures
                    // pass silently.
                    if (ex?.errorMsg?.isNotEmpty() == true) {
                        ToastHelper.showInfo(ex?.errorMsg ?: "")
                    }
                }
            })

    }

    /**
     * 显示实现盈亏详情对话框
     */
    private fun showRealisedPnlDetail(historyPositionBO: HistoryPositionBO) {
        val topActivity = FlutterNavigationHelper.getTopActivity()
        if (topActivity == null || topActivity !is FragmentActivity) {
            return
        }

        // A fresh repository per call, separate from the lazy one.
        val futuresRepository = PositionRepository()
        val requestMap = RequestMap()
        requestMap["symbol"] = historyPositionBO.symbol ?: ""
        // A null position id is sent as an empty string.
        requestMap["positionId"] = historyPositionBO.positionId ?: ""

        futuresRepository.getRealisedPnl(requestMap)
            .doOnSubscribe { showLoadingOnSubscribe(it) }
            .doFinally { hideLoadingOnFinally() }
            .subscribe(object : ApiErrorSubscriber<FuturesRealisedPnlDetailEntity>() {
                override fun onNext(t: FuturesRealisedPnlDetailEntity) {
                    FuturesHistoryRealisedPnlDetailDialog.showDialog(
                        topActivity.supportFragmentManager,
                        historyPositionBO,
                        t
                    )
                }

                override fun onApiError(ex: ApiException?) {
                    // Failure is only logged; the user sees no message.
                    LogHelper.printError(ResourceStrings.getString("ob_common_fail"))
                }
            })
    }

    /**
     * Each pair below only shows or hides the shared loading indicator, and each pair is used by
     * one request path: realised PnL, forced liquidation and deposit records. The Disposable
     * argument is not read.
     */
    companion object {

        @JvmStatic
        protected fun showLoadingOnSubscribe(t: Disposable) {
            FlutterNavigationHelper.showLoading()
        }

        @JvmStatic
        protected fun hideLoadingOnFinally() {
            FlutterNavigationHelper.hideLoading()
        }

        @JvmStatic
        private fun showLoadingOnRequest(t: Disposable) {
            FlutterNavigationHelper.showLoading()
        }

        @JvmStatic
        private fun hideLoadingOnRequest() {
            FlutterNavigationHelper.hideLoading()
        }

        private fun showLoadingOnHistory(t: Disposable) {
            FlutterNavigationHelper.showLoading()
        }

        private fun hideLoadingOnHistory() {
            FlutterNavigationHelper.hideLoading()
        }
    }
}
