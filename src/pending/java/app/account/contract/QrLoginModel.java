package app.account.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;

import java.util.Map;

import io.reactivex.l_2;

import okhttp3.RequestBody;

public abstract interface QrLoginModel extends IModel
{
  public abstract l_2<BaseJson<String>> getEmailVerifyCode(Map<String,Object> params);

  public abstract l_2<BaseJson<String>> getSendSmsVerificationCode(String accesstoken, Map<String,Object> params);

  /**
   * Authorization takes a ready RequestBody, unlike the code requests here, which take a Map of
   * params.
   */
  public abstract l_2<BaseJson<String>> scanQrLoginAuthorize(RequestBody body);

  public abstract l_2<BaseJson<String>> sendVoiceVerificationCode(Map<String,Object> params);
}
