package contract;

import com.ixlatix.mvp.model.entity.BaseJson;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * The calls that its presenter makes on PriceAlertAddModel.
 */
public interface IPriceAlertAddModel extends IModel {
    Observable<BaseJson<String>> createPriceAlert(RequestBody requestBody);
}
