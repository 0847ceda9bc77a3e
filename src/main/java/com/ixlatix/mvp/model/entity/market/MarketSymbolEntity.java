/*
 * Holds one tradable symbol's configuration and rolling 24-hour quote, read by Gson from short
 * JSON keys mapped to readable fields through @SerializedName. Most accessors return stored
 * values. The derived ones are getSymbol, which builds and caches currency_market when no symbol
 * is stored, and getFinalOpenTime. Also derived are isActivity and isHidden, both read from
 * status, plus getDisplayAliasName and the label and contract-address checks. OrderTypeEntity
 * describes each allowed order type and prefers a locally resolved name over the one the server
 * sends.
 */
package com.ixlatix.mvp.model.entity.market;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ixlatix.app.utils.SpotPositionUtils;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.List;

public class MarketSymbolEntity {

    public static final int ST_LABEL_SHOW = 1;

    @SerializedName("q")
    private String rollingQuantity;//24小时成交量
    @SerializedName("a")
    private String rollingAmount;//24小时成交额
    @SerializedName("h")
    private String rollingHigh;//24小时最高价
    @SerializedName("l")
    private String rollingLow;//24小时最低价

    @SerializedName("c")
    private String closePrice;//已完结的1D K线的收盘价

    @SerializedName("ps")
    private int priceScale;//价格保留小数位
    @SerializedName("qs")
    private int quantityScale;//成交量保留小数位

    @SerializedName("mn")
    private String marketName;// 报价币种

    @SerializedName("vn")
    private String currency;

    @SerializedName("vna")
    private String displayAlias;//自定义币种展示别称

    @SerializedName("md")
    private String marketId;//报价币ID

    @SerializedName("mwt")
    private String marketOrderWarnThreshold;//市价单警戒阈值

    @SerializedName("ma")
    private String marketOrderTradeMaxAmount;//市价单最大报价金额

    @SerializedName("mi")
    private String marketOrderTradeMinAmount;//市价单最小报价金额

    @SerializedName("la")
    private String limitOrderTradeMaxAmount;//限价单最大报价金额

    @SerializedName("li")
    private String limitOrderTradeMinAmount;//限价单最小报价金额

    @SerializedName("tp")
    private String type;//1创新区，3创业板

    @SerializedName("srt")
    private int sort;//排序

    @SerializedName("ot")
    private long openTime;

    @SerializedName("fot")
    private long firstOpenTime;//首发上线时间
    @SerializedName("sts")
    private int status;//状态，3即将上线，4维护中

    @SerializedName("in")
    private String icon;

    @SerializedName("fn")
    private String fullName;

    /**
     * id and symbol carry no annotation, so Gson maps them from the keys "id" and "symbol".
     */
    private String id;

    private String symbol;
    @SerializedName("aet")
    private long assessEndTime;//测评结束的时间
    @SerializedName("asf")
    private boolean analysisFlag;
    @SerializedName("cdm")
    private int countDownMark;//0,默认 1，展示到符号标记 2,展示到交易界面 3,展示到k线
    @SerializedName("ca")
    private String contractAddress;//合约地址
    @SerializedName("tfr")
    private String takerFeeRate;//taker手续费费率
    @SerializedName("mfr")
    private String makerFeeRate;//maker手续费费率
    @SerializedName("mcd")
    private String marketCoinId;// 市场币ID
    @SerializedName("cd")
    private String coinId;// 币种ID
    @SerializedName("slf")
    private int stLabelSwitch;//是否显示st标签
    @SerializedName("bfr")
    private String buyFeeRate;// 买方市价费率
    @SerializedName("aol")
    private List<OrderTypeEntity> availableOrderTypeList;//可用委托单类型

    /**
     * setRate and setTimeZoneRate write this same field, and getRate and getTimeZoneRate read it.
     */
    @SerializedName("tzr")
    private String timeZoneRate;//24H涨跌幅

