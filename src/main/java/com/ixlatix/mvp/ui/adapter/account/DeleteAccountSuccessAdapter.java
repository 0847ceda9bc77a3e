/*
 * Renders reason rows where each DeleteAccountReasonEntity supplies the radio button text and a
 * check flag. That flag drives both the radio button and the row's selected state, so whatever
 * toggles a reason must update the entity and rebind the row.
 */
package com.ixlatix.mvp.ui.adapter.account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.mvp.model.entity.DeleteAccountReasonEntity;
import com.ixlatix.uicomponents.widget.radiobutton.RadioButtonView;

import java.util.List;

public class DeleteAccountSuccessAdapter extends BaseQuickAdapter<DeleteAccountReasonEntity, BaseViewHolder> {
    public DeleteAccountSuccessAdapter(@Nullable List<DeleteAccountReasonEntity> data) {
        super(R.layout.item_del_account_success, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DeleteAccountReasonEntity item) {
        RadioButtonView rbBtn = (RadioButtonView) helper.itemView.findViewById(2131427775);
        rbBtn.setText(item.getReason());
        rbBtn.setSelected(item.isCheckStatus());
        // The selector background draws its checked look from the item view's selected state,
        // which is set on the next line.
        helper.itemView.setBackgroundResource(R.drawable.selector_item_container);
        helper.itemView.setSelected(item.isCheckStatus());
    }
}
