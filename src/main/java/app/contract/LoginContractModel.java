/*
 * Model contract for the login screen. Each method returns an RxJava Observable for one call:
 * password login with or without binding, Google and Telegram auth, and a passkey login challenge.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvvm.net.response.PasskeyLoginChallenge;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.QueryMap;

public interface LoginContractModel extends IModel {
    /**
     * loginWithBind marks its map as form fields and login marks its map as query parameters; both
     * return the raw response body instead of a BaseJson.
     */
    Observable<ResponseBody> loginWithBind(@FieldMap Map<String, Object> encryptMap, String sign, String key);

    Observable<ResponseBody> login(@QueryMap Map<String, Object> encryptMap, String sign, String key);

    Observable<BaseJson<AuthLoginEntity>> googleAuth(Map<String, Object> encryptMap, String sign);

    Observable<BaseJson<AuthLoginEntity>> telegramAuth(Map<String, Object> encryptMap, String sign);

    /**
     * Unlike the other calls, this takes plain strings rather than a parameter map.
     */
    Observable<BaseJson<PasskeyLoginChallenge>> loginChallenge(
            String nickName,
            String type,
            String captcha);
}
