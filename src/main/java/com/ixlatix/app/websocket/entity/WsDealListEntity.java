/*
 * Gson-mapped deal list for one symbol, with the deals under the "data" key. Each DealInfo maps
 * the short keys p, t, q and T to price, time, amount and side.
 */
package com.ixlatix.app.websocket.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class WsDealListEntity implements Serializable {
    @SerializedName("data")
    List<DealInfo> dealInfoList;
    @SerializedName("symbol")
    String symbol;

    public List<DealInfo> getDealInfoList() {
        return dealInfoList;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setDealInfoList(List<DealInfo> dealInfoList) {
        this.dealInfoList = dealInfoList;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * A non-static inner class, so building one in code needs an enclosing instance, as in
     * outer.new DealInfo().
     */
    public class DealInfo implements Serializable {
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
         * Time is held as a BigDecimal, not a long, so callers convert it before using it as a
         * timestamp.
         */
        public BigDecimal getTime() {
            return time;
        }

        public BigDecimal getTradeAmount() {
            return tradeAmount;
        }

        /**
         * A primitive int, so an absent "T" key reads as 0, while the BigDecimal fields read as
         * null.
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
