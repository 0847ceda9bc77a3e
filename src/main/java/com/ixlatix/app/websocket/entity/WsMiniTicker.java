package com.ixlatix.app.websocket.entity;

import java.io.Serializable;

/**
 * One symbol's 24-hour ticker as the spot mini-ticker channel sends it. All values are decimal
 * strings; rate is the change as a fraction (0.01 is 1%).
 */
public class WsMiniTicker implements Serializable {
    private String symbol;
    private String price;
    private String rate;
    private String vol;
    private String amount;
    private String high;
    private String low;

    public String getSymbol() {
        return symbol;
    }

    public String getPrice() {
        return price;
    }

    public String getRate() {
        return rate;
    }

    public String getVol() {
        return vol;
    }

    public String getAmount() {
        return amount;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }
}
