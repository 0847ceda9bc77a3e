/*
 * Gson-mapped candle update for one symbol. getOpen, getHigh and getLow return the alternate
 * fields e, rh and rl when KLineChartHelper.isFirstTradingOpenPrice() is true and that field is
 * non-null. Otherwise they return the plain o, h and l fields. The getters named after the
 * alternate fields always return them directly, whatever the flag.
 */
package com.ixlatix.app.websocket.entity;

import com.google.gson.annotations.SerializedName;
import com.ixlatix.app.utils.KLineChartHelper;

import java.io.Serializable;
import java.math.BigDecimal;

public class WsKLineListEntity implements Serializable {
    @SerializedName("data")
    Data data;
    @SerializedName("symbol")
    String symbol;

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

    public class Data implements Serializable {
        /**
         * Close has no alternate field and is always returned as received.
         */
        @SerializedName("c")
        BigDecimal close;
        // 最早成交价
        @SerializedName("e")
        BigDecimal earliestDealPrice;
        @SerializedName("h")
        BigDecimal high;
        @SerializedName("interval")
        String interval;
        @SerializedName("l")
        BigDecimal low;
        @SerializedName("o")
        BigDecimal open;
        // 最高价
        @SerializedName("rh")
        BigDecimal realHighestPrice;
        // 最低价
        @SerializedName("rl")
        BigDecimal realLowestPrice;
        @SerializedName("symbol")
        String symbol;
        /**
         * Time is a BigDecimal and tradeTime a long, so the two timestamps are read through
         * different types.
         */
        @SerializedName("t")
        BigDecimal time;
        // 成交量
        @SerializedName("v")
        BigDecimal tradeAmount;
        // 成交时间
        @SerializedName("tdt")
        long tradeTime;
        // 成交额
        @SerializedName("q")
        BigDecimal vol;

        public BigDecimal getClose() {
            return close;
        }

        public BigDecimal getEarliestDealPrice() {
            return earliestDealPrice;
        }

        /**
         * The flag is read on every call, so the same object can report different highs if the
         * flag changes. For example, with the flag on, rh 105 and h 103, the result is 105; with
         * rh null it is 103 even with the flag on.
         */
        public BigDecimal getHigh() {
            if (KLineChartHelper.isFirstTradingOpenPrice() && realHighestPrice != null) {
                return realHighestPrice;
            }
            return high;
        }

        public String getInterval() {
            return interval;
        }

        /**
         * Same rule as getHigh. With the flag on, rl 98 and l 99, the result is 98; with the flag
         * off it is 99.
         */
        public BigDecimal getLow() {
            if (KLineChartHelper.isFirstTradingOpenPrice()  && realLowestPrice != null) {
                return realLowestPrice;
            }
            return low;
        }

        public BigDecimal getOpen() {
            // Falls back to open when earliestDealPrice is null, so a missing "e" never yields
            // null while "o" is present.
            if (KLineChartHelper.isFirstTradingOpenPrice()  && earliestDealPrice != null) {
                return earliestDealPrice;
            }
            return open;
        }

        /**
         * Unlike getHigh, this ignores the flag and may return null.
         */
        public BigDecimal getRealHighestPrice() {
            return realHighestPrice;
        }

        public BigDecimal getRealLowestPrice() {
            return realLowestPrice;
        }

        public String getSymbol() {
            return symbol;
        }

        public BigDecimal getTime() {
            return time;
        }

        public BigDecimal getTradeAmount() {
            return tradeAmount;
        }

        /**
         * A primitive long, so an absent "tdt" reads as 0.
         */
        public long getTradeTime() {
            return tradeTime;
        }

        public BigDecimal getVol() {
            return vol;
        }

        public void setClose(BigDecimal close) {
            this.close = close;
        }

        public void setEarliestDealPrice(BigDecimal earliestDealPrice) {
            this.earliestDealPrice = earliestDealPrice;
        }

        /**
         * Changes only h; while the flag is on and rh is non-null, getHigh keeps returning rh.
         */
        public void setHigh(BigDecimal high) {
            this.high = high;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public void setLow(BigDecimal low) {
            this.low = low;
        }

        /**
         * Same for open: with the flag on and e present, getOpen still returns e.
         */
        public void setOpen(BigDecimal open) {
            this.open = open;
        }

        public void setRealHighestPrice(BigDecimal realHighestPrice) {
            this.realHighestPrice = realHighestPrice;
        }

        public void setRealLowestPrice(BigDecimal realLowestPrice) {
            this.realLowestPrice = realLowestPrice;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTime(BigDecimal time) {
            this.time = time;
        }

        public void setTradeAmount(BigDecimal tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public void setTradeTime(long tradeTime) {
            this.tradeTime = tradeTime;
        }

        public void setVol(BigDecimal vol) {
            this.vol = vol;
        }
    }
}
