/*
 * Immutable pair of symbol and order id, set only by the constructor and exposed through getters
 * with no setters.
 */
package com.ixlatix.mvp.model.entity.contract;

public class FuturesCancelPlanParamEntity {
    private String symbol;
    private String orderId;

    public FuturesCancelPlanParamEntity(String symbol, String orderId) {
        this.symbol = symbol;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSymbol() {
        return symbol;
    }
}
