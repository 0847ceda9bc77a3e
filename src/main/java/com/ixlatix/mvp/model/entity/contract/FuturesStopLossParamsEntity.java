/*
 * Holds the values for changing take-profit and stop-loss on an existing plan order: trends,
 * prices and two reverse flags, each with a getter and a setter. Unlike
 * FuturesPositionAddStopLossParamsEntity, it has no position id, volumes or order types and
 * identifies its target by stopPlanOrderId. Prices are kept as Strings and are not parsed here.
 */
package com.ixlatix.mvp.model.entity.contract;

public class FuturesStopLossParamsEntity {

    private String lossTrend;
    private String profitTrend;
    private String stopLossPrice;
    /**
     * The one identifier in this class; it stays null until it is set.
     */
    private String stopPlanOrderId;
    private String takeProfitPrice;
    /**
     * Both reverse flags default to 2, the same defaults as in
     * FuturesPositionAddStopLossParamsEntity, so an unset instance sends 2 rather than 0.
     */
    private int takeProfitReverse = 2;
    private int stopLossReverse = 2;

    public String getLossTrend() {
        return lossTrend;
    }

    public String getProfitTrend() {
        return profitTrend;
    }

    public String getStopLossPrice() {
        return stopLossPrice;
    }

    public int getStopLossReverse() {
        return stopLossReverse;
    }

    public String getStopPlanOrderId() {
        return stopPlanOrderId;
    }

    public String getTakeProfitPrice() {
        return takeProfitPrice;
    }

    public int getTakeProfitReverse() {
        return takeProfitReverse;
    }

    public void setLossTrend(String lossTrend) {
        this.lossTrend = lossTrend;
    }

    public void setProfitTrend(String profitTrend) {
        this.profitTrend = profitTrend;
    }

    public void setStopLossPrice(String stopLossPrice) {
        this.stopLossPrice = stopLossPrice;
    }

    /**
     * The value is stored without a check; any int replaces the default of 2.
     */
    public void setStopLossReverse(int stopLossReverse) {
        this.stopLossReverse = stopLossReverse;
    }

    public void setStopPlanOrderId(String stopPlanOrderId) {
        this.stopPlanOrderId = stopPlanOrderId;
    }

    public void setTakeProfitPrice(String takeProfitPrice) {
        this.takeProfitPrice = takeProfitPrice;
    }

    public void setTakeProfitReverse(int takeProfitReverse) {
        this.takeProfitReverse = takeProfitReverse;
    }
}
