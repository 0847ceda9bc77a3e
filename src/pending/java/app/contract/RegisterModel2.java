package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.RegisterCheckEntity;
import com.ixlatix.mvp.model.entity.account.RegisterResultEntity;

import java.util.Map;

import io.reactivex.l_2;

public interface RegisterModel2 extends IModel {
    l_2<BaseJson<String>> getEmailVerifyCode(Map<String, Object> mapParam);

    /**
     * Two overloads share this name: one takes the country after the map, the other a nick name
     * before it.
     */
    l_2<BaseJson<String>> getSmsVerifyCode(Map<String, Object> mapParam, String country);

    l_2<BaseJson<String>> getSmsVerifyCode(String nickName, Map<String, Object> mapParam);

    l_2<BaseJson<String>> sendVoiceVerificationCode(Map<String, Object> mapParam);

    /**
     * Takes both a parameter map and a separate JSON string.
     */
    l_2<BaseJson<RegisterCheckEntity>> registerCheck(Map<String, Object> mapParam, String jsonParam);

    l_2<BaseJson<AuthLoginEntity>> googleAuth(Map<String, Object> mapParam, String signParam);

    l_2<BaseJson<AuthLoginEntity>> telegramAuth(Map<String, Object> mapParam, String signParam);

    l_2<BaseJson<RegisterResultEntity>> registerSubmit(Map<String, Object> mapParam);

    /**
     * The bind variant returns the same result type as plain registration.
     */
    l_2<BaseJson<RegisterResultEntity>> registerBindSubmit(Map<String, Object> mapParam);
}
