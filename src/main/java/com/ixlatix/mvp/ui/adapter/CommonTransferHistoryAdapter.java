/*
 * Binds transfer-history rows: each row shows localized number/type/time captions, the formatted
 * time, the currency, the signed amount and a "from to to" account description. The account codes
 * are turned into localized names through a map filled once in the constructor.
 */
package com.ixlatix.mvp.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.otc.TransferDetailEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonTransferHistoryAdapter extends BaseQuickAdapter<TransferDetailEntity, BaseViewHolder> {
    /**
     * Maps a transfer system code to its localized account name; filled once in the constructor
     * and only read afterwards.
     */
    private Map<String, String> accountLabels = new HashMap<>();

    public CommonTransferHistoryAdapter(@Nullable List<TransferDetailEntity> data, Context context) {
        super(R.layout.item_transfer_record_common, data);
        // Four codes are known: MAIN, MARGIN_V2, OTC and SWAP.
        this.accountLabels.put("MAIN", ResourceStrings.getString("ob_spot_account"));
        this.accountLabels.put("MARGIN_V2", ResourceStrings.getString("ob_lever_step_account_title"));
        this.accountLabels.put("OTC", ResourceStrings.getString("ob_fiat_account"));
        this.accountLabels.put("SWAP", ResourceStrings.getString("ob_contract_account"));
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferDetailEntity item) {
        helper.setText(R.id.transfer_num_hint_txt, ResourceStrings.getString("ob_common_number"));
        helper.setText(R.id.transfer_type_hint_txt, ResourceStrings.getString("ob_common_type"));
        helper.setText(R.id.transfer_time_hint_txt, ResourceStrings.getString("ob_common_time"));
        helper.setText(R.id.transfer_time_txt, TextUtil.formatFullDateTime(item.getCreateTime()));
        helper.setText(2131427971, item.getCurrencyDisplay());
        // stripTrailingZeros plus toPlainString turn 1.500 into "1.5" and 1E+1 into "10" before
        // formatting, so no exponent form reaches the text.
        helper.setText(R.id.transfer_num_txt, AmountFormatter.formatWithFlag(item.getAmount().stripTrailingZeros().toPlainString(), true));
        // Both ends go through the label map: fromSys MAIN and toSys SWAP read as the spot-account
        // label, the localized "to", then the contract-account label.
        helper.setText(R.id.transfer_type_txt, this.accountLabels.get(item.getFromSys()) + " " + ResourceStrings.getString("ob_common_to") + " " + this.accountLabels.get(item.getToSys()));
    }
}
