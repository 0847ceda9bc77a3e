/*
 * Holds one order-book level: the raw price and qty, display strings, and a running sum that
 * toProgress scales into a bar percentage.
 */
package com.ixlatix.mvp.model.entity.transaction;

import com.google.gson.annotations.SerializedName;

public class DepthEntity {

    @SerializedName("price")
    private String price;   // 盘口价格
    @SerializedName("qty")
    private String qty;     // 盘口数量
    private int progress;   // 进度条
    private String qtyTotal;// 买卖总量
    private String showPrice;// 前端展示价格
    private String showQty;  // 前端展示数量
    private double sum;     // 累计数量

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

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Returns sum as a whole percent of totalSum, truncated toward zero, so a sum of 30 over 120
     * gives 25. It does not store the result, so a caller sets progress separately. A totalSum of
     * 0 makes the cast act on infinity or NaN, which Java turns into Integer.MAX_VALUE or 0.
     */
    public int toProgress(double totalSum) {
        return (int) (sum / totalSum * 100.0);
    }

    public String getQtyTotal() {
        return qtyTotal;
    }

    public void setQtyTotal(String qtyTotal) {
        this.qtyTotal = qtyTotal;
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

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }
}
