/*
 * Model contract on IModel whose one call returns an Observable of OtcAssetEntity in a BaseJson
 * envelope.
 */
package app.mvp.asset;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.OtcAssetEntity;

import io.reactivex.Observable;

public interface OtcAssetModel extends IModel {

    Observable<BaseJson<OtcAssetEntity>> getOtcItemList();
}
