/*
 * Declares one parameterless call that fetches authenticator info as an Observable of
 * BaseJson<GoogleAuthInfoEntity>.
 */
package app.account.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.GoogleAuthInfoEntity;

import io.reactivex.Observable;

public abstract interface GoogleAuthInfoModel extends IModel
{
  public abstract Observable<BaseJson<GoogleAuthInfoEntity>> getGoogleAuthInfo();
}
