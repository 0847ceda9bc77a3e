/*
 * Model contract on IModel for futures positions; it returns Observables of BaseJson carrying held
 * positions, and asset info for a given id string.
 */
package app.mvp.asset;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;

import java.util.List;

import io.reactivex.Observable;

public interface FuturesPositionModel extends IModel {

    Observable<BaseJson<List<FuturesHoldPositionEntity>>> getHoldPosition();

    Observable<BaseJson<FuturesAssetsEntity>> getAssetInfo(String id);
}
