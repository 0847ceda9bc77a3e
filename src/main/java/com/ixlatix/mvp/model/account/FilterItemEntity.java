/*
 * Holds one selectable filter option: a label, either an int state or a string lever state, and a
 * checked flag. It exposes the label to dialog components through DisplayItem.
 */
package com.ixlatix.mvp.model.account;

import com.ixlatix.uicomponents.dialog.DisplayFormatKt;
import com.ixlatix.uicomponents.dialog.DisplayItem;

public class FilterItemEntity implements DisplayItem {

    private int state;
    private String content;
    private String leverState;
    private boolean isCheck = false;

    /**
     * Sets only the int state, so leverState stays null; code reading getLeverState must handle
     * null for items built this way.
     */
    public FilterItemEntity(int state, String content) {
        this.state = state;
        this.content = content;
    }

    /**
     * Sets only the string state, so the int state stays at 0.
     */
    public FilterItemEntity(String leverState, String content) {
        this.leverState = leverState;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getLeverState() {
        return leverState;
    }

    public int getState() {
        return state;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeverState(String leverState) {
        this.leverState = leverState;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * The dialog uses content as the item label, so setContent changes what is displayed.
     */
    @Override
    public String getDisplayField() {
        return this.content;
    }

    @Override
    public String getFormatText() {
        return DisplayFormatKt.formatDisplay(this);
    }

}
