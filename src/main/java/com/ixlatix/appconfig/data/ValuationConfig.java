/*
 * Describes one currency entry for valuation display: a name key, an ISO symbol, a short symbol,
 * whether it is selected by default, and an icon URL. Both constructors end in the five-argument
 * one. Every field can be changed afterwards through setters, so an instance is mutable state
 * shared by whoever holds it.
 */
package com.ixlatix.appconfig.data;

/**
 * 单个币种的估值信息
 */
public class ValuationConfig {

    /**
     *  名称key
     */
    private String nameKey;

    /**
     * 标准-ISO符号
     */
    private String isoSymbol;

    /**
     * 精简符号
     */
    private String simpleSymbol;

    /**
     * 默认选中
     */
    private boolean defaultSelected;

    /**
     * 币种图标
     */
    private String iconUrl;



    /**
     * Delegates with an empty icon URL, so entries built this way return an empty string, not
     * null, from getIconUrl.
     */
    public ValuationConfig(String nameKey, String isoSymbol, String simpleSymbol, boolean defaultSelected) {
        this(nameKey, isoSymbol, simpleSymbol, defaultSelected, "");
    }
    public String getIconUrl() {
        return iconUrl;
    }

    public String getIsoSymbol() {
        return isoSymbol;
    }

    public String getNameKey() {
        return nameKey;
    }

    public String getSimpleSymbol() {
        return simpleSymbol;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        this.defaultSelected = defaultSelected;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsoSymbol(String isoSymbol) {
        this.isoSymbol = isoSymbol;
    }

    public void setNameKey(String nameKey) {
        this.nameKey = nameKey;
    }

    public void setSimpleSymbol(String simpleSymbol) {
        this.simpleSymbol = simpleSymbol;
    }

    /**
     * Stores each argument as given, with no null or format checks, so a null iconUrl passed here
     * stays null.
     */
    public ValuationConfig(String nameKey, String isoSymbol, String simpleSymbol, boolean defaultSelected, String iconUrl) {
        this.nameKey = nameKey;
        this.isoSymbol = isoSymbol;
        this.simpleSymbol = simpleSymbol;
        this.defaultSelected = defaultSelected;
        this.iconUrl = iconUrl;
    }
}
