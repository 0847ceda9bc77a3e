/*
 * Renders switchable options as titles, colouring the checked item with the theme's primary colour
 * and every other item with textPrimary.
 */
package com.ixlatix.mvp.ui.adapter.account;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.mvp.model.entity.account.OrderSwitchItem;

import app.util.UiUtils;

public class OrderSwitchAdapter extends BaseQuickAdapter<OrderSwitchItem, BaseViewHolder> {
    protected OrderSwitchAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderSwitchItem item) {
        // Both branches set a colour because a recycled row would otherwise keep the colour of its
        // previous item.
        if (item.isChecked()) {
            ((TextView) helper.getView(R.id.title_tv)).setTextColor(UiUtils.getThemeAttrData(mContext, com.ixlatix.client.R.attr.primary));
        } else {
            ((TextView) helper.getView(R.id.title_tv)).setTextColor(UiUtils.getThemeAttrData(mContext, com.ixlatix.client.R.attr.textPrimary));
        }
        helper.setText(R.id.title_tv, item.getName());
    }
}
