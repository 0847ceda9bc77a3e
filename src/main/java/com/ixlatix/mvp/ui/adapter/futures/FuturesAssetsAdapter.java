/*
 * Binds a multi-type RecyclerView list of futures assets: a total card with headline equity,
 * today's PnL, margin figures and action buttons, a search row, a group header, an empty
 * placeholder, and one row per asset in either a detailed or a compact currency layout. convert
 * sends each row by its view type to a bind method, and convertPayloads handles partial refreshes
 * of the search row and of today's PnL. Two adapter fields, balanceHidden and multiAssetMode, are
 * read by the bind methods to choose masked text and the layout or labels that apply. updateAssets
 * replaces the rows from position 3 onward, and taps are forwarded to the FuturesAssetsListener or
 * the search listener.
 */
package com.ixlatix.mvp.ui.adapter.futures;

import static com.ixlatix.app.utils.ResourceStrings.getString;

import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.TextViewCompat;

import app.common.util.ContractTradeUtils;

import app.callback3.ClickDebounceListener;

import com.bumptech.glide.Glide;

import app.theme.ThemeColors;

import app.util.PreferenceStore;

import app.util.UiUtils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.app.R;
import com.ixlatix.app.global.GlobalEvent;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.CurrencyCache;
import com.ixlatix.app.utils.GlobalIconCache;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.mvp.model.entity.assets.CurrencyItemEntity;
import com.ixlatix.mvp.model.entity.assets.FuturesItemEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsItem;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsTotalEntity;
import com.ixlatix.mvp.ui.widget.item.AssetsSearchViewItem;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.utilslib.DataGuard;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Each FuturesAssetsItem carries a view type that picks one of the layouts registered in the
 * constructor; mData and mContext come from the base adapter.
 */
public class FuturesAssetsAdapter extends BaseMultiItemQuickAdapter<FuturesAssetsItem, BaseViewHolder> {
    // View types of the adapter rows
    private static final int ASSETS_TYPE_TOTAL = 0;
    private static final int ASSETS_TYPE_GROUP = 1;
    private static final int ASSETS_TYPE_SEARCH = 2;
    private static final int ASSETS_TYPE_ASSETS_ITEMS = 3;
    private static final int ASSETS_TYPE_EMPTY = 4;
    /**
     * Type 6 is also what updateAssets assigns to asset rows in multi-asset mode, while type 3 is
     * used otherwise; no type 5 is registered here.
     */
    private static final int ASSETS_TYPE_ASSETS_CURRENCY = 6;

    /**
     * Receives the row, button and label taps; most handlers check it for null before calling.
     */
    private FuturesAssetsListener listener;
    /**
     * Used both by the search row and by the spot-mode label tips, which call its showHiddenTips.
     */
    private AssetsSearchViewItem.AssetsSearchListener searchListener;
    /**
     * Holds the debt last read from the total entity in bindTotalButtons, or "--" when that value
     * is empty, and is handed to onRepaymentClick.
     */
    private String debtAmount;
    /**
     * When true, amounts are replaced by the mask; set in the constructor and by setBalanceHidden.
     */
    private boolean balanceHidden;
    /**
     * Chooses the total header layout and title, the repayment button's visibility and the view
     * type given to asset rows.
     */
    private boolean multiAssetMode;

    /**
     * The info methods take string resource keys rather than display text, and the amount methods
     * receive raw values from the bound entities.
     */
    public interface FuturesAssetsListener {
        void onAssetsItemClick(FuturesItemEntity futuresItemEntity);

        void onTransactionClick();

        void onTransferClick();

        /**
         * Gets debtAmount as it stood at the last bind of the total row: the entity's value, "--"
         * when empty, or the initial empty string before any bind.
         */
        void onRepaymentClick(String debtAmount);

        void showBonusTips(String expireTips);

        void showFeeDeductionTips(String expireTips);

        void showBonusAfterDeductionTips(String expireTips);

        void toggleBalanceVisibility();

        void onDetailClick();

        void onPositionClick();

        void onNetValueClick();

        void onTodayPnlClick();

        void showEquityInfo();

        /**
         * The three arguments are resource keys for the title, the formula and the tip; an empty
         * tip key is passed where no tip text applies.
         */
        void showInfoDialog(String titleKey, String expressionKey, String tipKey);
    }

    /**
     * Registers one layout per view type and takes the starting values of both mode flags from
     * global state.
     */
    public FuturesAssetsAdapter(@Nullable List<FuturesAssetsItem> data) {
        super(data);
        // Starts empty so a repayment tap before the total row is bound passes an empty string.
        debtAmount = "";
        this.balanceHidden = AppSession.isContextFlagEnabled(mContext);
        addItemType(ASSETS_TYPE_TOTAL, R.layout.item_futures_assets2_total);
        addItemType(ASSETS_TYPE_GROUP, R.layout.assets_assets_head_txt_layout);
        addItemType(ASSETS_TYPE_SEARCH, R.layout.item_assets_search);
        addItemType(ASSETS_TYPE_ASSETS_ITEMS, R.layout.item_futures_assets);
        addItemType(ASSETS_TYPE_ASSETS_CURRENCY, R.layout.item_futures_assets_currency);
        addItemType(ASSETS_TYPE_EMPTY, R.layout.item_empty);
        this.multiAssetMode = GlobalEvent.isMultiAssetModeEnabled();
    }

    /**
     * Five asterisks stand for any hidden amount; bindAssetsItem writes the same literal directly.
     */
    private String getMask() {
        return "*****";
    }

