/*
 * Wraps one row of a multi-type list. getItemType returns viewType, which the list adapter from
 * the chad library uses to choose a layout. The row carries whichever optional payloads that
 * layout needs, such as entities, a no-data message or search state. Which payloads are filled is
 * up to the code that builds the row.
 */
package com.ixlatix.mvp.model.entity.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlatix.mvp.model.assets.DeductEntity;
import com.ixlatix.mvp.model.entity.assets.FuturesItemEntity;

public class FuturesAssetsItem implements MultiItemEntity {
    /**
     * Declared outside ViewType; its value 5 matches none of the ViewType constants.
     */
    public static final int ASSETS_ALL = 5;

    /**
     * Values returned by getItemType; they run from 0 to 4 and then 6.
     */
    public static final class ViewType {
        public static final int ASSETS_HEAD = 0;
        public static final int ASSETS_PLACEHOLDER = 1;
        public static final int ASSETS_SEARCH = 2;
        public static final int ASSETS_BI = 3;
        public static final int ASSETS_NO_SEARCH_DATA = 4;
        public static final int ASSETS_BI_MULTI_ASSET_MARGIN = 6;
    }

    private FuturesItemEntity assetsEntity;
    private FuturesAssetsTotalEntity totalEntity;
    private int viewType;
    private DeductEntity deductEntity;
    private String noDataStr;

    /**
     * The type is set at creation, but setViewType may change it later, which also changes what
     * getItemType reports.
     */
    public FuturesAssetsItem(int viewType) {
        this.viewType = viewType;
    }

    public FuturesItemEntity getAssetsEntity() {
        return assetsEntity;
    }

    public DeductEntity getDeductEntity() {
        return deductEntity;
    }

    @Override
    public int getItemType() {
        return viewType;
    }

    public String getNoDataStr() {
        return noDataStr;
    }

    public String getSearchFilter() {
        return searchFilter;
    }

    public String getTodayPNL() {
        return todayPNL;
    }

    public FuturesAssetsTotalEntity getTotalEntity() {
        return totalEntity;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isShowSearchEdit() {
        return isShowSearchEdit;
    }

    public void setAssetsEntity(FuturesItemEntity assetsEntity) {
        this.assetsEntity = assetsEntity;
    }

    public void setDeductEntity(DeductEntity deductEntity) {
        this.deductEntity = deductEntity;
    }

    public void setNoDataStr(String noDataStr) {
        this.noDataStr = noDataStr;
    }

    public void setSearchFilter(String searchFilter) {
        this.searchFilter = searchFilter;
    }

    public void setShowSearchEdit(boolean showSearchEdit) {
        isShowSearchEdit = showSearchEdit;
    }

    public void setTodayPNL(String todayPNL) {
        this.todayPNL = todayPNL;
    }

    public void setTotalEntity(FuturesAssetsTotalEntity totalEntity) {
        this.totalEntity = totalEntity;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Field initializers run before the constructor body no matter where they sit in the class, so
     * searchFilter starts as an empty string and isShowSearchEdit as false.
     */
    private String searchFilter = "";
    private String todayPNL;
    private boolean isShowSearchEdit = false;

}
