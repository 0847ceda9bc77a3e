/*
 * Declares the operations for the market detail screen: progress, the K-line chart and its last
 * candle, the latest deal, symbol info, a symbol list, favorite state and alert dialogs.
 */
package app.mvp.contract;

import com.ixlatix.app.websocket.entity.WsTradeInfoEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.model.entity.transaction.KLineItem;

import java.util.List;

import app.callback3.BaseView;

/**
 * 行情详情页
 */
public interface MarketDetailView extends BaseView {
    void showProgress();

    void hideProgress();

    void showKLineData(List<KLineItem> mKLineData);

    void showAlertDialog(boolean isFinish, String title, String msg, boolean isHtml);

    void updateLatestDeal(WsTradeInfoEntity.Deal latestDeal);

    void showSymbol(MarketSymbolEntity marketEntity);

    /**
     * The only member that returns a value; it reports whether the chart is ready instead of
     * changing the screen.
     */
    boolean isChartReady();

    void showSymbols(String[] symbols);

    void updateLastKLine(KLineItem kLineItem);

    void setFavoriteState(boolean isFavorite);
}
