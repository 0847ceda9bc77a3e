/*
 * Builds one row per security factor, showing a localized action label with a leading icon chosen
 * by verify type. Types 0, 1 and 2 map to email, mobile and Google. For email and mobile the label
 * also depends on verifyStatus. convert sets the label text first and then attaches the icon,
 * sized from a dimension resource, to the same TextView.
 */
package com.ixlatix.mvp.ui.adapter.account;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.model.account.ResetSecurityItemEntity;

import java.util.List;

public class ResetSecurityItemAdapter extends BaseQuickAdapter<ResetSecurityItemEntity, BaseViewHolder> {
    private List<ResetSecurityItemEntity> entities;

    public ResetSecurityItemAdapter(@Nullable List<ResetSecurityItemEntity> data) {
        super(R.layout.item_reset_security, data);
        this.entities = data;
    }

    /**
     * Any type other than 0 or 1, including 2 and unknown values, falls back to the Google icon.
     */
    private int getIconRes(int verifyType) {
        switch (verifyType) {
            case 0:
                return R.drawable.security_certification_email;
            case 1:
                return R.drawable.security_certification_mobile;
        }
        return R.drawable.security_certification_google;
    }

    /**
     * For email and mobile, status 0 gives the switch label and any other status gives the unlink
     * label. Google has a single unlink label, and an unknown type gives an empty string.
     */
    private String getVerifyText(int verifyType, int verifyStatus) {
        switch (verifyType) {
            case 0:
                return ResourceStrings.getString(verifyStatus == 0 ? "ob_reset_security_verification_switch_linked_email" : "ob_reset_security_verification_unlink_email");
            case 1:
                return ResourceStrings.getString(verifyStatus == 0 ? "ob_reset_security_verification_switch_linked_mobile" : "ob_reset_security_verification_unlink_mobile");
            case 2:
                return ResourceStrings.getString("ob_reset_security_verification_unlink_google");

        }
        return "";
    }

    private void setIconDrawable(Context mContext, int iconRes, TextView tvText) {
        // getDimension returns pixels, and the cast truncates them, so the icon becomes a square
        // of that whole-pixel size.
        int iconSize = (int) mContext.getResources().getDimension(2131165451);
        Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), iconRes, mContext.getTheme());
        if (drawable != null) {
            // setCompoundDrawables draws with the bounds already on the drawable, so they are set
            // first. A null drawable skips this, leaving whatever icon the recycled row held.
            drawable.setBounds(0, 0, iconSize, iconSize);
            tvText.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ResetSecurityItemEntity item) {
        Context mContext = helper.itemView.getContext();
        helper.setText(2131428705, getVerifyText(item.getVerifyType(), item.getVerifyStatus()));
        setIconDrawable(mContext, getIconRes(item.getVerifyType()), (TextView) helper.getView(2131428705));
    }
}
