/*
 * Model contract on IModel whose single call returns an Observable of spot currency assets in a
 * BaseJson envelope.
 */
package app.mvp.asset;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.CurrencyAssetEntity;

import io.reactivex.Observable;

public interface CurrencyAssetModel extends IModel {

    Observable<BaseJson<CurrencyAssetEntity>> getAssetSpot();
}
