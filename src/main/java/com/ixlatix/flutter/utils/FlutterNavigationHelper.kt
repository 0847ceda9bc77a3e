package com.ixlatix.flutter.utils

import android.app.Activity
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import app.flutter.boost.FlutterBoostInit
import com.idlefish.flutterboost.containers.FlutterBoostActivityNew
import com.idlefish.flutterboost.containers.FlutterContainerManager
import com.ixlatix.LoadingType
import com.ixlatix.app.MainActivity
import com.ixlatix.app.share.ShareActivity
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesEntrustShareInfo
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareInfo
import com.ixlatix.mvvm.future.entity.bo.HistoryPositionBO
import com.ixlatix.mvvm.future.entity.bo.LimitEntrustBO
import com.ixlatix.utilslib.DecimalUtils
import app.context.AppContext
import java.math.BigDecimal

/**
 * Flutter 导航辅助类 — 集中封装 Flutter ↔ 原生间的路由监听、Loading 管理和分享逻辑
 */
object FlutterNavigationHelper {

    // ────── 路由监听句柄 ────────────────────────────────────────────

    private var routeListenerHandle: ListenerRemover? = null

    /**
     * This handler is one-shot. The first event delivers pageName and then removes the
     * subscription, so later events are ignored until listenTopRoute is called again. A missing
     * pageName gives "", and a non-String value throws at the cast.
     */
    private fun onTopRouteChanged(callback: ValueCallback<String>, channel: String, arguments: Map<String, Any?>) {
        val currentRoute = arguments["pageName"] as String?
        callback.accept(currentRoute.orEmpty())
        routeListenerHandle?.remove()
        routeListenerHandle = null
    }

    // ────── Activity 级 Loading ──────────────────────────────────────────────

    private fun hideLoadingInActivity(activity: Activity) {
        // Activities of any other type are ignored, so no loading is hidden for them.
        when (activity) {
            is FlutterBoostActivityNew -> activity.hideLoading()
            is MainActivity -> activity.onLoadingStateChanged(LoadingType.LOADING_DIALOG.typeName)
        }
    }

    private fun showLoadingInActivity(activity: Activity, message: String?, tapToRemove: Boolean) {
        when (activity) {
            is FlutterBoostActivityNew -> activity.showLoading(message, tapToRemove)
            is MainActivity -> activity.showLoading(LoadingType.LOADING_DIALOG.typeName)
        }
    }

    // ────── 静默 / 事件通知 ─────────────────────────────────────────────────

    /**
     * 向 Flutter 侧发出域名更新事件
     *
     * @param domain 新域名
     */
    fun notifyDomainUpdate(domain: String) {
        val params = HashMap<String, String>()
        params["domain"] = domain
        FlutterBoostInit.sendEvent("domainUpdate", params)
    }

    // ────── 顶部 Activity 获取 ──────────────────────────────────────────────

    /**
     * 获取当前最顶层的 Activity
     *
     * 查找优先级:
     * 1. FlutterBoost 容器管理器中顶层容器的 Activity
     * 2. FlutterBoost 的当前 Activity
     * 3. MainActivity 兜底
     *
     * @return 顶层 Activity，找不到返回 null
     */
    fun getTopActivity(): Activity? {
        // The container manager may be null. Each lookup falls through on null, and the result is
        // null only when all three miss.
        val containerManager = FlutterContainerManager.instance().getTopActivityContainer()
        return containerManager?.getContextActivity()
            ?: FlutterBoost.instance().currentActivity()
            ?: AppContext.getInstance().findActivity(MainActivity::class.java)
    }

    // ────── 分享历史订单 ───────────────────────────────────────────────────

    /**
     * 分享历史委托
     *
     * @param limitEntrustBO 历史委托数据（限价单）
     */
    fun shareEntrust(limitEntrustBO: LimitEntrustBO) {
        // With no top activity, the share is dropped without any notice.
        val activity = getTopActivity() ?: return
        // The symbol is left empty. A null pnlRate or profit becomes zero.
        val shareInfo = FuturesEntrustShareInfo(
            symbolDisplayName = limitEntrustBO.symbolDisplayName,
            _symbol = "",
            futureTypeString = limitEntrustBO.futureTypeString,
            side = limitEntrustBO.side,
            leverage = limitEntrustBO.leverage,
            returnRate = limitEntrustBO.pnlRate ?: BigDecimal.ZERO,
            returnValue = limitEntrustBO.profit ?: BigDecimal.ZERO,
            returnValueScale = limitEntrustBO.amountScale,
            unit = limitEntrustBO.settleCoin,
            averageEntryPrice = limitEntrustBO.openAvgPrice,
            averageClosePrice = limitEntrustBO.dealAvgPrice,
            priceScale = limitEntrustBO.priceScale,
            createTime = limitEntrustBO.createTime,
            savedAmount = limitEntrustBO.savedAmount,
            pageName = "FuturesHistoryOrder"
        )
        ShareActivity.start(activity, shareInfo)
    }

