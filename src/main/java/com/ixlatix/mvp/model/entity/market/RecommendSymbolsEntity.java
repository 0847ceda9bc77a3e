/*
 * Groups symbol recommendation lists by category, such as up, down, new, star and turnover. Each
 * list holds RecommendDTO entries that pair a symbol with a rate string.
 */
package com.ixlatix.mvp.model.entity.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson leaves any list whose key is absent from the JSON at null, so every getter here can return
 * null, not just an empty list.
 */
public class RecommendSymbolsEntity {

    /**
     * down : [{"rate":"1.2%","symbol":"BTC_USDT"},{"rate":"0.2%","symbol":"ETH_USDT"},{"rate":"0.5%","symbol":"LTC_USDT"}]
     * new : [{"rate":"1.2%","symbol":"BTC_USDT"},{"rate":"0.2%","symbol":"ETH_USDT"},{"rate":"0.5%","symbol":"LTC_USDT"}]
     * recommend : [{"rate":"1.2%","symbol":"BTC_USDT"},{"rate":"0.2%","symbol":"ETH_USDT"},{"rate":"0.5%","symbol":"LTC_USDT"}]
     * star : [{"rate":"1.2%","symbol":"BTC_USDT"},{"rate":"0.2%","symbol":"ETH_USDT"},{"rate":"0.5%","symbol":"LTC_USDT"}]
     * turnover : [{"rate":"1.2%","symbol":"BTC_USDT"},{"rate":"0.2%","symbol":"ETH_USDT"},{"rate":"0.5%","symbol":"LTC_USDT"}]
     * up : [{"rate":"1.2%","symbol":"BTC_USDT"},{"rate":"0.2%","symbol":"ETH_USDT"},{"rate":"0.5%","symbol":"LTC_USDT"}]
     */

    private List<RecommendDTO> down;
    /**
     * new is a Java keyword, so the field is named news and mapped back to the JSON key "new".
     */
    @SerializedName("new")
    private List<RecommendDTO> news;
    private List<RecommendDTO> recommend;
    private List<RecommendDTO> star;
    private List<RecommendDTO> turnover;
    private List<RecommendDTO> up;

    public List<RecommendDTO> getDown() {
        return down;
    }

    public List<RecommendDTO> getNews() {
        return news;
    }

    public List<RecommendDTO> getRecommend() {
        return recommend;
    }

    public List<RecommendDTO> getStar() {
        return star;
    }

    public List<RecommendDTO> getTurnover() {
        return turnover;
    }

    public List<RecommendDTO> getUp() {
        return up;
    }

    public void setDown(List<RecommendDTO> down) {
        this.down = down;
    }

    public void setNews(List<RecommendDTO> news) {
        this.news = news;
    }

    public void setRecommend(List<RecommendDTO> recommend) {
        this.recommend = recommend;
    }

    public void setStar(List<RecommendDTO> star) {
        this.star = star;
    }

    public void setUp(List<RecommendDTO> up) {
        this.up = up;
    }

    /**
     * Declared static, so it can be created without an enclosing RecommendSymbolsEntity. rate is
     * kept as text, percent sign included, and is not parsed into a number here.
     */
    public static class RecommendDTO {
        /**
         * rate : 1.2%
         * symbol : BTC_USDT
         */

        private String rate;
        private String symbol;

        public String getRate() {
            return rate;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
