/*
 * Row model for a market-detail list. Each instance carries an int view type plus whichever
 * payload that kind of row needs: price, line/bar/pie chart data, depth chart, order-book pairs,
 * deal data, icon or contract address. The constructor fixes only the view type. Every other field
 * starts null, or false for the two flags, and is filled through its setter, so getters for
 * payloads a row does not use return null. The nested ViewType class holds the int codes.
 */
package com.ixlatix.mvp.model.entity.transaction;

import android.util.Pair;

import com.github.jalvitra.klinechart.entity.DepthChartModel;

import chart.data.BarChartData;
import chart.data.LineChartData;
import chart.data.PieChartData;

import java.util.List;

/**
 * 描述：市场详情
 */
public class KLineItem {

    /**
     * 价格行情
     */
    private PriceEntity priceEntity;
    /**
     * 折线图数据
     */
    private LineChartData lineChartModel;
    /**
     * 柱状数据
     */
    private BarChartData barChartModel;
    /**
     * 饼状图数据
     */
    private PieChartData pieChartModel;
    /**
     * 是否已绑定ViewHolder
     */
    private boolean bindViewHolder = false;
    /**
     * 类型
     */
    private int viewType;
    /**
     * 信息
     */
    private CurrencyDetailEntity currencyDetailEntity;

    /**
     * 深度图数据
     */
    private DepthChartModel depthChartData;

    /**
     * 深度列表数据
     */
    private List<Pair<DepthEntity, DepthEntity>> orderBook;
    /**
     * 委托列表最大长度文本
     */
    private String orderBookMaxLengthText;

    /**
     * 交易数据
     */
    private DealEntity dealEntity;

    /**
     * 图标地址
     */
    private String icon;

    /**
     * 合约地址
     */
    private String contractAddress;
    /**
     * 是否开启交易数据展开更多
     */
    private boolean isOpenTradingData;

    /**
     * Only the view type is set here; all payload fields remain null until their setters run, so
     * readers must expect null for any payload this row kind does not carry.
     */
    public KLineItem(int viewType) {
        this.viewType = viewType;
    }

    public PieChartData getPieChartModel() {
        return pieChartModel;
    }

    public void setPieChartModel(PieChartData pieChartModel) {
        this.pieChartModel = pieChartModel;
    }

    /**
     * Each Pair groups two DepthEntity values for one order-book row; the stored list itself is
     * returned, so changes made through it show up in this item.
     */
    public List<Pair<DepthEntity, DepthEntity>> getOrderBook() {
        return orderBook;
    }

    /**
     * Flag toggled by the setter below; it starts false because the field has no initializer.
     */
    public boolean isOpenTradingData() {
        return isOpenTradingData;
    }

    public void setOpenTradingData(boolean openTradingData) {
        isOpenTradingData = openTradingData;
    }

    public void setOrderBook(List<Pair<DepthEntity, DepthEntity>> orderBook) {
        this.orderBook = orderBook;
    }

    public String getOrderBookMaxLengthText() {
        return orderBookMaxLengthText;
    }

    public void setOrderBookMaxLengthText(String orderBookMaxLengthText) {
        this.orderBookMaxLengthText = orderBookMaxLengthText;
    }

    public DepthChartModel getDepthChartData() {
        return depthChartData;
    }

    public void setDepthChartData(DepthChartModel depthChartData) {
        this.depthChartData = depthChartData;
    }

    public CurrencyDetailEntity getCurrencyDetailEntity() {
        return currencyDetailEntity;
    }

    public void setCurrencyDetailEntity(CurrencyDetailEntity currencyDetailEntity) {
        this.currencyDetailEntity = currencyDetailEntity;
    }

    public PriceEntity getPriceEntity() {
        return priceEntity;
    }

    public void setPriceEntity(PriceEntity priceEntity) {
        this.priceEntity = priceEntity;
    }

    public BarChartData getBarChartModel() {
        return barChartModel;
    }

    public void setBarChartModel(BarChartData barChartModel) {
        this.barChartModel = barChartModel;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * The view type can be changed after construction, so code that caches it per item must read
     * it again after a call here.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public LineChartData getLineChartModel() {
        return lineChartModel;
    }

    public void setLineChartModel(LineChartData lineChartModel) {
        this.lineChartModel = lineChartModel;
    }

    /**
     * Starts false and changes only through setBindViewHolder; nothing in this class resets it.
     */
    public boolean isBindViewHolder() {
        return bindViewHolder;
    }

    public void setBindViewHolder(boolean bindViewHolder) {
        this.bindViewHolder = bindViewHolder;
    }

    public DealEntity getDealEntity() {
        return dealEntity;
    }

    public void setDealEntity(DealEntity dealEntity) {
        this.dealEntity = dealEntity;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    /**
     * The codes skip 0x4 and 0x8 through 0xa, so they are not a dense 0..n range and cannot be
     * used directly as array indexes.
     */
    public static final class ViewType {

        public static final int VIEW_TYPE_PRICE = 0x0;
        public static final int VIEW_TYPE_K_LINE = 0x1;
        public static final int VIEW_TYPE_BOTTOM_TAB = 0x2;
        public static final int VIEW_TYPE_DEPTH_CONTENT = 0x3;
        public static final int VIEW_TYPE_TRANS_TITLE = 0x5;
        public static final int VIEW_TYPE_TRANS_CONTENT = 0x6;
        public static final int VIEW_TYPE_PROFILE_CONTENT = 0x7;
        public static final int VIEW_TYPE_EMPTY_DATA = 0xb;
        public static final int VIEW_TYPE_TRADING_DATA = 0xc;
    }
}
