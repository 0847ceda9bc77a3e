/*
 * Gson-mapped trade snapshot for one symbol. Its Data holds asks, bids and deals lists. Ask and
 * Bid each carry amount, price and a running total under "a", and Deal carries price, time, amount
 * and side. Ask, Bid and Data are inner classes tied to an enclosing instance, while Deal is
 * static.
 */
package com.ixlatix.app.websocket.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class WsTradeInfoEntity implements Serializable {
    @SerializedName("data")
    Data data;
    @SerializedName("symbol")
    String symbol;

    /**
     * Null when "data" is absent, in which case all three lists are unreachable.
     */
    public Data getData() {
        return data;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Adds totalAmount from "a" next to the q amount and p price.
     */
    public class Ask implements Serializable {
        // 数量
        @SerializedName("q")
        BigDecimal amount;
        // 总量
        @SerializedName("a")
        BigDecimal totalAmount;
        // 价格
        @SerializedName("p")
        BigDecimal price;

        public BigDecimal getAmount() {
            return amount;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public BigDecimal getTotalAmount() {
            return totalAmount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setTotalAmount(BigDecimal totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

    /**
     * Same shape as Ask but a separate type, so the two sides of the book stay distinct.
     */
    public class Bid implements Serializable {
        // 数量
        @SerializedName("q")
        BigDecimal amount;
        // 总量
        @SerializedName("a")
        BigDecimal totalAmount;
        // 价格
        @SerializedName("p")
        BigDecimal price;

        public BigDecimal getAmount() {
            return amount;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public BigDecimal getTotalAmount() {
            return totalAmount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setTotalAmount(BigDecimal totalAmount) {
            this.totalAmount = totalAmount;
        }

    }

    /**
     * Each list is null when its key is missing; readers must null-check each one separately.
     */
    public class Data implements Serializable {
        @SerializedName("asks")
        List<Ask> asks;
        @SerializedName("bids")
        List<Bid> bids;
        @SerializedName("deals")
        List<Deal> deals;

        public List<Ask> getAsks() {
            return asks;
        }

        public List<Bid> getBids() {
            return bids;
        }

        public List<Deal> getDeals() {
            return deals;
        }

        public void setAsks(List<Ask> asks) {
            this.asks = asks;
        }

        public void setBids(List<Bid> bids) {
            this.bids = bids;
        }

        public void setDeals(List<Deal> deals) {
            this.deals = deals;
        }
    }

    /**
     * Static nested, so new WsTradeInfoEntity.Deal() works without an outer instance, unlike Ask
     * or Bid.
     */
    public static class Deal implements Serializable {
        // 价格
        @SerializedName("p")
        BigDecimal price;
        // 时间
        @SerializedName("t")
        BigDecimal time;
        // 成交量
        @SerializedName("q")
        BigDecimal tradeAmount;
        // 买卖方向
        @SerializedName("T")
        int tradeType;

        public BigDecimal getPrice() {
            return price;
        }

        /**
         * Time is a BigDecimal and needs conversion before use as a timestamp.
         */
        public BigDecimal getTime() {
            return time;
        }

        public BigDecimal getTradeAmount() {
            return tradeAmount;
        }

        /**
         * A primitive int, so an absent "T" key reads as 0.
         */
        public int getTradeType() {
            return tradeType;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setTime(BigDecimal time) {
            this.time = time;
        }

        public void setTradeAmount(BigDecimal tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public void setTradeType(int tradeType) {
            this.tradeType = tradeType;
        }
    }
}
