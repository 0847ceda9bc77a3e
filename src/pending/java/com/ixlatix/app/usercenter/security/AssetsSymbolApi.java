package com.ixlatix.app.usercenter.security;

import com.jess.arms.mvp.b_2;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.l_2;

import java.util.List;

/**
 * A single query that takes the authexpiresin string as given.
 */
public interface AssetsSymbolApi extends b_2 {

    l_2<BaseJson<List<String>>> queryResetSecurityAssetsSymbols(String authexpiresin);
}
