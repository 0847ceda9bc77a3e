/*
 * Holds one futures symbol's contract settings as a mutable bean: coins, decimal scales, leverage
 * bounds, volume limits, fee and margin rates, risk tiers and display flags. Most members are
 * plain getters and setters, and numeric rates and volumes stay as strings for callers to parse.
 * Two getters derive their result instead of echoing a field: getDisplayName builds a name from
 * baseCoinName and quoteCoin, and getPriceUnit reparses priceUnit through DecimalUtils on each
 * call. The list getters return the stored list itself, so a caller that edits a returned list
 * changes this object too.
 */
package com.ixlatix.mvp.model.entity.contract;

import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.List;

public class WsRiskLimitEntity {
    /**
     * Like every int and boolean field here, amountScale is 0 or false until its setter runs,
     * because the class declares no constructor and no defaults of its own.
     */
    private int amountScale;
    /**
     * Rate, volume and size values from here on are kept as the raw strings they were set with,
     * unvalidated; getPriceUnit is the only getter that parses one of them.
     */
    private String askLimitPriceRate;
    private String baseCoin;
    private String baseCoinName;
    private String bidLimitPriceRate;
    private List<String> conceptPlate;
    private String contractSize;
    private List<String> depthStepList;
    /**
     * Written by setDisplayName but never read by getDisplayName, which builds its result from
     * baseCoinName and quoteCoin instead.
     */
    private String displayName;
    /**
     * Returned exactly as stored, unlike displayName, so the two name getters can disagree for the
     * same object.
     */
    private String displayNameEn;
    private int futureType;
    private List<String> indexOrigin;
    private String initialMarginRate;
    /**
     * The three is-prefixed flags are read through isHidden(), isHot() and isNew() and written
     * through setHidden, setHot and setNew, so each accessor pair drops the prefix from the field
     * name.
     */
    private boolean isHidden;
    private boolean isHot;
    private boolean isNew;
    private String limitMaxVol;
    private String maintenanceMarginRate;
    private String makerFeeRate;
    private int maxLeverage;
    private List<Integer> maxNumOrders;
    private String maxVol;
    private int minLeverage;
    private String minVol;
    /**
     * Read through isNewRiskLevel(); like the other flags it stays false unless set.
     */
    private boolean newRiskLevel;
    private int positionOpenType;
    private String priceCoefficientVariation;
    private int priceScale;
    private String priceUnit;
    private String quoteCoin;
    private String quoteCoinName;
    private String riskBaseVol;
    private String riskIncrImr;
    private String riskIncrMmr;
    private String riskIncrVol;
    private int riskLevelLimit;
    private String riskLimitType;
    /**
     * Risk tier rows typed by the RiskTableItem class nested in FuturesMarketSymbolEntity;
     * whatever list setRiskTableItems receives is kept and returned as the same object.
     */
    private List<FuturesMarketSymbolEntity.RiskTableItem> riskTableItems;
    private String settleCoin;
    private int state;
    private String symbol;
    private String takerFeeRate;
    private String triggerProtect;
    private int volScale;
    private String volUnit;

    public int getAmountScale() {
        return amountScale;
    }

    public String getAskLimitPriceRate() {
        return askLimitPriceRate;
    }

    public String getBaseCoin() {
        return baseCoin;
    }

    public String getBaseCoinName() {
        return baseCoinName;
    }

    public String getBidLimitPriceRate() {
        return bidLimitPriceRate;
    }

    /**
     * Returns the stored reference with no copy, so changes the caller makes to the returned list
     * show up in this object and in later calls.
     */
    public List<String> getConceptPlate() {
        return conceptPlate;
    }

    public String getContractSize() {
        return contractSize;
    }

    public List<String> getDepthStepList() {
        return depthStepList;
    }

    public String getDisplayName() {
        // Ignores the displayName field and returns TextUtil.joinWithSpace applied to baseCoinName
        // and quoteCoin, in that order; for example "BTC" and "USDT" are passed as the first and
        // second part. quoteCoinName is never used here, and the handling of a null part is left
        // to TextUtil.
        return TextUtil.joinWithSpace(baseCoinName, quoteCoin);
    }

    public String getDisplayNameEn() {
        return displayNameEn;
    }

    public int getFutureType() {
        return futureType;
    }

    public List<String> getIndexOrigin() {
        return indexOrigin;
    }

    public String getInitialMarginRate() {
        return initialMarginRate;
    }

    public String getLimitMaxVol() {
        return limitMaxVol;
    }

    public String getMaintenanceMarginRate() {
        return maintenanceMarginRate;
    }

    public String getMakerFeeRate() {
        return makerFeeRate;
    }

    public int getMaxLeverage() {
        return maxLeverage;
    }

    public List<Integer> getMaxNumOrders() {
        return maxNumOrders;
    }

    public String getMaxVol() {
        return maxVol;
    }

    public int getMinLeverage() {
        return minLeverage;
    }

    public String getMinVol() {
        return minVol;
    }

    public int getPositionOpenType() {
        return positionOpenType;
    }

    public String getPriceCoefficientVariation() {
        return priceCoefficientVariation;
    }

    public int getPriceScale() {
        return priceScale;
    }

    public String getPriceUnit() {
        // Converts the stored string with DecimalUtils.toBigDecimal and prints it with
        // BigDecimal.toPlainString, which never uses exponent notation, so a parsed 1E-4 comes
        // back as "0.0001" and a kept trailing zero as in 0.10 stays. The conversion runs on every
        // call, and the field itself is never rewritten.
        return DecimalUtils.toBigDecimal(priceUnit).toPlainString();
    }

    public String getQuoteCoin() {
        return quoteCoin;
    }

    public String getQuoteCoinName() {
        return quoteCoinName;
    }

