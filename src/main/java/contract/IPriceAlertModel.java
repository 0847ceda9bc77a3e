/*
 * Fetches one user's price alerts by uid and removes a single alert by its normal alert id. Both
 * return Observables of BaseJson replies.
 */
package contract;

import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.market.MarketPriceAlertEntity;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.List;

/**
 * The calls that its presenter makes on PriceAlertModel.
 */
public interface IPriceAlertModel extends IModel {
    Observable<BaseJson<List<MarketPriceAlertEntity>>> getPriceAlertList(String uid);

    Observable<BaseJson<String>> removePriceAlert(String normalAlertId);
}
