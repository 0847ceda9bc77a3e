/*
 * Turns a change ratio string into a display string paired with a theme color for a quote view.
 * create returns a placeholder for blank input. Otherwise it scales the ratio to a percentage,
 * picks an up or down color by sign and adds a plus sign for non-negative values.
 */
package com.ixlatix.mvp.model.entity;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;

import app.util.UiUtils;

public class QuoteChangeItem {

    private int textColor;
    private String value;

    public QuoteChangeItem(String value, int textColor) {
        this.value = value;
        this.textColor = textColor;
    }

    public static QuoteChangeItem create(@NonNull Context mContext, @Nullable String changeStr) {
        // Null or empty input yields "--" in the textPrimary theme color.
        if(TextUtils.isEmpty(changeStr)) {
            return new QuoteChangeItem("--",UiUtils.getThemeAttrData(mContext, com.ixlatix.client.R.attr.textPrimary));
        }
        //涨跌幅百分比，保留2位
        String amountPercentStr = DecimalUtils.multiplyTruncated(changeStr, "100", 2);
        // Zero counts as an increase, so "0" gets the upColor and a leading plus sign.
        boolean isIncrement = DecimalUtils.compare(changeStr, DecimalUtils.ZERO) >= 0;
        int incrementColor = isIncrement ? UiUtils.getThemeAttrData(mContext, com.ixlatix.client.R.attr.upColor) : UiUtils.getThemeAttrData(mContext, com.ixlatix.client.R.attr.downColor);
        String formatValue = AmountFormatter.formatWithFlag(amountPercentStr, true);
        // Example: "-0.05" becomes -5 at two decimals, compares below zero, takes the downColor
        // and gets no plus sign.
        if (isIncrement) formatValue = TextUtil.concat("+",PercentUtils.formatPercent(formatValue));
        else formatValue = PercentUtils.formatPercent(formatValue);
        return new QuoteChangeItem(formatValue, incrementColor);
    }

    public int getTextColor() {
        return textColor;
    }

    public String getValue() {
        return value;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
