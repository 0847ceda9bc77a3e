package app.mvp.asset;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.OtcAssetEntity;

import io.reactivex.l_2;

/**
 * Source of the OTC asset entries, wrapped in BaseJson.
 */
public interface OtcAssetModel extends IModel {

    l_2<BaseJson<OtcAssetEntity>> getOtcItemList();
}
