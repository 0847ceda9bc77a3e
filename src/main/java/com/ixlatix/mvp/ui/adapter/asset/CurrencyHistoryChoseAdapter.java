/*
 * Shows a list of currency or market strings, each turned into a display name by
 * MarketListManager, and reports taps on the text as child clicks.
 */
package com.ixlatix.mvp.ui.adapter.asset;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.R;
import com.ixlatix.app.utils.MarketListManager;

public class CurrencyHistoryChoseAdapter
        extends      BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.item_chose_currency_history_tv, getCurrencyDisplayName(item));
        // Reports the tap through the adapter's child-click callback, not a row click.
        helper.addOnClickListener(R.id.item_chose_currency_history_tv);
    }

    public String getCurrencyDisplayName(String currency) {
        String displayName;
        // Strings with "/" or "_" are looked up as names; any other string is looked up as an
        // alias.
        if (currency.contains("/") || currency.contains("_")) {
            displayName = MarketListManager.getInstance().getDisplayName(currency);
        } else {
            displayName = MarketListManager.getInstance().getDisplayAlias(currency);
        }
        return displayName;
    }

    protected CurrencyHistoryChoseAdapter() {
        // Every row uses this single layout.
        super(R.layout.item_currency_chose_history);
    }
}
