/*
 * Holds contract trading settings that Gson reads from the JSON keys named in each
 * @SerializedName, exposed through getters and setters. getContractDefaultOrderType is the only
 * getter that changes its value: it translates the stored code into another numbering on every
 * read, while every other getter returns its field unchanged. One field starts at a value other
 * than the type default, and liquidateWarnNotifyThreshold has no key annotation.
 */
package com.ixlatix.mvp.model.entity.contract;

import com.google.gson.annotations.SerializedName;

/**
 * Title: SystemSettingEntity
 * <p>
 * Description: 系统配置
 */
public class SystemSettingEntity {

    /**
     * Holds the raw code exactly as received or set. Reads always go through the translation in
     * getContractDefaultOrderType, so this raw value is never returned as it is.
     */
    @SerializedName("contract_default_order_type")
    private int contractDefaultOrderType;  //默认委托方式
    @SerializedName("contract_leverage_tag_setting")
    private int futuresLeverageTagSetting;
    @SerializedName("new_global_opening_by_cross_pnl")
    private boolean globalOpeningByCrossPnl;
    /**
     * Kept as the raw string. Callers must parse it themselves and must handle null when the key
     * is missing from the response.
     */
    @SerializedName("liquidate_warn_interval_minutes")
    private String liquidateWarnIntervalMinutes;
    @SerializedName("ob_contract_change_limit_order_enabled_app")
    private boolean changeLimitOrderEnabled = true;
    private String liquidateWarnNotifyThreshold;  //仓位预警
    @SerializedName("ob_contract_batch_update_leverage_switch")
    private boolean batchUpdateLeverageStatus;
    @SerializedName("contract_task_voucher_display_switch")
    private boolean taskVoucherDisplaySwitch;
    @SerializedName("strategy_order_notify_count")
    private String strategyOrderNotifyCount;

    /**
     * 接口返回orderType，与注册的接口请求orderType不同，这里转换
     */
    public int getContractDefaultOrderType() {
        // Traced mapping: 1 gives 0, 3 gives 2, 4 gives 5 and 5 gives 4. Any other code, such as
        // 2, or 0 when the key was missing, falls to the default and gives 1.
        switch (contractDefaultOrderType) {
            case 1:
                return 0;
            case 3:
                return 2;
            case 4:
                return 5;
            case 5:
                return 4;
            default:
                return 1;
        }
    }

    public int getFuturesLeverageTagSetting() {
        return this.futuresLeverageTagSetting;
    }

    public String getLiquidateWarnIntervalMinutes() {
        return this.liquidateWarnIntervalMinutes;
    }

    public String getLiquidateWarnNotifyThreshold() {
        return this.liquidateWarnNotifyThreshold;
    }

    public String getStrategyOrderNotifyCount() {
        return this.strategyOrderNotifyCount;
    }

    public boolean isBatchUpdateLeverageStatus() {
        return this.batchUpdateLeverageStatus;
    }

    public boolean isChangeLimitOrderEnabled() {
        return this.changeLimitOrderEnabled;
    }

    public boolean isGlobalOpeningByCrossPnl() {
        return this.globalOpeningByCrossPnl;
    }

    public boolean isTaskVoucherDisplaySwitch() {
        return this.taskVoucherDisplaySwitch;
    }

    public void setBatchUpdateLeverageStatus(boolean batchUpdateLeverageStatus) {
        this.batchUpdateLeverageStatus = batchUpdateLeverageStatus;
    }

    public void setChangeLimitOrderEnabled(boolean changeLimitOrderEnabled) {
        this.changeLimitOrderEnabled = changeLimitOrderEnabled;
    }

    /**
     * Takes the raw code, not the translated one. After setting 4 the getter returns 5, so writing
     * a getter result back in changes the stored setting.
     */
    public void setContractDefaultOrderType(int contractDefaultOrderType) {
        this.contractDefaultOrderType = contractDefaultOrderType;
    }

    public void setFuturesLeverageTagSetting(int futuresLeverageTagSetting) {
        this.futuresLeverageTagSetting = futuresLeverageTagSetting;
    }

    public void setGlobalOpeningByCrossPnl(boolean globalOpeningByCrossPnl) {
        this.globalOpeningByCrossPnl = globalOpeningByCrossPnl;
    }

    public void setLiquidateWarnIntervalMinutes(String liquidateWarnIntervalMinutes) {
        this.liquidateWarnIntervalMinutes = liquidateWarnIntervalMinutes;
    }

    public void setLiquidateWarnNotifyThreshold(String liquidateWarnNotifyThreshold) {
        this.liquidateWarnNotifyThreshold = liquidateWarnNotifyThreshold;
    }

    public void setStrategyOrderNotifyCount(String strategyOrderNotifyCount) {
        this.strategyOrderNotifyCount = strategyOrderNotifyCount;
    }

    public void setTaskVoucherDisplaySwitch(boolean taskVoucherDisplaySwitch) {
        this.taskVoucherDisplaySwitch = taskVoucherDisplaySwitch;
    }
}
