/*
 * Declares model calls for approving a QR-scan login and for requesting email, SMS or voice codes.
 * Each returns an Observable of BaseJson<String>.
 */
package app.account.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public abstract interface QrLoginModel extends IModel
{
  public abstract Observable<BaseJson<String>> getEmailVerifyCode(Map<String,Object> params);

  public abstract Observable<BaseJson<String>> getSendSmsVerificationCode(String accesstoken, Map<String,Object> params);

  /**
   * Takes a ready-built OkHttp RequestBody instead of the parameter map the other calls use.
   */
  public abstract Observable<BaseJson<String>> scanQrLoginAuthorize(RequestBody body);

  public abstract Observable<BaseJson<String>> sendVoiceVerificationCode(Map<String,Object> params);
}
