/*
 * Binds a mixed list for the fiat (OTC) assets screen: a header with totals and action buttons, a
 * title row, a search bar, one row per currency balance, and an empty-state row. convert routes
 * each holder by view type to a bind method, which fills labels from ResourceStrings and numbers
 * from the row entity. Button and text taps go out through FiatAssetsActionListener. Search events
 * go through the AssetsSearchListener, which is handed to the search widget only when that row
 * binds, so setSearchListener must run before then or the row must be rebound. The hideAmount flag
 * is shared by setHideAmount and bindBalances, and changing it rebinds the header and the currency
 * rows.
 */
package com.ixlatix.mvp.ui.adapter.asset;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.TextViewCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.mvp.model.entity.assets.AssetItemHeadCustomEntity;
import com.ixlatix.mvp.model.entity.assets.FiatCurrencyAssetsItemEntity;
import com.ixlatix.mvp.model.entity.assets.OtcItemEntity;
import com.ixlatix.mvp.ui.widget.item.AssetsSearchViewItem;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;

import java.util.List;

import app.util.PreferenceStore;
import app.util.UiUtils;

import app.callback3.ClickDebounceListener;

public class FiatCurrencyAssetsItemAdapter extends BaseMultiItemQuickAdapter<FiatCurrencyAssetsItemEntity, BaseViewHolder> {

    /**
     * Receives header actions. It is read only when a tap happens, so it can be set or replaced
     * after binding, and while it is null every tap does nothing.
     */
    private FiatAssetsActionListener listener;
    /**
     * Handed to the search widget each time the search row binds; a later change reaches the
     * widget only after that row rebinds.
     */
    private AssetsSearchViewItem.AssetsSearchListener searchListener;
    // Whether amounts are shown masked.
    private boolean hideAmount = AppSession.isContextFlagEnabled(mContext);

