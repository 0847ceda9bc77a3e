/*
 * Lists small-asset balances that cannot be exchanged. Each row shows the currency, its available
 * balance, its USDT valuation cut to eight decimals and the reason it is excluded. A missing
 * number shows "--", and the reason falls back from the localized code message to the record's
 * reason text, then to "--".
 */
package com.ixlatix.mvp.ui.adapter.asset;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.utilslib.NumberFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.model.entity.assets.LittleAssetsListEntity;
import com.ixlatix.utilslib.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class LittleAssetsCantExchangeAdapter extends BaseQuickAdapter<LittleAssetsListEntity, BaseViewHolder> {

    public LittleAssetsCantExchangeAdapter(@Nullable List<LittleAssetsListEntity> data) {
        super(R.layout.item_assets_little_cant_exchange, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LittleAssetsListEntity item) {
        // A null row is skipped and keeps whatever text its recycled view last showed.
        if (item == null) return;
        holder.setText(R.id.tvCurrency, item.currency);
        holder.setText(R.id.tvBalance, ResourceStrings.getString("ob_assets_balance"));
        BigDecimal available = item.available;
        holder.setText(R.id.tvBalanceNumber, available == null ? "--" : NumberFormatter.format(item.getAvailablePlainString()));
        holder.setText(R.id.tvUSDTvaluationTitle, ResourceStrings.getString("ob_common_usdt_valuation"));
        BigDecimal usdtAvailable = item.usdtAvailable;
        // toPlainString keeps the value out of exponent form, such as 1E-9, before
        // DecimalUtils.truncate cuts it to 8 places.
        holder.setText(R.id.tvUSDTvaluation, usdtAvailable == null ? "--" : DecimalUtils.truncate(usdtAvailable.toPlainString(), 8));
        holder.setText(R.id.tvCantExchange, ResourceStrings.getString("ob_assets_little_assets_unavailable_reason"));

        // cantExchangeCode becomes a string key for the lookup. If that gives null or "",
        // cantExchangeReason is used, and "--" if both are empty.
        String errorMessage = ResourceStrings.getInstance().getMainCode(String.valueOf(item.cantExchangeCode));
        if (TextUtils.isEmpty(errorMessage)) {errorMessage = item.cantExchangeReason;}
        if (TextUtils.isEmpty(errorMessage)) {errorMessage = "--";}
        holder.setText(R.id.tvReason,errorMessage);
    }
}
