package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvvm.net.response.PasskeyLoginChallenge;

import java.util.Map;

import io.reactivex.l_2;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.QueryMap;

public interface LoginModel2 extends IModel {
    l_2<ResponseBody> loginWithBind(@FieldMap Map<String, Object> encryptMap, String sign, String key);

    l_2<ResponseBody> login(@QueryMap Map<String, Object> encryptMap, String sign, String key);

    l_2<BaseJson<AuthLoginEntity>> googleAuth(Map<String, Object> encryptMap, String sign);

    l_2<BaseJson<AuthLoginEntity>> telegramAuth(Map<String, Object> encryptMap, String sign);

    /**
     * Unlike the other calls, this takes plain strings rather than a parameter map.
     */
    l_2<BaseJson<PasskeyLoginChallenge>> loginChallenge(
            String nickName,
            String type,
            String captcha);
}
