/*
 * Backs the per-currency asset details screen through ContractAssetModel. Three methods go to
 * AssetService and one to UserService, and each fetches its proxy from mRepositoryManager at call
 * time and returns that Observable as it is. Arguments are forwarded without checks, so a null or
 * empty currency or symbol reaches the request unchanged. Gson and Application are kept from
 * construction until onDestroy.
 */
package com.ixlatix.mvp.model.assets;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.AssetService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.CurrencyInfoDetailEntity;
import com.ixlatix.mvp.model.entity.assets.FuturesAssetEntity;
import com.ixlatix.mvp.model.entity.assets.PosConfigEntity;

import io.reactivex.Observable;

import java.util.List;

import app.cache.result.RepositoryManager;

import app.mvp.asset.ContractAssetModel;

public class AssetsCurrencyDetailsModel extends BaseModel implements ContractAssetModel {

    /**
     * Assigned only in the constructor and cleared in onDestroy, so both are null once the model
     * is destroyed.
     */
    private Gson mGson;
    private Application mApplication;

    public AssetsCurrencyDetailsModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the fields are nulled, so the base class is torn down while
        // they still hold their values.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取合约资产
     *
     * @return 合约账户资产列表{@link BaseJson<FuturesAssetEntity>}
     */
    @Override
    public Observable<BaseJson<FuturesAssetEntity>> getContractAssetList() {
        // Calls AssetService.getContractCurrencyList; the result is one FuturesAssetEntity, not a
        // list.
        return mRepositoryManager.obtainRetrofitService(AssetService.class)
                .getContractCurrencyList();
    }

    /**
     * 获取币种详情
     *
     * @return CurrencyInfoDetailEntity
     */
    @Override
    public Observable<BaseJson<CurrencyInfoDetailEntity>> getCurrencyInfoDetail(String currency) {
        // The currency detail is fetched through the spot currency endpoint, getAssetSpotCurrency,
        // with currency passed as given.
        return mRepositoryManager.obtainRetrofitService(AssetService.class)
                .getAssetSpotCurrency(currency);
    }

    /**
     * 是否支持划拨
     *
     * @return BaseJson
     */
    @Override
    public Observable<BaseJson<Boolean>> queryAccountsTransferEnable() {
        // The server's answer comes back as a BaseJson-wrapped Boolean; deciding what a false or
        // missing value means is left to the subscriber.
        return mRepositoryManager.obtainRetrofitService(AssetService.class).queryAccountsTransferEnable();
    }

    /**
     * 获取支持 POS 的币种列表
     *
     * @return PosConfigEntity
     */
    @Override
    public Observable<BaseJson<List<PosConfigEntity>>> getSupportPosCurrencyList(String type, String symbol) {
        // The only call here that goes through UserService; type and symbol are forwarded in that
        // order.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSupportPosCurrencyList(type, symbol);
    }
}
