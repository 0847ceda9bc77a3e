/*
 * Declares the model calls for binding or changing an account's email or mobile number, and for
 * requesting the codes those changes need. Each call returns an RxJava Observable. Bind and modify
 * calls return a raw OkHttp ResponseBody, which the caller must parse. Code requests return a
 * BaseJson<String>.
 */
package app.account.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;

public abstract interface AccountBindModel extends IModel
{
  public abstract Observable<ResponseBody> bindEmail(@FieldMap Map<String,Object> params, String accesstoken);

  public abstract Observable<ResponseBody> bindMobile(Map<String,Object> params, String accesstoken);

  public abstract Observable<BaseJson<String>> getSendSmsVerificationCode(String accesstoken, Map<String,Object> params);

  public abstract Observable<BaseJson<String>> getVerCodeEmail(Map<String,Object> params);

  public abstract Observable<ResponseBody> mobileModify(Map<String,Object> params, String accesstoken);

  public abstract Observable<ResponseBody> modifyEmail(@FieldMap Map<String,Object> params, String accesstoken);

  public abstract Observable<BaseJson<String>> sendVoiceVerificationCode(String accesstoken, Map<String,Object> params);

  /**
   * Overload with no access token argument.
   */
  public abstract Observable<BaseJson<String>> sendVoiceVerificationCode(Map<String,Object> params);
}
