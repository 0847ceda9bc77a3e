package app.account.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;

import java.util.Map;

import io.reactivex.l_2;

/**
 * Bind takes params then a user id, unbind takes params then a token, and SMS takes the token
 * first. Keep each order.
 */
public abstract interface GoogleAuthActionModel extends IModel
{
  public abstract l_2<BaseJson<String>> getSendSmsVerificationCode(String accesstoken, Map<String,Object> params);

  public abstract l_2<BaseJson<Object>> googleAuthBind(Map<String,Object> params, String userId);

  public abstract l_2<BaseJson<String>> googleAuthUnBind(Map<String,Object> params, String accesstoken);

  public abstract l_2<BaseJson<String>> sendEmailVerificationCode(Map<String,Object> params);

  public abstract l_2<BaseJson<String>> sendVoiceVerificationCode(Map<String,Object> params);
}
