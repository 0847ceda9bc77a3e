/*
 * Model contract for an account check that takes a parameter map plus a JSON string and emits a
 * wrapped result.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.account.ResetPwdCAReturnEntity;

import java.util.Map;

import io.reactivex.Observable;

public interface AccountCheckModel extends IModel {

    Observable<BaseJson<ResetPwdCAReturnEntity>> checkAccount(Map<String, Object> mapParam, String jsonParam);
}
