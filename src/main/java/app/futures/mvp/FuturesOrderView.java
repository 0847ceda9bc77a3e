/*
 * Callbacks an order screen implements. It receives market state, kline, depth, quote, ticker,
 * balance, asset and price-limit updates, loading and reset signals, and order confirmation data.
 * Three boolean queries report trade-enabled, depth and page visibility state back to the caller.
 */
package app.futures.mvp;

import app.callback3.BaseView;

import com.ixlatix.mvp.model.entity.QuoteChangeItem;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesKLineItem;
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.TransactionConfirmEntity;
import com.ixlatix.mvp.ui.widget.dialog.MarketOrderPartiallyDealDialog;

import java.util.List;

public interface FuturesOrderView extends BaseView {
    void showMarketClosed();
    void showCurrencyPair(String intent);
    boolean isTradeEnabled();
    void updateKLine(FuturesKLineItem futuresKLineItem);
    void setSymbolList(String[] symbolList);
    void showBalanceText(String estTxt);
    boolean isDepthVisible();
    boolean isPageVisible();
    void updateQuoteList(List<QuoteChangeItem> quoteChangeList);
    void showTickerPrice(String price);
    /**
     * Receives the whole order-type state in one call: whether market price is active, a disable
     * reason, the unit price text and whether limit price is active.
     */
    void showOrderSideState(boolean isMarketPrice, String disableReason, String unitPrice, boolean isLimitPrice);
    void hideOrderLoading();
    void hideKlineLoading();
    void resetOrderForm();
    void showMarginError(String message);
    void showAssetInfo(FuturesAssetsEntity futuresAssetsEntity);
    void showPriceLimit(String maxBuyPriceValue, String minSellPriceValue);
    void setChartRange(int xRangeMin, int xRangeMax, int count);
    void showEmptyDepth();
    void refreshDepth();
    void showKLineDetail(FuturesKLineItem item);
    void hideChart();
    void showPartialDealInfo(MarketOrderPartiallyDealDialog.OrderData tradeOrderData);
    void showQuantityTip(String amount, int buyAmount);
    /**
     * Hands over the entrust parameters, a confirmation entity and a ticker snapshot together so
     * the screen can show them for confirmation.
     */
    void confirmOrderSubmit(FuturesLimitEntrustParamsEntity tradeFuturesLimitEntrustParamsEntity, TransactionConfirmEntity tradeTransactionConfirmEntity, FuturesTickerEntity transactionDepth);
}
