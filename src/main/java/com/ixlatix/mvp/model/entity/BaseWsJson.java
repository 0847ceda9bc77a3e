/*
 * Wraps websocket push messages: the channel that sent the message, the trading symbol, a
 * timestamp and a typed data payload. It is a plain holder with getters and setters and does no
 * parsing of its own.
 */
package com.ixlatix.mvp.model.entity;

import java.io.Serializable;

public class BaseWsJson<T> implements Serializable {

    /**
     * channel : push.depth.full
     * data : {}
     * symbol : BTC_USDT
     * ts : 1587442723590
     */

    private String channel;
    private T data;
    private String symbol;
    /**
     * Kept as a String, so a caller that compares or formats times has to convert it to a number
     * itself.
     */
    private String ts;

    public String getChannel() {
        return channel;
    }

    public T getData() {
        return data;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTs() {
        return ts;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }
}
