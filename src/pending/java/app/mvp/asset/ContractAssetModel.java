package app.mvp.asset;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.CurrencyInfoDetailEntity;
import com.ixlatix.mvp.model.entity.assets.FuturesAssetEntity;
import com.ixlatix.mvp.model.entity.assets.PosConfigEntity;

import java.util.List;

import io.reactivex.l_2;

/**
 * Futures asset data: the asset list, currencies filtered by showGroup and pairMatch, one
 * currency's detail, and a transfer-enabled flag.
 */
public interface ContractAssetModel extends IModel {

    l_2<BaseJson<FuturesAssetEntity>> getContractAssetList();

    l_2<BaseJson<List<PosConfigEntity>>> getSupportPosCurrencyList(String showGroup,String pairMatch);

    l_2<BaseJson<CurrencyInfoDetailEntity>> getCurrencyInfoDetail(String currencyName);

    l_2<BaseJson<Boolean>> queryAccountsTransferEnable();
}
