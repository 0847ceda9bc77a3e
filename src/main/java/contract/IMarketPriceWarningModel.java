/*
 * Lists, adds and deletes market price notifiers, either one at a time or all at once. Every call
 * returns an Observable of a BaseJson reply.
 */
package contract;

import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.market.MarketPriceNotifyEntity;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.List;
import okhttp3.RequestBody;

/**
 * The calls that its presenter makes on MarketPriceWarningModel.
 */
public interface IMarketPriceWarningModel extends IModel {
    Observable<BaseJson<List<MarketPriceNotifyEntity>>> getAllPriceNotifier();

    Observable<BaseJson<String>> addPriceNotifier(RequestBody requestBody);

    Observable<BaseJson<String>> deleteAllPriceNotifier();

    /**
     * A single notifier is identified by its symbol together with its unit.
     */
    Observable<BaseJson<String>> deletePriceNotifier(String symbol, String unit);
}
