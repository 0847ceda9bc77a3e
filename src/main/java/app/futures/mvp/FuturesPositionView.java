/*
 * Callbacks for a position list: the caller shows, hides, clears or fills the list, toggles the
 * close button and refresh indicator, and pushes hold position detail and liquidation price
 * updates.
 */
package app.futures.mvp;

import com.jess.arms.mvp.IView;
import com.ixlatix.app.futures.OrderItem;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceEntity;

import java.util.List;

public interface FuturesPositionView extends IView {
    void hidePositionList();

    void clearPositionList();

    void setPositionListVisible(boolean visible);

    void setCloseButtonEnabled(boolean b);

    void hideEmptyPosition();

    void setPositionRange(int xRangeMin, int xRangeMax);

    void showPositionItems(List<OrderItem> items);

    void showHoldPositionDetail(FuturesHoldPositionEntity item);

    void updateLiquidatePrice(LiquidatePriceEntity liquidatePriceEntity);

    void setRefreshing(boolean bool);
}
