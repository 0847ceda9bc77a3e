/*
 * Holds one entry of a deal list as a plain mutable object: each field is set through its setter
 * and read back through its getter with no checks or conversion, so quantity, price, amount and
 * fee keep the exact strings they were given. Only createTime and isTaker are primitives, and
 * isTaker can be read two ways: raw through getIsTaker and as a boolean through isTaker().
 */
package com.ixlatix.mvp.model.entity.lever;

public class DealListEntity {

  private String symbol;
  private String orderNo;
  private String tradeType;
  private String quantity;
  private String price;
  private String amount;
  private String feeCurrency;
  private String fee;
  /**
   * A primitive long, so an entry whose time was never set reads 0 rather than null.
   */
  private long createTime;
  /**
   * Stored as an int flag. getIsTaker returns it unchanged, while isTaker() maps it to a boolean.
   */
  private int isTaker;
  private String symbolDisplay;
  private boolean showStLabel;

  public String getAmount() {
    return amount;
  }

  public long getCreateTime() {
    return createTime;
  }

  public String getFee() {
    return fee;
  }

  public String getFeeCurrency() {
    return feeCurrency;
  }

  public int getIsTaker() {
    return isTaker;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public String getPrice() {
    return price;
  }

  public String getQuantity() {
    return quantity;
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

  public boolean isShowStLabel() {
    return showStLabel;
  }

  /**
   * Only the value 1 counts as true. Values 0, 2 or -1 all give false, and so does an entry whose
   * flag was never set, because the int defaults to 0.
   */
  public boolean isTaker() {
    return isTaker == 1;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public void setFee(String fee) {
    this.fee = fee;
  }

  public void setFeeCurrency(String feeCurrency) {
    this.feeCurrency = feeCurrency;
  }

  public void setIsTaker(int isTaker) {
    this.isTaker = isTaker;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setQuantity(String quantity) {
    this.quantity = quantity;
  }

  public void setShowStLabel(boolean showStLabel) {
    this.showStLabel = showStLabel;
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

  /**
   * Covers every field except isTaker and showStLabel and wraps each value in single quotes,
   * createTime included even though it is a number. An unset time therefore prints as
   * createTime='0', and a null string prints as 'null'.
   */
  @Override public String toString() {
    return "DealListEntity{"
        + "symbol='"
        + symbol
        + '\''
        + ", symbolDisplay='"
        + symbolDisplay
        + '\''
        + ", orderNo='"
        + orderNo
        + '\''
        + ", tradeType='"
        + tradeType
        + '\''
        + ", quantity='"
        + quantity
        + '\''
        + ", price='"
        + price
        + '\''
        + ", amount='"
        + amount
        + '\''
        + ", feeCurrency='"
        + feeCurrency
        + '\''
        + ", fee='"
        + fee
        + '\''
        + ", createTime='"
        + createTime
        + '\''
        + '}';
  }
}
