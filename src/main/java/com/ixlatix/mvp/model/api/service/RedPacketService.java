/*
 * Declares one GET endpoint that returns the receive limit for a red packet, sending packetId as
 * the query parameter of the same name.
 */
package com.ixlatix.mvp.model.api.service;

import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.redbag.ReceiveGiftLimitEntity;

import io.reactivex.Observable;

import retrofit2.http.ApiModule;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RedPacketService {
    @ApiModule(value = "api")
    @GET("/api/assetactivity/api/red_packet/receive_red_packet_limit")
    Observable<BaseJson<ReceiveGiftLimitEntity>> getRedPacketReceiveLimit(@Query("packetId") String packetId);
}
