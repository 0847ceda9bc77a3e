/*
 * Callback surface of the main futures trade screen. The caller pushes depth, positions, tickers,
 * leverage, liquidation prices, risk tips, fees, slippage, transfer results and dialog visibility
 * into it, and fires separate refresh hooks for each data area. The view also holds state that is
 * read back: the one-way and hedge trade types each have a getter and setter, while current
 * leverage and order mode are only read. Symbol switching is spread over openSymbol, setSymbol,
 * setSymbolDisplayName and onSymbolSwitched.
 */
package app.futures.mvp;

import androidx.annotation.Nullable;

import app.callback3.BaseView;

import com.ixlatix.app.futures.FuturesLiquiditySymbolData;
import com.ixlatix.mvp.model.entity.contract.AssessOrDeliveryEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesDepthItemEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceEntity;
import com.ixlatix.mvp.model.entity.contract.SymbolRiskTips;
import com.ixlatix.mvp.model.entity.contract.TransactionConfirmEntity;
import com.ixlatix.mvp.ui.widget.dialog.MarketOrderPartiallyDealDialog;
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareInfo;

import java.util.List;

import kotlin.Pair;

public interface FuturesTradeView extends BaseView {
    /**
     * Asks and bids arrive as two separate lists in one call, so both sides of the book update
     * together.
     */
    void updateDepthList(List<FuturesDepthItemEntity> asks, List<FuturesDepthItemEntity> bids);
    void showNoPositionView();

    void showHoldPosition(FuturesHoldPositionEntity futuresHoldPositionEntity);

    void updatePositionMode(int positionMode);

    void clearHoldPosition();

    void setCloseAllEnabled(boolean enabled);

    void showPositionShare(FuturesPositionShareInfo entity);

    void dismissShareDialog();

    void refreshPositionList();

    void showLiquidatePrice(LiquidatePriceEntity liquidatePriceEntity);

    void resetTradePanel();

    void refreshTicker();

    void setAutoRefresh(boolean bool);

    void showTransferResult(String title, String message);

    void showAddressCopied(String address);

    void resetAddress();


    void showEmptyTransferTip();


    void updateLeverageLabel(int leverage);

    void setLeverageEnabled(boolean enabled);

    /**
     * Takes the newly selected step index, the index it replaces and the total step count, so the
     * view receives both ends of the change and the range it falls in.
     */
    void updateStepIndexes(int selectedIndex, int previousIndex, int numberOfSteps);

    void enableSubmitButton();

    void showEmptyOrders();

    void showPartialDealDialog(MarketOrderPartiallyDealDialog.OrderData orderData);

    void showMarginWarning(String error);

    void showOrderErrorMessage(String error);

    void hideAgreementDialog();

    void showUserGuide();

    void setAgreementChecked(Boolean checked);

    void refreshAccountInfo();

    void showQuantityError(String error, int requestCode);

    void showPairCoin(String pairCoin, int scale);

    void showLiquidityPriceRange(String text, String text1);

    void showLiquidationTip(String tip);

    void showTradeClosed();

    void showOrderPreview(String orderType, String volume, int mode);

    /**
     * Receives the same three arguments as FuturesOrderView.confirmOrderSubmit: entrust
     * parameters, a confirmation entity and a ticker snapshot.
     */
    void showTransactionConfirm(FuturesLimitEntrustParamsEntity params, TransactionConfirmEntity transactionConfirmEntity, FuturesTickerEntity futuresTickerEntity);

    void hideConfirmDialog();

    void showTradeSuccess();

    void showLiquidateWarning(LiquidatePriceEntity liquidateWarning);

    void hideLiquidateWarning();

    void refreshView();

    void showProgressView();

    void hideProgressView();

    void showRiskTips(SymbolRiskTips tipsData);

    void showRiskTip(String tip);

    void showTradingPaused();

    void showMarketOrderTip();


    void showLowLiquidity(@Nullable Pair<String, FuturesLiquiditySymbolData> response);

    int getCurrentLeverage();

    void setMaxLeverage(int maxLeverage);

    void setBuyButtonEnabled(boolean active);

    /**
     * The countdown is a nullable boxed Integer, so a null value has to be handled rather than
     * unboxed.
     */
    void showFundingCountdown(@Nullable Integer countdown);

    void showMarkPrice(String markPrice);

    void clearOrderInputs();
    void showSubmitting();

    void showSymbolName(String symbolName);

    void updateLiquidatePrice(LiquidatePriceEntity liquidatePriceEntity);


    void showSymbolDetail(FuturesMarketSymbolDetailEntity item);

    void hideSymbolDetail();

    void showFeeDetails();

    void hideFeeDetails();

    int getOrderMode();

    void showSlippageSettings();
    void hideSlippageSettings();

    void showFeeRate();

    void showPositionEmpty();


    void showAssessInfo(AssessOrDeliveryEntity assessOrDeliveryEntity);

    void hideAssessDialog();


    void showDeliveryNotice();

    void showNoAssetHint();

    void hideOrderList();

    void hideLoadingState();

    void refreshFairPrice();

    void finishRefresh();

    void setAssessVisibility(int visibility);

    void updateSlippageSwitch(String value);

    void showSlippage(String slippage);

    void showMaxSlippage(String slippage);

    void openSymbol(String symbol, String tabKey);

    void setSymbol(String symbol);

    void setSymbolDisplayName(String displayName);

    void onSymbolSwitched();

    int getOneWayTradeType();

    /**
     * The setters take a boxed Integer while getOneWayTradeType and getHedgeTradeType return a
     * primitive int.
     */
    void setOneWayTradeType(Integer tradeType);

    int getHedgeTradeType();

    void setHedgeTradeType(Integer tradeType);

    void onLeverageModeChanged();

    void onPositionModeChanged();

    /**
     * Carries position type, open type and leverage as three ints, with onAlterLeverageFailed as
     * the separate failure callback.
     */
    void onLeverageAltered(int positionType, int openType, int leverage);

    void onAlterLeverageFailed();

    void onFreezeSwitchChanged();

    void onFundingRateLoaded();

    void onDepthStepsChanged();

    void refreshDepthSteps();

    void onHttpRequestExecuted();

    void onContractAccountCreated();

    void setContractAccountOpened(boolean opened);

    void setContractAddressVisible(boolean visible);

    void clearTradeData();

    void hideRiskTips();

    void refreshEstLiqPrice();

    /**
     * Liquidation prices reach the view through several entry points, showLiquidatePrice,
     * updateLiquidatePrice and separate position and order variants here, all taking the same
     * LiquidatePriceEntity.
     */
    void updatePositionLiqPrice(LiquidatePriceEntity entity);

    void updateOrderLiqPrice(LiquidatePriceEntity entity);

    void refreshFloatingPnl();

    void refreshAssets();

    void refreshLimitEntrusts();

    void refreshStopOrders();

    /**
     * Takes an int tab selector, alongside the dedicated refreshLimitEntrusts and
     * refreshStopOrders hooks.
     */
    void refreshEntrustTab(int tab);

    void refreshRiskLimit();

    void refreshLeverageRiskLimit();

    void refreshVoucherCount();

    void refreshVoucherEntry();

    void showOrderVerify();

    void onOrderSubmitted();

    void closeOrderPanel();

    void showCloseAllForbidden(String message);

    void showReversePositionResult(String title, String message);

    /**
     * The available amount is text paired with an integer scale, while showTransferEmpty takes
     * only the currency.
     */
    void showTransferAvailable(String available, int scale);

    void showTransferEmpty(String currency);
}
