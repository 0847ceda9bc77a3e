/*
 * Groups spot profit-and-loss summaries for three periods: yesterday, week and month. Each period
 * is its own nested class with the same five string fields: accumulated profit and rate, profit
 * and rate, and a time string. Unlike SpotPnlAnalysisDetailEntity, whose getters parse to float
 * and millis, these values stay strings, so callers format or parse them. The three nested classes
 * share no supertype, so code that handles one period's type does not accept another's without its
 * own overload.
 */
package com.ixlatix.mvp.model.entity.assets;

public class SpotPnlAnalysisSummaryEntity {
    /**
     * Any of the three period objects may be null if it was never set; the getters return them as
     * stored.
     */
    private MonthDTO month;
    private WeekDTO week;
    private YesterdayDTO yesterday;

    public MonthDTO getMonth() {
        return month;
    }

    public WeekDTO getWeek() {
        return week;
    }

    public YesterdayDTO getYesterday() {
        return yesterday;
    }

    public void setMonth(MonthDTO month) {
        this.month = month;
    }

    public void setWeek(WeekDTO week) {
        this.week = week;
    }

    public void setYesterday(YesterdayDTO yesterday) {
        this.yesterday = yesterday;
    }

    /**
     * The field names match those of SpotPnlAnalysisDetailEntity, but the values stay unparsed. A
     * change to one period class is not carried over to the other two.
     */
    public static class YesterdayDTO {
        private String accumulatedProfit;
        private String accumulatedRate;
        private String profit;
        private String profitRate;
        /**
         * Kept as text with no parsing, unlike getTime in SpotPnlAnalysisDetailEntity.
         */
        private String time;

        /**
         * Returned as stored, possibly null.
         */
        public String getAccumulatedProfit() {
            return accumulatedProfit;
        }

        public String getAccumulatedRate() {
            return accumulatedRate;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public String getTime() {
            return time;
        }

        public void setAccumulatedProfit(String accumulatedProfit) {
            this.accumulatedProfit = accumulatedProfit;
        }

        public void setAccumulatedRate(String accumulatedRate) {
            this.accumulatedRate = accumulatedRate;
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
    }

    /**
     * Has the same five fields and accessors as YesterdayDTO, as a separate class.
     */
    public static class WeekDTO {
        private String accumulatedProfit;
        private String accumulatedRate;
        private String profit;
        private String profitRate;
        private String time;

        public String getAccumulatedProfit() {
            return accumulatedProfit;
        }

        public String getAccumulatedRate() {
            return accumulatedRate;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public String getTime() {
            return time;
        }

        public void setAccumulatedProfit(String accumulatedProfit) {
            this.accumulatedProfit = accumulatedProfit;
        }

        public void setAccumulatedRate(String accumulatedRate) {
            this.accumulatedRate = accumulatedRate;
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
    }

    /**
     * Has the same shape again as YesterdayDTO and WeekDTO.
     */
    public static class MonthDTO {
        private String accumulatedProfit;
        private String accumulatedRate;
        private String profit;
        private String profitRate;
        private String time;

        public String getAccumulatedProfit() {
            return accumulatedProfit;
        }

        public String getAccumulatedRate() {
            return accumulatedRate;
        }

        public String getProfit() {
            return profit;
        }

        public String getProfitRate() {
            return profitRate;
        }

        public String getTime() {
            return time;
        }

        public void setAccumulatedProfit(String accumulatedProfit) {
            this.accumulatedProfit = accumulatedProfit;
        }

        public void setAccumulatedRate(String accumulatedRate) {
            this.accumulatedRate = accumulatedRate;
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
    }
}
