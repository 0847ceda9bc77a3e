/*
 * Model contract returning a list of asset symbol strings for the reset-security flow, queried
 * with an authexpiresin value.
 */
package com.ixlatix.app.usercenter.security;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.List;

public interface AssetsSymbolApi extends IModel {

    Observable<BaseJson<List<String>>> queryResetSecurityAssetsSymbols(String authexpiresin);
}
