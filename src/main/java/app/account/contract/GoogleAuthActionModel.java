/*
 * Declares model calls for binding and unbinding an authenticator and for requesting SMS, voice or
 * email codes. Each returns an RxJava Observable of a BaseJson reply.
 */
package app.account.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;

import java.util.Map;

import io.reactivex.Observable;

public abstract interface GoogleAuthActionModel extends IModel
{
  public abstract Observable<BaseJson<String>> getSendSmsVerificationCode(String accesstoken, Map<String,Object> params);

  /**
   * Takes a user ID where unbind takes an access token, and its reply payload is an untyped
   * Object.
   */
  public abstract Observable<BaseJson<Object>> googleAuthBind(Map<String,Object> params, String userId);

  public abstract Observable<BaseJson<String>> googleAuthUnBind(Map<String,Object> params, String accesstoken);

  public abstract Observable<BaseJson<String>> sendEmailVerificationCode(Map<String,Object> params);

  public abstract Observable<BaseJson<String>> sendVoiceVerificationCode(Map<String,Object> params);
}
