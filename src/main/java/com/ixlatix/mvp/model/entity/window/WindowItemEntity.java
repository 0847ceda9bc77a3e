/*
 * Describes one row of a multi-type list. getItemType hands the adapter the viewType fixed at
 * construction, which selects among the ViewType constants, while the symbol, selection state and
 * display strings fill in that row.
 */
package com.ixlatix.mvp.model.entity.window;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class WindowItemEntity implements MultiItemEntity {
    @Override
    public int getItemType() {
        // There is no setter for viewType, so an item keeps the layout type it was built with.
        return viewType;
    }
    private boolean isSelected;
    private String symbol;
    private String displayName;
    private String futureTypeStr;
    private int viewType;

    public String getDisplayName() {
        return displayName;
    }

    public String getFutureTypeStr() {
        return futureTypeStr;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFutureTypeStr(String futureTypeStr) {
        this.futureTypeStr = futureTypeStr;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public WindowItemEntity(boolean isSelected, String symbol, int viewType) {
        this.isSelected = isSelected;
        this.symbol = symbol;
        this.viewType = viewType;
    }

    /**
     * Row kinds used as item types: 0 for remove, 1 for selected and 2 for no data. Each must stay
     * distinct so the adapter can tell rows apart.
     */
    public static final class ViewType {
        public static final int WINDOW_ITEM_REMOVE = 0x00;
        public static final int WINDOW_ITEM_SELECTED = 0X01;
        public static final int WINDOW_ITEM_NO_DATA = 0X02;
    }

    /**
     * This form leaves isSelected false, and both display strings stay null until their setters
     * are called.
     */
    public WindowItemEntity(String symbol, int viewType) {
        this.symbol = symbol;
        this.viewType = viewType;
    }
}
