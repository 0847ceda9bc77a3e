/*
 * One point of a detail series: a decimal-string quantity paired with a long statDate, whose
 * quantity LargeNetInflow checks for non-zero values.
 */
package com.ixlatix.mvp.model.entity.klinechart;

public class LargeNetInflowDetail {
    private String quantity;
    private long statDate;

    public String getQuantity() {
        return quantity;
    }

    public long getStatDate() {
        return statDate;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setStatDate(long statDate) {
        this.statDate = statDate;
    }
}
