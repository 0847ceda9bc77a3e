/*
 * Model contract for sending verification codes by email, SMS or voice and for checking a reset
 * code, each emitting a BaseJson-wrapped string.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;

import java.util.Map;

import io.reactivex.Observable;

public interface VerificationCodeModel extends IModel {
    Observable<BaseJson<String>> sendEmailVerificationCode(Map<String, Object> mapParam);

    Observable<BaseJson<String>> getSendSmsVerificationCode(String countryNo, Map<String, Object> mapParam);

    Observable<BaseJson<String>> resetCheckCode(Map<String, Object> mapParam);

    Observable<BaseJson<String>> sendVoiceVerificationCode(Map<String, Object> mapParam);
}
