/*
 * Describes one leverage option as a type code, a leverage number and its display text. The
 * constructor sets all three, and the setters can replace each one independently, so the text is
 * not derived from the leverage.
 */
package com.ixlatix.mvp.model.entity.contract;

/**
 * 下单杠杆
 */

public class FuturesLeverageEntity {

    private   int      type;
    private   int      leverage;
    private   String   text;

    public FuturesLeverageEntity(int type, int leverage, String text) {
        this.type = type;
        this.leverage = leverage;
        this.text = text;
    }

    public int getLeverage() {
        return leverage;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }


    public void setLeverage(int leverage) {
        this.leverage = leverage;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }
}
