/*
 * Fills each transfer-record row in a list with its creation time, currency, amount and a
 * direction label. The label text and color depend on the record's destination system.
 */
package com.ixlatix.mvp.ui.adapter.otc;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.otc.TransferDetailEntity;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;

import java.util.List;

import app.theme.ThemeColors;

/**
 * 划转记录 Adapter
 */
public class TransferHistoryAdapter extends BaseQuickAdapter<TransferDetailEntity, BaseViewHolder> {

    public TransferHistoryAdapter(@Nullable List<TransferDetailEntity> data) {
        // Every row is inflated from the item_transfer_history layout, and the library adapter
        // owns the given list.
        super(R.layout.item_transfer_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferDetailEntity item) {
        helper.setText(R.id.res_tv_time, TextUtil.formatShortDateTime(item.getCreateTime()));
        helper.setText(R.id.res_tv_currency, item.getCurrencyDisplay());

        NumericalTextView tvAmount = helper.getView(R.id.res_tv_amount);
        // Trailing zeros are stripped and plain notation is forced, so 1.500 shows as "1.5" and
        // 100.00 shows as "100" rather than the "1E+2" that stripTrailingZeros alone would give.
        tvAmount.setValue(item.getAmount().stripTrailingZeros().toPlainString());

        // Only "OTC" and "MAIN" set the type label and its color. Any other destination system
        // clears the label.
        if ("OTC".equals(item.getToSys())) {
            helper.setText(R.id.res_tv_type, ResourceStrings.getString("ob_common_turnin"));
            // A transfer into "OTC" uses the theme's primary color attribute, resolved against the
            // adapter's context.
            helper.setTextColor(R.id.res_tv_type, ThemeColors.getAttrColor(mContext, com.ixlatix.client.R.attr.primary));
        } else if ("MAIN".equals(item.getToSys())) {
            helper.setText(R.id.res_tv_type, ResourceStrings.getString("ob_common_turnout"));
            // A transfer into "MAIN" uses the theme's error color attribute.
            helper.setTextColor(R.id.res_tv_type, ThemeColors.getAttrColor(mContext, com.ixlatix.client.R.attr.error));
        } else {
            helper.setText(R.id.res_tv_type, "");
        }
    }
}
