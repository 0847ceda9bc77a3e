/*
 * Plain holder for one executed trade: raw price and qty strings sit beside showPrice, showQty and
 * showTime strings for display, and no getter derives one from the other.
 */
package com.ixlatix.mvp.model.entity.transaction;

import java.math.BigDecimal;

public class DealEntity {

    private String price;
    private String qty;
    private String showPrice; // 前端展示价格
    private String showQty; //成交数量
    private String showTime;
    /**
     * Kept as a BigDecimal, so the value keeps every digit it was set with; nothing here ties it
     * to showTime.
     */
    private BigDecimal time;
    private int type;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public String getShowQty() {
        return showQty;
    }

    public void setShowQty(String showQty) {
        this.showQty = showQty;
    }

    public BigDecimal getTime() {
        return time;
    }

    public void setTime(BigDecimal time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }
}
