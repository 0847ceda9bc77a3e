/*
 * Model contract for the account security screens: three parameterless reads for the login
 * records, the bind info and the anti-phishing code, each wrapped in BaseJson. AntiPhishingModel
 * implements it.
 */
package com.ixlatix.app.usercenter.security;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.UserBindEntity;
import com.ixlatix.mvp.model.entity.account.UserLoginRecordEntity;

import io.reactivex.Observable;

import java.util.List;

public interface SecurityModel extends IModel {

    Observable<BaseJson<List<UserLoginRecordEntity>>> getUserLoginRecords();
    Observable<BaseJson<UserBindEntity>> getUserBindInfo();

    /**
     * 获取反钓鱼码
     */
    Observable<BaseJson<String>> getAntiPhishingCode();
}
