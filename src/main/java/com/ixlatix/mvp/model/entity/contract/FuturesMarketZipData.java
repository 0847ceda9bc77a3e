/*
 * Bundles plate, ticker and symbol lists into one Serializable object so they can be stored or
 * passed together; it only holds the references and does no copying or checking.
 */
package com.ixlatix.mvp.model.entity.contract;

import androidx.annotation.Keep;

import com.ixlatix.mvp.model.entity.market.PlateEntity;

import java.io.Serializable;
import java.util.List;

@Keep
public class FuturesMarketZipData implements Serializable {

    private List<PlateEntity> plateEntities;

    private List<FuturesTickerEntity> tickerEntities;

    private List<FuturesMarketSymbolEntity> symbolEntities;

    public List<PlateEntity> getPlateEntities() {
        return plateEntities;
    }

    public List<FuturesMarketSymbolEntity> getSymbolEntities() {
        return symbolEntities;
    }

    public List<FuturesTickerEntity> getTickerEntities() {
        return tickerEntities;
    }

    public void setPlateEntities(List<PlateEntity> plateEntities) {
        this.plateEntities = plateEntities;
    }

    public void setSymbolEntities(List<FuturesMarketSymbolEntity> symbolEntities) {
        this.symbolEntities = symbolEntities;
    }

    public void setTickerEntities(List<FuturesTickerEntity> tickerEntities) {
        this.tickerEntities = tickerEntities;
    }
}
