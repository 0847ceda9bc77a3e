/*
 * Holds one dated point of spot profit-and-loss history, stored as strings and handed out as
 * numbers. Each amount or rate getter parses its string to float on every call. getTime turns the
 * date string into epoch milliseconds through DateUtils with the pattern yyyy-MM-dd.
 */
package com.ixlatix.mvp.model.entity.assets;

import com.ixlatix.app.utils.DateUtils;

public class SpotPnlAnalysisDetailEntity {
    private String accumulatedProfit;
    private String accumulatedRate;
    private String btcUsdtAccumulatedRate;
    private String profit;
    private String profitRate;
    private String time;
    private String totalBalance;

    /**
     * Any failure, such as a null field (NullPointerException) or non-numeric text
     * (NumberFormatException), yields 0, so a missing value reads the same as a real zero. For
     * example, "12.5" gives 12.5f and "abc" gives 0.
     */
    public float getAccumulatedProfit() {
        try {
            return Float.parseFloat(accumulatedProfit);
        } catch (Exception ignored) {
        }
        return 0;
    }

    public float getAccumulatedRate() {
        try {
            return Float.parseFloat(accumulatedRate);
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * Follows the same parse-or-zero rule as the other getters. A float keeps about seven
     * significant digits, so long decimal strings are rounded.
     */
    public float getBtcUsdtAccumulatedRate() {
        try {
            return Float.parseFloat(btcUsdtAccumulatedRate);
        } catch (Exception ignored) {
        }
        return 0;
    }

    public float getProfit() {
        try {
            return Float.parseFloat(profit);
        } catch (Exception ignored) {
        }
        return 0;
    }

    public float getProfitRate() {
        try {
            return Float.parseFloat(profitRate);
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * Expects a year-month-day string matching the pattern; this method adds no fallback of its
     * own, unlike the numeric getters.
     */
    public long getTime() {
        return DateUtils.parseDateMillis(time, "yyyy-MM-dd");
    }

    public float getTotalBalance() {
        try {
            return Float.parseFloat(totalBalance);
        } catch (Exception ignored) {
        }
        return 0;
    }

    public void setAccumulatedProfit(String accumulatedProfit) {
        this.accumulatedProfit = accumulatedProfit;
    }

    public void setAccumulatedRate(String accumulatedRate) {
        this.accumulatedRate = accumulatedRate;
    }

    public void setBtcUsdtAccumulatedRate(String btcUsdtAccumulatedRate) {
        this.btcUsdtAccumulatedRate = btcUsdtAccumulatedRate;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setProfitRate(String profitRate) {
        this.profitRate = profitRate;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }
}
