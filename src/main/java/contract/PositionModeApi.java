package contract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * Switches the futures position mode (one-way or hedge).
 */
public interface PositionModeApi extends IModel {
    Observable<BaseJson<String>> changePositionMode(RequestBody requestBody);
}
