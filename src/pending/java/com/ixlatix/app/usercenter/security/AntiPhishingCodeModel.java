package com.ixlatix.app.usercenter.security;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.a_2;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.l_2;

import app.cache.result.RepositoryManager;

import okhttp3.RequestBody;

/**
 * AntiPhishingModel2 implementation. It forwards the caller-built JSON body to
 * UserService.setAntiPhishingCode.
 */
public class AntiPhishingCodeModel extends a_2 implements AntiPhishingModel2 {

    private Gson gson;
    private Application application;

    public AntiPhishingCodeModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the Gson and Application references once the base class has torn down.
        this.gson = null;
        this.application = null;
    }

    @Override
    public l_2<BaseJson<String>> setAntiPhishingCode(RequestBody wrapJson) {
        return mRepositoryManager.getService(UserService.class).setAntiPhishingCode(wrapJson);
    }

}
