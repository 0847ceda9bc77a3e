/*
 * Describes one row of a leverage-change list shown by a multi-type adapter, and getItemType tells
 * the adapter which layout to use. The three-string constructor builds a BODY row that compares an
 * origin value with a new value under a title. The SpannableString constructor builds a row with a
 * caller-chosen type, normally HEADER, that shows only a styled centre title.
 */
package com.ixlatix.mvp.model.entity.contract;

import android.text.SpannableString;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LeverageInfoEntity implements MultiItemEntity {
    private SpannableString centerTitle;

    /**
     * Defaults to empty, so header rows, which never set the text fields, return "" rather than
     * null.
     */
    private String title = "";
    private String originInfo = "";
    private String newInfo = "";
    /**
     * Final, so a row cannot switch layout after construction; only its text and loading flag can
     * change.
     */
    private final int viewType;
    private boolean isShowLoading;
    public LeverageInfoEntity(String title, String originInfo, String newInfo) {
        this.title = title;
        this.originInfo = originInfo;
        this.newInfo = newInfo;
        this.viewType = ViewType.BODY;
    }

    public LeverageInfoEntity(SpannableString centerTitle, int viewType) {
        this.viewType = viewType;
        this.centerTitle = centerTitle;
    }

    public SpannableString getCenterTitle() {
        return centerTitle;
    }

    @Override
    public int getItemType() {
        return viewType;
    }

    public String getNewInfo() {
        return newInfo;
    }

    public String getOriginInfo() {
        return originInfo;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowLoading() {
        return isShowLoading;
    }

    public void setCenterTitle(SpannableString centerTitle) {
        this.centerTitle = centerTitle;
    }

    public void setNewInfo(String newInfo) {
        this.newInfo = newInfo;
    }

    public void setOriginInfo(String originInfo) {
        this.originInfo = originInfo;
    }

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final class ViewType {
        public static final int HEADER = 0;
        public static final int BODY = 1;
    }
}
