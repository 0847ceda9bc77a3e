/*
 * Holds exchange limits and counters in one mutable bean. Besides plain accessors,
 * isEnableExchange works out from two counters whether another exchange is allowed today. Two of
 * the limits are kept as strings, while the others are numeric.
 */
package com.ixlatix.mvp.model.entity.assets;

import java.math.BigDecimal;

public class ExchangeBasicConfigEntity {

    private BigDecimal amountLimit;
    private String currencyExchangeMaxLimit;
    private int exchangeFrequency;
    private boolean exchangeSwitch;
    private String floatLimit;
    private int onceExchangeCountLimit;
    private int todayExchangeTimes;

    public BigDecimal getAmountLimit() {
        return amountLimit;
    }

    public String getCurrencyExchangeMaxLimit() {
        return currencyExchangeMaxLimit;
    }

    public int getExchangeFrequency() {
        return exchangeFrequency;
    }

    public String getFloatLimit() {
        return floatLimit;
    }

    public int getOnceExchangeCountLimit() {
        return onceExchangeCountLimit;
    }

    public int getTodayExchangeTimes() {
        return todayExchangeTimes;
    }

    /**
     * True only while the count already used today is below exchangeFrequency: with a frequency of
     * 3, times 2 gives true and times 3 gives false. Both counters default to 0, so a bean with
     * neither set reports false.
     */
    public boolean isEnableExchange() {
        return todayExchangeTimes < exchangeFrequency;
    }

    public boolean isExchangeSwitch() {
        return exchangeSwitch;
    }

    public void setAmountLimit(BigDecimal amountLimit) {
        this.amountLimit = amountLimit;
    }

    public void setCurrencyExchangeMaxLimit(String currencyExchangeMaxLimit) {
        this.currencyExchangeMaxLimit = currencyExchangeMaxLimit;
    }

    public void setExchangeFrequency(int exchangeFrequency) {
        this.exchangeFrequency = exchangeFrequency;
    }

    public void setExchangeSwitch(boolean exchangeSwitch) {
        this.exchangeSwitch = exchangeSwitch;
    }

    public void setFloatLimit(String floatLimit) {
        this.floatLimit = floatLimit;
    }

    public void setOnceExchangeCountLimit(int onceExchangeCountLimit) {
        this.onceExchangeCountLimit = onceExchangeCountLimit;
    }

    public void setTodayExchangeTimes(int todayExchangeTimes) {
        this.todayExchangeTimes = todayExchangeTimes;
    }
}
