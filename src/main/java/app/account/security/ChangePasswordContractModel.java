/*
 * Declares the model calls behind a password change: sending SMS, voice and email verification
 * codes and submitting an authenticated password change. Each returns an Observable of a wrapped
 * string response.
 */
package app.account.security;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import java.util.Map;

public interface ChangePasswordContractModel extends IModel {

    /**
     * 发送短信验证码
     */
    Observable<BaseJson<String>> getSendSmsVerificationCode(String type, Map<String, Object> params);

    Observable<BaseJson<String>> authModifyPwd(Map<String, Object> params, String type);

    Observable<BaseJson<String>> sendVoiceVerificationCode(Map<String, Object> map);


    Observable<BaseJson<String>> sendEmailVerificationCode(Map<String, Object> map);

}
