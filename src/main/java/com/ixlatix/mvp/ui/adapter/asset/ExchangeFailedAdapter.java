/*
 * Lists the currencies that failed to exchange. Each one's reason is picked by a three-step
 * fallback: the localized message for its error code, then the record's own error message, then
 * "--".
 */
package com.ixlatix.mvp.ui.adapter.asset;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.model.entity.assets.ExchangeResultEntity;

import java.util.List;

/*
*
* 兑换失败适配器
* */

public class ExchangeFailedAdapter extends BaseQuickAdapter<ExchangeResultEntity.FailedSymbol,BaseViewHolder> {
    public ExchangeFailedAdapter(@Nullable List<ExchangeResultEntity.FailedSymbol> data) {
        super(R.layout.item_exchange_failed, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExchangeResultEntity.FailedSymbol failedSymbol) {
        holder.setText(R.id.tvCurrencyName,failedSymbol.getCurrency());

        // The numeric error code is turned into a string key for the lookup. TextUtils.isEmpty
        // treats null and "" alike, so either result falls through to the next choice.
        String errorMessage = ResourceStrings.getInstance().getMainCode(String.valueOf(failedSymbol.getErrorCode()));
        if (TextUtils.isEmpty(errorMessage)) {errorMessage = failedSymbol.getErrorMessage();}
        if (TextUtils.isEmpty(errorMessage)) {errorMessage = "--";}
        holder.setText(R.id.tvCantExchangeReason,errorMessage);

    }
}
