package com.ixlatix.app.usercenter.security;

import com.jess.arms.mvp.b_2;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.UserThirdBindEntity;

import io.reactivex.l_2;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Each call returns a BaseJson-wrapped result. unbindThirdAccount takes a ready RequestBody, so
 * the caller chooses its encoding.
 */
public interface ThirdAccountBindModel extends b_2 {
  l_2<BaseJson<AuthLoginEntity>> googleAuth(Map<String, Object> options, String type);

  l_2<BaseJson<AuthLoginEntity>> telegramAuth(Map<String, Object> options, String type);

  l_2<BaseJson<List<UserThirdBindEntity>>> bindThirdAccountList();

  l_2<BaseJson<String>> unbindThirdAccount(RequestBody body);
}
