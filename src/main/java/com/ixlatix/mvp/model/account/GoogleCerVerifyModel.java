/*
 * Account-security model that sends SMS, voice and email verification codes and binds or unbinds a
 * Google authenticator. Each method obtains the UserService Retrofit interface from the repository
 * manager and returns its Observable unchanged, so the request runs and any error surfaces only
 * when a caller subscribes. The Gson and Application references are held until onDestroy clears
 * them.
 */
package com.ixlatix.mvp.model.account;

import android.app.Application;

import app.account.contract.GoogleAuthActionModel;
import app.cache.result.RepositoryManager;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.Map;

public class GoogleCerVerifyModel extends BaseModel implements GoogleAuthActionModel {
    private Gson mGson;
    private Application mApplication;

    public GoogleCerVerifyModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<BaseJson<String>> getSendSmsVerificationCode(String type, Map<String, Object> map) {
        // The type is forwarded first and the map second, which matches UserService's two-argument
        // overload.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSendSmsVerificationCode(type,map);
    }

    /**
     * 语音验证码
     */
    @Override
    public Observable<BaseJson<String>> sendVoiceVerificationCode(Map<String, Object> fields) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendVoiceVerificationCode(fields);
    }

    /**
     * 获取邮箱验证码
     */
    @Override
    public Observable<BaseJson<String>> sendEmailVerificationCode(Map<String, Object> stringObjectMap) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSendEmailVerificationCode(stringObjectMap);
    }

    @Override
    public Observable<BaseJson<Object>> googleAuthBind(Map<String, Object> fields,String googleCode) {
        // The Google code travels as a separate argument next to the field map rather than inside
        // it.
        return mRepositoryManager.obtainRetrofitService(UserService.class).bindGoogleVerificationCode(fields,googleCode);
    }

    @Override
    public Observable<BaseJson<String>> googleAuthUnBind(Map<String, Object> params, String removeTokenTag) {
        // The caller supplies the token tag, and this model passes it through unchanged.
        return mRepositoryManager.obtainRetrofitService(UserService.class).unBindGoogleVerificationCode(params,removeTokenTag);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
