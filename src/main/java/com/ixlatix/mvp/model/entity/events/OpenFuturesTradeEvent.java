/*
 * Carries a symbol, set by the constructor, plus a tab key and a boxed trade type that stay null
 * until their setters run; being Serializable, it can be passed in serialized form.
 */
package com.ixlatix.mvp.model.entity.events;

import java.io.Serializable;

public class OpenFuturesTradeEvent implements Serializable {
    private String futuresTabKey;
    private String symbol;
    /**
     * An Integer rather than an int, so an unset trade type stays null and does not collide with
     * any numeric value.
     */
    private Integer tradeType;

    public OpenFuturesTradeEvent(String symbol) {
        this.symbol = symbol;
    }

    public String getFuturesTabKey() {
        return futuresTabKey;
    }

    public String getSymbol() {
        return symbol;
    }

    public Integer getTradeType() {
        return tradeType;
    }

    public void setFuturesTabKey(String futuresTabKey) {
        this.futuresTabKey = futuresTabKey;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTradeType(Integer tradeType) {
        this.tradeType = tradeType;
    }
}
