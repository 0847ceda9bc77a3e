/*
 * Implements the third-party binding model by forwarding each call to the UserService Retrofit
 * interface, which it obtains from the RepositoryManager inherited through BaseModel. The
 * constructor stores gson and application in addition to passing the repository manager to the
 * superclass. onDestroy clears those two fields after the base cleanup, so the instance should not
 * be used after it is destroyed.
 */
package com.ixlatix.app.usercenter.security;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.UserThirdBindEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.cache.result.RepositoryManager;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;

public class ThirdAccountBindModelImpl extends BaseModel implements ThirdAccountBindModel {
  private Gson gson;

  private Application application;

  public ThirdAccountBindModelImpl(RepositoryManager repositoryManager,Gson gson,Application application) {
    super(repositoryManager);
    this.gson = gson;
    this.application = application;
  }

  @Override
  public Observable<BaseJson<AuthLoginEntity>> googleAuth(Map<String, Object> options, String uriPath) {
    // The service is looked up from mRepositoryManager on each call, and options and uriPath are
    // forwarded unchanged to UserService.googleAuth.
    return mRepositoryManager.obtainRetrofitService(UserService.class).googleAuth(options,uriPath);
  }

  @Override
  public Observable<BaseJson<List<UserThirdBindEntity>>> bindThirdAccountList() {
    return mRepositoryManager.obtainRetrofitService(UserService.class).bindThirdAccountList();
  }

  @Override
  public Observable<BaseJson<String>> unbindThirdAccount(RequestBody body) {
    return mRepositoryManager.obtainRetrofitService(UserService.class).unbindThirdAccount(body);
  }

  /**
   * super.onDestroy runs first so the base class finishes its cleanup before the gson and
   * application references are cleared.
   */
  @Override
  public void onDestroy(){
    super.onDestroy();
    this.gson = null;
    this.application = null;
  }

  @Override
  public Observable<BaseJson<AuthLoginEntity>> telegramAuth(@FieldMap Map<String, Object> options, String uriPath) {
    return mRepositoryManager.obtainRetrofitService(UserService.class).telegramAuth(options,uriPath);
  }
}
