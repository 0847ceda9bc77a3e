/*
 * Holds one row of a market list: display strings, price, 24h figures, flags, and a viewType that
 * getItemType hands to the multi-type adapter so it can pick the row layout. Rows are identified
 * by symbol plus groupId in equals and hashCode, so the same symbol in two groups gives two
 * distinct rows in sets and maps. Most members are plain fields. The derived values come from four
 * methods: getPrice rewrites the stored price in plain notation, getDisplayAliasName and
 * getUpDownRateColorResId fall back when a value is missing, and getFuturesTagsForMarket asks
 * ContractDataCache for tags only when groupId is 2.
 */
package com.ixlatix.mvp.model.entity.market;

import android.text.TextUtils;

import app.common.util.ContractDataCache;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlatix.app.view.TagsContainer;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.StringUtils;

import java.util.Objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so every non-transient field, the public display fields included,
 * travels with the object when it is serialized.
 */
public class MarketItemEntity implements MultiItemEntity, Serializable{

    /**
     * Raw figure kept apart from amount24ShowText; the two are set independently and nothing here
     * keeps them in step.
     */
    private String  amount24;//24h成交额

    private String  amount24ShowText;
    private String  contractAddress;//合约地址
    private String  contractDisplayName;
    /**
     * Selection state, separate from isCollected; setting one never changes the other.
     */
    private boolean isChecked;

    private boolean isCollected;

    /**
     * Rows made with the no-arg constructor are normal market rows.
     */
    private int viewType=ViewType.MARKET_ITEM_NORMAL;

    /**
     * Starts at 0 until setCollectedIndex assigns a position.
     */
    private int collectedIndex = 0;//查看收藏的指数
    private String currency;

    private String displayAlias;//自定义展示别称  测试别称

    private String formatPrice;

    private String fullName;

    //是否需要展示收藏
    public boolean needShowCollected = true;

    private String futureTypeString;

    /**
     * isSpotSymbol compares this with 1 and getFuturesTagsForMarket with 2. It is also half of the
     * row identity used by equals and hashCode.
     */
    private int groupId;

    public String icon;

    private String market;

    private String price;

    private String priceCny;
    public String priceShowText;

    private String symbol;
    public String upDownRateText;
    /**
     * Unlike the text colour below, this tint has no fallback, so an unset value stays 0.
     */
    public int upDownRateBackgroundTintRes;
    //涨跌幅 文字颜色
    private String upDownRate;
    /**
     * 0 means unset; getUpDownRateColorResId then substitutes a fixed resource value.
     */
    private int upDownRateColorResId = 0;

    private String vol24;//24h 成交量

    private String vol24Text;
    private int sort;//热门、分类
    private int marketSort;//热门、分类
    private boolean isHot;

    public String businessType;//业务类型

    private int maxLeverage;//最大杠杆倍数

    /**
     * -1 matches no ModuleType constant (0, 3 or 4), so a new row belongs to no module until one
     * is set.
     */
    private int moduleType = -1;//模块业务，见ModuleType

    private boolean isNew;


    private boolean showStLabel;//是否显示st标签
    public boolean isSuspendStockSymbol = false;//是否停牌

    public boolean h7x24;//是否7x24交易

    public long tradeCountDown;

    public boolean zeroFees;//零手续费

    public int priceScale=4;//价格保留小数位，默认4位

    public int weight;

    /**
     * Static and not final, so it is a single value shared by every row and can be reassigned at
     * run time.
     */
    public  static  int  NEED_VERIFY_NUM=7;//需要实名认证的板块id

    /**
     * Used for rows that are not normal market rows, for example new
     * MarketItemEntity(ViewType.MARKET_ITEM_NO_DATA) for a placeholder.
     */
    public MarketItemEntity(int viewType) {
        this.viewType = viewType;
    }

    public MarketItemEntity() {
    }

    /**
     * The adapter chooses the layout from this value, so it must be one of the ViewType constants
     * that the adapter registers.
     */
    @Override
    public int getItemType() {
        return viewType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MarketItemEntity that = (MarketItemEntity) o;
        // Exact class match is required, so a subclass instance is never equal. Objects.equals
        // lets two rows with null symbols still match when their groupIds agree.
        return Objects.equals(this.symbol, that.getSymbol()) && this.groupId == that.groupId;
    }

    @Override
    public int hashCode() {
        // Hashes the concatenated string, for example "BTC_USDT" with groupId 1 hashes
        // "BTC_USDT1". Rows that are equal always share symbol and groupId, so they always hash
        // alike.
        return Objects.hash(this.symbol + this.groupId);
    }

    public String getAmount24ShowText() {
        return amount24ShowText;
    }

    public void setAmount24ShowText(String amount24ShowText) {
        this.amount24ShowText = amount24ShowText;
    }


