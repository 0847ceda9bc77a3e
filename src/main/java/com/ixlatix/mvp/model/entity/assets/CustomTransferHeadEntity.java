/*
 * Wraps one row of a transfer list as a title, content or divider, chosen by viewType and reported
 * through MultiItemEntity.getItemType. A content row carries either a CurrencyItemEntity or a
 * LeverSupportSymbolTradePairEntity, which is set after construction.
 */
package com.ixlatix.mvp.model.entity.assets;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlatix.mvp.model.entity.lever.LeverSupportSymbolTradePairEntity;

import java.io.Serializable;

public class CustomTransferHeadEntity implements MultiItemEntity, Serializable {

    /**
     * 0 :标题
     * 1：内容
     * 2：分割线
     */
    private int viewType;
    /**
     * Text returned by getHeadTxt; it is set only through the constructor.
     */
    private String key;

    //普通资产映射属性
    private CurrencyItemEntity currencyItemEntity;

    //杠杆资产映射属性
    private LeverSupportSymbolTradePairEntity leverSupportSymbolTradePair;

    public CustomTransferHeadEntity(int viewType, String key) {
        this.viewType = viewType;
        this.key = key;
    }

    public CurrencyItemEntity getCurrencyItemEntity() {
        // When no entity is set, each call returns a new empty CurrencyItemEntity that is not
        // stored, so changes made to it are lost.
        return currencyItemEntity == null ? new CurrencyItemEntity() : currencyItemEntity;
    }

    public String getHeadTxt() {
        return key;
    }

    @Override
    public int getItemType() {
        return viewType;
    }

    public LeverSupportSymbolTradePairEntity getLeverSupportSymbolTradePair() {
        // There is no such fallback here, so this can return null.
        return leverSupportSymbolTradePair;
    }

    public void setCurrencyItemEntity(CurrencyItemEntity currencyItemEntity) {
        this.currencyItemEntity = currencyItemEntity;
    }

    public void setLeverSupportSymbolTradePair(LeverSupportSymbolTradePairEntity leverSupportSymbolTradePair) {
        this.leverSupportSymbolTradePair = leverSupportSymbolTradePair;
    }

    /**
     * Values for the viewType passed to the constructor, matching the codes listed on that field.
     */
    public static class ViewType {
        public static final int TITLE = 0;
        public static final int CONTENT = 1;
        public final static int DIVIDING_LINE = 2;
    }

}
