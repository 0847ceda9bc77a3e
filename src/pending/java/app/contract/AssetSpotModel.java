package app.contract;

import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.CurrencyAssetEntity;

import io.reactivex.l_2;

public interface AssetSpotModel extends com.jess.arms.mvp.IModel {
    /**
     * Takes no parameters; the result wraps CurrencyAssetEntity in BaseJson.
     */
    l_2<BaseJson<CurrencyAssetEntity>> getAssetSpot();
}
