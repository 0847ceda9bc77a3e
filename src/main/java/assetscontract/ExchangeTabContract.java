/*
 * Declares the exchange tab's two model calls, each returning an RxJava Observable of a
 * BaseJson-wrapped entity: one submits an exchange from a parameter map, and one queries exchange
 * info for a currency id.
 */
package assetscontract;

import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.ExchangeResultEntity;
import com.ixlatix.mvp.model.entity.assets.LittleAssetsExchangeNumEntity;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.Map;

/**
 * The calls that its presenter makes on ExchangeTabModel.
 */
public interface ExchangeTabContract extends IModel {
    Observable<BaseJson<ExchangeResultEntity>> exchangeCurrency(Map<String, Object> params);

    Observable<BaseJson<LittleAssetsExchangeNumEntity>> queryExchangeInfo(String currencyId);
}
