/*
 * Carries the state for one row of a futures trading list. The int viewType is the only value
 * taken at construction and picks the kind of row; every other field is optional and starts null,
 * zero, false or at the default written beside it. Callers fill order-book depth, ticker, assets,
 * symbol data, positions, open orders and order-form settings through setters and read them back
 * through getters. The only logic is in getSymbol, which prefers the symbol entity over the plain
 * symbol string, and in four count getters that cap their result at 200. Setters store what they
 * are given without any checks.
 */
package com.ixlatix.mvp.model.entity.contract;

import java.util.List;

public class FuturesTransListItem implements Cloneable {

    /**
     * Row-kind codes for viewType. The fourteen codes use each value from 0 through 13 exactly
     * once, though not in declaration order, so a new kind needs a value not yet taken. Nothing in
     * this class checks that viewType holds one of these codes.
     */
    public static final class ViewType {
        // 合约交易
        public static final int TRANS_CONTENT = 0;
        // 合约交易单项持仓
        public static final int TRANS_CONTENT_ONE_WAY = 8;
        // 持仓 tab
        public static final int HOLD_POSITION_TAB = 1;
        // 挂单 & 计划委托 tab
        public static final int ENTRUST_TAB = 2;
        // 持有仓位
        public static final int HOLD_POSITION_ITEM = 3;
        // 持有仓位 - 单项
        public static final int HOLD_POSITION_ITEM_ONE_WAY = 9;
        // 限价委托/挂单委托
        public static final int ORDER_LIMIT_ITEM = 4;
        // 计划委托
        public static final int ORDER_PLAN_ITEM = 5;
        // 止盈止损
        public static final int STOP_LOSS_ITEM = 6;
        // 空委托
        public static final int ORDER_EMPTY = 7;
        // 充值/划转卡片
        public static final int DEPOSIT_AND_TRANSFER = 12;
        // 跟踪委托
        public static final int ORDER_TRACK_ITEM = 10;
        // 底部 view
        public static final int FOOTER = 11;
        // 注册引导卡片
        public static final int REGISTER_GUIDE = 13;
    }

    /**
     * Can be changed later through setViewType. Changing it leaves every data field as it was, so
     * values stored for the previous kind stay on the item.
     */
    private int viewType;

    public FuturesTransListItem(int viewType) {
        this.viewType = viewType;
    }

    // ----------------------- 委托相关数据 start -----------------------
    private FuturesMarketSymbolEntity contractSymbolEntity;
    /**
     * Stored next to contractSymbolEntity, but unlike that field it plays no part in getSymbol.
     */
    private FuturesMarketSymbolDetailEntity contractSymbolDetailEntity;
    /**
     * setAsks and setBids keep the caller's list object itself rather than a copy, so later
     * changes to that list show through getAsks and getBids. Both stay null until set.
     */
    private List<FuturesDepthItemEntity> asks;
    private List<FuturesDepthItemEntity> bids;
    private FuturesTickerEntity tickerEntity;
    private FuturesAssetsEntity assetEntity;
    /**
     * A percentage kept as text. It starts null, so readers must handle a missing value.
     */
    private String userMaxMarketSlippagePercent;
    private FundingRateEntity fundingRateEntity;
    /**
     * Starts false, so an item reports no opened contract account until
     * setOpenContractAccount(true) is called.
     */
    private boolean isOpenContractAccount = false;
    // ----------------------- 委托相关数据 end -----------------------


    // ----------------------- 持仓相关数据 start -----------------------
    private FuturesHoldPositionEntity holdPositionEntity;
    /**
     * Both tab indices start at 0, the first tab. The setters do no bounds checks, so any int
     * passed in is kept as is.
     */
    private int positionTabIndex = 0;
    private int entrustTabIndex = 0;
    private boolean showCloseAllView;

    /**
     * Unlike the order counts below, the position count is returned exactly as stored, with no
     * cap.
     */
    public int getHoldPositionCount() {
        return holdPositionCount;
    }

    // ----------------------- 持仓相关数据 end -----------------------

