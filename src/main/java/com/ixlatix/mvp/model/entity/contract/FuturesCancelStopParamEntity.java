/*
 * Wraps one stop-plan order id, fixed at construction and exposed by a getter with no setter.
 */
package com.ixlatix.mvp.model.entity.contract;

public class FuturesCancelStopParamEntity {

    private String stopPlanOrderId;

    public FuturesCancelStopParamEntity(String stopPlanOrderId) {
        this.stopPlanOrderId = stopPlanOrderId;
    }

    public String getStopPlanOrderId() {
        return stopPlanOrderId;
    }

}
