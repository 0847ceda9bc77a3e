/*
 * Wraps the sign-up calls on UserService: captcha token, email, SMS and voice verification codes,
 * the registration check, and the several submit variants, plus Google and Telegram auth. Every
 * method fetches UserService from the repository manager and returns its Observable unchanged.
 * Most pass the fixed "RemoveTokenTag" value, whose handling lives in UserService. Gson and
 * Application are held until onDestroy clears them.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.GtCaptchaToken;
import com.ixlatix.mvp.model.entity.account.RegisterCheckEntity;
import com.ixlatix.mvp.model.entity.account.RegisterResultEntity;

import app.cache.result.RepositoryManager;

import app.contract.RegisterContractModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;

/**
 * 注册处理器
 */
public class RegisterModel extends BaseModel implements RegisterContractModel {

	private Gson mGson;
	private Application mApplication;

	public RegisterModel(RepositoryManager repositoryManager, Gson gson, Application application) {
		super(repositoryManager);
		this.mGson = gson;
		this.mApplication = application;
	}

	@Override
	public Observable<BaseJson<String>> getEmailVerifyCode(Map<String, Object> requestBody) {
		return mRepositoryManager.obtainRetrofitService(UserService.class).getSendEmailVerificationCode(requestBody, "RemoveTokenTag");
	}

	public Observable<BaseJson<GtCaptchaToken>> getGtCaptchaToken(String captchaId) {
		return mRepositoryManager.obtainRetrofitService(UserService.class).getGtCaptchaToken(captchaId);
	}

    @Override
    public Observable<BaseJson<String>> getSmsVerifyCode(Map<String, Object> requestBody, String captchaId) {
        // The two getSmsVerifyCode overloads reach different service overloads. This one puts the
        // captcha id before the fixed tag, while the countryCode overload at the end sends country
        // code, tag and body in that order.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSendSmsVerificationCode(requestBody, captchaId, "RemoveTokenTag");
    }

    @Override
    public Observable<BaseJson<AuthLoginEntity>> googleAuth(Map<String, Object> requestBody, String captchaId) {
        // Unlike the code and submit calls, the Google and Telegram auth calls send only the body
        // and the captcha id, with no RemoveTokenTag value.
        return mRepositoryManager.obtainRetrofitService(UserService.class).googleAuth(requestBody, captchaId);
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}

	public Observable<BaseJson<RegisterResultEntity>> register(Map<String, Object> requestBody) {
		// register, registerSubmit, registerBindSubmit and registerWithBind differ only in which
		// UserService endpoint they call. Only registerWithBind returns AuthLoginEntity instead of
		// RegisterResultEntity.
		return mRepositoryManager.obtainRetrofitService(UserService.class).registerV2(requestBody, "RemoveTokenTag");
	}

	@Override
    public Observable<BaseJson<RegisterResultEntity>> registerBindSubmit(Map<String, Object> requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).registerBindSubmit(requestBody, "RemoveTokenTag");
	}

    @Override
    public Observable<BaseJson<RegisterCheckEntity>> registerCheck(Map<String, Object> requestBody, String captchaId) {
        // registerCheck takes a captcha id alongside the body, passes it ahead of the fixed tag,
        // and yields a RegisterCheckEntity.
        return mRepositoryManager.obtainRetrofitService(UserService.class).registerCheck(requestBody, captchaId, "RemoveTokenTag");
    }

    @Override
    public Observable<BaseJson<RegisterResultEntity>> registerSubmit(Map<String, Object> requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).registerSubmit(requestBody, "RemoveTokenTag");
    }

    public Observable<BaseJson<AuthLoginEntity>> registerWithBind(Map<String, Object> requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).registerWithBind(requestBody, "RemoveTokenTag");
	}

	@Override
	public Observable<BaseJson<String>> sendVoiceVerificationCode(Map<String, Object> requestBody) {
		return mRepositoryManager.obtainRetrofitService(UserService.class).sendVoiceVerificationCode(requestBody, "RemoveTokenTag");
	}

    @Override
    public Observable<BaseJson<AuthLoginEntity>> telegramAuth(@FieldMap Map<String, Object> requestBody, String captchaId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).telegramAuth(requestBody, captchaId);
    }

    @Override
	public Observable<BaseJson<String>> getSmsVerifyCode(String countryCode, Map<String, Object> requestBody) {
        // The country code leads the arguments here, matching the service overload that
        // ResetPasswordCheckAccountModel also calls.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSendSmsVerificationCode(countryCode, "RemoveTokenTag", requestBody);
	}
}
