/*
 * Serializable record of one OTC order as shown in a list. It holds identifiers, coin and currency
 * names, price, quantity and amount as BigDecimal, timestamps as longs, and integer state and
 * trade-type codes. The counterparty is held either as an OtcUserInfoEntity or as a
 * MerchantInfoBean taken from OrderTransactionInfoEntity. Fields are filled through the setters
 * and read back through the getters, and the three BigDecimal getters never return null.
 */
package com.ixlatix.mvp.model.entity.otc;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderRecordListEntity implements Serializable {
    private BigDecimal amount;
    private String coinName;
    private long createTime;
    private String currency;
    private long expirationTime;
    private String id;
    private OtcUserInfoEntity userInfo;
    /**
     * Reuses the nested type of OrderTransactionInfoEntity, so any change to that class also
     * changes what this record holds and how it serializes.
     */
    private OrderTransactionInfoEntity.MerchantInfoBean merchantInfo;
    private String orderId;
    private BigDecimal price;
    private BigDecimal quantity;
    /**
     * Raw state code. Unlike OrderTransactionInfoEntity.getState, this getter returns the code
     * without any remapping.
     */
    private int state;
    private int tradeType;
    private long updateTime;



    /**
     * Replaces a null amount with BigDecimal.ZERO and stores it, so the getter never returns null.
     * After the first call the field itself holds zero, and that zero is what later serialization
     * writes.
     */
    public BigDecimal getAmount() {
        if(amount == null){
            amount = BigDecimal.ZERO;
        }
        return amount;
    }

    public String getCoinName() {
        return coinName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public String getId() {
        return id;
    }

    public OtcUserInfoEntity getUserInfo() {
        return userInfo;
    }

    public OrderTransactionInfoEntity.MerchantInfoBean getMerchantInfo() {
        return merchantInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public BigDecimal getPrice() {
        // Same lazy null-to-zero default as getAmount, applied to price.
        if(price == null){
            price = BigDecimal.ZERO;
        }
        return price;
    }

    public BigDecimal getQuantity() {
        // Same lazy null-to-zero default as getAmount, applied to quantity.
        if(quantity == null){
            quantity = BigDecimal.ZERO;
        }
        return quantity;
    }

    public int getState() {
        return state;
    }

    public int getTradeType() {
        return tradeType;
    }

    public long getUpdateTime() {
        return updateTime;
    }


    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserInfo(OtcUserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public void setMerchantInfo(OrderTransactionInfoEntity.MerchantInfoBean merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

}
