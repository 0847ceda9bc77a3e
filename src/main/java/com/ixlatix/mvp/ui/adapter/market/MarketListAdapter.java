/*
 * Binds a market list of MarketItemEntity rows with three view types, each using its own layout: 0
 * is a quote row, 1 an add-more-pairs row and 2 an empty-favorites placeholder. A full bind goes
 * through convert and the per-part bind helpers. A partial bind goes through convertPayloads and
 * reruns only the helpers named by Bundle keys, so a price tick can refresh a single field. Quote
 * rows use groupId 2 to pick a futures title with a trade-type tag; any other group gets a spot
 * name with a styled market suffix. The hideCollectIcon flag, fixed at construction, hides the
 * favorite marker in both bind paths.
 */
package com.ixlatix.mvp.ui.adapter.market;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.R;
import com.ixlatix.app.market.MarketIcons;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.view.TagsContainer;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.ui.adapter.ObBaseMultiItemQuickAdapter;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;

import java.util.ArrayList;
import java.util.List;

import app.util.UiUtils;

import app.font.TypefaceSpan;

import app.theme.ThemeColors;

public class MarketListAdapter extends ObBaseMultiItemQuickAdapter<MarketItemEntity, BaseViewHolder> {
    /**
     * When true, the favorite marker stays hidden even for collected items.
     */
    private boolean hideCollectIcon;
    public MarketListAdapter(boolean hideCollectIcon) {
        super(new ArrayList<>());
        this.hideCollectIcon = hideCollectIcon;
        // These type ids must match the values getItemType returns, because convert dispatches on
        // the same numbers.
        addItemType(0, R.layout.item_market);
        addItemType(1, R.layout.item_market_fragment_add_more_view);
        addItemType(2, R.layout.item_market_fragment_empty_view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MarketItemEntity item) {
        // Any type other than 1 or 2, including unknown values, binds as a quote row.
        if (1 == item.getItemType()) {
            bindAddMorePairs(helper);
        } else if (2 == item.getItemType()) {
            bindEmptyFavor(helper);
        } else {
            bindMarketItem(helper, item);
        }
    }

    private void bindAddMorePairs(BaseViewHolder helper) {
        helper.setText(R.id.tv_add_more_pair, ResourceStrings.getString("ob_add_more_pairs"));
    }

    private void bindEmptyFavor(BaseViewHolder helper) {
        LinearLayout linearLayout = helper.getView(R.id.ll_empty_favor);
        // Places the empty-favorites message 110 dp below the top of its container by padding.
        linearLayout.setPadding(0, UiUtils.dpToPx(mContext, 110.0F), 0, 0);
        helper.setText(R.id.tv_empty_favor, ResourceStrings.getString("ob_empty_no_favor"));
    }

    private void bindMarketItem(@NonNull BaseViewHolder helper, MarketItemEntity item) {
        // groupId 2 marks a futures item; every other group binds as spot.
        boolean isFuture = 2 == item.getGroupId();
        ImageView iconCollected = helper.getView(R.id.iv_icon_collected);
        if(hideCollectIcon){
            iconCollected.setVisibility(View.GONE);
        }else{
            iconCollected.setVisibility(item.isCollected() ? View.VISIBLE : View.GONE);
        }

        bindPairTitle(helper, item, isFuture);
        MarketIcons.loadMarketIcon((ImageView) helper.getView(R.id.iv_icon), item.getIcon());
        // The special label shows only when isShowStLabel is true.
        helper.setGone(R.id.cl_st_label, item.isShowStLabel());

        helper.setText(R.id.tv_price, item.priceShowText);
        // A blank or null CNY price shows as "--".
        helper.setText(R.id.tv_price_cny, TextUtil.isBlankOrNull(item.getPriceCny()) ? "--" : item.getPriceCny());

        bindUpDownRate(helper, item);
        bind24hVolume(helper, item);
        // With no tags the container is hidden, so a recycled row never keeps tags from an earlier
        // item.
        List<TagsContainer.TagItem> tags = item.getFuturesTagsForMarket();
        TagsContainer tagsContainer = helper.getView(R.id.tags_container);
        if(tags.isEmpty()){
            tagsContainer.setVisibility(View.GONE);
        }else{
            tagsContainer.updateItems(tags, TagView.Size.ExtraSmall.INSTANCE);
            tagsContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the name alone when there is no market. Otherwise it joins name, a space and the
     * market, then styles only the market part. With name "BTC" and market "/USDT" the text is
     * "BTC /USDT", marketStart is 4 and marketEnd is 9, so the spans cover "/USDT".
     */
    private CharSequence buildNameWithMarket(Context context, String name, String market) {
        if (TextUtils.isEmpty(market)) {
            return new SpannableStringBuilder(name != null ? name : "");
        }
        String full = name + " " + market;
        SpannableStringBuilder sb = new SpannableStringBuilder(full);
        int marketStart = name.length() +1;
        int marketEnd = sb.length();
        // 市场部分：颜色、字号、字体
        sb.setSpan(new ForegroundColorSpan(ThemeColors.getColor(context, R.attr.color4)), marketStart, marketEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int px = (int) context.getResources().getDimension(R.dimen.sp_11);
        // The size span is in pixels because the dip flag is false, which matches the pixel value
        // read from sp_11.
        sb.setSpan(new AbsoluteSizeSpan(px, false), marketStart, marketEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        sb.setSpan(new TypefaceSpan(mContext, 3, null), marketStart, marketEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sb;

    }

    private CharSequence buildDisplayAliasName(Context context, MarketItemEntity item) {
        // The slash is added here, so buildNameWithMarket receives either "/USDT"-style text or an
        // empty string.
        return buildNameWithMarket(context, item.getDisplayAliasName(), TextUtils.isEmpty(item.getMarket()) ? "" : "/" + item.getMarket());
    }

    /**
     * A non-empty full name takes this slot in place of the 24h volume. Otherwise a blank or null
     * volume text shows as "--".
     */
    private void bind24hVolume(@NonNull BaseViewHolder helper, MarketItemEntity item) {
        if(!TextUtils.isEmpty(item.getFullName())){
            helper.setText(R.id.tv_24h_volume, item.getFullName());
            return;
        }
        String amount24ShowText = item.getAmount24ShowText();
        helper.setText(R.id.tv_24h_volume, TextUtil.isBlankOrNull(amount24ShowText) ? "--" : amount24ShowText);
    }
    /**
     * Text color and background tint both come from resource ids held on the entity. Nothing is
     * bound when the layout has no such view.
     */
    private void bindUpDownRate(@NonNull BaseViewHolder helper, MarketItemEntity item) {
        FontTextView upDownRate = helper.getView(R.id.tv_up_down_rate);
        if(upDownRate != null) {
            upDownRate.setTextColor(ContextCompat.getColorStateList(helper.itemView.getContext(), item.getUpDownRateColorResId()));
            upDownRate.setText(item.upDownRateText);
            upDownRate.setBackgroundTintList(AppCompatResources.getColorStateList(upDownRate.getContext(), item.upDownRateBackgroundTintRes));
        }
    }
    /**
     * Empty payloads fall back to the base class for a full bind. Otherwise only the first payload
     * is read, and it must be a Bundle. Each of its keys reruns one part of the row, and unknown
     * keys are ignored.
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, MarketItemEntity item, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.convertPayloads(helper, item, payloads);
            return;
        }
        for (String payload : ((Bundle)payloads.get(0)).keySet()) {
            switch (payload){
                case "update_symbol":
                    boolean isFuture = 2 == item.getGroupId();
                    bindPairTitle(helper, item, isFuture);
                    MarketIcons.loadMarketIcon((ImageView) helper.getView(R.id.iv_icon), item.getIcon());
                    break;
                case "update_collected_icon":
                    ImageView iconCollected = helper.getView(R.id.iv_icon_collected);
                    // Follows the same rule as the full bind: hidden when hideCollectIcon is set
                    // or the item isn't collected.
                    iconCollected.setVisibility(!hideCollectIcon && item.isCollected() ? View.VISIBLE : View.GONE);
                    break;
                case "updatePrice":
                    helper.setText(R.id.tv_price, item.priceShowText);
                    break;
                case "updatePriceCny":
                    helper.setText(R.id.tv_price_cny, TextUtil.isBlankOrNull(item.getPriceCny()) ? "--" : item.getPriceCny());
                    break;
                case "updateUpDownRate":
                    bindUpDownRate(helper, item);
                    break;
                case "update24Vol":
                    bind24hVolume(helper, item);
                    break;


            }
        }
    }

    /**
     * Clears old text and limits auto-sizing to sp_14 through sp_15, a narrower range than the
     * search adapters use.
     */
    private void resetTextView(Context context, TextView tvHotSearchPair) {
        tvHotSearchPair.setText("");
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvHotSearchPair,
                context.getResources().getDimensionPixelSize(R.dimen.sp_14),
                context.getResources().getDimensionPixelSize(R.dimen.sp_15),
                1, TypedValue.COMPLEX_UNIT_PX);

    }
    /**
     * Here the holder parameter is named item and the entity is named data. Futures show the
     * contract name as plain text with an optional type tag; spot shows the styled alias/market
     * title and always hides the tag.
     */
    private void bindPairTitle(@NonNull BaseViewHolder item, @NonNull MarketItemEntity data, boolean isFuture) {
        Context context = item.itemView.getContext();
        TextView tvHotSearchPair = (FontTextView) item.getView(R.id.tvHotSearchPair);
        TagView tvTradeType = (TagView) item.getView(R.id.tvTradeType);
        resetTextView(context, tvHotSearchPair);

        if(isFuture) {
            String futureTypeString = data.getFutureTypeString();
            tvTradeType.setText(futureTypeString);
            tvTradeType.setVisibility(TextUtils.isEmpty(futureTypeString) ? View.GONE : View.VISIBLE);
            tvHotSearchPair.setText(data.getContractDisplayName());
        }else{
            tvHotSearchPair.setText(buildDisplayAliasName(context, data));
            tvTradeType.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the whole list through setNewData, with cancelPendingDiff called first.
     */
    public void refreshData(List<MarketItemEntity> tmpList) {
        cancelPendingDiff();
        this.setNewData(tmpList);
    }
}
