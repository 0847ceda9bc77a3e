/*
 * Holds one selected candle's display values as strings, plus two flags and three order
 * references, each behind a plain getter and setter. Nothing here computes, formats or validates
 * anything. Whoever fills the entity decides every value. Whoever reads it receives exactly what
 * was set.
 */
package com.github.jalvitra.klinechart.entity;

/**
 * The selected candle as the selector shows it: its values as text and the orders placed in it.
 */
public class KLineSelectorEntity {
    /**
     * Every string field keeps the text it was given unchanged, so number format and units are the
     * caller's. A field that was never set reads as null.
     */
    private String time;
    private String open;
    private String high;
    private String low;
    private String close;
    /**
     * change and changeRate are separate strings with no link between them. Setting one does not
     * update the other.
     */
    private String change;
    private String changeRate;
    private String vol;
    private String amount;
    private String range;
    /**
     * up and futures default to false until a setter runs.
     */
    private boolean up;
    private boolean futures;
    /**
     * buyOrder, sellOrder and liqOrder stay null until set. A reader must allow any of them to be
     * null, for example when a candle holds only a sell order.
     */
    private HistorySignEntity buyOrder;
    private HistorySignEntity sellOrder;
    private HistorySignEntity liqOrder;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getChangeRate() {
        return changeRate;
    }

    public void setChangeRate(String changeRate) {
        this.changeRate = changeRate;
    }

    public String getVol() {
        return vol;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public boolean isUp() {
        return up;
    }

    public void setUp(boolean up) {
        this.up = up;
    }

    public boolean isFutures() {
        return futures;
    }

    public void setFutures(boolean futures) {
        this.futures = futures;
    }

    public HistorySignEntity getBuyOrder() {
        return buyOrder;
    }

    public void setBuyOrder(HistorySignEntity buyOrder) {
        this.buyOrder = buyOrder;
    }

    public HistorySignEntity getSellOrder() {
        return sellOrder;
    }

    public void setSellOrder(HistorySignEntity sellOrder) {
        this.sellOrder = sellOrder;
    }

    public HistorySignEntity getLiqOrder() {
        return liqOrder;
    }

    public void setLiqOrder(HistorySignEntity liqOrder) {
        this.liqOrder = liqOrder;
    }
}
