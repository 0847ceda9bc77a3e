/*
 * Holds a market's price-change rates over several periods: today, and 7, 30, 90, 180 and 365
 * days. The values stay as strings, so their decimal text is kept as sent.
 */
package com.ixlatix.mvp.model.entity.contract;

import com.google.gson.annotations.SerializedName;

// 各周期涨跌幅
public class QuoteChange {

    @SerializedName("r")
    private String today;
    @SerializedName("r7")
    private String day7;
    @SerializedName("r30")
    private String day30;
    @SerializedName("r90")
    private String day90;
    @SerializedName("r180")
    private String day180;
    @SerializedName("r365")
    private String day365;

    public String getDay180() {
        return day180;
    }

    public String getDay30() {
        return day30;
    }

    public String getDay365() {
        return day365;
    }

    public String getDay7() {
        return day7;
    }

    public String getDay90() {
        return day90;
    }

    public String getToday() {
        return today;
    }

    public void setDay180(String day180) {
        this.day180 = day180;
    }

    public void setDay30(String day30) {
        this.day30 = day30;
    }

    public void setDay365(String day365) {
        this.day365 = day365;
    }

    public void setDay7(String day7) {
        this.day7 = day7;
    }

    public void setDay90(String day90) {
        this.day90 = day90;
    }

    public void setToday(String today) {
        this.today = today;
    }
}
