/*
 * Row model for a multi-type list adapter. getItemType returns the viewType given at construction
 * or by setViewType, and the adapter picks a row layout from one of the ViewType codes. The other
 * fields hold a head entity, an OTC item, the search box state and a no-data text, which row
 * binding reads as needed.
 */
package com.ixlatix.mvp.model.entity.assets;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FiatCurrencyAssetsItemEntity implements MultiItemEntity {

    private int viewType;
    /**
     * The search box starts hidden and the filter starts as an empty string, not null, so callers
     * can compare it without a null check.
     */
    private boolean isShowSearchEdit = false;
    private String searchFilter = "";
    private OtcItemEntity itemEntity;
    private AssetItemHeadCustomEntity assetItemHeadCustomEntity;
    private String noDataStr;


    public FiatCurrencyAssetsItemEntity(int viewType) {
        this.viewType = viewType;
    }

    public AssetItemHeadCustomEntity getAssetItemHeadCustomEntity() {
        return assetItemHeadCustomEntity;
    }

    public OtcItemEntity getItemEntity() {
        return itemEntity;
    }

    /**
     * Same value as getViewType; changing it through setViewType changes which layout the adapter
     * uses for this row.
     */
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

    public int getViewType() {
        return viewType;
    }

    public boolean isShowSearchEdit() {
        return isShowSearchEdit;
    }

    public void setAssetItemHeadCustomEntity(AssetItemHeadCustomEntity assetItemHeadCustomEntity) {
        this.assetItemHeadCustomEntity = assetItemHeadCustomEntity;
    }

    public void setItemEntity(OtcItemEntity itemEntity) {
        this.itemEntity = itemEntity;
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

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Row type codes 0 to 4 passed to the constructor; they must stay distinct because the adapter
     * tells layouts apart by them.
     */
    public static final class ViewType {
        public static final int ASSETS_HEAD = 0;
        public static final int ASSETS_PLACE_HOLD = 1;
        public static final int ASSETS_SEARCH_VIEW = 2;
        public static final int ASSETS_ITEM = 3;
        public static final int ASSETS_NO_SEARCH_DATA = 4;

    }
}
