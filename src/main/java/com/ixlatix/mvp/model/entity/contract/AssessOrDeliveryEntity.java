/*
 * Mutable holder for one symbol's state: several int flags and counters, three long time values
 * and some string fields. Each field has a plain getter and setter with no validation or
 * conversion. There is no explicit constructor, so a fresh instance holds 0 in every int and long
 * and null in every String until a setter or a reflective mapper fills it.
 */
package com.ixlatix.mvp.model.entity.contract;

public class AssessOrDeliveryEntity {
    /**
     * The int fields accept any integer; the class defines no allowed values, so callers must
     * agree on what each code means.
     */
    private int appraisal;
    /**
     * Stored as long, unlike the int flags, so values beyond the int range fit without overflow.
     */
    private long appraisalEndTime;
    private int automaticDelivery;
    private int deliveryPriceTrend;
    private long deliveryTime;
    private int showAppraisalCountdown;
    private String symbol;
    private long tradeCountDown;
    /**
     * Held as a String rather than a number, so any numeric comparison needs the caller to parse
     * it first.
     */
    private String triggerProtect; // 触发保护线
    private String type; // 状态
    private int visibility; // 可见性

    public int getAppraisal() {
        return appraisal;
    }

    public long getAppraisalEndTime() {
        return appraisalEndTime;
    }

    public int getAutomaticDelivery() {
        return automaticDelivery;
    }

    public int getDeliveryPriceTrend() {
        return deliveryPriceTrend;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public int getShowAppraisalCountdown() {
        return showAppraisalCountdown;
    }

    public String getSymbol() {
        return symbol;
    }

    public long getTradeCountDown() {
        return tradeCountDown;
    }

    public String getTriggerProtect() {
        return triggerProtect;
    }

    public String getType() {
        return type;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setAppraisal(int appraisal) {
        this.appraisal = appraisal;
    }

    public void setAppraisalEndTime(long appraisalEndTime) {
        this.appraisalEndTime = appraisalEndTime;
    }

    public void setAutomaticDelivery(int automaticDelivery) {
        this.automaticDelivery = automaticDelivery;
    }

    public void setDeliveryPriceTrend(int deliveryPriceTrend) {
        this.deliveryPriceTrend = deliveryPriceTrend;
    }

    public void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setShowAppraisalCountdown(int showAppraisalCountdown) {
        this.showAppraisalCountdown = showAppraisalCountdown;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTradeCountDown(long tradeCountDown) {
        this.tradeCountDown = tradeCountDown;
    }

    public void setTriggerProtect(String triggerProtect) {
        this.triggerProtect = triggerProtect;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }
}
