/*
 * Holds one open margin order as a plain mutable object: each field is filled by its setter and
 * read by its getter, with no parsing, checks or derived values. Every field, createTime included,
 * is a String, so numbers and times keep the exact text they were given. Any unset field reads
 * null rather than zero. Unlike the deal and borrow entities, getSymbolDisplay returns the stored
 * value with no fallback, so an empty display name stays empty.
 */
package com.ixlatix.mvp.model.entity.lever;

public class MarginOpenOrderEntity {

  private String symbol;
  private String orderNo;
  /**
   * status and state are separate fields with separate accessors, and nothing here keeps them in
   * step.
   */
  private String status;
  private String tradeType;
  private String quantity;
  private String price;
  /**
   * The deal and remain fields, and dealPercent, are stored independently and none is computed
   * from another. For example, quantity need not equal dealQuantity plus remainQuantity.
   */
  private String dealQuantity;
  private String remainQuantity;
  private String remainAmount;
  private String dealAmount;
  private String dealPercent;
  private String fee;
  /**
   * A String here, unlike the long time in DealListEntity, so it cannot be compared numerically
   * without parsing.
   */
  private String createTime;
  private String symbolDisplay;
  private String amount;
  private String feeCurrency;
  private String orderType;
  private String state;
  /**
   * Kept apart from price, with its own getter and setter; nothing here links the two.
   */
  private String triggerPrice;  //触发价
  private String triggerType;
  private String orderSource;
  /**
   * Only stored. No code here links executeOrderId to orderNo or to orderSource.
   */
  private String executeOrderId;
  /**
   * Independent of fee; nothing here relates the two strings.
   */
  private String usedFee;

  public String getAmount() {
    return amount;
  }

  public String getCreateTime() {
    return createTime;
  }

  public String getDealAmount() {
    return dealAmount;
  }

  public String getDealPercent() {
    return dealPercent;
  }

  public String getDealQuantity() {
    return dealQuantity;
  }

  public String getExecuteOrderId() {
    return executeOrderId;
  }

  public String getFee() {
    return fee;
  }

  public String getFeeCurrency() {
    return feeCurrency;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public String getOrderSource() {
    return orderSource;
  }

  public String getOrderType() {
    return orderType;
  }

  public String getPrice() {
    return price;
  }

  public String getQuantity() {
    return quantity;
  }

  public String getRemainAmount() {
    return remainAmount;
  }

  public String getRemainQuantity() {
    return remainQuantity;
  }

  public String getState() {
    return state;
  }

  public String getStatus() {
    return status;
  }

  public String getSymbol() {
    return symbol;
  }

  public String getSymbolDisplay() {
    return symbolDisplay;
  }

  public String getTradeType() {
    return tradeType;
  }

  public String getTriggerPrice() {
    return triggerPrice;
  }

  public String getTriggerType() {
    return triggerType;
  }

  public String getUsedFee() {
    return usedFee;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setDealAmount(String dealAmount) {
    this.dealAmount = dealAmount;
  }

  public void setDealPercent(String dealPercent) {
    this.dealPercent = dealPercent;
  }

  public void setDealQuantity(String dealQuantity) {
    this.dealQuantity = dealQuantity;
  }

  public void setExecuteOrderId(String executeOrderId) {
    this.executeOrderId = executeOrderId;
  }

  public void setFee(String fee) {
    this.fee = fee;
  }

  public void setFeeCurrency(String feeCurrency) {
    this.feeCurrency = feeCurrency;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }

  public void setOrderSource(String orderSource) {
    this.orderSource = orderSource;
  }

  public void setOrderType(String orderType) {
    this.orderType = orderType;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setQuantity(String quantity) {
    this.quantity = quantity;
  }

  public void setRemainAmount(String remainAmount) {
    this.remainAmount = remainAmount;
  }

  public void setRemainQuantity(String remainQuantity) {
    this.remainQuantity = remainQuantity;
  }

  public void setState(String state) {
    this.state = state;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setSymbol(String symbol) {
    this.symbol = symbol;
  }

  public void setSymbolDisplay(String symbolDisplay) {
    this.symbolDisplay = symbolDisplay;
  }

  public void setTradeType(String tradeType) {
    this.tradeType = tradeType;
  }

  public void setTriggerPrice(String triggerPrice) {
    this.triggerPrice = triggerPrice;
  }

  public void setTriggerType(String triggerType) {
    this.triggerType = triggerType;
  }

  public void setUsedFee(String usedFee) {
    this.usedFee = usedFee;
  }
}
