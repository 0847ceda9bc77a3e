/*
 * Model contract for sign-up: requesting email, SMS or voice codes, checking registration data,
 * third-party sign-in, and submitting a plain or bound registration. Every call returns an RxJava
 * Observable of a BaseJson envelope, so callers subscribe and unwrap the payload.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.RegisterCheckEntity;
import com.ixlatix.mvp.model.entity.account.RegisterResultEntity;

import java.util.Map;

import io.reactivex.Observable;

public interface RegisterContractModel extends IModel {
    Observable<BaseJson<String>> getEmailVerifyCode(Map<String, Object> mapParam);

    Observable<BaseJson<String>> getSmsVerifyCode(Map<String, Object> mapParam, String country);

    /**
     * This overload takes the nickname first and the map second, while the one above takes the map
     * first, so argument order picks the overload.
     */
    Observable<BaseJson<String>> getSmsVerifyCode(String nickName, Map<String, Object> mapParam);

    Observable<BaseJson<String>> sendVoiceVerificationCode(Map<String, Object> mapParam);

    Observable<BaseJson<RegisterCheckEntity>> registerCheck(Map<String, Object> mapParam, String jsonParam);

    Observable<BaseJson<AuthLoginEntity>> googleAuth(Map<String, Object> mapParam, String signParam);

    Observable<BaseJson<AuthLoginEntity>> telegramAuth(Map<String, Object> mapParam, String signParam);

    Observable<BaseJson<RegisterResultEntity>> registerSubmit(Map<String, Object> mapParam);

    Observable<BaseJson<RegisterResultEntity>> registerBindSubmit(Map<String, Object> mapParam);
}