    public String getContractAddress() {
        return contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public String getContractDisplayName() {
        return contractDisplayName;
    }

    public void setContractDisplayName(String contractDisplayName) {
        this.contractDisplayName = contractDisplayName;
    }

    public String getAmount24() {
        return amount24;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * 获取币种自定义别称，可能为null
     */
    public String getDisplayAlias() {
        return displayAlias;
    }

    /**
     * 有自定义别称时返回别称，否则返回currency，用于展示币种名称
     */
    public String getDisplayAliasName() {
        // TextUtils.isEmpty treats "" like null, so an empty alias also falls back to currency.
        return TextUtils.isEmpty(displayAlias) ? getCurrency() : displayAlias;
    }

    public String getFormatPrice() {
        return formatPrice;
    }

    public String getFullName() {
        return fullName;
    }

    public String getFutureTypeString() {
        return futureTypeString;
    }


    public int getGroupId() {
        return groupId;
    }

    public String getIcon() {
        return icon;
    }

    public String getMarket() {
        return market;
    }

    public String getPrice() {
        // Null or empty prices are returned unchanged. Any other price is parsed and printed with
        // toPlainString, so no exponent appears; a value parsed as 1E-7 comes back as "0.0000001".
        return StringUtils.isNullOrEmptyString(price) ? price : DecimalUtils.toBigDecimal(price).toPlainString();
    }

    public String getPriceCny() {
        return priceCny;
    }

    public String getPriceShowText() {
        return priceShowText;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getUpDownRateText() {
        return upDownRateText;
    }

    public int getUpDownRateBackgroundTintRes() {
        return upDownRateBackgroundTintRes;
    }

    public void setUpDownRateBackgroundTintRes(int upDownRateBackgroundTintRes) {
        this.upDownRateBackgroundTintRes = upDownRateBackgroundTintRes;
    }

    public String getUpDownRate() {
        return upDownRate;
    }

    public int getUpDownRateColorResId() {
        // When no colour was set (0), returns a fixed resource value instead, so callers always
        // get a non-zero id.
        return 0 == upDownRateColorResId ? 2131100647 : upDownRateColorResId;
    }

    public String getVol24() {
        return vol24;
    }

    public String getVol24Text() {
        return vol24Text;
    }

    public int getViewType() {
        return viewType;
    }

    public int getCollectedIndex() {
        return collectedIndex;
    }

    public int getSort() {
        return sort;
    }

    public int getMarketSort() {
        return marketSort;
    }

    /**
     * True only for groupId 1; a row with the default groupId 0 is not treated as spot.
     */
    public boolean isSpotSymbol(){return groupId==1;}


    public void setAmount24(String amount24) {
        this.amount24 = amount24;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public void setCollectedIndex(int collectedIndex) {
        this.collectedIndex = collectedIndex;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 自定义币种展示别称保存
     */
    public void setDisplayAlias(String displayAlias) {
        this.displayAlias = displayAlias;
    }

    public void setFormatPrice(String formatPrice) {
        this.formatPrice = formatPrice;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setFutureTypeString(String futureTypeString) {
        this.futureTypeString = futureTypeString;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }


    public List<TagsContainer.TagItem> getFuturesTagsForMarket(){
        // Any groupId other than 2 returns a new empty list, so callers on that path never receive
        // null.
        boolean isFuturesSymbol = 2 == getGroupId();
        List<TagsContainer.TagItem> tagList = new ArrayList<>();
        if (isFuturesSymbol){
            // The row itself is passed in; the second argument is true on every call from here.
            tagList = ContractDataCache.getMarketItemTags(this , true);
        }
        return tagList;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMarketSort(int marketSort) {
        this.marketSort = marketSort;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceCny(String priceCny) {
        this.priceCny = priceCny;
    }

    public void setPriceShowText(String priceShowText) {
        this.priceShowText = priceShowText;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setUpDownRate(String upDownRate) {
        this.upDownRate = upDownRate;
    }

    public void setUpDownRateColorResId(int upDownRateColorResId) {
        this.upDownRateColorResId = upDownRateColorResId;
    }

    public void setUpDownRateText(String upDownRateText) {
        this.upDownRateText = upDownRateText;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setVol24(String vol24) {
        this.vol24 = vol24;
    }

    public void setVol24Text(String vol24Text) {
        this.vol24Text = vol24Text;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public boolean isChecked() {
        return isChecked;
    }


    public int getMaxLeverage() {
        return maxLeverage;
    }

    public void setMaxLeverage(int maxLeverage) {
        this.maxLeverage = maxLeverage;
    }

    public int getModuleType() {
        return moduleType;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isShowStLabel() {
        return showStLabel;
    }

    public void setShowStLabel(boolean showStLabel) {
        this.showStLabel = showStLabel;
    }

    /**
     * The adapter maps each value to a layout, so every constant must stay distinct. ITEM_MODULE
     * is 4 although it is declared after ITEM_NORMAL, which is 5.
     */
    public static final class ViewType {
        /**
         * 市场的一般常规条目
         */
        public static final int MARKET_ITEM_NORMAL = 0;
        /**
         * 自选的条目
         */
        public static final int MARKET_ITEM_ADD_OPTIONAL = 1;
        /**
         * 无数据的条目
         */
        public static final int MARKET_ITEM_NO_DATA = 2;
        /**
         * 市场模块数据Entity
         */
        public static final int MARKET_ITEM_MODULE = 3;
        /**
         * 一般常规条目
         */
        public static final int ITEM_NORMAL = 5;
        /**
         * 模块化样式，用于在二级菜单页面展示模块样式专用
         */
        public static final int ITEM_MODULE = 4;

        /**
         * Has no comment of its own; it takes 6, the next value after the others.
         */
        public static final int ITEM_LOADING = 6;


    }

    /**
     * These values are matched against moduleType; the default -1 equals none of them.
     */
    public static final class ModuleType {
        public static final int MODULE_SPOT = 0;
        public static final int MODULE_FUTURE = 3;

        public static final int MODULE_DEX = 4;
    }
}
