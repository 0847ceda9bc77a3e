/*
 * Holds the filter for an order list query: delegate type, state, time range, time type, page
 * number, symbol and trade direction. The four constructors each set a different subset, and the
 * setters can change any field afterwards. Because the class is Serializable, an instance can be
 * stored or passed as a whole.
 */
package com.ixlatix.mvp.model.entity;

import java.io.Serializable;

public class OrderFilterEntity implements Serializable{

    private String delegateType;//委托类型
    private String state;
    private String endTime;
    /**
     * page starts at 0 until setPage is called, because no constructor sets it.
     */
    private int page;
    private String startTime;
    /**
     * symbol and tradeDirection start as empty strings rather than null, so callers get "" when no
     * filter was set.
     */
    private String symbol = "";
    private String tradeDirection = "";
    private int timeType = 0;

    public OrderFilterEntity(String delegateType) {
        this.delegateType = delegateType;
    }

    /**
     * Leaves delegateType, state, startTime and endTime null, and setting timeType to 0 repeats
     * its field default.
     */
    public OrderFilterEntity() {
        timeType = 0;
    }

    public OrderFilterEntity(int timeType, String delegateType) {
        this.timeType = timeType;
        this.delegateType = delegateType;
    }

    /**
     * The only constructor that sets the time range; with the others, startTime and endTime stay
     * null.
     */
    public OrderFilterEntity(int timeType, String delegateType, String startTime, String endTime) {
        this.timeType = timeType;
        this.delegateType = delegateType;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getDelegateType() {
        return delegateType;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getPage() {
        return page;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getState() {
        return state;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getTimeType() {
        return timeType;
    }

    public String getTradeDirection() {
        return tradeDirection;
    }

    public void setDelegateType(String delegateType) {
        this.delegateType = delegateType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setTradeDirection(String tradeDirection) {
        this.tradeDirection = tradeDirection;
    }

}
