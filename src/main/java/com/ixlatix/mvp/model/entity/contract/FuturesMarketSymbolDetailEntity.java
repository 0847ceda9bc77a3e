/*
 * Detail record of a futures trading pair, extending FuturesMarketSymbolEntity and read from JSON
 * by Gson through the short keys in each SerializedName. It adds price limit rates, appraisal
 * countdown data, delivery settings, index origins, market order limits, and client-side defaults
 * for opening mode and leverage on the long, short and one-way sides. The three default leverage
 * getters clamp the stored value into the inherited minLeverage to maxLeverage range on every
 * read, while the setters store raw values. getFormatText fulfils DisplayItem by passing this
 * object to a shared formatting helper.
 */
package com.ixlatix.mvp.model.entity.contract;

import com.google.gson.annotations.SerializedName;
import com.ixlatix.uicomponents.dialog.DisplayFormatKt;
import com.ixlatix.uicomponents.dialog.DisplayItem;

import java.io.Serializable;
import java.util.List;

/**
 * 合约交易对详情
 */
public class FuturesMarketSymbolDetailEntity extends FuturesMarketSymbolEntity implements Serializable, Cloneable, DisplayItem {

    /**
     * Gson fills each annotated field from the JSON key named in its SerializedName, so renaming a
     * Java field is safe but changing the key string breaks parsing.
     */
    @SerializedName("vu")
    private String volUnit;
    @SerializedName("mms")
    private String mms;
    @SerializedName("alpr")
    private String askLimitPriceRate;
    @SerializedName("blpr")
    private String bidLimitPriceRate;
    @SerializedName("sac")
    private int showAppraisalCountdown;
    @SerializedName("aet")
    private long appraisalEndTime;
    @SerializedName("pcv")
    private String priceCoefficientVariation;
    @SerializedName("pot")
    private int positionOpenType;
    @SerializedName("moplr2")
    private String marketOrderPriceLimitRate2;
    @SerializedName("moml")
    private int marketOrderMaxLevel;
    @SerializedName("dpt")
    private int deliveryPriceTrend;  //交割价格趋势
    /**
     * The list stays null when the JSON carries no such key, so callers should check for null
     * before iterating.
     */
    @SerializedName("io")
    private List<String> indexOrigin;
    @SerializedName("ad")
    private int automaticDelivery;
    @SerializedName("dt")
    private long deliveryTime;  //交割时间
    /**
     * These six defaults have no SerializedName, so Gson matches them by their field names. They
     * start at 1 for opening mode and 20 for leverage.
     */
    private int defaultLongOpenPosition = 1;   //默认开仓方式
    private int defaultShortOpenPosition = 1;
    private int defaultLongLeverage = 20; //默认杠杆倍数
    private int defaultShortLeverage = 20;
    private int defaultOneWayOpenPosition = 1;
    private int defaultOneWayLeverage = 20;

    public long getAppraisalEndTime() {
        return appraisalEndTime;
    }

    public String getAskLimitPriceRate() {
        return askLimitPriceRate;
    }

    public int getAutomaticDelivery() {
        return automaticDelivery;
    }

    public String getBidLimitPriceRate() {
        return bidLimitPriceRate;
    }

    public int getDefaultLongLeverage() {
        // Checks run in order: above maxLeverage gives max, below minLeverage gives min, then zero
        // gives max, otherwise the stored value. With min 1 and max 125, a stored 200 gives 125, 0
        // gives 1 because the below-min check wins, and 20 gives 20. The zero branch is reached
        // only when 0 lies within the range, for example with min 0 and max 100 a stored 0 gives
        // 100.
        return defaultLongLeverage > maxLeverage ? maxLeverage : (defaultLongLeverage < minLeverage
                ? minLeverage : (defaultLongLeverage == 0 ? maxLeverage : defaultLongLeverage)
        );
    }

    public int getDefaultLongOpenPosition() {
        return defaultLongOpenPosition;
    }

    public int getDefaultOneWayLeverage() {
        // Same clamping order as the long side, applied to the one-way leverage.
        return defaultOneWayLeverage > maxLeverage ? maxLeverage : (defaultOneWayLeverage < minLeverage
                ? minLeverage : (defaultOneWayLeverage == 0 ? maxLeverage : defaultOneWayLeverage)
        );
    }

    public int getDefaultOneWayOpenPosition() {
        return defaultOneWayOpenPosition;
    }

