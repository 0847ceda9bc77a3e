/*
 * Serves the account security requests by handing each call to the UserService that the repository
 * manager supplies. The model adds no mapping, caching or scheduling of its own, so each
 * Observable is the service's own and the caller picks its threads.
 */
package app.account.security;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.Map;

import app.cache.result.RepositoryManager;

@SuppressWarnings("FieldCanBeLocal")
public class ChangePasswordModel extends BaseModel implements ChangePasswordContractModel {
    private Gson gson;
    private Application application;

    public ChangePasswordModel(RepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

     /**
      * Runs the base teardown first, then drops the Gson and Application references handed in at
      * construction.
      */
     @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseJson<String>> authModifyPwd(Map<String, Object> params, String type) {
        // Arguments go on in the contract's order, params then type, without change.
        return mRepositoryManager.obtainRetrofitService(UserService.class).authModifyPwd(params, type);
    }

    @Override
    public Observable<BaseJson<String>> getSendSmsVerificationCode(String type, Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSendSmsVerificationCode(type,params);
    }

    @Override
    public Observable<BaseJson<String>> sendVoiceVerificationCode(Map<String, Object> map) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).sendVoiceVerificationCode(map);
    }

    @Override
    public Observable<BaseJson<String>> sendEmailVerificationCode(Map<String, Object> map) {
        // The contract's sendEmailVerificationCode maps onto the service's
        // getSendEmailVerificationCode; the map passes through as given.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSendEmailVerificationCode(map);
    }
}
