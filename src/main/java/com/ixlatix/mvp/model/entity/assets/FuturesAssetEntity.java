/*
 * Carries the futures asset response: a list of summary heads and a list of FuturesItemEntity
 * details, each per currency. Both lists are returned exactly as set and may be null. The nested
 * head type implements IConvertCurrency by mapping currency, vcoinNameFull and icon onto the
 * convert accessors. Code written against that interface can therefore read these heads the same
 * way as the margin and OTC heads.
 */
package com.ixlatix.mvp.model.entity.assets;

import java.util.List;

public class FuturesAssetEntity {

    /**
     * Summary heads; stays null until setBalances is called, so readers must handle null.
     */
    private List<AssetHeadEntity> balances;
    private List<FuturesItemEntity> assets;

    public List<FuturesItemEntity> getAssets() {
        return assets;
    }

    public List<AssetHeadEntity> getBalances() {
        return balances;
    }

    public void setAssets(List<FuturesItemEntity> assets) {
        this.assets = assets;
    }

    public void setBalances(List<AssetHeadEntity> balances) {
        this.balances = balances;
    }

    /**
     * Every total is kept as the string it was set with; nothing here parses, rounds or adds the
     * amounts.
     */
    public static class AssetHeadEntity implements IConvertCurrency {

        private String currency;
        private String icon;
        private String totalAvailable;
        private String totalNetBalance;
        private String totalNetValue;
        private String totalProfit;
        private String totalWalletBalance;
        private String vcoinNameFull;

        /**
         * The convert accessors and getCurrency, getVcoinNameFull and getIcon read the same
         * fields, so either pair returns identical values.
         */
        @Override
        public String getConvertCurrency() {
            return currency;
        }

        @Override
        public String getConvertCurrencyFullName() {
            return vcoinNameFull;
        }

        @Override
        public String getConvertCurrencyIcon() {
            return icon;
        }


        public String getCurrency() {
            return currency;
        }

        public String getIcon() {
            return icon;
        }

        public String getTotalAvailable() {
            return totalAvailable;
        }

        public String getTotalNetBalance() {
            return totalNetBalance;
        }

        public String getTotalNetValue() {
            return totalNetValue;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public String getTotalWalletBalance() {
            return totalWalletBalance;
        }

        public String getVcoinNameFull() {
            return vcoinNameFull;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTotalAvailable(String totalAvailable) {
            this.totalAvailable = totalAvailable;
        }

        public void setTotalNetBalance(String totalNetBalance) {
            this.totalNetBalance = totalNetBalance;
        }

        public void setTotalNetValue(String totalNetValue) {
            this.totalNetValue = totalNetValue;
        }

        public void setTotalProfit(String totalProfit) {
            this.totalProfit = totalProfit;
        }

        public void setTotalWalletBalance(String totalWalletBalance) {
            this.totalWalletBalance = totalWalletBalance;
        }

        public void setVcoinNameFull(String vcoinNameFull) {
            this.vcoinNameFull = vcoinNameFull;
        }
    }
}
