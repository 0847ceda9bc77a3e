/*
 * View contract on IView for an asset list: callers reach its RecyclerView and search item,
 * install a BaseQuickAdapter for results, and signal an empty state, end of loading and refresh
 * completion.
 */
package app.mvp.asset;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.IView;
import com.ixlatix.app.assets.AssetUnitDisplayItem;
import com.ixlatix.mvp.ui.widget.item.AssetsSearchViewItem;

import java.util.ArrayList;

public interface AssetListView extends IView {


    RecyclerView getRecyclerView();

    AssetsSearchViewItem getSearchView();

    void setAdapter(BaseQuickAdapter searchResultAdapter);

    void showEmptyPosition();

    void hideLoading();

    void onRefreshComplete();

    void showUnitDisplayItems(ArrayList<AssetUnitDisplayItem> data, int unitDisplayPos);


}
