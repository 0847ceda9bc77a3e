/*
 * Binds hot-search rows into item_quotes_hot_search views and forwards row taps and favorite taps
 * to an OnHotSearchActionListener. Each row is a HotSearchItem that wraps a MarketItemEntity plus
 * its rank. convert is left empty, so onBindViewHolder does all the work. It looks up the item by
 * position, fills rank, full name, title, price, change rate, favorite state and icon, then
 * installs fresh click listeners. Spot symbols get a base/quote title and no trade-type tag; all
 * others get a contract title plus an optional futures type tag. A null listener makes taps do
 * nothing.
 */
package com.ixlatix.mvp.ui.adapter.market;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.R;
import com.ixlatix.app.market.HotSearchItem;
import com.ixlatix.app.market.MarketIcons;
import com.ixlatix.app.search.SearchTextHelper;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.MarketUtils;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.ui.adapter.ObBaseQuickAdapter;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;
import com.ixlatix.utilslib.DecimalUtils;

import app.theme.ThemeColors;

import app.callback3.ClickDebounceListener;

/**
 * 热搜列表：排名+币种+价格+涨跌+收藏
 */
public class HotSearchListAdapter extends ObBaseQuickAdapter<HotSearchItem, BaseViewHolder> {

    /**
     * Callbacks for row taps and favorite taps. onItemClick receives the list size and a 1-based
     * position; onCollectClick receives the 0-based adapter position.
     */
    public interface OnHotSearchActionListener {
        void onItemClick(MarketItemEntity item, int totalCount, int currentPos);
        void onCollectClick(MarketItemEntity item, int position);
    }

    /**
     * May be null; every callback site checks it before calling.
     */
    OnHotSearchActionListener listener;

    /**
     * Layout id 0 goes to the base class because views are inflated in onCreateViewHolder instead.
     */
    public HotSearchListAdapter(OnHotSearchActionListener listener) {
        super(0);
        this.listener = listener;
    }

    /**
     * A null contract name becomes an empty string before highlighting.
     */
    private CharSequence buildContractTitle(Context context, MarketItemEntity item) {
        String name = item.getContractDisplayName() != null ? item.getContractDisplayName() : "";
        return SearchTextHelper.highlightSymbol(context, name);
    }

    /**
     * The base falls back to the currency when the display alias is empty. The quote gets a
     * leading slash only when a market is set, so currency BTC with market USDT yields "BTC" and
     * "/USDT", while an empty market yields the base alone.
     */
    private CharSequence buildPairTitle(Context context, MarketItemEntity item) {
        String base = TextUtils.isEmpty(item.getDisplayAlias()) ? item.getCurrency() : item.getDisplayAlias();
        String quote = TextUtils.isEmpty(item.getMarket()) ? "" : "/" + item.getMarket();
        return SearchTextHelper.highlightBaseQuote(context, base, quote);
    }

    /**
     * The favorite icon shows isCollected through its selected state, not through visibility.
     */
    private void updateCollectedIcon(@NonNull BaseViewHolder helper, MarketItemEntity marketItemEntity) {
        ImageView icon = helper.getView(R.id.icon_collected);
        icon.setSelected(marketItemEntity.isCollected());
    }

    /**
     * Zero counts as a rise: a rate of "0" or "1.5" gets the market_up color and "-0.3" gets
     * market_down. The text shows the formatted value, but the comparison uses the raw string.
     */
    private void updateUpDownRate(@NonNull BaseViewHolder helper, String upDownRate) {
        helper.setText(R.id.tv_up_down_rate, MarketUtils.formatUpDownRate(upDownRate));
        if (DecimalUtils.compare(upDownRate, DecimalUtils.ZERO_VALUE) >= 0) {
            helper.setTextColor(R.id.tv_up_down_rate, ThemeColors.getColor(helper.itemView.getContext(), R.attr.market_up));
        } else {
            helper.setTextColor(R.id.tv_up_down_rate, ThemeColors.getColor(helper.itemView.getContext(), R.attr.market_down));
        }
    }

    /**
     * Clears the previous text and re-applies uniform auto-sizing from sp_10 to sp_15 in 1 px
     * steps, so a recycled view starts blank before a new title is set.
     */
    private void resetTextView(Context context, TextView tvHotSearchPair) {
        tvHotSearchPair.setText("");
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvHotSearchPair,
                context.getResources().getDimensionPixelSize(R.dimen.sp_10),
                context.getResources().getDimensionPixelSize(R.dimen.sp_15),
                1, TypedValue.COMPLEX_UNIT_PX);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotSearchItem item) {
        // 不使用，绑定在 onBindViewHolder 中按 position 处理
    }

    /**
     * Binds by position here instead of in convert. If the HotSearchItem or its wrapped entity is
     * null, the method returns early and a recycled view keeps what it showed before.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder helper, int position) {
        HotSearchItem data = getItem(position);
        if (data == null) {
            return;
        }
        MarketItemEntity item = data.getMarketItemEntity();
        if (item == null) {
            return;
        }
        int rank = data.getIndex();
        FontTextView tvRank = (FontTextView) helper.getView(R.id.tvHotSearchPairRank);
        SearchTextHelper.setRankTextStyle(tvRank, rank);
        // The full-name line is visible only when the full name is non-empty.
        helper.setGone(R.id.tvHotSearchPairName, !TextUtils.isEmpty(item.getFullName()));
        helper.setText(R.id.tvHotSearchPairName, item.getFullName());

        // The rank text is set after the style call, from the same index.
        helper.setText(R.id.tvHotSearchPairRank, String.valueOf(data.getIndex()));
        TextView tvHotSearchPair = (FontTextView) helper.getView(R.id.tvHotSearchPair);
        TagView tvTradeType = (TagView) helper.getView(R.id.tvTradeType);
        Context context = helper.itemView.getContext();
        // The reset has to come before either branch sets the title.
        resetTextView(context, tvHotSearchPair);
        if (item.isSpotSymbol()) {
            tvHotSearchPair.setText(buildPairTitle(context, item));
            tvTradeType.setVisibility(View.GONE);
        } else {
            String futureTypeString = item.getFutureTypeString();
            tvTradeType.setText(futureTypeString);
            tvTradeType.setVisibility(TextUtils.isEmpty(futureTypeString) ? View.GONE : View.VISIBLE);
            tvHotSearchPair.setText(buildContractTitle(context, item));
        }
        helper.setText(R.id.tv_price, AmountFormatter.formatWithFlag(item.getPrice(), true));
        updateUpDownRate(helper, item.getUpDownRate());
        updateCollectedIcon(helper, item);
        MarketIcons.loadMarketIcon((ImageView) helper.getView(R.id.iv_icon), item.getIcon());
        // A new debounced listener is set on each bind. It reports the total count and position +
        // 1, so the third row reports 3.
        helper.itemView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, getItemCount(), position + 1);
                }
            }
        });
        // The favorite tap passes the 0-based position captured at bind time.
        helper.getView(R.id.icon_collected).setOnClickListener(v -> {
            this.onCollectedIconClick(item, position, v);
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quotes_hot_search, parent, false));
    }

    private void onCollectedIconClick(MarketItemEntity item, int position, View v) {
        if (listener != null) {
            listener.onCollectClick(item, position);
        }
    }


}
