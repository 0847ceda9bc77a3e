/*
 * Model contract on IModel for contract accounts; each method returns an RxJava Observable of a
 * BaseJson envelope, covering account creation, spot and futures asset data, and task coupons
 * selected by a String map.
 */
package app.mvp.asset;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.CurrencyAssetEntity;
import com.ixlatix.mvp.model.entity.assets.FuturesAssetEntity;
import com.ixlatix.mvvm.net.response.TaskCouponDataEntity;

import java.util.Map;

import io.reactivex.Observable;

public interface ContractAccountModel extends IModel {

    Observable<BaseJson<Object>> createContractAccount();

    Observable<BaseJson<CurrencyAssetEntity>> getAssetSpot();

    Observable<BaseJson<FuturesAssetEntity>> getContractAssetList();

    Observable<BaseJson<TaskCouponDataEntity>> getTaskCouponList(Map<String, String> map);
}
