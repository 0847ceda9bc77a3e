/*
 * Declares the account-security requests a presenter can make, each returning an RxJava Observable
 * of a BaseJson-wrapped server result that the caller subscribes to. Requests are passed as maps
 * of fields, and some calls also take a token or language string beside the map.
 */
package app.account.security;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.DeleteAccountInfoEntity;
import com.ixlatix.mvp.model.entity.account.ResetVerifyCheckEntity;
import com.ixlatix.mvp.model.entity.account.UserVerifyItemEntity;
import com.ixlatix.mvvm.net.response.RegChallenge;

import io.reactivex.Observable;

import java.util.Map;

public interface AccountModel extends IModel {
    Observable<BaseJson<Object>> sendVerificationCode(Map<String, Object> map);
    Observable<BaseJson<RegChallenge>> getRegChallenge(Map<String, Object> map);
    Observable<BaseJson<String>> logOut();

    /**
     * 删除账号
     */
    Observable<BaseJson<DeleteAccountInfoEntity>> deleteAccount(Map<String, Object> map);

    Observable<BaseJson<String>> getSendEmailVerificationCode(Map<String, Object> map, String extra);

    /**
     * Unlike the other methods, this returns the raw BaseJson type, so subscribers get no typed
     * payload.
     */
    Observable<BaseJson> freezeAccount(Map<String, Object> map);

    /**
     * Takes the body, a token and a language tag as separate arguments; AccountModelImpl passes
     * them on to UserService in the order lang, token, body.
     */
    Observable<BaseJson<String>> getSendSmsVerificationCode(Map<String,Object> body,String token,String lang) ;

    /**
     * 查询验证项
     *
     * @return 验证项实体
     */
    Observable<BaseJson<UserVerifyItemEntity>> queryVerifyItems(String verificationCode);

    Observable<BaseJson<Object>> requestDisableWhiteList(Map<String, Object> params);

    Observable<BaseJson<Object>> requestEnableWhiteList(Map<String, Object> params);

    Observable<BaseJson<ResetVerifyCheckEntity>> securityLostCheck(Map<String, Object> params, String token);

    Observable<BaseJson<String>> sendVoiceVerificationCode(Map<String, Object> params, String token);
}
