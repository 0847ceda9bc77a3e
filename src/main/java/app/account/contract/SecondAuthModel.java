/*
 * Declares model calls for a second authentication step. They request email, SMS or voice codes,
 * log in from a parameter map to get a UserInfoEntity, and bind using a raw OkHttp RequestBody.
 */
package app.account.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public abstract interface SecondAuthModel extends IModel
{
  public abstract Observable<BaseJson<String>> getSendEmailVerificationCode(Map<String,Object> params, String vertype);

  /**
   * The SMS overloads pair the parameter map with either an access token and a user ID, or two
   * verification-type strings.
   */
  public abstract Observable<BaseJson<String>> getSendSmsVerificationCode(String accesstoken, String userid, Map<String,Object> params);

  public abstract Observable<BaseJson<String>> getSendSmsVerificationCode(Map<String,Object> params, String mobileVertype, String vertype);

  public abstract Observable<BaseJson<String>> secondAuthBind(RequestBody body);

  public abstract Observable<BaseJson<UserInfoEntity>> secondAuthLogin(Map<String,Object> params);

  public abstract Observable<BaseJson<String>> sendVoiceVerificationCode(Map<String,Object> params, String vertype);
}
