/*
 * Wraps one row of a holdings list. viewType selects the row layout from the ViewType codes, and
 * holdOrderEntity carries the position for ORDER_HOLD rows. The constructor sets only the view
 * type, so holdOrderEntity is null until setHoldOrderEntity is called.
 */
package com.ixlatix.mvp.model.entity.contract;

public class FuturesHoldItem {
    private int viewType;
    private FuturesHoldOrderEntity holdOrderEntity;

    public FuturesHoldItem(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public FuturesHoldOrderEntity getHoldOrderEntity() {
        return holdOrderEntity;
    }

    public void setHoldOrderEntity(FuturesHoldOrderEntity holdOrderEntity) {
        this.holdOrderEntity = holdOrderEntity;
    }

    /**
     * Row layout codes stored in viewType.
     */
    public class ViewType {
        /*根布局*/
        public static final int ROOT_TAB = 0;
        /*持仓item*/
        public static final int ORDER_HOLD = 1;
        /*列表为空*/
        public static final int ORDER_EMPTY = 2;
    }
}
