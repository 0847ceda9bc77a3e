/*
 * Holds fund-flow figures for big, mid and small orders plus buy, sell and net totals, all as
 * strings, and decides whether there is anything to show. The static isEmptyValue treats a null,
 * empty or zero value as empty. isEmptyChartData applies it to the six percent fields and
 * isEmptyTableData to the twelve amount and inflow fields, each returning true only when every
 * field in its set is empty. The two checks never read each other's fields, so a record can have
 * an empty chart and a filled table, or the reverse.
 */
package com.ixlatix.mvp.model.entity.klinechart;

import android.text.TextUtils;

import com.ixlatix.utilslib.DecimalUtils;

public class FundFlowAnalysis {
    private String bigOrderBuyAmount;
    private String bigOrderBuyPercent;
    private String bigOrderNetInflow;
    private String bigOrderSellAmount;
    private String bigOrderSellPercent;
    private String buyTotalAmount;
    private String midOrderBuyAmount;
    private String midOrderBuyPercent;
    private String midOrderNetInflow;
    private String midOrderSellAmount;
    private String midOrderSellPercent;
    private String netInflowAmount;
    private String sellTotalAmount;
    private String smallOrderBuyAmount;
    private String smallOrderBuyPercent;
    private String smallOrderNetInflow;
    private String smallOrderSellAmount;
    private String smallOrderSellPercent;

    /**
     * Short-circuits: TextUtils.isEmpty catches null and "" before DecimalUtils.compare runs, so
     * the comparison only ever sees non-empty strings; a value that compares equal to
     * DecimalUtils.ZERO, such as "0", also counts as empty.
     */
    public static boolean isEmptyValue(String value) {
        return TextUtils.isEmpty(value) || DecimalUtils.compare(value, DecimalUtils.ZERO) == 0;
    }

    public String getBigOrderBuyAmount() {
        return bigOrderBuyAmount;
    }

    public String getBigOrderBuyPercent() {
        return bigOrderBuyPercent;
    }

    public String getBigOrderNetInflow() {
        return bigOrderNetInflow;
    }

    public String getBigOrderSellAmount() {
        return bigOrderSellAmount;
    }

    public String getBigOrderSellPercent() {
        return bigOrderSellPercent;
    }

    public String getBuyTotalAmount() {
        return buyTotalAmount;
    }

    public String getMidOrderBuyAmount() {
        return midOrderBuyAmount;
    }

    public String getMidOrderBuyPercent() {
        return midOrderBuyPercent;
    }

    public String getMidOrderNetInflow() {
        return midOrderNetInflow;
    }

    public String getMidOrderSellAmount() {
        return midOrderSellAmount;
    }

    public String getMidOrderSellPercent() {
        return midOrderSellPercent;
    }

    public String getNetInflowAmount() {
        return netInflowAmount;
    }

    public String getSellTotalAmount() {
        return sellTotalAmount;
    }

    public String getSmallOrderBuyAmount() {
        return smallOrderBuyAmount;
    }

    public String getSmallOrderBuyPercent() {
        return smallOrderBuyPercent;
    }

    public String getSmallOrderNetInflow() {
        return smallOrderNetInflow;
    }

    public String getSmallOrderSellAmount() {
        return smallOrderSellAmount;
    }

    public String getSmallOrderSellPercent() {
        return smallOrderSellPercent;
    }

    /**
     * The && chain stops at the first non-empty field; for example, all percent fields null except
     * bigOrderBuyPercent "12.5" gives false at the first check, and amount fields never affect
     * this result.
     */
    public boolean isEmptyChartData() {
        return isEmptyValue(bigOrderBuyPercent)
                && isEmptyValue(bigOrderSellPercent)
                && isEmptyValue(midOrderBuyPercent)
                && isEmptyValue(midOrderSellPercent)
                && isEmptyValue(smallOrderBuyPercent)
                && isEmptyValue(smallOrderSellPercent);
    }

    /**
     * Any one non-zero field here, say netInflowAmount "-300", makes this false; the percent
     * fields are not consulted.
     */
    public boolean isEmptyTableData() {
        return isEmptyValue(bigOrderBuyAmount)
                && isEmptyValue(bigOrderNetInflow)
                && isEmptyValue(bigOrderSellAmount)
                && isEmptyValue(buyTotalAmount)
                && isEmptyValue(midOrderBuyAmount)
                && isEmptyValue(midOrderNetInflow)
                && isEmptyValue(midOrderSellAmount)
                && isEmptyValue(netInflowAmount)
                && isEmptyValue(sellTotalAmount)
                && isEmptyValue(smallOrderBuyAmount)
                && isEmptyValue(smallOrderNetInflow)
                && isEmptyValue(smallOrderSellAmount);
    }
}
