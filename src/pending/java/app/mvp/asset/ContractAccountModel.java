package app.mvp.asset;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.CurrencyAssetEntity;
import com.ixlatix.mvp.model.entity.assets.FuturesAssetEntity;
import com.ixlatix.mvvm.net.response.TaskCouponDataEntity;

import java.util.Map;

import io.reactivex.l_2;

/**
 * Contract account data: creation with an untyped Object result, spot assets, futures assets, and
 * task coupons queried by map.
 */
public interface ContractAccountModel extends IModel {

    l_2<BaseJson<Object>> createContractAccount();

    l_2<BaseJson<CurrencyAssetEntity>> getAssetSpot();

    l_2<BaseJson<FuturesAssetEntity>> getContractAssetList();

    l_2<BaseJson<TaskCouponDataEntity>> getTaskCouponList(Map<String, String> map);
}