    @SerializedName("bos")
    private String beforeOrderSide;//跟随委托-记录方向

    public String getAmount() {
        return rollingAmount;
    }

    public String getQuantity() {
        return rollingQuantity;
    }

    public String getHigh() {
        return rollingHigh;
    }

    public String getLow() {
        return rollingLow;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * 获取币种自定义别称
     */
    public String getDisplayAlias() {
        return displayAlias;
    }

    /**
     * 获取展示币种名称，如果有自定义别称优先展示别称
     */
    public String getDisplayAliasName() {
        // An empty alias counts as missing, and the fallback goes through getCurrencyDisplayName,
        // which returns currency.
        return  TextUtils.isEmpty(displayAlias) ? getCurrencyDisplayName() : displayAlias;
    }

    public String getCurrencyDisplayName() {
        return currency;
    }

    public String getMarket() {
        return marketName;
    }

    public String getMarketId() {
        return marketId;
    }

    public String getMarketOrderWarnThreshold() {
        return marketOrderWarnThreshold;
    }

    public int getPriceScale() {
        return priceScale;
    }

    public int getQuantityScale() {
        return quantityScale;
    }

    public String getMarketOrderMinAmt() {
        return marketOrderTradeMinAmount;
    }

    public String getLimitOrderMinAmt() {
        return limitOrderTradeMinAmount;
    }

    public String getType() {
        return type;
    }

    public int getSort() {
        return sort;
    }

    public long getOpenTime() {
        return openTime;
    }

    public long getFirstOpenTime() {
        return firstOpenTime;
    }

    public long getFinalOpenTime() {
        // Takes the later of the two times. With openTime 0 and firstOpenTime 1000 the result is
        // 1000, so an unset time never wins over a set one.
        return Math.max(openTime, firstOpenTime);
    }

    public int getStatus() {
        return status;
    }

    public String getIcon() {
        return icon;
    }

    public String getFullName() {
        return fullName;
    }

    public String getSymbol() {
        // When symbol is null or empty it is built once and stored. For currency "BTC" and
        // marketName "USDT" the result is "BTC_USDT". Later currency changes do not update it
        // unless setSymbol clears it first.
        if (TextUtils.isEmpty(symbol)) {
            symbol = currency + "_" + marketName;
        }
        return symbol;
    }

    public void setRate(String rate) {
        this.timeZoneRate = rate;
    }

    public String getRate() {
        return timeZoneRate;
    }

    public String getScaleAmt24H() {
        // Null or empty amounts pass through unchanged; any other amount goes to
        // DecimalUtils.truncate with 3 as the second argument.
        return TextUtils.isEmpty(rollingAmount) ? rollingAmount : DecimalUtils.truncate(rollingAmount, 3);
    }

    public void setAmount(String amount) {
        this.rollingAmount = amount;
    }

    public void setQuantity(String quantity) {
        this.rollingQuantity = quantity;
    }

    public void setHigh(String high) {
        this.rollingHigh = high;
    }

    public void setLow(String low) {
        this.rollingLow = low;
    }

    public void setC(String c) {
        this.closePrice = c;
    }

    public void setMarket(String market) {
        this.marketName = market;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 设置展示自定义别称
     */
    public void setDisplayAlias(String displayAlias) {
        this.displayAlias = displayAlias;
    }

    public void setMarketOrderWarnThreshold(String marketOrderWarnThreshold) {
        this.marketOrderWarnThreshold = marketOrderWarnThreshold;
    }

    public void setPriceScale(int priceScale) {
        this.priceScale = priceScale;
    }

    public void setQuantityScale(int quantityScale) {
        this.quantityScale = quantityScale;
    }

    public void setMarketOrderMinAmt(String marketOrderMinAmt) {
        this.marketOrderTradeMinAmount = marketOrderMinAmt;
    }

    public void setLimitOrderMinAmt(String limitOrderMinAmt) {
        this.limitOrderTradeMinAmount = limitOrderMinAmt;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public void setFirstOpenTime(long firstOpenTime) {
        this.firstOpenTime = firstOpenTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public boolean isActivity() {
        // False when status is 3, or when status is 4 through isHidden. Any other value, including
        // the default 0, counts as active.
        return !isHidden() && 3 != status;
    }

    public boolean isAnalysisFlag() {
        return analysisFlag;
    }

    public void setAnalysisFlag(boolean analysisFlag) {
        this.analysisFlag = analysisFlag;
    }

    public long getAssessEndTime() {
        return assessEndTime;
    }

    public void setAssessEndTime(long assessEndTime) {
        this.assessEndTime = assessEndTime;
    }

    public boolean isHidden() {
        // Only status 4 hides the symbol.
        return 4 == status;
    }

    public int getCountDownMark() {
        return countDownMark;
    }

    public void setCountDownMark(int countDownMark) {
        this.countDownMark = countDownMark;
    }

    public String getContractAddress() {
        return contractAddress;
    }

    public void setContractAddress(String contractAddress) {
        this.contractAddress = contractAddress;
    }

    public boolean isShowCA() {
        // True only for a non-empty address; null and "" both give false.
        return !TextUtils.isEmpty(contractAddress);
    }

    public String getTakerFeeRate() {
        return takerFeeRate;
    }

    public void setTakerFeeRate(String takerFeeRate) {
        this.takerFeeRate = takerFeeRate;
    }

    public String getMakerFeeRate() {
        return makerFeeRate;
    }

    public void setMakerFeeRate(String makerFeeRate) {
        this.makerFeeRate = makerFeeRate;
    }
    public int getStLabelSwitch() {
        return stLabelSwitch;
    }

    public void setStLabelSwitch(int stLabelSwitch) {
        this.stLabelSwitch = stLabelSwitch;
    }


    public String getBuyFeeRate() {
        return buyFeeRate;
    }

    public void setBuyFeeRate(String buyFeeRate) {
        this.buyFeeRate = buyFeeRate;
    }

    public List<OrderTypeEntity> getAvailableOrderTypeList() {
        return availableOrderTypeList;
    }

    public void setAvailableOrderTypeList(List<OrderTypeEntity> availableOrderTypeList) {
        this.availableOrderTypeList = availableOrderTypeList;
    }

    public void setTimeZoneRate(String timeZoneRate) {
        this.timeZoneRate = timeZoneRate;
    }

    public String getTimeZoneRate() {
        return timeZoneRate;
    }

    public boolean showStLabel() {
        // Only stLabelSwitch equal to ST_LABEL_SHOW (1) shows the label. The default 0 and any
        // other value hide it.
        return stLabelSwitch == ST_LABEL_SHOW;
    }

    /**
     * One entry of availableOrderTypeList. orderTypeSort is carried as data only; nothing in this
     * class sorts by it.
     */
    public class OrderTypeEntity {
        @SerializedName("ot")
        private int orderType;//1限价、2市价

        @SerializedName("otn")
        private String orderTypeName;

        @SerializedName("ots")
        private int orderTypeSort;

        public int getOrderType() {
            return orderType;
        }

        public String getOrderTypeName() {
            // Looks up a name for the numeric orderType first and falls back to the server's
            // orderTypeName when the lookup returns null or empty.
            String letterOrderTypeName = SpotPositionUtils.getOrderTypeName(orderType);
            return !TextUtils.isEmpty(letterOrderTypeName) ? letterOrderTypeName : orderTypeName;
        }

        public int getOrderTypeSort() {
            return orderTypeSort;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOrderTypeName(String orderTypeName) {
            this.orderTypeName = orderTypeName;
        }

        public void setOrderTypeSort(int orderTypeSort) {
            this.orderTypeSort = orderTypeSort;
        }
    }
}
