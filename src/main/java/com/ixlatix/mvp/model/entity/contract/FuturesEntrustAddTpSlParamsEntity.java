/*
 * Carries the request fields for adding take-profit and stop-loss to an order, with trends and
 * prices all held as strings.
 */
package com.ixlatix.mvp.model.entity.contract;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FuturesEntrustAddTpSlParamsEntity {
    private String lossTrend;
    private String orderId;
    private String profitTrend;
    private String stopLossPrice;
    private String takeProfitPrice;
}
