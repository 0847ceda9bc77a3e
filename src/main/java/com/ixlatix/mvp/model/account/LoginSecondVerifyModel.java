/*
 * Second-step login verification model. It requests SMS, voice and email codes, binds a
 * third-party account during login, and submits the second-factor login itself. Every method
 * fetches the UserService Retrofit interface from the repository manager and returns its
 * Observable untransformed, so network work starts only on subscription. The three
 * getSendSmsVerificationCode overloads differ only in argument order and count, and each forwards
 * to the UserService overload with the same shape.
 */
package com.ixlatix.mvp.model.account;

import android.app.Application;

import app.account.contract.SecondAuthModel;
import app.cache.result.RepositoryManager;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class LoginSecondVerifyModel extends BaseModel implements SecondAuthModel {

    public LoginSecondVerifyModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
    }

    public Observable<BaseJson<String>> getSendSmsVerificationCode(Map<String, Object> params, String removeTokenTag) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSendSmsVerificationCode(params, removeTokenTag);
    }

    /**
     * 语音验证码
     */
    @Override
    public Observable<BaseJson<String>> sendVoiceVerificationCode(Map<String, Object> params, String removeTokenTag) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendVoiceVerificationCode(params, removeTokenTag);
    }

    /**
     * 获取邮箱验证码
     */
    @Override
    public Observable<BaseJson<String>> getSendEmailVerificationCode(Map<String, Object> stringObjectMap, String authorization) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSendEmailVerificationCode(stringObjectMap, authorization);
    }

    @Override
    public Observable<BaseJson<String>> secondAuthBind(RequestBody requestBody) {
        // The request body is sent exactly as the caller built it; this model adds no fields.
        return mRepositoryManager.obtainRetrofitService(UserService.class).bindThirdAccountWithLogin(requestBody);
    }

    @Override
    public Observable<BaseJson<UserInfoEntity>> secondAuthLogin(Map<String, Object> fields) {
        // The send-code methods take the token tag from the caller, but this method always passes
        // the fixed tag "RemoveTokenTag".
        return mRepositoryManager.obtainRetrofitService(UserService.class).secondAuthLogin(fields,"RemoveTokenTag");
    }

    @Override
    public Observable<BaseJson<String>> getSendSmsVerificationCode(Map<String, Object> params, String tokenTag, String type) {
        // Argument order matters here. (params, tokenTag, type) and the overload below, (type,
        // tokenTag, params), select different UserService methods, so swapping the strings at a
        // call site silently calls the other one.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSendSmsVerificationCode(params, tokenTag, type);
    }

    @Override
    public Observable<BaseJson<String>> getSendSmsVerificationCode(String type, String tokenTag, Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSendSmsVerificationCode(type, tokenTag, params);
    }

}
