/*
 * Model contract on IModel for futures assets; its Observables of BaseJson deliver the futures
 * asset list, supported position currencies filtered by two strings, one currency's detail, and a
 * transfer-enabled flag.
 */
package app.mvp.asset;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.CurrencyInfoDetailEntity;
import com.ixlatix.mvp.model.entity.assets.FuturesAssetEntity;
import com.ixlatix.mvp.model.entity.assets.PosConfigEntity;

import java.util.List;

import io.reactivex.Observable;

public interface ContractAssetModel extends IModel {

    Observable<BaseJson<FuturesAssetEntity>> getContractAssetList();

    Observable<BaseJson<List<PosConfigEntity>>> getSupportPosCurrencyList(String showGroup,String pairMatch);

    Observable<BaseJson<CurrencyInfoDetailEntity>> getCurrencyInfoDetail(String currencyName);

    Observable<BaseJson<Boolean>> queryAccountsTransferEnable();
}