    /**
     * Maps view types 0 to 4 to the header, title, search, currency row and empty-state layouts;
     * each entity's item type must use these same numbers.
     */
    public FiatCurrencyAssetsItemAdapter(List<FiatCurrencyAssetsItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_asset_otc_head);
        addItemType(1, R.layout.item_assets_title);
        addItemType(2, R.layout.item_assets_search);
        addItemType(3, R.layout.item_assets_otc_currency);
        addItemType(4, R.layout.layout_asset_lay_empty);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FiatCurrencyAssetsItemEntity item) {
        // Type 1, the title row, has no case and falls to default, so it keeps its layout as
        // inflated; any unknown type is treated the same way.
        switch (holder.getItemViewType()) {
            case 0:
                bindHeader(holder, item);
                break;
            case 2:
                bindSearch(holder, item);
                break;
            case 3:
                bindBalances(holder, item);
                break;
            case 4:
                bindEmpty(holder, item);
                break;
            default:
                break;
        }
    }

    public void setListener(FiatAssetsActionListener listener) {
        this.listener = listener;
    }

    public void setSearchListener(AssetsSearchViewItem.AssetsSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Storing the flag alone changes nothing on screen; the notify calls below make the header and
     * the rows rebind with the new value.
     */
    public void setHideAmount(boolean hideAmount) {
        this.hideAmount = hideAmount;
        // Refresh the header and the currency rows.
        notifyItemChanged(0);
        // Assumes the header is at position 0 and currency rows run from position 3 to the end.
        // With 8 items, positions 3 through 7 (count 5) are rebound, and the title and search rows
        // are left alone.
        notifyItemRangeChanged(3, getItemCount() - 3);
    }

    private void bindHeader(BaseViewHolder holder, FiatCurrencyAssetsItemEntity item) {
        bindButtons(holder);
        holder.getView(R.id.dts_asset_balance_record_tv).setOnClickListener(clickListener);
        // The toggle is selected while amounts are shown, that is, when hideAmount is false.
        holder.getView(R.id.dts_asset_balance_comm_header_hide_cb).setSelected(!hideAmount);
        holder.getView(R.id.dts_asset_balance_comm_header_hide_cb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onToggleHideClick();
                }
            }
        });
        holder.setText(R.id.dts_otc_home_asset_money_info_tv, ResourceStrings.getString("ob_assets_otcview_title"));
        AssetItemHeadCustomEntity h = item.getAssetItemHeadCustomEntity();
        // Without a head entity the currency reads "--" and no currency click listener is attached
        // on this bind.
        holder.setText(R.id.dts_asset_balance_comm_header_currency_txt, h == null ? "--" : h.getCurrency());
        if (h != null) {
            holder.getView(R.id.dts_asset_balance_comm_header_currency_txt).setOnClickListener(this::onCurrencyClick);
        }
        NumericalTextView usdt = holder.getView(R.id.dts_asset_balance_comm_header_usdt_txt);
        usdt.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        usdt.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onTotalClick();
                }
            }
        });
        // Runs before any amount text is written, because applyAutoSize clears the text; each
        // branch below then sets the amount again.
        applyAutoSize(mContext, holder.getView(R.id.dts_asset_balance_comm_header_currency_amount));
        // Masking here reads the AppSession flag at bind time, not the hideAmount field that
        // drives the toggle and the currency rows.
        if (AppSession.isContextFlagEnabled(mContext)) {
            holder.setText(R.id.dts_asset_balance_comm_header_currency_amount, maskedValue());
            usdt.setText(formatMaskedTotal());
        } else if (h != null) {
            ((NumericalTextView) holder.getView(R.id.dts_asset_balance_comm_header_currency_amount))
                    .setValueWithMode(h.getTotal(), true);
            // When unmasked, the total is shown as received and the fiat conversion is laid out
            // with the approx ISO format pattern.
            usdt.setFormatAndValueWithMode(ValuationHelper.getInstance().getApproxIsoFormat(),
                    h.getFiatConvert(), true);
        } else {
            holder.setText(R.id.dts_asset_balance_comm_header_currency_txt, "--");
            holder.setText(R.id.dts_asset_balance_comm_header_currency_amount, "--");
            usdt.setText("--");
        }
    }

    /**
     * One debounced listener serves the three buttons and the record text and picks the callback
     * by view id. Any other id, or an unset listener, does nothing.
     */
    private final ClickDebounceListener clickListener = new ClickDebounceListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (listener == null) {
                return;
            }
            if (v.getId() == R.id.dts_asset_balance_buy_btn) {
                listener.onBuyCoinClick();
            } else if (v.getId() == R.id.dts_asset_balance_payment2_btn) {
                listener.onPaymentSettingClick();
            } else if (v.getId() == R.id.dts_asset_balance_transfer2_btn) {
                listener.onTransferClick();
            } else if (v.getId() == R.id.dts_asset_balance_record_tv) {
                listener.onRecordClick();
            }
        }
    };

    /**
     * Runs on every header bind and reuses the shared clickListener, so rebinding creates no new
     * click listener objects for these buttons.
     */
    private void bindButtons(BaseViewHolder holder) {
        Button buyButton = holder.getView(R.id.dts_asset_balance_buy_btn);
        Button paymentButton = holder.getView(R.id.dts_asset_balance_payment2_btn);
        Button transferButton = holder.getView(R.id.dts_asset_balance_transfer2_btn);

        buyButton.setOnClickListener(clickListener);
        paymentButton.setOnClickListener(clickListener);
        transferButton.setOnClickListener(clickListener);

        buyButton.setText(ResourceStrings.getString("ob_buy_coin"));
        paymentButton.setText(ResourceStrings.getString("ob_payment_setting"));
        transferButton.setText(ResourceStrings.getString("ob_transfer"));
    }

    private void bindSearch(BaseViewHolder holder, FiatCurrencyAssetsItemEntity item) {
        AssetsSearchViewItem search = holder.getView(R.id.dts_asset_search_key_viewitem);
        search.setListener(searchListener);
        search.setStick(false);
        // The small-assets checkbox is read again from PreferenceStore on every bind.
        search.setHideSmallAssetsCheckbox(PreferenceStore.getBoolean(mContext, PrefKeys.hideSmallCurrencySwitchKey));
        // The edit text is rewritten only when its current text is non-null and differs from the
        // entity's filter, so a rebind with the same filter leaves what the user is typing in
        // place.
        if (search.getAssetsSearchText() != null && !search.getAssetsSearchText().equals(item.getSearchFilter())) {
            search.setAssetsSearchEditTxt(item.getSearchFilter());
        }
        search.setSearchConstraintLayoutVisible(item.isShowSearchEdit());
    }

    /**
     * The freeze and available labels are set on every bind. When hidden, the currency name still
     * shows if a balance exists, but all four numbers are the mask. Otherwise frozen, total and
     * available go through truncateLongNumber. The amount column is the USDT total converted by
     * convertAmountScale and shown in the approx ISO format.
     */
    private void bindBalances(BaseViewHolder holder, FiatCurrencyAssetsItemEntity item) {
        OtcItemEntity balance = item.getItemEntity();
        holder.setText(R.id.dts_asset_balance_comm_currency_item_currency_freeze_name_tv,
                ResourceStrings.getString("ob_assets_freeze"));
        holder.setText(R.id.dts_asset_balance_comm_currency_item_currency_available_name_tv,
                ResourceStrings.getString("ob_assets_available"));
        // When masking is off and there is no balance entity, only the two labels are set, and the
        // row's other text keeps its previous values.
        if (hideAmount) {
            if (balance != null) {
                holder.setText(R.id.dts_asset_balance_comm_currency_item_currency_txt, balance.getCurrencyDisplay());
            }
            holder.setText(R.id.dts_asset_balance_comm_currency_item_currency_amount, maskedValue());
            holder.setText(R.id.dts_asset_balance_comm_currency_item_currency_freeze_num_tv, maskedValue());
            holder.setText(R.id.dts_asset_balance_comm_currency_item_currency_total_num_tv, maskedValue());
            holder.setText(R.id.dts_asset_balance_comm_currency_item_currency_num_tv, maskedValue());
        } else if (balance != null) {
            holder.setText(R.id.dts_asset_balance_comm_currency_item_currency_txt, balance.getCurrencyDisplay());
            NumericalTextView freeze = holder.getView(R.id.dts_asset_balance_comm_currency_item_currency_freeze_num_tv);
            NumericalTextView total = holder.getView(R.id.dts_asset_balance_comm_currency_item_currency_total_num_tv);
            // Each amount is truncated to a string before it is shown; the available figure fills
            // the num column further down.
            String freezeText = TextUtil.truncateLongNumber(balance.getFrozen());
            String totalText = TextUtil.truncateLongNumber(balance.getTotal());
            String availableText = TextUtil.truncateLongNumber(balance.getAvailable());
            freeze.setValueWithMode(freezeText, true);
            total.setValueWithMode(totalText, true);
            ((NumericalTextView) holder.getView(R.id.dts_asset_balance_comm_currency_item_currency_amount))
                    .setFormatAndValueWithMode(ValuationHelper.getInstance().getApproxIsoFormat(),
                            ValuationHelper.getInstance().convertAmountScale("USDT", balance.getUsdtTotal()),
                            true);
            ((NumericalTextView) holder.getView(R.id.dts_asset_balance_comm_currency_item_currency_num_tv))
                    .setValueWithMode(availableText, true);
        }
    }

    private void bindEmpty(BaseViewHolder holder, FiatCurrencyAssetsItemEntity item) {
        // A null or empty no-data text selects the generic no-result message and icon. A supplied
        // text is shown with the no-data icon instead. Both icons are resolved from theme
        // attributes.
        if (TextUtils.isEmpty(item.getNoDataStr())) {
            holder.setText(R.id.dts_asset_lay_empty_net_tips_tv, ResourceStrings.getString("ob_empty_noresult"));
            ((AppCompatImageView) holder.getView(R.id.dts_asset_lay_empty_net_iv))
                    .setImageResource(UiUtils.getThemeAttrResourceIdAlt(mContext, R.attr.icon_market_noresult));
        } else {
            holder.setText(R.id.dts_asset_lay_empty_net_tips_tv, item.getNoDataStr());
            ((AppCompatImageView) holder.getView(R.id.dts_asset_lay_empty_net_iv))
                    .setImageResource(UiUtils.getThemeAttrResourceIdAlt(mContext, R.attr.icon_market_nodata));
        }
        ((LinearLayout) holder.getView(R.id.dts_asset_lay_empty_content)).setPaddingRelative(
                mContext.getResources().getDimensionPixelSize(R.dimen.sjdp0102_asset_tab_margin),
                mContext.getResources().getDimensionPixelSize(R.dimen.sjdp008_dimens),
                mContext.getResources().getDimensionPixelSize(R.dimen.sjdp0102_asset_tab_margin),
                mContext.getResources().getDimensionPixelSize(R.dimen.sjdp008_dimens));
    }

    /**
     * Used for every masked number in the currency rows and, wrapped by formatMaskedTotal, for the
     * header total.
     */
    private String maskedValue() {
        return "*****";
    }

    /**
     * Passes the mask as the single argument to the approx ISO format pattern, so the masked
     * header total uses the same pattern as the real fiat value.
     */
    private String formatMaskedTotal() {
        return String.format(
                ValuationHelper.getInstance().getApproxIsoFormat(), maskedValue());
    }

    private void onCurrencyClick(View view) {
        if (listener != null) {
            listener.onHeadCurrencyClick();
        }
    }

    /**
     * Below API 27 (O_MR1) this does nothing and keeps the existing text. From API 27 it clears
     * the text and turns on uniform auto-sizing between the two dimension sizes in 1 px steps, so
     * the caller must set the text afterwards.
     */
    private void applyAutoSize(Context context, TextView textView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            return;
        }
        textView.setText("");
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView,
                context.getResources().getDimensionPixelSize(R.dimen.d12_minfontsize),
                context.getResources().getDimensionPixelSize(R.dimen.sp17_assetshead_amount_textsize),
                1, TypedValue.COMPLEX_UNIT_PX);
    }
    /**
     * Header callbacks; each fires from a tap on its matching header control, and only when a
     * listener is set.
     */
    public interface FiatAssetsActionListener {
        void onToggleHideClick();

        void onBuyCoinClick();

        void onPaymentSettingClick();

        void onTransferClick();

        void onRecordClick();

        void onHeadCurrencyClick();

        void onTotalClick();
    }
}
