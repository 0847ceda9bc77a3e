/*
 * Holds a batch of trades for one symbol as a list of Entity rows, parsed by Gson. Each row has
 * two text values p and q, a numeric time and a trade type.
 */
package com.ixlatix.mvp.model.entity.market;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ixlatix.app.utils.MarketListManager;

import java.util.List;

public class MarketDealEntity {
    private List<Entity> data;
    private String symbol;
    private String symbolDisplay;

    public static class Entity {
        private String p;
        private String q;
        /**
         * Gson maps the lower-case key "t" to time and the upper-case key "T" to tradeType; JSON
         * keys are case-sensitive, so the two do not clash.
         */
        @SerializedName("t")
        private long time;
        @SerializedName("T")
        private String tradeType;

        public String getP() {
            return this.p;
        }

        public String getQ() {
            return this.q;
        }

        public long getTime() {
            return this.time;
        }

        public String getTradeType() {
            return this.tradeType;
        }

        public void setP(String p) {
            this.p = p;
        }

        public void setQ(String q) {
            this.q = q;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }
    }

    public List<Entity> getData() {
        return this.data;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getSymbolDisplay() {
        // Uses the stored display text with underscores turned into slashes, e.g. "BTC_USDT" gives
        // "BTC/USDT"; when it is null or empty the name comes from MarketListManager for symbol
        // instead.
        if (TextUtils.isEmpty(this.symbolDisplay)) {
            return MarketListManager.getInstance().getDisplayName(this.symbol);
        }
        return this.symbolDisplay.replace("_", "/");
    }

    public void setData(List<Entity> data) {
        this.data = data;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setSymbolDisplay(String symbolDisplay) {
        this.symbolDisplay = symbolDisplay;
    }
}
