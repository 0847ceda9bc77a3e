/*
 * Carries the margin asset response: summary heads in balances and per-pair
 * MarginCurrencyItemEntity rows in assets. Both lists are returned as set and may be null. Its
 * head type maps currency, vcoinNameFull and icon onto IConvertCurrency in the same way as the
 * futures and OTC heads, so code using that interface can treat all of them alike.
 */
package com.ixlatix.mvp.model.entity.assets;

import java.util.List;

public class MarginAssetEntity {

    private List<MarginCurrencyItemEntity> assets;
    private List<AssetHeadEntity> balances;

    public List<MarginCurrencyItemEntity> getAssets() {
        return assets;
    }

    public List<AssetHeadEntity> getBalances() {
        return balances;
    }

    public void setAssets(List<MarginCurrencyItemEntity> assets) {
        this.assets = assets;
    }

    public void setBalances(List<AssetHeadEntity> balances) {
        this.balances = balances;
    }

    /**
     * Totals stay strings; netValueTotal and total are returned unchanged and are never computed
     * here from the asset rows.
     */
    public static class AssetHeadEntity implements IConvertCurrency {
        private String currency;
        private String icon;
        private String netValueTotal;
        private String total;
        private String vcoinNameFull;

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

        public String getNetValueTotal() {
            return netValueTotal;
        }

        public String getTotal() {
            return total;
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

        public void setNetValueTotal(String netValueTotal) {
            this.netValueTotal = netValueTotal;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setVcoinNameFull(String vcoinNameFull) {
            this.vcoinNameFull = vcoinNameFull;
        }
    }
}