    private int holdPositionCount = 0;
    /**
     * Counts are stored as given, negatives and values above 200 included. The getters for the
     * take-profit/stop-loss, limit, plan and track counts clamp only the upper end.
     */
    private int tpSlCount = 0;
    private int limitEntrustCount = 0;
    private int planEntrustCount = 0;
    private int trackEntrustCount = 0;
    /**
     * Returned by getVoucherCount as stored, with no 200 cap.
     */
    private int voucherCount = 0;

    // ----------------------- 下单参数设置 start -----------------------
    private int longOpenPosition = 1;
    /**
     * Leverage values are strings that start at "0" rather than null, so a reader gets text even
     * before any leverage is set. The open-position ints beside them start at 1.
     */
    private String longLeverage = "0";
    private int shortOpenPosition = 1;
    private String shortLeverage = "0";
    // 单向持仓
    private int oneWayOpenPosition = 1;
    /**
     * Kept separate from the long and short fields, so setting the one-way leverage leaves both
     * two-way values untouched.
     */
    private String oneWayLeverage = "0";
    // 合约单位
    private int contractUnit = 0;
    // 交易类型 合约交易、单项持仓
    private int tradeViewType = 0;
    // 单向持仓：多单 or 空单
    private int oneWayLongOrShort = 2;
    // 开平仓
    private int twoWayOpenOrClose = 0;
    // 委托类型
    private int limitEntrustType = 0;
    // ----------------------- 下单参数设置 end -----------------------

    private boolean needResetInputPrice = false;

    // ----------------------- 交易信息 start -----------------------
    private String buyLiquidationPrice = "";
    /**
     * Both liquidation prices and belbeNexPrice start as empty strings rather than null, so their
     * getters return non-null text until a setter is handed null.
     */
    private String sellLiquidationPrice = "";
    private String belbeNexPrice = "";
    // ----------------------- 交易信息 end -----------------------

    // ----------------------- 当前委托 start -----------------------
    private FuturesCurrentEntrustEntity limitEntity;
    /**
     * Each current-order entity sits in its own slot. Setting one does not clear the others, so an
     * item can hold several at once.
     */
    private FuturesUserPlanOrderEntity planEntity;
    private FuturesStopOrderEntity stopOrderEntity;
    private boolean enableAnimation;
    /**
     * Fallback symbol text. getSymbol returns it only while contractSymbolEntity is null.
     */
    private String symbol;
    private FuturesUserTrackOrderEntity trackEntity;
    private AssessOrDeliveryEntity assessOrDeliveryEntity;
    // ----------------------- 当前委托 end -----------------------


    public int getViewType() {
        return viewType;
    }

    public FuturesMarketSymbolEntity getContractSymbolEntity() {
        return contractSymbolEntity;
    }

    public List<FuturesDepthItemEntity> getAsks() {
        return asks;
    }

    public List<FuturesDepthItemEntity> getBids() {
        return bids;
    }

    public FuturesTickerEntity getTickerEntity() {
        return tickerEntity;
    }

    public FuturesAssetsEntity getAssetEntity() {
        return assetEntity;
    }

    public FuturesHoldPositionEntity getHoldPositionEntity() {
        return holdPositionEntity;
    }

    public int getLongOpenPosition() {
        return longOpenPosition;
    }

    public String getLongLeverage() {
        return longLeverage;
    }

    public int getShortOpenPosition() {
        return shortOpenPosition;
    }

    public String getShortLeverage() {
        return shortLeverage;
    }

    public int getOneWayOpenPosition() {
        return oneWayOpenPosition;
    }

    public String getOneWayLeverage() {
        return oneWayLeverage;
    }

    public int getContractUnit() {
        return contractUnit;
    }


    public int getPositionTabIndex() {
        return positionTabIndex;
    }

    public int getEntrustTabIndex() {
        return entrustTabIndex;
    }


    public int getTpSlCount() {
        // Math.min clamps the stored count, so a stored 250 reads back as 200, while 12 or -1 read
        // back unchanged. The limit, plan and track count getters apply the same cap.
        return Math.min(tpSlCount, 200);
    }

    public int getLimitEntrustCount() {
        return Math.min(limitEntrustCount, 200);
    }

    public int getPlanEntrustCount() {
        return Math.min(planEntrustCount, 200);
    }

