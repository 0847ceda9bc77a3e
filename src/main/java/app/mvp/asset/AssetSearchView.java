/*
 * View contract on IView for asset search: callers install a BaseQuickAdapter for results, pass
 * unit-display options with a position, and reach its search item and RecyclerView.
 */
package app.mvp.asset;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.IView;
import com.ixlatix.app.assets.AssetUnitDisplayItem;
import com.ixlatix.mvp.ui.widget.item.AssetsSearchViewItem;

import java.util.ArrayList;

public interface AssetSearchView extends IView {


    void setAdapter(BaseQuickAdapter searchResultAdapter);

    void showUnitDisplayItems(ArrayList<AssetUnitDisplayItem> data, int unitDisplayPos);

    AssetsSearchViewItem getSearchView();


    RecyclerView getRecyclerView();
}
