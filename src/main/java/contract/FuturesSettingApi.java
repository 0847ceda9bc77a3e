/*
 * Loads the user's futures preferences and saves them from a request body. Each call returns an
 * Observable of a BaseJson reply.
 */
package contract;

import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.contract.UserPrefEntity;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * The calls that its presenter makes on FuturesSettingModel.
 */
public interface FuturesSettingApi extends IModel {
    Observable<BaseJson<UserPrefEntity>> getUserPref();

    Observable<BaseJson<String>> saveUserPref(RequestBody requestBody);
}
