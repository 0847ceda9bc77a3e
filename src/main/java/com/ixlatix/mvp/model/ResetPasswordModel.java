/*
 * Backs the account-check step of password reset: fetching a captcha token and checking the
 * account. Both go through UserService from the repository manager and return their Observables
 * unchanged. Gson and Application are held until onDestroy clears them after the base teardown.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.GtCaptchaToken;
import com.ixlatix.mvp.model.entity.account.ResetPwdCAReturnEntity;

import app.cache.result.RepositoryManager;

import app.contract.AccountCheckModel;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 重置密码账号校验处理器
 */
public class ResetPasswordModel extends BaseModel implements AccountCheckModel {

	private Gson mGson;
	private Application mApplication;

	public ResetPasswordModel(RepositoryManager repositoryManager, Gson gson, Application application) {
		super(repositoryManager);
		this.mGson = gson;
		this.mApplication = application;
	}

	@Override
	public Observable<BaseJson<ResetPwdCAReturnEntity>> checkAccount(Map<String, Object> requestBody, String captchaId) {
		// The captcha id and the fixed "RemoveTokenTag" value follow the caller's map, and the
		// ResetPwdCAReturnEntity result is returned without inspection.
		return mRepositoryManager.obtainRetrofitService(UserService.class).checkAccount(requestBody, captchaId, "RemoveTokenTag");
	}

	public Observable<BaseJson<GtCaptchaToken>> getGtCaptchaToken(String captchaId) {
		return mRepositoryManager.obtainRetrofitService(UserService.class).getGtCaptchaToken(captchaId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}
}
