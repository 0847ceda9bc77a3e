/*
 * Models one futures order for the order lists and answers display and state questions about it.
 * The display methods look the symbol up in ContractDataCache. When the symbol is found, they
 * convert the amount through FuturesCalculator before AmountFormatter formats it; otherwise they
 * format the raw string. getItemType picks one of four list row types from category, fill and
 * state, while the is-methods decode the numeric side, position mode, margin and order type codes.
 * equals and hashCode cover the same 29 fields, leaving out remainVol and showCancelReason.
 */
package com.ixlatix.mvp.model.entity.contract;

import android.text.TextUtils;

import app.common.util.ContractDataCache;
import app.common.util.FuturesCalculator;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlatix.app.config.AppConfig.FuturesCategory;
import com.ixlatix.app.config.AppConfig.FuturesNormalOrderState;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.Objects;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FuturesCurrentEntrustEntity implements MultiItemEntity, Serializable {

    /**
     * Row types returned by getItemType for the multi-type list adapter. LIQUIDATION and
     * ADL_AND_ESCROW are chosen from category alone.
     */
    public static final int CURRENT_ENTRUST = 0;
    public static final int HISTORY_ENTRUST = 1;
    public static final int LIQUIDATION = 2;
    public static final int ADL_AND_ESCROW = 3;
    public static final int SELECT = 2;

    /**
     * The only showCancelReason value that lets isNeedShowCancelReason return true.
     */
    private static final int SHOW_CANCEL_REASON = 1;
    private static final int ORDER_TYPE_MARKET_PRICE = 5;


    private long createTime;
    private int leverage;
    private int state;
    private int side;
    private int category;
    private int positionId;
    private int orderType;
    private String orderId;
    private String symbol;
    private String price;
    private String vol;
    private String dealAvgPrice;
    private String dealVol;
    private String remainVol;
    private String takerFee;
    private String makerFee;
    private String orderMargin;
    private int errorCode;
    private String usedMargin;
    private String profit;
    private String feeCurrency;
    private int openType;
    private long updateTime;
    private int lossTrend;
    private String stopLossPrice;
    private int profitTrend;
    private String takeProfitPrice;
    private int positionMode;
    private boolean reduceOnly;
    private int showCancelReason;
    private long version;

    /**
     * Compares every field except remainVol and showCancelReason, so two copies that differ only
     * in those are equal. This field set matches the one hashed in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }
        if (o == null || getClass() != o.getClass()){
            return false;
        }
        FuturesCurrentEntrustEntity that = (FuturesCurrentEntrustEntity) o;
        return positionId == that.positionId && leverage == that.leverage
                && side == that.side && category == that.category
                && orderType == that.orderType && openType == that.openType
                && state == that.state && errorCode == that.errorCode
                && createTime == that.createTime && updateTime == that.updateTime
                && Objects.equals(orderId, that.orderId) && Objects.equals(symbol, that.symbol)
                && Objects.equals(price, that.price) && Objects.equals(vol, that.vol)
                && Objects.equals(dealAvgPrice, that.dealAvgPrice) && Objects.equals(dealVol, that.dealVol)
                && Objects.equals(orderMargin, that.orderMargin) && Objects.equals(takerFee, that.takerFee)
                && Objects.equals(makerFee, that.makerFee) && Objects.equals(profit, that.profit)
                && Objects.equals(feeCurrency, that.feeCurrency) && Objects.equals(usedMargin, that.usedMargin)
                && lossTrend == that.lossTrend && Objects.equals(stopLossPrice, that.stopLossPrice)
                && profitTrend == that.profitTrend && Objects.equals(takeProfitPrice, that.takeProfitPrice)
                && positionMode == that.positionMode && reduceOnly == that.reduceOnly
                && version == that.version;
    }

    @Override
    public int hashCode() {
        return Objects.hash(orderId, symbol, positionId, price, vol, leverage, side, category, orderType, dealAvgPrice,
                dealVol, orderMargin, takerFee, makerFee, profit, feeCurrency, openType, state, errorCode, usedMargin,
                createTime, updateTime, lossTrend, stopLossPrice, profitTrend, takeProfitPrice, positionMode,
                reduceOnly, version);
    }

    /**
     * Returns the raw dealVol, formatted, when the symbol is not cached. When it is cached,
     * dealVol is first converted by FuturesCalculator using the average fill price.
     */
    public String getDisplayDealVolName() {
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(symbol);
        String displayDealVolName = AmountFormatter.formatDefault(dealVol);
        if (symbolEntity != null) {
            String formatOrderVolume = FuturesCalculator.formatOrderVolume(ContractDataCache.getSymbol(symbol), dealVol, dealAvgPrice);
            displayDealVolName = AmountFormatter.formatDefault(formatOrderVolume);
        }
        return displayDealVolName;
    }

    /**
     * Same pattern as getDisplayDealVolName, applied to the order amount vol. The conversion price
     * comes from the argument, so callers choose between a fill price and the limit price.
     */
    public String getDisplayVolName(String dealAvgPrice){
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(symbol);
        String displayVolName = AmountFormatter.formatDefault(vol);
        if (symbolEntity != null) {
            String formatOrderVolume = FuturesCalculator.formatOrderVolume(ContractDataCache.getSymbol(symbol), vol, dealAvgPrice);
            displayVolName = AmountFormatter.formatDefault(formatOrderVolume);
        }
        return displayVolName;
    }

    /**
     * Converts vol with the order's own price field.
     */
    public String getDisplayVolName(){
        return getDisplayVolName(price);
    }

    /**
     * Converts the remaining amount with the average fill price, as getDisplayDealVolName does.
     */
    public String getDisplayRemainVolName() {
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(symbol);
        String displayRemainVolName = AmountFormatter.formatDefault(remainVol);
        if (symbolEntity != null) {
            String formatOrderVolume = FuturesCalculator.formatOrderVolume(ContractDataCache.getSymbol(symbol), remainVol, dealAvgPrice);
            displayRemainVolName = AmountFormatter.formatDefault(formatOrderVolume);
        }
        return displayRemainVolName;
    }

    /**
     * Falls back to the raw symbol when the cache has no entry for it.
     */
    public String symbolDisplayName() {
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(symbol);
        if (symbolEntity != null){
            return symbolEntity.getDisplayName();
        }
        return symbol;
    }

    @Override
    public int getItemType() {
        // Category is checked first, so forced-close, escrow and ADL orders get their own row
        // types whatever their fill or state.
        if (FuturesCategory.FORCE_CLOSE.getType() == category) {
            return LIQUIDATION;
        }else if (FuturesCategory.ESCROW.getType() == category || FuturesCategory.ADL.getType() == category){
            return ADL_AND_ESCROW;
        }
        // Otherwise an order is current only while dealVol is below vol and state is WAIT_SEND or
        // UNDONE. For example, vol 10, dealVol 4 and UNDONE give CURRENT_ENTRUST, while dealVol
        // 10, or state DONE, gives HISTORY_ENTRUST.
        return (DecimalUtils.compare(dealVol, vol) < 0)
                && (state == FuturesNormalOrderState.WAIT_SEND.getStatus()
                || state == FuturesNormalOrderState.UNDONE.getStatus())
                ? CURRENT_ENTRUST : HISTORY_ENTRUST;
    }

    /**
     * Checks state only, unlike getItemType, which also needs an unfilled remainder.
     */
    public boolean isActiveEntrust() {
        return state == FuturesNormalOrderState.WAIT_SEND.getStatus()
                || state == FuturesNormalOrderState.UNDONE.getStatus();
    }

    public boolean isInvalidOrder() {
        return state == FuturesNormalOrderState.REVOKED.getStatus() || state == FuturesNormalOrderState.INVALID.getStatus();
    }

    /**
     * Side codes as these checks read them: 1 is long, buy and open; 2 is buy only; 3 is open
     * only; 4 is long only.
     */
    public boolean isLong() {
        return side == 1 || side == 4;
    }

    public boolean isBuy() {
        return side == 1 || side == 2;
    }

    /**
     * positionMode 2 counts as one-way, which isCloseOrReduce depends on.
     */
    public boolean isOneWay() {
        return positionMode == 2;
    }

    public boolean isOpenEntrust() {
        return side == 1 || side == 3;
    }

    public boolean isUnDeal() {
        return DecimalUtils.equalsNumeric(dealVol, DecimalUtils.zeroValue);
    }

    /**
     * Only openType 2 counts as cross margin.
     */
    public boolean isCrossMargin() {
        return openType == 2;
    }

    public boolean isMarkerPriceOrder() {
        return orderType == ORDER_TYPE_MARKET_PRICE;
    }

    /**
     * True for sides 2 and 4, and for an opening side in one-way mode with reduceOnly set. For
     * example, side 1, positionMode 2 and reduceOnly true give true. isReduceOnly is the Lombok
     * getter for reduceOnly.
     */
    public boolean isCloseOrReduce() {
        return !isOpenEntrust() || (isOneWay() && isReduceOnly());
    }

    /**
     * The tip lookup by errorCode runs first. A missing or empty tip makes the result false, as
     * does a flag other than 1 or a state other than REVOKED.
     */
    public boolean isNeedShowCancelReason() {
        String reason = ContractDataCache.getRevokeReasonTips().get(errorCode);
        return showCancelReason == SHOW_CANCEL_REASON
                && FuturesNormalOrderState.REVOKED.getStatus() == state
                && !TextUtils.isEmpty(reason);
    }

    public boolean isMTLPriceOrder() {
        return orderType == 6;
    }

    /**
     * 当前只有合约成交完成之后，才有可能存在部分成交
     */
    public boolean isPartiallyFilled() {
        // Compares vol and dealVol as strings, so "10" and "10.0" are treated as different
        // amounts.
        return state == FuturesNormalOrderState.DONE.getStatus() && !vol.equals(dealVol);
    }
}
