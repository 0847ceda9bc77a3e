/*
 * Supplies the verification-code calls of the password-reset flow: sending SMS, email or voice
 * codes and checking the entered code. Each method obtains UserService from the repository
 * manager, passes the caller's map with the fixed "RemoveTokenTag" value, and returns the
 * Observable unchanged. Gson and Application are released in onDestroy.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;

import app.cache.result.RepositoryManager;

import app.contract.VerificationCodeModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 重置密码处理器
 */
public class ResetPasswordCheckAccountModel extends BaseModel implements VerificationCodeModel {

	private Gson mGson;
	private Application mApplication;

	public ResetPasswordCheckAccountModel(RepositoryManager repositoryManager, Gson gson, Application application) {
		super(repositoryManager);
		this.mGson = gson;
		this.mApplication = application;
	}

	@Override
	public Observable<BaseJson<String>> getSendSmsVerificationCode(String countryCode, Map<String, Object> requestBody) {
		// The country code is sent separately from the request map, ahead of the fixed tag, using
		// the same service overload as RegisterModel's countryCode variant.
		return mRepositoryManager.obtainRetrofitService(UserService.class).getSendSmsVerificationCode(countryCode, "RemoveTokenTag", requestBody);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}

	@Override
	public Observable<BaseJson<String>> resetCheckCode(Map<String, Object> requestBody) {
		// Code checking returns a BaseJson String. Nothing here inspects it, so the caller decides
		// whether the check passed.
		return mRepositoryManager.obtainRetrofitService(UserService.class).resetCheckCode(requestBody, "RemoveTokenTag");
	}

	@Override
	public Observable<BaseJson<String>> sendEmailVerificationCode(Map<String, Object> requestBody) {
		return mRepositoryManager.obtainRetrofitService(UserService.class).getSendEmailVerificationCode(requestBody, "RemoveTokenTag");
	}

	@Override
	public Observable<BaseJson<String>> sendVoiceVerificationCode(Map<String, Object> requestBody) {
		return mRepositoryManager.obtainRetrofitService(UserService.class).sendVoiceVerificationCode(requestBody, "RemoveTokenTag");
	}
}
