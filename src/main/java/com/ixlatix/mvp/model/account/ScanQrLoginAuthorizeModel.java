/*
 * Model for authorizing a login from a scanned QR code. It can request SMS, voice or email
 * verification codes and then submit the authorization request body. Each method forwards to the
 * UserService Retrofit interface obtained from the repository manager and returns the resulting
 * Observable as is. onDestroy clears the Gson and Application references after the parent's
 * cleanup.
 */
package com.ixlatix.mvp.model.account;

import android.app.Application;

import app.account.contract.QrLoginModel;
import app.cache.result.RepositoryManager;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class ScanQrLoginAuthorizeModel extends BaseModel implements QrLoginModel {
    private Gson mGson;
    private Application mApplication;

    public ScanQrLoginAuthorizeModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseJson<String>> getSendSmsVerificationCode(String type, Map<String, Object> map) {
        // The type comes first and the map second, which selects UserService's two-argument SMS
        // overload.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSendSmsVerificationCode(type, map);
    }

    /**
     * 语音验证码
     */
    @Override
    public Observable<BaseJson<String>> sendVoiceVerificationCode(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendVoiceVerificationCode(params);
    }

    @Override
    public Observable<BaseJson<String>> getEmailVerifyCode(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSendEmailVerificationCode(map);
    }

    @Override
    public Observable<BaseJson<String>> scanQrLoginAuthorize(RequestBody body) {
        // The body goes out exactly as the caller built it; nothing is added here.
        return mRepositoryManager.obtainRetrofitService(UserService.class).scanQrLoginAuthorize(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
