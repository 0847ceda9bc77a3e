/*
 * Shows, for one exchange record, each source currency with its formatted amount, fee and
 * quantity. The column titles are built from localized strings and the record's target currency.
 */
package com.ixlatix.mvp.ui.adapter.asset;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.utilslib.NumberFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextFormatter;
import com.ixlatix.mvp.model.entity.assets.LittleAssetsExchangeRecordDetailEntity;

import java.util.List;

public class ExchangeRecordDetailAdapter extends BaseQuickAdapter<LittleAssetsExchangeRecordDetailEntity,BaseViewHolder> {
    public ExchangeRecordDetailAdapter(@Nullable List<LittleAssetsExchangeRecordDetailEntity> data) {
        super(R.layout.item_excahnge_record_detail, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, LittleAssetsExchangeRecordDetailEntity detailEntity) {
        holder.setText(R.id.title,detailEntity.currency);
        holder.setText(R.id.tvDesc,NumberFormatter.format(detailEntity.amount));
        holder.setText(R.id.tvCurrencyFee,NumberFormatter.format(detailEntity.fee));
        holder.setText(R.id.tvCurrencyNumber,NumberFormatter.format(detailEntity.quantity));

        // The amount title is a localized format string filled with targetCurrency, so it names
        // the currency that was received.
        holder.setText(R.id.tvAmount,ResourceStrings.formatString("ob_assets_exchange_ob_title",detailEntity.targetCurrency));
        // Builds the fee title as label, space, slash, space, currency: a label of Fee with target
        // USDT gives "Fee / USDT".
        holder.setText(R.id.tvFee,TextFormatter.join(ResourceStrings.getString("ob_assets_little_assets_alert_tradefee")," ","/"," ",detailEntity.targetCurrency));
        holder.setText(R.id.tvCurrencyNumberTitle,ResourceStrings.getString("ob_common_number"));
    }
}
