/*
 * Serves language text maps by url. Its one method obtains CommonService from the repository
 * manager on each call and returns the short-timeout request unchanged, so nothing is cached or
 * retried here.
 */
package com.ixlatix.mvp.model.account;

import com.ixlatix.mvp.model.api.service.CommonService;
import com.jess.arms.mvp.BaseModel;

import java.util.HashMap;

import app.cache.result.RepositoryManager;
import io.reactivex.Observable;
import language.ApiService;

/**
 * Fetches a language's text map through CommonService.
 */
public class LanguageModel extends BaseModel implements ApiService {
  public LanguageModel(RepositoryManager repositoryManager) {
    super(repositoryManager);
  }

  @Override
  public Observable<HashMap<String, String>> getMapConfigShortTime(String url) {
    return mRepositoryManager.obtainRetrofitService(CommonService.class).getMapConfigShortTime(url);
  }
}
