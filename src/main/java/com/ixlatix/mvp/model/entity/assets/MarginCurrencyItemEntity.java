/*
 * Describes one margin trading pair. It holds two CurrencyAsset sides, market and currency, each
 * with available, borrowed, frozen, interest and total amounts as strings. It also holds the
 * pair's symbol, stop-out price, total USDT value and an online state. Display names fall back to
 * the raw code when no display name is set.
 */
package com.ixlatix.mvp.model.entity.assets;

import android.text.TextUtils;

public class MarginCurrencyItemEntity {

    /**
     * State codes. A new item starts as ONLINE until setState changes it, and setState stores any
     * int without checking it.
     */
    public static final int OFFLINE = 0;
    public static final int ONLINE = 1;


    private String stopOutPrice;
    private int state = ONLINE;
    private String totalUsdtValue;
    private CurrencyAsset market;
    private CurrencyAsset currency;
    private String symbol;
    private String symbolDisplayName;



    public CurrencyAsset getCurrency() {
        return currency;
    }

    public CurrencyAsset getMarket() {
        return market;
    }

    public int getState() {
        return state;
    }

    public String getStopOutPrice() {
        return stopOutPrice;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Uses symbolDisplayName when it is non-empty, else symbol; for example a null display name
     * with symbol BTC_USDT returns BTC_USDT.
     */
    public String getSymbolDisplayName() {
        return TextUtils.isEmpty(symbolDisplayName) ? symbol : symbolDisplayName;
    }

    public String getTotalUsdtValue() {
        return totalUsdtValue;
    }

    public void setCurrency(CurrencyAsset currency) {
        this.currency = currency;
    }

    public void setMarket(CurrencyAsset market) {
        this.market = market;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStopOutPrice(String stopOutPrice) {
        this.stopOutPrice = stopOutPrice;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolDisplayName(String symbolDisplayName) {
        this.symbolDisplayName = symbolDisplayName;
    }

    public void setTotalUsdtValue(String totalUsdtValue) {
        this.totalUsdtValue = totalUsdtValue;
    }

    /**
     * One side of the pair. getDisplayName returns the raw field, while currencyDisplayName
     * applies the fallback.
     */
    public static class CurrencyAsset {


        private String available;
        private String borrow;
        private String currency;
        private String displayName;
        private String frozen;
        private String interest;
        private String total;

        /**
         * Returns displayName unless it is null or empty; then it returns currency, which may
         * itself be null.
         */
        public String currencyDisplayName() {
            return TextUtils.isEmpty(displayName) ? currency : displayName;
        }

        public String getAvailable() {
            return available;
        }

        public String getBorrow() {
            return borrow;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getFrozen() {
            return frozen;
        }

        public String getInterest() {
            return interest;
        }

        public String getTotal() {
            return total;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public void setBorrow(String borrow) {
            this.borrow = borrow;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setFrozen(String frozen) {
            this.frozen = frozen;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
