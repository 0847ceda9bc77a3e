/*
 * Declares three model queries that take no arguments, each an RxJava Observable of a
 * BaseJson-wrapped result: the basic exchange configuration, the list of exchange records, and the
 * little-assets list.
 */
package assetscontract;

import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.ExchangeBasicConfigEntity;
import com.ixlatix.mvp.model.entity.assets.LittleAssetsEntity;
import com.ixlatix.mvp.model.entity.assets.LittleAssetsExchangeRecordEntity;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.List;

/**
 * The calls that its presenter makes on LittleAssetsExchangeModel.
 */
public interface LittleAssetsExchangeContract extends IModel {
    Observable<BaseJson<ExchangeBasicConfigEntity>> queryExchangeBasic();

    Observable<BaseJson<List<LittleAssetsExchangeRecordEntity>>> queryExchangeRecord();

    Observable<BaseJson<LittleAssetsEntity>> queryLittleAssetsList();
}
