package com.ixlatix.mvp.model.api.service;

import com.ixlatix.mvp.model.api.paths.OTCApiString;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.FiatSwitchEntity;

import io.reactivex.Observable;

import retrofit2.http.ApiModule;
import retrofit2.http.GET;
import retrofit2.http.PrivateApi;
import retrofit2.http.Query;

/**
 * OTC calls, on the "otc" module.
 */
public interface OTCService {

    /**
     * 设置是否显示估值为0的法币资产
     */
    @ApiModule("otc")
    @PrivateApi
    @GET(OTCApiString.ASSET_FIAT_SWITCH)
    Observable<BaseJson<FiatSwitchEntity>> getFiatSwitch(@Query("currency") String currency);
}
