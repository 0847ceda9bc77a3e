/*
 * Declares the HTTP endpoints for spot trading and recurring strategies, one interface method per
 * request, each returning an RxJava Observable of the response wrapped in BaseJson. The order
 * methods take loose maps (query maps for the GET calls, a body map for modifyOrder) or plain
 * header values. The recurring strategy methods take typed request objects as JSON bodies, except
 * getRecurringConfigs, which takes no arguments. Callers never implement this interface: like the
 * services that the asset models below fetch with obtainRetrofitService, an implementation is
 * built from these annotations and the caller subscribes to the returned Observable.
 */
package com.ixlatix.mvp.model.api.service;

import com.ixlatix.mvp.model.BaseList;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.OpenOrderEntity;
import com.ixlatix.mvp.model.entity.account.OrderCountEntity;
import com.ixlatix.mvp.model.entity.lever.MarginDealListEntity;
import com.ixlatix.mvp.model.entity.strategy.RecurringConfigEntity;
import com.ixlatix.mvp.model.entity.strategy.RecurringListRequest;
import com.ixlatix.mvp.model.entity.strategy.RecurringStrategyIdRequest;
import com.ixlatix.mvp.model.entity.strategy.RecurringStrategyListData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.DuplicateStrategy;
import retrofit2.http.ApiModule;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PrivateApi;
import retrofit2.http.QueryMap;
import retrofit2.http.UniqueId;
import retrofit2.http.UniqueStrategy;

public interface OrderService {
    /**
     * Each entry of options becomes one query parameter on the GET request, so the map's keys must
     * match the server's parameter names. The result is a single MarginDealListEntity, not a list.
     */
    @ApiModule(value = "main", keyApiType = "Spot",
            logKey = "\u7528\u6237\u73b0\u8d27\u6210\u4ea4\u5386\u53f2\u8ba2\u5355(/platform/spot/deal/deals)")
    @PrivateApi
    @GET("/platform/spot/deal/deals")
    Observable<BaseJson<MarginDealListEntity>> getDealList(@QueryMap Map<String, Object> options);

    @POST("/platform/spot/order/order/count/v2")
    @PrivateApi
    @ApiModule(value = "main")
    Observable<BaseJson<OrderCountEntity>> getOrderCount(@UniqueId @Header("UniqueId") String symbol,
                                                  @UniqueStrategy @Header("UniqueStrategy") DuplicateStrategy duplicateStrategy);

    /**
     * 改单
     *
     * @param query
     * @return BaseJson
     */
    @ApiModule(value = "main")
    @PrivateApi
    @POST("/platform/spot/order/modify")
    Observable<BaseJson<Object>> modifyOrder(@Body Map<String, Object> query);

    /**
     * 现货当前委托
     *
     * @param query
     * @return BaseList<OpenOrderEntity>
     */
    @ApiModule(value = "main", keyApiType = "Spot",
            logKey = "\u73b0\u8d27\u5f53\u524d\u59d4\u6258(/platform/spot/order/current/orders/v2)")
    @PrivateApi
    @GET("/platform/spot/order/current/orders/v2")
    Observable<BaseJson<BaseList<OpenOrderEntity>>> getSpotOpenOrders(@QueryMap Map<String, Object> query);

    /**
     * 获取定投策略配置列表
     *
     * @return List<RecurringConfigEntity>
     */
    @ApiModule(value = "main", keyApiType = "Spot",
            logKey = "\u5b9a\u6295\u7b56\u7565\u914d\u7f6e\u5217\u8868(/platform/strategy/config/recurrings)")
    @GET("/platform/strategy/config/recurrings")
    Observable<BaseJson<List<RecurringConfigEntity>>> getRecurringConfigs();

    /**
     * 获取定投策略列表
     *
     * @param body
     * @return RecurringStrategyListData
     */
    @ApiModule(value = "main", keyApiType = "Spot",
            logKey = "\u5b9a\u6295\u7b56\u7565\u5217\u8868(/platform/strategy/recurring/list)")
    @PrivateApi
    @POST("/platform/strategy/recurring/list")
    Observable<BaseJson<RecurringStrategyListData>> getRecurringList(@Body RecurringListRequest body);

    /**
     * 暂停定投策略
     *
     * @param body
     * @return BaseJson
     */
    @ApiModule(value = "main", keyApiType = "Spot",
            logKey = "\u6682\u505c\u5b9a\u6295\u7b56\u7565(/platform/strategy/recurring/pause)")
    @PrivateApi
    @POST("/platform/strategy/recurring/pause")
    Observable<BaseJson<Object>> pauseRecurring(@Body RecurringStrategyIdRequest body);

    /**
     * 恢复定投策略
     *
     * @param body
     * @return BaseJson
     */
    @ApiModule(value = "main", keyApiType = "Spot",
            logKey = "\u6062\u590d\u5b9a\u6295\u7b56\u7565(/platform/strategy/recurring/resume)")
    @PrivateApi
    @POST("/platform/strategy/recurring/resume")
    Observable<BaseJson<Object>> resumeRecurring(@Body RecurringStrategyIdRequest body);

    /**
     * 停止定投策略
     *
     * @param body
     * @return BaseJson
     */
    @ApiModule(value = "main", keyApiType = "Spot",
            logKey = "\u505c\u6b62\u5b9a\u6295\u7b56\u7565(/platform/strategy/recurring/stop)")
    @PrivateApi
    @POST("/platform/strategy/recurring/stop")
    Observable<BaseJson<Object>> stopRecurring(@Body RecurringStrategyIdRequest body);
}
