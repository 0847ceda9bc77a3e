/*
 * Holds one futures trailing-stop (track) order and turns its numeric codes into the flags and
 * labels the UI needs. The raw state, side, openType, positionMode, bizType and backType ints are
 * read by the is* helpers, each comparing against fixed codes. getStateString maps state to a
 * localized label through ResourceStrings. Prices and volume stay as strings, and the class is
 * Serializable so an instance can be passed whole.
 */
package com.ixlatix.mvp.model.entity.contract;

import android.text.TextUtils;

import com.ixlatix.app.utils.ResourceStrings;
import java.io.Serializable;

/**
 * 合约跟踪委托
 */
public class FuturesUserTrackOrderEntity implements Serializable {

    // 触发条件：大于
    public final static int TRIGGER_TYPE_GE = 1;
    // 触发条件：小于
    public final static int TRIGGER_TYPE_LE = 2;

    // 跟踪委托状态 0:未激活 1:激活未触发 2:已成交 3:委托失败 4:委托取消
    public final static int STATE_INIT = 0;
    public final static int STATE_ACTIVE = 1;
    public final static int STATE_SUCCESS = 2;
    public final static int STATE_FAIL = 3;
    public final static int STATE_CANCEL = 4;

    private String activePrice; // 激活价格
    /**
     * backType selects how backValue is read: isBackValueRate treats 1 as a rate, and any other
     * value is not counted as a rate.
     */
    private int backType;
    /**
     * Kept as a string, like the prices, so its decimal digits pass through unchanged.
     */
    private String backValue;
    private int bizType; // 业务类型
    private long createTime; // 创建时间
    private int errorCode; // 失败错误码
    private String id; // 跟踪委托id
    private int leverage; // 杠杆
    private String markPrice; // 最新标记价格
    private int openType; // 持仓类型 1-逐仓 2-全仓
    private long orderId; // 委托id
    private int positionMode; // 持仓方向 2-单向
    private boolean reduceOnly; // 是否为平仓 true-平仓 false-开仓
    private int side; // 委托方向 1-开多 2-平空 3-开空 4-平多
    private int state; // 跟踪委托状态 0:未激活 1:激活未触发 2:已成交 3:委托失败 4:委托取消
    private String symbol;
    private int trend; // 单向持仓用来标记方向的字段
    private String triggerPrice; // 触发价格
    private int triggerType; // 触发条件 1-大于 2-小于
    private long updateTime; // 更新时间
    private String vol; // 委托张数


    public String getActivePrice() {
        return activePrice;
    }

    public int getBackType() {
        return backType;
    }

    public String getBackValue() {
        return backValue;
    }

    public int getBizType() {
        return bizType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getId() {
        return id;
    }

    public int getLeverage() {
        return leverage;
    }

    public String getMarkPrice() {
        return markPrice;
    }

    public int getOpenType() {
        return openType;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getPositionMode() {
        return positionMode;
    }

    public int getSide() {
        return side;
    }

    public int getState() {
        return state;
    }

    /**
     * Looks up a fixed resource key for the current state in ResourceStrings. A state outside 0–4
     * falls through the switch and yields an empty string, not null.
     */
    public String getStateString() {
        switch (state) {
            case STATE_INIT:
                return ResourceStrings.getString("ob_contract_trailingstop_inactive");
            case STATE_ACTIVE:
                return ResourceStrings.getString("ob_contract_no_trigger");
            case STATE_SUCCESS:
                return ResourceStrings.getString("ob_contract_tradded");
            case STATE_FAIL:
                return ResourceStrings.getString("ob_common_trade_failed");
            case STATE_CANCEL:
                return ResourceStrings.getString("ob_common_cancelled");
        }
        return "";
    }

    public String getSymbol() {
        return symbol;
    }

    public int getTrend() {
        return trend;
    }

    public String getTriggerPrice() {
        return triggerPrice;
    }

    public int getTriggerType() {
        return triggerType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getVol() {
        return vol;
    }

    /**
     * True for states 0 (not yet activated) and 1 (activated, waiting to trigger), the two states
     * in which the order is still pending. States 2, 3 and 4 and unknown codes give false.
     */
    public boolean isActiveEntrust() {
        return state == STATE_INIT || state == STATE_ACTIVE;
    }

    public boolean isBackValueRate() {
        return backType == 1;
    }

    /**
     * Side 1 (open long) and 2 (close short) are both buy-direction orders, so both count. Sides 3
     * and 4 give false.
     */
    public boolean isBuy() {
        return side == 1 || side == 2;
    }

    /**
     * Plain negation of isOpenEntrust, so sides 2 and 4, and any unknown side code such as 0,
     * count as closing.
     */
    public boolean isCloseOrReduce() {
        return !isOpenEntrust();
    }

    /**
     * openType 2 is cross margin per the field note; 1 and any other value give false.
     */
    public boolean isCrossMargin() {
        return openType == 2;
    }

    /**
     * Long-position orders are side 1 (open long) and 4 (close long), since closing a long still
     * refers to the long position.
     */
    public boolean isLong() {
        return side == 1 || side == 4;
    }

    /**
     * The error-message lookup runs on every call, before the state is checked. The tip shows only
     * when state is 3 (failed), errorCode is positive and ResourceStrings holds a non-empty
     * message for that code as a string. For example, state 3 with errorCode 0 gives false
     * whatever the message.
     */
    public boolean isNeedShowFailTip() {
        String tips = ResourceStrings.getInstance().getContractCode(String.valueOf(errorCode));
        return state == STATE_FAIL && errorCode > 0 && !TextUtils.isEmpty(tips);
    }

    /**
     * positionMode 2 is one-way holding per the field note, in which case trend carries the
     * direction.
     */
    public boolean isOneWay() {
        return positionMode == 2;
    }

    /**
     * Opening orders are side 1 (open long) and 3 (open short); every other code counts as
     * closing.
     */
    public boolean isOpenEntrust() {
        return side == 1 || side == 3;
    }

    public boolean isReduceOnly() {
        return reduceOnly;
    }

    /**
     * bizType 2 marks a trailing take-profit; any other value is some other kind of track order.
     */
    public boolean isTrailingTakeProfit() {
        return bizType == 2;
    }

    public void setActivePrice(String activePrice) {
        this.activePrice = activePrice;
    }

    public void setBackType(int backType) {
        this.backType = backType;
    }

    public void setBackValue(String backValue) {
        this.backValue = backValue;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeverage(int leverage) {
        this.leverage = leverage;
    }

    public void setMarkPrice(String markPrice) {
        this.markPrice = markPrice;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPositionMode(int positionMode) {
        this.positionMode = positionMode;
    }

    public void setReduceOnly(boolean reduceOnly) {
        this.reduceOnly = reduceOnly;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTrend(int trend) {
        this.trend = trend;
    }

    public void setTriggerPrice(String triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }
}
