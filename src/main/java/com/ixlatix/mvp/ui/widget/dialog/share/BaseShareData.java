/*
 * Base for parcelable share payloads: subclasses supply the share text, the type defaults to 1,
 * the title defaults to null, and profit-share info is kept in a public field.
 */
package com.ixlatix.mvp.ui.widget.dialog.share;

import android.os.Parcelable;

import com.ixlatix.mvp.model.entity.ShareProfitInfoEntity;

public abstract class BaseShareData extends ParcelableShareInfo implements Parcelable {

    public ShareProfitInfoEntity shareProfitInfo;

    /**
     * 分享类型，默认为 1
     */
    public int getShareType() {
        return 1;
    }

    public String getShareTitle() {
        return null;
    }

    public abstract String getShareContent();

    public ShareProfitInfoEntity getShareProfitInfo() {
        return shareProfitInfo;
    }

    public void setShareProfitInfo(ShareProfitInfoEntity info) {
        shareProfitInfo = info;
    }
}
