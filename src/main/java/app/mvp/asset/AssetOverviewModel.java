/*
 * Model contract on IModel supplying asset overview data; each call returns an RxJava Observable
 * of a BaseJson envelope carrying overview entries, spot currency assets, or trend points selected
 * by a trendType string.
 */
package app.mvp.asset;

import com.jess.arms.mvp.IModel;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.assets.CurrencyAssetEntity;
import com.ixlatix.mvp.model.entity.assets.OverViewAssetTrendEntity;
import com.ixlatix.mvp.model.entity.assets.OverviewInfoEntity;

import java.util.List;

import io.reactivex.Observable;

public interface AssetOverviewModel extends IModel {

    Observable<BaseJson<List<OverviewInfoEntity>>> getAssetOverview();

    Observable<BaseJson<CurrencyAssetEntity>> getAssetSpot();

    Observable<BaseJson<List<OverViewAssetTrendEntity>>> getAssetOverviewTrend(String trendType);
}
