/*
 * Lists the operations of the spot trading screen: depth book, positions and open orders, up-down
 * alert and risk warning, order edit and partial-deal dialogs, countdown, balances, price and
 * symbol info, and the exchange popup. Most members are display commands. isDepthVisible,
 * isOrderEditing and isSwitchEnabled instead report screen state back to the caller.
 */
package app.mvp.contract;

import com.ixlatix.mvp.model.entity.account.OpenOrderEntity;
import com.ixlatix.mvp.model.entity.market.ExchangePopEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.model.entity.transaction.MarketRiskWarnEntity;
import com.ixlatix.mvp.model.entity.transaction.SpotPosition;
import com.ixlatix.mvp.model.entity.transaction.SymbolUpDownEntity;
import com.ixlatix.mvp.ui.widget.dialog.MarketOrderPartiallyDealDialog;
import com.ixlatix.mvp.ui.widget.dialog.trade.SpotOrderEditDialog;
import com.ixlatix.mvp.ui.widget.item.CoinExchangeBalanceView;
import com.ixlatix.mvp.ui.widget.item.CoinExchangePriceView;
import com.ixlatix.mvp.ui.widget.item.DepthView;

import java.util.List;

import app.callback3.BaseView;

/**
 * 交易主页
 */
public interface SpotTradeView extends BaseView {

    boolean isDepthVisible();

    void showPositions(List<SpotPosition> mPositions);

    void showOpenOrders(List<OpenOrderEntity> items);

    void showSymbolUpDownAlert(SymbolUpDownEntity data);

    void showRiskWarning(MarketRiskWarnEntity data);

    /**
     * Ask and bid rows arrive as separate DepthItemTag lists, with the last price and base
     * currency passed alongside as plain strings.
     */
    void showDepth(List<DepthView.DepthItemTag> ask, List<DepthView.DepthItemTag> bid, String lastPrice, String baseCurrency);

    void hideOpenOrders();

    void showOrderEditDialog(SpotOrderEditDialog.OrderData orderData);

    void updateCountdown(long time);

    /**
     * Pairs the clickable flag with a countdown length as a long, while updateCountdown pushes the
     * running time on its own.
     */
    void setCountdownState(boolean canClick, long countdownTime);

    boolean isOrderEditing();

    void updateSymbol(String baseCurrency);

    void showPartialDealDialog(MarketOrderPartiallyDealDialog.OrderData orderData);

    void resetOrderForm();

    void showEditDialog();

    void hideDialog();

    void showOrderStatus(boolean state, String title, String msg);

    void setSubmitEnabled(boolean canClick);

    void dismissDialogs();

    void showMessage(String msg);

    void showTips(String tips);

    void clearInputs();

    void showProgress();

    void showSymbol(MarketSymbolEntity marketSymbolEntity);

    void setPriceView(CoinExchangePriceView.PriceData data);

    /**
     * Takes the quote-side balance first and the base-side balance second.
     */
    void setBalanceViews(CoinExchangeBalanceView.BalanceData quote, CoinExchangeBalanceView.BalanceData base);

    void hideBalance();

    boolean isSwitchEnabled();

    void showEmptyState();

    void updateSymbolInfo(MarketSymbolEntity symbolInfo, boolean balanceVisible, boolean priceVisible);

    void showExchangePop(ExchangePopEntity data);
}
