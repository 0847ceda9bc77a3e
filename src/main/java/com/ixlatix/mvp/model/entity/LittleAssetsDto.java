/*
 * Mutable holder that pairs two decimal amounts with a currency count, set and read through plain
 * accessors with no checks.
 */
package com.ixlatix.mvp.model.entity;

import java.math.BigDecimal;

public class LittleAssetsDto {

    private BigDecimal exchangeObNum;
    private BigDecimal fees;
    /**
     * Primitive int, so it reads 0 until set, while the two BigDecimal fields read null.
     */
    private int selectCurrencyNum;

    public BigDecimal getExchangeObNum() {
        return exchangeObNum;
    }

    public BigDecimal getFees() {
        return fees;
    }

    public int getSelectCurrencyNum() {
        return selectCurrencyNum;
    }

    public void setExchangeObNum(BigDecimal exchangeObNum) {
        this.exchangeObNum = exchangeObNum;
    }

    public void setFees(BigDecimal fees) {
        this.fees = fees;
    }

    public void setSelectCurrencyNum(int selectCurrencyNum) {
        this.selectCurrencyNum = selectCurrencyNum;
    }
}
