/*
 * Holds one chart indicator's settings: calculation parameters with a default fallback, a
 * selection flag, two acceleration factors kept as text, and a cached list of line items. Several
 * getters fill in defaults and store them, so reading an object also changes it. getItems(type,
 * params) builds the line list once from IndicatorConfigStore and returns that same list
 * afterwards.
 */
package com.ixlatix.mvp.model.entity.market;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.jalvitra.klinechart.entity.MAIndicator;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.IndicatorConfigStore;
import com.ixlatix.mvvm.kline.entity.IndicatorDto;

import java.util.ArrayList;
import java.util.List;

public class IndicatorsConfig {
    private String accelerationFactor;
    private List<Integer> calcParams;
    private IndicatorDto configNew;
    private List<Integer> defaultCalcParams;
    private boolean isSelected;
    private String maxAccelerationFactor;
    public List<MAIndicator> items;

    public String getAccelerationFactor() {
        // A null or empty value is replaced by "0.02" and written back, so later reads see the
        // stored default.
        if (TextUtils.isEmpty(this.accelerationFactor)) {
            this.accelerationFactor = String.valueOf(0.02d);
        }
        return this.accelerationFactor;
    }

    @NonNull
    public List<Integer> getCalcParams() {
        // Falls back to defaultCalcParams whenever calcParams counts as empty, so setting an empty
        // list does not clear the parameters returned.
        return CollectionCheckUtils.isEmpty(calcParams) ? this.defaultCalcParams : this.calcParams;
    }

    public IndicatorDto getConfigNew() {
        return this.configNew;
    }

    public List<Integer> getDefaultCalcParams() {
        return this.defaultCalcParams;
    }

    @NonNull
    public List<MAIndicator> getItems(String type, @Nullable List<Integer> params) {
        // Builds only while items is empty, so the type from the first call sticks: after
        // getItems("RSI", p), a call with "MA" still returns the RSI list until setItems replaces
        // it. params is read only for RSI and WR.
        if (CollectionCheckUtils.isEmpty(this.items)) {
            if ("MA".equals(type)) {
                this.items = IndicatorConfigStore.getMaIndicators();
            } else if ("EMA".equals(type)) {
                this.items = IndicatorConfigStore.getEmaIndicators();
            } else if ("RSI".equals(type)) {
                this.items = IndicatorConfigStore.toRsiIndicators(params);
            } else if ("WR".equals(type)) {
                this.items = IndicatorConfigStore.toWrIndicators(params);
            }
        }
        // An unknown type leaves items unchanged; if that is null it becomes an empty list, so
        // this method never returns null.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        return this.items;
    }

    public String getMaxAccelerationFactor() {
        // Same lazy default as the acceleration factor, here "0.2".
        if (TextUtils.isEmpty(this.maxAccelerationFactor)) {
            this.maxAccelerationFactor = String.valueOf(0.2d);
        }
        return this.maxAccelerationFactor;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setAccelerationFactor(String accelerationFactor) {
        this.accelerationFactor = accelerationFactor;
    }

    public void setCalcParams(List<Integer> calcParams) {
        this.calcParams = calcParams;
    }

    public void setConfigNew(IndicatorDto configNew) {
        this.configNew = configNew;
    }

    public void setDefaultCalcParams(List<Integer> defaultCalcParams) {
        this.defaultCalcParams = defaultCalcParams;
    }

    public void setItems(List<MAIndicator> items) {
        this.items = items;
    }

    public void setMaxAccelerationFactor(String maxAccelerationFactor) {
        this.maxAccelerationFactor = maxAccelerationFactor;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Returns the raw field with no fallback, so it can be null before getItems(type, params) or
     * setItems has run.
     */
    public List<MAIndicator> getItems() {
        return items;
    }
}
