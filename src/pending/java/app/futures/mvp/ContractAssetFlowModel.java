package app.futures.mvp;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetFlowEntity;

import io.reactivex.l_2;

import java.util.List;
import java.util.Map;

public interface ContractAssetFlowModel extends IModel {

    /**
     * params is a raw Map, so the compiler checks neither its key nor its value types.
     */
    l_2<BaseJson<FuturesAssetFlowEntity>> getContractAssetFlow(String tag,Map params);

    l_2<BaseJson<List<String>>> getSupportCurrencies();
}
