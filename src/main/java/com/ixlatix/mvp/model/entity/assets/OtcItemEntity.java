/*
 * Holds one currency's balances as a plain data object: total, available and frozen amounts, plus
 * the same figures in USDT, all kept as unparsed strings. The display name is the only derived
 * value. When none was set, it is looked up by currency code through the shared MarketListManager
 * instance.
 */
package com.ixlatix.mvp.model.entity.assets;

import android.text.TextUtils;

import com.ixlatix.app.utils.MarketListManager;

/**
 * 场外账户资产
 */
public class OtcItemEntity {
    private String available;
    private String currency;
    private String currencyDisplay;
    private String frozen;
    private String total;
    private String usdtAvailable;
    private String usdtFrozen;
    private String usdtTotal;

    /**
     * Sets only five fields; usdtAvailable, usdtFrozen and currencyDisplay stay null until their
     * setters run.
     */
    public OtcItemEntity(String currency, String total, String available, String frozen, String usdtTotal) {
        this.currency = currency;
        this.total = total;
        this.available = available;
        this.frozen = frozen;
        this.usdtTotal = usdtTotal;
    }

    public String getAvailable() {
        return available;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyDisplay() {
        // TextUtils.isEmpty treats null and an empty string alike, so both fall back to the alias
        // lookup. The result is not stored, so each call repeats the lookup until
        // setCurrencyDisplay supplies a non-empty name.
        if (TextUtils.isEmpty(currencyDisplay)) {
            return MarketListManager.getInstance().getDisplayAlias(currency);
        }
        return currencyDisplay;
    }

    public String getFrozen() {
        return frozen;
    }

    public String getTotal() {
        return total;
    }

    public String getUsdtAvailable() {
        return usdtAvailable;
    }

    public String getUsdtFrozen() {
        return usdtFrozen;
    }

    public String getUsdtTotal() {
        return usdtTotal;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyDisplay(String currencyDisplay) {
        this.currencyDisplay = currencyDisplay;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUsdtAvailable(String usdtAvailable) {
        this.usdtAvailable = usdtAvailable;
    }

    public void setUsdtFrozen(String usdtFrozen) {
        this.usdtFrozen = usdtFrozen;
    }

    public void setUsdtTotal(String usdtTotal) {
        this.usdtTotal = usdtTotal;
    }
}
