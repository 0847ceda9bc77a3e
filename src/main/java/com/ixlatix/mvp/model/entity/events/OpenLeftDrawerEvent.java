/*
 * Carries a type string set by the constructor, plus a trade pair that stays null and a
 * reverse-contract flag that stays false until their setters run; the class holds no logic.
 */
package com.ixlatix.mvp.model.entity.events;

public class OpenLeftDrawerEvent {
    private String tradePair;
    private String type;
    private boolean isReverseContract;

    public OpenLeftDrawerEvent(String type) {
        this.type = type;
    }

    public String getTradePair() {
        return tradePair;
    }

    public String getType() {
        return type;
    }

    public boolean isReverseContract() {
        return isReverseContract;
    }

    public void setReverseContract(boolean reverseContract) {
        isReverseContract = reverseContract;
    }

    public void setTradePair(String tradePair) {
        this.tradePair = tradePair;
    }

    public void setType(String type) {
        this.type = type;
    }
}
