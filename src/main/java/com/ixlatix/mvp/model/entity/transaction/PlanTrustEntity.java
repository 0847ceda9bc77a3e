/*
 * Mutable record of one trigger order: market, currency, trade type, order price and quantity,
 * trigger price and type, state, owner id and two timestamps, all filled through setters. None of
 * the three BigDecimal getters returns null. Each one replaces a missing value with
 * BigDecimal.ZERO and keeps it, so callers can do arithmetic without null checks. The currency
 * label falls back to an alias from the shared MarketListManager when no display value is present.
 */
package com.ixlatix.mvp.model.entity.transaction;

import android.text.TextUtils;

import com.ixlatix.app.utils.MarketListManager;

import java.math.BigDecimal;

public class PlanTrustEntity {
    private long createTime;//创建时间
    private String currency;//币种
    private String currencyDisplay;//币种
    private String id;
    private String market;//币对
    private String memberId;
    private BigDecimal price;//委托价格
    private BigDecimal quantity;//委托数量
    private String state;//状态
    private String tradeType;
    private BigDecimal triggerPrice;//触发价
    private String triggerType;//触发类型
    private long updateTime;//最新更新时间

    public long getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * A null or empty currencyDisplay falls back to the alias MarketListManager holds for
     * currency. The result is not cached here, so it follows that singleton's state at the moment
     * of each call.
     */
    public String getCurrencyDisplay() {
        if (TextUtils.isEmpty(currencyDisplay)) {
            return MarketListManager.getInstance().getDisplayAlias(currency);
        } else {
            return currencyDisplay;
        }
    }

    public String getId() {
        return id;
    }

    public String getMarket() {
        return market;
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * On the first null read, BigDecimal.ZERO is written into the field. From then on the object
     * reports zero even though no setter supplied it.
     */
    public BigDecimal getPrice() {
        if (this.price == null) {
            this.price = BigDecimal.ZERO;
        }
        return price;
    }

    /**
     * Same null-to-zero rule as getPrice, stored back into the field.
     */
    public BigDecimal getQuantity() {
        if (this.quantity == null) {
            this.quantity = BigDecimal.ZERO;
        }
        return quantity;
    }

    public String getState() {
        return state;
    }

    public String getTradeType() {
        return tradeType;
    }

    /**
     * Same null-to-zero rule. A trigger price that was never set therefore reads as 0, not as
     * absent.
     */
    public BigDecimal getTriggerPrice() {
        if (this.triggerPrice == null) {
            this.triggerPrice = BigDecimal.ZERO;
        }
        return triggerPrice;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * Null is accepted here. The next getPrice call turns it into zero.
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public void setTriggerPrice(BigDecimal triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
