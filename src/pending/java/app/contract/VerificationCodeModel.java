package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;

import java.util.Map;

import io.reactivex.l_2;

public interface VerificationCodeModel extends IModel {
    l_2<BaseJson<String>> sendEmailVerificationCode(Map<String, Object> mapParam);

    /**
     * The country number comes first here, ahead of the parameter map.
     */
    l_2<BaseJson<String>> getSendSmsVerificationCode(String countryNo, Map<String, Object> mapParam);

    l_2<BaseJson<String>> resetCheckCode(Map<String, Object> mapParam);

    l_2<BaseJson<String>> sendVoiceVerificationCode(Map<String, Object> mapParam);
}
