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

/**
 * Trading-pair row: "CURRENCY/MARKET" with the market part styled, price, and change rate coloured
 * by sign.
 */
public class CryDetailTradingPairItemAdapter extends BaseQuickAdapter<MarketItemEntity, BaseViewHolder> {
    public CryDetailTradingPairItemAdapter() {
        super(2131624595);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketItemEntity item) {
        String price;
        String rate;
        // A null item binds nothing, so a recycled row keeps its previous content.
        if (item != null) {
            String symbol = item.getCurrency() + "/" + item.getMarket();
            boolean priceIsEmpty = TextUtil.isEmpty(item.getPrice());
            if (priceIsEmpty) {
                price = "--";
            } else {
                price = AmountFormatter.formatWithOptions(item.getPrice(), false, false);
            }
            if (TextUtil.isEmpty(item.getUpDownRate())) {
                rate = "--";
            } else {
                rate = item.getUpDownRate();
            }
            // Zero counts as non-negative and gets the first colour. A missing rate reaches here
            // as "--", so its colour depends on what parseDoubleSafe returns for that text.
            if (TextUtil.parseDoubleSafe(rate) >= 0.0d) {
                helper.setTextColor(2131429678, UiUtils.getThemeAttrData(this.mContext, com.ixlatix.client.R.attr.upColor));
            } else {
                helper.setTextColor(2131429678, UiUtils.getThemeAttrData(this.mContext, com.ixlatix.client.R.attr.downColor));
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(symbol);
            // The span starts at the end of the currency: "BTC/USDT" styles "/USDT" (index 3 to
            // 8).
            ssb.setSpan(new TextAppearanceSpan(this.mContext, 2132083644), item.getCurrency().length(), symbol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(2131429421, ssb);
            ((NumericalTextView) helper.getView(2131429678)).setText(MarketUtils.formatUpDownRate(rate));
            ((NumericalTextView) helper.getView(2131427504)).setText(price);
            helper.addOnClickListener(2131429747);
        }
    }
}
