/*
 * Wraps a liquidation notification: type picks the handling, with TYPE_LIQ (1) marking liquidation
 * logic, and param holds its details.
 */
package com.ixlatix.mvp.model.entity.contract;

public class LiquidateAlertEntity {
    private LiquidateParams param;

    public static final int TYPE_LIQ = 1; // 强平逻辑

    private int type;

    public LiquidateParams getParam() {
        return this.param;
    }

    public int getType() {
        return this.type;
    }

    public void setParam(LiquidateParams liquidateParams) {
        this.param = liquidateParams;
    }

    public void setType(int type) {
        this.type = type;
    }
}
