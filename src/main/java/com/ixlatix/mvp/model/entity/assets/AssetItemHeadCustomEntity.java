/*
 * Holds one header row of asset data as three strings: a currency, its total, and that total
 * converted into another unit. The getters and setters only store and return the values, with no
 * parsing or defaults.
 */
package com.ixlatix.mvp.model.entity.assets;

public class AssetItemHeadCustomEntity {

    //币种
    private String currency;
    //折算的币种总量
    private String fiatConvert;
    //币种总量
    private String total;

    public String getCurrency() {
        return currency;
    }

    public String getFiatConvert() {
        return fiatConvert;
    }

    public String getTotal() {
        return total;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFiatConvert(String fiatConvert) {
        this.fiatConvert = fiatConvert;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
