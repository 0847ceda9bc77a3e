/*
 * Binds search results into item_market_search_result rows, one MarketItemEntity per row,
 * highlighting the stored keyword in the title. Spot symbols show a base/quote pair; all others
 * show a contract name with an optional futures type tag. Both title kinds go through
 * SearchTextHelper with the keyword. Favorite taps are registered as child clicks, so they reach
 * the host through the base adapter's child-click listener rather than through a callback here.
 */
package com.ixlatix.mvp.ui.adapter.market;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.R;
import com.ixlatix.app.market.MarketIcons;
import com.ixlatix.app.search.SearchTextHelper;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.MarketUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;

import app.theme.ThemeColors;

public class MarketSearchResultListAdapter extends BaseQuickAdapter<MarketItemEntity, BaseViewHolder> {

    /**
     * Never null; it starts empty, and setKeyword turns null into an empty string.
     */
    private String keyword = "";

    public MarketSearchResultListAdapter() {
        super(R.layout.item_market_search_result);
    }

    /** 设置搜索关键词，用于名称/代码高亮 */
    public void setKeyword(String keyword) {
        // The keyword is read only at bind time and nothing here refreshes the list. Callers must
        // notify the adapter before rows already on screen will show the new highlighting.
        this.keyword = keyword != null ? keyword : "";
    }

    private CharSequence buildContractTitle(Context context, MarketItemEntity item) {
        String name = item.getContractDisplayName() != null ? item.getContractDisplayName() : "";
        return SearchTextHelper.highlightSymbolWithKeyword(context, name, keyword);
    }

    /**
     * Uses the same alias/currency fallback and slash prefix as the hot-search list, but also
     * passes the keyword for highlighting.
     */
    private CharSequence buildPairTitle(Context context, MarketItemEntity item) {
        String base = TextUtils.isEmpty(item.getDisplayAlias()) ? item.getCurrency() : item.getDisplayAlias();
        String quote = TextUtils.isEmpty(item.getMarket()) ? "" : "/" + item.getMarket();
        return SearchTextHelper.highlightPair(context, base, quote, keyword);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MarketItemEntity item) {
        // A null item leaves the recycled view unchanged.
        if (item == null) {
            return;
        }

        TextView tvHotSearchPair = (FontTextView) helper.getView(R.id.tvHotSearchPair);
        TagView tvTradeType = (TagView) helper.getView(R.id.tvTradeType);
        Context context = helper.itemView.getContext();
        resetTextView(context, tvHotSearchPair);
        if (item.isSpotSymbol()) {
            tvHotSearchPair.setText(buildPairTitle(context, item));
            tvTradeType.setVisibility(View.GONE);
        } else {
            // A null futures type becomes empty, which hides the tag.
            String futureTypeString = item.getFutureTypeString() != null ? item.getFutureTypeString() : "";
            tvTradeType.setText(futureTypeString);
            tvTradeType.setVisibility(TextUtils.isEmpty(futureTypeString) ? View.GONE : View.VISIBLE);
            tvHotSearchPair.setText(buildContractTitle(context, item));
        }
        helper.setText(R.id.tv_price, AmountFormatter.formatWithFlag(item.getPrice(), true));
        // The raw rate set here is immediately replaced by the formatted one in bindUpDownRate.
        helper.setText(R.id.tv_up_down_rate, item.getUpDownRate());
        bindUpDownRate(helper, item.getUpDownRate());
        bindCollectIcon(helper, item);
        helper.setGone(R.id.tvHotSearchPairName, !TextUtils.isEmpty(item.getFullName()));
        helper.setText(R.id.tvHotSearchPairName, item.getFullName());
        MarketIcons.loadMarketIcon((ImageView) helper.getView(R.id.iv_icon), item.getIcon());
    }

    private void bindCollectIcon(@NonNull BaseViewHolder helper, MarketItemEntity marketItemEntity) {
        ImageView icon = helper.getView(R.id.icon_collected);
        icon.setSelected(marketItemEntity.isCollected());
        // Registers the icon as a child-click target, so the adapter's item-child-click listener
        // receives the tap.
        helper.addOnClickListener(R.id.icon_collected);
    }

    private void bindUpDownRate(@NonNull BaseViewHolder helper, String upDownRate) {
        helper.setText(R.id.tv_up_down_rate, MarketUtils.formatUpDownRate(upDownRate));
        // Compares the parsed double with zero, so a rate of 0 takes the market_up color, as in
        // the hot-search list.
        if (TextUtil.parseDoubleSafe(upDownRate) >= 0) {
            helper.setTextColor(R.id.tv_up_down_rate, ThemeColors.getColor(mContext, R.attr.market_up));
        } else {
            helper.setTextColor(R.id.tv_up_down_rate, ThemeColors.getColor(mContext, R.attr.market_down));
        }
    }

    /**
     * Clears stale text and restores sp_10 to sp_15 auto-sizing in 1 px steps before the new title
     * is set.
     */
    private void resetTextView(Context context, TextView tvHotSearchPair) {
        tvHotSearchPair.setText("");
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvHotSearchPair,
                context.getResources().getDimensionPixelSize(R.dimen.sp_10),
                context.getResources().getDimensionPixelSize(R.dimen.sp_15),
                1, TypedValue.COMPLEX_UNIT_PX);
    }
}
