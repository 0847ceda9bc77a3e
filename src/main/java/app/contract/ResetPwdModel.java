/*
 * Model contract that submits a password reset as a prebuilt request body and emits a BaseJson
 * string.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ResetPwdModel extends IModel {

    Observable<BaseJson<String>> authResetPwd(RequestBody jsonParam);
}
