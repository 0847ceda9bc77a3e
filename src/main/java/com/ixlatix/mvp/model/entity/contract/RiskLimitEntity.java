/*
 * Holds one risk-limit entry for a symbol and position side: margin rates, maximum volume, level,
 * leverage and where the limit came from. The helpers compare positionType with POSITION_TYPE_LONG
 * and riskSource with RISK_SOURCE_LEVERAGE, and getCacheKey builds a key per symbol and side.
 */
package com.ixlatix.mvp.model.entity.contract;

public class RiskLimitEntity {

    public static final int RISK_SOURCE_LEVERAGE = 0;
    public static final int RISK_SOURCE_RISK_LIMIT = 1;

    public static final int POSITION_TYPE_LONG = 1;
    public static final int POSITION_TYPE_SHORT = 2;

    private String imr;
    private int level;
    /**
     * Boxed, so it is null when absent; unboxing getLimitBySys to boolean then throws
     * NullPointerException.
     */
    private Boolean limitBySys;

    private String maxVol;
    private String maxVolView;
    private String mmr;
    private int openType;
    private int positionType;

    private String symbol;
    private int leverage;
    private int maxLeverage;
    /**
     * Defaults to 0, which equals RISK_SOURCE_LEVERAGE, so an entry whose riskSource was never
     * filled counts as leverage-sourced.
     */
    private int riskSource;

    /**
     * Plain concatenation of symbol and the side code. For example, symbol "BTC_USDT" with
     * positionType 2 gives "BTC_USDT2", and a null symbol gives "null2". Long and short entries
     * for one symbol therefore get different keys.
     */
    public String getCacheKey() {
        return symbol + positionType;
    }

    public String getImr() {
        return imr;
    }

    public int getLevel() {
        return level;
    }

    public int getLeverage() {
        return leverage;
    }

    public Boolean getLimitBySys() {
        return limitBySys;
    }

    public int getMaxLeverage() {
        return maxLeverage;
    }

    public String getMaxVol() {
        return maxVol;
    }

    public String getMaxVolView() {
        return maxVolView;
    }

    public String getMmr() {
        return mmr;
    }

    public int getOpenType() {
        return openType;
    }

    public int getPositionType() {
        return positionType;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * Only positionType 1 is long; 2 and an unset 0 both give false.
     */
    public boolean isLongPosition() {
        return positionType == POSITION_TYPE_LONG;
    }

    public boolean isRiskSourceLeverage() {
        return riskSource == RISK_SOURCE_LEVERAGE;
    }

    public void setImr(String imr) {
        this.imr = imr;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLeverage(int leverage) {
        this.leverage = leverage;
    }

    public void setLimitBySys(Boolean limitBySys) {
        this.limitBySys = limitBySys;
    }

    public void setMaxLeverage(int maxLeverage) {
        this.maxLeverage = maxLeverage;
    }

    public void setMaxVol(String maxVol) {
        this.maxVol = maxVol;
    }

    public void setMaxVolView(String maxVolView) {
        this.maxVolView = maxVolView;
    }

    public void setMmr(String mmr) {
        this.mmr = mmr;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setPositionType(int positionType) {
        this.positionType = positionType;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
