/*
 * Network model behind AssetsSymbolApi: it passes authexpiresin unchanged to
 * UserService.queryResetSecurityAssetsSymbols and returns that Observable of symbol strings.
 */
package com.ixlatix.app.usercenter.security;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

import app.cache.result.RepositoryManager;

public class AssetsSymbolModel extends BaseModel implements AssetsSymbolApi {
    /**
     * Both references are cleared in onDestroy after base teardown.
     */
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
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<List<String>>> queryResetSecurityAssetsSymbols(String authexpiresin) {
        // The service is fetched from the repository manager per call, and the argument is
        // forwarded without any check or change.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .queryResetSecurityAssetsSymbols(authexpiresin);
    }

}
