/*
 * Network model for the lost-security reset flow. Each method obtains the Retrofit UserService
 * from the repository manager, forwards its arguments and returns the service's Observable
 * unchanged. Only the SMS call reorders its arguments for the service.
 */
package com.ixlatix.app.usercenter.security;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.FileIdEntity;
import com.ixlatix.mvp.model.entity.account.ResetVerifyCheckEntity;

import io.reactivex.Observable;

import java.util.Map;

import app.cache.result.RepositoryManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ResetSecurityLostModel extends BaseModel implements ResetSecurityLostApi {
    /**
     * Set at construction and cleared in onDestroy.
     */
    private Gson gson;
    private Application application;

    public ResetSecurityLostModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson<String>> sendSmsCode(Map<String, Object> requestParams, String auth, String captchaId) {
        // The order changes here: the service takes captchaId first, then auth, then the map, so
        // sendSmsCode(map, "a", "c") becomes getSendSmsVerificationCode("c", "a", map).
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getSendSmsVerificationCode(captchaId,auth,requestParams);
    }

    @Override
    public Observable<BaseJson<String>> sendEmailCode(Map<String, Object> requestParams, String auth) {
        // Unlike the SMS call, the map goes first and auth second, matching this method's own
        // order.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getSendEmailVerificationCode(requestParams,auth);
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then both references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<ResetVerifyCheckEntity>> securityLostCheck(Map<String, Object> requestParams, String auth) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).securityLostCheck(requestParams, auth);
    }

    @Override
    public Observable<BaseJson<String>> securityLostSubmit(RequestBody wrapJson, String auth) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).securityLostSubmit(wrapJson, auth);
    }

    @Override
    public Observable<BaseJson<FileIdEntity>> uploadVerificationPhoto(MultipartBody.Part frontstorageid, MultipartBody.Part backstorageid, String dragseqno) {
        // The front part, the back part and dragseqno reach the service in the order they arrive.
        return mRepositoryManager.obtainRetrofitService(UserService.class).uploadVerificationPhoto(frontstorageid, backstorageid, dragseqno);
    }
}