    public int getTradeViewType() {
        return tradeViewType;
    }

    public int getOneWayLongOrShort() {
        return oneWayLongOrShort;
    }

    public int getTwoWayOpenOrClose() {
        return twoWayOpenOrClose;
    }

    public int getLimitEntrustType() {
        return limitEntrustType;
    }

    public FuturesMarketSymbolDetailEntity getContractSymbolDetailEntity() {
        return contractSymbolDetailEntity;
    }

    public boolean isNeedResetInputPrice() {
        return needResetInputPrice;
    }

    public String getBuyLiquidationPrice() {
        return buyLiquidationPrice;
    }

    public String getSellLiquidationPrice() {
        return sellLiquidationPrice;
    }

    public FundingRateEntity getFundingRateEntity() {
        return fundingRateEntity;
    }

    public String getBelbeNexPrice() {
        return belbeNexPrice;
    }

    public FuturesCurrentEntrustEntity getLimitEntity() {
        return limitEntity;
    }

    public FuturesUserPlanOrderEntity getPlanEntity() {
        return planEntity;
    }

    public boolean isShowCloseAllView() {
        return showCloseAllView;
    }

    public FuturesStopOrderEntity getStopOrderEntity() {
        return stopOrderEntity;
    }

    public boolean isEnableAnimation() {
        return enableAnimation;
    }

    public String getSymbol() {
        // Uses the symbol carried by contractSymbolEntity whenever that entity is present, even if
        // its symbol is null. Only while the entity is null does it return the value given to
        // setSymbol, which may itself be null. Once an entity is set, calls to setSymbol no longer
        // affect this result.
        return contractSymbolEntity != null ? contractSymbolEntity.getSymbol() : symbol;
    }

    public int getTrackEntrustCount() {
        return Math.min(trackEntrustCount, 200);
    }

    public int getVoucherCount() {
        return voucherCount;
    }

    public FuturesUserTrackOrderEntity getTrackEntity() {
        return trackEntity;
    }

    public String getUserMaxMarketSlippagePercent() {
        return userMaxMarketSlippagePercent;
    }

    public boolean isOpenContractAccount() {
        return isOpenContractAccount;
    }

