package com.ixlatix.app.usercenter.security;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.a_2;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.l_2;

import java.util.List;

import app.cache.result.RepositoryManager;

/**
 * Implements AssetsSymbolApi by forwarding to UserService, which is fetched from the repository
 * manager on every call.
 */
public class AssetsSymbolModel extends a_2 implements AssetsSymbolApi {
    private Gson gson;
    private Application application;

    public AssetsSymbolModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Gson and Application references after the base class onDestroy.
        this.gson = null;
        this.application = null;
    }

    @Override
    public l_2<BaseJson<List<String>>> queryResetSecurityAssetsSymbols(String authexpiresin) {
        return mRepositoryManager.getService(UserService.class)
                .queryResetSecurityAssetsSymbols(authexpiresin);
    }

}
