/*
 * Splits LittleAssetsListEntity items into two lists, one for items that can be exchanged and one
 * for items that cannot. Both lists are null until set, and each setter stores the list reference
 * it is given.
 */
package com.ixlatix.mvp.model.entity.assets;

import java.util.List;

public class LittleAssetsEntity {

    private List<LittleAssetsListEntity> cantExchangeList;
    private List<LittleAssetsListEntity> exchangeList;

    public List<LittleAssetsListEntity> getCantExchangeList() {
        return cantExchangeList;
    }

    public List<LittleAssetsListEntity> getExchangeList() {
        return exchangeList;
    }

    public void setCantExchangeList(List<LittleAssetsListEntity> cantExchangeList) {
        this.cantExchangeList = cantExchangeList;
    }

    public void setExchangeList(List<LittleAssetsListEntity> exchangeList) {
        this.exchangeList = exchangeList;
    }
}
