/*
 * Holds a prepared view of an order book split into a bids side and an asks side, each with a
 * total quantity string and a list of row items, plus a shared maximum quantity and a length
 * string. Every field is set and read through plain accessors with no checks. The nested item type
 * carries the per-row price, quantity, running total and percentage values.
 */
package com.ixlatix.mvp.model.entity;

import java.util.List;

public class DepthDisplayInfo {

    /**
     * 当前最大行显示的深度量
     */
    private double depthMaxQty;


    private String bidsTotalQuantity;
    /**
     * The setters store the caller's list itself rather than a copy, so later changes to that list
     * show through getBidsItems and getAsksItems.
     */
    private List<DepthDisplayItemInfo> bidsItems;

    private String asksTotalQuantity;
    private List<DepthDisplayItemInfo> asksItems;


    private String maxLengthStr;

    public List<DepthDisplayItemInfo> getAsksItems() {
        return asksItems;
    }

    public String getAsksTotalQuantity() {
        return asksTotalQuantity;
    }

    public List<DepthDisplayItemInfo> getBidsItems() {
        return bidsItems;
    }

    public String getBidsTotalQuantity() {
        return bidsTotalQuantity;
    }

    public double getDepthMaxQty() {
        return depthMaxQty;
    }


    public void setAsksItems(List<DepthDisplayItemInfo> asksItems) {
        this.asksItems = asksItems;
    }

    public void setAsksTotalQuantity(String asksTotalQuantity) {
        this.asksTotalQuantity = asksTotalQuantity;
    }

    public void setBidsItems(List<DepthDisplayItemInfo> bidsItems) {
        this.bidsItems = bidsItems;
    }

    public void setBidsTotalQuantity(String bidsTotalQuantity) {
        this.bidsTotalQuantity = bidsTotalQuantity;
    }

    public void setDepthMaxQty(double depthMaxQty) {
        this.depthMaxQty = depthMaxQty;
    }

    public String getMaxLengthStr() {
        return maxLengthStr;
    }

    public void setMaxLengthStr(String maxLengthStr) {
        this.maxLengthStr = maxLengthStr;
    }

    /**
     * One row of either side, with the price held in two separate strings, priceDisplay and
     * priceValue, which this class never relates to each other.
     */
    public static class DepthDisplayItemInfo {
        private String accumulationQuantity;//累计数量
        private String priceDisplay;
        private String priceValue;
        private String quantityDisplay;
        /**
         * Starts at -1 rather than 0, so a row whose percentage was never set can be told apart
         * from one set to 0.
         */
        private int quantityPercentage = -1;//数量所占盘口的百分比


        public String getAccumulationQuantity() {
            return accumulationQuantity;
        }

        public String getPriceDisplay() {
            return priceDisplay;
        }

        public String getPriceValue() {
            return priceValue;
        }

        public String getQuantityDisplay() {
            return quantityDisplay;
        }

        public int getQuantityPercentage() {
            return quantityPercentage;
        }

        public void setAccumulationQuantity(String accumulationQuantity) {
            this.accumulationQuantity = accumulationQuantity;
        }

        public void setPriceDisplay(String priceDisplay) {
            this.priceDisplay = priceDisplay;
        }

        public void setPriceValue(String priceValue) {
            this.priceValue = priceValue;
        }

        public void setQuantityDisplay(String quantityDisplay) {
            this.quantityDisplay = quantityDisplay;
        }

        public void setQuantityPercentage(int quantityPercentage) {
            this.quantityPercentage = quantityPercentage;
        }
    }

}
