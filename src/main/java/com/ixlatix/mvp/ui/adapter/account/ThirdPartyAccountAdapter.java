/*
 * Lists linked third-party accounts, showing each type name with only its first letter
 * upper-cased, and a localized state label chosen by the bind flag.
 */
package com.ixlatix.mvp.ui.adapter.account;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.model.entity.account.UserThirdBindEntity;

import java.util.List;

public class ThirdPartyAccountAdapter extends BaseQuickAdapter<UserThirdBindEntity, BaseViewHolder> {

    public ThirdPartyAccountAdapter(@Nullable List<UserThirdBindEntity> data) {
        super(R.layout.item_user_third_party, data);
    }

    /**
     * Requires a non-null, non-empty string, because substring(0, 1) throws on an empty one;
     * convert ensures this with its isEmpty check. Example: "google" becomes "Google".
     */
    public static String capitalize(String str) {
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    private String translate(String name) {
        return ResourceStrings.getString(name);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserThirdBindEntity item) {
        if (item == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.getThirdPartyType())) {
            // Lower-casing first makes "GOOGLE" and "Google" both display as "Google". With an
            // empty type, the name view keeps whatever it held before.
            helper.setText(2131431102, capitalize(item.getThirdPartyType().toLowerCase()));
        }

        // A bound account shows the unbind action label; an unbound one shows the unbound status
        // label.
        if (item.getBind()) {
            helper.setText(R.id.tv_state, translate("ob_user_unbind"));
        } else {
            helper.setText(R.id.tv_state, translate("ob_common_unbound"));
        }
    }
}
