/*
 * Binds one futures holding-position card in a list and routes its taps. bind stores the row item
 * and the position entity from its getDto(), then bindAll runs every update step. bindWithPayloads
 * swaps in the new data and reruns only the steps named by its string payloads. The update steps
 * read display values from the item and the entity, plus cached symbol, ticker, asset and settings
 * data from ContractDataCache, and write them into views looked up once in the constructor. The
 * click handlers read the fields current at tap time, check them, and pass the work to the
 * PositionCallback, a dialog or the stop-loss list activity.
 */
package app.futures.position;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.futures.FuturesHoldPositionBo;
import app.futures.adapter.FuturesTransListAdapter;
import app.context.ClickableViewHolder;
import app.util.UiUtils;
import app.rx.RxView;
import app.callback3.ClickDebounceListener;
import toast.ToastHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlatix.app.R;
import com.ixlatix.app.futures.FuturesStopLossListActivity;
import com.ixlatix.app.futures.OrderItem;
import com.ixlatix.app.futures.PositionOrders;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.LogHelper;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TouchAreaUtils;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.ui.widget.dialog.contract.BreakEvenPriceTipsDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesUnrealizedPnlDialog;
import com.ixlatix.mvp.ui.widget.dialog.share.FuturesPositionShareInfo;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.ObSwitchView;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * ViewHolder for displaying a single holding position card in futures lists.
 * Extends {@link ClickableViewHolder} to handle updates
 * both for full rebinds and partial payload changes.
 *
 * <p>Displays key info such as average price, PnL, margin ratio, etc.,
 * and provides several interactive actions: close, reverse, fast-close,
 * auto-add margin toggle, TP/SL handling, etc.
 */
public class PositionViewHolder extends ClickableViewHolder<FuturesHoldPositionBo> {

    /**
     * Static, so one timestamp is shared by every holder. A close tap on any card within 1000 ms
     * of the last accepted close tap is dropped on all cards. Starting at zero means the first tap
     * always passes, since the current time minus 0 is far above 1000.
     */
    private static long lastCloseClickTime = 0;
    /**
     * Separate static timestamp for the market-close button, so a close tap and a market-close tap
     * never block each other. It is shared across all cards in the same way as lastCloseClickTime.
     */
    private static long lastMarketCloseClickTime = 0;

    /**
     * Row data from the latest bind or payload bind. The update steps read their display strings,
     * scales and counts from it. Listeners read it at tap time, so they always see the latest row,
     * never the one present when the holder was built.
     */
    private FuturesHoldPositionBo item;
    /**
     * Entity taken from item.getDto() in the same bind. It stays null until the first bind, which
     * is why most handlers check it before use.
     */
    private FuturesHoldPositionEntity position;
    /**
     * May be null, and most handlers test it before calling. Closing, sharing, margin changes,
     * TP/SL edits and navigation all go through this interface instead of being done here.
     */
    private final FuturesTransListAdapter.PositionCallback callback;
    private final FragmentActivity activity;
    private final Context context;
    /**
     * Holds the last break-even dialog opened from the average-price label. bindWithPayloads can
     * then push a changed hold volume into it while it is still added to the fragment manager.
     */
    private BreakEvenPriceTipsDialog breakEvenDialog;
    /**
     * Copy of position.isAutoAddIm(), written by updateAutoAddIm. The toggle handler sends its
     * negation as the requested new state. The switch's own checked state is never read back.
     */
    private boolean autoAddImEnabled = false;

    // UI references
    private final TextView sideText;
    private final TextView symbolText;
    private final TagView symbolTag;
    private final TagView titleText;
    private final ImageView shareLogo;
    private final ImageView shareButton;
    private final LottieAnimationView loadingAnimation;
    private final NumericalTextView avgPriceText;
    private final TextView floatingPnlText;
    private final TextView pnlPercentText;
    private final TextView roeValueText;
    private final TextView roeText;
    private final FontTextView pnlBasisText;
    private final NumericalTextView holdVolText;
    private final AppCompatTextView holdCountText;
    private final FontTextView realizedPnlTitle;
    private final FontTextView realizedPnlText;
    private final View hidingInfoView;
    private final NumericalTextView liqPriceText;
    private final NumericalTextView depositText;
    private final ImageView openTypeIcon;
    private final UnderlineFontTextView depositLabelText;
    private final NumericalTextView fairPriceText;
    private final LinearLayout openTypeContainer;
    private final ObSwitchView autoAddSwitch;
    private final ObButton fastCloseButton;
    private final ObButton closePositionButton;
    private final NumericalTextView marginRatioText;
    private final UnderlineFontTextView avgPriceLabel;
    private final ObButton reverseButton;
    private final ObButton tpslButton;
    private final AppCompatImageView tpslIcon;
    private final Group tpslGroup;
    private final AppCompatTextView tpslLabel;
    private final FontTextView tpslText;
    private final ImageView tpslEditIcon;
    /**
     * The profit and loss colors are resolved from theme attributes once per holder. They are
     * reused for the realized PnL, ROE and TP/SL spans, so a theme change only takes effect on new
     * holders.
     */
    private final int profitColor;
    private final int lossColor;
    private final FontTextView couponsProtectText;
    private final FontTextView couponsUnderProtectText;
    private final FontTextView savedTotalText;

