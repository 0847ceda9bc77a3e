/*
 * Holds one symbol's order book: Data keeps the ask and bid lists of Entity rows, beside the best
 * ask and bid prices, the largest buy and sell numbers and two flags. The buy list is the bids and
 * the sell list is the asks. The list getters create Data and an empty list on demand and store
 * them, so the returned list is the live one held here and editing it changes the entity.
 */
package com.ixlatix.mvp.model.entity.market;

import android.text.TextUtils;

import com.ixlatix.app.utils.MarketListManager;

import java.util.ArrayList;
import java.util.List;

public class MarketDepthEntity {
    private String askOnePrice;
    private String bidOnePrice;
    private Data data;
    private double maxBuyNum;
    private double maxSellNum;
    private String symbol;
    private String symbolDisplay;
    /**
     * Flag defaults: isUpdateAsset false, needInputDefaultPrice true; maxBuyNum and maxSellNum
     * start at 0.
     */
    private boolean isUpdateAsset = false;
    private boolean needInputDefaultPrice = true;

    public static class Data {
        private List<Entity> asks;
        private List<Entity> bids;

        public List<Entity> getAsks() {
            return this.asks;
        }

        public List<Entity> getBids() {
            return this.bids;
        }

        public void setAsks(List<Entity> asks) {
            this.asks = asks;
        }

        public void setBids(List<Entity> bids) {
            this.bids = bids;
        }
    }

    public static class Entity {
        private String p;
        private String q;
        private int viewType;

        /**
         * Rows have no no-argument constructor here, so each one built in code must be given its
         * viewType.
         */
        public Entity(int viewType) {
            this.viewType = viewType;
        }

        public String getP() {
            return this.p;
        }

        public String getQ() {
            return this.q;
        }

        /**
         * Returns q, or a placeholder when q is null or empty: with q null,
         * getTradeNumberSum(true) gives "" and getTradeNumberSum(false) gives "0".
         */
        public String getTradeNumberSum(boolean emptyIfMissing) {
            if (TextUtils.isEmpty(this.q)) {
                return emptyIfMissing ? "" : "0";
            }
            return this.q;
        }

        public int getViewType() {
            return this.viewType;
        }

        public void setP(String p) {
            this.p = p;
        }

        public void setQ(String q) {
            this.q = q;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }

    public String getAskOnePrice() {
        return this.askOnePrice;
    }

    public String getBidOnePrice() {
        return this.bidOnePrice;
    }

    public List<Entity> getBuyList() {
        // Repairs either a missing Data or a missing bid list without replacing bids that already
        // exist; Data is created first because setBids needs it.
        if(data == null || data.getBids() == null){
            if(data == null) data = new Data();
            data.setBids(new ArrayList<>());
        }
        return data.getBids();
    }

    public Data getData() {
        return this.data;
    }

    public double getMaxBuyNum() {
        return this.maxBuyNum;
    }

    public double getMaxSellNum() {
        return this.maxSellNum;
    }

    public List<Entity> getSellList() {
        // Same repair as getBuyList, applied to the asks.
        if(data == null || data.getAsks() == null){
            if(data == null) data = new Data();
            data.setAsks(new ArrayList<>());
        }
        return data.getAsks();
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getSymbolDisplay() {
        // Same display rule as MarketDealEntity: underscores become slashes, and an empty value
        // falls back to MarketListManager.
        if (TextUtils.isEmpty(this.symbolDisplay)) {
            return MarketListManager.getInstance().getDisplayName(this.symbol);
        }
        return this.symbolDisplay.replace("_", "/");
    }

    public boolean isNeedInputDefaultPrice() {
        return this.needInputDefaultPrice;
    }

    public boolean isUpdateAsset() {
        return this.isUpdateAsset;
    }

    public void setAskOnePrice(String askOnePrice) {
        this.askOnePrice = askOnePrice;
    }

    public void setBidOnePrice(String bidOnePrice) {
        this.bidOnePrice = bidOnePrice;
    }

    /**
     * Creates Data if needed so bids can be set on a fresh object; a null list is stored as given
     * and getBuyList later swaps it for an empty one.
     */
    public void setBuyList(List<Entity> list) {
        if(data == null) data = new Data();
        data.setBids(list);
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMaxBuyNum(double maxBuyNum) {
        this.maxBuyNum = maxBuyNum;
    }

    public void setMaxSellNum(double maxSellNum) {
        this.maxSellNum = maxSellNum;
    }

    public void setNeedInputDefaultPrice(boolean needInputDefaultPrice) {
        this.needInputDefaultPrice = needInputDefaultPrice;
    }

    public void setSellList(List<Entity> list) {
        if(data == null) data = new Data();
        data.setAsks(list);
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolDisplay(String symbolDisplay) {
        this.symbolDisplay = symbolDisplay;
    }

    public void setUpdateAsset(boolean isUpdateAsset) {
        this.isUpdateAsset = isUpdateAsset;
    }
}
