/*
 * Models one plan order for a futures symbol as a Serializable bean, with plain accessors for
 * every field plus checks derived from them. The int side code is read three ways, by isBuy,
 * isLong and isOpenEntrust, and isCloseOrReduce combines that result with positionMode and
 * reduceOnly. getDisplayVolName formats the volume through the shared contract cache and
 * calculator, and isNeedShowFailTip looks up an error tip by code. equals and hashCode cover the
 * same set of fields, so equal orders hash alike.
 */
package com.ixlatix.mvp.model.entity.contract;

import android.content.Context;
import android.text.TextUtils;

import app.common.util.ContractDataCache;
import app.common.util.FuturesCalculator;

import com.ixlatix.app.config.AppConfig.FuturesPlanOrderState;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;

import java.util.Objects;

import java.io.Serializable;

public class FuturesUserPlanOrderEntity implements Serializable {
    /**
     * Plain int codes. trend, lossTrend and profitTrend are stored as raw ints, and this class
     * does not check that they match one of these values.
     */
    public static final int LESS_THAN_OR_EQUAL = 2;
    public static final int GREATER_OR_EQUAL = 1;
    /**
     * isMarkerPriceOrder compares orderType only with ORDER_TYPE_MARKET_PRICE, so any other value,
     * 1 included, counts as not market.
     */
    public static final int ORDER_TYPE_PLAN_PRICE = 1;
    // 市价委托
    public static final int ORDER_TYPE_MARKET_PRICE = 5;
    private String id;
    private String symbol;
    private int leverage;
    private int side;
    private String triggerPrice;
    private String price;
    private String vol;
    private int openType;
    /**
     * openType codes. isCrossMargin is true only for 2, so 1, the default 0 or any other value
     * reads as not cross.
     */
    private static final int OPEN_TYPE_ISOLATED_MARGIN = 1;
    private static final int OPEN_TYPE_CROSS_MARGIN = 2;
    private int triggerType;
    private int state;
    private int executeCycle;
    private int trend;
    private int orderType;
    private int errorCode;
    private long createTime;
    private long updateTime;
    private int marketOrderLevel;

    /**
     * isOneWay treats positionMode 0, the field's default, the same as 2.
     */
    private int positionMode;
    private boolean reduceOnly;
    private int version;
    // 止损止盈条件
    private int lossTrend;
    private int profitTrend;
    // 止损价
    private String stopLossPrice;
    // 止盈价
    private String takeProfitPrice;

    /**
     * Side codes: 1 is true for isBuy, isLong and isOpenEntrust; 2 is true only for isBuy; 3 only
     * for isOpenEntrust; 4 only for isLong. Any other value is false for all three.
     */
    public boolean isBuy() {
        return side == 1 || side == 2;
    }

    public boolean isLong() {
        return side == 1 || side == 4;
    }

    public boolean isOpenEntrust() {
        return side == 1 || side == 3;
    }

    public boolean isOneWay() {
        return positionMode == 2 || positionMode == 0;
    }

    /**
     * True when the side is not an opening side, or when an opening order is one-way with
     * reduceOnly set. For example, side 1 with positionMode 2 and reduceOnly true gives true,
     * while the same order with positionMode 1 gives false; side 2 or 4 gives true in any mode.
     */
    public boolean isCloseOrReduce() {
        return !isOpenEntrust() || (isOneWay() && reduceOnly);
    }

    public boolean isCrossMargin() {
        return openType == OPEN_TYPE_CROSS_MARGIN;
    }

    /**
     * The tip lookup runs before the state test, so it happens on every call. The result is true
     * only when state equals the FAIL status, errorCode is positive and a non-empty tip exists for
     * that code, so a failed order with error code 0 never shows a tip.
     */
    public boolean isNeedShowFailTip() {
        String tip = ResourceStrings.getInstance().getContractCode(String.valueOf(errorCode));
        return state == FuturesPlanOrderState.FAIL.getStatus() && errorCode > 0 && !TextUtils.isEmpty(tip);
    }

    /**
     * True only when state equals the not-triggered status. Every other state value reads false.
     */
    public boolean isActivePlanEntrust() {
        return state == FuturesPlanOrderState.NOT_TRIGGERED.getStatus();
    }

