/*
 * Mutable row model for one spot holding. Cost, value, pnl and pnl rate come from the constructor;
 * currency, alias, amounts, USDT balances, prices, icon, market list and display flags come
 * through setters. Numbers are kept as strings. Only getAmount reformats on read, while
 * getRawAmount returns the stored text. clone gives a shallow copy that can be changed field by
 * field without touching the original's fields.
 */
package com.ixlatix.mvp.model.entity.transaction;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlatix.utilslib.DecimalUtils;

import java.util.List;

public class SpotPosition implements Cloneable {
    private String cost;
    private String value;
    private String pnl;
    private String pnlRate;
    private String currency;
    private String displayAlias;
    private String amount;
    private String frozen;
    private String usdtAvailable;
    private String usdtFrozen;
    private String icon;
    private String lastPrice;
    private String avgPrice;
    /**
     * Layout and filter flags. This class only stores them, and each starts as false.
     */
    private boolean showTopPadding;
    private boolean showDivider;
    private List<String> markets;
    private boolean pnlNegativeZero;
    private boolean pnlRateNegativeZero;
    private boolean filterSymbolValue;
    private boolean filterSmallAssetsValue;
    /*币种符号*/
    private String curSymbol;
    private boolean hiddenSmall;

    /**
     * Only these four values are set here. Every other field stays null or false until its setter
     * runs.
     */
    public SpotPosition(String cost, String value, String pnl, String pnlRate) {
        this.cost = cost;
        this.value = value;
        this.pnl = pnl;
        this.pnlRate = pnlRate;
    }

    public String getCost() {
        return cost;
    }

    public String getValue() {
        return value;
    }

    public String getPnl() {
        return pnl;
    }

    public String getPnlRate() {
        return pnlRate;
    }

    public boolean isPnlRateNegativeZero() {
        return pnlRateNegativeZero;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDisplayAlias() {
        return displayAlias;
    }

    /**
     * TextUtils.isEmpty already treats null as empty, so any null or empty alias falls back to
     * currency. That may itself be null if it was never set.
     */
    public String getDisplayAliasOrCurrency() {
        if (displayAlias == null || TextUtils.isEmpty(displayAlias)) {
            return currency;
        } else {
            return displayAlias;
        }
    }

    /**
     * Passes the stored string and a limit of 8 to DecimalUtils.truncateStripped on every call, so
     * the result is derived, not cached. getRawAmount is the accessor for the exact stored text.
     */
    public String getAmount() {
        return DecimalUtils.truncateStripped(amount, 8);
    }

    public String getRawAmount() {
        return amount;
    }

    public String getFrozen() {
        return frozen;
    }

    public String getIcon() {
        return icon;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public List<String> getMarkets() {
        return markets;
    }

    public String getCurSymbol() {
        return curSymbol;
    }

    public String getUsdtAvailable() {
        return usdtAvailable;
    }

    public String getUsdtFrozen() {
        return usdtFrozen;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public boolean isShowTopPadding() {
        return showTopPadding;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDisplayAlias(String displayAlias) {
        this.displayAlias = displayAlias;
    }

    public void setPnl(String pnl) {
        this.pnl = pnl;
    }

    /**
     * Stores the text unchanged; reformatting happens only in getAmount.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isPnlNegativeZero() {
        return pnlNegativeZero;
    }

    public boolean isHiddenSmall() {
        return hiddenSmall;
    }

    public boolean isFilterSmallAssetsValue() {
        return filterSmallAssetsValue;
    }

    public boolean isFilterSymbolValue() {
        return filterSymbolValue;
    }

    public void setCurSymbol(String curSymbol) {
        this.curSymbol = curSymbol;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setMarkets(List<String> markets) {
        this.markets = markets;
    }

    public void setPnlNegativeZero(boolean pnlNegativeZero) {
        this.pnlNegativeZero = pnlNegativeZero;
    }

    public void setPnlRate(String pnlRate) {
        this.pnlRate = pnlRate;
    }

    public void setPnlRateNegativeZero(boolean pnlRateNegativeZero) {
        this.pnlRateNegativeZero = pnlRateNegativeZero;
    }

    public void setFilterSymbolValue(boolean filterSymbolValue) {
        this.filterSymbolValue = filterSymbolValue;
    }

    public void setFilterSmallAssetsValue(boolean filterSmallAssetsValue) {
        this.filterSmallAssetsValue = filterSmallAssetsValue;
    }

    public void setHiddenSmall(boolean hiddenSmall) {
        this.hiddenSmall = hiddenSmall;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public void setShowTopPadding(boolean showTopPadding) {
        this.showTopPadding = showTopPadding;
    }

    public void setUsdtAvailable(String usdtAvailable) {
        this.usdtAvailable = usdtAvailable;
    }

    public void setUsdtFrozen(String usdtFrozen) {
        this.usdtFrozen = usdtFrozen;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Object.clone copies each field's value. Strings are shared, which is harmless because they
     * are immutable, but the markets list is the same instance in both objects. Replacing it
     * through setMarkets affects one copy, while editing it in place changes both.
     */
    @NonNull
    @Override
    public SpotPosition clone() {
        SpotPosition spotPosition = null;
        // The class implements Cloneable, so super.clone does not throw CloneNotSupportedException
        // here.
        try {
            spotPosition = (SpotPosition) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return spotPosition;
    }
}
