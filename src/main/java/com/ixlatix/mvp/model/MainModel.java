/*
 * Gathers the remote calls used here: exchange rates, futures and spot market data, concept
 * plates, hidden spot symbols, system settings, server time, VIP config, OTC orders, pop-up
 * config, QR-login result, nickname and notification-language checks, and a server ping. Every
 * method obtains one of CommonService, FuturesService, MarketService, P2pService or UserService
 * from the repository manager and returns its Observable without transformation, so scheduling and
 * error handling sit with the caller. Gson and Application are kept until onDestroy clears them
 * after the base teardown.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.CommonService;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.api.service.MarketService;
import com.ixlatix.mvp.model.api.service.P2pService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.ScanQrResultEntity;
import com.ixlatix.mvp.model.entity.account.VipLevelConfigEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.SystemSettingEntity;
import com.ixlatix.mvp.model.entity.home.PopGlobalConfig;
import com.ixlatix.mvp.model.entity.market.PlateEntity;
import com.ixlatix.mvp.model.entity.market.SpotHiddenSymbolsEntity;
import com.ixlatix.mvp.model.entity.market.SpotSymbols;
import com.ixlatix.mvp.model.entity.market.SpotTickersEntity;
import com.ixlatix.mvp.model.entity.otc.OrderRecordListEntity;

import app.cache.result.RepositoryManager;

import app.contract.HomeDataModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 首页处理器
 */
public class MainModel extends BaseModel implements HomeDataModel {

	private Gson mGson;
	private Application mApplication;

    public MainModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }
    
	@Override
	public Observable<ResponseBody> getCnyExchangeRate() {
		// Returns a raw ResponseBody rather than a BaseJson, so the caller decodes the rate
		// payload itself.
		return mRepositoryManager.obtainRetrofitService(CommonService.class).getCommonCnyExchangeRate();
	}

    /**
     * Reads futures concept plates from FuturesService; getMarketPlate returns the same
     * PlateEntity list shape but reads spot plates from MarketService.
     */
    public Observable<BaseJson<List<PlateEntity>>> getContractConceptPlates() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getContractConceptPlates();
    }

    public Observable<BaseJson<List<FuturesMarketSymbolEntity>>> getContractSymbolList() {
        // Passes the fixed platform value "android" to the instrument query, so callers cannot ask
        // for another platform through this method.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getInstruments("android");
    }

    public Observable<ResponseBody> getFutureTickers(String symbol) {
        // Forwards the symbol unchanged and returns the body unparsed, unlike getTickerInfo, which
        // takes no symbol and returns typed FuturesTickerEntity rows.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getTickersBody(symbol);
    }

    public Observable<BaseJson<List<PlateEntity>>> getMarketPlate() {
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getSpotConceptPlates();
    }

    @Override
    public Observable<BaseJson<List<OrderRecordListEntity>>> getOtcUnPayOrderList(Map<String, Object> requestBody) {
        // Sends the filter map straight to the P2P order-record query. Nothing is added here, so
        // any filter must already be in requestBody.
        return mRepositoryManager.obtainRetrofitService(P2pService.class).getOrderRecordList(requestBody);
    }

    @Override
    public Observable<BaseJson<List<PopGlobalConfig>>> getPopWindowGlobalConfig() {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPopWindowGlobalConfig();
    }

    @Override
	public Observable<BaseJson<ScanQrResultEntity>> getScanQrLoginResult(RequestBody body) {
        // Sends the prepared RequestBody as-is, so the caller must set its content type and
        // payload.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getScanQrLoginResult(body);
	}

    public Observable<BaseJson<List<SpotHiddenSymbolsEntity>>> getSpotHiddenSymbols() {
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getSpotHiddenSymbols();
    }

    public Observable<BaseJson<SpotSymbols>> getSpotMarketsAndSymbols() {
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getSpotMarketsAndSymbols();
    }

    public Observable<BaseJson<List<SpotTickersEntity>>> getSpotMarketsTickers() {
        return mRepositoryManager.obtainRetrofitService(MarketService.class).getSpotTicker();
    }

    @Override
    public Observable<BaseJson<SystemSettingEntity>> getSystemSettings() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getSystemSetting();
    }

    public Observable<BaseJson<List<FuturesTickerEntity>>> getTickerInfo() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getTicker();
    }

    @Override
    public Observable<BaseJson<Long>> getTimestamp() {
        // The server time arrives as a boxed Long, so unboxing it without a null check throws when
        // the payload carries no value.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getTimestamp();
    }

    @Override
    public Observable<BaseJson<Map<String, String>>> getUsdtToCurrencyRate() {
        // Rates come back as a string-to-string map; converting the values to numbers is left to
        // callers.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUsdtToCurrencyRate();
    }

    @Override
    public Observable<BaseJson<List<VipLevelConfigEntity>>> getVipConfig() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getVipConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

	@Override
	public Observable<BaseJson<String>> pingServer() {
		// Passes on only the outcome of the request, with no retry or timeout added here.
		return mRepositoryManager.obtainRetrofitService(CommonService.class).pingServer();
	}

	@Override
	public Observable<BaseJson<String>> queryNickEffective() {
		return mRepositoryManager.obtainRetrofitService(UserService.class).queryNickEffective();
	}

    @Override
    public Observable<BaseJson<Map<String, String>>> queryRemoteNotificationLanguageConfig() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).queryRemoteNotificationLanguageConfig();
    }
}
