/*
 * Immutable pair of symbol and track order id, set only by the constructor; no setters exist, so
 * each instance keeps its values.
 */
package com.ixlatix.mvp.model.entity.contract;

public class FuturesCancelTrackParamEntity {

    private String symbol;
    private String trackOrderId;

    public FuturesCancelTrackParamEntity(String symbol, String trackOrderId) {
        this.symbol = symbol;
        this.trackOrderId = trackOrderId;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTrackOrderId() {
        return trackOrderId;
    }
}
