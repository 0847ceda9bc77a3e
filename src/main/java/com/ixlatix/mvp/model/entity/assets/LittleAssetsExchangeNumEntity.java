/*
 * Serializable holder of three decimal amounts for an exchange: a total, a fee and an actual
 * amount. No method here computes one amount from the others; each is set and read on its own and
 * reads null until set.
 */
package com.ixlatix.mvp.model.entity.assets;

import java.io.Serializable;
import java.math.BigDecimal;

public class LittleAssetsExchangeNumEntity implements Serializable {

    private BigDecimal actualAmount;
    private BigDecimal fee;
    private BigDecimal totalAmount;

    public BigDecimal getActualAmount() {
        return actualAmount;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setActualAmount(BigDecimal actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }
}
