/*
 * Holds one trade for display as side, time, price and volume, all filled by the constructor;
 * price, volume and time are kept as strings stored exactly as given.
 */
package com.ixlatix.mvp.model.entity.contract;

public class FuturesTradeShowEntity {

    private String price;
    private String vol;
    /**
     * side alone has package access, so classes in this package can read or write it directly as
     * well as through its getter and setter.
     */
    int side;
    private String time;

    public FuturesTradeShowEntity(int side, String time, String price, String vol) {
        this.side = side;
        this.time = time;
        this.price = price;
        this.vol = vol;
    }

    public String getPrice() {
        return price;
    }

    public int getSide() {
        return side;
    }

    public String getTime() {
        return time;
    }

    public String getVol() {
        return vol;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }
}
