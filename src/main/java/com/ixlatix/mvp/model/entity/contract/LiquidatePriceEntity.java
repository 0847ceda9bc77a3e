/*
 * Holds the liquidation price and margin ratio for one position, keyed by positionId and symbol.
 * All four values stay as strings, so their decimal text is kept as received, and there is no
 * logic beyond getters and setters.
 */
package com.ixlatix.mvp.model.entity.contract;

public class LiquidatePriceEntity {
    private String liquidatePrice;
    private String marginRatio;
    private String positionId;
    private String symbol;

    public String getLiquidatePrice() {
        return liquidatePrice;
    }

    public String getMarginRatio() {
        return marginRatio;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setLiquidatePrice(String liquidatePrice) {
        this.liquidatePrice = liquidatePrice;
    }

    public void setMarginRatio(String marginRatio) {
        this.marginRatio = marginRatio;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
