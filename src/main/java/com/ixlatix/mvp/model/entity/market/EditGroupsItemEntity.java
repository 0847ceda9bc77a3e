/*
 * Holds one row of a group-editing list: a group name, a count kept as text, a selection flag and
 * a view type. The view type is returned through getItemType, which a multi-type list adapter uses
 * to pick the row layout.
 */
package com.ixlatix.mvp.model.entity.market;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class EditGroupsItemEntity implements MultiItemEntity, Serializable {
    private String count;
    private String groupName;
    private boolean isSelected;
    private int viewType;

    /**
     * Row kinds for viewType; the no-argument constructor leaves viewType at 0, which is
     * TYPE_NORMAL.
     */
    public static final class ViewType {
        public static final int TYPE_ADD = 2;
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_NO_CLICK = 1;
        public static final int TYPE_NO_DATA = 3;
    }

    public EditGroupsItemEntity() {
    }

    public EditGroupsItemEntity(int viewType, String groupName, String count) {
        this.viewType = viewType;
        this.groupName = groupName;
        this.count = count;
    }

    public String getCount() {
        return this.count;
    }

    public String getGroupName() {
        return this.groupName;
    }

    /**
     * Same value as getViewType, exposed under the adapter library's MultiItemEntity interface.
     */
    @Override
    public int getItemType() {
        return this.viewType;
    }

    public int getViewType() {
        return this.viewType;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
