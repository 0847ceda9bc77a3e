package com.ixlatix.app.usercenter.security;

import com.jess.arms.mvp.b_2;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.l_2;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * Write side of the anti-phishing code. The caller builds the JSON body.
 */
public interface AntiPhishingModel2 extends b_2 {

    /**
     * 设置反钓鱼码
     */
    l_2<BaseJson<String>> setAntiPhishingCode(@Body RequestBody wrapJson);

}
