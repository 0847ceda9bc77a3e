/*
 * Pairs a decimal-string amount with a long statDate through plain getters and setters, with no
 * derived values or checks.
 */
package com.ixlatix.mvp.model.entity.klinechart;

public class NetFundInflow {
    private String amount;
    private long statDate;

    public String getAmount() {
        return amount;
    }

    public long getStatDate() {
        return statDate;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setStatDate(long statDate) {
        this.statDate = statDate;
    }
}
