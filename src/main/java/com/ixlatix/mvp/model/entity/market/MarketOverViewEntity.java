/*
 * Carries a market-wide summary that Gson reads: amount, volume and the BigDecimal fields p and r,
 * plus a timeZoneRate that takes the place of r when read through getR.
 */
package com.ixlatix.mvp.model.entity.market;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class MarketOverViewEntity {

    /**
     * Gson accepts this value under either "amt" or "q"; vol below likewise accepts "vol" or "v".
     */
    @SerializedName(alternate = "q",value = "amt")
    private BigDecimal amt;
    private BigDecimal p;
    private BigDecimal r;
    private BigDecimal timeZoneRate;
    @SerializedName(alternate = "v",value = "vol")
    private BigDecimal vol;

    public BigDecimal getAmt() {
        return amt;
    }

    public BigDecimal getP() {
        return p;
    }

    public BigDecimal getR() {
        // Prefers timeZoneRate whenever it is non-null. With r = 0.05 and timeZoneRate = 0.03 the
        // result is 0.03; with timeZoneRate null it is 0.05.
        if(timeZoneRate!=null){
            return timeZoneRate;
        }
        return r;
    }

    public BigDecimal getTimeZoneRate() {
        return timeZoneRate;
    }

    public BigDecimal getVol() {
        return vol;
    }


    public void setAmt(BigDecimal amt) {
        this.amt = amt;
    }

    public void setP(BigDecimal p) {
        this.p = p;
    }

    public void setR(BigDecimal r) {
        this.r = r;
    }

    public void setTimeZoneRate(BigDecimal timeZoneRate) {
        this.timeZoneRate = timeZoneRate;
    }

    public void setVol(BigDecimal vol) {
        this.vol = vol;
    }
}
