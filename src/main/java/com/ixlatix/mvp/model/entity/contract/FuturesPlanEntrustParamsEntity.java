/*
 * Carries the inputs of a plan order as plain fields on top of FuturesBaseEntrustParamsEntity,
 * with nothing but getters and setters. These inputs are the trigger price and type, the trend
 * fields, the take-profit and stop-loss prices, position mode, deposit, balance, quantity and the
 * reduce-only flag. Nothing here validates, converts or defaults them, so each String field stays
 * null until the caller sets it.
 */
package com.ixlatix.mvp.model.entity.contract;

public class FuturesPlanEntrustParamsEntity extends FuturesBaseEntrustParamsEntity {

    /**
     * Amounts such as deposit, netBalance and unitQuantity are kept as text, so parsing and
     * precision are left to whoever reads them.
     */
    private String deposit;
    private String executeCycle;
    private String lossTrend;
    private String netBalance;
    private String nonce;
    private String positionMode;
    private String priceProtect;
    private String profitTrend;
    /**
     * Primitive, so it reads false until set, while the String fields read null.
     */
    private boolean reduceOnly;
    private String stopLossPrice;
    private String takeProfitPrice;
    private String trend;
    private String triggerPrice;
    private String triggerType;
    private String unitQuantity;
    /**
     * These three fields are transient, so Java serialization and Gson with its default settings
     * leave them out; they exist only on the in-memory object.
     */
    private transient String orderSubmitSource;
    private transient String slideResult;
    private transient String slippageValue;

    /**
     * The accessors pass values through unchanged, with no copying, trimming or defaulting.
     */
    public String getDeposit() {
        return deposit;
    }

    public String getExecuteCycle() {
        return executeCycle;
    }

    public String getLossTrend() {
        return lossTrend;
    }

    public String getNetBalance() {
        return netBalance;
    }

    public String getNonce() {
        return nonce;
    }

    public String getOrderSubmitSource() {
        return orderSubmitSource;
    }

    public String getPositionMode() {
        return positionMode;
    }

    public String getPriceProtect() {
        return priceProtect;
    }

    public String getProfitTrend() {
        return profitTrend;
    }

    public String getSlideResult() {
        return slideResult;
    }

    public String getSlippageValue() {
        return slippageValue;
    }

    public String getStopLossPrice() {
        return stopLossPrice;
    }

    public String getTakeProfitPrice() {
        return takeProfitPrice;
    }

    public String getTrend() {
        return trend;
    }

    public String getTriggerPrice() {
        return triggerPrice;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public String getUnitQuantity() {
        return unitQuantity;
    }

    public boolean isReduceOnly() {
        return reduceOnly;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setExecuteCycle(String executeCycle) {
        this.executeCycle = executeCycle;
    }

    public void setLossTrend(String lossTrend) {
        this.lossTrend = lossTrend;
    }

    public void setNetBalance(String netBalance) {
        this.netBalance = netBalance;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setOrderSubmitSource(String orderSubmitSource) {
        this.orderSubmitSource = orderSubmitSource;
    }

    public void setPositionMode(String positionMode) {
        this.positionMode = positionMode;
    }

    public void setPriceProtect(String priceProtect) {
        this.priceProtect = priceProtect;
    }

    public void setProfitTrend(String profitTrend) {
        this.profitTrend = profitTrend;
    }

    public void setReduceOnly(boolean reduceOnly) {
        this.reduceOnly = reduceOnly;
    }

    public void setSlideResult(String slideResult) {
        this.slideResult = slideResult;
    }

    public void setSlippageValue(String slippageValue) {
        this.slippageValue = slippageValue;
    }

    public void setStopLossPrice(String stopLossPrice) {
        this.stopLossPrice = stopLossPrice;
    }

    public void setTakeProfitPrice(String takeProfitPrice) {
        this.takeProfitPrice = takeProfitPrice;
    }

    public void setTrend(String trend) {
        this.trend = trend;
    }

    public void setTriggerPrice(String triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public void setUnitQuantity(String unitQuantity) {
        this.unitQuantity = unitQuantity;
    }
}
