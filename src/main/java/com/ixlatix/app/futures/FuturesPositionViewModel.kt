/*
 * Runs the futures position screen's actions. Each public action turns its arguments into a JSON
 * body or a query map, sends it through one of two repositories, and reports the result through
 * toasts and LiveData. Every request uses the same chain: the loading indicator is shown on
 * subscribe and hidden in doFinally, the stream is bound to this ViewModel with bindScope, and an
 * ApiErrorSubscriber splits the error and success paths. Several write actions signal completion
 * by putting the current time into positionUpdateEvent or stopLossUpdateEvent so observers can
 * reload, while read actions push the loaded data into the matching LiveData. selectedPosition
 * holds the position being worked on.
 */
package com.ixlatix.app.futures

import androidx.lifecycle.MutableLiveData
import result.CommonResult
import com.google.gson.Gson
import com.ixlatix.app.MyApplication
import com.ixlatix.app.utils.DateUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.ListUtils
import com.ixlatix.app.utils.NetworkErrorHandler
import com.ixlatix.app.utils.RequestMap
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.component.base.lifecycle.bindScope
import com.ixlatix.mvp.model.api.Api
import com.ixlatix.mvp.model.entity.contract.FuturesBatchStopLossParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity
import com.ixlatix.mvp.model.entity.contract.FuturesPositionAddStopLossParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesRealisedPnlDetailEntity
import com.ixlatix.mvp.model.entity.contract.FuturesStopLossParamsEntity
import com.ixlatix.mvp.model.entity.contract.FuturesTrackEntrustParamsEntity
import com.ixlatix.mvvm.future.entity.DepositRecordDto
import com.ixlatix.mvvm.future.entity.TrackOrderRequestEntity
import com.ixlatix.mvvm.future.entity.VoucherTimeEntity
import com.ixlatix.mvvm.future.entity.bo.DepositRecordBo
import com.ixlatix.mvvm.net.exception.ApiException
import com.ixlatix.mvvm.net.response.VoucherListDto
import com.ixlatix.mvvm.repo.FuturesPositionRepository
import com.ixlatix.mvvm.repo.OrderRepository
import app.common.util.ContractDataCache
import livedata.EventLiveData
import app.net.observer.ApiErrorSubscriber
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import toast.ToastHelper
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class FuturesPositionViewModel : FuturesTickerViewModel() {

    companion object Factory

    /**
     * Created on first use. Serves the stop-loss add, cancel, margin, auto-margin and all read
     * requests.
     */
    private val futuresApi: FuturesPositionRepository by lazy {
        FuturesPositionRepository()
    }

    /**
     * Created on first use from the shared instance. Serves stop-loss edits, batch stop-loss and
     * the trailing-order edit.
     */
    private val futuresRepo: OrderRepository by lazy {
        OrderRepository.getInstance()
    }

    /**
     * A named observer for trailing-order submission. It keeps the submitted entity so both
     * outcomes can report its orderSubmitSource to the order-create tracker. It keeps the
     * ViewModel so it can reach checkErrorCodePost and stopLossUpdateEvent.
     */
    private class TrackEntrustObserver(
        private val entity: FuturesTrackEntrustParamsEntity,
        private val viewModel: FuturesPositionViewModel
    ) : ApiErrorSubscriber<String>() {

        override fun onApiError(e: ApiException) {
            FuturesTrackingHelper.OrderCreateTracker.reportResult(
                entity.orderSubmitSource,
                isSuccess = false,
                errorCode = e.errorCode,
                errorMsg = e.errorMsg
            )
            // The third argument tells the shared handler whether this error code means the
            // network is unavailable.
            viewModel.checkErrorCodePost(e.errorCode, e.errorMsg, NetworkErrorHandler.isNetworkUnavailable(e.errorCode))
        }

        override fun onNext(t: String) {
            FuturesTrackingHelper.OrderCreateTracker.reportResult(
                entity.orderSubmitSource,
                isSuccess = true,
                errorCode = 0,
                errorMsg = null
            )
            ToastHelper.showWarning(ResourceStrings.getString("ob_common_delegate_commit_success"))
            // A timestamp is used as the event value, so each success produces a new value that
            // observers can react to.
            viewModel.stopLossUpdateEvent.value = System.currentTimeMillis()
        }
    }


    /**
     * Validates trailing take-profit input and builds its request. submitTrackEntrust uses it in
     * both of those steps.
     */
    private val trackOrderUseCase = TrailingTakeProfitCalculator()

    /**
     * Set by cancelOrdersForPosition after a successful cancel.
     */
    val positionUpdateEvent = EventLiveData<Long>()
    /**
     * Set after successful stop-loss add, edit, batch edit, auto-margin change and trailing-order
     * submission.
     */
    val stopLossUpdateEvent = EventLiveData<Long>()
    /**
     * Carries one page of deposit records together with the symbol and positionId they were
     * requested for.
     */
    val depositRecordEvent = EventLiveData<DepositRecordBo>()

    val realisedPnlDetail = MutableLiveData<FuturesRealisedPnlDetailEntity>()
    /**
     * Holds the time of the most recent ticker change, set in onTickerChanged.
     */
    val lastRefreshTime = MutableLiveData<Long>()
    /**
     * Holds the text produced by formatCloseTime for the position passed to loadVoucherTime.
     */
    val closeTimeTip = MutableLiveData<String>()

    /** req代币券列表 */
    val voucherListLive = MutableLiveData<Pair<FuturesHoldPositionEntity, List<VoucherListDto>>?>()

    /** req代币券列表 */
    val voucherArrayListLive = MutableLiveData<Pair<FuturesHoldPositionEntity, ArrayList<VoucherListDto>>?>()

    /**
     * Changed only by setSelectedPosition and by a successful loadRealisedPnl.
     */
    private var selectedPosition: FuturesHoldPositionEntity? = null

    fun addPositionStopLoss(stopLossParamsEntity: FuturesPositionAddStopLossParamsEntity) {
        // Overwrites whatever priceProtect the caller set with the cached auto-add value. The
        // caller's object is changed before it is serialized.
        stopLossParamsEntity.priceProtect = ContractDataCache.getAutoAddImValue()

        val json = Gson().toJson(stopLossParamsEntity)
        val p = json.toRequestBody(Api.JSON)

        // doFinally runs after completion, error or disposal, so the loading indicator is hidden
        // on every outcome.
        futuresApi.submitAddStopLossPrice(p)
            .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
            .doFinally { showLoading(false) }
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<String>() {

                override fun onApiError(e: ApiException) {
                    FuturesTrackingHelper.TpslCreateTracker.reportResult(
                        isSuccess = false,
                        errorCode = e.errorCode,
                        errorMsg = e.errorMsg
                    )
                    checkErrorCodePost(e.errorCode, e.errorMsg, NetworkErrorHandler.isNetworkUnavailable(e.errorCode))
                }

                override fun onNext(t: String) {
                    FuturesTrackingHelper.TpslCreateTracker.reportResult(
                        isSuccess = true,
                        errorCode = 0,
                        errorMsg = null
                    )
                    ToastHelper.showWarning(ResourceStrings.getString("ob_common_operate_success"))
                    // Set synchronously here. setPositionStopLoss and setBatchStopLoss post the
                    // value instead.
                    stopLossUpdateEvent.value = System.currentTimeMillis()
                }
            })
    }

    /**
     * Edits an existing stop-loss. On either outcome it reports to the TP/SL edit tracker, and on
     * success it notifies observers through stopLossUpdateEvent.
     */
    fun setPositionStopLoss(stopLossParamsEntity: FuturesStopLossParamsEntity) {
        val json = Gson().toJson(stopLossParamsEntity)
        val p = json.toRequestBody(Api.JSON)

        futuresRepo.alterStopLossPrice(p)
            .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
            .doFinally { showLoading(false) }
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {
                override fun onApiError(e: ApiException) {
                    FuturesTrackingHelper.TpslEditTracker.reportResult(
                        isSuccess = false,
                        errorCode = e.errorCode,
                        errorMsg = e.errorMsg
                    )
                    checkErrorCodePost(e.errorCode, e.errorMsg, NetworkErrorHandler.isNetworkUnavailable(e.errorCode))
                }

                override fun onNext(t: CommonResult) {
                    FuturesTrackingHelper.TpslEditTracker.reportResult(
                        isSuccess = true,
                        errorCode = 0,
                        errorMsg = null
                    )
                    ToastHelper.showWarning(ResourceStrings.getString("ob_common_operate_success"))
                    // postValue delivers the timestamp on the main thread later instead of setting
                    // it right away.
                    stopLossUpdateEvent.postValue(System.currentTimeMillis())
                }
            })
    }

    /**
     * Cancels the open orders that belong to this position. One-way mode is assumed whenever hedge
     * mode is off, and that choice selects the side code that collectOrderIds matches.
     */
    fun cancelOrdersForPosition(holdPositionEntity: FuturesHoldPositionEntity) {
        val json =
            Gson().toJson(collectOrderIds(holdPositionEntity, !MyApplication.getApp().isHedgeModeEnabled()))
        val p = json.toRequestBody(Api.JSON)

        futuresApi.cancelLimitOrder(p)
            .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
            .doFinally { showLoading(false) }
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {
                override fun onApiError(e: ApiException) {
                    checkErrorCodePost(e.errorCode, e.errorMsg, NetworkErrorHandler.isNetworkUnavailable(e.errorCode))
                }

                override fun onNext(t: CommonResult) {
                    ToastHelper.showWarning(ResourceStrings.getString("ob_common_operate_success"))
                    positionUpdateEvent.value = System.currentTimeMillis()
                }
            })
    }

    /**
     * Adds margin to or removes margin from one position. addOrSub goes into the type field
     * unchanged. On success it shows only a toast and sets no update event.
     */
    fun adjustPositionMargin(
        addOrSub: String,
        amount: String,
        positionId: String
    ) {
        val json = JSONObject()
        // A JSONException is only logged, so the request still goes out with whichever fields were
        // already set.
        try {
            json.put("positionId", positionId)
            json.put("amount", amount)
            json.put("type", addOrSub)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val p = json.toString().toRequestBody(Api.JSON)
        futuresApi.submitAdjustDeposit(p)
            .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
            .doFinally { showLoading(false) }
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {
                override fun onApiError(e: ApiException) {
                    checkErrorCodePost(e.errorCode, e.errorMsg, NetworkErrorHandler.isNetworkUnavailable(e.errorCode))
                }

                override fun onNext(t: CommonResult) {
                    ToastHelper.showWarning(ResourceStrings.getString("ob_common_operate_success"))
                }
            })
    }

    /**
     * Sends the edited trailing-order fields. LinkedHashMap keeps the JSON keys in the order they
     * are put.
     */
    fun editTrackOrder(
        entity: TrackOrderRequestEntity
    ) {
        val requestBody = LinkedHashMap<String, Any?>().apply {
            put("symbol", entity.symbol)
            put("trackOrderId", entity.trackOrderId)
            put("backValue", entity.backValue)
            put("backType", entity.backType)
            put("vol", entity.vol)
            put("trend", entity.trend)
            // activePrice is sent only when it has content. A null or blank value leaves the key
            // out of the body.
            if (!TextUtil.isBlankOrNull(entity.activePrice)) {
                put("activePrice", entity.activePrice)
            }
        }

        futuresRepo.cancelAllOrders(
            Gson().toJson(requestBody).toRequestBody(Api.JSON)
        )
            .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
            .doFinally { showLoading(false) }
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {
                override fun onApiError(e: ApiException) {
                    checkErrorCodePost(e.errorCode, e.errorMsg, NetworkErrorHandler.isNetworkUnavailable(e.errorCode))
                }

                override fun onNext(t: CommonResult) {
                    ToastHelper.showWarning(ResourceStrings.getString("ob_edit_order_success"))
                }
            })
    }

    /**
     * Edits several stop-losses in one request. It reports to the same TP/SL edit tracker as
     * setPositionStopLoss.
     */
    fun setBatchStopLoss(stopLossParamsEntity: FuturesBatchStopLossParamsEntity) {
        futuresRepo.alterBatchStopLoss(
            Gson().toJson(stopLossParamsEntity).toRequestBody(Api.JSON)
        )
            .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
            .doFinally { showLoading(false) }
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {
                override fun onApiError(e: ApiException) {
                    FuturesTrackingHelper.TpslEditTracker.reportResult(
                        isSuccess = false,
                        errorCode = e.errorCode,
                        errorMsg = e.errorMsg
                    )
                    checkErrorCodePost(e.errorCode, e.errorMsg, NetworkErrorHandler.isNetworkUnavailable(e.errorCode))
                }

                override fun onNext(t: CommonResult) {
                    FuturesTrackingHelper.TpslEditTracker.reportResult(
                        isSuccess = true,
                        errorCode = 0,
                        errorMsg = null
                    )
                    ToastHelper.showWarning(ResourceStrings.getString("ob_common_operate_success"))
                    stopLossUpdateEvent.postValue(System.currentTimeMillis())
                }
            })
    }

    /**
     * Turns automatic margin top-up on or off for one position. Success is signalled on
     * stopLossUpdateEvent, the same event the stop-loss actions use.
     */
    fun setAutoMarginEnabled(positionId: String, enabled: Boolean) {
        val json = JSONObject()
        try {
            json.put("positionId", positionId)
            json.put("isEnabled", enabled)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val p = json.toString().toRequestBody(Api.JSON)
        futuresApi.changeAutoAddDeposit(p)
            .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
            .doFinally { showLoading(false) }
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<CommonResult>() {
                override fun onApiError(e: ApiException) {
                    checkErrorCodePost(e.errorCode, e.errorMsg, NetworkErrorHandler.isNetworkUnavailable(e.errorCode))
                }

                override fun onNext(t: CommonResult) {
                    ToastHelper.showWarning(ResourceStrings.getString("ob_common_operate_success"))
                    stopLossUpdateEvent.value = System.currentTimeMillis()
                }
            })
    }

    /**
     * Called on each ticker change. It stamps lastRefreshTime so the screen can show when its data
     * was last refreshed.
     */
    override fun onTickerChanged() {
        this.lastRefreshTime.value = System.currentTimeMillis()
    }

    fun getSelectedPosition(): FuturesHoldPositionEntity? = selectedPosition

    /**
     * 提交追踪委托。
     *
     * 返回 false 表示当前参数不合法，错误提示已直接由 ViewModel 弹出。
     */
    fun submitTrackEntrust(
        input: TrailingTakeProfitInput,
        source: String = "positionClose"
    ): Boolean {
        // Validation happens before any request is made. Invalid input only shows its message and
        // returns false, so no loading indicator or tracker report follows.
        val plannedResult = trackOrderUseCase.planTrailingOrder(input)
        if (plannedResult is TrailingTakeProfitResult.Invalid) {
            ToastHelper.showError(plannedResult.message)
            return false
        }

        // The cast relies on Invalid and Success being the only outcomes that reach this point.
        val entity = (plannedResult as TrailingTakeProfitResult.Success).params
        entity.orderSubmitSource = source

        // The attempt is reported before the request is sent. TrackEntrustObserver reports the
        // outcome later.
        FuturesTrackingHelper.OrderCreateTracker.reportTrackOrder(entity)

        trackOrderUseCase.buildRequest(entity)
            .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
            .doFinally { showLoading(false) }
            .bindScope(this)
            .subscribeObserver(TrackEntrustObserver(entity, this))
        // True means the request was started, not that it succeeded. The result arrives later
        // through TrackEntrustObserver.
        return true
    }

    /**
     * 加载持仓已实现盈亏详情。
     */
    fun loadRealisedPnl(
        entity: FuturesHoldPositionEntity
    ) {
        // A null symbol or positionId is sent as an empty string instead of being left out.
        val params: RequestMap = RequestMap().apply {
            put("symbol", entity.symbol ?: "")
            put("positionId", entity.positionId ?: "")
        }

        futuresApi.getRealisedPnlDetail(params)
            .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
            .doFinally { showLoading(false) }
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<FuturesRealisedPnlDetailEntity>() {
                override fun onApiError(e: ApiException) {
                }

                override fun onNext(t: FuturesRealisedPnlDetailEntity) {
                    // The position becomes the selected one only after its detail loads, so
                    // selectedPosition and realisedPnlDetail refer to the same position.
                    selectedPosition = entity
                    realisedPnlDetail.postValue(t)
                }
            })
    }

    /**
     * 加载平仓时间提示。
     */
    fun loadVoucherTime(entity: FuturesHoldPositionEntity) {
        // The body is a one-element JSON array holding the position's bonusId.
        futuresApi.getVoucherTimes(
            Gson().toJson(arrayOf(entity.bonusId)).toRequestBody(Api.JSON)
        )
            .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
            .doFinally { showLoading(false) }
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<List<VoucherTimeEntity>>() {
                override fun onApiError(e: ApiException) {
                    checkErrorCodePost(e.errorCode, e.errorMsg, NetworkErrorHandler.isNetworkUnavailable(e.errorCode))
                }

                override fun onNext(list: List<VoucherTimeEntity>) {
                    // Turns the first voucher-time entry into the close-time text for this
                    // position.
                    closeTimeTip.postValue(formatCloseTime(entity, list))
                }
            })
    }


    /**
     * 查看存取详情
     */
    fun loadDepositRecords(pageIndex: Int, pageSize: Int, positionId: String, symbol: String) {
        // The values are sent as given. Paging is chosen entirely by the caller.
        val options = mutableMapOf<String, Any>(
            "pageIndex" to pageIndex,
            "pageSize" to pageSize,
            "positionId" to positionId,
            "symbol" to symbol
        )
        futuresApi.getDepositRecord(options)
            .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
            .doFinally { showLoading(false) }
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<DepositRecordDto>() {
                override fun onApiError(e: ApiException) {
                    // Errors are shown only when there is a message. An empty message fails
                    // silently and emits no event.
                    if (e.errorMsg.isNotEmpty()) {
                        ToastHelper.showError(e.errorMsg)
                    }
                }

                override fun onNext(depositRecordDto: DepositRecordDto) {
                    // Sets the event synchronously, unlike the voucher loads, which post their
                    // results.
                    depositRecordEvent.value = DepositRecordBo(symbol, positionId, depositRecordDto)
                }
            })
    }

    /**
     * 查看代偿券使用详情
     * @param entity 持仓
     */
    fun loadVoucherList(entity: FuturesHoldPositionEntity) {
        val options = mutableMapOf<String, Any>(
            "positionId" to entity.positionId
        )
        // Loads the vouchers used by one position, keyed by positionId. loadSymbolVouchers, by
        // contrast, loads by symbol.
        futuresApi.getVoucherList(options)
            .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
            .doFinally { showLoading(false) }
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<ArrayList<VoucherListDto>>() {
                override fun onApiError(e: ApiException) {
                    if (e.errorMsg.isNotEmpty()) {
                        ToastHelper.showError(e.errorMsg)
                    }
                }

                override fun onNext(t: ArrayList<VoucherListDto>) {
                    // The pair keeps the list with the position it was requested for, because the
                    // live value can outlast the request.
                    voucherArrayListLive.postValue(Pair(entity, t))
                }
            })
    }

    /**
     * 查看代偿券详情
     * @param entity 当前持仓信息
     */
    fun loadSymbolVouchers(entity: FuturesHoldPositionEntity) {
        val options = mutableMapOf<String, Any>(
            "symbol" to entity.symbol
        )
        // Loads the vouchers available for the position's symbol. The result goes to
        // voucherListLive, not voucherArrayListLive.
        futuresApi.getPositionVoucher(options)
            .doOnSubscribe { showLoading(true, ResourceStrings.getString("ob_common_loading_tip")) }
            .doFinally { showLoading(false) }
            .bindScope(this)
            .subscribeObserver(object : ApiErrorSubscriber<List<VoucherListDto>>() {
                override fun onApiError(e: ApiException) {
                    if (e.errorMsg.isNotEmpty()) {
                        ToastHelper.showError(e.errorMsg)
                    }
                }

                override fun onNext(t: List<VoucherListDto>) {
                    voucherListLive.postValue(Pair(entity, t))
                }

            })

    }

    fun setSelectedPosition(entity: FuturesHoldPositionEntity?) {
        selectedPosition = entity
    }

    /**
     * Expects at least one entry in list, because only list[0] is read. The close time is
     * createTime plus that entry's hours. For example, 24 hours adds 86,400,000 ms.
     */
    private fun formatCloseTime(positionEntity: FuturesHoldPositionEntity, list: List<VoucherTimeEntity>): String {
        val closeTime =
            positionEntity.createTime + TimeUnit.HOURS.toMillis(list[0].hours)

        // The current time is adjusted by the cached server offset. More than 30 minutes
        // (1,800,000 ms) left shows the formatted close time. For example, 45 minutes left shows
        // the time, while 20 minutes or a time already passed shows the close-soon text.
        return if (closeTime - (System.currentTimeMillis() + ContractDataCache.getServerTimeOffset()) > 30 * 60 * 1000L) {
            ResourceStrings.getFormattedString(
                "ob_contract_coupons_position_close_time",
                DateUtils.formatDateTimeDots(closeTime)
            )
        } else {
            ResourceStrings.getString("ob_contract_coupons_position_close_soon")
        }
    }

    /**
     * Filters the cached active orders down to those on this position's symbol with the matching
     * side code, and returns their orderIds.
     */
    private fun collectOrderIds(
        entity: FuturesHoldPositionEntity?,
        oneWayPosition: Boolean
    ): List<String>? {
        val activeEntrusts = ContractDataCache.getActiveEntrusts()
        // Returns null, not an empty list, when there is no position or no cached active order.
        if (entity == null || ListUtils.isEmpty(activeEntrusts)) {
            return null
        }

        // Side codes: a one-way long gives 3 and a one-way short gives 1, while a hedge long gives
        // 4 and a hedge short gives 2. Orders with any other side are left out.
        val availableEntrustBySide = when {
            oneWayPosition -> {
                if (entity.isLongPosition) 3 else 1
            }

            else -> {
                if (entity.isLongPosition) 4 else 2
            }
        }

        return mutableListOf<String>().apply {
            activeEntrusts.forEach { entrustEntity ->
                if (entity.symbol == entrustEntity.symbol && availableEntrustBySide == entrustEntity.side) {
                    add(entrustEntity.orderId)
                }
            }
        }
    }
}
