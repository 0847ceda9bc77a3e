/*
 * Plain mutable record for one futures market row, holding its name, symbol, price, CNY price,
 * change rate and its display form, volume, an up flag, an area and two sort keys. It has only
 * getters and setters and no logic. Price, rate and volume are kept as strings, so any parsing,
 * formatting or numeric comparison of them must happen in the code that reads this object.
 */
package com.ixlatix.mvp.model.entity.contract;

/**
 * 合约市场
 */
public class FuturesMarketEntity {
    private int area;
    /**
     * Both sort keys are plain ints that stay 0 until set, so rows that were never given a sort
     * value tie with one another.
     */
    private int defaultSort;
    private String name;
    private int optionalSort;
    private String price;
    private String priceCny;
    private String symbol;
    /**
     * Exposed through isUp rather than a get-prefixed getter, as the JavaBeans convention for
     * boolean properties allows.
     */
    private boolean up;
    private String upDownRate;
    private String upDownRateShow;
    private String vol;

    public int getArea() {
        return area;
    }

    public int getDefaultSort() {
        return defaultSort;
    }

    public String getName() {
        return name;
    }

    public int getOptionalSort() {
        return optionalSort;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceCny() {
        return priceCny;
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

    public String getVol() {
        return vol;
    }

    public boolean isUp() {
        return up;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setDefaultSort(int defaultSort) {
        this.defaultSort = defaultSort;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionalSort(int optionalSort) {
        this.optionalSort = optionalSort;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceCny(String priceCny) {
        this.priceCny = priceCny;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setUp(boolean up) {
        this.up = up;
    }

    public void setUpDownRate(String upDownRate) {
        this.upDownRate = upDownRate;
    }

    public void setUpDownRateShow(String upDownRateShow) {
        this.upDownRateShow = upDownRateShow;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }
}
