/*
 * Binds earning-product rows: each PosConfigEntity supplies a yield shown as a signed percentage,
 * a localized type name and a localized action button whose clicks reach the adapter's child-click
 * listener.
 */
package com.ixlatix.mvp.ui.adapter.account;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.model.entity.assets.PosConfigEntity;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;

import java.util.List;

public class RechargeWithdrawPosAdapter extends BaseQuickAdapter<PosConfigEntity, BaseViewHolder> {
    public RechargeWithdrawPosAdapter(@Nullable List<PosConfigEntity> data) {
        super(R.layout.item_pos_recharge_withdraw, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PosConfigEntity item) {
        NumericalTextView txtApy = (NumericalTextView) helper.getView(R.id.rate_txt);
        txtApy.setScale(2);
        // A yield string of 0.05 is multiplied to 5 below. With the percent placed at the end it
        // gets "+" before it and "%" after it; otherwise it gets the single prefix "+ %".
        if (PercentUtils.isPercentAtEnd()) {
            txtApy.setPrefix("+");
            txtApy.setSuffix("%");
        } else {
            txtApy.setPrefix("+ %");
        }
        txtApy.setValueWithMode(DecimalUtils.multiplyStripped(item.getYield(), "100"), true);
        helper.setText(R.id.pos_type_txt, ResourceStrings.getString(item.getDisplayKey()));
        // Alpha 25 of 255 keeps the action button's background faint behind its text.
        helper.getView(2131428384).getBackground().setAlpha(25);
        helper.setText(2131428384, ResourceStrings.getString("ob_go_pos"));
        // Registering the child click lets the host handle the button through the base adapter's
        // child-click callback.
        helper.addOnClickListener(2131428384);
    }
}
