/*
 * Describes one row of a futures chart screen, with viewType picking which payload the row
 * carries: a price block, chart, quote-change list, order book depth, trade list or trading rules.
 * A row is built with only its view type and then filled through setters. Two getters create
 * defaults on first call, so the order book and trading rules are never returned as null even when
 * no data has arrived. Every other reference field stays null until it is set.
 */
package com.ixlatix.mvp.model.entity.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.kline.model.FuturesTradingRulesModel;
import com.ixlatix.mvp.model.entity.QuoteChangeItem;
import com.ixlatix.mvp.model.entity.transaction.CurrencyDetailEntity;

import app.depth.OrderBookModel;

import java.util.List;

public class FuturesKLineItem {
    /**
     * Distinct integer codes stored in viewType to tell row kinds apart.
     */
    public static final class ViewType {
        public static final int VIEW_TYPE_PRICE = 0;
        public static final int VIEW_TYPE_K_LINE = 1;
        public static final int VIEW_TYPE_QUOTE_CHANGE = 2;
        public static final int VIEW_TYPE_BOTTOM_TAB = 3;
        public static final int VIEW_TYPE_DEPTH_CONTENT= 4;
        public static final int VIEW_TYPE_TRANS_CONTENT= 5;
        public static final int VIEW_TYPE_TRADING_RULES = 7;


    }
    private int viewType;
    private FuturesKLinePriceEntity priceEntity;
    private CurrencyDetailEntity currencyDetail;
    private String symbolName;

    /**
     * 类型显示
     */
    private String displayName;
    private List<QuoteChangeItem> changeItems;
    // 深度数据
    private OrderBookModel orderBookModel;
    private int priceMinNumber;
    // 交易详情
    private List<FuturesTradeShowEntity> tradeEntities;
    /**
     * Starts false, and nothing in this class changes it except its setter.
     */
    private boolean bindViewHolder = false;
    //合约地址
    private String contractAddress;
    // 倒计时相关
    private boolean isShowCountdown;
    /**
     * openTime is kept as a string, not a timestamp, and no parsing happens here.
     */
    private String openTime;
    // 交易规则信息
    private FuturesTradingRulesModel tradingRulesModel;


    /**
     * Only the view type is set here. Lists and entities start null, priceMinNumber starts at 0,
     * and both flags start false.
     */
    public FuturesKLineItem(int viewType) {
        this.viewType = viewType;
    }

    public List<QuoteChangeItem> getChangeItems() {
        return changeItems;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public CurrencyDetailEntity getCurrencyDetail() {
        return currencyDetail;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getOpenTime() {
        return openTime;
    }

    /**
     * Lazily creates an empty OrderBookModel on first call and keeps it, so later calls return the
     * same instance; after setOrderBookModel(null), the next call creates a fresh one.
     */
    public OrderBookModel getOrderBookModel() {
        if(orderBookModel == null){
            orderBookModel = new OrderBookModel();
        }
        return orderBookModel;
    }

    public FuturesKLinePriceEntity getPriceEntity() {
        return priceEntity;
    }

    public int getPriceMinNumber() {
        return priceMinNumber;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public List<FuturesTradeShowEntity> getTradeEntities() {
        return tradeEntities;
    }

    /**
     * When no model is set, returns a placeholder built from an empty first argument and ten "--"
     * values. It keeps that placeholder, so repeated calls return the same object.
     */
    @NonNull
    public FuturesTradingRulesModel getTradingRulesModel() {
        if (tradingRulesModel == null) {
            tradingRulesModel = new FuturesTradingRulesModel("", "--", "--", "--", "--", "--", "--", "--", "--", "--", "--");
        }
        return tradingRulesModel;
    }



    public int getViewType() {
        return viewType;
    }

    public boolean isBindViewHolder() {
        return bindViewHolder;
    }

    public boolean isShowCountdown() {
        return isShowCountdown;
    }

    public void setBindViewHolder(boolean bindViewHolder) {
        this.bindViewHolder = bindViewHolder;
    }

    public void setChangeItems(List<QuoteChangeItem> changeItems) {
        this.changeItems = changeItems;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public void setCurrencyDetail(CurrencyDetailEntity currencyDetail) {
        this.currencyDetail = currencyDetail;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setOrderBookModel(OrderBookModel orderBookModel) {
        this.orderBookModel = orderBookModel;
    }

    public void setPriceEntity(FuturesKLinePriceEntity priceEntity) {
        this.priceEntity = priceEntity;
    }

    public void setPriceMinNumber(int priceMinNumber) {
        this.priceMinNumber = priceMinNumber;
    }

    public void setShowCountdown(boolean showCountdown) {
        isShowCountdown = showCountdown;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public void setTradeEntities(List<FuturesTradeShowEntity> tradeEntities) {
        this.tradeEntities = tradeEntities;
    }

    public void setTradingRulesModel(@Nullable FuturesTradingRulesModel model) {
        this.tradingRulesModel = model;
    }


    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
