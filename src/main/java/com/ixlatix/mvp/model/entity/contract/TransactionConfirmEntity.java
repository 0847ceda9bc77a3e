/*
 * Holds the details of an order before it is placed: contract and symbol names, prices, margin
 * used, quantity, leverage, optional take-profit and stop-loss prices, plus boolean flags and two
 * integer mode codes. Every member is a plain field with a getter and setter, and nothing is
 * derived or checked. The code that fills it must set each value that readers use. Implementing
 * Serializable lets Java serialization write the whole object, and all field types here are
 * String, boolean or int.
 */
package com.ixlatix.mvp.model.entity.contract;

import java.io.Serializable;

/**
 * Title: TransactionConfirmEntity
 * <p>
 * Description: 交易确认弹窗
 */
public class TransactionConfirmEntity implements Serializable {

    /**
     * Prices and amounts are kept as display-ready strings. Any of them stays null when it was not
     * set.
     */
    private String openPrice;
    private String depositUsed;
    private String quantityVol;
    private String contractName;
    private String quoteCoin;
    private String price;
    /**
     * Both trigger prices are optional, so readers should expect null when no stop-loss or
     * take-profit was entered.
     */
    private String stopLossPrice;  //止损价
    private String takeProfitPrice;  //止盈价
    private String leverage;  //槓桿
    private String symbol;
    private String type;
    /**
     * The field carries an "is" prefix but the bean accessors drop it: isMarketEntrustType() reads
     * it and setMarketEntrustType() writes it.
     */
    private boolean isMarketEntrustType;
    private boolean isSelectedOpenPos;
    /**
     * Defaults to false when it was never set, like the other boolean flags.
     */
    private boolean reduceOnly;
    /**
     * Starts at 0 when it was never set. No range check is made, so the stored code is whatever
     * the caller passed.
     */
    private int openType;  //交易模式（全仓、逐仓）
    private int tradeSide;  //交易类型（开多仓、开空仓）

    public String getContractName() {
        return contractName;
    }

    public String getDepositUsed() {
        return depositUsed;
    }

    public String getLeverage() {
        return leverage;
    }

    public String getOpenPrice() {
        return openPrice;
    }

    public int getOpenType() {
        return openType;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantityVol() {
        return quantityVol;
    }

    public String getQuoteCoin() {
        return quoteCoin;
    }

    public String getStopLossPrice() {
        return stopLossPrice;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTakeProfitPrice() {
        return takeProfitPrice;
    }

    public int getTradeSide() {
        return tradeSide;
    }

    public String getType() {
        return type;
    }

    public boolean isMarketEntrustType() {
        return this.isMarketEntrustType;
    }

    public boolean isReduceOnly() {
        return this.reduceOnly;
    }

    public boolean isSelectedOpenPos() {
        return this.isSelectedOpenPos;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public void setDepositUsed(String depositUsed) {
        this.depositUsed = depositUsed;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    /**
     * Writes the field isMarketEntrustType. The setter name drops the prefix to follow the bean
     * naming of the getter.
     */
    public void setMarketEntrustType(boolean isMarketEntrustType) {
        this.isMarketEntrustType = isMarketEntrustType;
    }

    public void setOpenPrice(String openPrice) {
        this.openPrice = openPrice;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantityVol(String quantityVol) {
        this.quantityVol = quantityVol;
    }

    public void setQuoteCoin(String quoteCoin) {
        this.quoteCoin = quoteCoin;
    }

    public void setReduceOnly(boolean reduceOnly) {
        this.reduceOnly = reduceOnly;
    }

    /**
     * Writes isSelectedOpenPos. As with the market flag, the accessor names drop the field's "is"
     * prefix.
     */
    public void setSelectedOpenPos(boolean isSelectedOpenPos) {
        this.isSelectedOpenPos = isSelectedOpenPos;
    }

    public void setStopLossPrice(String stopLossPrice) {
        this.stopLossPrice = stopLossPrice;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTakeProfitPrice(String takeProfitPrice) {
        this.takeProfitPrice = takeProfitPrice;
    }

    public void setTradeSide(int tradeSide) {
        this.tradeSide = tradeSide;
    }

    public void setType(String type) {
        this.type = type;
    }

}