    // Bind all views and set click listeners on UI elements.
    public PositionViewHolder(
        final FragmentActivity activity,
        final View itemView,
        final FuturesTransListAdapter.PositionCallback callback
    ) {
        super(itemView);
        this.activity = activity;
        this.callback = callback;
        // The view's context is used for theme lookups and dp conversion. The activity field is
        // kept separately only for its support fragment manager.
        this.context = itemView.getContext();

        this.sideText           = itemView.findViewById(R.id.tv_side);
        this.symbolText         = itemView.findViewById(R.id.tv_symbol);
        this.symbolTag          = itemView.findViewById(R.id.ot_tag);
        this.titleText          = itemView.findViewById(R.id.tv_title);
        this.shareLogo          = itemView.findViewById(R.id.iv_share_logo);
        this.shareButton        = itemView.findViewById(R.id.iv_share);
        this.loadingAnimation   = itemView.findViewById(R.id.profit_loading);

        // Prices and PnL fields
        this.avgPriceText       = itemView.findViewById(R.id.tv_hold_avg_price);
        this.floatingPnlText    = itemView.findViewById(R.id.tv_floating_value);
        this.pnlPercentText     = itemView.findViewById(R.id.tv_estimated_pnl_percent);
        this.roeValueText       = itemView.findViewById(R.id.tv_roe_value);
        this.roeText            = itemView.findViewById(R.id.tv_roe_text);
        this.pnlBasisText       = itemView.findViewById(R.id.tv_pnl_tag);

        // Position size, count, and realized pnl etc.
        this.holdVolText        = itemView.findViewById(R.id.tv_hold_vol_value);
        this.holdCountText      = itemView.findViewById(R.id.tv_hold_amount_title);
        this.realizedPnlTitle   = itemView.findViewById(R.id.tv_realized_pnl_title);
        this.realizedPnlText    = itemView.findViewById(R.id.tv_realized_pnl_value);
        this.hidingInfoView     = itemView.findViewById(R.id.ll_hiding_info);

        // Liquidation, deposit, fair price, margin, etc.
        this.liqPriceText       = itemView.findViewById(R.id.tv_liq_price_value);
        this.depositText        = itemView.findViewById(R.id.tv_deposit_value);
        this.openTypeIcon       = itemView.findViewById(R.id.iv_icon);
        this.depositLabelText = itemView.findViewById(R.id.tv_deposit_text);
        this.fairPriceText      = itemView.findViewById(R.id.tv_fair_price_value);
        this.openTypeContainer  = itemView.findViewById(R.id.ll_deposit);
        this.autoAddSwitch      = itemView.findViewById(R.id.switch_auto_add);
        this.fastCloseButton    = itemView.findViewById(R.id.buy_btn);
        this.closePositionButton = itemView.findViewById(R.id.sale_btn);
        // Button captions come from ResourceStrings at construction time, not from the layout, so
        // they are set once per holder and not on rebind.
        closePositionButton.setText(ResourceStrings.getString("ob_close_position"));
        this.marginRatioText    = itemView.findViewById(R.id.tv_margin_rate_value);
        this.avgPriceLabel      = itemView.findViewById(R.id.tv_hold_avg_text);
        this.reverseButton      = itemView.findViewById(R.id.reverse_btn);
        reverseButton.setText(ResourceStrings.getString("ob_reverse"));
        this.tpslButton         = itemView.findViewById(R.id.tpsl_btn);
        tpslButton.setText(ResourceStrings.getString("ob_contract_order_tpsl"));
        this.tpslIcon           = itemView.findViewById(R.id.iv_tpsl_icon);
        this.tpslGroup          = itemView.findViewById(R.id.g_tpsl);
        this.tpslLabel          = itemView.findViewById(R.id.tv_tpsl_text);
        this.tpslText           = itemView.findViewById(R.id.tv_tpsl_value);
        this.tpslEditIcon       = itemView.findViewById(R.id.iv_tpsl_edit);
        this.profitColor        = UiUtils.getThemeAttrData(context, R.attr.profitRateColor);
        this.lossColor          = UiUtils.getThemeAttrData(context, R.attr.lossRateColor);
        this.couponsProtectText = itemView.findViewById(R.id.tv_coupons_protect);
        this.couponsUnderProtectText = itemView.findViewById(R.id.tv_coupons_under_protect);
        this.savedTotalText = itemView.findViewById(R.id.tv_save_total);
        // Listeners and label texts are set up once per holder. A recycled holder keeps them
        // across binds, so handlers must read item and position at tap time and never capture them
        // here.
        bindClickListeners();
        bindLabels(itemView);
    }