    /**
     * Puts the mask into ValuationHelper's approximate ISO format so hidden fiat values keep the
     * same frame as shown ones.
     */
    private String getMaskedFiatValue() {
        return String.format(ValuationHelper.getInstance().getApproxIsoFormat(), this.getMask());
    }

    /**
     * Falls back to "--" as currency when there is no total entity, and reads the context flag
     * again on each bind for the hide icon's state.
     */
    private void bindTotalItem(BaseViewHolder holder, FuturesAssetsItem item) {
        FuturesAssetsTotalEntity futuresAssetsTotalEntity = item.getTotalEntity();
        String currency = "--";
        if (futuresAssetsTotalEntity != null) {
            currency = futuresAssetsTotalEntity.getCurrency();
        }
        boolean appFlag = AppSession.isContextFlagEnabled(this.mContext);
        this.bindTotalCard(holder, futuresAssetsTotalEntity, appFlag, item, currency);
        this.bindTotalHeader(holder, futuresAssetsTotalEntity, appFlag, currency);
    }

    /**
     * Fills the headline equity, fiat value, currency, today's PnL, title and the card's tap
     * targets; a null entity shows dashes, while balanceHidden takes precedence over it.
     */
    private void bindTotalCard(BaseViewHolder holder, FuturesAssetsTotalEntity item, Boolean isAppFlagEnabled, FuturesAssetsItem futuresAssetsItem, String currency) {
        // Must run before the amount is written, because applyAutoSize clears the text while it
        // configures sizing.
        this.applyAutoSize(this.mContext, holder.getView(R.id.tv_total_assets));
        NumericalTextView accNetValFiatView = holder.getView(R.id.tv_total_assets_fiat);
        NumericalTextView accNetValView = holder.getView(R.id.tv_total_assets);
        // Masking is checked first, so a hidden balance shows asterisks even when the entity is
        // null.
        if (this.balanceHidden) {
            accNetValView.setText(getMask());
            accNetValFiatView.setText(this.getMaskedFiatValue());
        } else if (item == null) {
            accNetValFiatView.setText("--");
            accNetValView.setText("--");
        } else {
            if (TextUtils.isEmpty(item.getTotalNetValue())) {
                accNetValView.setText("--");
            } else {
                accNetValView.setValueWithMode(item.getTotalNetValue(), true);
            }
            if (TextUtils.isEmpty(item.getTotalNetValueFiat())) {
                accNetValFiatView.setText("--");
            } else {
                accNetValFiatView.setFormatAndValueWithMode(ValuationHelper.getInstance().getApproxIsoFormat(), item.getTotalNetValueFiat(), true);
            }
        }
        // The currency tap for equity info is attached only when a currency exists; "--" from
        // bindTotalItem counts as a currency here.
        if (!TextUtils.isEmpty(currency)) {
            holder.setText(R.id.tv_currency, currency);
            holder.getView(R.id.tv_currency).setOnClickListener(v -> this.onEquityInfoClick(v));
        } else {
            holder.setText(R.id.tv_currency, "--");
        }
        NumericalTextView tvTotalAssetsFiat = holder.getView(R.id.tv_total_assets_fiat);
        // The fiat amount follows the locale's direction.
        tvTotalAssetsFiat.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        tvTotalAssetsFiat.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onNetValueClick();
                }
            }
        });
        // Reads today's PnL from the wrapping item, not from the total entity, which is the same
        // field the payload 1 refresh uses.
        bindTodayPnl(holder.getView(R.id.tv_today_realized_pnl_value), futuresAssetsItem.getTodayPNL());
        // In multi-asset mode the title is a template filled with the mode's name; otherwise it is
        // a plain string.
        if (multiAssetMode) {
            holder.setText(R.id.tv_title, ResourceStrings.formatString("ob_assets_futures_title_multi_asset", ResourceStrings.getString("ob_futures_asset_mode_multi")));
        } else {
            holder.setText(R.id.tv_title, getString("ob_assets_contract_title"));
        }
        ImageView tvAssetsHeadHide = holder.getView(R.id.tv_assets_head_hide);
        // The eye icon is selected when the context flag is off, following the live flag rather
        // than balanceHidden.
        tvAssetsHeadHide.setSelected(!isAppFlagEnabled);
        tvAssetsHeadHide.setOnClickListener(v -> this.onBalanceToggleClick(v));
        holder.getView(R.id.tv_today_realized_pnl).setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onDetailClick();
                }
            }
        });
        holder.getView(R.id.tv_position).setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onPositionClick();
                }
            }
        });
    }

    private void onBalanceToggleClick(View v) {
        if (this.listener != null) {
            this.listener.toggleBalanceVisibility();
        }
    }

    private void onOccupancyTipClick(View v) {
        if (this.listener != null) {
            this.listener.showInfoDialog("ob_futures_total_occupancy_rate", "ob_futures_total_occupancy_rate_expression", "");
        }
    }

    private void onAvailableMarginInfoClick(View v) {
        if (this.listener != null) {
            this.listener.showInfoDialog("ob_futures_available_margin", "ob_futures_available_margin_expression", "ob_futures_available_margin_tip");
        }
    }

    private void onMmrInfoClick(View v) {
        if (this.listener != null) {
            this.listener.showInfoDialog("ob_futures_asset_mode_mmr", "ob_futures_asset_mode_mmr_expression", "ob_futures_asset_mode_mmr_tip");
        }
    }

    private void onDebtInfoClick(View v) {
        if (this.listener != null) {
            this.listener.showInfoDialog("ob_futures_asset_debt", "ob_futures_asset_debt_expression", "ob_futures_asset_debt_tip");
        }
    }

    /**
     * Switches between the spot and multi-asset blocks by visibility, binds their labels, then
     * buttons, then values; buttons run before the masking branch so debtAmount is refreshed even
     * while balances are hidden.
     */
    private void bindTotalHeader(BaseViewHolder holder, FuturesAssetsTotalEntity item, Boolean isAppFlagEnabled, String currency) {
        View spotLayout = holder.getView(R.id.ob_assets_head_txt_layout);
        View multiLayout = holder.getView(R.id.multi_mode_assets_info);
        if (this.multiAssetMode) {
            spotLayout.setVisibility(View.GONE);
            multiLayout.setVisibility(View.VISIBLE);
            this.bindMultiModeLabels(holder);
        } else {
            spotLayout.setVisibility(View.VISIBLE);
            multiLayout.setVisibility(View.GONE);
            this.bindSpotLabels(holder, currency);
        }
        this.bindTotalButtons(holder, item);
        if (this.balanceHidden) {
            this.bindHiddenTotals(holder);
        } else {
            this.bindTotalEntity(holder, item);
        }
    }

    /**
     * Writes real values without checking balanceHidden, so a caller outside bindTotalHeader must
     * check the flag itself.
     */
    public void bindTotalEntity(BaseViewHolder holder, FuturesAssetsTotalEntity item) {
        if (this.multiAssetMode) {
            this.bindMultiTotals(holder, item);
        } else {
            this.bindSpotTotals(holder, item);
        }
    }

    /**
     * Binds a detailed asset row: titles each time, then, when an asset entity is present, name,
     * icon, amounts or masks, and the optional bonus and fee-deduction lines with their tip taps.
     */
    private void bindAssetsItem(BaseViewHolder holder, FuturesAssetsItem item) {
        holder.getView(R.id.ll_view).setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                listener.onAssetsItemClick(item.getAssetsEntity());
            }
        });
        holder.setText(R.id.tv_profir_usdt_title, getString("ob_contract_totalporfit"));
        holder.setText(R.id.tv_available_usdt_title, getString("ob_asset_avalible_margin"));
        holder.setText(R.id.tv_order_hold_title, getString("ob_contarct_unrealized_profit_loss"));
        holder.setText(R.id.tv_principal_title, getString("ob_pocket_balance"));
        holder.setText(R.id.tv_bonus_title, getString("ob_experience_gold"));
        if (null != item.getAssetsEntity()) {
            holder.setText(R.id.tv_bonus_time_tips, item.getAssetsEntity().getLastBonusDiscountHint());
            holder.setText(R.id.tv_name, GlobalIconCache.getFullName(item.getAssetsEntity().getCurrency()));
            ImageView tvLogo = holder.getView(R.id.tv_logo);
            Glide.with(mContext).load(ContractTradeUtils.getIconUrl(item.getAssetsEntity().getCurrency()))
                    .placeholder(R.mipmap.futures_logo_default).transform(new CircleCrop()).into(tvLogo);
            // Seven fields are masked with the same literal that getMask returns; when shown,
            // bonus, deducted bonus and fee token use scale 4 and the rest use setValueWithMode.
            if (balanceHidden) {
                holder.setText(R.id.tv_profit_usdt, "*****");
                holder.setText(R.id.tv_net_value, "*****");
                holder.setText(R.id.tv_available_usdt, "*****");
                holder.setText(R.id.tv_principal, "*****");
                holder.setText(R.id.tv_bonus, "*****");
                holder.setText(R.id.tv_bonus_after_deduction, "*****");
                holder.setText(R.id.tv_fee_token, "*****");
            } else {
                ((NumericalTextView) holder.getView(R.id.tv_profit_usdt)).setValueWithMode(item.getAssetsEntity().getProfit(), true);
                ((NumericalTextView) holder.getView(R.id.tv_net_value)).setValueWithMode(item.getAssetsEntity().getNetValue(), true);
                ((NumericalTextView) holder.getView(R.id.tv_available_usdt)).setValueWithMode(DecimalUtils.toNonNegative(item.getAssetsEntity().getNetBalance()), true);
                ((NumericalTextView) holder.getView(R.id.tv_principal)).setValueWithMode(item.getAssetsEntity().getWalletBalance(), true);
                ((NumericalTextView) holder.getView(R.id.tv_bonus)).setValueWithScale(item.getAssetsEntity().getBonus(), 4, false);
                ((NumericalTextView) holder.getView(R.id.tv_bonus_after_deduction)).setValueWithScale(item.getAssetsEntity().getLastBonus(), 4, false);
                ((NumericalTextView) holder.getView(R.id.tv_fee_token)).setValueWithScale(item.getAssetsEntity().getFeeToken(), 4, false);
            }
            holder.getView(R.id.tv_bonus_title).setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (null != listener) {
                        listener.showBonusTips(item.getAssetsEntity().getBonusExpireTips());
                    }
                }
            });
            // The bonus hint and the deducted bonus amount share one visibility flag, and their
            // tip tap is attached only when that flag is true.
            boolean visibleOfLastBonus = item.getAssetsEntity().isVisibleOfLastBonus();
            holder.setGone(R.id.tv_bonus_time_tips, visibleOfLastBonus);
            holder.setGone(R.id.tv_bonus_after_deduction, visibleOfLastBonus);
            if (visibleOfLastBonus) {
                holder.getView(R.id.tv_bonus_time_tips).setOnClickListener(new ClickDebounceListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        if (null != listener) {
                            listener.showBonusAfterDeductionTips(item.getAssetsEntity().getBonusAfterDeductionExpireTips());
                        }
                    }
                });
            }
            // The ratio text is formatted before its visibility is decided, so it is filled even
            // when the row hides it.
            holder.setText(R.id.tv_fee_token_deduction_ratio, ResourceStrings.formatString("ob_contract_fee_deduction_bonus_rate", DecimalUtils.formatPercent(item.getAssetsEntity().getFeeTokenDeductRatio())));
            // The ratio line and the fee token amount are shown or hidden together, and the fee
            // tip tap is attached only when the flag is true.
            boolean visibleFeeDeduction = item.getAssetsEntity().isVisibleFeeDeduction();
            holder.setGone(R.id.tv_fee_token_deduction_ratio, visibleFeeDeduction);
            holder.setGone(R.id.tv_fee_token, visibleFeeDeduction);
            if (visibleFeeDeduction) {
                holder.getView(R.id.tv_fee_token_deduction_ratio).setOnClickListener(new ClickDebounceListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        if (null != listener) {
                            listener.showFeeDeductionTips(item.getAssetsEntity().getFeeDeductionExpireTips());
                        }
                    }
                });
            }
        }
    }

    /**
     * All three buttons share buttonClickListener, which tells them apart by view id; the texts
     * are set again on each bind.
     */
    private void bindTotalButtons(BaseViewHolder holder, FuturesAssetsTotalEntity item) {
        Button btTransaction = holder.getView(R.id.bt_transaction);
        Button btTransfer = holder.getView(R.id.bt_transfer);
        Button btRepayment = holder.getView(R.id.bt_repayment);
        btTransaction.setOnClickListener(this.buttonClickListener);
        btTransfer.setOnClickListener(this.buttonClickListener);
        btRepayment.setOnClickListener(this.buttonClickListener);
        btTransaction.setText(getString("ob_common_transaction"));
        btTransfer.setText(getString("ob_transfer"));
        btRepayment.setText(getString("ob_futures_repayment"));
        // The assignment inside the condition stores the entity's debt first, then replaces an
        // empty value with "--"; a null entity leaves the previous debtAmount unchanged.
        if (item != null && TextUtils.isEmpty(this.debtAmount = item.getDebtAmount())) {
            this.debtAmount = "--";
        }
        // Repayment exists only in multi-asset mode, matching the debt value shown in that block.
        if (this.multiAssetMode) {
            btRepayment.setVisibility(View.VISIBLE);
        } else {
            btRepayment.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the compact currency row used in multi-asset mode: code, full name, icon, net value
     * and its fiat equivalent, or masks.
     */
    private void bindAssetCurrencyItem(BaseViewHolder holder, FuturesAssetsItem item) {
        // The tap is attached before the null check, so a row without an entity still forwards a
        // tap, with a null entity.
        holder.getView(R.id.ll_assets_currency_item).setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onAssetsItemClick(item.getAssetsEntity());
                }
            }
        });
        FuturesItemEntity futuresItemEntity = item.getAssetsEntity();
        if (null == futuresItemEntity) {
            return;
        }
        holder.setText(R.id.tv_currency_code, GlobalIconCache.getFullName(futuresItemEntity.getCurrency()));
        // The full name comes from the cached currency map and is empty when the currency is not
        // in it.
        CurrencyItemEntity currencyItemEntity = CurrencyCache.getCurrencyMap().get(futuresItemEntity.getCurrency());
        holder.setText(R.id.tv_currency_name, currencyItemEntity != null ? currencyItemEntity.getCurrencyFullName() : "");
        ImageView tvLogo = holder.getView(R.id.tv_logo);
        Glide.with(mContext).load(ContractTradeUtils.getIconUrl(futuresItemEntity.getCurrency()))
                .placeholder(R.mipmap.ic_placeholder).transform(new CircleCrop()).into(tvLogo);
        FontTextView accNetValView = holder.getView(R.id.tv_currency_net_value);
        NumericalTextView accNetValFiatView = holder.getView(R.id.tv_currency_net_value_fiat);
        // The masked fiat value here uses the approximate symbol format, while the total card uses
        // the ISO format.
        if (this.balanceHidden) {
            accNetValView.setText(getMask());
            accNetValFiatView.setText(String.format(ValuationHelper.getInstance().getApproxSymbolFormat(), getMask()));
        } else {
            this.bindFontValue(accNetValView, futuresItemEntity.getNetValue());
            // The fiat figure is the entity's USDT net value passed through convertAmountScale
            // with "USDT" as source, then framed by bindFiatValue.
            this.bindFiatValue(accNetValFiatView, ValuationHelper.getInstance().convertAmountScale("USDT", futuresItemEntity.getUsdtNetValue()));
        }
    }

    /**
     * An item without noDataStr is the filter case from updateAssets and gets the no-result text
     * and icon; an item with text gets that text and the empty-state icon.
     */
    private void bindEmptyView(BaseViewHolder holder, FuturesAssetsItem item) {
        if (TextUtils.isEmpty(item.getNoDataStr())) {
            holder.setText(R.id.tv_msg_title, getString("ob_empty_noresult"));
            AppCompatImageView imgIcon = holder.getView(R.id.msg_icon_title);
            imgIcon.setImageResource(UiUtils.getThemeAttrResourceIdAlt(mContext, R.attr.ic_empty_state_no_result));
        } else {
            holder.setText(R.id.tv_msg_title, item.getNoDataStr());
            AppCompatImageView imgIcon = holder.getView(R.id.msg_icon_title);
            imgIcon.setImageResource(UiUtils.getThemeAttrResourceIdAlt(mContext, R.attr.ic_empty_state_empty));
        }
        // Background and padding are set on each bind, so a recycled empty row always gets this
        // card style.
        LinearLayout mcardView = holder.getView(R.id.item_view);
        mcardView.setBackgroundColor(ThemeColors.getColor(mContext, R.attr.bgColor1));
        mcardView.setPaddingRelative(
                mContext.getResources().getDimensionPixelSize(R.dimen.text_padding_large),
                mContext.getResources().getDimensionPixelSize(R.dimen.card_padding),
                mContext.getResources().getDimensionPixelSize(R.dimen.text_padding_large),
                mContext.getResources().getDimensionPixelSize(R.dimen.card_padding));
    }

    /**
     * Rebinds the search row fully: listener, unstuck state, the hide-small-assets setting from
     * preferences, the filter text and the edit box visibility.
     */
    private void bindSearchItem(BaseViewHolder holder, FuturesAssetsItem item) {
        AssetsSearchViewItem assetsSearchViewItem = holder.getView(R.id.vs_assets_search);
        assetsSearchViewItem.setListener(this.searchListener);
        assetsSearchViewItem.setStick(false);
        // The checkbox follows the stored preference, the same source bindHideSmallAssetsCheckbox
        // reads for payload refreshes.
        assetsSearchViewItem.setHideSmallAssetsCheckbox(PreferenceStore.getBoolean(this.mContext, PrefKeys.hideSmallCurrencySwitchKey));
        // The filter is written back only when it differs, so an unchanged filter leaves the edit
        // text as the user has it.
        if (!assetsSearchViewItem.getAssetsSearchText().equals(item.getSearchFilter())) {
            assetsSearchViewItem.setAssetsSearchEditTxt(item.getSearchFilter());
        }
        assetsSearchViewItem.setSearchConstraintLayoutVisible(item.isShowSearchEdit());
    }

    /**
     * Sends each row to its bind method by view type.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, FuturesAssetsItem item) {
        switch (holder.getItemViewType()) {
            case ASSETS_TYPE_TOTAL:
                this.bindTotalItem(holder, item);
                break;
            case ASSETS_TYPE_ASSETS_CURRENCY:
                this.bindAssetCurrencyItem(holder, item);
                break;
            case ASSETS_TYPE_EMPTY:
                this.bindEmptyView(holder, item);
                break;
            case ASSETS_TYPE_SEARCH:
                this.bindSearchItem(holder, item);
                break;
            // The group header type has no case, so its layout is shown with nothing bound.
            case ASSETS_TYPE_ASSETS_ITEMS:
                this.bindAssetsItem(holder, item);
        }
    }

    /**
     * Partial refresh path: with payloads, only the parts named by them are rebound and the rest
     * of the row stays as it was.
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder holder, FuturesAssetsItem item, @NonNull List<Object> payloads) {
        // No payloads means a full rebind through the base class, which ends in convert.
        if (payloads.isEmpty()) {
            super.convertPayloads(holder, item, payloads);
            return;
        }
        // Payload 0 refreshes the search row, payload 1 the today's PnL of the total row
        for (Object payload : new HashSet<>(payloads)) {
            // Every payload must be an Integer; the HashSet above makes a repeated payload rebind
            // once.
            int i = (Integer) payload;
            if (holder.getItemViewType() == ASSETS_TYPE_SEARCH && i == 0) {
                this.bindHideSmallAssetsCheckbox(holder);
                AssetsSearchViewItem assetsSearchViewItem = holder.getView(R.id.vs_assets_search);
                if (!item.getSearchFilter().equals(assetsSearchViewItem.getAssetsSearchText())) {
                    assetsSearchViewItem.setAssetsSearchEditTxt(item.getSearchFilter());
                }
            }
            if (holder.getItemViewType() == ASSETS_TYPE_TOTAL && i == 1) {
                this.bindTodayPnl(holder.getView(R.id.tv_today_realized_pnl_value), item.getTodayPNL());
            }
        }
    }

    /**
     * Full replacement that treats an empty list as a real lack of data rather than a filter
     * result.
     */
    public void setAssetsItems(List<FuturesAssetsItem> list) {
        this.updateAssets(list, false);
    }

    /**
     * Removes all asset and empty rows, then appends the new rows or one empty placeholder, and
     * notifies the change as a range from position 3, where the asset rows are expected to start.
     */
    public void updateAssets(List<FuturesAssetsItem> list, boolean isFilterAssets) {
        // Overwritten before use in the only branch that reads it.
        int itemIndex = 6;
        // Drop the previous asset rows and the empty placeholder, keeping the header rows
        int oldCount = this.mData.size();
        Iterator<FuturesAssetsItem> iterator = this.mData.iterator();
        while (iterator.hasNext()) {
            FuturesAssetsItem tmp = iterator.next();
            // Rows of these three types are removed wherever they are in mData, while the notify
            // calls below count from position 3.
            boolean isEmpty = tmp.getViewType() == ASSETS_TYPE_EMPTY;
            if (tmp.getViewType() == ASSETS_TYPE_ASSETS_ITEMS || tmp.getViewType() == ASSETS_TYPE_ASSETS_CURRENCY || isEmpty) {
                iterator.remove();
            }
        }
        // A null list removes the old rows without adding a placeholder and triggers a full
        // refresh.
        if (list != null) {
            // isFilterAssets picks the placeholder: with it the item has no text, which
            // bindEmptyView shows as no result; without it the item carries the no-data string.
            if (CollectionCheckUtils.isEmpty(list)) {
                if (isFilterAssets) {
                    this.mData.add(new FuturesAssetsItem(ASSETS_TYPE_EMPTY));
                } else {
                    FuturesAssetsItem futuresAssetsItem = new FuturesAssetsItem(ASSETS_TYPE_EMPTY);
                    futuresAssetsItem.setNoDataStr(getString("ob_common_no_data"));
                    this.mData.add(futuresAssetsItem);
                }
            } else {
                // Asset rows get type 6 (currency layout) in multi-asset mode and type 3 (detailed
                // layout) otherwise.
                if (this.multiAssetMode) {
                    itemIndex = 6;
                } else {
                    itemIndex = ASSETS_TYPE_ASSETS_ITEMS;
                }
                Iterator<FuturesAssetsItem> itemIterator = list.iterator();
                while (itemIterator.hasNext()) {
                    FuturesAssetsItem tmp = itemIterator.next();
                    // This changes the caller's items in place, so the same objects later bind
                    // with the mode that held at this call.
                    tmp.setViewType(itemIndex);
                }
                this.mData.addAll(list);
            }
            // Only rows from position 3 onward are replaced, as a remove and an insert.
            this.notifyItemRangeRemoved(3, oldCount - 3);
            // Example: 3 header rows plus 7 old asset rows give oldCount 10, so rows 3 to 9 are
            // reported removed; with 4 new items mData has 7 rows, so rows 3 to 6 are reported
            // inserted.
            this.notifyItemRangeInserted(3, this.mData.size() - 3);
        } else {
            this.notifyDataSetChanged();
        }
    }

    public void setListener(FuturesAssetsListener listener) {
        this.listener = listener;
    }

    public void setSearchListener(AssetsSearchViewItem.AssetsSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Returns early when the mode is unchanged so no needless full rebind happens.
     */
    public void setMultiAssetMode(boolean multiAssetMode) {
        if (this.multiAssetMode == multiAssetMode) {
            return;
        }
        this.multiAssetMode = multiAssetMode;
        // A full refresh rebinds the total row's header and title; existing asset rows keep their
        // view type until updateAssets runs again.
        this.notifyDataSetChanged();
    }

    /**
     * Rebinds row 0 and every row from position 3, which covers the total card and all asset rows;
     * rows 1 and 2 are not refreshed.
     */
    public void setBalanceHidden(boolean balanceHidden) {
        this.balanceHidden = balanceHidden;
        this.notifyItemChanged(0);
        // Example: with only the 3 header rows, count is 0 and only the total row is refreshed.
        int assetsItemStart = 3;
        int count = this.getItemCount() - 3;
        if (count > 0) {
            this.notifyItemRangeChanged(assetsItemStart, count);
        }
    }

    /**
     * Used by the payload 0 refresh to sync the checkbox with the stored preference without a full
     * rebind.
     */
    public void bindHideSmallAssetsCheckbox(BaseViewHolder holder) {
        boolean hideSmallAssets = PreferenceStore.getBoolean(this.mContext, PrefKeys.hideSmallCurrencySwitchKey);
        CheckBoxView cbHideAmallAssets = holder.getView(R.id.cb_hide_small_assets);
        cbHideAmallAssets.setChecked(hideSmallAssets);
    }

    /**
     * Sets the six multi-asset labels and gives each one a tap that opens the info dialog for its
     * figure.
     */
    private void bindMultiModeLabels(BaseViewHolder holder) {
        holder.setText(R.id.tv_margin_mode_mmr_label, getString("ob_futures_asset_mode_mmr"));
        holder.setText(R.id.tv_margin_mode_mm_label, getString("ob_futures_total_occupancy_rate"));
        holder.setText(R.id.tv_margin_mode_im_label, getString("ob_assets_unrealize_profit_convert"));
        holder.setText(R.id.tv_margin_mode_cross_label, getString("ob_futures_total_asset_contribution"));
        holder.setText(R.id.tv_margin_mode_pnl_label, getString("ob_asset_avalible_margin_convert"));
        holder.setText(R.id.tv_margin_mode_debt_label, getString("ob_futures_asset_debt"));
        holder.getView(R.id.tv_margin_mode_mmr_label).setOnClickListener(v -> this.onMmrInfoClick(v));
        holder.getView(R.id.tv_margin_mode_mm_label).setOnClickListener(v -> this.onOccupancyInfoClick(v));
        holder.getView(R.id.tv_margin_mode_im_label).setOnClickListener(v -> this.onOccupancyTipClick(v));
        holder.getView(R.id.tv_margin_mode_cross_label).setOnClickListener(v -> this.onWalletBalanceInfoClick(v));
        holder.getView(R.id.tv_margin_mode_pnl_label).setOnClickListener(v -> this.onAvailableMarginInfoClick(v));
        holder.getView(R.id.tv_margin_mode_debt_label).setOnClickListener(v -> this.onDebtInfoClick(v));
    }

    /**
     * Spot labels show tips through the search listener; the available margin and wallet balance
     * tips are formatted with the currency.
     */
    private void bindSpotLabels(BaseViewHolder holder, String currency) {
        holder.setText(R.id.tv_spot_unrealized_profit_title, getString("ob_assets_unrealize_profit_convert"));
        holder.setText(R.id.tv_spot_available_margin_title, getString("ob_asset_avalible_margin_convert"));
        holder.setText(R.id.tv_spot_wallet_balance_title, getString("ob_pocket_balance_convert"));
        holder.getView(R.id.tv_spot_unrealized_profit_title).setOnClickListener(v -> this.onUnrealizedInfoClick(v));
        holder.getView(R.id.tv_spot_available_margin_title).setOnClickListener(v -> this.onAvailableMarginTipClick(currency, v));
        holder.getView(R.id.tv_spot_wallet_balance_title).setOnClickListener(v -> this.onPocketBalanceTipClick(currency, v));
    }

    /**
     * In the multi-asset block the margin ratio and the occupancy values go through
     * ContractTradeUtils formatters, while the other four use bindFontValue.
     */
    private void bindMultiTotals(BaseViewHolder holder, FuturesAssetsTotalEntity item) {
        FontTextView mmrView = holder.getView(R.id.tv_margin_mode_mmr_value);
        FontTextView mmView = holder.getView(R.id.tv_margin_mode_mm_value);
        FontTextView imView = holder.getView(R.id.tv_margin_mode_im_value);
        FontTextView contributionView = holder.getView(R.id.tv_margin_mode_cross_value);
        FontTextView availableView = holder.getView(R.id.tv_margin_mode_pnl_value);
        FontTextView debtView = holder.getView(R.id.tv_margin_mode_debt_value);
        // The null casts pick the String overloads of the formatters so they render their own
        // empty form.
        if (item == null) {
            mmView.setText(ContractTradeUtils.formatAmount((String) null));
            mmrView.setText(ContractTradeUtils.formatAmountWithCap((String) null));
            imView.setText("--");
            contributionView.setText("--");
            availableView.setText("--");
            debtView.setText("--");
        } else {
            // The view labelled as occupancy rate shows getImr, and the margin ratio view shows
            // getMmr through the capped formatter.
            mmView.setText(ContractTradeUtils.formatAmount(item.getImr()));
            mmrView.setText(ContractTradeUtils.formatAmountWithCap(item.getMmr()));
            this.bindFontValue(imView, item.getTotalProfit());
            this.bindFontValue(contributionView, item.getContributeEquity());
            this.bindFontValue(availableView, DecimalUtils.toNonNegative(item.getAvailableBalance()));
            this.bindFontValue(debtView, item.getDebtAmount());
        }
    }

    /**
     * Spot totals show unrealized profit, available margin and wallet balance, with "--" for a
     * null entity or an empty value.
     */
    private void bindSpotTotals(BaseViewHolder holder, FuturesAssetsTotalEntity item) {
        NumericalTextView profitUsdtView = holder.getView(R.id.tv_spot_unrealized_profit);
        NumericalTextView availableUsdtView = holder.getView(R.id.tv_spot_available_margin);
        NumericalTextView principalView = holder.getView(R.id.tv_spot_wallet_balance);
        if (item == null) {
            profitUsdtView.setText("--");
            availableUsdtView.setText("--");
            principalView.setText("--");
        } else {
            this.bindNumericalText(profitUsdtView, item.getTotalProfit());
            // The available margin passes through DecimalUtils.toNonNegative before formatting.
            this.bindNumericalText(availableUsdtView, DecimalUtils.toNonNegative(item.getTotalNetBalance()));
            this.bindNumericalText(principalView, item.getTotalWalletBalance());
        }
    }

    /**
     * Masks the block that bindTotalHeader made visible for the current mode.
     */
    private void bindHiddenTotals(BaseViewHolder holder) {
        if (this.multiAssetMode) {
            this.bindMaskedMultiTotals(holder);
        } else {
            this.bindMaskedSpotTotals(holder);
        }
    }

    private void bindMaskedMultiTotals(BaseViewHolder holder) {
        holder.setText(R.id.tv_margin_mode_mmr_value, getMask());
        holder.setText(R.id.tv_margin_mode_mm_value, getMask());
        holder.setText(R.id.tv_margin_mode_im_value, getMask());
        holder.setText(R.id.tv_margin_mode_cross_value, getMask());
        holder.setText(R.id.tv_margin_mode_pnl_value, getMask());
        holder.setText(R.id.tv_margin_mode_debt_value, getMask());
    }

    private void bindMaskedSpotTotals(BaseViewHolder holder) {
        holder.setText(R.id.tv_spot_unrealized_profit, getMask());
        holder.setText(R.id.tv_spot_available_margin, getMask());
        holder.setText(R.id.tv_spot_wallet_balance, getMask());
    }

    /**
     * An empty or null value becomes "--"; otherwise the view formats the value itself.
     */
    private void bindNumericalText(NumericalTextView view, String value) {
        if (TextUtils.isEmpty(value)) {
            view.setText("--");
        } else {
            view.setValueWithMode(value, true);
        }
    }

    /**
     * An empty or null value becomes "--"; otherwise the value is truncated to 8 decimal places
     * and formatted with the flag set.
     */
    private void bindFontValue(FontTextView view, String value) {
        if (TextUtils.isEmpty(value)) {
            view.setText("--");
        } else {
            view.setText(AmountFormatter.formatWithFlag(DecimalUtils.truncate(value, 8), true));
        }
    }

    /**
     * Both branches use the approximate symbol format, so a missing value still shows the
     * approximate symbol frame around "--".
     */
    private void bindFiatValue(NumericalTextView view, String value) {
        if (TextUtils.isEmpty(value)) {
            view.setText(String.format(ValuationHelper.getInstance().getApproxSymbolFormat(), "--"));
        } else {
            view.setFormatAndValueWithMode(ValuationHelper.getInstance().getApproxSymbolFormat(), value, true);
        }
    }

    /**
     * Sets uniform auto-sizing on the headline amount between the tip-size minimum and the medium
     * text size.
     */
    private void applyAutoSize(Context context, TextView textView) {
        // Below API 27 the view keeps its fixed size.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            return;
        }
        // Clears the text before the sizing is set; the caller writes the amount afterwards.
        textView.setText("");
        // Step 1 with unit 0 (TypedValue.COMPLEX_UNIT_PX) makes the sizes whole pixels, matching
        // getDimensionPixelSize.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView,
                context.getResources().getDimensionPixelSize(R.dimen.text_location_tip_min),
                context.getResources().getDimensionPixelSize(R.dimen.text_size_medium),
                1,
                0);
    }

    /**
     * Writes today's realized PnL into its template with a sign and color, or "--" when there is
     * no value or the context flag is on.
     */
    private void bindTodayPnl(TextView view, String todayPnl) {
        // An empty value returns before the tap is attached, so only a row with a value sets the
        // PnL tap here.
        if (TextUtils.isEmpty(todayPnl)) {
            view.setText(ResourceStrings.formatString("ob_analysis_today_realized_pnl", "--"));
            return;
        }
        view.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onTodayPnlClick();
                }
            }
        });
        // This reads the live context flag, not balanceHidden, and shows "--" instead of the mask.
        if (AppSession.isContextFlagEnabled(mContext)) {
            view.setText("--");
            return;
        }
        // The sign comes from the full value, before truncation, so zero counts as positive: "0"
        // gets a "+" prefix and the positive color.
        int sign = DecimalUtils.signum(todayPnl);
        boolean isPositive = sign >= 0;
        String signPrefix = isPositive ? "+" : "";
        String safeAmount = DecimalUtils.truncate(todayPnl, 2);
        // The truncated amount passes through DataGuard.decrypt before it is shown.
        String decryptedAmount = DataGuard.decrypt(safeAmount, true);
        String amountText = signPrefix + decryptedAmount;
        // A small loss truncated to zero still shows its minus sign
        if (DecimalUtils.signum(safeAmount) == 0 && !isPositive) {
            amountText = "-" + amountText;
        }
        // Wrapping keeps the sign and digits in left-to-right order inside right-to-left
        // templates.
        amountText = TextUtil.wrapLtr(amountText);
        String text = ResourceStrings.formatString("ob_analysis_today_realized_pnl", amountText);
        // The search uses the wrapped amount, the same string that went into the template.
        int amountStart = text.indexOf(amountText);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ThemeColors.getSignColor(view.getContext(), isPositive));
        // The color runs from the amount to the end of the text, so any template text after the
        // amount is colored too; a text without the amount (an untranslated key) stays plain.
        if (amountStart >= 0) {
            spannableStringBuilder.setSpan(colorSpan, amountStart, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannableStringBuilder);
    }

    /**
     * The currency label's tap, attached in bindTotalCard only when a currency is present.
     */
    private void onEquityInfoClick(View v) {
        if (this.listener != null) {
            this.listener.showEquityInfo();
        }
    }

    /**
     * Opens the info dialog for the multi-asset contribution label with its title, formula and tip
     * keys.
     */
    private void onWalletBalanceInfoClick(View v) {
        if (this.listener != null) {
            this.listener.showInfoDialog("ob_futures_wallet_balance_convert", "ob_futures_wallet_balance_expression", "ob_futures_wallet_balance_tip");
        }
    }

    private void onOccupancyInfoClick(View v) {
        if (this.listener != null) {
            this.listener.showInfoDialog("ob_futures_total_occupancy_rate", "ob_futures_total_occupancy_rate_expression", "ob_futures_total_occupancy_rate_tip");
        }
    }

    /**
     * Spot tips take display text built from resources, unlike the key-based showInfoDialog calls.
     */
    private void onUnrealizedInfoClick(View v) {
        if (this.searchListener != null) {
            this.searchListener.showHiddenTips(getString("ob_contarct_unrealized_profit_loss"), getString("ob_contarct_total_unrelize_profit"));
        }
    }

    private void onAvailableMarginTipClick(String currency, View v) {
        if (this.searchListener != null) {
            this.searchListener.showHiddenTips(getString("ob_asset_avalible_margin"), ResourceStrings.formatString("ob_tips_asset_avalible_margin_new", currency));
        }
    }

    private void onPocketBalanceTipClick(String currency, View v) {
        if (this.searchListener != null) {
            this.searchListener.showHiddenTips(getString("ob_pocket_balance_convert"), ResourceStrings.formatString("ob_tips_pocket_balance_convert_new", currency));
        }
    }

    /**
     * One instance serves the three action buttons; it is set up with the adapter, before any bind
     * uses it.
     */
    private ClickDebounceListener buttonClickListener = new ClickDebounceListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (listener == null) {
                return;
            }
            // Unknown ids are ignored; repayment passes the debtAmount bound last.
            switch (v.getId()) {
                case R.id.bt_transfer:
                    listener.onTransferClick();
                    break;
                case R.id.bt_transaction:
                    listener.onTransactionClick();
                    break;
                case R.id.bt_repayment:
                    listener.onRepaymentClick(debtAmount);
                    break;
            }
        }
    };
}