    /**
     * If the symbol is missing from the cache, or the cache marks it as counted in contract units,
     * this returns the raw vol joined by a space to the localized unit label. Otherwise it
     * converts vol at this order's price through FuturesCalculator and appends the symbol's margin
     * coin. volText is built in both cases but returned only in the first.
     */
    public String getDisplayVolName(Context cxt) {
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(symbol);
        String volText = TextUtil.joinWithSpace(vol, ResourceStrings.getStringByKey("ob_contarct_paper"));
        if (symbolEntity == null || ContractDataCache.isContractUnit(symbolEntity)) {
            return volText;
        } else {
            String volValue = FuturesCalculator.formatOrderVolume(ContractDataCache.getSymbol(symbol), vol, price);
            return TextUtil.joinWithSpace(volValue, ContractDataCache.getMarginCoin(symbolEntity));
        }
    }

    public String getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getLeverage() {
        return leverage;
    }

    public int getSide() {
        return side;
    }

    public String getTriggerPrice() {
        return triggerPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getVol() {
        return vol;
    }

    public int getOpenType() {
        return openType;
    }

    public int getTriggerType() {
        return triggerType;
    }

    public int getState() {
        return state;
    }

    public int getExecuteCycle() {
        return executeCycle;
    }

    public int getTrend() {
        return trend;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getMarketOrderLevel() {
        return marketOrderLevel;
    }

    public int getPositionMode() {
        return positionMode;
    }

    public boolean isReduceOnly() {
        return reduceOnly;
    }

    public int getVersion() {
        return version;
    }

    public int getLossTrend() {
        return lossTrend;
    }

    public int getProfitTrend() {
        return profitTrend;
    }

    public String getStopLossPrice() {
        return stopLossPrice;
    }

    public String getTakeProfitPrice() {
        return takeProfitPrice;
    }

    /**
     * True when either the take-profit or the stop-loss price is non-blank. Both null or blank
     * gives false.
     */
    public boolean isExistTpSl() {
        return !TextUtil.isBlankOrNull(takeProfitPrice) || !TextUtil.isBlankOrNull(stopLossPrice);
    }

    public boolean isMarkerPriceOrder() {
        return orderType == ORDER_TYPE_MARKET_PRICE;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setLeverage(int leverage) {
        this.leverage = leverage;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setTriggerPrice(String triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setExecuteCycle(int executeCycle) {
        this.executeCycle = executeCycle;
    }

    public void setTrend(int trend) {
        this.trend = trend;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setMarketOrderLevel(int marketOrderLevel) {
        this.marketOrderLevel = marketOrderLevel;
    }

    public void setPositionMode(int positionMode) {
        this.positionMode = positionMode;
    }

    public void setReduceOnly(boolean reduceOnly) {
        this.reduceOnly = reduceOnly;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setLossTrend(int lossTrend) {
        this.lossTrend = lossTrend;
    }

    public void setProfitTrend(int profitTrend) {
        this.profitTrend = profitTrend;
    }

    public void setStopLossPrice(String stopLossPrice) {
        this.stopLossPrice = stopLossPrice;
    }

    public void setTakeProfitPrice(String takeProfitPrice) {
        this.takeProfitPrice = takeProfitPrice;
    }

    /**
     * Compares every instance field, primitives with == and strings with Objects.equals, so two
     * null strings count as matching. Only objects of the same concrete class can be equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FuturesUserPlanOrderEntity that = (FuturesUserPlanOrderEntity) o;
        return leverage == that.leverage && side == that.side && openType == that.openType && triggerType == that.triggerType && state == that.state && executeCycle == that.executeCycle && trend == that.trend && orderType == that.orderType && errorCode == that.errorCode && createTime == that.createTime && updateTime == that.updateTime && marketOrderLevel == that.marketOrderLevel && Objects.equals(id, that.id) && Objects.equals(symbol, that.symbol) && Objects.equals(triggerPrice, that.triggerPrice) && Objects.equals(price, that.price) && Objects.equals(vol, that.vol) && positionMode == that.positionMode && reduceOnly == that.reduceOnly && version == that.version && lossTrend == that.lossTrend && profitTrend == that.profitTrend && Objects.equals(stopLossPrice, that.stopLossPrice) && Objects.equals(takeProfitPrice, that.takeProfitPrice);
    }

    /**
     * Hashes the same set of fields that equals compares, so two orders that are equal always
     * produce the same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, symbol, leverage, side, triggerPrice, price, vol, openType, triggerType, state, executeCycle, trend, orderType, errorCode, createTime, updateTime, marketOrderLevel, positionMode, reduceOnly, version, lossTrend, stopLossPrice, profitTrend, profitTrend, takeProfitPrice);
    }
}
