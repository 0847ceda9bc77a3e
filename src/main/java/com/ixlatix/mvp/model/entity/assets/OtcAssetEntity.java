/*
 * Carries the OTC asset response: summary heads in balances and OtcItemEntity rows in assets.
 * assets is created on first read, so getAssets always returns a list that callers can iterate or
 * add to. balances is returned as set and may be null.
 */
package com.ixlatix.mvp.model.entity.assets;

import java.util.ArrayList;
import java.util.List;

public class OtcAssetEntity {

    private List<AssetHeadEntity> balances;
    private List<OtcItemEntity> assets;

    /**
     * The new empty list is stored in the field, so items added to the returned list stay in this
     * entity. setAssets(null) makes the next call create a fresh list.
     */
    public List<OtcItemEntity> getAssets() {
        if (assets == null){
            assets = new ArrayList<>();
        }
        return assets;
    }

    public List<AssetHeadEntity> getBalances() {
        return balances;
    }

    public void setAssets(List<OtcItemEntity> assets) {
        this.assets = assets;
    }

    public void setBalances(List<AssetHeadEntity> balances) {
        this.balances = balances;
    }

    /**
     * Implements IConvertCurrency by mapping currency, vcoinNameFull and icon; available and total
     * stay strings exactly as set.
     */
    public static class AssetHeadEntity implements IConvertCurrency {

        private String currency;
        private String icon;
        private String available;
        private String total;
        private String vcoinNameFull;
        private String frozen;

        public String getAvailable() {
            return available;
        }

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

        public String getTotal() {
            return total;
        }

        public String getVcoinNameFull() {
            return vcoinNameFull;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setVcoinNameFull(String vcoinNameFull) {
            this.vcoinNameFull = vcoinNameFull;
        }
    }
}