    public String getRiskBaseVol() {
        return riskBaseVol;
    }

    public String getRiskIncrImr() {
        return riskIncrImr;
    }

    public String getRiskIncrMmr() {
        return riskIncrMmr;
    }

    public String getRiskIncrVol() {
        return riskIncrVol;
    }

    public int getRiskLevelLimit() {
        return riskLevelLimit;
    }

    public String getRiskLimitType() {
        return riskLimitType;
    }

    public List<FuturesMarketSymbolEntity.RiskTableItem> getRiskTableItems() {
        return riskTableItems;
    }

    public String getSettleCoin() {
        return settleCoin;
    }

    public int getState() {
        return state;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTakerFeeRate() {
        return takerFeeRate;
    }

    public String getTriggerProtect() {
        return triggerProtect;
    }

    public int getVolScale() {
        return volScale;
    }

    public String getVolUnit() {
        return volUnit;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isHot() {
        return isHot;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isNewRiskLevel() {
        return newRiskLevel;
    }

    public void setAmountScale(int amountScale) {
        this.amountScale = amountScale;
    }

    public void setAskLimitPriceRate(String askLimitPriceRate) {
        this.askLimitPriceRate = askLimitPriceRate;
    }

    public void setBaseCoin(String baseCoin) {
        this.baseCoin = baseCoin;
    }

    public void setBaseCoinName(String baseCoinName) {
        this.baseCoinName = baseCoinName;
    }

    public void setBidLimitPriceRate(String bidLimitPriceRate) {
        this.bidLimitPriceRate = bidLimitPriceRate;
    }

    public void setConceptPlate(List<String> conceptPlate) {
        this.conceptPlate = conceptPlate;
    }

    public void setContractSize(String contractSize) {
        this.contractSize = contractSize;
    }

    public void setDepthStepList(List<String> depthStepList) {
        this.depthStepList = depthStepList;
    }

    /**
     * Only stores the value; no getter in this class returns it, so setting it leaves
     * getDisplayName's result unchanged.
     */
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayNameEn(String displayNameEn) {
        this.displayNameEn = displayNameEn;
    }

    public void setFutureType(int futureType) {
        this.futureType = futureType;
    }

    /**
     * Writes the isHidden field; the parameter and the setter name both drop the is prefix.
     */
    public void setHidden(boolean hidden) {
        isHidden = hidden;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public void setIndexOrigin(List<String> indexOrigin) {
        this.indexOrigin = indexOrigin;
    }

    public void setInitialMarginRate(String initialMarginRate) {
        this.initialMarginRate = initialMarginRate;
    }

    public void setLimitMaxVol(String limitMaxVol) {
        this.limitMaxVol = limitMaxVol;
    }

    public void setMaintenanceMarginRate(String maintenanceMarginRate) {
        this.maintenanceMarginRate = maintenanceMarginRate;
    }

    public void setMakerFeeRate(String makerFeeRate) {
        this.makerFeeRate = makerFeeRate;
    }

    public void setMaxLeverage(int maxLeverage) {
        this.maxLeverage = maxLeverage;
    }

    public void setMaxNumOrders(List<Integer> maxNumOrders) {
        this.maxNumOrders = maxNumOrders;
    }

    public void setMaxVol(String maxVol) {
        this.maxVol = maxVol;
    }

    public void setMinLeverage(int minLeverage) {
        this.minLeverage = minLeverage;
    }

    public void setMinVol(String minVol) {
        this.minVol = minVol;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setNewRiskLevel(boolean newRiskLevel) {
        this.newRiskLevel = newRiskLevel;
    }

    public void setPositionOpenType(int positionOpenType) {
        this.positionOpenType = positionOpenType;
    }

    public void setPriceCoefficientVariation(String priceCoefficientVariation) {
        this.priceCoefficientVariation = priceCoefficientVariation;
    }

    public void setPriceScale(int priceScale) {
        this.priceScale = priceScale;
    }

    /**
     * Stores the string as given; the normalization happens later, on each getPriceUnit call, not
     * here.
     */
    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setQuoteCoin(String quoteCoin) {
        this.quoteCoin = quoteCoin;
    }

    public void setQuoteCoinName(String quoteCoinName) {
        this.quoteCoinName = quoteCoinName;
    }

    public void setRiskBaseVol(String riskBaseVol) {
        this.riskBaseVol = riskBaseVol;
    }

    public void setRiskIncrImr(String riskIncrImr) {
        this.riskIncrImr = riskIncrImr;
    }

    public void setRiskIncrMmr(String riskIncrMmr) {
        this.riskIncrMmr = riskIncrMmr;
    }

    public void setRiskIncrVol(String riskIncrVol) {
        this.riskIncrVol = riskIncrVol;
    }

    public void setRiskLevelLimit(int riskLevelLimit) {
        this.riskLevelLimit = riskLevelLimit;
    }

    public void setRiskLimitType(String riskLimitType) {
        this.riskLimitType = riskLimitType;
    }

    /**
     * Keeps the caller's list by reference with no copy, so later edits to that list remain
     * visible through getRiskTableItems.
     */
    public void setRiskTableItems(List<FuturesMarketSymbolEntity.RiskTableItem> riskTableItems) {
        this.riskTableItems = riskTableItems;
    }

    public void setSettleCoin(String settleCoin) {
        this.settleCoin = settleCoin;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTakerFeeRate(String takerFeeRate) {
        this.takerFeeRate = takerFeeRate;
    }

    public void setTriggerProtect(String triggerProtect) {
        this.triggerProtect = triggerProtect;
    }

    public void setVolScale(int volScale) {
        this.volScale = volScale;
    }

    public void setVolUnit(String volUnit) {
        this.volUnit = volUnit;
    }
}
