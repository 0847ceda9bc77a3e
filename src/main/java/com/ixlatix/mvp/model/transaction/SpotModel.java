/*
 * Spot trading model. Each method fetches a Retrofit service interface from the repository manager
 * and returns its Observable unchanged, spreading calls across OrderService, UserService,
 * MarketService and CommonService. The order placement calls return a raw ResponseBody, so callers
 * parse those replies themselves, while the other calls come back typed as BaseJson. Parameter
 * maps and request bodies are forwarded as given, and only removeSubmitOrderVerify builds its own
 * map. The class stores no fields, so no call here depends on an earlier one.
 */
package com.ixlatix.mvp.model.transaction;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.kline.entity.CurrencyMatchFuturesDto;
import com.ixlatix.mvp.model.BaseList;
import com.ixlatix.mvp.model.api.service.CommonService;
import com.ixlatix.mvp.model.api.service.MarketService;
import com.ixlatix.mvp.model.api.service.OrderService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.OpenOrderEntity;
import com.ixlatix.mvp.model.entity.market.ExchangePopEntity;
import com.ixlatix.mvp.model.entity.market.MarketDepthEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.model.entity.transaction.BalanceEntity;
import com.ixlatix.mvp.model.entity.transaction.MarketRiskWarnEntity;
import com.ixlatix.mvp.model.entity.transaction.SpotPosition;
import com.ixlatix.mvp.model.entity.transaction.SymbolUpDownEntity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cache.result.RepositoryManager;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.mvp.contract.SpotTradeApi;

public class SpotModel extends BaseModel implements SpotTradeApi {
    /**
     * Only the repository manager is passed on to BaseModel, and no field keeps the Gson or
     * Application arguments.
     */
    public SpotModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson<Object>> modifyOrder(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(OrderService.class).modifyOrder(params);
    }

    @Override
    public Observable<BaseJson<BaseList<OpenOrderEntity>>> getSpotOpenOrders(Map<String, Object> params) {
        // The params map is sent as is, so any filter keys must already be set by the caller.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getSpotOpenOrders(params);
    }

    @Override
    public Observable<BaseJson<List<BalanceEntity>>> getBalance(String productType) {
        // Balances come from UserService's getSpotBalances, with productType passed through.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSpotBalances(productType);
    }

    @Override
    public Observable<BaseJson<List<SpotPosition>>> getSpotPosition() {
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getSpotPosition();
    }

    @Override
    public Observable<BaseJson<String>> saveSpotPositionAvgPrice(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(MarketService.class).saveSpotPositionAvgPrice(body);
    }

    @Override
    public Observable<ResponseBody> submitMarketEntrustRequest(RequestBody body) {
        // Returns the raw ResponseBody rather than BaseJson, so the caller decodes the reply.
        return mRepositoryManager.obtainRetrofitService(MarketService.class).submitMarketEntrustRequest(body);
    }

    @Override
    public Observable<ResponseBody> submitLimitEntrustOrder(RequestBody body) {
        // Limit orders go to the service's submitTransactRequest endpoint.
        return mRepositoryManager.obtainRetrofitService(MarketService.class).submitTransactRequest(body);
    }

    @Override
    public Observable<BaseJson<String>> cancelSpotOrder(Map<String, Object> map) {
        // Cancellation takes a query map and, unlike the placement calls, gets a BaseJson reply.
        return mRepositoryManager.obtainRetrofitService(MarketService.class).cancelSpotOrder(map);
    }

    @Override
    public Observable<ResponseBody> submitTriggerEntrustOrder(RequestBody body) {
        // Trigger orders go to the planSubmitOrder endpoint and also come back as a raw
        // ResponseBody.
        return mRepositoryManager.obtainRetrofitService(MarketService.class).planSubmitOrder(body);
    }

    @Override
    public Observable<BaseJson<MarketDepthEntity>> getMarketDepth(String symbol) {
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getMarketDepthX(symbol);
    }

    @Override
    public Observable<BaseJson<MarketSymbolEntity>> getMarketSymbol(String symbol) {
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getMarketSymbol(symbol);
    }

    @Override
    public Observable<BaseJson<CurrencyMatchFuturesDto>> getJumpSymbol(String baseCoin) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getJumpSymbol(baseCoin);
    }

    @Override
    public Observable<BaseJson<ExchangePopEntity>> queryExchangePopConfig(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(MarketService.class).queryExchangePopConfig(map);
    }

    @Override
    public Observable<BaseJson<SymbolUpDownEntity>> getSymbolUpDownAlert(@NonNull String symbol) {
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getSymbolUpDownAlert(symbol);
    }

    @Override
    public Observable<BaseJson<MarketRiskWarnEntity>> getCoinRiskWarn(String coin) {
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getCoinRiskWarn(coin);
    }

    @Override
    public Observable<BaseJson<String>> removeSubmitOrderVerify(String token, String productType) {
        // A new map is built per call, holding the verification type from
        // AppConfig.SendVerfType.SPOT_OR_CONTRACT_ORDER and the caller's productType as
        // orderSource. The token goes to the service as its own argument rather than inside the
        // map.
        Map<String, Object> params = new HashMap<>();
        params.put("type", AppConfig.SendVerfType.SPOT_OR_CONTRACT_ORDER.getType());
        params.put("orderSource", productType);
        return mRepositoryManager.obtainRetrofitService(UserService.class).removeSubmitOrderVerify(token, params);
    }
}
