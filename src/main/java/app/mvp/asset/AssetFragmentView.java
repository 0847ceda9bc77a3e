/*
 * View contract on the framework's IView for an asset fragment: callers reach its RecyclerView,
 * search item and host Fragment, and push unit-display options, a filter-options adapter and
 * refresh requests into it.
 */
package app.mvp.asset;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.context.BaseListAdapter;

import com.jess.arms.mvp.IView;
import com.ixlatix.app.assets.AssetUnitDisplayItem;
import com.ixlatix.mvp.ui.widget.item.AssetsSearchViewItem;

import java.util.ArrayList;

public interface AssetFragmentView extends IView {


    RecyclerView getRecyclerView();

    AssetsSearchViewItem getSearchView();

    void showUnitDisplayItems(ArrayList<AssetUnitDisplayItem> data, int unitDisplayPos);

    void refreshData();

    void setFilterOptions(BaseListAdapter filterOptionsAdapter);

    Fragment getFragment();
}
