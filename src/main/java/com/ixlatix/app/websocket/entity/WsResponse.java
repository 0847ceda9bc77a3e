/*
 * Generic envelope for socket messages: channel, symbol and timestamp strings plus a payload of
 * type T under "data". Gson can fill T with the right class only when it is given the full
 * parameterized type when parsing.
 */
package com.ixlatix.app.websocket.entity;

import com.google.gson.annotations.SerializedName;

public class WsResponse<T> {
    @SerializedName("channel")
    private String channel;
    @SerializedName("data")
    private T data;
    @SerializedName("symbol")
    private String symbol;
    /**
     * Kept as a string; no numeric parsing happens here.
     */
    @SerializedName("timestamp")
    private String timestamp;

    public String getChannel() {
        return channel;
    }

    public T getData() {
        return data;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTimestamp() {
        return timestamp;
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

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