    // Bind click and event listeners for all interactive elements.
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        // Text: symbol
        symbolText.setOnClickListener(this::onSymbolClick);
        // Text: Position hold count
        holdCountText.setOnClickListener(this::onHoldCountClick);
        // Tag: Symbol tag (e.g. trading symbol)
        symbolTag.setOnClickListener(this::onSymbolTextClick);
        // Text: show unrealized pnl dialog
        floatingPnlText.setOnClickListener(this::onPnlDetailClick);
        // The PnL basis tag and the floating PnL text open the same unrealized PnL dialog. This
        // one goes through a debounce listener, while the floating text uses a plain listener.
        pnlBasisText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                showUnrealizedPnlDialog();
            }
        });

        // Opens the PnL detail only when both a callback and a bound position exist. Otherwise the
        // tap does nothing.
        hidingInfoView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (callback != null && position != null) {
                    callback.onPnlDetailClick(position);
                }
            }
        });
        // Icon: isolated-margin action
        RxView.clicks(openTypeIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCloseClick);
        // Button: TP/SL entry
        RxView.clicks(tpslButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onTpSlSetupClick);
        // Button: One-click market close
        RxView.clicks(fastCloseButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onMarketCloseClick);
        // Button: close position
        closePositionButton.setOnClickListener(this::onFastCloseClick);
        // Icon: Share
        shareLogo.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The share logo and the loading animation both forward to
                // shareButton.performClick, so all three share one handler and one debounce.
                shareButton.performClick();
            }
        });
        // Button: Share the position
        shareButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Both cache lookups use the symbol of the currently bound position. A ticker is
                // required to share. A missing symbol entity only blanks the settle coin to an
                // empty string.
                FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(position.getSymbol());
                FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(position.getSymbol());
                if (callback != null && tickerEntity != null) {
                    // The share type is 1 for a long position and 3 otherwise. The last boolean
                    // passed below is true when item.getLeverage() returns 4, the same value
                    // updatePositionVoucherState handles in its case 4.
                    int shareType = position.isLongPosition() ? 1 : 3;
                    FuturesPositionShareInfo info;
                    info = new FuturesPositionShareInfo(shareType, true, item.getFundingRate(),
                            symbolEntity != null ? symbolEntity.getSettleCoin() : "", item.getPositionMargin(),
                            position.getOpenAvgPrice(), "", tickerEntity.getFairPrice(), tickerEntity.getLastPrice(),
                            position.getSymbol(), position.getLeverage(), position.getPositionId(),
                            position.getCreateTime(), position.getUpdateTime(),
                            position.getSaveAmount(), false, false, item.getLeverage() == 4, "FuturesPosition");
                    callback.onShareClick(info);
                }
            }
        });
        // Animation: Share
        loadingAnimation.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                shareButton.performClick();
            }
        });
        // Toggle: auto margin addition
        RxView.clicks(openTypeContainer).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onAutoAddImToggle);

        // Underline text: margin rate info link
        UnderlineFontTextView marginRateText = itemView.findViewById(R.id.tv_margin_rate_text);
        marginRateText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                showMarginRateDialog();
            }
        });
        // Button: Reverse
        reverseButton.setOnClickListener(this::onReverseClick);
        // Icon: passes the position and the clicked view to the callback
        tpslIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (callback != null) {
                    callback.onVoucherTimeClick(position, view);
                }
            }
        });
        // The average-price label opens the break-even tips dialog. It needs both a bound position
        // and a cached symbol entity, and returns silently if either is missing.
        avgPriceLabel.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (position == null) {
                    return;
                }
                final FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(position.getSymbol());
                if (symbolEntity == null) {
                    return;
                }
                // The dialog is created on each tap from the position bound at that time. While it
                // is shown, it gets new data only through updatePosition in bindWithPayloads.
                breakEvenDialog = BreakEvenPriceTipsDialog.newInstance(position);

                // Shown through the activity's support fragment manager under a fixed tag. Each
                // tap creates a new instance, and the field keeps only the latest one.
                breakEvenDialog.show(activity.getSupportFragmentManager(), "SelectFeeCalculateMethodDialog");
            }
        });
        // The side label acts like the symbol text and reports the symbol to onSymbolClick. Taps
        // before bind or without a callback are ignored.
        sideText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (position == null || callback == null) {
                    return;
                }
                callback.onSymbolClick(position.getSymbol());
            }
        });
        // Opens deposit records for the bound position's id and symbol. Only the callback is
        // checked here.
        depositLabelText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (callback != null) {
                    callback.onDepositRecordsClick(position.getPositionId(), position.getSymbol());
                }
            }
        });
        // Passes 20 dp and 8 dp, converted to pixels, twice each to TouchAreaUtils so the small
        // edit icon gets a larger hit area. The conversion uses the view's context density.
        int anchorX = UiUtils.dpToPx(context, 20);
        int anchorY = UiUtils.dpToPx(context, 8);
        TouchAreaUtils.expandTouchAreaRect(tpslEditIcon, anchorX, anchorY, anchorX, anchorY);
        // Both the edit icon and the TP/SL value text open the stop-loss flow. openStopLossList
        // checks the edit icon's visibility, so a tap on the text does nothing while the icon is
        // not visible.
        tpslEditIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                openStopLossList();
            }
        });
        tpslText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                openStopLossList();
            }
        });
        // The two coupon texts pass the current position to the voucher callbacks. Each case of
        // updatePositionVoucherState sets at most one of them visible.
        couponsProtectText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                callback.onSymbolVouchersClick(position);
            }
        });
        couponsUnderProtectText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                callback.onVoucherListClick(position);
            }
        });
    }

    /**
     * Handles the click on the isolated-margin icon.
     * Validates state before calling the callback.
     */
    private void onCloseClick(Object o) throws Exception {
        // Guard chain: bound position, empty bonus id, cached symbol, cached assets for its settle
        // coin, cached ticker, and callback. Any failure returns without calling the callback.
        if (position == null) {
            return;
        }
        // A non-empty bonus id blocks margin adjustment with a warning toast. onAutoAddImToggle
        // applies the same rule with the same message.
        if (!TextUtils.isEmpty(position.getBonusId())) {
            ToastHelper.showWarning(ResourceStrings.getString("ob_contract_coupons_margin_limited_tips"));
            return;
        }
        final FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(position.getSymbol());
        if (symbolEntity == null) {
            return;
        }
        // Assets are looked up by the symbol's settle coin, and the ticker by the symbol entity's
        // own symbol rather than the position's.
        final FuturesAssetsEntity assetsEntity = ContractDataCache.getAssets(symbolEntity.getSettleCoin());
        final FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(symbolEntity.getSymbol());
        if (assetsEntity == null || tickerEntity == null || callback == null) {
            return;
        }

        // A suspended non-stock symbol only logs an error. A suspended stock symbol still reaches
        // the adjust-deposit callback, whereas both close handlers stop for any suspended symbol.
        if (symbolEntity.isSuspend() && !symbolEntity.isStock()) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_this_trade_already_close"));
        } else {
            callback.onAdjustDepositClick(position, symbolEntity, assetsEntity, tickerEntity);
        }
    }
    /**
     * The Rx click event is ignored. The TP/SL button and any other caller share the logic in
     * onTpSlAction.
     */
    private void onTpSlSetupClick(Object o) throws Exception {
        onTpSlAction();
    }

    private void onMarketCloseClick(Object o) throws Exception {
        // Example: if the last accepted tap was at 5000 and this one comes at 5600, 600 < 1000, so
        // it is dropped and the stamp stays 5000. A tap at 6100 passes and becomes the new stamp.
        // The stamp is written before validation, so a tap that later fails the checks still
        // blocks for a second.
        long curTime = System.currentTimeMillis();
        if ((curTime - lastMarketCloseClickTime) < 1000) {
            return;
        }
        lastMarketCloseClickTime = curTime;

        if (position == null) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_info_null"));
            return;
        }

        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(position.getSymbol());
        if (symbolEntity == null || callback == null) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_info_null"));
            return;
        }

        // For a suspended symbol, stocks get an info toast and other symbols only log an error. In
        // both cases the callback is not reached.
        if (symbolEntity.isSuspend()) {
            if (symbolEntity.isStock()) {
                ToastHelper.showInfo(ResourceStrings.getString("ob_futures_market_close_tip"));
            } else {
                LogHelper.printError(ResourceStrings.getString("ob_contract_this_trade_already_close"));
            }
            return;
        }
        // Market close goes to onFlashCloseClick, while the close-position button goes to
        // onCloseClick. The two buttons reach different callback methods.
        callback.onFlashCloseClick(position);
    }

    /**
     * Handles the click event on the close-position button.
     * Prevents accidental double-clicks and validates state before calling callback.
     */
    private void onFastCloseClick(View view) {
        // Same one-second rule as onMarketCloseClick, but with its own static timestamp. For
        // example, a close tap 300 ms after a market-close tap still passes.
        long curTime = System.currentTimeMillis();
        if ((curTime - lastCloseClickTime) < 1000) {
            return;
        }
        lastCloseClickTime = curTime;

        if (position == null) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_info_null"));
            return;
        }

        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(position.getSymbol());
        if (symbolEntity == null || callback == null) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_info_null"));
            return;
        }

        if (symbolEntity.isSuspend()) {
            if (symbolEntity.isStock()) {
                ToastHelper.showInfo(ResourceStrings.getString("ob_futures_market_close_tip"));
            } else {
                LogHelper.printError(ResourceStrings.getString("ob_contract_this_trade_already_close"));
            }
            return;
        }

        callback.onCloseClick(position);
    }

    private void onHoldCountClick(View view) {
        if (callback != null && position != null) {
            // Moves focus to the tapped count text before the callback switches units. It runs
            // only when a callback and a position are both present.
            view.requestFocus();
            callback.onUnitSwitchClick(position);
        }
    }

    private void onSymbolClick(View view) {
        if (position != null && callback != null) {
            callback.onSymbolClick(position.getSymbol());
        }
    }

    private void onSymbolTextClick(View view) {
        // The tag forwards to the symbol text, so both views share the null checks in
        // onSymbolClick.
        symbolText.performClick();
    }

    private void onPnlDetailClick(View view) {
        showUnrealizedPnlDialog();
    }

    /**
     * Called when the user toggles the "Auto Add Margin" switch.
     * Validates that bonusId is empty before triggering the callback.
     */
    private void onAutoAddImToggle(Object o) throws Exception {
        if (position == null) {
            return;
        }
        if (!TextUtils.isEmpty(position.getBonusId())) {
            ToastHelper.showWarning(ResourceStrings.getString("ob_contract_coupons_margin_limited_tips"));
            return;
        }
        if (callback != null) {
            // Requests the opposite of the cached flag. Nothing here flips the switch; it changes
            // only when updateAutoAddIm runs again with a new isAutoAddIm value from a later bind
            // or payload.
            callback.onAutoDepositChanged(position.getPositionId(), !autoAddImEnabled, position.getSymbol());
        }
    }

    private void onReverseClick(View view) {
        callback.onReversePositionClick(position);
    }

    /**
     * Updates the visibility of the "Hidden Info" area and the saved total.
     */
    private void updateHidingInfo() {
        if (position == null || hidingInfoView == null) {
            return;
        }
        // Visibility follows the global show-realized-PnL setting in ContractDataCache, not
        // anything on the position. The saved total is refreshed afterwards because it depends on
        // the same setting.
        if (ContractDataCache.isShowRealizedPnl()) {
            hidingInfoView.setVisibility(View.VISIBLE);
        } else {
            hidingInfoView.setVisibility(View.GONE);
        }
        updateSavedTotal();
    }

    /**
     * Initializes static label texts with localized strings.
     * Called once when the holder is created.
     */
    private void bindLabels(View itemView) {
        // Runs once from the constructor, after bindClickListeners. It fills static label texts
        // only, so a rebind never touches these views.
        TextView fairPriceLabel = itemView.findViewById(R.id.tv_fair_price_text);
        itemView.<UnderlineFontTextView>findViewById(R.id.tv_margin_rate_text)
            .setText(ResourceStrings.getString("ob_contract_margin_rate"));
        TextView forceCloseLabel = itemView.findViewById(R.id.tv_liq_price_text);
        TextView autoAddLabel = itemView.findViewById(R.id.tv_auto_add_text);
        avgPriceLabel.setText(ResourceStrings.getString("ob_hold_avg_price"));
        fairPriceLabel.setText(ResourceStrings.getString("ob_fair_price"));
        forceCloseLabel.setText(ResourceStrings.getString("ob_force_close_price"));
        autoAddLabel.setText(ResourceStrings.getString("ob_contarct_auto_add_margin"));
        fastCloseButton.setText(ResourceStrings.getString("ob_contract_fast_close_position"));
        tpslLabel.setText(ResourceStrings.getString("ob_contract_order_tpsl"));
        couponsProtectText.setText(ResourceStrings.getString("ob_contract_coupons_go_protect"));
        couponsUnderProtectText.setText(ResourceStrings.getString("ob_contract_coupons_under_protection"));
    }

    /**
     * Controls whether the share logo is visible based on app config.
     */
    private void updateShareVisibility() {
        // The share logo follows the common app config. updateUnrealizedPnl may hide it again
        // later in the same pass.
        if (!AppConfigs.getCommonConfig().showLogoTextOnShare()) {
            shareLogo.setVisibility(View.GONE);
        } else {
            shareLogo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Displays a centered dialog with margin rate explanation.
     */
    private void showMarginRateDialog() {
        String title = ResourceStrings.getString("ob_contract_margin_rate");
        String desc = ResourceStrings.getString("ob_contract_margin_rate_desc");
        String confirm = ResourceStrings.getString("ob_common_iknow");
        SimpleCenterDialog.showMessage(activity.getSupportFragmentManager(), title, desc, confirm);
    }

    /**
     * Displays a dialog showing unrealized PnL details.
     */
    private void showUnrealizedPnlDialog() {
        // Passes the position bound at tap time, which is still null if the tap comes before the
        // first bind.
        FuturesUnrealizedPnlDialog.showDialog(activity.getSupportFragmentManager(), position);
    }

    /**
     * Performs a full rebind of all UI components based on the current position state.
     */
    private void bindAll() {
        // Full bind sequence. Every step after this guard can assume a non-null position. Several
        // steps write the same views, so a later step wins: updateMarginRatio rewrites the
        // liquidation value, and updateShareIcon runs after updateUnrealizedPnl.
        if (position == null) {
            return;
        }
        updateSymbol();
        updateTitle();
        updateSide();
        updateOpenType();
        updatePnlLabels();
        updateBasisPriceType();
        updateAvgPrice();
        updateRealized();
        updateHoldCount();
        updatePositionSize();
        updateFairPrice();
        updateLiqPrice();
        updateDeposit();
        updateMarginRatio();
        updateUnrealizedPnl();
        // Runs after updateUnrealizedPnl, so the share button, logo and animation visibility it
        // sets are what remain on screen after a full bind.
        updateShareIcon();
        updateAutoAddIm();
        updateHidingInfo();
        // Same arguments as the TP/SL payload branches: the order count from getDisplayDigits()
        // and the "tp:sl" text from getExtraInfo().
        updateTpSl(item.getDisplayDigits(), item.getExtraInfo());
        updatePositionVoucherState();
        updateSavedTotal();
    }

    /**
     * Updates auto-add margin toggle state.
     */
    private void updateAutoAddIm() {
        // The flag is cached before the switch is set, so onAutoAddImToggle compares against
        // exactly what the switch shows.
        autoAddImEnabled = position.isAutoAddIm();
        autoAddSwitch.setChecked(autoAddImEnabled);
    }

    /**
     * Displays the total hold volume (quantity).
     */
    private void updatePositionSize() {
        // The scale comes from item.getMaxLeverage() and the value from item.getRealisedPnl(). A
        // null scale shows "--" and leaves the earlier scale on the view untouched.
        if (item.getMaxLeverage() == null) {
            holdVolText.setText("--");
        } else {
            holdVolText.setScale(item.getMaxLeverage());
            holdVolText.setValueWithMode(item.getRealisedPnl(), false);
        }
    }

    /**
     * Displays the hold amount title, falling back to the localized default.
     */
    private void updateHoldCount() {
        // Falls back to the localized title when there is no hold title.
        if (TextUtils.isEmpty(item.getUnrealisedPnl())) {
            holdCountText.setText(ResourceStrings.getString("ob_hold_position_count"));
        } else {
            holdCountText.setText(item.getUnrealisedPnl());
        }
    }

    /**
     * Updates deposit margin value.
     */
    private void updateDeposit() {
        if (item.getQuantityPrecision() == null) {
            depositText.setText("--");
        } else {
            // getQuantityPrecision() is the display scale for the deposit value; null shows "--".
            depositText.setScale(item.getQuantityPrecision());
            depositText.setValueWithMode(item.getOpenFee(), false);
        }
    }

    /**
     * Updates the symbol label and tag.
     */
    private void updateSymbol() {
        // The symbol text uses item.getPositionId() trimmed, and the tag uses item.getOpenPrice().
        // An empty id shows "--" and sets the tag to a single space instead of clearing it.
        if (TextUtils.isEmpty(item.getPositionId())) {
            symbolText.setText("--");
            symbolTag.setText(" ");
        } else {
            symbolText.setText(item.getPositionId().trim());
            symbolTag.setText(item.getOpenPrice());
        }
    }

    /**
     * Updates the fair price.
     */
    private void updateFairPrice() {
        // Scale from item.getPricePrecision(), value from item.getMarginRatio(). A null precision
        // shows "--", the same fallback used by the average and liquidation prices.
        if (item.getPricePrecision() == null) {
            fairPriceText.setText("--");
        } else {
            fairPriceText.setScale(item.getPricePrecision());
            fairPriceText.setValueWithMode(item.getMarginRatio(), true);
        }
    }

    /**
     * Updates average entry price, using precision and value from the position entity.
     */
    private void updateAvgPrice() {
        if (item.getPricePrecision() == null) {
            avgPriceText.setText("--");
        } else {
            avgPriceText.setScale(item.getPricePrecision());
            // The value comes from the entity, while the scale comes from the item, so both must
            // belong to the same bind.
            avgPriceText.setValueWithMode(position.getFullyScaleOpenAvgPrice(), true);
        }
    }

    /**
     * Updates the estimated liquidation price.
     */
    private void updateLiqPrice() {
        if (item.getPricePrecision() == null) {
            liqPriceText.setText("--");
        } else {
            liqPriceText.setScale(item.getPricePrecision());
            liqPriceText.setValueWithMode(position.getLiquidatePrice(), true);
        }
    }

    /**
     * Updates margin ratio and liquidation price using formatted values from ContractTradeUtils.
     */
    private void updateMarginRatio() {
        if (position == null) {
            return;
        }
        // The margin ratio is shown as a percent from the string returned by
        // ContractTradeUtils.clampRate. The liquidation value is also rewritten here, keeping
        // whatever scale updateLiqPrice last set.
        marginRatioText.setShowAsPercent(true);
        String ratioStr = ContractTradeUtils.clampRate(position.getMarginRatio());
        marginRatioText.setValue(ratioStr);
        liqPriceText.setValueWithMode(position.getLiquidatePrice(), true);
    }

    /**
     * Updates open type display based on margin mode.
     */
    private void updateOpenType() {
        // Cross margin hides both the isolated-margin icon and the deposit container, which also
        // removes the auto-add toggle tap target. Any other mode shows both.
        if (position.isCrossMargin()) {
            openTypeIcon.setVisibility(View.GONE);
            openTypeContainer.setVisibility(View.GONE);
        } else {
            openTypeIcon.setVisibility(View.VISIBLE);
            openTypeContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates long/short label and background.
     */
    private void updateSide() {
        // Long positions get the buy label on a green background. Every other case gets the sell
        // label on a red background.
        if (position.isLongPosition()) {
            sideText.setText(ResourceStrings.getString("ob_contract_flag_buy"));
            sideText.setBackgroundResource(R.drawable.label_bg_green_2);
        } else {
            sideText.setText(ResourceStrings.getString("ob_contract_flag_sell"));
            sideText.setBackgroundResource(R.drawable.label_bg_red_2);
        }
    }

    /**
     * Updates the realized PnL value and applies sign and color accordingly.
     */
    private void updateRealized() {
        // getQuantityPrecision() is the scale used for the realized value. A null scale shows "--"
        // in the neutral color.
        if (item.getQuantityPrecision() == null) {
            realizedPnlText.setText("--");
            realizedPnlText.setTextColor(UiUtils.getThemeAttrData(context, R.attr.textColor6));
        } else {
            // Sign and color come from the raw realized value, not the truncated text. For
            // example, "-3.5" gets no prefix and the loss color. Exactly zero gets a "+" prefix,
            // since that test is >= 0, but the neutral color, since the color test treats zero
            // separately.
            String realised = position.getRealised();
            String formatValue = DecimalUtils.truncate(realised, item.getQuantityPrecision());
            formatValue = AmountFormatter.formatPlainOption(formatValue, true);
            if (DecimalUtils.compare(realised, DecimalUtils.ZERO) >= 0) {
                formatValue = TextUtil.concat("+", formatValue);
            }
            realizedPnlText.setText(formatValue);
            if (DecimalUtils.compare(realised, DecimalUtils.ZERO) < 0) {
                realizedPnlText.setTextColor(lossColor);
            } else if (DecimalUtils.compare(realised, DecimalUtils.ZERO) > 0) {
                realizedPnlText.setTextColor(profitColor);
            } else {
                realizedPnlText.setTextColor(UiUtils.getThemeAttrData(context, R.attr.textColor6));
            }
        }
    }

    /**
     * Updates the formatted saved total display.
     * Hides the view when disabled or when the value is zero.
     */
    private void updateSavedTotal() {
        // Hidden whenever the global realized-PnL setting is off, whatever the item holds.
        if (!ContractDataCache.isShowRealizedPnl()) {
            savedTotalText.setVisibility(View.GONE);
            return;
        }
        String savedTotalValue = item.buildDisplayText();
        // A value with signum zero hides the text. Otherwise the value is truncated to 4 decimal
        // places, grouped, and placed into a localized template together with a fixed unit string.
        if (DecimalUtils.signum(savedTotalValue) == 0) {
            savedTotalText.setVisibility(View.GONE);
        } else {
            savedTotalValue = DecimalUtils.truncate(savedTotalValue, 4);
            savedTotalValue = DecimalUtils.formatGrouped(savedTotalValue);
            final String text = ResourceStrings.formatString("ob_futures_save_total",
                savedTotalValue, "USDT");
            savedTotalText.setText(text);
            savedTotalText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates all PnL-related labels (realized, floating, percent, deposit)
     * with appropriate translations and unit suffixes.
     */
    private void updatePnlLabels() {
        // With an empty unit, the four labels use plain localized text. Otherwise three of them
        // get the unit through formatWithSpaceParens, while the percent label never carries it.
        final String unit = item.getSymbolName();

        if (TextUtils.isEmpty(unit)) {
            realizedPnlTitle.setText(ResourceStrings.getString("ob_realized_pl"));
            floatingPnlText.setText(ResourceStrings.getString("ob_floating_pl"));
            pnlPercentText.setText(ResourceStrings.getString("ob_est_pnl_percent"));
            depositLabelText.setText(ResourceStrings.getString("ob_deposit"));
        } else {
            realizedPnlTitle.setText(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_realized_pl"), unit));
            floatingPnlText.setText(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_floating_pl"), unit));
            pnlPercentText.setText(ResourceStrings.getString("ob_est_pnl_percent"));
            depositLabelText.setText(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_deposit"), unit));
        }
    }

    /**
     * Controls whether the share button is visible or showing the animation.
     * The animation is shown when getHedged() is true.
     */
    private void updateShareIcon() {
        updateShareVisibility();
        // When getHedged() is false, the static share button is shown and any running animation is
        // cancelled and hidden.
        if (!item.getHedged()) {
            shareButton.setVisibility(View.VISIBLE);
            loadingAnimation.cancelAnimation();
            loadingAnimation.setVisibility(View.GONE);
        } else {
            // While the animation is running, visibility and progress are left as they are.
            if (loadingAnimation.isAnimating()) {
                return;
            }
            shareButton.setVisibility(View.GONE);
            loadingAnimation.setVisibility(View.VISIBLE);
            // The Y rotation comes from an integer resource, and progress is reset to 0 before playAnimation()
            // is called.
            int degree = itemView.getContext().getResources().getInteger(R.integer.side_stop_rotation_degree);
            loadingAnimation.setRotationY(degree);
            loadingAnimation.setProgress(0);
            loadingAnimation.playAnimation();
        }
    }

    /**
     * Updates the title tag.
     */
    private void updateTitle() {
        // The title tag shows item.getAvailableVolume() with no null or empty fallback.
        titleText.setText(item.getAvailableVolume());
    }

    /**
     * Updates the TP/SL section depending on hold count and available info.
     */
    private void updateTpSl(int holdCount, String tpSlText) {
        // getDisplayDigits() is the number of TP/SL orders here. Zero orders or empty text hides the
        // whole group.
        if (holdCount == 0 || TextUtils.isEmpty(tpSlText)) {
            tpslGroup.setVisibility(View.GONE);
        } else {
            tpslGroup.setVisibility(View.VISIBLE);
            // If multiple TP/SL orders exist, set icon accordingly
            if (holdCount > 1) {
                tpslEditIcon.setImageResource(R.drawable.position_detail_check_order_icon);
            } else {
                tpslEditIcon.setImageResource(R.drawable.position_detail_edit_icon);
            }
            String tpSlDisplayText = tpSlText;
            // Expects text shaped as "tp:sl". The -1 limit keeps trailing empty strings, so "100:"
            // yields two elements and index 1 is an empty string.
            String[] tpSlStrings = tpSlDisplayText.split(":", -1);
            if (holdCount > 1) {
                String tp = ResourceStrings.getString("ob_contract_tp") + ": ";
                String sl = ResourceStrings.getString("ob_contract_sl") + ": ";
                String tpStr = tpSlStrings[0];
                String slStr = tpSlStrings[1];
                // Build a combined TP/SL display string
                String newText = tp + tpStr + " / " + sl + slStr;
                // Highlight TP and SL values with appropriate colors
                SpannableString tpSlSpannableStr = new SpannableString(newText);
                // Example: with labels "TP: " and "SL: " and text "100:90", newText is "TP: 100 /
                // SL: 90" (16 chars). The profit span covers 4 to 7 ("100"), and the loss span
                // covers 16-2 = 14 to 16 ("90").
                int start = tp.length();
                int end = start + tpStr.length();
                tpSlSpannableStr.setSpan(new ForegroundColorSpan(profitColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                start = newText.length() - slStr.length();
                end = newText.length();
                tpSlSpannableStr.setSpan(new ForegroundColorSpan(lossColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tpslText.setText(tpSlSpannableStr);
            } else {
                // Single order: the values go through formatWithFlag and get no labels. For
                // example, if formatting leaves "100" and "90", the text is "100 / 90" with profit
                // span 0 to 3 and loss span 6 to 8.
                String tpStr = AmountFormatter.formatWithFlag(tpSlStrings[0], false);
                String slStr = AmountFormatter.formatWithFlag(tpSlStrings[1], false);
                String newText = tpStr + " / " + slStr;
                SpannableString tpSlSpannableStr = new SpannableString(newText);
                int start = 0;
                int end = tpStr.length();
                tpSlSpannableStr.setSpan(new ForegroundColorSpan(profitColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                start = newText.length() - slStr.length();
                end = newText.length();
                tpSlSpannableStr.setSpan(new ForegroundColorSpan(lossColor), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tpslText.setText(tpSlSpannableStr);
            }
        }
    }

    /**
     * Shows the coupon, icon and reverse controls for the position's voucher state.
     */
    private void updatePositionVoucherState() {
        // The state comes from item.getLeverage(). Any value other than 0, 2, 3 or 4 falls to
        // default and leaves all four views as a recycled holder last set them.
        int voucherState = item.getLeverage();
        switch (voucherState) {
            case 2:
                // go protect
                couponsProtectText.setVisibility(View.VISIBLE);
                tpslIcon.setVisibility(View.GONE);
                couponsUnderProtectText.setVisibility(View.GONE);
                reverseButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                couponsProtectText.setVisibility(View.GONE);
                tpslIcon.setVisibility(View.VISIBLE);
                couponsUnderProtectText.setVisibility(View.GONE);
                reverseButton.setVisibility(View.GONE);
                break;
            case 4:
                // under protect
                couponsProtectText.setVisibility(View.GONE);
                tpslIcon.setVisibility(View.GONE);
                couponsUnderProtectText.setVisibility(View.VISIBLE);
                reverseButton.setVisibility(View.VISIBLE);
                break;
            case 0:
                couponsProtectText.setVisibility(View.GONE);
                tpslIcon.setVisibility(View.GONE);
                couponsUnderProtectText.setVisibility(View.GONE);
                reverseButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void updateBasisPriceType() {
        String basisPriceType = ContractDataCache.getPnlBasisPriceType();
        // Only the exact string "0" selects the fair-price tag. Any other value, including null,
        // shows the last-price tag.
        if ("0".equals(basisPriceType)) {
            pnlBasisText.setText(ResourceStrings.getString("ob_contract_pnl_tag_fair_price"));
        } else {
            pnlBasisText.setText(ResourceStrings.getString("ob_contract_pnl_tag_last_price"));
        }
    }

    /**
     * Updates the unrealized PnL texts and colors; hides the share views when there is no value.
     */
    private void updateUnrealizedPnl() {
        // Without the PnL rate text (getMarkPrice()) the ROE fields show "--" and all three share
        // views are hidden.
        if (TextUtils.isEmpty(item.getMarkPrice())) {
            roeText.setText("--");
            roeValueText.setText("--");
            roeText.setTextColor(UiUtils.getThemeAttrData(context, R.attr.textColor6));
            shareButton.setVisibility(View.GONE);
            shareLogo.setVisibility(View.GONE);
            loadingAnimation.setVisibility(View.GONE);
            return;
        }
        // The ROE value text shows getIndexPrice() and the ROE label shows getMarkPrice(). Both
        // get the loss color when item.getLongPosition() is true and the profit color otherwise.
        roeValueText.setText(item.getIndexPrice());
        roeText.setText(item.getMarkPrice());
        if (item.getLongPosition()) {
            roeText.setTextColor(lossColor);
            roeValueText.setTextColor(lossColor);
        } else {
            roeText.setTextColor(profitColor);
            roeValueText.setTextColor(profitColor);
        }
    }

    @Override
    public void bind(final FuturesHoldPositionBo item, final int position) {
        // The entity is taken from the item on every bind, so item and position always come from
        // the same row.
        this.item = item;
        this.position = item.getDto();
        bindAll();
    }

    @Override
    public void bindWithPayloads(final FuturesHoldPositionBo data, final int position, final List<Object> payloads) {
        // The comparison runs before the fields are overwritten, so this.position still holds the
        // previous row. That requires an earlier bind. New data reaches the break-even dialog only
        // while it is added.
        if (!data.getDto().getHoldVol().equals(this.position.getHoldVol())) {
            if (null != breakEvenDialog && breakEvenDialog.isAdded()) {
                breakEvenDialog.updateHoldPosition(data.getDto());
            }
        }
        this.item = data;
        this.position = data.getDto();

        // Each payload is turned into a string with String.valueOf and handled in list order.
        // Strings with no case are ignored. Several payloads may map to the same update step.
        for (Object obj : payloads) {
            String payload = String.valueOf(obj);
            switch (payload) {
                case "updateHidingInfoState":
                    updateHidingInfo();
                    break;

                case "updateUnrealizedPnl":
                    updateUnrealizedPnl();
                    break;

                case "updateUnrealizedBasisPriceType":
                    updateBasisPriceType();
                    break;

                case "updateHoldAvgPrice":
                    updateAvgPrice();
                    break;

                // Both TP/SL payloads refresh the whole section from the item just assigned above.
                case "updateTpSlOrderCount":
                case "updateTpSlDisplayText":
                    updateTpSl(item.getDisplayDigits(), item.getExtraInfo());
                    break;

                case "updateAutoAddIm":
                    updateAutoAddIm();
                    break;

                case "updateShareIcon":
                    updateShareIcon();
                    break;

                case "updateDisplayTitle":
                    updateSymbol();
                    break;

                case "updatePositionVoucherState":
                    updatePositionVoucherState();
                    break;

                case "updateSide":
                    updateTitle();
                    break;

                case "updateHoldAmountValue":
                    updatePositionSize();
                    break;

                case "updateRealized":
                    updateRealized();
                    break;

                case "updateDeposit":
                    updateDeposit();
                    break;

                case "updateOpenType":
                    updateOpenType();
                    break;

                case "updateMarginRatio":
                    updateMarginRatio();
                    break;

                case "updateLiqPrice":
                    updateLiqPrice();
                    break;

                case "updateFairPrice":
                    updateFairPrice();
                    break;

                case "updateHoldAmountTitle":
                    updateHoldCount();
                    break;

                case "updatePositionSavedTotal":
                    updateSavedTotal();
                    break;
            }
        }
    }

    private void openStopLossList() {
        // Acts only while the edit icon is visible and a position is bound. Taps on the value text
        // go through the same gate.
        if (tpslEditIcon.getVisibility() != View.VISIBLE || position == null) {
            return;
        }
        // More than one order opens the full list activity. Otherwise only the first order for the
        // position id is used: a trailing take-profit opens the track editor, and a stop order
        // opens the stop-loss editor with the current liquidation value. An empty list or any
        // other type does nothing.
        if (item.getDisplayDigits() > 1) {
            FuturesStopLossListActivity.launch(itemView.getContext(), position.getSymbol(), position.getPositionId());
        } else if (callback != null) {
            final PositionOrders positionOrders = new PositionOrders();
            final List<OrderItem> orderItems = positionOrders.getOrders(position.getPositionId());
            if (ListUtils.isEmpty(orderItems)) {
                return;
            }
            final OrderItem orderItem = orderItems.get(0);
            if (orderItem instanceof OrderItem.TrailingTakeProfit) {
                callback.onTrackOrderEditClick(((OrderItem.TrailingTakeProfit) orderItem).getEntity());
            } else if (orderItem instanceof OrderItem.StopOrder) {
                callback.onAlterStopLossClick(((OrderItem.StopOrder) orderItem).getEntity(), liqPriceText.getValue());
            }
        }
    }

    private void onTpSlAction() {
        if (position == null) {
            return;
        }
        final FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(position.getSymbol());
        if (symbolEntity == null) {
            return;
        }
        // When getWarningShown() is true, the add-stop-loss callback needs a cached ticker and a
        // callback, and a suspended non-stock symbol only logs. When it is false, the stop-loss
        // list activity opens directly without those checks.
        if (item.getWarningShown()) {
            final FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(symbolEntity.getSymbol());
            if (tickerEntity == null || callback == null) {
                return;
            }

            if (symbolEntity.isSuspend() && !symbolEntity.isStock()) {
                LogHelper.printError(ResourceStrings.getString("ob_contract_this_trade_already_close"));
            } else {
                callback.onAddStopLossClick(symbolEntity, position, tickerEntity, liqPriceText.getValue());
            }
        } else {
            FuturesStopLossListActivity.launch(itemView.getContext(), position.getSymbol(), position.getPositionId());
        }
    }
}
