/*
 * Carries one futures symbol row: its id, area, name and price change, with the change kept both
 * as a raw rate and as a separate display string.
 */
package com.ixlatix.mvp.model.entity.contract;

public class FuturesItem {

    private int     id;
    private int     area;
    private String  symbol;       // 合约名称
    private String  upDownRate;   // 涨跌幅
    private boolean isUp;         // 当前合约是否上涨
    private String  upDownRateShow;

    public int getArea() {
        return area;
    }

    public int getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getUpDownRate() {
        return upDownRate;
    }

    public String getUpDownRateShow() {
        return upDownRateShow;
    }

    public boolean isUp() {
        return isUp;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * The setter is named setUp while the field is isUp, matching the isUp getter. It stores the
     * flag unchanged and does not touch upDownRate.
     */
    public void setUp(boolean up) {
        isUp = up;
    }

    public void setUpDownRate(String upDownRate) {
        this.upDownRate = upDownRate;
    }

    public void setUpDownRateShow(String upDownRateShow) {
        this.upDownRateShow = upDownRateShow;
    }
}
