package l7;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.mvp.model.assets.LittleAssetsInfoEntity;
import com.jess.arms.mvp.IView;

/**
 * The small-assets exchange screens (exchange, its records and a record's detail), as their
 * presenter drives them.
 */
public interface AssetsView extends IView {
    void onRefreshFinished();

    void updateCounts(int enableExchange, int disableExchange);

    void bindAdapter(BaseQuickAdapter adapter);

    void showAssetsInfo(LittleAssetsInfoEntity assetsInfo);
}
