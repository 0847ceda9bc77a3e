/*
 * Contract for third-party account operations: Google and Telegram authorization, listing bound
 * accounts and unbinding. Each method returns an RxJava Observable of a BaseJson result.
 */
package com.ixlatix.app.usercenter.security;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.UserThirdBindEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface ThirdAccountBindModel extends IModel {
  /**
   * The string argument and the options map are passed unchanged to the matching UserService call
   * by ThirdAccountBindModelImpl.
   */
  Observable<BaseJson<AuthLoginEntity>> googleAuth(Map<String, Object> options, String type);

  Observable<BaseJson<AuthLoginEntity>> telegramAuth(Map<String, Object> options, String type);

  Observable<BaseJson<List<UserThirdBindEntity>>> bindThirdAccountList();

  Observable<BaseJson<String>> unbindThirdAccount(RequestBody body);
}
