/*
 * Builds the requests for the "more functions" screen and passes them to Retrofit services taken
 * from the repository manager. getHomeFeatureEntrance wraps each name and timestamp pair in a JSON
 * payload for CommonService. updateCustomFeature sends the custom feature list to UserService as a
 * JSON body. Each method returns its Observable without subscribing, so the request runs only when
 * the caller subscribes. onDestroy runs the base cleanup and then drops the Gson and Application
 * references.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.mvp.BaseModel;
import com.ixlatix.app.database.entity.HomeFeatureMaskCount;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.CommonService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.HomePageFunctionWithGroupBean;

import homecontract.MoreFunctionContract;

import io.reactivex.Observable;

import java.util.List;

import app.cache.result.RepositoryManager;

import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * 更多功能 Model
 **/
public class MoreFunctionModel extends BaseModel
    implements MoreFunctionContract {
  private Gson mGson;
  private Application mApplication;

  public MoreFunctionModel(RepositoryManager repositoryManager, Gson gson, Application application) {
    super(repositoryManager);
    this.mGson = gson;
    this.mApplication = application;
  }

  @Override
  public Observable<BaseJson<HomePageFunctionWithGroupBean>> getHomeFeatureEntrance(
      List<HomeFeatureMaskCount> list) {
    // Produces {"refreshInfo":[{"refreshName":n,"refreshTimestamp":t},...]} with one element per
    // entry, in list order. An empty list gives an empty array, and a null list throws in the
    // for-each.
    JsonArray array = new JsonArray();
    // The single variable is reassigned to a fresh JsonObject on each pass, so no two array
    // entries share one object.
    JsonObject object ;
    for (HomeFeatureMaskCount data :
        list) {
      object = new JsonObject();
      object.addProperty("refreshName", data.getName());
      object.addProperty("refreshTimestamp", data.getTimestamp());
      array.add(object);
    }
    JsonObject jsonObject = new JsonObject();
    jsonObject.add("refreshInfo", array);
    return mRepositoryManager
        .obtainRetrofitService(CommonService.class)
        .getHomeFeatureEntrance(jsonObject);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.mGson = null;
    this.mApplication = null;
  }

  @Override
  public Observable<BaseJson<String>> updateCustomFeature(List<String> customFeatureList) {
    // A null list selects the no-argument overload, which sends no body. An empty list takes the
    // other path and sends "[]".
    if(customFeatureList == null){
      return   mRepositoryManager
              .obtainRetrofitService(UserService.class)
              .updateCustomFeature();
    }
    // For ["a","b"], org.json yields the string ["a","b"], which is posted as the body with the
    // Api.JSON media type.
    String content = new JSONArray(customFeatureList).toString();
    return mRepositoryManager
        .obtainRetrofitService(UserService.class)
        .updateCustomFeature(RequestBody.create(content, Api.JSON));
  }
}
