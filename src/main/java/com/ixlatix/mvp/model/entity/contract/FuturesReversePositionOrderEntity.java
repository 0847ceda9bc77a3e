/*
 * Holds the result of an order on a position: contract and position ids, a state, an error code, a
 * timestamp and a map of extra key-value Strings. It only stores and returns these values.
 */
package com.ixlatix.mvp.model.entity.contract;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class FuturesReversePositionOrderEntity {
    private int contractId;
    private int errorCode;
    /**
     * Gson maps the JSON key "_extend" onto this field; without the annotation Gson would look for
     * a key named "extend".
     */
    @SerializedName("_extend")
    private Map<String, String> extend;
    /**
     * The id is a String while contractId and positionId are ints, so it is compared as text, not
     * as a number.
     */
    private String id;
    private int positionId;
    private int state;
    /**
     * A long, so millisecond-size values do not overflow; it reads 0 when it is absent.
     */
    private long timestamp;

    public int getContractId() {
        return contractId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Map<String, String> getExtend() {
        return extend;
    }

    public String getId() {
        return id;
    }

    public int getPositionId() {
        return positionId;
    }

    public int getState() {
        return state;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setExtend(Map<String, String> extend) {
        this.extend = extend;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
