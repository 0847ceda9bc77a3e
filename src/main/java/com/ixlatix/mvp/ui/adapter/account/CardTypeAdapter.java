/*
 * Shows each card type by writing its type name into one text view of the row layout given to the
 * base adapter.
 */
package com.ixlatix.mvp.ui.adapter.account;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.mvp.model.entity.account.CardTypeEntity;

public class CardTypeAdapter extends BaseQuickAdapter<CardTypeEntity, BaseViewHolder> {
    protected CardTypeAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardTypeEntity item) {
        helper.setText(2131427728,item.getTypeName());
    }
}
