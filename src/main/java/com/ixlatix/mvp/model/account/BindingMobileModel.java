/*
 * Gateway to the user service for binding or changing a phone number or email and for sending the
 * codes those steps need. Each method fetches the service from the inherited repository manager
 * and returns its Observable unchanged. The bind and modify calls yield a raw ResponseBody that
 * the caller must parse itself, while the captcha and code requests yield BaseJson wrappers.
 * onDestroy() clears Gson and Application after the base cleanup.
 */
package com.ixlatix.mvp.model.account;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.GtCaptchaToken;

import io.reactivex.Observable;

import java.util.Map;

import app.cache.result.RepositoryManager;

import okhttp3.ResponseBody;

import app.account.contract.AccountBindModel;

public class BindingMobileModel extends BaseModel implements AccountBindModel {

    private Gson mGson;
    private Application mApplication;

    public BindingMobileModel(RepositoryManager repositoryManager, Gson gson, Application application){
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }



    @Override
    public Observable<ResponseBody> bindEmail(Map<String, Object> params , String referer) {
        // The referer string goes through as its own argument, separate from the form parameters,
        // and the same split applies to modifyEmail, bindMobile and mobileModify.
        return mRepositoryManager.obtainRetrofitService(UserService.class).bindEmail(params,referer);
    }

    public Observable<BaseJson<GtCaptchaToken>> getGtCaptchaToken(String referer){
        return mRepositoryManager.obtainRetrofitService(UserService.class).getGtCaptchaToken(referer);
    }

    /**
     * This overload takes only the map, and the overload below that also takes a referer reaches a
     * different service signature with the same name.
     */
    public Observable<BaseJson<String>> getSendSmsVerificationCode(Map<String, Object> params){
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSendSmsVerificationCode(params);
    }

    @Override
    public Observable<BaseJson<String>> getVerCodeEmail(Map<String, Object> params) {
        // Despite this method's name, the call goes to the service's getSendEmailVerificationCode.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSendEmailVerificationCode(params);
    }


    @Override
    public Observable<ResponseBody> modifyEmail(Map<String, Object> params , String referer) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).modifyEmail(params,referer);
    }


    @Override
    public Observable<ResponseBody> bindMobile(Map<String, Object> params , String referer) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).bindMobile(params,referer);
    }

    @Override
    public Observable<ResponseBody> mobileModify(Map<String, Object> params, String referer) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).mobileModify(params,referer);
    }

    @Override
    public Observable<BaseJson<String>> sendVoiceVerificationCode(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendVoiceVerificationCode(params);
    }

    @Override
    public Observable<BaseJson<String>> getSendSmsVerificationCode(String referer,Map<String,Object> bodyParams) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSendSmsVerificationCode(referer,bodyParams);
    }

    /**
     * Referer form of the voice code request, while the map-only form above sends parameters
     * without one.
     */
    @Override
    public Observable<BaseJson<String>> sendVoiceVerificationCode(String referer, Map<String,Object> bodyParams) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendVoiceVerificationCode(referer,bodyParams);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
