package app.account.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;

import java.util.Map;

import io.reactivex.l_2;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;

public abstract interface AccountBindModel extends IModel
{
  public abstract l_2<ResponseBody> bindEmail(@FieldMap Map<String,Object> params, String accesstoken);

  public abstract l_2<ResponseBody> bindMobile(Map<String,Object> params, String accesstoken);

  public abstract l_2<BaseJson<String>> getSendSmsVerificationCode(String accesstoken, Map<String,Object> params);

  public abstract l_2<BaseJson<String>> getVerCodeEmail(Map<String,Object> params);

  public abstract l_2<ResponseBody> mobileModify(Map<String,Object> params, String accesstoken);

  public abstract l_2<ResponseBody> modifyEmail(@FieldMap Map<String,Object> params, String accesstoken);

  public abstract l_2<BaseJson<String>> sendVoiceVerificationCode(String accesstoken, Map<String,Object> params);

  public abstract l_2<BaseJson<String>> sendVoiceVerificationCode(Map<String,Object> params);
}
