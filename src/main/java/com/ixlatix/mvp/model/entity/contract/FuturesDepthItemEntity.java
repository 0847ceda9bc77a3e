/*
 * Holds one depth level as strings, with a flag marking that the user has an order at this price.
 */
package com.ixlatix.mvp.model.entity.contract;

import com.ixlatix.utilslib.DecimalUtils;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class FuturesDepthItemEntity {

    private String price;
    private String quantity;
    private String orderCount;
    private boolean hasEntrustOrder;

    /**
     * orderCount is not set here and stays null until its setter is called.
     */
    public FuturesDepthItemEntity(String price, String quantity, boolean hasEntrustOrder) {
        this.price = price;
        this.quantity = quantity;
        this.hasEntrustOrder = hasEntrustOrder;
    }

    //判断是否是正常的深度数值
    public boolean isLegal() {
        // Both price and quantity must pass the check; orderCount is not examined.
        return DecimalUtils.isNumeric(price)
                && DecimalUtils.isNumeric(quantity);
    }
}
