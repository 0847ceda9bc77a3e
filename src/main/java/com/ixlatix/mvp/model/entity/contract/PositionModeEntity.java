/*
 * Holds the account's position mode as a boxed Integer, so it stays null when no value was set.
 */
package com.ixlatix.mvp.model.entity.contract;

public class PositionModeEntity {

    private Integer positionMode;

    public Integer getPositionMode() {
        return positionMode;
    }

    public void setPositionMode(Integer positionMode) {
        this.positionMode = positionMode;
    }
}
