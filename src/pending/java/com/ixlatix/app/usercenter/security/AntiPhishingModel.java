package com.ixlatix.app.usercenter.security;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.a_2;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.UserBindEntity;
import com.ixlatix.mvp.model.entity.account.UserLoginRecordEntity;

import io.reactivex.l_2;

import java.util.List;

import app.cache.result.RepositoryManager;

/**
 * Implements SecurityModel. Each call fetches UserService from the repository manager when invoked
 * and returns its observable unchanged.
 */
public class AntiPhishingModel extends a_2 implements SecurityModel {
    private Gson gson;
    private Application application;

    public AntiPhishingModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public l_2<BaseJson<String>> getAntiPhishingCode() {
        return mRepositoryManager.getService(UserService.class).getAntiPhishingCode();
    }

    @Override
    public l_2<BaseJson<UserBindEntity>> getUserBindInfo() {
        return mRepositoryManager.getService(UserService.class).getUserBindInfo();
    }

    @Override
    public l_2<BaseJson<List<UserLoginRecordEntity>>> getUserLoginRecords() {
        return mRepositoryManager.getService(UserService.class).getUserLoginRecords();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Gson and Application references after the base class teardown.
        this.gson = null;
        this.application = null;
    }
}