    public int getDefaultShortLeverage() {
        // Same clamping order as the long side, applied to the short leverage.
        return defaultShortLeverage > maxLeverage ? maxLeverage : (defaultShortLeverage < minLeverage
                ? minLeverage : (defaultShortLeverage == 0 ? maxLeverage : defaultShortLeverage)
        );
    }

    public int getDefaultShortOpenPosition() {
        return defaultShortOpenPosition;
    }

    public int getDeliveryPriceTrend() {
        return deliveryPriceTrend;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    @Override
    public String getFormatText() {
        // Builds the text required by DisplayItem by handing this object to formatDisplay, so what
        // is shown depends entirely on that helper.
        return DisplayFormatKt.formatDisplay(this);
    }

    public List<String> getIndexOrigin() {
        return indexOrigin;
    }

    public int getMarketOrderMaxLevel() {
        return marketOrderMaxLevel;
    }

    public String getMarketOrderPriceLimitRate2() {
        return marketOrderPriceLimitRate2;
    }

    public String getMms() {
        return mms;
    }

    public int getPositionOpenType() {
        return positionOpenType;
    }

    public String getPriceCoefficientVariation() {
        return priceCoefficientVariation;
    }

    public int getShowAppraisalCountdown() {
        return showAppraisalCountdown;
    }

    public String getVolUnit() {
        return volUnit;
    }

    public void setAppraisalEndTime(long appraisalEndTime) {
        this.appraisalEndTime = appraisalEndTime;
    }

    public void setAskLimitPriceRate(String askLimitPriceRate) {
        this.askLimitPriceRate = askLimitPriceRate;
    }

    public void setAutomaticDelivery(int automaticDelivery) {
        this.automaticDelivery = automaticDelivery;
    }

    public void setBidLimitPriceRate(String bidLimitPriceRate) {
        this.bidLimitPriceRate = bidLimitPriceRate;
    }

    /**
     * Stores the value unclamped. The getter clamps on every read, so an out-of-range value stays
     * stored and yields a different result if minLeverage or maxLeverage changes later.
     */
    public void setDefaultLongLeverage(int defaultLongLeverage) {
        this.defaultLongLeverage = defaultLongLeverage;
    }

    public void setDefaultLongOpenPosition(int defaultLongOpenPosition) {
        this.defaultLongOpenPosition = defaultLongOpenPosition;
    }

    /**
     * Also stored unclamped, and clamped only when read back through getDefaultOneWayLeverage.
     */
    public void setDefaultOneWayLeverage(int defaultOneWayLeverage) {
        this.defaultOneWayLeverage = defaultOneWayLeverage;
    }

    public void setDefaultOneWayOpenPosition(int defaultOneWayOpenPosition) {
        this.defaultOneWayOpenPosition = defaultOneWayOpenPosition;
    }

    /**
     * Also stored unclamped, and clamped only when read back through getDefaultShortLeverage.
     */
    public void setDefaultShortLeverage(int defaultShortLeverage) {
        this.defaultShortLeverage = defaultShortLeverage;
    }

    public void setDefaultShortOpenPosition(int defaultShortOpenPosition) {
        this.defaultShortOpenPosition = defaultShortOpenPosition;
    }

    public void setDeliveryPriceTrend(int deliveryPriceTrend) {
        this.deliveryPriceTrend = deliveryPriceTrend;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setIndexOrigin(List<String> indexOrigin) {
        this.indexOrigin = indexOrigin;
    }

    public void setMarketOrderMaxLevel(int marketOrderMaxLevel) {
        this.marketOrderMaxLevel = marketOrderMaxLevel;
    }

    public void setMarketOrderPriceLimitRate2(String marketOrderPriceLimitRate2) {
        this.marketOrderPriceLimitRate2 = marketOrderPriceLimitRate2;
    }

    public void setMms(String mms) {
        this.mms = mms;
    }

    public void setPositionOpenType(int positionOpenType) {
        this.positionOpenType = positionOpenType;
    }

    public void setPriceCoefficientVariation(String priceCoefficientVariation) {
        this.priceCoefficientVariation = priceCoefficientVariation;
    }

    public void setShowAppraisalCountdown(int showAppraisalCountdown) {
        this.showAppraisalCountdown = showAppraisalCountdown;
    }

    public void setVolUnit(String volUnit) {
        this.volUnit = volUnit;
    }

}
