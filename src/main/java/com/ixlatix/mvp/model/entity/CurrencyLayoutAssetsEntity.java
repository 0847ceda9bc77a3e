/*
 * Describes one row of an asset list. viewType picks which kind of row it is, using the ViewType
 * constants, and the other fields hold what such a row may show: the currency, totals, a search
 * filter, a fee entry, an asset item or a no-data text. viewType is set in the constructor and can
 * be changed later with its setter. The class only stores values and applies no rules between the
 * fields.
 */
package com.ixlatix.mvp.model.entity;

import com.ixlatix.mvp.model.entity.account.TradeFeeEntity;
import com.ixlatix.mvp.model.entity.assets.CurrencyItemEntity;

public class CurrencyLayoutAssetsEntity {

    private String currency;
    private String noDataStr;
    /**
     * Starts as an empty string rather than null, so it can be used as a filter before any search
     * text is entered.
     */
    private String searchFilter = "";
    private int viewType;
    private CurrencyItemEntity assetListBean;
    private String total;
    private String totalFiat;
    private TradeFeeEntity tradeFeeEntity;
    /**
     * Starts as false until setHide is called.
     */
    private boolean isHide = false;
    private boolean isSHowSearchEdit = false;
    /**
     * Starts as true; it stays true unless setExchangeToUSDT(false) is called.
     */
    private boolean exchangeToUSDT = true;
    /**
     * The only constructor, so every row starts with a view type. All other fields start as null,
     * or with the defaults above.
     */
    public CurrencyLayoutAssetsEntity(int viewType) {
        this.viewType = viewType;
    }

    public CurrencyItemEntity getAssetListBean() {
        return assetListBean;
    }

    public String getCurrency() {
        return currency;
    }

    public String getNoDataStr() {
        return noDataStr;
    }

    public String getSearchFilter() {
        return searchFilter;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalFiat() {
        return totalFiat;
    }

    public TradeFeeEntity getTradeFeeEntity() {
        return tradeFeeEntity;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isExchangeToUSDT() {
        return exchangeToUSDT;
    }

    public boolean isHide() {
        return isHide;
    }

    public boolean isSHowSearchEdit() {
        return isSHowSearchEdit;
    }
    public void setAssetListBean(CurrencyItemEntity assetListBean) {
        this.assetListBean = assetListBean;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }


    public void setExchangeToUSDT(boolean exchangeToUSDT) {
        this.exchangeToUSDT = exchangeToUSDT;
    }

    public void setHide(boolean isHide) {
        this.isHide = isHide;
    }

    public void setNoDataStr(String noDataStr) {
        this.noDataStr = noDataStr;
    }

    /**
     * Writes the isSHowSearchEdit field.
     */
    public void setSHowSearchEdit(boolean SHowSearchEdit) {
        isSHowSearchEdit = SHowSearchEdit;
    }

    public void setSearchFilter(String searchFilter) {
        this.searchFilter = searchFilter;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalFiat(String totalFiat) {
        this.totalFiat = totalFiat;
    }

    public void setTradeFeeEntity(TradeFeeEntity tradeFeeEntity) {
        this.tradeFeeEntity = tradeFeeEntity;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * An inner class that is not static, but its constants are static, so code reads them as
     * CurrencyLayoutAssetsEntity.ViewType.NAME without any instance. The six values 0 to 5 are
     * distinct, which lets each row kind be told apart by its number.
     */
    public final class ViewType {
        static public final int VIEW_TYPE_ASSETS_PLACE_HOLD = 1;
        static public final int VIEW_TYPE_ASSET_HEAD = 0;
        static public final int VIEW_TYPE_ASSET_HEAD_SEARCH = 2;
        static public final int VIEW_TYPE_ASSET_LIST_ITEM = 3;
        static public final int VIEW_TYPE_ASSET_HEAD_PAY_LOAD = 4;
        static public final int VIEW_TYPE_NO_SEARCH_DATA = 5;

    }
}
