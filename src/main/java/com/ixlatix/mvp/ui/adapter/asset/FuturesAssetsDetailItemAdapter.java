/*
 * Binds the futures assets detail list: a contract summary block, section titles, one row per
 * tradable market, and a no-data row. convert routes each holder by view type and passes the
 * matching part of the layout entity to its bind method. Click listeners are attached once, when a
 * holder is created, and not on every bind. At tap time they look up the holder's current item
 * through getItemFromHolder, so a recycled holder reports the item it now shows. The action
 * listener is read only at tap time, so setListener can be called before or after binding.
 */
package com.ixlatix.mvp.ui.adapter.asset;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.MarketUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.assets.FuturesAssetsDetailLayoutEntity;
import com.ixlatix.mvp.model.entity.assets.FuturesItemEntity;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.utilslib.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

import app.util.UiUtils;

import app.callback3.ClickDebounceListener;

public class FuturesAssetsDetailItemAdapter extends BaseMultiItemQuickAdapter<FuturesAssetsDetailLayoutEntity, BaseViewHolder> {
    /**
     * While null, every tap has no effect, because each handler checks it first.
     */
    private FuturesAssetsActionListener listener;

    /**
     * View types 0 to 3 map to the summary, title, market row and no-data layouts, and they must
     * match each entity's item type.
     */
    public FuturesAssetsDetailItemAdapter(List<FuturesAssetsDetailLayoutEntity> data) {
        super(data);
        addItemType(0, R.layout.item_assets_futures_total);
        addItemType(1, R.layout.item_assets_futures_title);
        addItemType(2, R.layout.item_assets_sanction_list);
        addItemType(3, R.layout.layout_common_no_data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FuturesAssetsDetailLayoutEntity entity) {
        switch (holder.getItemViewType()) {
            case 0:
                // Each case passes its bind method a single field of the entity, which is null if
                // that field is unset.
                bindContract(holder, entity.getContractItemEntity());
                break;
            case 1:
                bindTitle(holder, entity.getTradeTitleDesc());
                break;
            case 2:
                bindMarket(holder, entity.getTradeItem());
                break;
            case 3:
                bindNoData(holder);
                break;
            default:
                break;
        }
    }

    public void setListener(FuturesAssetsActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        if (viewType == 2) {
            // The trade button uses a plain listener, without the debounce given to the summary's
            // tip texts.
            holder.getView(R.id.dts_assets_futures_btn).setOnClickListener(v -> onTradeClick(holder, v));
        } else if (viewType == 0) {
            holder.getView(R.id.dts_assets_futures_bonus_tv).setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The tip string is read from the current contract entity at tap time and
                    // passed on unchanged; nothing is sent without an entity, a contract entity
                    // and a listener.
                    FuturesAssetsDetailLayoutEntity e = getItemFromHolder(holder);
                    if (e != null && e.getContractItemEntity() != null && listener != null) {
                        listener.onBonusTipClick(e.getContractItemEntity().getBonusExpireTips());
                    }
                }
            });
            holder.getView(R.id.dts_assets_futures_total_after_key_tv).setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    FuturesAssetsDetailLayoutEntity e = getItemFromHolder(holder);
                    if (e != null && e.getContractItemEntity() != null && listener != null) {
                        listener.onBonusAfterDeductionTipClick(e.getContractItemEntity().getBonusAfterDeductionExpireTips());
                    }
                }
            });
            holder.getView(R.id.dts_assets_futures_deduction_tv).setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    FuturesAssetsDetailLayoutEntity e = getItemFromHolder(holder);
                    if (e != null && e.getContractItemEntity() != null && listener != null) {
                        listener.onFeeDeductionTipClick(e.getContractItemEntity().getFeeDeductionExpireTips());
                    }
                }
            });
        }
        return holder;
    }

    /**
     * Labels are set even when item is null; only the numbers and the visibility flags depend on
     * it.
     */
    private void bindContract(BaseViewHolder holder, FuturesItemEntity item) {
        holder.setText(R.id.dts_assets_futures_contract_profit_key_tv,
                ResourceStrings.getString("ob_contract_totalporfit"));
        holder.setText(R.id.dts_assets_futures_wallet_key_tv, ResourceStrings.getString("ob_pocket_balance"));
        holder.setText(R.id.dts_assets_futures_available_key_tv,
                ResourceStrings.getString("ob_asset_avalible_margin"));
        holder.setText(R.id.dts_assets_futures_profit_key_tv,
                ResourceStrings.getString("ob_contarct_unrealized_profit_loss"));
        holder.setText(R.id.dts_assets_futures_position_protect_key_tv,
                ResourceStrings.getString("ob_contract_position_protect_value"));
        holder.setText(R.id.dts_assets_futures_entrust_key_tv, ResourceStrings.getString("ob_contract_entrustmargin"));
        holder.setText(R.id.dts_assets_futures_bonus_tv, ResourceStrings.getString("ob_experience_gold"));
        // Reset first so the deduction row has a defined state when item is null; when there is an
        // item, isVisibleFeeDeduction sets the row again below.
        holder.setGone(R.id.show_contract_deduction_ll, false);
        if (item != null) {
            holder.setText(R.id.dts_assets_futures_total_after_key_tv, item.getLastBonusDiscountHint());
            holder.setText(R.id.dts_assets_futures_wallet_num_tv,
                    AmountFormatter.formatAsset(item.getWalletBalance(), false));
            holder.setText(R.id.dts_assets_futures_position_protect_num_tv,
                    AmountFormatter.formatAsset(item.getPosition(), false));
            holder.setText(R.id.dts_assets_futures_entrust_num_tv,
                    AmountFormatter.formatAsset(item.getFrozen(), false));
            holder.setText(R.id.dts_assets_futures_profit_num_tv,
                    AmountFormatter.formatAsset(item.getProfit(), false));
            holder.setText(R.id.dts_assets_futures_1_total_num_tv, AmountFormatter.formatAsset(item.getNetValue(), false));
            // The net balance goes through toNonNegative before formatting, while the other
            // amounts are formatted as received.
            holder.setText(R.id.dts_assets_futures_available_num_tv,
                    AmountFormatter.formatAsset(DecimalUtils.toNonNegative(item.getNetBalance()), false));
            ((NumericalTextView) holder.getView(R.id.dts_assets_futures_bonus_num_tv))
                    .setValueWithScale(item.getBonus(), 4, false);
            ((NumericalTextView) holder.getView(R.id.dts_assets_futures_total_after_num_tv))
                    .setValueWithScale(item.getLastBonus(), 4, false);
            // One flag drives both the after-deduction key and its number through setGone, and
            // drives the bonus row, inverted, through setVisible.
            boolean hideLast = item.isVisibleOfLastBonus();
            holder.setGone(R.id.dts_assets_futures_total_after_key_tv, hideLast);
            holder.setGone(R.id.dts_assets_futures_total_after_num_tv, hideLast);
            holder.setVisible(R.id.dts_assets_futures_bonus_ll, !hideLast);
            boolean visible = item.isVisibleFeeDeduction();
            holder.setGone(R.id.show_contract_deduction_ll, visible);
            // The deduction label and number are written only when the flag is true; otherwise
            // they keep whatever they last held.
            if (visible) {
                holder.setText(R.id.dts_assets_futures_deduction_tv,
                        ResourceStrings.getString("ob_contract_fee_deduction_bonus"));
                ((NumericalTextView) holder.getView(R.id.dts_assets_futures_deduction_num_tv))
                        .setValueWithScale(item.getFeeToken(), 4, false);
            }
        }
    }

    private void bindTitle(BaseViewHolder holder, String desc) {
        holder.setText(R.id.dts_assets_futures_title_desc_tv, desc);
    }

    private void bindMarket(BaseViewHolder holder, MarketItemEntity item) {
        if (item == null) {
            return;
        }
        // A rate of zero or above gets the green level colour and a negative rate gets the red
        // one, so "0" is green and "-1.5" is red. The text below shows "--" for a blank rate,
        // while the colour still comes from parsing the raw value.
        BigDecimal priceChange = DecimalUtils.toBigDecimal(item.getUpDownRate());
        if (priceChange.compareTo(BigDecimal.ZERO) >= 0) {
            holder.setTextColor(R.id.dts_assets_futures_profit_rate_tv,
                    UiUtils.getThemeAttrData(mContext, R.attr.colorGreenLevel2));
        } else {
            holder.setTextColor(R.id.dts_assets_futures_profit_rate_tv,
                    UiUtils.getThemeAttrData(mContext, R.attr.colorRedLevel2));
        }
        holder.setText(R.id.dts_assets_futures_contract_name_tv, item.getContractDisplayName());
        holder.setText(R.id.dts_assets_futures_profit_rate_tv, MarketUtils.formatUpDownRate(
                TextUtil.isBlankOrNull(item.getUpDownRate()) ? "--" : item.getUpDownRate()));
        holder.setText(R.id.dts_assets_futures_credit_tv, AmountFormatter.formatDefault(item.getPrice()));
    }

    private void bindNoData(BaseViewHolder holder) {
        holder.setText(R.id.net_tips_tv, ResourceStrings.getString("ob_common_no_data"));
    }

    /**
     * Uses the holder's layout position; NO_POSITION yields null, and callers then ignore the tap.
     */
    private FuturesAssetsDetailLayoutEntity getItemFromHolder(BaseViewHolder holder) {
        int adapterPosition = holder.getLayoutPosition();
        if (adapterPosition != RecyclerView.NO_POSITION) {
            return getItem(adapterPosition);
        }
        return null;
    }

    /**
     * Ignores the tap when the holder has no position or its entity carries no market item.
     */
    private void onTradeClick(BaseViewHolder holder, View v) {
        FuturesAssetsDetailLayoutEntity entity = getItemFromHolder(holder);
        if (entity == null || entity.getTradeItem() == null) {
            return;
        }
        if (listener != null) {
            listener.onTradeItemClick(entity.getTradeItem());
        }
    }

    /**
     * Tap callbacks; each tip method receives the tip text stored on the current contract entity.
     */
    public interface FuturesAssetsActionListener {
        void onTradeItemClick(MarketItemEntity item);

        void onBonusTipClick(String tip);

        void onBonusAfterDeductionTipClick(String tip);

        void onFeeDeductionTipClick(String tip);
    }
}
