/*
 * Implements AccountModel by getting a Retrofit service from the RepositoryManager on each call
 * and returning that service's Observable as is. Because Retrofit Observables are cold, no request
 * goes out until the caller subscribes. The passkey calls go through PasskeyApi and the rest
 * through UserService. Parameters and results pass through unchanged; only the SMS call reorders
 * its arguments. The Gson and Application given to the constructor are kept until onDestroy clears
 * them.
 */
package app.account.security;

import android.app.Application;

import app.api.PasskeyApi;
import app.cache.result.RepositoryManager;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.DeleteAccountInfoEntity;
import com.ixlatix.mvp.model.entity.account.ResetVerifyCheckEntity;
import com.ixlatix.mvp.model.entity.account.UserVerifyItemEntity;
import com.ixlatix.mvvm.net.response.RegChallenge;

import io.reactivex.Observable;

import java.util.Map;

public class AccountModelImpl extends BaseModel implements AccountModel {
    private Gson gson;
    private Application application;

    /**
     * repositoryManager goes to the BaseModel constructor; the methods below reach it through the
     * inherited mRepositoryManager field.
     */
    public AccountModelImpl(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<BaseJson<Object>> sendVerificationCode(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(PasskeyApi.class).deletePasskey(params);
    }

    @Override
    public Observable<BaseJson<RegChallenge>> getRegChallenge(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(PasskeyApi.class).getRegChallenge(params);
    }

    @Override
    public Observable<BaseJson<String>> logOut() {
        return mRepositoryManager.obtainRetrofitService(UserService.class).logOut();
    }

    @Override
    public Observable<BaseJson<DeleteAccountInfoEntity>> deleteAccount(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).deleteAccount(map);
    }

    @Override
    public Observable<BaseJson<String>> getSendEmailVerificationCode(Map<String, Object> params, String extra) {
        // extra is forwarded untouched as the service's second argument.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSendEmailVerificationCode(params, extra);
    }

    @Override
    public Observable<BaseJson> freezeAccount(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).freezeAccount(map);
    }

    @Override
    public Observable<BaseJson<String>> getSendSmsVerificationCode(Map<String,Object> body, String token, String lang) {
        // The interface order is body, token, lang, but UserService.getSendSmsVerificationCode
        // takes lang, token, body, so the arguments are reordered here to match it.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSendSmsVerificationCode(lang, token, body);
    }


    @Override
    public void onDestroy() {
        // Runs the base teardown first, then clears the Gson and Application references so this
        // model keeps neither after it is destroyed.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<UserVerifyItemEntity>> queryVerifyItems(String verificationCode) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).queryVerifyItems(verificationCode);
    }

    /**
     * 请求关闭白名单
     */
    @Override
    public Observable<BaseJson<Object>> requestDisableWhiteList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).requestDisableWhiteList(params);
    }

    @Override
    public Observable<BaseJson<Object>> requestEnableWhiteList(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).requestEnableWhiteList(params);
    }

    @Override
    public Observable<BaseJson<ResetVerifyCheckEntity>> securityLostCheck(Map<String, Object> params, String verifyToken) {
        // The token, named verifyToken here, is passed as the service's second argument after the
        // params map, the same order AccountModel declares.
        return mRepositoryManager.obtainRetrofitService(UserService.class).securityLostCheck(params, verifyToken);
    }

    @Override
    public Observable<BaseJson<String>> sendVoiceVerificationCode(Map<String, Object> params, String token) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendVoiceVerificationCode(params, token);
    }
}
