/*
 * Row model for a futures market list, pairing a view type code with either an area name or a
 * market entity. The view type is fixed by the constructor but can be changed later, and both
 * payload fields start as null.
 */
package com.ixlatix.mvp.model.entity.contract;

public class FuturesMarketItem {

    /**
     * The two codes differ, so they can tell row kinds apart, but nothing here checks that
     * viewType is one of them.
     */
    public static final class ViewType {
        public static final int NORMAL = 0x777;
        public static final int AREA = 0x666;
    }

    public FuturesMarketItem(int viewType) {
        this.viewType = viewType;
    }

    private int viewType;
    private String areaName;
    private FuturesMarketEntity entity;

    public String getAreaName() {
        return areaName;
    }

    public FuturesMarketEntity getEntity() {
        return entity;
    }

    public int getViewType() {
        return viewType;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setEntity(FuturesMarketEntity entity) {
        this.entity = entity;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
