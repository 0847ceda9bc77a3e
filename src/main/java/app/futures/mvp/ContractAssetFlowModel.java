/*
 * Supplies asset flow records, selected by a tag plus an untyped parameter map, and the supported
 * currencies as plain strings, each wrapped in an Observable.
 */
package app.futures.mvp;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetFlowEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ContractAssetFlowModel extends IModel {

    Observable<BaseJson<FuturesAssetFlowEntity>> getContractAssetFlow(String tag,Map params);

    Observable<BaseJson<List<String>>> getSupportCurrencies();
}
