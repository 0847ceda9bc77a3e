/*
 * Shows each LanguageBean's language name in a row and shows the check icon only on the row whose
 * position equals selectedPosition, which callers set through setSelectedPosition.
 */
package com.ixlatix.mvp.ui.adapter.account;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.usercenter.preference.LanguageBean;

public class LanguageAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is checked until a caller sets another position.
     */
    private int selectedPosition;

    public LanguageAdapter() {
        super(R.layout.item_language);
    }

    @Override
    protected void convert(BaseViewHolder helper, LanguageBean item) {
        helper.setText(R.id.tvLanguage, item.getLanguageName());
    }

    /**
     * Does not refresh the list, so the check moves only when rows are next bound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (selectedPosition == position) {
            holder.setVisible(R.id.ivChecked, true);
        } else {
            holder.setVisible(R.id.ivChecked, false);
        }
    }
}
