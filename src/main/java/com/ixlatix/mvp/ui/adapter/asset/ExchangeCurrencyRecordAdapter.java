/*
 * Binds each small-asset exchange record to a row. The row shows the received total with a plus
 * sign and the target currency, a localized trade-fee label with the formatted fee, and a
 * localized time label with the creation time as a dashed date. Label text is looked up from
 * ResourceStrings keys on every bind.
 */
package com.ixlatix.mvp.ui.adapter.asset;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.utilslib.NumberFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextFormatter;
import com.ixlatix.mvp.model.entity.assets.LittleAssetsExchangeRecordEntity;
import com.ixlatix.uicomponents.text.FontTextView;

import java.util.List;

/*
* 兑换币种记录列表适配器
* */
public class ExchangeCurrencyRecordAdapter extends BaseQuickAdapter<LittleAssetsExchangeRecordEntity, BaseViewHolder> {

    public ExchangeCurrencyRecordAdapter(@Nullable List<LittleAssetsExchangeRecordEntity> data) {
        super(R.layout.item_exchange_currency_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LittleAssetsExchangeRecordEntity littleAssetsListEntity) {
        // The parts are joined in order, so a total that NumberFormatter formats as 12.5 with
        // targetCurrency USDT gives "+12.5 USDT".
        String totalAmount = TextFormatter.join("+", NumberFormatter.format(littleAssetsListEntity.totalAmount), " ", littleAssetsListEntity.targetCurrency);
        FontTextView tvDesc = holder.getView(R.id.tvDesc);
        tvDesc.setText(totalAmount);

        holder.setText(R.id.tvDescTitle, ResourceStrings.getString("ob_assets_little_assets_alert_tradefee"));
        // The fee's currency comes from AppConfigs's exchange coin, not from the record. It can
        // therefore differ from targetCurrency on the line above.
        holder.setText(R.id.tvDescRight, TextFormatter.formatPair(NumberFormatter.format(littleAssetsListEntity.totalFee), AppConfigs.getCommonConfig().getExchangeCoin()));

        holder.setText(R.id.tvTime, ResourceStrings.getString("ob_common_time"));

        // createTime goes straight to DateUtils.formatDashDate, which does the date formatting.
        holder.setText(R.id.tvTimeContent, DateUtils.formatDashDate(littleAssetsListEntity.createTime));
    }

}
