package contract;

import com.ixlatix.app.market.HotSearchItem;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The hot search list page, as HotSearchPresenter drives it.
 */
public interface HotSearchCache extends IView {
    void onRefreshRequested();

    void showHotSearchList(List<HotSearchItem> items);
}
