/*
 * Fills one row per login record, pairing localized captions with the record's time, location, IP
 * address, device and source values. The captions come from ResourceStrings keys and are written
 * on every bind, before the record values.
 */
package com.ixlatix.mvp.ui.adapter.account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.model.entity.account.UserLoginRecordEntity;

import java.util.List;

public class RecentLoginRecordAdapter extends BaseQuickAdapter<UserLoginRecordEntity, BaseViewHolder> {
    public RecentLoginRecordAdapter(@Nullable List<UserLoginRecordEntity> data) {
        super(R.layout.item_user_login_record, data);
    }

    /**
     * Captions are the same for every row; each one pairs with the content view that convert fills
     * in the same order.
     */
    private void bindLabels(BaseViewHolder helper) {
        helper.setText(R.id.tv_time_title, ResourceStrings.getString("ob_common_time"));
        helper.setText(R.id.tv_address_title, ResourceStrings.getString("ob_common_location"));
        helper.setText(2131431087, ResourceStrings.getString("ob_common_ip"));
        helper.setText(R.id.tv_device_title, ResourceStrings.getString("ob_common_device"));
        helper.setText(2131431391, ResourceStrings.getString("ob_common_resource"));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserLoginRecordEntity item) {
        // A null holder or record returns early, so a recycled row keeps what it showed for its
        // previous record.
        if (helper == null || item == null) return;

        bindLabels(helper);
        helper.setText(R.id.tv_time_content, item.getLoginTime());
        helper.setText(R.id.tv_address_content, item.getLoginAddress());
        helper.setText(2131431086, item.getIpAddress());
        helper.setText(R.id.tv_device_content, item.getDeviceName());
        helper.setText(2131431390, item.getVia());
    }
}
