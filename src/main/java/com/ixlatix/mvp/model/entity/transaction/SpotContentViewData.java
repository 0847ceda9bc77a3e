/*
 * Bundles what a spot trading screen shows into one mutable object: the selected symbol, buy flag,
 * a risk warning, a price data object, two balance data objects, ask and bid depth lists, two
 * origin price strings and countdown settings. It holds no logic. Every getter returns the field
 * exactly as last set, and reference fields stay null until set.
 */
package com.ixlatix.mvp.model.entity.transaction;

import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.ui.widget.item.CoinExchangeBalanceView;
import com.ixlatix.mvp.ui.widget.item.CoinExchangePriceView;
import com.ixlatix.mvp.ui.widget.item.DepthView;

import java.util.List;

public class SpotContentViewData {
    private MarketSymbolEntity symbolEntity;
    /**
     * Defaults to true, so a fresh instance stands for buying until setBuy(false) is called.
     */
    private boolean buy = true;

    private MarketRiskWarnEntity riskWarnEntity;

    private CoinExchangePriceView.PriceData priceEntity;
    /**
     * Both balance fields share one type, one for currency and one for market. The compiler cannot
     * catch the two being passed to the wrong setters.
     */
    private CoinExchangeBalanceView.BalanceData currencyBalanceEntity;
    private CoinExchangeBalanceView.BalanceData marketBalanceEntity;

    /**
     * The setters keep the caller's list itself, not a copy. Later edits to that list show through
     * the getters, and null is stored as given.
     */
    private List<DepthView.DepthItemTag> depthAsks;
    private List<DepthView.DepthItemTag> depthBids;

    /**
     * Stored as passed, without parsing or validation.
     */
    private String originAskOnePrice;
    private String originBidOnePrice;

    /**
     * countdownEndTime is a plain long with no unit or clock enforced here. isShowCountdownView
     * defaults to false and is independent of the other two fields, so setting a type or end time
     * does not switch it on.
     */
    private String countdownType;
    private long countdownEndTime;
    private boolean isShowCountdownView = false;

    public long getCountdownEndTime() {
        return countdownEndTime;
    }

    public String getCountdownType() {
        return countdownType;
    }

    public CoinExchangeBalanceView.BalanceData getCurrencyBalanceEntity() {
        return currencyBalanceEntity;
    }

    public List<DepthView.DepthItemTag> getDepthAsks() {
        return depthAsks;
    }

    public List<DepthView.DepthItemTag> getDepthBids() {
        return depthBids;
    }

    public CoinExchangeBalanceView.BalanceData getMarketBalanceEntity() {
        return marketBalanceEntity;
    }

    public String getOriginAskOnePrice() {
        return originAskOnePrice;
    }

    public String getOriginBidOnePrice() {
        return originBidOnePrice;
    }

    public CoinExchangePriceView.PriceData getPriceEntity() {
        return priceEntity;
    }

    public MarketRiskWarnEntity getRiskWarnEntity() {
        return riskWarnEntity;
    }

    public MarketSymbolEntity getSymbolEntity() {
        return symbolEntity;
    }

    public boolean isBuy() {
        return buy;
    }

    public boolean isShowCountdownView() {
        return isShowCountdownView;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public void setCountdownEndTime(long countdownEndTime) {
        this.countdownEndTime = countdownEndTime;
    }

    public void setCountdownType(String countdownType) {
        this.countdownType = countdownType;
    }

    public void setCurrencyBalanceEntity(CoinExchangeBalanceView.BalanceData currencyBalanceEntity) {
        this.currencyBalanceEntity = currencyBalanceEntity;
    }

    public void setDepthAsks(List<DepthView.DepthItemTag> depthAsks) {
        this.depthAsks = depthAsks;
    }

    public void setDepthBids(List<DepthView.DepthItemTag> depthBids) {
        this.depthBids = depthBids;
    }

    public void setMarketBalanceEntity(CoinExchangeBalanceView.BalanceData marketBalanceEntity) {
        this.marketBalanceEntity = marketBalanceEntity;
    }

    public void setOriginAskOnePrice(String originAskOnePrice) {
        this.originAskOnePrice = originAskOnePrice;
    }

    public void setOriginBidOnePrice(String originBidOnePrice) {
        this.originBidOnePrice = originBidOnePrice;
    }

    public void setPriceEntity(CoinExchangePriceView.PriceData priceEntity) {
        this.priceEntity = priceEntity;
    }

    public void setRiskWarnEntity(MarketRiskWarnEntity riskWarnEntity) {
        this.riskWarnEntity = riskWarnEntity;
    }

    public void setShowCountdownView(boolean showCountdownView) {
        isShowCountdownView = showCountdownView;
    }

    public void setSymbolEntity(MarketSymbolEntity symbolEntity) {
        this.symbolEntity = symbolEntity;
    }
}