    // ────── 分享历史仓位 ───────────────────────────────────────────────────

    /**
     * 分享历史仓位
     *
     * @param clickedItem 历史仓位数据
     */
    fun sharePosition(clickedItem: HistoryPositionBO) {
        val activity = getTopActivity() ?: return
        // Long maps to 1 and every other side maps to 3.
        val positionType = if (clickedItem.isLong) 1 else 3
        val realisedRate = clickedItem.profitRatio
        // yieldRate is profitRatio scaled by 100, e.g. 0.125 becomes 12.5. A null ratio passes
        // null into multiplyStripped.
        val yieldRateStr = DecimalUtils.multiplyStripped(realisedRate?.toPlainString(), "100")
        val realisedStr = clickedItem.realised
        val openAvgPriceStr = clickedItem.openAvgPrice
        val closeAvgPriceStr = clickedItem.closeAvgPrice

        val shareInfo = FuturesPositionShareInfo(
            side = positionType, isHoldPosition = false,
            incomeAmount = realisedStr?.toPlainString(), incomeAmountUnit = clickedItem.settleCoin,
            returnRate = yieldRateStr,
            averageOpenPrice = openAvgPriceStr?.toPlainString(),
            closePrice = closeAvgPriceStr?.toPlainString(),
            fairPrice = "", lastPrice = "",
            _symbol = clickedItem.symbol, leverage = clickedItem.leverage.toString(),
            positionId = clickedItem.positionId.toString(),
            createTime = clickedItem.createTime, updateTime = clickedItem.updateTime,
            savedAmount = clickedItem.saveAmount,
            pageName = "FuturesHistoryOrder"
        )
        // The history flag is set on the info before it is handed to ShareActivity.
        shareInfo.isHistoryPosition = true
        ShareActivity.start(activity, shareInfo)
    }

    // ────── Flutter Boost 路由监听辅助 ───────────────────────────────────────

    /**
     * 监听 Flutter 侧获取顶部路由事件
     *
     * 一次性：收到回调后自动移除监听
     *
     * @param callback 路由变更回调（路由名称字符串）
     */
    fun listenTopRoute(callback: ValueCallback<String>) {
        // 清理旧监听，防止累积
        routeListenerHandle?.remove()
        // Clearing the old listener before resubscribing means only the latest callback gets the
        // route. A callback still waiting from an earlier call is never invoked.
        routeListenerHandle = null

        // The subscription is created before the event is sent, so a reply that comes back at once
        // is not missed.
        routeListenerHandle = FlutterBoostInit.subscribeChannel(
            "getFlutterTopRoute"
        ) { channel, arguments -> onTopRouteChanged(callback, channel, arguments) }

        FlutterBoostInit.sendEvent(
            "getFlutterTopRoute", emptyMap<String, Any>()
        )
    }

    // ────── Loading 管理（含 UI 线程切换） ──────────────────────────────────

    /**
     * 隐藏 Loading（自动切换到 UI 线程）
     */
    fun hideLoading() {
        val activity = getTopActivity() ?: return
        // hideLoading looks up the top activity at call time, which may not be the activity that
        // showed the loading. runOnUiThread runs the hide at once when already on the main thread.
        activity.runOnUiThread { hideLoadingInActivity(activity) }
    }

    /**
     * 显示 Loading（自动切换到 UI 线程）
     *
     * @param message     Loading 文案，默认使用通用加载提示
     * @param tapToRemove 是否可点击移除
     */
    fun showLoading(
        message: String? = ResourceStrings.getString("ob_common_loading_tip"),
        tapToRemove: Boolean = true
    ) {
        // The default message is looked up on each call. MainActivity ignores both message and
        // tapToRemove.
        val activity = getTopActivity() ?: return
        activity.runOnUiThread { showLoadingInActivity(activity, message, tapToRemove) }
    }
}
