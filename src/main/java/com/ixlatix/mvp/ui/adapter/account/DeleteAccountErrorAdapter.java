/*
 * Renders a list of plain strings, one per row, by handing each string to the row's
 * NoticeStatusView through setInfo; no listeners or shared state are involved.
 */
package com.ixlatix.mvp.ui.adapter.account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.uicomponents.widget.NoticeStatusView;

import java.util.List;

public class DeleteAccountErrorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DeleteAccountErrorAdapter(@Nullable List<String> data) {
        super(R.layout.item_del_account_error, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String data) {
        NoticeStatusView lblDesc = (NoticeStatusView) helper.getView(R.id.notice_status);
        lblDesc.setInfo(data);
    }
}
