package com.ixlatix.mvp.model.entity.contract;

import android.text.TextUtils;

import com.ixlatix.utilslib.DecimalUtils;

/**
 * Holds liquidation and bankruptcy prices for display, and its getters turn the stored strings
 * into ready-to-show text. Empty input becomes "", and the liquidation price is also shaped by
 * priceScale.
 */
public class LiquidatePriceDetailEntity {
    private String bankruptcyPrice;
    private String dealVol;
    private String dealVolUnit;
    private String liquidatePrice;
    private int priceScale; // 价格精度

    /**
     * Only the two prices are set here. priceScale stays 0 until setPriceScale is called, so
     * getLiquidatePrice returns the raw string until then.
     */
    public LiquidatePriceDetailEntity(String liquidatePrice,String bankruptcyPrice){
        this.liquidatePrice = liquidatePrice;
        this.bankruptcyPrice = bankruptcyPrice;
    }
    public String getBankruptcyPrice() {
        // Null and "" both become "", so callers never get null.
        if(TextUtils.isEmpty(bankruptcyPrice)){
            return "";
        }
        return bankruptcyPrice;
    }

    public String getDealVol() {
        return dealVol;
    }

    public String getDealVolUnit() {
        return dealVolUnit;
    }

    public String getLiquidatePrice() {
        if(TextUtils.isEmpty(liquidatePrice)){
            return "";
        }
        // With priceScale 2, the stored string goes to DecimalUtils.truncateStripped with scale 2.
        // With a scale of 0 or below, it is returned as stored.
        return priceScale > 0 ? DecimalUtils.truncateStripped(this.liquidatePrice,priceScale) : liquidatePrice;
    }

    public int getPriceScale() {
        return priceScale;
    }

    public void setBankruptcyPrice(String bankruptcyPrice) {
        this.bankruptcyPrice = bankruptcyPrice;
    }

    public void setDealVol(String dealVol) {
        this.dealVol = dealVol;
    }

    public void setDealVolUnit(String dealVolUnit) {
        this.dealVolUnit = dealVolUnit;
    }

    public void setLiquidatePrice(String liquidatePrice) {
        this.liquidatePrice = liquidatePrice;
    }

    public void setPriceScale(int priceScale) {
        this.priceScale = priceScale;
    }
}
