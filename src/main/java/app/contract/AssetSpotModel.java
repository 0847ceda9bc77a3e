/*
 * Model contract with one call, taking no parameters, that emits the spot-asset data wrapped in
 * BaseJson.
 */
package app.contract;

import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.CurrencyAssetEntity;

import io.reactivex.Observable;

public interface AssetSpotModel extends com.jess.arms.mvp.IModel {
    Observable<BaseJson<CurrencyAssetEntity>> getAssetSpot();
}
