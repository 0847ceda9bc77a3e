/*
 * View contract on IView for an asset overview: it accepts a BaseQuickAdapter and a list of
 * overview item entities, shows unit-display options or an empty view, and exposes its
 * RecyclerView.
 */
package app.mvp.asset;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.IView;
import com.ixlatix.app.assets.AssetUnitDisplayItem;
import com.ixlatix.mvp.model.entity.assets.OverViewAssetItemEntity;

import java.util.ArrayList;
import java.util.List;

public interface AssetOverviewView extends IView {


    void showEmptyView();

    void setAdapter(BaseQuickAdapter assetOverviewAdapter);

    void showUnitDisplayItems(ArrayList<AssetUnitDisplayItem> data, int unitDisplayPos);

    RecyclerView getRecyclerView();

    void showOverviewItems(List<OverViewAssetItemEntity> itemEntities);
}
