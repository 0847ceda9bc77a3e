/*
 * Bundles the position mode with the list of futures market symbols so both can be handed around
 * together; the list stays null and the mode stays 0 until set.
 */
package com.ixlatix.mvp.model.entity.contract;

import java.util.List;

public class FuturesInitZipData {

    private int positionMode;

    private List<FuturesMarketSymbolEntity> symbolEntities;

    public int getPositionMode() {
        return positionMode;
    }

    public List<FuturesMarketSymbolEntity> getSymbolEntities() {
        return symbolEntities;
    }

    public void setPositionMode(int mode) {
        this.positionMode = mode;
    }

    public void setSymbolEntities(List<FuturesMarketSymbolEntity> list) {
        this.symbolEntities = list;
    }
}
