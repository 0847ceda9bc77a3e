/*
 * Groups two lists, per-currency asset items and header balances, and adapts each header balance
 * to IConvertCurrency so other code can read its currency, full name and icon through that
 * interface. Both lists are stored as given and stay null until set.
 */
package com.ixlatix.mvp.model.entity.assets;

import java.util.List;

public class CurrencyAssetEntity {

    private List<CurrencyItemEntity> assets;
    private List<HeadAssetEntity> balances;

    public List<CurrencyItemEntity> getAssets() {
        return assets;
    }

    public List<HeadAssetEntity> getBalances() {
        return balances;
    }

    public void setAssets(List<CurrencyItemEntity> assets) {
        this.assets = assets;
    }

    public void setBalances(List<HeadAssetEntity> balances) {
        this.balances = balances;
    }

    /**
     * Its three interface getters return currency, vcoinNameFull and icon, so changing one of
     * those fields changes what IConvertCurrency callers see.
     */
    public static class HeadAssetEntity implements IConvertCurrency {

        //币种
        private String currency;

        //折算币种总量
        private String total;

        private String vcoinNameFull;

        private String icon;//图标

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
            // Returns the stored icon as is, with no Api.getImageUrl resolution, unlike the icon
            // getters of the other currency entities here.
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
