/*
 * View contract for a market list: it shows tabs, shows items with an append flag, and reports
 * loading, refreshing, more-data and page-type state.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.model.entity.market.MarketTabEntity;

import java.util.List;

public interface MarketView extends IView {

    void showTabs(List<MarketTabEntity> list);

    boolean isLoading();

    void showItems(List<MarketItemEntity> list, boolean append);

    boolean isRefreshing();

    boolean isReverseContractPage();

    void onRefresh();

    boolean hasMore();
}
