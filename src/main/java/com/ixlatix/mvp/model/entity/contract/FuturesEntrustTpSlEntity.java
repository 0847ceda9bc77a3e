/*
 * Holds the take-profit and stop-loss settings attached to one order of a symbol, with the trend
 * fields as ints rather than strings.
 */
package com.ixlatix.mvp.model.entity.contract;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FuturesEntrustTpSlEntity {
    /*组合委托TP/SL*/
    private int lossTrend;
    private String orderId;
    private int profitTrend;
    private String stopLossPrice;
    private String symbol;
    private String takeProfitPrice;
}
