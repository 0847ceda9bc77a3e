/*
 * Bundles the values that identify a contract market: market id, type, plate name, basis and a
 * reverse flag. It only stores values and applies no defaults, so each String getter returns null
 * until set.
 */
package com.ixlatix.mvp.model.entity.market;

public class MarketContractArgEntity {
    private String basis;
    private String marketId;
    private String plateName;
    private String type;
    private boolean isReverse;

    public String getBasis() {
        return this.basis;
    }

    public String getMarketId() {
        return this.marketId;
    }

    public String getPlateName() {
        return this.plateName;
    }

    public String getType() {
        return this.type;
    }

    public boolean isReverse() {
        return this.isReverse;
    }

    public void setBasis(String basis) {
        this.basis = basis;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    /**
     * Bean-style setter for the isReverse field, read back through isReverse().
     */
    public void setReverse(boolean isReverse) {
        this.isReverse = isReverse;
    }

    public void setType(String type) {
        this.type = type;
    }
}
