/*
 * Lists valuation methods, labelling each row with its simple sign and ISO sign joined by
 * TextFormatter.formatPair. It shows the selection image only on rows whose ISO sign equals the
 * one the ValuationHelper singleton reports as selected.
 */
package com.ixlatix.mvp.ui.adapter.account;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.app.utils.TextFormatter;

import java.util.List;

public class ValuationMethodListAdapter extends BaseQuickAdapter<ValuationHelper.ValuationMethodBean, BaseViewHolder> {

    public ValuationMethodListAdapter(@Nullable List<ValuationHelper.ValuationMethodBean> data) {
        super(R.layout.item_valuation_method, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ValuationHelper.ValuationMethodBean item) {
        helper.setText(R.id.title, TextFormatter.formatPair(item.getSimpleSign(), item.getIsoSign()));
        // The selected ISO sign is read from the shared helper on each bind instead of being
        // stored here, so a new selection appears only after rows are rebound; getIsoSign must not
        // return null.
        helper.setVisible(R.id.selectImg,item.getIsoSign().equals(ValuationHelper.getInstance().getSelectedIso()));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
