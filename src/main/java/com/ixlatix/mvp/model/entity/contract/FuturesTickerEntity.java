/*
 * Holds one futures market ticker parsed with Gson, where most fields accept either a short key or
 * the full field name, and adds two derived reads. getQuoteChangeValue pulls one period's change
 * out of riseFallRates, which may arrive as a JSON array or as an object that is flattened into a
 * fixed six-slot list. isRise checks the sign of riseFallRate.
 */
package com.ixlatix.mvp.model.entity.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.utilslib.DecimalUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 合约行情Ticker实体
 */
public class FuturesTickerEntity implements Serializable {

    /**
     * value is the primary JSON key and alternate an extra accepted name, so both "fp" and
     * "fairPrice" fill this field; Gson writes "fp" when serializing.
     */
    @SerializedName(alternate = {"fairPrice"}, value = "fp")
    private String fairPrice;
    //最新价格
    @SerializedName(alternate = {"lastPrice"}, value = "lp")
    private String lastPrice;
    @SerializedName(alternate = {"riseFallRate"}, value = "rfr")
    private String riseFallRate;
    /**
     * Fields without an annotation, such as this one, symbol, fundingRate, bid1, ask1 and
     * totalPosition, match only their own name.
     */
    private String riseFallValue;
    //指数价格
    @SerializedName(alternate = {"indexPrice"}, value = "ip")
    private String indexPrice;
    private String symbol;
    @SerializedName(alternate = {"high24Price"}, value = "hp24")
    private String high24Price;
    @SerializedName(alternate = {"lower24Price"}, value = "lp24")
    private String lower24Price;
    private String fundingRate;
    @SerializedName(alternate = {"minAskPrice"}, value = "minA")
    private String minAskPrice;
    @SerializedName(alternate = {"maxBidPrice"}, value = "maxB")
    private String maxBidPrice;
    @SerializedName(alternate = {"volume24"}, value = "v24")
    private String volume24;
    @SerializedName(alternate = {"amount24"}, value = "a24")
    private String amount24;
    private String bid1;
    private String ask1;

    @SerializedName(alternate = {"timestamp"}, value = "ts")
    private long timestamp;
    private int totalPosition;
    /**
     * Kept as an untyped Object because the payload may be either a list or a keyed object;
     * getQuoteChangeValue works out the shape on each read.
     */
    @SerializedName("riseFallRates")
    private Object quoteChangeObj;

    public String getAmount24() {
        return amount24;
    }

    public String getAsk1() {
        return ask1;
    }

    public String getBid1() {
        return bid1;
    }

    public String getFairPrice() {
        return fairPrice;
    }

    public String getFundingRate() {
        return fundingRate;
    }

    public String getHigh24Price() {
        return high24Price;
    }

    public String getIndexPrice() {
        return indexPrice;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getLower24Price() {
        return lower24Price;
    }

    public String getMaxBidPrice() {
        return maxBidPrice;
    }

    public String getMinAskPrice() {
        return minAskPrice;
    }

    /**
     * Re-serializes quoteChangeObj to JSON and parses it again on every call, choosing by the
     * first character: "[" reads a string list, and "{" reads a QuoteChange and flattens it. A
     * null field, a parse exception, any other shape, an empty list or an index outside the list
     * each give "". Example: an object payload with index 2 returns its day30 value, while index 6
     * returns "".
     */
    @Nullable
    public String getQuoteChangeValue(int index) {
        if (quoteChangeObj == null) {
            return "";
        }
        List<String> list = null;
        try {
            Gson gson = new Gson();
            String json = gson.toJson(quoteChangeObj);
            // Gson turns a parsed JSON array into a list and an object into a map, so the first
            // character of the re-serialized text tells the two shapes apart.
            if (json.startsWith("[")) {
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                list = gson.fromJson(json, type);
            } else if (json.startsWith("{")) {
                QuoteChange quoteChange = gson.fromJson(json, QuoteChange.class);
                list = quoteChangeToArray(quoteChange);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (CollectionCheckUtils.isEmpty(list)) {
            return "";
        }
        if (index >= 0 && index < list.size()) {
            return list.get(index);
        }
        return "";
    }

    @NonNull
    private List<String> quoteChangeToArray(@Nullable QuoteChange quoteChange) {
        if (quoteChange == null) {
            quoteChange = new QuoteChange();
        }
        List<String> list = new ArrayList<>();
        list.add(quoteChange.getToday());//index 0
        list.add(quoteChange.getDay7());//index 1
        list.add(quoteChange.getDay30());//index 2
        list.add(quoteChange.getDay90());//index 3
        list.add(quoteChange.getDay180());//index 4
        list.add(quoteChange.getDay365());//index 5
        return list;
    }

    public String getRiseFallRate() {
        return riseFallRate;
    }

    public String getRiseFallValue() {
        return riseFallValue;
    }

    public String getSymbol() {
        return symbol;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getTotalPosition() {
        return totalPosition;
    }

    public String getVolume24() {
        return volume24;
    }

    /**
     * Zero counts as rising: "0" gives true and "-0.01" gives false. The result for a null or
     * non-numeric rate depends on DecimalUtils.compare.
     */
    public boolean isRise() {
        return DecimalUtils.compare(riseFallRate, DecimalUtils.ZERO) >= 0;
    }

    public void setAmount24(String amount24) {
        this.amount24 = amount24;
    }

    public void setAsk1(String ask1) {
        this.ask1 = ask1;
    }

    public void setBid1(String bid1) {
        this.bid1 = bid1;
    }

    public void setFairPrice(String fairPrice) {
        this.fairPrice = fairPrice;
    }

    public void setFundingRate(String fundingRate) {
        this.fundingRate = fundingRate;
    }

    public void setHigh24Price(String high24Price) {
        this.high24Price = high24Price;
    }

    public void setIndexPrice(String indexPrice) {
        this.indexPrice = indexPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public void setLower24Price(String lower24Price) {
        this.lower24Price = lower24Price;
    }

    public void setMaxBidPrice(String maxBidPrice) {
        this.maxBidPrice = maxBidPrice;
    }

    public void setMinAskPrice(String minAskPrice) {
        this.minAskPrice = minAskPrice;
    }

    public void setRiseFallRate(String riseFallRate) {
        this.riseFallRate = riseFallRate;
    }

    public void setRiseFallValue(String riseFallValue) {
        this.riseFallValue = riseFallValue;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotalPosition(int totalPosition) {
        this.totalPosition = totalPosition;
    }

    public void setVolume24(String volume24) {
        this.volume24 = volume24;
    }
}
