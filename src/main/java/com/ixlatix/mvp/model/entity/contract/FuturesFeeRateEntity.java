/*
 * Holds one fee rate tier, with maker and taker fees, their discounts, and the deal amount and
 * wallet balance as strings. level is an Integer, so it can be null.
 */
package com.ixlatix.mvp.model.entity.contract;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FuturesFeeRateEntity {
    private String dealAmount;
    private Integer level;
    private String makerFee;
    private String makerFeeDiscount;
    private String takerFee;
    private String takerFeeDiscount;
    private String walletBalance;
}
