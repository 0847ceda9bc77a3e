/*
 * Holds one snapshot of order-book depth for a symbol: ask and bid rows, a market-level price for
 * each side, and a version String. It only stores and returns these values.
 */
package com.ixlatix.mvp.model.entity.contract;

import java.util.List;

public class FuturesStepDepthEntity {

    private String askMarketLevelPrice;
    /**
     * Each inner list is one row of Strings; this class does not fix how many entries a row has or
     * in what order, and it performs no validation on the data.
     */
    private List<List<String>> asks;
    private String bidMarketLevelPrice;
    private List<List<String>> bids;
    private String symbol;
    /**
     * The version is kept as a String, so comparing snapshots means comparing text unless a caller
     * parses it.
     */
    private String version;

    public String getAskMarketLevelPrice() {
        return askMarketLevelPrice;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that modifies it changes this
     * entity's data.
     */
    public List<List<String>> getAsks() {
        return asks;
    }

    public String getBidMarketLevelPrice() {
        return bidMarketLevelPrice;
    }

    public List<List<String>> getBids() {
        return bids;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getVersion() {
        return version;
    }

    public void setAskMarketLevelPrice(String askMarketLevelPrice) {
        this.askMarketLevelPrice = askMarketLevelPrice;
    }

    public void setAsks(List<List<String>> asks) {
        this.asks = asks;
    }

    public void setBidMarketLevelPrice(String bidMarketLevelPrice) {
        this.bidMarketLevelPrice = bidMarketLevelPrice;
    }

    public void setBids(List<List<String>> bids) {
        this.bids = bids;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
