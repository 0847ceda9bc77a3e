/*
 * Mutable holder for a market price snapshot whose nine values are all strings, stored as passed
 * to the setters with no parsing or checks; clear empties one instance so it can be reused for
 * another market.
 */
package com.ixlatix.mvp.model.entity.transaction;

public class PriceEntity{
    /**
     * Every field is null until its setter or clear runs.
     */
    private String currency;
    private String amt24H;
    private String curPrice;
    private String curPriceCny;
    private String market;
    private String priceHigh;
    private String priceLow;
    private String upsAndDowns;
    private String volume24h;

    /**
     * Sets every one of the nine fields to the empty string rather than null. After a clear, each
     * getter returns "" and string operations on the results do not throw NullPointerException.
     */
    public void clear(){
        currency = "";
        market = "";
        curPrice = "";
        curPriceCny = "";
        upsAndDowns = "";
        priceHigh = "";
        priceLow = "";
        volume24h = "";
        amt24H = "";
    }

    public String getAmt24H() {
        return amt24H;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public String getCurPriceCny() {
        return curPriceCny;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMarket() {
        return market;
    }

    public String getPriceHigh() {
        return priceHigh;
    }

    public String getPriceLow() {
        return priceLow;
    }

    public String getUpsAndDowns() {
        return upsAndDowns;
    }

    public String getVolume24h() {
        return volume24h;
    }

    public void setAmt24H(String amt24H) {
        this.amt24H = amt24H;
    }

    public void setCurPrice(String curPrice) {
        this.curPrice = curPrice;
    }

    public void setCurPriceCny(String curPriceCny) {
        this.curPriceCny = curPriceCny;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPriceHigh(String priceHigh) {
        this.priceHigh = priceHigh;
    }

    public void setPriceLow(String priceLow) {
        this.priceLow = priceLow;
    }

    public void setUpsAndDowns(String upsAndDowns) {
        this.upsAndDowns = upsAndDowns;
    }

    public void setVolume24h(String volume24h) {
        this.volume24h = volume24h;
    }
}
