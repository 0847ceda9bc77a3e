/*
 * Binds one trading-pair row: the pair name with the market part in a secondary style, the
 * formatted price and the change rate colored by its sign. Missing price or rate values are shown
 * as "--", and a click on the row root is forwarded to the adapter's child-click listener.
 */
package com.ixlatix.mvp.ui.adapter;

import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.MarketUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;

import app.util.UiUtils;
import com.ixlatix.client.R;

public class CryDetailTradingPairItemAdapter extends BaseQuickAdapter<MarketItemEntity, BaseViewHolder> {
    public CryDetailTradingPairItemAdapter() {
        super(R.layout.layout_cry_detail_trading_pair_item_new);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketItemEntity item) {
        String price;
        String rate;
        // A null item leaves the recycled row's views unchanged.
        if (item != null) {
            String symbol = item.getCurrency() + "/" + item.getMarket();
            boolean priceIsEmpty = TextUtil.isEmpty(item.getPrice());
            if (priceIsEmpty) {
                price = "--";
            } else {
                // Both boolean flags are passed as false to the price formatter.
                price = AmountFormatter.formatWithOptions(item.getPrice(), false, false);
            }
            if (TextUtil.isEmpty(item.getUpDownRate())) {
                rate = "--";
            } else {
                rate = item.getUpDownRate();
            }
            // Zero and positive rates both take the up color; only negative rates take the down
            // color.
            if (TextUtil.parseDoubleSafe(rate) >= 0.0d) {
                helper.setTextColor(R.id.rate_tv, UiUtils.getThemeAttrData(this.mContext, com.ixlatix.client.R.attr.upColor));
            } else {
                helper.setTextColor(R.id.rate_tv, UiUtils.getThemeAttrData(this.mContext, com.ixlatix.client.R.attr.downColor));
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(symbol);
            // The span starts at the end of the currency: "BTC/USDT" styles "/USDT" (index 3 to
            // 8).
            ssb.setSpan(new TextAppearanceSpan(this.mContext, R.style.Text_Caption_SecondaryColor), item.getCurrency().length(), symbol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.name_tv, ssb);
            ((NumericalTextView) helper.getView(R.id.rate_tv)).setText(MarketUtils.formatUpDownRate(rate));
            ((NumericalTextView) helper.getView(2131427504)).setText(price);
            // Registers the root view so taps arrive through the adapter's child-click listener
            // instead of the item-click one.
            helper.addOnClickListener(R.id.root);
        }
    }
}
