/*
 * Shows each string as a TextView row whose first highlightEnd characters are tinted with the
 * theme's textSecondary colour. All rows share one highlight length, read at bind time, so rows
 * must be rebound after setHighlightEnd for the new value to show.
 */
package com.ixlatix.mvp.ui.adapter.account;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.util.UiUtils;

public class EmailAccountAssociateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int highlightEnd;

    public EmailAccountAssociateAdapter(@Nullable List<String> data) {
        super(R.layout.item_email_account_associate, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        SpannableStringBuilder style = new SpannableStringBuilder(item);
        // highlightEnd must lie between 0 and the item's length, or setSpan throws. With 0 the
        // span is empty and no text is tinted.
        style.setSpan(new ForegroundColorSpan(UiUtils.getThemeAttrData(mContext, com.ixlatix.client.R.attr.textSecondary)), 0, highlightEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        TextView tv = (TextView) helper.itemView;
        tv.setText(style);
    }

    public void setHighlightEnd(int highlightEnd) {
        this.highlightEnd = highlightEnd;
    }
}
