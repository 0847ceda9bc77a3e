/*
 * Binds the market section of the combined search results. Item type 0 draws a spot or contract
 * market row, type 3 draws a view-more row for a module, and type 2 draws a no-result message.
 * Rows use the keyword kept by setKeyword to highlight titles. The collect star and the view-more
 * button are registered as child clicks so the hosting list's child-click handler receives them,
 * and the view-more button carries its module type as its view tag.
 */
package com.ixlatix.app.search;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.market.MarketIcons;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.MarketUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;

import java.util.ArrayList;

import app.font.TypefaceSpan;
import app.theme.ThemeColors;

public class MarketSearchResultAllAdapter
        extends BaseMultiItemQuickAdapter<MarketItemEntity, BaseViewHolder> {

    /**
     * Never null: it starts empty and setKeyword maps null to empty, so the highlight helpers
     * always get a string.
     */
    private String keyword = "";   // 关键词高亮用

    public MarketSearchResultAllAdapter() {
        // Starts with an empty list; each item's type picks one of the three layouts registered
        // below.
        super(new ArrayList<>());
        addItemType(0, R.layout.item_trade_market_cell);
        addItemType(3, R.layout.item_symbol_search_result_view_more);
        addItemType(2, R.layout.item_symbol_search_no_result);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MarketItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0: // 行情项
                convertMarketItem(helper, item);
                break;
            case 3: // 更多
                convertViewMore(helper, item);
                break;
            case 2: // 无结果
                convertNoResult(helper);
                break;
            default:
                break;
        }
    }

    /* ---------------- 现货 / 合约行情 ---------------- */

    private void convertMarketItem(@NonNull BaseViewHolder holder, MarketItemEntity item) {
        FontTextView title = holder.getView(R.id.tv_title);
        TagView tagView = holder.getView(R.id.tv_tag);

        Context context = holder.itemView.getContext();
        // The title view is recycled between spot and contract rows, so its text and auto-size
        // settings are reset before the new title is set.
        resetPriceView(context, title);

        if (item.isSpotSymbol()) {
            // 现货
            title.setText(buildSpotTitle(context, item));
            tagView.setVisibility(View.GONE);
        } else {
            // 合约
            String tagText = "";
            if(item.getFutureTypeString()!=null){
                tagText = item.getFutureTypeString();
            }

            tagView.setText(tagText);

            tagView.setVisibility(TextUtils.isEmpty(tagText) ? View.GONE : View.VISIBLE);

            title.setText(buildContractTitle(context, item));
        }

        holder.setText(R.id.txt_price, AmountFormatter.formatWithFlag(item.getPrice(),true));
        holder.setText(R.id.txt_upDownRate, item.getUpDownRate());
        bindUpDownRate(holder, item.getUpDownRate());
        bindCollectState(holder, item);

        // The subtitle is hidden when the full name is null or empty.
        int visible = TextUtils.isEmpty(item.getFullName()) ? View.GONE : View.VISIBLE;
        holder.setGone(R.id.tv_subtitle, visible == View.VISIBLE);
        holder.setText(R.id.tv_subtitle, item.getFullName());

        // 图标
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        MarketIcons.loadMarketIcon(ivIcon, item.getIcon());
    }

    /* ---------------- 更多 Item ---------------- */

    private void convertViewMore(@NonNull BaseViewHolder holder, MarketItemEntity item) {
        holder.setText(R.id.tv_module_title, getModuleTypeName(item.getModuleType()));
        holder.getView(R.id.btn_import).setContentDescription(
                ResourceStrings.getString("ob_search_view_more"));
        // The fragment reads this module type back from the button's tag when the button is
        // clicked.
        holder.setTag(R.id.btn_import, item.getModuleType());
    }

    private String getModuleTypeName(int moduleType) {
        // Only module type 3 gets the contract title; every other value, including unknown ones,
        // falls back to the spot title.
        switch (moduleType) {
            case 3: return ResourceStrings.getString("ob_contract");
            default: return ResourceStrings.getString("ob_order_spot");
        }
    }

    /* ---------------- 无结果 ---------------- */

    private void convertNoResult(@NonNull BaseViewHolder holder) {
        String dexName = ResourceStrings.getString("ob_dex_name");
        String fullText = ResourceStrings.formatString("ob_cex_search_none", dexName);

        // The styled span covers the first occurrence of the name in the formatted sentence; for
        // example, a name of length 3 found at index 10 spans 10 to 13.
        int start = fullText.indexOf(dexName);
        SpannableStringBuilder sp = new SpannableStringBuilder(fullText);
        sp.setSpan(new TypefaceSpan(mContext, 2,
                        ThemeColors.getColor(mContext, R.attr.main_text_light)),
                start, start + dexName.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tv_name, sp);
    }

    /* ---------------- 辅助 ---------------- */

    private void bindCollectState(@NonNull BaseViewHolder holder, MarketItemEntity item) {
        ImageView ivStar = holder.getView(R.id.iv_icon_collect);
        ivStar.setSelected(item.isCollected());
        // Registering the child click on every bind lets a tap on the star reach the
        // item-child-click handler.
        holder.addOnClickListener(R.id.iv_icon_collect);
    }

    private void bindUpDownRate(@NonNull BaseViewHolder holder, String rateStr) {
        holder.setText(R.id.txt_upDownRate, MarketUtils.formatUpDownRate(rateStr));
        holder.setTextColor(R.id.txt_upDownRate,
                ThemeColors.getUpDownColor(mContext, TextUtil.parseDoubleSafe(rateStr) >= 0));
    }

    private void resetPriceView(Context ctx, TextView txtPrice) {
        txtPrice.setText("");
        // Sets uniform auto-size between the size_13 and size_14 dimensions in steps of 1, where
        // unit 0 means pixels.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                txtPrice,
                ctx.getResources().getDimensionPixelSize(R.dimen.size_13),
                ctx.getResources().getDimensionPixelSize(R.dimen.size_14),
                1,
                0);
    }

    private CharSequence buildSpotTitle(Context ctx, MarketItemEntity item) {
        // Example: an empty display alias with currency ABC and market XYZ gives base ABC and
        // quote /XYZ; an empty market drops the slash entirely.
        String base = TextUtils.isEmpty(item.getDisplayAlias()) ? item.getCurrency() : item.getDisplayAlias();
        String quote = TextUtils.isEmpty(item.getMarket()) ? "" : "/" + item.getMarket();
        return SearchTextHelper.highlightPair(ctx, base, quote, keyword);
    }

    private CharSequence buildContractTitle(Context ctx, MarketItemEntity item) {
        // A null contract display name becomes empty, so the highlighter never sees null.
        String name = item.getContractDisplayName() != null ? item.getContractDisplayName() : "";
        return SearchTextHelper.highlightSymbolWithKeyword(ctx, name, keyword);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }

    /* ---------------- 点击事件 ---------------- */

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        // The view-more click is wired once, when the holder is created, since only type 3 rows
        // have this button.
        if (viewType == 3) {
            holder.addOnClickListener(R.id.btn_import);
        }
        return holder;
    }
}
