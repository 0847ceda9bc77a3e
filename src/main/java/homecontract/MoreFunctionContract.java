package homecontract;

import com.jess.arms.mvp.IModel;
import com.ixlatix.app.database.entity.HomeFeatureMaskCount;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.HomePageFunctionWithGroupBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * The home feature entrances: loading them and saving the user's own selection.
 */
public interface MoreFunctionContract extends IModel {
    Observable<BaseJson<HomePageFunctionWithGroupBean>> getHomeFeatureEntrance(List<HomeFeatureMaskCount> list);

    Observable<BaseJson<String>> updateCustomFeature(List<String> customFeatureList);
}
