/*
 * Screen side of an asset record list: the caller pushes filter and recent option items and a list
 * adapter in, signals load-more completion and list refresh, and reads the page arguments and
 * fragment manager back.
 */
package app.futures.mvp;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.IView;
import com.ixlatix.uicomponents.dialog.DisplayItem;

import java.util.List;

public interface AssetRecordView extends IView {
    void showFilterOptions(List<DisplayItem> displayItems);
    void setListAdapter(BaseQuickAdapter baseQuickAdapter);
    void showRecentOptions(List<DisplayItem> displayItemsRecent);
    FragmentManager getSupportFragmentManager();
    Bundle getPageArguments();
   void finishLoadMore();
    void refreshList();

}
