/*
 * Model contract for saving an anti-phishing code: the caller supplies a ready-built request body
 * and gets the server reply as an Observable.
 */
package com.ixlatix.app.usercenter.security;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface AntiPhishingCodeContractModel extends IModel {

    /**
     * 设置反钓鱼码
     */
    Observable<BaseJson<String>> setAntiPhishingCode(@Body RequestBody wrapJson);

}
