/*
 * Groups the exchange configuration with two lists of small-asset entries, one of entries that can
 * be exchanged and one of entries that cannot. Setters store the given references and getters
 * return them as they are, with no copying. A field that is never set reads as null.
 */
package com.ixlatix.mvp.model.assets;

import com.ixlatix.mvp.model.entity.assets.ExchangeBasicConfigEntity;
import com.ixlatix.mvp.model.entity.assets.LittleAssetsListEntity;

import java.util.List;

/**
 * 小额资产兑换 配置model
 **/
public class LittleAssetsInfoEntity {

  private ExchangeBasicConfigEntity mAssetsInfo;

  /**
   * Kept apart from exchangeList, so which list an entry belongs to is decided by whoever calls
   * the setters.
   */
  private List<LittleAssetsListEntity> cantExchangeList;
  private List<LittleAssetsListEntity> exchangeList;

  public ExchangeBasicConfigEntity getAssetsInfo() {
    return mAssetsInfo;
  }

  public List<LittleAssetsListEntity> getCantExchangeList() {
    return cantExchangeList;
  }

  public List<LittleAssetsListEntity> getExchangeList() {
    return exchangeList;
  }

  public void setAssetsInfo(ExchangeBasicConfigEntity assetsInfo) {
    mAssetsInfo = assetsInfo;
  }

  public void setCantExchangeList(List<LittleAssetsListEntity> cantExchangeList) {
    this.cantExchangeList = cantExchangeList;
  }

  public void setExchangeList(List<LittleAssetsListEntity> exchangeList) {
    this.exchangeList = exchangeList;
  }
}
