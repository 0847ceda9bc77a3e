/*
 * Wraps the login-related remote calls: captcha token fetch, password sign-in, sign-in with
 * account binding, Google and Telegram auth, and the passkey login challenge. Each method obtains
 * UserService or PasskeyApi from the repository manager and returns its Observable unchanged; only
 * loginChallenge builds its request map first. Gson and Application are held until onDestroy
 * clears them.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.GtCaptchaToken;
import com.ixlatix.mvvm.net.response.PasskeyLoginChallenge;

import app.api.PasskeyApi;
import app.cache.result.RepositoryManager;
import app.contract.LoginContractModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.QueryMap;

/**
 * 登录处理器
 */
public class LoginModel extends BaseModel implements LoginContractModel {

	private Gson mGson;
	private Application mApplication;

	public LoginModel(RepositoryManager repositoryManager, Gson gson, Application application) {
		super(repositoryManager);
		this.mGson = gson;
		this.mApplication = application;
	}

	public Observable<BaseJson<GtCaptchaToken>> getGtCaptchaToken(String captchaId) {
		return mRepositoryManager.obtainRetrofitService(UserService.class).getGtCaptchaToken(captchaId);
	}

    @Override
    public Observable<BaseJson<AuthLoginEntity>> googleAuth(Map<String, Object> requestBody, String captchaId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).googleAuth(requestBody, captchaId);
    }

    @Override
	public Observable<ResponseBody> login(@QueryMap Map<String, Object> requestBody, String tag, String captchaId) {
		return mRepositoryManager.obtainRetrofitService(UserService.class).signIn(requestBody, "RemoveTokenTag", tag, captchaId);
	}

	@Override
	public Observable<BaseJson<PasskeyLoginChallenge>> loginChallenge(String account, String country, String captchaId) {
		// Builds the body from account and country plus a fixed type of LOGIN. A null account or
		// country is stored as-is, since HashMap accepts null values.
		Map<String, Object> map = new HashMap<>();
		map.put("account", account);
		map.put("country", country);
		map.put("type", "LOGIN");
		return mRepositoryManager.obtainRetrofitService(PasskeyApi.class).getLoginChallenge(map, captchaId);
	}

	@Override
	public Observable<ResponseBody> loginWithBind(Map<String, Object> requestBody, String tag, String captchaId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).loginWithBind(requestBody, tag, captchaId);
	}

	@Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseJson<AuthLoginEntity>> telegramAuth(@FieldMap Map<String, Object> requestBody, String captchaId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).telegramAuth(requestBody, captchaId);
    }
}
