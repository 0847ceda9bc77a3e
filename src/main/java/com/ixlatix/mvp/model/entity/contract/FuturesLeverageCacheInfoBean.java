/*
 * Stores a cached leverage choice together with an open-position value; they start at leverage 20
 * and openPosition 1 until the setters change them.
 */
package com.ixlatix.mvp.model.entity.contract;

public class FuturesLeverageCacheInfoBean {
    private int openPosition = 1;
    private int leverage = DEFAULT_LEVERAGE;
    // 默认杠杆
    public static final int DEFAULT_LEVERAGE = 20;

    public int getLeverage() {
        return leverage;
    }

    public int getOpenPosition() {
        return openPosition;
    }

    public void setLeverage(int leverage) {
        this.leverage = leverage;
    }

    public void setOpenPosition(int openPosition) {
        this.openPosition = openPosition;
    }
}
