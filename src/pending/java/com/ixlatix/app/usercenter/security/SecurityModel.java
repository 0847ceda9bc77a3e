package com.ixlatix.app.usercenter.security;

import com.jess.arms.mvp.b_2;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.UserBindEntity;
import com.ixlatix.mvp.model.entity.account.UserLoginRecordEntity;

import io.reactivex.l_2;

import java.util.List;

/**
 * Read calls for the security pages. Each returns the payload inside BaseJson.
 */
public interface SecurityModel extends b_2 {

    l_2<BaseJson<List<UserLoginRecordEntity>>> getUserLoginRecords();
    l_2<BaseJson<UserBindEntity>> getUserBindInfo();

    /**
     * 获取反钓鱼码
     */
    l_2<BaseJson<String>> getAntiPhishingCode();
}
