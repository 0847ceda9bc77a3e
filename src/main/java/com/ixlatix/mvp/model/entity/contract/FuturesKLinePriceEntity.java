/*
 * Holds the price figures shown for one futures contract, all stored as given. They cover the
 * fair, current, last and index prices, the 24-hour amount, volume, high and low, the change
 * amount with its direction and text colour, and a local-currency conversion.
 */
package com.ixlatix.mvp.model.entity.contract;

import com.ixlatix.app.utils.RequestThrottler;

public class FuturesKLinePriceEntity {
    /**
     * fairPrice is what getPrice2 returns whenever the throttler count is neither 1 nor 2.
     */
    private String     fairPrice;
    // 最新成交价
    private String curPrice;
    /**
     * lastPrice is separate from curPrice, and getPrice2 reads lastPrice, not curPrice.
     */
    private String lastPrice;
    // 指数
    private String indexPrice;
    // 交易量
    private String amt24h;
    // 涨跌额
    private String           upsAndDowns;
    // 涨跌 true涨 false 跌
    private boolean          up;
    // 涨跌, 当前价格颜色
    private int              upDownTextColor;
    // 换算人民币
    private String           curPriceCny;  // 当前人民币定价
    // 计价币种
    private String           market;  // 交易对
    private String high;
    private String low;
    private String volume24h;


    public String getAmt24h() {
        return amt24h;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public String getCurPriceCny() {
        return curPriceCny;
    }

    public String getFairPrice() {
        return fairPrice;
    }

    public String getHigh() {
        return high;
    }

    public String getIndexPrice() {
        return indexPrice;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getLow() {
        return low;
    }

    public String getMarket() {
        return market;
    }

    /**
     * Chooses which stored price to return from the RequestThrottler singleton's current count: 1
     * or 2 gives lastPrice, and any other count gives fairPrice. For example, a count of 0 or 3
     * returns fairPrice. The result is null if the chosen field was never set.
     */
    public String getPrice2() {
        int count = RequestThrottler.getInstance().getCount();
        return (count == 2 || count == 1) ? lastPrice : fairPrice;
    }

    public int getUpDownTextColor() {
        return upDownTextColor;
    }

    public String getUpsAndDowns() {
        return upsAndDowns;
    }

    public String getVolume24h() {
        return volume24h;
    }


    /**
     * up and upDownTextColor are set separately, so nothing here keeps the colour matching the
     * direction.
     */
    public boolean isUp() {
        return up;
    }

    public void setAmt24h(String amt24h) {
        this.amt24h = amt24h;
    }

    public void setCurPrice(String curPrice) {
        this.curPrice = curPrice;
    }

    public void setCurPriceCny(String curPriceCny) {
        this.curPriceCny = curPriceCny;
    }

    public void setFairPrice(String fairPrice) {
        this.fairPrice = fairPrice;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public void setIndexPrice(String indexPrice) {
        this.indexPrice = indexPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setUp(boolean up) {
        this.up = up;
    }

    public void setUpDownTextColor(int upDownTextColor) {
        this.upDownTextColor = upDownTextColor;
    }

    public void setUpsAndDowns(String upsAndDowns) {
        this.upsAndDowns = upsAndDowns;
    }

    public void setVolume24h(String volume24h) {
        this.volume24h = volume24h;
    }
}
