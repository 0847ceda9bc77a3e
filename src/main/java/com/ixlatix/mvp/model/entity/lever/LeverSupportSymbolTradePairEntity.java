/*
 * Represents one selectable pair or currency and exposes it to shared UI through ContentInfo.
 * getContentName shows the display symbol, and getAmountAvailable returns the same available
 * string as getAvailable.
 */
package com.ixlatix.mvp.model.entity.lever;

import android.text.TextUtils;

import com.ixlatix.app.utils.MarketListManager;

import java.io.Serializable;

import app.callback3.ContentInfo;

public class LeverSupportSymbolTradePairEntity implements Serializable, ContentInfo {

  private String icon;
  private String symbol;
  private String available;
  private String currencyFullName;
  /**
   * An int, so an unset ratio reads 0.
   */
  private int ratio;
  private String symbolDisplay;

  @Override public String getAmountAvailable() {
    return available;
  }

  public String getAvailable() {
    return available;
  }

  /**
   * Goes through getSymbolDisplay, so the fallback and the underscore replacement apply here as
   * well.
   */
  @Override public String getContentName() {
    return getSymbolDisplay();
  }

  public String getCurrencyFullName() {
    return currencyFullName;
  }

  public String getIcon() {
    return icon;
  }

  public int getRatio() {
    return ratio;
  }

  public String getSymbol() {
    return symbol;
  }

  /**
   * A stored display name wins, with every underscore turned into a slash, so "ABC_XYZ" becomes
   * "ABC/XYZ". In the fallback branch, symbol must not be null, because contains is called on it.
   */
  public String getSymbolDisplay() {
    // without a display name from the server, derive one from the pair or currency symbol
    if (TextUtils.isEmpty(symbolDisplay)) {
      if (symbol.contains("/") || symbol.contains("_")) {
        return MarketListManager.getInstance().getDisplayName(symbol);
      } else {
        return MarketListManager.getInstance().getDisplayAlias(symbol);
      }
    }
    return symbolDisplay.replace("_", "/");
  }

  public void setAvailable(String available) {
    this.available = available;
  }

  public void setCurrencyFullName(String currencyFullName) {
    this.currencyFullName = currencyFullName;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setRatio(int ratio) {
    this.ratio = ratio;
  }

  public void setSymbol(String symbol) {
    this.symbol = symbol;
  }

  public void setSymbolDisplay(String symbolDisplay) {
    this.symbolDisplay = symbolDisplay;
  }
}
