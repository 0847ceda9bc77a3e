/*
 * Declares one GET endpoint in the "p2p" module that returns order deal history as a
 * BaseJson-wrapped list, with every map entry sent as a query parameter.
 */
package com.ixlatix.mvp.model.api.service;

import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.otc.OrderRecordListEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.ApiModule;
import retrofit2.http.GET;
import retrofit2.http.PrivateApi;
import retrofit2.http.QueryMap;

public interface P2pService {
    @ApiModule(value = "p2p")
    @GET("/order/deal/history")
    @PrivateApi
    Observable<BaseJson<List<OrderRecordListEntity>>> getOrderRecordList(@QueryMap Map<String, Object> query);

}
