/*
 * Holds a user's contract preference values, each as a String with a matching getter and setter.
 * No value is parsed, given a default or checked. Every field starts null and is returned exactly
 * as set, so readers must handle null and decide which text counts as enabled.
 * UserPrefAndSystemSettingEntity carries this object next to SystemSettingEntity, and both types
 * hold a liquidateWarnNotifyThreshold field.
 */
package com.ixlatix.mvp.model.entity.contract;

public class UserPrefEntity {

    /**
     * Switch-like settings are kept as text rather than boolean, so comparing against the wrong
     * literal silently reads as off.
     */
    private String cancelAllOrderWarning;
    private String cancelOrderWarning;
    private String limitOrderAutoAddIm;
    private String liquidateNotify;
    /**
     * Independent of the field with the same name in SystemSettingEntity. Changing one never
     * updates the other.
     */
    private String liquidateWarnNotifyThreshold;  //仓位预警
    private String marketOrderSlippageSwitch;
    private String orderConfirmAgain;
    private String planOrderNotify;
    private String positionFundingNotify;
    /**
     * A ratio kept as text. Parse it before any comparison, and handle null when it was never set.
     */
    private String positionFundingNotifyRatio;
    private String stopOrderNotify;
    private String trackOrderNotify;
    /**
     * Text flag, like the other switches. Null means the value was never supplied.
     */
    private String triggerProtect;  //合约是否启动保护开关
    private String unfinishedMarketOrderTips;
    private String unrealizedPnl;
    private String volunteeringFreezeSwitch;

    /**
     * 设置-合同-撤销所有订单警告
     */
    public String getCancelAllOrderWarning() {
        return this.cancelAllOrderWarning;
    }

    /**
     * 设置-合同-撤销单个订单警告
     */
    public String getCancelOrderWarning() {
        return this.cancelOrderWarning;
    }

    /**
     * 开仓保证金不足自动追加并限价下单
     */
    public String getLimitOrderAutoAddIm() {
        return this.limitOrderAutoAddIm;
    }

    /**
     * Returns the stored text unchanged, or null if it was never set.
     */
    public String getLiquidateNotify() {
        return this.liquidateNotify;
    }

    public String getLiquidateWarnNotifyThreshold() {
        return this.liquidateWarnNotifyThreshold;
    }

    public String getMarketOrderSlippageSwitch() {
        return this.marketOrderSlippageSwitch;
    }

    public String getOrderConfirmAgain() {
        return this.orderConfirmAgain;
    }

    public String getPlanOrderNotify() {
        return this.planOrderNotify;
    }

    public String getPositionFundingNotify() {
        return this.positionFundingNotify;
    }

    public String getPositionFundingNotifyRatio() {
        return this.positionFundingNotifyRatio;
    }

    public String getStopOrderNotify() {
        return this.stopOrderNotify;
    }

    public String getTrackOrderNotify() {
        return this.trackOrderNotify;
    }

    public String getTriggerProtect() {
        return this.triggerProtect;
    }

    public String getUnfinishedMarketOrderTips() {
        return this.unfinishedMarketOrderTips;
    }

    public String getUnrealizedPnl() {
        return this.unrealizedPnl;
    }

    /**
     * 合约是否启动志愿者保护开关
     */
    public String getVolunteeringFreezeSwitch() {
        return this.volunteeringFreezeSwitch;
    }

    /**
     * Each setter stores the given text as it is, including null or an empty string. No
     * normalisation is done.
     */
    public void setCancelAllOrderWarning(String cancelAllOrderWarning) {
        this.cancelAllOrderWarning = cancelAllOrderWarning;
    }

    public void setCancelOrderWarning(String cancelOrderWarning) {
        this.cancelOrderWarning = cancelOrderWarning;
    }

    public void setLimitOrderAutoAddIm(String limitOrderAutoAddIm) {
        this.limitOrderAutoAddIm = limitOrderAutoAddIm;
    }

    public void setLiquidateNotify(String liquidateNotify) {
        this.liquidateNotify = liquidateNotify;
    }

    public void setLiquidateWarnNotifyThreshold(String liquidateWarnNotifyThreshold) {
        this.liquidateWarnNotifyThreshold = liquidateWarnNotifyThreshold;
    }

    public void setMarketOrderSlippageSwitch(String marketOrderSlippageSwitch) {
        this.marketOrderSlippageSwitch = marketOrderSlippageSwitch;
    }

    public void setOrderConfirmAgain(String orderConfirmAgain) {
        this.orderConfirmAgain = orderConfirmAgain;
    }

    public void setPlanOrderNotify(String planOrderNotify) {
        this.planOrderNotify = planOrderNotify;
    }

    public void setPositionFundingNotify(String positionFundingNotify) {
        this.positionFundingNotify = positionFundingNotify;
    }

    public void setPositionFundingNotifyRatio(String positionFundingNotifyRatio) {
        this.positionFundingNotifyRatio = positionFundingNotifyRatio;
    }

    public void setStopOrderNotify(String stopOrderNotify) {
        this.stopOrderNotify = stopOrderNotify;
    }

    public void setTrackOrderNotify(String trackOrderNotify) {
        this.trackOrderNotify = trackOrderNotify;
    }

    public void setTriggerProtect(String triggerProtect) {
        this.triggerProtect = triggerProtect;
    }

    public void setUnfinishedMarketOrderTips(String unfinishedMarketOrderTips) {
        this.unfinishedMarketOrderTips = unfinishedMarketOrderTips;
    }

    public void setUnrealizedPnl(String unrealizedPnl) {
        this.unrealizedPnl = unrealizedPnl;
    }

    /**
     * Stores the raw text. Null stays possible, so readers of getVolunteeringFreezeSwitch must
     * handle it.
     */
    public void setVolunteeringFreezeSwitch(String volunteeringFreezeSwitch) {
        this.volunteeringFreezeSwitch = volunteeringFreezeSwitch;
    }

}
