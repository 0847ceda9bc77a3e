/*
 * Supplies the futures account screen through ContractAccountModel, spreading its calls over three
 * services: FuturesService for coupons, tickers and held positions, AssetService for spot and
 * contract assets, and UserService to open a contract account. Each method fetches the service
 * proxy from mRepositoryManager on every call and returns its Observable as it is. Parameters pass
 * straight into the requests and errors reach the subscriber. Gson and Application are held from
 * construction until onDestroy clears them.
 */
package com.ixlatix.mvp.model.assets;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.AssetService;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.CurrencyAssetEntity;
import com.ixlatix.mvp.model.entity.assets.FuturesAssetEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvvm.net.response.TaskCouponDataEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.cache.result.RepositoryManager;

import app.mvp.asset.ContractAccountModel;

public class FuturesAccountAssetsModel extends BaseModel implements ContractAccountModel {

    /**
     * Filled by the constructor and nulled in onDestroy; anything reading them after destroy gets
     * null.
     */
    private Gson mGson;
    private Application mApplication;

    public FuturesAccountAssetsModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<TaskCouponDataEntity>> getTaskCouponList(Map<String, String> options) {
        // The options map is forwarded unchanged to FuturesService.getTaskCouponList, which
        // decides how its entries are sent.
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getTaskCouponList(options);
    }

    @Override
    public Observable<BaseJson<CurrencyAssetEntity>> getAssetSpot() {
        return mRepositoryManager.obtainRetrofitService(AssetService.class).getAssetSpot();
    }

    /**
     * 获取合约资产
     *
     * @return 合约账户资产列表{@link BaseJson<FuturesAssetEntity>}
     */
    @Override
    public Observable<BaseJson<FuturesAssetEntity>> getContractAssetList() {
        // Same AssetService call as AssetsCurrencyDetailsModel.getContractAssetList, so both
        // models get the same contract asset data.
        return mRepositoryManager.obtainRetrofitService(AssetService.class)
                .getContractCurrencyList();
    }

    public Observable<BaseJson<List<FuturesTickerEntity>>> getTickerInfo() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getTicker();

    }

    public Observable<BaseJson<List<FuturesHoldPositionEntity>>> getHoldPosition() {
        return mRepositoryManager.obtainRetrofitService(FuturesService.class).getHoldPosition();

    }

    @Override
    public Observable<BaseJson<Object>> createContractAccount() {
        // Takes no arguments, so the request sends nothing from the caller. The BaseJson payload
        // is untyped Object, so the subscriber can only use the wrapper's fields.
        return mRepositoryManager.obtainRetrofitService(UserService.class).createContractAccount();
    }
}
