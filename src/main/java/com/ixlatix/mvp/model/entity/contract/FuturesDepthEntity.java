/*
 * Holds one order book level, with raw and display strings for price and quantity plus a running
 * total.
 */
package com.ixlatix.mvp.model.entity.contract;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FuturesDepthEntity {
    private String id;
    private String price;
    private String qty;
    private double sum;
    private int progress;
    private String showPrice;
    private String showQty;


    /**
     * Truncates sum as a percentage of total; for example, sum 30 and total 120 give 25.
     */
    public int toProgress(double total) {
        return (int) (sum / total * 100);
    }
}