    public AssessOrDeliveryEntity getAssessOrDeliveryEntity() {
        return assessOrDeliveryEntity;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * A non-null entity here overrides the setSymbol value in getSymbol. Passing null brings that
     * fallback back.
     */
    public void setContractSymbolEntity(FuturesMarketSymbolEntity contractSymbolEntity) {
        this.contractSymbolEntity = contractSymbolEntity;
    }

    public void setAsks(List<FuturesDepthItemEntity> asks) {
        this.asks = asks;
    }

    public void setBids(List<FuturesDepthItemEntity> bids) {
        this.bids = bids;
    }

    public void setTickerEntity(FuturesTickerEntity tickerEntity) {
        this.tickerEntity = tickerEntity;
    }

    public void setAssetEntity(FuturesAssetsEntity assetEntity) {
        this.assetEntity = assetEntity;
    }

    public void setHoldPositionEntity(FuturesHoldPositionEntity holdPositionEntity) {
        this.holdPositionEntity = holdPositionEntity;
    }

    public void setLongOpenPosition(int longOpenPosition) {
        this.longOpenPosition = longOpenPosition;
    }

    public void setLongLeverage(String longLeverage) {
        this.longLeverage = longLeverage;
    }

    public void setShortOpenPosition(int shortOpenPosition) {
        this.shortOpenPosition = shortOpenPosition;
    }

    public void setShortLeverage(String shortLeverage) {
        this.shortLeverage = shortLeverage;
    }

    public void setOneWayOpenPosition(int oneWayOpenPosition) {
        this.oneWayOpenPosition = oneWayOpenPosition;
    }

    public void setOneWayLeverage(String oneWayLeverage) {
        this.oneWayLeverage = oneWayLeverage;
    }

    public void setContractUnit(int contractUnit) {
        this.contractUnit = contractUnit;
    }

    public void setPositionTabIndex(int positionTabIndex) {
        this.positionTabIndex = positionTabIndex;
    }

    public void setEntrustTabIndex(int entrustTabIndex) {
        this.entrustTabIndex = entrustTabIndex;
    }


    /**
     * Accepts any int. Unlike the setters for the capped counts, the value set here is read back
     * without the 200 limit.
     */
    public void setHoldPositionCount(int holdPositionCount) {
        this.holdPositionCount = holdPositionCount;
    }

    /**
     * The raw value is kept. The 200 cap is applied only when getTpSlCount reads it, so storing
     * 500 and reading gives 200.
     */
    public void setTpSlCount(int tpSlCount) {
        this.tpSlCount = tpSlCount;
    }

    public void setLimitEntrustCount(int limitEntrustCount) {
        this.limitEntrustCount = limitEntrustCount;
    }

    public void setPlanEntrustCount(int planEntrustCount) {
        this.planEntrustCount = planEntrustCount;
    }

    public void setTradeViewType(int tradeViewType) {
        this.tradeViewType = tradeViewType;
    }

    public void setOneWayLongOrShort(int oneWayLongOrShort) {
        this.oneWayLongOrShort = oneWayLongOrShort;
    }

    public void setTwoWayOpenOrClose(int twoWayOpenOrClose) {
        this.twoWayOpenOrClose = twoWayOpenOrClose;
    }

    public void setLimitEntrustType(int limitEntrustType) {
        this.limitEntrustType = limitEntrustType;
    }

    public void setContractSymbolDetailEntity(FuturesMarketSymbolDetailEntity contractSymbolDetailEntity) {
        this.contractSymbolDetailEntity = contractSymbolDetailEntity;
    }

    /**
     * A plain flag. This class never clears it on its own, so it stays at whatever value was last
     * set.
     */
    public void setNeedResetInputPrice(boolean needResetInputPrice) {
        this.needResetInputPrice = needResetInputPrice;
    }

    public void setBuyLiquidationPrice(String buyLiquidationPrice) {
        this.buyLiquidationPrice = buyLiquidationPrice;
    }

    public void setSellLiquidationPrice(String sellLiquidationPrice) {
        this.sellLiquidationPrice = sellLiquidationPrice;
    }

    public void setFundingRateEntity(FundingRateEntity fundingRateEntity) {
        this.fundingRateEntity = fundingRateEntity;
    }

    public void setBelbeNexPrice(String belbeNexPrice) {
        this.belbeNexPrice = belbeNexPrice;
    }

    public void setLimitEntity(FuturesCurrentEntrustEntity limitEntity) {
        this.limitEntity = limitEntity;
    }

    public void setPlanEntity(FuturesUserPlanOrderEntity planEntity) {
        this.planEntity = planEntity;
    }

    public void setShowCloseAllView(boolean showCloseAllView) {
        this.showCloseAllView = showCloseAllView;
    }

    public void setStopOrderEntity(FuturesStopOrderEntity stopOrderEntity) {
        this.stopOrderEntity = stopOrderEntity;
    }

    public void setEnableAnimation(boolean enableAnimation) {
        this.enableAnimation = enableAnimation;
    }

    /**
     * Has an effect on getSymbol only while contractSymbolEntity is null.
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * As with the other capped counts, the stored value may exceed 200. Only getTrackEntrustCount
     * clamps it.
     */
    public void setTrackEntrustCount(int trackEntrustCount) {
        this.trackEntrustCount = trackEntrustCount;
    }

    public void setVoucherCount(int voucherCount) {
        this.voucherCount = voucherCount;
    }

    public void setTrackEntity(FuturesUserTrackOrderEntity trackEntity) {
        this.trackEntity = trackEntity;
    }

    public void setUserMaxMarketSlippagePercent(String userMaxMarketSlippagePercent) {
        this.userMaxMarketSlippagePercent = userMaxMarketSlippagePercent;
    }

    /**
     * Writes the field read by isOpenContractAccount. The setter name drops the field's leading
     * "is".
     */
    public void setOpenContractAccount(boolean openContractAccount) {
        isOpenContractAccount = openContractAccount;
    }

    public void setAssessOrDeliveryEntity(AssessOrDeliveryEntity assessOrDeliveryEntity) {
        this.assessOrDeliveryEntity = assessOrDeliveryEntity;
    }
}
