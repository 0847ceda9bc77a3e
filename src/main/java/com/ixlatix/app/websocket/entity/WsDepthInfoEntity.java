/*
 * Gson-mapped order-book depth for one symbol. Data holds a list of Ask and a list of Bid entries
 * under "asks" and "bids", and each entry maps q to amount and p to price.
 */
package com.ixlatix.app.websocket.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class WsDepthInfoEntity implements Serializable {
    @SerializedName("data")
    Data data;
    @SerializedName("symbol")
    String symbol;

    /**
     * Returns null when the message lacked "data".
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
     * Bid and Ask have identical fields but are separate types, so Data's two lists cannot be
     * mixed up at compile time.
     */
    public class Bid implements Serializable {
        // 数量
        @SerializedName("q")
        BigDecimal amount;
        // 价格
        @SerializedName("p")
        BigDecimal price;

        public BigDecimal getAmount() {
            return amount;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }
    }

    /**
     * Non-static inner class like Bid; creating one in code needs an enclosing WsDepthInfoEntity
     * instance.
     */
    public class Ask implements Serializable {
        // 数量
        @SerializedName("q")
        BigDecimal amount;
        // 价格
        @SerializedName("p")
        BigDecimal price;

        public BigDecimal getAmount() {
            return amount;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }
    }

    /**
     * Either list is null when its key is absent from the message, so each side needs its own null
     * check.
     */
    public class Data implements Serializable {
        @SerializedName("asks")
        List<Ask> asks;
        @SerializedName("bids")
        List<Bid> bids;

        public List<Ask> getAsks() {
            return asks;
        }

        public List<Bid> getBids() {
            return bids;
        }

        public void setAsks(List<Ask> asks) {
            this.asks = asks;
        }

        public void setBids(List<Bid> bids) {
            this.bids = bids;
        }
    }
}
