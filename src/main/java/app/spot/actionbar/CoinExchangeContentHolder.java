/*
 * Drives the spot-trading order panel: it keeps the buy/sell side, the order type, the price,
 * trigger, quantity and total inputs, the quantity slider, the order-book depth rows, the balance
 * and the risk warning in step with each other and with incoming SpotContentViewData. Data enters
 * through bindData for a full refresh, or through onDataUpdate, which refreshes only the part
 * named by the event. Input listeners recompute the other fields and, after a one-second pause in
 * editing, check the order value against the symbol's minimum on a shared main-thread handler. A
 * throttled, login-gated submit routes by the numeric orderType to the limit, stop-limit or market
 * path. Each path validates, may show a warning or confirmation dialog whose result returns
 * through fragment result listeners, and finally hands a params entity to OrderActions.
 */
package app.spot.actionbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.common.util.ContractDataCache;
import app.common.util.ContractUiUtils;
import app.callback3.ClickDebounceListener;
import app.decimal.DecimalInput;
import app.device.IntFlags;
import app.futures.order.SortLabelLayouts;
import app.guide.GuideHelper;
import app.rx.RxView;
import com.ixlatix.app.utils.InputMethodUtils;
import app.util.PreferenceStore;
import app.util.UiUtils;
import app.log.AppLog;
import toast.ToastHelper;

import com.google.android.gms.common.util.CollectionUtils;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.config.AppConfig.DepthPositionType;
import com.ixlatix.app.spot.trade.SpotTradeAnalytics;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.SpotPositionUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.DepthDisplayInfo;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.model.entity.transaction.CoinExchangeLimitEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.transaction.CoinExchangeMarketEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.transaction.CoinExchangeTriggerEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.transaction.SpotContentViewData;
import com.ixlatix.mvp.ui.widget.dialog.SpotLimitOrderConfirmDialogFragment;
import com.ixlatix.mvp.ui.widget.dialog.SpotMarketOrderConfirmDialogFragment;
import com.ixlatix.mvp.ui.widget.dialog.SpotStopLimitOrderConfirmDialogFragment;
import com.ixlatix.mvp.ui.widget.dialog.trade.OrderTypeListDialog;
import com.ixlatix.mvp.ui.widget.item.CoinExchangeBalanceView;
import com.ixlatix.mvp.ui.widget.item.CoinExchangeCoinRiskWarnView;
import com.ixlatix.mvp.ui.widget.item.CoinExchangePriceView;
import com.ixlatix.mvp.ui.widget.item.DepthBidAskRatioProgress;
import com.ixlatix.mvp.ui.widget.item.DepthView;
import com.ixlatix.mvp.ui.widget.view.AssessCountdownView;
import com.ixlatix.mvvm.repo.TradePreferences;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2;
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.input.StepperInputView;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.ValueTextView;
import com.ixlatix.uicomponents.widget.SelectorView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.uicomponents.widget.SpinnerView;
import com.ixlatix.utilslib.DecimalUtils;
import com.warkiz.widget.SeekParams;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the trading panel's views and its mutable order state: orderType, isBuy, the market-order
 * unit for each side, symbol, data and pendingPriceFill. Several listener paths call tradeListener
 * without a null check, for example the depth gear icon, the balance click and the stop-limit
 * dialog result, so setTradeListener must be called before the user can interact with the panel.
 */
public class CoinExchangeContentHolder extends AutoSizeViewHolder<SpotContentViewData> {

    private final FragmentActivity activity;
    private final Context context;
    /**
     * Bound to the main looper so the delayed runnables here (minAmountChecker, hideHintTask,
     * hideCnyHintTask) touch views on the UI thread; each is cancelled individually with
     * removeCallbacks before it is re-posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Everything the panel cannot do by itself goes through this interface: placing orders,
     * querying balances, opening pages and dialogs, and reporting the chosen side or depth
     * setting.
     */
    public interface OrderActions {

        void openRiskPage(String market_coin, boolean tar_market);

        void applyDepthSelection(MarketSymbolEntity symbol, List<String> range, String currentDepth);

        void placeTriggerEntrust(CoinExchangeTriggerEntrustParamsEntity param);

        void openRiskDetail(String market);

        void openCountdownDetail();

        void placeMarketEntrust(CoinExchangeMarketEntrustParamsEntity param);

        void placeLimitEntrust(CoinExchangeLimitEntrustParamsEntity param);

        void queryBalance(String asset);

        /**
         * Used only for sell orders; getEstimatedTotal returns null for buys without calling this.
         */
        String estimateTotal(String price, String amount, String currency, String market);

        void setTradeSide(boolean isBuy);

        void openBalancePage(String code);

        void openDepthPositionDialog(MarketSymbolEntity symbol, int depthPositionType);

        /**
         * Receives order type codes, not depth values: the gear icon click builds the list from
         * buildOrderTypeItems, falls back to a single 1, and passes the current orderType as the
         * position.
         */
        void setDepthGearOptions(ArrayList<Integer> options, int currentPosition);

        void requestDepthRefresh();
    }

    private AssessCountdownView countdownView;
    private TradeSegmented segmentDirection;

    private TextView tvOrderType;
    private StepperInputView inputTriggerPrice;
    private StepperInputView inputPrice;
    private StepperInputView inputQty;
    private SliderBar sliderQty;
    private NumberInputView inputTotal;
    private Button btnSubmit;
    private DepthView depthAsks;
    private DepthView depthBids;
    private DepthBidAskRatioProgress ratioProgress;
    private CoinExchangePriceView priceView;
    private CoinExchangeBalanceView balanceView;
    private CoinExchangeCoinRiskWarnView riskWarnView;
    private TextView tvPriceLabel, tvQtyLabel, tvMarketLabel, tvAliasLabel;
    private SelectorView selectorDepthGear;
    private ValueTextView cnyHintView;
    private ValueTextView minAmountHintView;
    private View viewDivider;
    private LinearLayout layoutContainer;
    private View panelThree, panelOne, panelTwo;
    private ImageView ivDepthPosition;
    private ImageView ivDepthGear;
    private TextView amountText;
    private FontTextView extraEndView;
    private ConstraintLayout layoutOrderType;

    private OrderActions tradeListener;
    private SpotContentViewData data;
    private MarketSymbolEntity symbol;

    /**
     * Order type code shared by every path: 1 limit, 2 post-only, 3 IOC, 4 FOK, 5 market, 100
     * stop-limit, as mapped in buildOrderTypeItems and dispatchOrderType; it starts as a limit
     * order.
     */
    private int orderType = 1;
    // Market order input unit per side: 1 = base coin quantity, 2 = quote amount
    private int buyOrderType;
    private int sellOrderType;
    private boolean isBuy = true;
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; while set, slider moves
     * write the quantity, and the quantity listener neither resets the slider nor schedules the
     * minimum check.
     */
    private boolean isSeekDragging = false;
    /**
     * Mirrors the total input's focus. Only a focused total drives the quantity, and
     * refreshTotalAmount skips writing into a focused total, so typing a total and recomputing the
     * quantity cannot feed back into each other.
     */
    private boolean isTotalFocused = false;

    /**
     * The setup order matters: views must be found before listeners are bound, and the final
     * layout refresh runs while symbol is still null, so scales fall back to their defaults until
     * refreshSymbolInfo gets a symbol.
     */
    public CoinExchangeContentHolder(FragmentActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.context = itemView.getContext();

        // Market buys start out entered as a quote amount (unit 2) and market sells as a base
        // quantity (unit 1); setOrderTypeIndex changes each side separately.
        this.buyOrderType = 2;
        this.sellOrderType = 1;

        findViews();
        bindClickListeners();
        bindInputListeners();
        // The listeners are tied to the activity's lifecycle; FragmentManager keeps one listener
        // per key, so registering the same keys again replaces these.
        registerFragmentResultListeners();
        refreshLayoutByOrderType();
    }

    private String getMarket() {
        return symbol != null ? symbol.getMarket() : "";
    }

    private String getCurrency() {
        return symbol != null ? symbol.getCurrency() : "";
    }

    private String getCurrencyDisplayName() {
        return symbol != null ? symbol.getCurrencyDisplayName() : "";
    }

    /**
     * Falls back to 8 decimals while no symbol is known, for example during construction;
     * refreshSymbolInfo uses 4 instead when it applies scales without a symbol.
     */
    private int getPriceScale() {
        return symbol == null ? 8 : symbol.getPriceScale();
    }

    private int getQuantityScale() {
        return symbol == null ? 8 : symbol.getQuantityScale();
    }

    private String getDisplayAliasName() {
        return symbol != null ? symbol.getDisplayAliasName() : "";
    }

    /**
     * Returns the empty string when there is no data or no price entity; the submit paths test for
     * this to show a "latest price not loaded" error.
     */
    private String getLatestPrice() {
        if (data == null) return "";
        CoinExchangePriceView.PriceData priceEntity = data.getPriceEntity();
        return priceEntity != null ? priceEntity.getPrice() : "";
    }

    /**
     * Number of depth rows drawn per side; 6 until refreshDepthPositionType derives both counts
     * from the depth position type.
     */
    private int bidGearCount = 6;
    private int askGearCount = 6;

    /**
     * The current depth price step, stored as a decimal string; it stays "0" until
     * refreshDepthPositionOptions runs, and the gear selector forwards a selection only when this
     * is above zero.
     */
    private String depthPositionValue = "0";
    private final List<String> depthPositionOptions = new ArrayList<>();
    /**
     * When true, the next resetInputs fills the price input with the latest price for limit types;
     * it stays true until a non-empty price has actually been filled.
     */
    private boolean pendingPriceFill = true;

    private void findViews() {
        layoutContainer = itemView.findViewById(R.id.ll_content_container);
        panelThree = itemView.findViewById(R.id.ll_part_three);
        panelOne = itemView.findViewById(R.id.ll_part_one);
        panelTwo = itemView.findViewById(R.id.ll_part_two);
        countdownView = itemView.findViewById(R.id.vAssessCountdownView);
        segmentDirection = itemView.findViewById(R.id.segment_direction);
        layoutOrderType = itemView.findViewById(R.id.ll_order_type);
        ivDepthGear = itemView.findViewById(R.id.ivUnit);
        tvOrderType = itemView.findViewById(R.id.tvUnit);
        inputTriggerPrice = itemView.findViewById(R.id.siv_trigger_price);
        // At this point symbol is null, so both price steppers get the default scale;
        // refreshSymbolInfo replaces the operators once a symbol is known.
        setPriceStepper(inputTriggerPrice, getPriceScale());
        inputPrice = itemView.findViewById(R.id.siv_price);
        setPriceStepper(inputPrice, getPriceScale());
        inputQty = itemView.findViewById(R.id.siv_qty);
        setQtyStepper(inputQty, getQuantityScale());
        // The unit switch for market orders exists only when the quantity stepper's custom end
        // view is a FontTextView; otherwise extraEndView stays null, no unit dialog click is bound
        // and setExtraEndVisible sets no text.
        View extra = inputQty.getCustomEndView();
        if (extra instanceof FontTextView) {
            extraEndView = (FontTextView) extra;
        }
        inputQty.setExtraEndViewVisibility(false);
        sliderQty = itemView.findViewById(R.id.sb_volume);
        inputTotal = itemView.findViewById(R.id.siv_total);
        btnSubmit = itemView.findViewById(R.id.btn_submit);
        depthAsks = itemView.findViewById(R.id.depthAsks);
        depthBids = itemView.findViewById(R.id.depthBids);
        ratioProgress = itemView.findViewById(R.id.depth_ratio_progress);
        priceView = itemView.findViewById(R.id.cepv_price);
        tvPriceLabel = itemView.findViewById(R.id.tvExchangeUnit);
        tvQtyLabel = itemView.findViewById(R.id.tvPriceUnit);
        tvMarketLabel = itemView.findViewById(R.id.tvExchangeWrapUnit);
        tvAliasLabel = itemView.findViewById(R.id.tvPriceWrapUnit);
        balanceView = itemView.findViewById(R.id.cebv_balance);
        riskWarnView = itemView.findViewById(R.id.cecrwv_coin_risk_warn);
        selectorDepthGear = itemView.findViewById(R.id.sv_depth_selector);
        ivDepthPosition = itemView.findViewById(R.id.iv_depth_position);
        viewDivider = itemView.findViewById(R.id.view_divider);
        cnyHintView = itemView.findViewById(R.id.tvValueTotalDesc);
        minAmountHintView = itemView.findViewById(R.id.tv_min_amount_hint);
        minAmountHintView.setMaxLines(Integer.MAX_VALUE);
        amountText = itemView.findViewById(R.id.tvAmount);
        inputTriggerPrice.getEditText().setEllipsize(TextUtils.TruncateAt.END);
        inputTriggerPrice.setHint(ResourceStrings.getString("ob_common_transaction_trigger_price"));
        inputPrice.setHint(ResourceStrings.getString("ob_common_price"));
        segmentDirection.setSegmentTexts(ResourceStrings.getString("ob_order_direction_of_buy"), ResourceStrings.getString("ob_order_direction_of_sell"));
        tvQtyLabel.setText(ResourceStrings.getString("ob_common_number"));
        inputTotal.applyScale(8, 15);
        sliderQty.setThumbDrawableId(R.drawable.ob_seekbar_thumb);
        // Applies the stepper preference and the saved panel order before any data is bound.
        refreshInputStepperState();
        refreshTradeViewType();
    }

    /**
     * Replaces the stepper's value operator, so this is called again whenever the price scale
     * changes.
     */
    private void setPriceStepper(StepperInputView view, int priceScale) {
        view.setValueOperator(new DecimalInput("1", priceScale));
    }

    /**
     * Same as setPriceStepper for quantities, with a null first argument; refreshQtyHint reuses it
     * with the price scale when a market order is entered as an amount.
     */
    private void setQtyStepper(StepperInputView view, int qtyScale) {
        view.setValueOperator(new DecimalInput(null, qtyScale));
    }

    /**
     * Reads the stepper preference on every call, so a change made elsewhere appears on the next
     * refreshAll or direct call; the total input and the order-type row only change their layout.
     */
    public void refreshInputStepperState() {
        boolean enabled = TradePreferences.getInstance().isSfStepperEnabled();
        updateStepperEnabled(inputTriggerPrice);
        updateStepperEnabled(inputPrice);
        updateStepperEnabled(inputQty);
        if (inputTotal != null) {
            inputTotal.setContentCentered(enabled);
        }
        SortLabelLayouts.applyStepperLayout(layoutOrderType, enabled);
    }

    private void updateStepperEnabled(StepperInputView view) {
        if (view == null) return;
        view.setStepperEnabled(TradePreferences.getInstance().isSfStepperEnabled());
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        if (extraEndView != null) {
            // Debounced so a quick double tap opens only one unit dialog; the choice comes back
            // under the unit list key.
            extraEndView.setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View view) {
                    showQtyUnitDialog();
                }
            });
        }

        countdownView.setCountdownTitleClickListener(
                view -> onCountdownTitleClick(view)
        );

        // isBuy is set before onTradeSideChanged runs because that method reads it to pick
        // balance, button text, colour and quantity unit.
        segmentDirection.setOnClickListener(new TradeSegmented.SegmentClickListener() {
            @Override
            public void onRightSelected() {
                AppLog.withTag(LOG_TAG).log("sell");
                isBuy = false;
                onTradeSideChanged();
            }

            @Override
            public void onLeftSelected() {
                AppLog.withTag(LOG_TAG).log("buy");
                isBuy = true;
                onTradeSideChanged();
            }
        });

        // Tapping the displayed price copies it into the price input and hides the keyboard.
        priceView.setOnClickListenerX(price -> onPriceViewClick(price));

        // throttleFirst drops taps that come within 100 ms of an accepted tap; each accepted tap
        // still has to pass the login gate in onSubmitThrottled.
        RxView.clicks(btnSubmit).throttleFirst(100L, TimeUnit.MILLISECONDS).subscribe(o -> onSubmitThrottled(o));

        // Both depth lists share one listener, and only the tapped price is used; quantity and
        // selection type are not applied.
        DepthView.OnDepthItemClickListener depthListener = (price, quantity, selectType) -> onDepthItemClick(price, quantity, selectType);
        depthAsks.setDepthOnListener(depthListener);
        depthBids.setDepthOnListener(depthListener);

        ivDepthGear.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                ArrayList<Integer> options = new ArrayList<>();
                for (SpinnerView.ItemBean item : buildOrderTypeItems()) {
                    options.add(Integer.valueOf(item.getValue()));
                }
                // buildOrderTypeItems can return an empty list when the symbol lists only unknown
                // codes; a single limit code is sent in that case.
                if (options.isEmpty()) {
                    options.add(Integer.valueOf(1));
                }
                // Called without a null check, so a tap before setTradeListener would throw.
                tradeListener.setDepthGearOptions(options, orderType);
                notifyRequestDepthRefresh();
                SpotTradeAnalytics.trackOrderTypeInfoClick(SpotTradeAnalytics.entrustTypeLabel(orderType));
            }
        });

        layoutOrderType.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                List<SpinnerView.ItemBean> items = buildOrderTypeItems();
                // An empty item list means no dialog; the dialog's choice arrives in
                // onOrderTypeSelectResult under the same request key.
                if (items.isEmpty()) {
                    return;
                }
                clearInputFocus();
                OrderTypeListDialog.showDialogWithBuy(activity.getSupportFragmentManager(), items, orderType, true,
                        "SPOT_ORDER_TYPE_SELECT", isBuy);
            }
        });

        selectorDepthGear.setActionListener(new SelectorView.ActionListener() {
            @Override
            public void onItemSelected(@NotNull List<SelectorView.ItemBean> list, @Nullable SelectorView.ItemBean bean) {
                // The selected bean is ignored; the listener gets the full option list and the
                // current step value, and only when a listener, a symbol, options and a positive
                // step value all exist.
                if (tradeListener != null && data != null && data.getSymbolEntity() != null
                        && !ListUtils.isEmpty(depthPositionOptions)
                        && DecimalUtils.compare(depthPositionValue, DecimalUtils.zeroValue) > 0) {
                    tradeListener.applyDepthSelection(data.getSymbolEntity(), depthPositionOptions, depthPositionValue);
                }
            }
        });

        ivDepthPosition.setOnClickListener(view -> onDepthPositionClick(view));

        riskWarnView.setDetailClickListener(new CoinExchangeCoinRiskWarnView.RiskWarnListener() {
            @Override
            public void onDetailClick(String market) {
                if (null != tradeListener) {
                    tradeListener.openRiskDetail(market);
                }
            }

            @Override
            public void onLinkClick(String market) {
                if (null != tradeListener) {
                    tradeListener.openRiskPage(market, false);
                }
            }
        });

        balanceView.setOnBalanceViewClickListener(new CoinExchangeBalanceView.BalanceClickListener() {
            private void openBalance() {
                // The balance page opens for the asset being spent: the market (quote) asset when
                // buying, the currency when selling.
                String code = isBuy ? getMarket() : getCurrency();
                tradeListener.openBalancePage(code);
            }

            @Override
            public void onBalanceClick() {
                if (null != tradeListener) {
                    // The page opens only after loginWithCallback runs the callback.
                    LoginHelper.newInstance().loginWithCallback(context, () -> openBalance());
                }
            }
        });
    }

    private void onCountdownTitleClick(View view) {
        if (null != tradeListener) {
            tradeListener.openCountdownDetail();
        }
    }

    private void notifyRequestDepthRefresh() {
        if (tradeListener != null) {
            tradeListener.requestDepthRefresh();
        }
    }

    /**
     * Each key pairs with a dialog shown by this holder: the order type list, the market unit
     * list, and the three confirmation dialogs keyed by their class names.
     */
    private void registerFragmentResultListeners() {
        activity.getSupportFragmentManager()
                .setFragmentResultListener("SPOT_ORDER_TYPE_SELECT", activity, (requestKey, result) -> onOrderTypeSelectResult(requestKey, result));
        activity.getSupportFragmentManager()
                .setFragmentResultListener("SpotMarketOrderConfirmDialogFragment", activity, (requestKey, result) -> onMarketOrderDialogResult(requestKey, result));
        activity.getSupportFragmentManager()
                .setFragmentResultListener("SpotLimitOrderConfirmDialogFragment", activity, (requestKey, result) -> onLimitOrderDialogResult(requestKey, result));
        activity.getSupportFragmentManager()
                .setFragmentResultListener("SpotStopLimitOrderConfirmDialogFragment", activity,
                        (requestKey, result) -> onStopLimitOrderDialogResult(requestKey, result));
        activity.getSupportFragmentManager()
                .setFragmentResultListener("TAG_MARKET_QTY_UNIT_BOTTOM_LIST", activity, (requestKey, result) -> onOrderTypeUnitResult(requestKey, result));
    }

    private void bindInputListeners() {
        inputTriggerPrice.addValueListener(new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged(CharSequence editable) {
                // Editing the trigger price only updates the deviation hint; it never recomputes
                // the total.
                updateTotalHint(inputTriggerPrice);
            }
        });

        inputPrice.addValueListener(new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged(CharSequence editable) {
                // Updates the valuation text and the deviation hint first, then, for limit and
                // stop-limit orders, rewrites the total as price times quantity.
                refreshAmountText(inputPrice.getTextValueTrim());
                updateTotalHint(inputPrice);
                final String price = inputPrice.getTextValueTrim();
                final String qty = inputQty.getTextValueTrim();
                if (isLimitOrderType() || 100 == orderType) {
                    AppLog.withTag(LOG_TAG).log("updateCnyValue");
                    refreshTotalAmount(price, qty);
                }
            }
        });

        inputQty.addValueListener(new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged(CharSequence editable) {
                final String price = inputPrice.getTextValueTrim();
                final String qty = inputQty.getTextValueTrim();
                // A typed quantity no longer matches any slider position, so the slider is reset;
                // during a drag the slider itself is the source and keeps its place.
                if (!isSeekDragging) {
                    sliderQty.setProgress(0.0F);
                }
                // Market orders have no visible total, so they only clear errors and restart the
                // delayed minimum check.
                if (isLimitOrderType() || 100 == orderType) {
                    refreshTotalAmount(price, qty);
                } else {
                    refreshQtyAndTotal();
                }
                final CoinExchangeBalanceView.BalanceData balanceEntity = getBalanceEntity();
                // For market orders the quantity is capped at the balance converted into the
                // chosen unit; for example, buying by base quantity with 100 quote units at price
                // 20 caps at 5, so typing 7 becomes 5. The replacement fires this listener again,
                // but the capped value no longer exceeds the cap.
                if (orderType == 5 && balanceEntity != null && !TextUtils.isEmpty(qty)) {
                    String maxQty = adjustPriceForOrder(balanceEntity.getAmount());
                    if (!TextUtils.isEmpty(maxQty) && DecimalUtils.compare(qty, maxQty) > 0) {
                        inputQty.setTextWithSelection(maxQty);
                    }
                }
            }
        });

        inputTotal.setOnFocusListener((v, hasFocus) -> onTotalFocusChanged(v, hasFocus));

        inputTotal.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged(CharSequence editable) {
                // Runs before the focus test, so even programmatic total updates clear errors and
                // restart the minimum check.
                refreshQtyAndTotal();
                if (!isTotalFocused) return;
                final String totalAmt = inputTotal.getTextValueTrim();
                final String price = inputPrice.getTextValueTrim();

                // Derives quantity as total divided by the typed price at the quantity scale;
                // total 100 at price 25 gives 4. A zero or empty result clears the quantity.
                // Writing the quantity re-enters the quantity listener, which leaves the focused
                // total alone.
                String quantity = TextUtils.isEmpty(totalAmt) ? "" : DecimalUtils.divideScaled(totalAmt, price, getQuantityScale());
                quantity = !TextUtils.isEmpty(quantity) && DecimalUtils.compare(quantity, DecimalUtils.zeroValue) > 0
                        ? quantity : "";
                inputQty.setText(quantity);
                inputQty.getEditText().clearFocus();
            }
        });

        sliderQty.setOnSeekChangeListener(new SliderBar.OnSeekChangeAdapter() {
            @Override
            public void onProgressChanged(@NonNull SeekParams seekParams) {
                // Ignores progress changes that are not user drags, such as the setProgress(0)
                // calls elsewhere.
                if (!isSeekDragging) return;
                AppLog.withTag(LOG_TAG).log("updateQty_fromSeekBar");
                final CoinExchangeBalanceView.BalanceData balanceEntity = getBalanceEntity();
                // Limit and stop-limit: quantity is the slider's share of the spendable value
                // divided by price. Buying with balance 1000, buy fee rate 0.001, price 50 and 50%
                // gives (1000 - 1) × 0.5 / 50 = 9.99.
                if (isLimitOrderType() || 100 == orderType) {
                    String price = inputPrice.getTextValueTrim();
                    String quantity;
                    if (balanceEntity != null && !TextUtils.isEmpty(price)) {
                        final int progress = seekParams.progress;
                        String available = getAvailableBalanceForBuy(price);
                        quantity = computeAmountFromQty(progress, price, available);
                    } else {
                        quantity = "";
                    }
                    quantity = !TextUtils.isEmpty(quantity) && DecimalUtils.compare(quantity, DecimalUtils.zeroValue) > 0
                            ? quantity : "";
                    inputQty.setText(quantity);
                    inputQty.getEditText().clearFocus();
                } else if (5 == orderType) {
                    String quantity;
                    if (balanceEntity != null) {
                        String rate = DecimalUtils.divideScaled(String.valueOf(seekParams.progress), "100", 2);
                        int decimals = isBuy ? getPriceScale() : getQuantityScale();
                        quantity = DecimalUtils.multiplyTruncated(balanceEntity.getAmount(), rate, decimals);
                        if (isBuy) {
                            String amounts = balanceEntity.getAmount();
                            final String available = applyBuyFeeRate(amounts);
                            if (DecimalUtils.compare(quantity, available) > 0) {
                                quantity = DecimalUtils.truncateStripped(available, decimals);
                            }
                        }
                    } else {
                        quantity = "";
                    }
                    quantity = !TextUtils.isEmpty(quantity) && DecimalUtils.compare(quantity, DecimalUtils.zeroValue) > 0
                            ? quantity : "";
                    quantity = adjustPriceForOrder(quantity);
                    inputQty.setText(quantity);
                    inputQty.getEditText().clearFocus();
                }
            }

            @Override
            public void onStopTrackingTouch(@NonNull SliderBar seekBar) {
                // The flag must be cleared first, or refreshQtyAndTotal would skip scheduling the
                // minimum check.
                isSeekDragging = false;
                refreshQtyAndTotal();
                SpotTradeAnalytics.trackSliderRelease(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(@NonNull SliderBar seekBar) {
                // Focus is cleared so the total watcher does not turn slider-driven quantities
                // back into totals, and the pending minimum check is dropped until the drag ends.
                isSeekDragging = true;
                inputTotal.clearFocus();
                inputQty.getEditText().clearFocus();
                clearHintsAndLocks();
                handler.removeCallbacks(minAmountChecker);
            }
        });
    }

    /**
     * refreshSymbolInfo runs before the price, depth and balance refreshes and is where symbol is
     * set; countdown and depth-position settings are refreshed only through their own update
     * events.
     */
    private void refreshAll() {
        refreshInputStepperState();
        refreshTradeSegment();
        refreshSymbolInfo();
        refreshPrice();
        refreshDepthView();
        refreshBalance();
        refreshRiskWarn();
    }

    private CoinExchangeBalanceView.BalanceData getBalanceEntity() {
        if (data == null) return null;
        // Returns the balance being spent: the market balance when buying, the currency balance
        // when selling; null without data.
        return isBuy ? data.getMarketBalanceEntity() : data.getCurrencyBalanceEntity();
    }

    /**
     * Takes a boxed Boolean, so passing null throws on unboxing.
     */
    public void setPendingPriceFill(Boolean pending) {
        pendingPriceFill = pending;
    }

    public void setTradeListener(OrderActions listener) {
        this.tradeListener = listener;
    }

    public void bindData(@NonNull SpotContentViewData data) {
        this.data = data;
        refreshAll();
    }

    /**
     * Stores the new data first, then refreshes only the part named by eventType; unknown event
     * types just store the data.
     */
    public void onDataUpdate(@NonNull SpotContentViewData data, @NonNull String eventType) {
        this.data = data;
        switch (eventType) {
            // A symbol change also reapplies the depth position type and rebuilds the step
            // options, since both depend on the symbol.
            case "updateSymbol":
                refreshSymbolInfo();
                refreshDepthPositionType();
                refreshDepthPositionOptions();
                break;
            case "updatePrice":
                refreshPrice();
                break;
            case "updateDepth":
                refreshDepthView();
                break;
            case "updateBalance":
                refreshBalance();
                break;
            case "updateCoinRiskWarning":
                refreshRiskWarn();
                break;
            case "updateExchangeType":
                refreshTradeSegment();
                break;
            case "updateCountdownView":
                refreshCountdownView();
                break;
            case "updateCountdownEndTime":
                refreshCountdownEndTime();
                break;
            // Forces the price to be refilled with the latest price once inputs are cleared.
            case "update_clear_and_update_edit_price":
                pendingPriceFill = true;
                resetInputs();
                break;
            case "updateDepthPositionType":
                refreshDepthPositionType();
                break;
            case "updateDepthPositionGearValue":
                refreshDepthPositionOptions();
                break;
            case "updateOrderCompleted":
                resetAfterOrder();
                break;
            case "updateChangeSymbolReset":
                onSymbolChangeReset();
                break;
            case "updateTradeContentLayout":
                refreshTradeViewType();
                break;
            case "update_show_guide":
                showGuideIfNeeded();
                break;
            default:
                break;
        }
    }

    /**
     * Static, so once any holder has shown the guide, no other holder in the same process shows it
     * again.
     */
    private static boolean isGuideShown;
    private static final String SF_SPOT_GUIDE_SHOWED = "sf_spot_guide_showed";

    /**
     * Shows the guide only when the preference flag is unset and isSpotSymbolsLoaded returns
     * false; this method sets only the static flag, never the preference.
     */
    private void showGuideIfNeeded() {
        if (isGuideShown) return;
        boolean hasShowed = PreferenceStore.isFlagSet(context, SF_SPOT_GUIDE_SHOWED);
        if (hasShowed) return;
        boolean isSpotModule = MarketListManager.getInstance().isSpotSymbolsLoaded();
        if (isSpotModule) return;
        GuideHelper.getInstance().showGuide(activity, balanceView, segmentDirection);
        isGuideShown = true;
    }

    /**
     * Only clears the inputs and marks the price for refill; the refill happens on the next
     * resetInputs.
     */
    private void onSymbolChangeReset() {
        clearAllInputs();
        pendingPriceFill = true;
    }

    public void refreshAmountIfVisible() {
        // Skips work when the valuation text is hidden, as it is for market orders.
        if (inputPrice == null || amountText == null || amountText.getVisibility() == View.GONE) return;
        refreshAmountText(inputPrice.getTextValueTrim());
    }

    private void refreshSymbolInfo() {
        if (data == null) return;
        String totalHint = ResourceStrings.getString("ob_spot_total");
        String triggerHint = ResourceStrings.getString("ob_common_transaction_trigger_price");
        String priceHint = ResourceStrings.getString("ob_common_price");
        // Called before symbol is reassigned, but it takes the new entity directly, so orderType
        // is corrected against the new symbol's order types.
        checkOrderTypeAvailable(data.getSymbolEntity());
        int priceScale;
        int qtyScale;
        // The only place symbol is assigned; the getters above read it.
        if ((symbol = data.getSymbolEntity()) != null) {
            triggerHint = TextUtil.formatWithSpaceParens(triggerHint, getMarket());
            priceHint = TextUtil.formatWithSpaceParens(priceHint, getMarket());
            priceScale = symbol.getPriceScale();
            qtyScale = symbol.getQuantityScale();
            totalHint = TextUtil.formatWithSpaceParens(totalHint, symbol.getMarket());
        } else {
            // Without a symbol the steppers get 4 decimals, not the getters' default of 8.
            priceScale = 4;
            qtyScale = 4;
        }
        tvPriceLabel.setText(ResourceStrings.getString("ob_common_price"));
        tvMarketLabel.setText(TextUtil.wrapParens(getMarket()));
        tvQtyLabel.setText(ResourceStrings.getString("ob_common_number"));
        tvAliasLabel.setText(TextUtil.wrapParens(getDisplayAliasName()));
        inputTotal.setHint(totalHint);

        setPriceStepper(inputTriggerPrice, priceScale);
        setPriceStepper(inputPrice, priceScale);
        setQtyStepper(inputQty, qtyScale);
        inputTriggerPrice.setHint(triggerHint);
        inputPrice.setHint(priceHint);
        refreshSubmitText();
        // Runs last because refreshQtyHint inside it resets the quantity stepper to the scale of
        // the current market unit, overriding the setQtyStepper call above.
        refreshLayoutByOrderType();
    }

    private void refreshTradeSegment() {
        if (data == null) return;
        segmentDirection.selectSide(data.isBuy());
    }

    private void refreshPrice() {
        if (data == null) return;
        priceView.setData(data.getPriceEntity());
    }

    private void refreshBalance() {
        if (data == null) return;
        // Shows the balance of the asset being spent, matching getBalanceEntity.
        balanceView.setData(isBuy ? data.getMarketBalanceEntity() : data.getCurrencyBalanceEntity());
    }

    private void refreshRiskWarn() {
        if (data == null) return;
        riskWarnView.setData(data.getRiskWarnEntity());
    }

    private void refreshCountdownEndTime() {
        if (data == null) return;
        // Formats the end time as a localized duration before passing it to the countdown view.
        String secondWarn = DateUtils.formatDurationLocalized(data.getCountdownEndTime());
        countdownView.setData(secondWarn);
    }

    /**
     * Only the visibility and type change here; the text comes from refreshCountdownEndTime.
     */
    private void refreshCountdownView() {
        if (data == null) return;
        if (data.isShowCountdownView()) {
            countdownView.setType(data.getCountdownType());
            countdownView.setVisibility(View.VISIBLE);
        } else {
            countdownView.setVisibility(View.GONE);
        }
    }

    private static final String LOG_TAG = "CoinExchangeContentHolderTag";

    private void refreshAmountText(String nowPrice) {
        // Shows "--" when the price is empty or no symbol is loaded.
        String amount = !TextUtils.isEmpty(nowPrice) && symbol != null
                ? TextUtil.formatValuationOrDash(nowPrice, symbol.getMarket()) : "--";
        amountText.setText(amount);
    }

    /**
     * Builds exactly askGearCount ask rows and bidGearCount bid rows, with blank placeholders
     * where data is missing, then sizes each row's bar against the larger side's quantity sum so
     * both sides share one scale. Both DepthViews receive the same DepthDisplayInfo.
     */
    private void refreshDepthView() {
        if (data == null) return;
        final DepthDisplayInfo depthData = new DepthDisplayInfo();
        final List<DepthDisplayInfo.DepthDisplayItemInfo> askList = new ArrayList<>();
        final List<DepthDisplayInfo.DepthDisplayItemInfo> bidList = new ArrayList<>();
        List<DepthView.DepthItemTag> asks = data.getDepthAsks();
        if (!CollectionUtils.isEmpty(asks)) {
            int size = asks.size();
            // Extra levels beyond the configured row count are dropped before summing, so the sums
            // and bars cover only the drawn rows.
            if (size > askGearCount) {
                asks = asks.subList(0, askGearCount);
            }
        }
        List<DepthView.DepthItemTag> bids = data.getDepthBids();
        if (!CollectionUtils.isEmpty(bids)) {
            int size = bids.size();
            if (size > bidGearCount) {
                bids = bids.subList(0, bidGearCount);
            }
        }
        String askDepthQty = DecimalUtils.zeroValue;
        String maxTotalStr = "";
        for (int i = 0; i < askGearCount; i++) {
            final DepthDisplayInfo.DepthDisplayItemInfo item = new DepthDisplayInfo.DepthDisplayItemInfo();
            // The placeholder row is added before any skip, so the row count stays fixed even for
            // null or blank entries.
            askList.add(item);
            if (ListUtils.isEmpty(asks) || i >= asks.size()) continue;
            final DepthView.DepthItemTag entity = asks.get(i);
            if (entity == null) continue;
            if (TextUtil.isBlankOrNull(entity.getPriceText()) || TextUtil.isBlankOrNull(entity.getQuantityText())) continue;
            askDepthQty = DecimalUtils.addTwo(askDepthQty, entity.getQuantityText());
            String total = entity.getTotalText();
            final String depth = entity.getDepthText();
            // Keeps the longest total-plus-depth text across both sides, which the depth views
            // receive as setMaxLengthStr.
            if ((total.length() + depth.length()) > maxTotalStr.length()) {
                maxTotalStr = total + depth;
            }
            // Selected levels get a bullet appended to their displayed total.
            if (entity.isSelected()) total = TextUtil.concat(total, "\u2022");
            item.setPriceDisplay(total);
            item.setQuantityDisplay(depth);
            item.setPriceValue(entity.getPriceText());
            item.setAccumulationQuantity(entity.getExtraText());
        }
        String bidDepthQty = DecimalUtils.zeroValue;
        for (int i = 0; i < bidGearCount; i++) {
            final DepthDisplayInfo.DepthDisplayItemInfo item = new DepthDisplayInfo.DepthDisplayItemInfo();
            bidList.add(item);
            if (ListUtils.isEmpty(bids) || i >= bids.size()) continue;
            final DepthView.DepthItemTag entity = bids.get(i);
            if (entity == null) continue;
            if (TextUtil.isBlankOrNull(entity.getPriceText()) || TextUtil.isBlankOrNull(entity.getQuantityText())) continue;
            bidDepthQty = DecimalUtils.addTwo(bidDepthQty, entity.getQuantityText());
            String total = entity.getTotalText();
            final String depth = entity.getDepthText();
            if ((total.length() + depth.length()) > maxTotalStr.length()) {
                maxTotalStr = total + depth;
            }
            if (entity.isSelected()) total = TextUtil.concat(total, "\u2022");
            item.setPriceDisplay(total);
            item.setQuantityDisplay(depth);
            item.setPriceValue(entity.getPriceText());
            item.setAccumulationQuantity(entity.getExtraText());
        }
        // The larger side's sum becomes the shared maximum: with asks summing 30 and bids 45, both
        // sides are measured against 45.
        if (DecimalUtils.compare(askDepthQty, bidDepthQty) < 0) {
            askDepthQty = bidDepthQty;
        }
        depthData.setDepthMaxQty(TextUtil.parseDoubleSafe(askDepthQty));
        for (DepthDisplayInfo.DepthDisplayItemInfo item : askList) {
            // Each row's percentage compares its accumulated quantity (the extra text) to the
            // shared maximum; placeholder rows have no accumulation set.
            item.setQuantityPercentage(ContractDataCache.calcRatioPercent(askDepthQty, item.getAccumulationQuantity()));
        }
        for (DepthDisplayInfo.DepthDisplayItemInfo item : bidList) {
            item.setQuantityPercentage(ContractDataCache.calcRatioPercent(askDepthQty, item.getAccumulationQuantity()));
        }
        depthData.setMaxLengthStr(maxTotalStr);
        depthData.setAsksItems(askList);
        depthData.setBidsItems(bidList);
        depthAsks.bindDepth(depthData);
        depthBids.bindDepth(depthData);
        refreshDepthRatio();
    }

    private void refreshDepthRatio() {
        if (ratioProgress == null || data == null) return;
        // Uses the larger row count for both sides over the raw lists, so in sell-only mode the
        // bids are still summed over the ask row count.
        int maxValue = Math.max(bidGearCount, askGearCount);
        ratioProgress.updateRatio(sumDepthQty(data.getDepthBids(), maxValue), sumDepthQty(data.getDepthAsks(), maxValue));
    }

    /**
     * Sums the first count quantities, skipping null or blank entries; returns zero for an empty
     * list or a count of zero or less.
     */
    private String sumDepthQty(List<DepthView.DepthItemTag> list, int count) {
        if (ListUtils.isEmpty(list) || count <= 0) return DecimalUtils.zeroValue;
        String total = DecimalUtils.zeroValue;
        int take = Math.min(count, list.size());
        for (int i = 0; i < take; i++) {
            DepthView.DepthItemTag e = list.get(i);
            if (e == null || TextUtil.isBlankOrNull(e.getQuantityText())) continue;
            total = DecimalUtils.addTwo(total, e.getQuantityText());
        }
        return total;
    }

    /**
     * Starts as buy-and-sell; refreshDepthPositionType replaces it from app config when a value is
     * present.
     */
    private int depthPositionType = DepthPositionType.BUY_AND_SELL.getValue();

    private void refreshDepthPositionType() {
        if (data == null || data.getSymbolEntity() == null) return;
        depthPositionType = DepthPositionType.BUY_AND_SELL.getValue();
        Object appConfigValue = MyApplication.getAppConfigValue("tags_spot_depth_position_type");
        if (appConfigValue != null) {
            // The config value is cast straight to Integer.
            depthPositionType = (Integer) appConfigValue;
        }
        // The tab-mode icons are used when the panel order preference is 0, which is also the
        // default read here.
        boolean isTabMode = PreferenceStore.getInt(context, "SF_SPOT_TRADE_VIEW_TYPE", 0) == 0;
        switch (DepthPositionType.valueOf(depthPositionType)) {
            case BUY_AND_SELL:
                // Both sides show getPricePrecision rows; sell-only and buy-only give all of it
                // twice to one side, so a precision of 6 yields 12 rows there and none on the
                // other.
                askGearCount = SpotPositionUtils.getPricePrecision();
                bidGearCount = SpotPositionUtils.getPricePrecision();
                ivDepthPosition.setImageResource(isTabMode ? R.drawable.ob_trade_ask_bid_tab : R.drawable.ob_trade_ask_bid);
                break;
            case SELL:
                askGearCount = SpotPositionUtils.getPricePrecision() * 2;
                bidGearCount = 0;
                ivDepthPosition.setImageResource(isTabMode ? R.drawable.ob_trade_sell_only_tab : R.drawable.ob_trade_sell_only);
                break;
            case BUY:
                askGearCount = 0;
                bidGearCount = SpotPositionUtils.getPricePrecision() * 2;
                ivDepthPosition.setImageResource(isTabMode ? R.drawable.ob_trade_buy_only_tab : R.drawable.ob_trade_buy_only);
                break;
            default:
                break;
        }
        depthAsks.setDepthGearCount(askGearCount);
        depthBids.setDepthGearCount(bidGearCount);
        // A side with zero rows is hidden, then the depth is redrawn with the new counts.
        depthAsks.setVisibility(askGearCount != 0 ? View.VISIBLE : View.GONE);
        depthBids.setVisibility(bidGearCount == 0 ? View.GONE : View.VISIBLE);
        refreshDepthView();
    }

    private void onDepthPositionClick(View v) {
        if (tradeListener == null || symbol == null) return;
        tradeListener.openDepthPositionDialog(symbol, depthPositionType);
    }

    private void refreshDepthPositionOptions() {
        // Cleared before the early return, so stale options never survive a missing symbol.
        depthPositionOptions.clear();
        if (data == null || data.getSymbolEntity() == null) return;
        int scale = data.getSymbolEntity().getPriceScale();
        int size = SpotPositionUtils.getPrecisionFor(scale);
        // The smallest step is one unit of the last price decimal: price scale 2 gives 0.01, and
        // each further option is ten times larger (0.01, 0.1, 1, ...), size options in all.
        String baseBidAskGear = DecimalUtils.stripTrailingZeros(DecimalUtils.reciprocalOfPowerOfTen(scale));
        depthPositionValue = baseBidAskGear;
        // A step cached for this symbol overrides the default smallest step; only the displayed
        // value changes, not the options.
        String depthPositionTemp = CacheManager.getKeyValueCache()
                .getString("tags_spot_depth_position_value" + data.getSymbolEntity().getSymbol());
        if (!TextUtil.isBlankOrNull(depthPositionTemp)) {
            depthPositionValue = depthPositionTemp;
        }
        for (int i = 0; i < size; i++) {
            depthPositionOptions.add(baseBidAskGear);
            baseBidAskGear = DecimalUtils.multiplyStripped(baseBidAskGear, "10");
        }
        String itemText = AmountFormatter.formatGrouped(String.valueOf(depthPositionValue), true);
        selectorDepthGear.setItem(new SelectorView.ItemBean(itemText, 0));
    }

    private void refreshSubmitText() {
        String alias = getDisplayAliasName();
        // The label depends on the side, with the display alias inserted; a null alias becomes
        // empty text.
        String formatString = ResourceStrings.formatString(isBuy ? "ob_spot_exchange_btn_buy" : "ob_spot_exchange_btn_sell",
                alias == null ? "" : alias).trim();
        btnSubmit.setText(formatString);
    }

    private void refreshTradeViewType() {
        int type = PreferenceStore.getInt(AppSession.getAppContext(), "SF_SPOT_TRADE_VIEW_TYPE", IntFlags.toIntEnabled());
        // Views are detached first because a view that already has a parent cannot be added again;
        // type 1 puts panel one on top, any other value reverses the order.
        layoutContainer.removeAllViews();
        if (1 == type) {
            layoutContainer.addView(panelOne);
            layoutContainer.addView(panelThree);
            layoutContainer.addView(panelTwo);
        } else {
            layoutContainer.addView(panelTwo);
            layoutContainer.addView(panelThree);
            layoutContainer.addView(panelOne);
        }
    }

    // Delayed check that the entered order value reaches the symbol's minimum amount
    private final Runnable minAmountChecker = new Runnable() {
        @Override
        public void run() {
            // Runs one second after the last edit. Market orders convert a base quantity into a
            // quote value at the latest price and compare it with the market minimum: price 20 and
            // quantity 0.3 give 6. Other types use the typed total, or price times quantity when
            // it is empty, against the limit minimum. The error goes on the quantity for market
            // orders and on the total otherwise.
            if (symbol == null) return;
            String qty = inputQty.getTextValueTrim();
            final String price = getLatestPrice();
            if (orderType == 5) {
                if (TextUtils.isEmpty(qty)) return;
                if (isBuy) {
                    if (1 == buyOrderType) {
                        qty = DecimalUtils.multiplyTruncated(price, qty, getPriceScale());
                    }
                } else if (1 == sellOrderType) {
                    qty = DecimalUtils.multiplyTruncated(price, qty, getPriceScale());
                }
                final String amt = symbol.getMarketOrderMinAmt();
                View view = inputQty;
                if (!TextUtils.isEmpty(qty) && DecimalUtils.compare(qty, amt) < 0) {
                    inputQty.showError(true, null);
                    showMinAmountHint(view, amt);
                } else {
                    inputQty.setErrorVisible(false);
                }
            } else {
                String priceForCal = inputPrice.getTextValueTrim();
                String amtTemp = inputTotal.getTextValueTrim();
                if (TextUtils.isEmpty(amtTemp)) {
                    amtTemp = !TextUtils.isEmpty(priceForCal) && !TextUtils.isEmpty(qty)
                            ? DecimalUtils.multiplyTruncated(priceForCal, qty, getPriceScale()) : "";
                }
                String minAmt = symbol.getLimitOrderMinAmt();
                View view = inputTotal;
                if (!TextUtils.isEmpty(amtTemp) && DecimalUtils.compare(amtTemp, minAmt) < 0) {
                    inputTotal.setErrorVisible(true);
                    showMinAmountHint(view, minAmt);
                } else {
                    inputTotal.setErrorVisible(false);
                }
            }
        }
    };

    /**
     * Each call cancels the pending check and posts a new one, so the check runs once, one second
     * after the last change; during a drag only errors are cleared.
     */
    private void refreshQtyAndTotal() {
        clearHintsAndLocks();
        if (!isSeekDragging) {
            handler.removeCallbacks(minAmountChecker);
            handler.postDelayed(minAmountChecker, 1000L);
        }
    }

    private void clearHintsAndLocks() {
        hideMinAmountHint();
        inputQty.setErrorVisible(false);
        inputTotal.setErrorVisible(false);
    }

    /**
     * Clears every input and the slider but not pendingPriceFill; resetInputs adds the price
     * refill.
     */
    private void clearAllInputs() {
        inputPrice.setText("");
        inputTriggerPrice.setText("");
        inputQty.setText("");
        inputTotal.setText("");
        sliderQty.setProgress(0.0F);
        inputPrice.clearFocus();
        inputTriggerPrice.clearFocus();
        inputQty.clearFocus();
        inputTotal.clearFocus();
    }

    private void submitOrderAfterRefresh() {
        // Focus is dropped first so focus-driven hints and the total watcher do not act while the
        // order is validated.
        clearInputFocus();
        dispatchOrderType();
    }

    /**
     * True when the relative gap |latest - origin| / latest exceeds threshold: latest 100 and
     * opposite best price 94 give 0.06, which exceeds 0.05.
     */
    private boolean isPriceBelowThreshold(String latestPrice, String originPrice, String threshold) {
        String diff = DecimalUtils.subtract(latestPrice, originPrice);
        String ratio = DecimalUtils.divide(diff, latestPrice);
        ratio = DecimalUtils.abs(ratio);
        return DecimalUtils.compare(ratio, threshold) > 0;
    }

    private String getEstimatedTotal(String latestPrice, String qty) {
        // Only sells get an estimate from the listener; buys, or a missing listener, yield null
        // for the dialogs.
        return !isBuy && tradeListener != null ?
                tradeListener.estimateTotal(latestPrice, qty, getCurrencyDisplayName(), getMarket()) : null;
    }

    private void refreshTotalAmount(String price, String quantity) {
        // Total is price times quantity at the price scale: 12.5 × 3 gives 37.5; empty when either
        // input is empty, and nothing is written while the total has focus.
        String total = !TextUtils.isEmpty(price) && !TextUtils.isEmpty(quantity)
                ? DecimalUtils.multiplyTruncated(price, quantity, getPriceScale()) : "";
        if (!isTotalFocused) {
            AppLog.withTag(LOG_TAG).log("updateEditTotalAmt");
            inputTotal.setText(AmountFormatter.formatForDisplay(total));
        }
    }

    private List<SpinnerView.ItemBean> buildOrderTypeItems() {
        List<SpinnerView.ItemBean> items = new ArrayList<>();

        // With no symbol or no listed types only the limit item is offered; otherwise items follow
        // the symbol's list order and unknown codes are skipped.
        if (symbol == null || ListUtils.isEmpty(symbol.getAvailableOrderTypeList())) {
            items.add(new SpinnerView.ItemBean(ResourceStrings.getString("ob_order_limit_price_of_delegate"), 1));
            return items;
        }

        for (MarketSymbolEntity.OrderTypeEntity item : symbol.getAvailableOrderTypeList()) {
            switch (item.getOrderType()) {
                case 1:
                    items.add(new SpinnerView.ItemBean(ResourceStrings.getString("ob_order_limit_price_of_delegate"), 1));
                    break;
                case 2:
                    items.add(new SpinnerView.ItemBean(ResourceStrings.getString("ob_order_post_only_of_delegate"), 2));
                    break;
                case 3:
                    items.add(new SpinnerView.ItemBean(ResourceStrings.getString("ob_order_ioc_of_delegate"), 3));
                    break;
                case 4:
                    items.add(new SpinnerView.ItemBean(ResourceStrings.getString("ob_order_fok_of_delegate"), 4));
                    break;
                case 5:
                    items.add(new SpinnerView.ItemBean(ResourceStrings.getString("ob_market_price_order"), 5));
                    break;
                case 100:
                    items.add(new SpinnerView.ItemBean(ResourceStrings.getString("ob_sopt_stop_limit"), 100));
                    break;
                default:
                    break;
            }
        }
        return items;
    }

    private void showQtyUnitDialog() {
        String alias = getDisplayAliasName();
        String market = getMarket();
        int unit;
        if (isBuy) {
            unit = buyOrderType;
        } else {
            unit = sellOrderType;
        }
        // Unit 1 is the base coin shown by its alias and unit 2 is the market asset; the current
        // side's unit is pre-checked.
        ArrayList<Parcelable> items = new ArrayList<>();
        items.add(new SimpleBottomListDialogV2.Item(alias, unit == 1, new SpinnerView.ItemBean(alias, 1)));
        items.add(new SimpleBottomListDialogV2.Item(market, unit == 2, new SpinnerView.ItemBean(market, 2)));
        SimpleBottomListDialogV2.showListAdjusted(activity.getSupportFragmentManager(), "TAG_MARKET_QTY_UNIT_BOTTOM_LIST", items, false);
    }

    private void setOrderTypeIndex(int index) {
        // Units are kept per side; picking the current unit again does nothing.
        if (isBuy) {
            if (buyOrderType == index) return;
            buyOrderType = index;
        } else {
            if (sellOrderType == index) return;
            sellOrderType = index;
        }
        // The typed number would change meaning with the unit, so the quantity is cleared before
        // the hint and scale are updated.
        inputQty.setText("");
        refreshQtyHint();
    }

    private boolean isLimitOrderType() {
        // Stop-limit (100) and market (5) are excluded; callers test 100 separately where it
        // shares limit behaviour.
        return orderType == 1 || orderType == 2 || orderType == 3 || orderType == 4;
    }

    private boolean needLimitConfirm() {
        // Each limit variant has its own confirmation preference, and a missing preference counts
        // as on.
        String positionKey = orderType == 2 ? "SF_SPOT_MARGIN_POST_ONLY_ORDER_CONFIRMATION_SWITCH"
                : orderType == 3 ? "SF_SPOT_MARGIN_IOC_ORDER_CONFIRMATION_SWITCH"
                : orderType == 4 ? "SF_SPOT_MARGIN_FOK_ORDER_CONFIRMATION_SWITCH"
                : "SF_SPOT_MARGIN_LIMIT_ORDER_CONFIRMATION_SWITCH";
        return PreferenceStore.getBoolean(context, positionKey, true);
    }

    private void refreshQtyHint() {
        int scale = getQuantityScale();
        final String alias = getDisplayAliasName();
        String hint;
        // Market orders show a hint, scale and unit label that follow the side's unit; limit and
        // stop-limit show an order quantity hint with the alias and hide the unit; any other code
        // leaves an empty hint and the unit view unchanged.
        if (!isLimitOrderType() && orderType != 100) {
            if (orderType == 5) {
                String unit;
                if ((isBuy ? buyOrderType : sellOrderType) == 1) {
                    hint = ResourceStrings.getString("ob_common_number");
                    scale = getQuantityScale();
                    unit = getDisplayAliasName();
                } else {
                    hint = ResourceStrings.getString("ob_spot_total");
                    scale = getPriceScale();
                    unit = getMarket();
                }
                setExtraEndVisible(true, unit);
            } else {
                hint = "";
            }
        } else {
            hint = TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_spot_order_quantity"), alias);
            setExtraEndVisible(false, null);
        }
        inputQty.setHint(hint);
        setQtyStepper(inputQty, scale);
    }

    private void setExtraEndVisible(boolean visible, String value) {
        // Hiding leaves the old unit text in place; showing updates it only when the FontTextView
        // exists.
        if (!visible) {
            inputQty.setExtraEndViewVisibility(false);
            return;
        }
        inputQty.setExtraEndViewVisibility(true);
        if (extraEndView != null) extraEndView.setText(value);
    }

    private void refreshLayoutByOrderType() {
        // The params are changed in place and reassigned below; for an unknown order type they are
        // reassigned unchanged.
        ConstraintLayout.LayoutParams dividerParams = (ConstraintLayout.LayoutParams) viewDivider.getLayoutParams();
        ConstraintLayout.LayoutParams btnParams = (ConstraintLayout.LayoutParams) btnSubmit.getLayoutParams();
        ConstraintLayout.LayoutParams qtyParams = (ConstraintLayout.LayoutParams) inputQty.getLayoutParams();
        if (isLimitOrderType()) {
            inputTriggerPrice.setVisibility(View.GONE);
            inputPrice.setVisibility(View.VISIBLE);
            amountText.setVisibility(View.VISIBLE);
            inputTotal.setVisibility(View.VISIBLE);
            inputQty.setExtraEndViewVisibility(false);
            dividerParams.height = UiUtils.dpToPx(context, 12.0F);
            btnParams.topMargin = UiUtils.dpToPx(context, 33.0F);
            qtyParams.topMargin = UiUtils.dpToPx(context, 8.0F);
        } else if (100 == orderType) {
            inputTriggerPrice.setVisibility(View.VISIBLE);
            inputPrice.setVisibility(View.VISIBLE);
            amountText.setVisibility(View.VISIBLE);
            inputTotal.setVisibility(View.VISIBLE);
            inputQty.setExtraEndViewVisibility(false);
            dividerParams.height = UiUtils.dpToPx(context, 12.0F);
            btnParams.topMargin = UiUtils.dpToPx(context, 16.0F);
            qtyParams.topMargin = UiUtils.dpToPx(context, 8.0F);
        } else if (5 == orderType) {
            inputTriggerPrice.setVisibility(View.GONE);
            inputPrice.setVisibility(View.GONE);
            amountText.setVisibility(View.GONE);
            inputTotal.setVisibility(View.GONE);
            inputQty.setExtraEndViewVisibility(true);
            dividerParams.height = UiUtils.dpToPx(context, 20.0F);
            btnParams.topMargin = UiUtils.dpToPx(context, 145.0F);
            qtyParams.topMargin = UiUtils.dpToPx(context, 8.0F);
        }
        viewDivider.setLayoutParams(dividerParams);
        btnSubmit.setLayoutParams(btnParams);
        inputQty.setLayoutParams(qtyParams);
        // The final refreshDepthPositionType also redraws the depth rows.
        refreshQtyHint();
        refreshOrderTypeLabel();
        refreshDepthPositionType();
    }

    private void refreshOrderTypeLabel() {
        List<SpinnerView.ItemBean> items = buildOrderTypeItems();
        SpinnerView.ItemBean selected = null;
        for (SpinnerView.ItemBean b : items) {
            if (b.getValue() == orderType) {
                selected = b;
                break;
            }
        }
        // When orderType is not offered, the first item's text is shown but orderType itself keeps
        // its value.
        if (selected != null) {
            tvOrderType.setText(selected.getItemText());
        } else if (!items.isEmpty()) {
            tvOrderType.setText(items.get(0).getItemText());
        }
    }

    private void onOrderTypeSelectResult(String requestKey, Bundle result) {
        int selectedCode = result.getInt("result_value", -1);
        // -1 means no value was returned; reselecting the current type keeps the inputs.
        if (selectedCode == -1 || selectedCode == orderType) return;
        // orderType is set before resetInputs so the price refill tests the new type: switching to
        // market leaves the price empty, switching to limit fills the latest price.
        orderType = selectedCode;
        pendingPriceFill = true;
        resetInputs();
        refreshLayoutByOrderType();
        clearHintsAndLocks();
    }

    private void onOrderTypeUnitResult(String requestKey, Bundle result) {
        // An action code of -2 is ignored, as in the confirmation dialog handlers.
        if (result.getInt("result_action_code", 0) == -2) return;
        SimpleBottomListDialogV2.Item selectItem = (SimpleBottomListDialogV2.Item) result.getParcelable("result_item");
        SpinnerView.ItemBean bean;
        if (selectItem != null) {
            bean = (SpinnerView.ItemBean) selectItem.getData();
        } else {
            bean = null;
        }
        // Only the bean's value (1 or 2) is used, passed to setOrderTypeIndex for the current
        // side.
        if (bean == null) return;
        setOrderTypeIndex(bean.getValue());
    }

    private void refreshSubmitButtonColor() {
        int coinBuy = R.color.ob_spot_exchange_btn_buy_bg;
        int coinSell = R.color.ob_spot_exchange_btn_sell_bg;
        int range = isBuy ? coinBuy : coinSell;
        btnSubmit.setBackgroundTintList(context.getColorStateList(range));
    }

    /**
     * The hint is attached above the given input and hidden after 2 seconds; a new hint restarts
     * that timer. symbol must be non-null here.
     */
    private void showMinAmountHint(View anchorView, String minAmt) {
        String formatString = ResourceStrings.formatString("ob_coin_trade_amount_min_limit", minAmt, symbol.getMarket());
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) minAmountHintView.getLayoutParams();
        params.bottomToTop = anchorView.getId();
        minAmountHintView.setValue(formatString);
        minAmountHintView.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideHintTask);
        handler.postDelayed(hideHintTask, 2000L);
    }

    private final Runnable hideHintTask = () -> hideMinAmountHint();

    /**
     * Converts a balance or slider amount into the side's market unit: buying by base quantity
     * divides by the latest price, so 100 at price 20 gives 5; selling by quote amount multiplies,
     * so 3 at 20 gives 60; the other two cases pass through unchanged. Empty when either value is
     * empty.
     */
    private String adjustPriceForOrder(String priceTotal) {
        String price = getLatestPrice();
        if (TextUtils.isEmpty(priceTotal) || TextUtils.isEmpty(price)) return "";
        if (isBuy) {
            if (1 == buyOrderType) {
                priceTotal = DecimalUtils.divideScaled(priceTotal, price, getQuantityScale());
            }
        } else if (2 == sellOrderType) {
            priceTotal = DecimalUtils.multiplyTruncated(priceTotal, price, getPriceScale());
        }
        return priceTotal;
    }

    private void onTotalFocusChanged(View v, boolean hasFocus) {
        isTotalFocused = hasFocus;
    }

    private void onPriceViewClick(String price) {
        // Fills the price and hides the keyboard, then drops all input focus.
        setTextAndFocus(price, true);
        clearInputFocus();
    }

    /**
     * The text is always set with the cursor placed; when focus is true the keyboard is hidden,
     * otherwise it is left as is.
     */
    private void setTextAndFocus(String text, boolean focus) {
        inputPrice.setTextWithSelection(text);
        if (focus) UiUtils.hideKeyboard(context, inputPrice.getEditText());
    }

    private void onDepthItemClick(String price, String quantity, int selectType) {
        // Only the price is applied; the quantity is merely logged and selectType is unused.
        clearInputFocus();
        AppLog.withTag(LOG_TAG).log("qty = " + quantity);
        if (!TextUtils.isEmpty(price)) {
            setTextAndFocus(price, true);
        }
    }

    private void onSubmitThrottled(Object o) throws Exception {
        // Submission runs only after loginWithCallback invokes the callback.
        LoginHelper.newInstance().loginWithCallback(context, () -> submitOrderAfterRefresh());
    }

    /**
     * Keeps the price and trigger price so a follow-up order can reuse them; the slider position
     * is not reset here.
     */
    private void resetAfterOrder() {
        inputQty.setText("");
        inputTotal.setText("");
        clearInputFocus();
    }

    /**
     * Hiding drops the input focus and closes the soft keyboard; showing is left to the inputs.
     */
    public void setKeyboardVisible(boolean visible) {
        if (visible) return;
        clearInputFocus();
        UiUtils.hideKeyboard(context, segmentDirection);
    }

    private void clearInputFocus() {
        inputTriggerPrice.clearFocus();
        inputPrice.clearFocus();
        inputQty.clearFocus();
        inputTotal.clearFocus();
        // Uses INVISIBLE so the deviation hint keeps its space; the min-amount hint is hidden too.
        cnyHintView.setVisibility(View.INVISIBLE);
        hideMinAmountHint();
    }

    private void onTradeSideChanged() {
        // The view-level reset happens even without data; the data-dependent steps after the null
        // check store the side, refill the price and notify the listener.
        clearInputFocus();
        UiUtils.hideKeyboard(context, segmentDirection);
        inputQty.setText("");
        resetSlider();
        refreshSubmitButtonColor();
        refreshSubmitText();
        refreshBalance();
        if (orderType == 5) {
            refreshQtyHint();
        }
        if (data == null) return;
        data.setBuy(isBuy);
        pendingPriceFill = true;
        // pendingPriceFill is set first so resetInputs refills the price for the new side.
        resetInputs();
        if (tradeListener != null) {
            tradeListener.setTradeSide(isBuy);
        }
    }

    private void resetSlider() {
        sliderQty.setProgress(0.0F);
    }

    /**
     * Checks in this order, stopping at the first failure: positive price, positive quantity,
     * loaded symbol, known latest price, limit minimum, balance cap, price-deviation warning, then
     * confirmation. postOnly becomes the order type string of the request.
     */
    private void submitLimitOrder(String postOnly) {
        String price = inputPrice.getTextValueTrim();
        if (TextUtils.isEmpty(price) || DecimalUtils.compare(price, DecimalUtils.zeroValue) <= 0) {
            inputPrice.getEditText().requestFocus();
            InputMethodUtils.showKeyboard(context, inputPrice.getEditText());
            return;
        }
        final String qty = inputQty.getTextValueTrim();
        if (TextUtils.isEmpty(qty) || DecimalUtils.compare(qty, DecimalUtils.zeroValue) <= 0) {
            inputQty.getEditText().requestFocus();
            InputMethodUtils.showKeyboard(context, inputQty.getEditText());
            return;
        }

        if (symbol == null) {
            ToastHelper.showError(ResourceStrings.getString("ob_common_not_loa_pairinfo"));
            return;
        }

        String latestPrice = getLatestPrice();

        if (TextUtils.isEmpty(latestPrice)) {
            ToastHelper.showError(ResourceStrings.getString("ob_common_not_load_latest_price"));
            return;
        }

        {
            String minAmt = symbol.getLimitOrderMinAmt();
            // The pending delayed check is cancelled so it cannot hide this error state a second
            // later.
            if (isBelowMinAmount(minAmt, price, qty)) {
                handler.removeCallbacks(minAmountChecker);
                inputTotal.setErrorVisible(true);
                ToastHelper.showInfo(ResourceStrings.formatString("ob_coin_trade_amount_min_limit", minAmt, symbol.getMarket()));
                return;
            }
        }
        {
            // Holds the largest affordable quantity, returned only when qty exceeds it; the order
            // then stops and the spent asset's balance is queried after login.
            String maxAllowedPrice = getMaxAllowedPrice(qty, price);
            if (!TextUtils.isEmpty(maxAllowedPrice) && DecimalUtils.compare(qty, maxAllowedPrice) > 0) {
                if (tradeListener != null) {
                    LoginHelper.newInstance().loginWithCallback(context, this::confirmLimitPriceDeviation);
                }
                return;
            }
        }

        String warnHint = getWarnHint(latestPrice, price);

        String totalAmount = inputTotal.getTextValueTrim();

        totalAmount = TextUtils.isEmpty(totalAmount) ? DecimalUtils.multiplyTruncated(price, qty, getPriceScale()) : totalAmount;
        boolean largeOrder = SpotPositionUtils.isLargeOrder(totalAmount, symbol.getMarket());
        // Large orders skip the deviation warning and always go to the confirmation dialog, whose
        // result arrives in onLimitOrderDialogResult.
        if (!largeOrder && !TextUtils.isEmpty(warnHint)) {
            showLimitPriceWarningDialog(postOnly, warnHint, price, qty);
            return;
        }
        // Direct submission only when this type's confirmation is off and the order is not large.
        if (!needLimitConfirm() && !largeOrder) {
            submitLimitEntrust(postOnly, price, qty);
        } else {
            SpotLimitOrderConfirmDialogFragment.LimitOrderDialogData dialogData = new SpotLimitOrderConfirmDialogFragment.LimitOrderDialogData(orderType,
                    getDisplayAliasName(), getMarket(), price, qty, totalAmount, getEstimatedTotal(price, qty), isBuy, largeOrder, postOnly);
            SpotLimitOrderConfirmDialogFragment.show(activity.getSupportFragmentManager(), dialogData);
            SpotTradeAnalytics.trackOrderConfirmShow(SpotTradeAnalytics.entrustTypeLabel(orderType),
                    largeOrder ? "\u5927\u989d\u8ba2\u5355\u4e8c\u6b21\u786e\u8ba4"
                    : "\u73b0\u8d27\u4e0b\u5355\u4e8c\u6b21\u786e\u8ba4");
        }
    }

    private boolean isBelowMinAmount(String minAmt, String price, String quantity) {
        // Uses the typed total, or price times quantity when it is empty: price 0.5 and quantity 9
        // give 4.5, which is below a minimum of 5.
        final String temp = inputTotal.getTextValueTrim();
        final String amt = TextUtils.isEmpty(temp) ?
                DecimalUtils.multiplyTruncated(price, quantity, getPriceScale()) : temp;
        return DecimalUtils.compare(amt, minAmt) < 0;
    }

    /**
     * Reached only after the caller checked tradeListener and the user passed login; the balance
     * query targets the asset being spent.
     */
    private void confirmLimitPriceDeviation() {
        String target = isBuy ? getMarket() : getCurrency();
        tradeListener.queryBalance(target);
    }

    private void confirmMarketPriceDeviation() {
        String target = isBuy ? getMarket() : getCurrency();
        tradeListener.queryBalance(target);
    }

    private void confirmTriggerPriceDeviation() {
        String target = isBuy ? getMarket() : getCurrency();
        tradeListener.queryBalance(target);
    }

    /**
     * Returns the largest affordable quantity, trailing zeros stripped, when qty exceeds it, else
     * empty. Buying 1000 quote with no fee at price 50 allows 20, so qty 25 gives "20". For sells
     * the balance is multiplied and divided by the same price, so the cap is the balance itself.
     */
    private String getMaxAllowedPrice(String qty, String price) {
        if (!TextUtils.isEmpty(price)) {
            String maxBuyPrice = DecimalUtils.divideScaled(getAvailableBalanceForBuy(price), price, getQuantityScale());
            if (DecimalUtils.compare(qty, maxBuyPrice) > 0) {
                return DecimalUtils.stripTrailingZeros(maxBuyPrice);
            }
        }
        return "";
    }

    /**
     * Returns "0" without a balance; sells turn the base balance into quote value so callers can
     * divide by price uniformly.
     */
    private String getAvailableBalanceForBuy(String price) {
        final CoinExchangeBalanceView.BalanceData balance = getBalanceEntity();
        if (balance == null) return "0";
        String available = balance.getAmount();
        return isBuy ? applyBuyFeeRate(available) : DecimalUtils.multiplyStripped(available, price);
    }

    /**
     * Returns available × (1 - fee rate): 1000 with a rate of 0.001 gives 999; no symbol or no
     * rate returns the input unchanged.
     */
    private String applyBuyFeeRate(String available) {
        if (symbol == null) return available;
        final String rate = symbol.getBuyFeeRate();
        if (TextUtils.isEmpty(rate)) return available;
        return DecimalUtils.subtract(available, DecimalUtils.multiplyStripped(available, rate));
    }

    /**
     * Returns balance × ratio when qty exceeds it, else empty: with balance 100 and ratio 1.05 the
     * cap is 105, so 104 passes and 106 is stopped.
     */
    private String getMaxAvailableQty(String qty, String ratio) {
        final CoinExchangeBalanceView.BalanceData balance = getBalanceEntity();
        if (balance == null) return "0";
        String core = DecimalUtils.multiplyStripped(balance.getAmount(), ratio);
        if (DecimalUtils.compare(qty, core) > 0) {
            return DecimalUtils.stripTrailingZeros(core);
        }
        return "";
    }

    private void onWarnConfirmLimit(String postOnly, String price, String quantity, SimpleConfirmDialog dialog) {
        dialog.dismiss();
        // Submission follows the warning directly, even when the limit confirmation preference is
        // on.
        submitLimitEntrust(postOnly, price, quantity);
    }

    private void onWarnConfirmMarket(int marketOrderType, String text, String totalAmount, SimpleConfirmDialog dialog) {
        dialog.dismiss();
        // The warning path always submits as non-manual, using the current side.
        submitMarketEntrust(isBuy, false, marketOrderType, text, totalAmount);
    }

    private void onLimitOrderDialogResult(String requestKey, Bundle result) {
        if (result.getInt("result_action_code") == -2) return;
        SpotLimitOrderConfirmDialogFragment.LimitOrderDialogData dialogData =
                (SpotLimitOrderConfirmDialogFragment.LimitOrderDialogData) result.getParcelable("arg_object");
        // Submits the values carried by the dialog, not the current inputs, so later edits do not
        // affect a confirmed order.
        submitLimitEntrust(dialogData.getSpecifiedType(), dialogData.getPrice(), dialogData.getAmount());
    }

    private void onStopLimitOrderDialogResult(String requestKey, Bundle result) {
        if (result.getInt("result_action_code") == -2) return;
        SpotStopLimitOrderConfirmDialogFragment.StopLimitOrderDialogData dialogData =
                (SpotStopLimitOrderConfirmDialogFragment.StopLimitOrderDialogData) result.getParcelable("arg_object");
        // Builds the trigger request from the dialog's data with a fresh nonce; only the
        // order-book type comes from current state.
        String tradeType = dialogData.isBuy() ? "BUY" : "SELL";
        final CoinExchangeTriggerEntrustParamsEntity param = new CoinExchangeTriggerEntrustParamsEntity();
        param.setCurrency(dialogData.getCurrency());
        param.setMarket(dialogData.getMarket());
        param.setPrice(dialogData.getPrice());
        param.setQty(dialogData.getAmount());
        param.setNonce(UUID.randomUUID().toString());
        param.setTradeType(tradeType);
        param.setTriggerPrice(dialogData.getTriggerPrice());
        param.setTriggerType(dialogData.getTriggerType());
        param.setSeekBarProgress(dialogData.getSeekBarProgress());
        param.setOrderBookDepth(dialogData.getOrderBookDepth());
        param.setOrderBookType(SpotTradeAnalytics.depthPositionLabel(depthPositionType));
        tradeListener.placeTriggerEntrust(param);
    }

    /**
     * Confirming goes through onWarnConfirmLimit; cancelling just closes the dialog with nothing
     * sent.
     */
    private void showLimitPriceWarningDialog(String postOnly, String warnHint, String price, String qty) {
        new SimpleConfirmDialog.Builder()
                .setTitle(ResourceStrings.getString("ob_common_tips"))
                .setContentText(warnHint)
                .setNegativeText(ResourceStrings.getString("ob_common_cancel"))
                .setPositiveText(ResourceStrings.getString("ob_common_confirm"))
                .setPositiveListener(dialog -> onWarnConfirmLimit(postOnly, price, qty, dialog))
                .build()
                .show(activity.getSupportFragmentManager(), "showLimitEntrustOrderPriceWarningDialog");
    }

    /**
     * With latest price 100, a buy at 110 or more warns and a sell at 90 or less warns; an empty
     * or non-positive latest price yields no warning.
     */
    private String getWarnHint(String itemPrice, String price) {
        String hint = "";
        if (!TextUtils.isEmpty(itemPrice) && DecimalUtils.compare(itemPrice, DecimalUtils.zeroValue) > 0) {
            if (isBuy) {
                return DecimalUtils.compare(price, DecimalUtils.multiplyStripped(itemPrice, "1.1")) >= 0 ?
                        ResourceStrings.getString("ob_transaction_buy_warn_hint") : hint;
            }
            if (DecimalUtils.compare(price, DecimalUtils.multiplyStripped(itemPrice, "0.9")) <= 0) {
                hint = ResourceStrings.getString("ob_transaction_sell_warn_hint");
            }
        }
        return hint;
    }

    /**
     * Same checks as submitLimitOrder, with a positive trigger price required first and no
     * price-deviation warning.
     */
    private void submitTriggerOrder() {
        final String triggerPrice = inputTriggerPrice.getTextValueTrim();
        if (TextUtils.isEmpty(triggerPrice) || DecimalUtils.compare(triggerPrice, DecimalUtils.zeroValue) <= 0) {
            inputTriggerPrice.getEditText().requestFocus();
            InputMethodUtils.showKeyboard(context, inputTriggerPrice.getEditText());
            return;
        }

        final String price = inputPrice.getTextValueTrim();
        if (TextUtils.isEmpty(price) || DecimalUtils.compare(price, DecimalUtils.zeroValue) <= 0) {
            inputPrice.getEditText().requestFocus();
            InputMethodUtils.showKeyboard(context, inputPrice.getEditText());
            return;
        }
        final String qty = inputQty.getTextValueTrim();
        if (TextUtils.isEmpty(qty) || DecimalUtils.compare(qty, DecimalUtils.zeroValue) <= 0) {
            inputQty.getEditText().requestFocus();
            InputMethodUtils.showKeyboard(context, inputQty.getEditText());
            return;
        }

        if (symbol == null) {
            ToastHelper.showError(ResourceStrings.getString("ob_common_not_loa_pairinfo"));
            return;
        }

        String latestPrice = getLatestPrice();

        if (TextUtils.isEmpty(latestPrice)) {
            ToastHelper.showError(ResourceStrings.getString("ob_common_not_load_latest_price"));
            return;
        }

        final String minAmt = symbol.getLimitOrderMinAmt();
        if (isBelowMinAmount(minAmt, price, qty)) {
            handler.removeCallbacks(minAmountChecker);
            inputTotal.setErrorVisible(true);
            ToastHelper.showInfo(ResourceStrings.formatString("ob_coin_trade_amount_min_limit", minAmt, symbol.getMarket()));
            return;
        }

        String maxAllowedPrice = getMaxAllowedPrice(qty, price);
        if (!TextUtils.isEmpty(maxAllowedPrice) && DecimalUtils.compare(qty, maxAllowedPrice) > 0) {
            if (tradeListener != null) {
                LoginHelper.newInstance().loginWithCallback(context, this::confirmTriggerPriceDeviation);
            }
            return;
        }

        // GE when the trigger is above the latest price, LE otherwise, including equality.
        String triggerType = DecimalUtils.compare(triggerPrice, latestPrice) > 0 ? "GE" : "LE";
        boolean needConfirm = PreferenceStore.getBoolean(context, "SF_SPOT_MARGIN_TRIGGER_ORDER_CONFIRMATION_SWITCH", true);
        String totalAmount = inputTotal.getTextValueTrim();
        totalAmount = TextUtils.isEmpty(totalAmount) ? DecimalUtils.multiplyTruncated(price, qty, getPriceScale()) : totalAmount;
        boolean largeOrder = SpotPositionUtils.isLargeOrder(totalAmount, symbol.getMarket());
        // Direct submission only with trigger confirmation off and a small order; otherwise the
        // dialog's result arrives in onStopLimitOrderDialogResult.
        if (!needConfirm && !largeOrder) {
            final CoinExchangeTriggerEntrustParamsEntity param = new CoinExchangeTriggerEntrustParamsEntity();
            param.setCurrency(symbol.getCurrency());
            param.setMarket(symbol.getMarket());
            param.setPrice(price);
            param.setQty(qty);
            param.setNonce(UUID.randomUUID().toString());
            param.setTradeType(isBuy ? "BUY" : "SELL");
            param.setTriggerPrice(triggerPrice);
            param.setTriggerType(triggerType);
            param.setSeekBarProgress(sliderQty.getProgress());
            param.setOrderBookDepth(String.valueOf(depthPositionValue));
            param.setOrderBookType(SpotTradeAnalytics.depthPositionLabel(depthPositionType));
            tradeListener.placeTriggerEntrust(param);
        } else {
            SpotStopLimitOrderConfirmDialogFragment.show(activity.getSupportFragmentManager(),
                    new SpotStopLimitOrderConfirmDialogFragment.StopLimitOrderDialogData(getDisplayAliasName(), getMarket(),
                            symbol.getCurrency(), symbol.getMarket(), triggerType, triggerPrice, price, qty,
                            totalAmount, getEstimatedTotal(price, qty), isBuy, largeOrder, sliderQty.getProgress(),
                            String.valueOf(depthPositionValue)));
            SpotTradeAnalytics.trackOrderConfirmShow(SpotTradeAnalytics.entrustTypeLabel(orderType),
                    largeOrder ? "\u5927\u989d\u8ba2\u5355\u4e8c\u6b21\u786e\u8ba4"
                    : "\u73b0\u8d27\u4e0b\u5355\u4e8c\u6b21\u786e\u8ba4");
        }
    }

    /**
     * marketOrderType 1 sends text as a base quantity, anything else as a quote amount; each call
     * gets a fresh nonce, and the side is sent as "1" or "2".
     */
    private void submitMarketEntrust(boolean isBuy, boolean isManual, int marketOrderType, String text, String totalAmount) {
        CoinExchangeMarketEntrustParamsEntity param = new CoinExchangeMarketEntrustParamsEntity();
        param.setOrderType("MARKET_ORDER");
        param.setCurrency(symbol.getCurrency());
        param.setMarket(symbol.getMarket());
        param.setTradeType(isBuy ? "1" : "2");
        if (marketOrderType == 1) {
            param.setQuantity(text);
        } else {
            param.setAmount(text);
        }
        param.setNonce(UUID.randomUUID().toString());
        param.setTradeNumber(totalAmount);
        param.setSeekBarProgress(sliderQty.getProgress());
        param.setOrderBookDepth(String.valueOf(depthPositionValue));
        param.setOrderBookType(SpotTradeAnalytics.depthPositionLabel(depthPositionType));
        param.setMarketType(SpotTradeAnalytics.marketTabAmountType(marketOrderType));
        param.setAuto(isManual);
        if (null != tradeListener) {
            tradeListener.placeMarketEntrust(param);
        }
    }

    /**
     * Here qty is the spendable value from getAvailableBalanceForBuy: progress 50, spendable 999
     * and price 50 give 999 × 0.50 / 50 = 9.99 at the quantity scale.
     */
    private String computeAmountFromQty(int progress, String price, String qty) {
        String rawRate = DecimalUtils.divideScaled(String.valueOf(progress), "100", 2);
        rawRate = DecimalUtils.multiplyStripped(qty, rawRate);
        rawRate = DecimalUtils.divideScaled(rawRate, price, getQuantityScale());
        return rawRate;
    }

    private void submitLimitEntrust(String postOnly, String price, String quantity) {
        final CoinExchangeLimitEntrustParamsEntity param = new CoinExchangeLimitEntrustParamsEntity();
        param.setOrderType(postOnly);
        // The pair is sent as currency_market, with both ids left empty.
        param.setSymbol(symbol.getCurrency() + "_" + symbol.getMarket());
        param.setMarketId("");
        param.setTradePrice(price);
        param.setTradeNumber(quantity);
        param.setNonce(UUID.randomUUID().toString());
        param.setVcoinId("");
        param.setTradeType(isBuy ? 1 : 2);
        param.setSeekBarProgress(sliderQty.getProgress());
        param.setOrderBookDepth(String.valueOf(depthPositionValue));
        param.setOrderBookType(SpotTradeAnalytics.depthPositionLabel(depthPositionType));
        if (null != tradeListener) {
            tradeListener.placeLimitEntrust(param);
        }
    }

    /**
     * Codes not listed here do nothing on submit.
     */
    private void dispatchOrderType() {
        if (orderType == 1) {
            submitLimitOrder("");
        } else if (orderType == 100) {
            submitTriggerOrder();
        } else if (orderType == 5) {
            submitMarketOrder();
        } else if (orderType == 2) {
            submitLimitOrder("POST_ONLY");
        } else if (orderType == 3) {
            submitLimitOrder("IMMEDIATE_OR_CANCEL");
        } else if (orderType == 4) {
            submitLimitOrder("FILL_OR_KILL");
        }
    }

    private void submitMarketOrder() {
        final String qty = inputQty.getTextValueTrim();
        if (symbol == null) {
            ToastHelper.showError(ResourceStrings.getString("ob_common_not_loa_pairinfo"));
            return;
        }
        final String latestPrice = getLatestPrice();

        if (TextUtils.isEmpty(latestPrice)) {
            ToastHelper.showError(ResourceStrings.getString("ob_common_not_load_latest_price"));
            return;
        }

        // enabledMinAmount is the quote value checked against the market minimum; totalAmount is
        // expressed in the asset being spent. Buying by base quantity at 20 with qty 2 gives 40
        // for both. Selling a quote amount of 100 at 20 gives a total of 5 base units with a
        // minimum value of 100.
        final String amt = symbol.getMarketOrderMinAmt();
        // 1.05 applies when the spent amount is estimated from the latest price (buy by quantity,
        // sell by amount), letting it exceed the balance by 5% before the cap stops it; exact
        // units use 1.
        String ratio = "1.05";
        String sellRatio = "1";
        String enabledMinAmount;
        String totalAmount;
        int marketOrderType;
        if (isBuy) {
            if (1 == buyOrderType) {
                enabledMinAmount = DecimalUtils.multiplyTruncated(latestPrice, qty, getPriceScale());
            } else {
                ratio = "1";
                enabledMinAmount = qty;
            }
            marketOrderType = buyOrderType;
            totalAmount = enabledMinAmount;
        } else {
            if (2 == sellOrderType) {
                totalAmount = DecimalUtils.divideScaled(qty, latestPrice, getQuantityScale());
                sellRatio = "1.05";
                enabledMinAmount = qty;
            } else {
                enabledMinAmount = DecimalUtils.multiplyTruncated(latestPrice, qty, getPriceScale());
                totalAmount = qty;
            }
            marketOrderType = sellOrderType;
            ratio = sellRatio;
        }
        // Quantity is validated only after the derived values are computed, but before they are
        // used.
        if (TextUtils.isEmpty(qty) || DecimalUtils.compare(qty, DecimalUtils.zeroValue) <= 0) {
            inputQty.getEditText().requestFocus();
            InputMethodUtils.showKeyboard(context, inputQty.getEditText());
            return;
        }

        if (DecimalUtils.compare(enabledMinAmount, amt) < 0) {
            handler.removeCallbacks(minAmountChecker);
            inputQty.showError(true, null);
            ToastHelper.showInfo(ResourceStrings.formatString("ob_coin_trade_amount_min_limit", amt, symbol.getMarket()));
            return;
        }

        {
            String maxAllowedQty = getMaxAvailableQty(totalAmount, ratio);
            if (!TextUtils.isEmpty(maxAllowedQty) && DecimalUtils.compare(totalAmount, maxAllowedQty) > 0) {
                if (tradeListener != null) {
                    LoginHelper.newInstance().loginWithCallback(context, this::confirmMarketPriceDeviation);
                }
                return;
            }
        }
        {
            // getOriginOnePrice(!isBuy) reads the best ask for buys and the best bid for sells,
            // and checks its deviation from the latest price against the symbol's market warning
            // threshold.
            String oppositeOnePrice = getOriginOnePrice(!isBuy);
            boolean thresholdExceeded = !TextUtils.isEmpty(oppositeOnePrice) && !TextUtils.isEmpty(latestPrice) ?
                    isPriceBelowThreshold(latestPrice, oppositeOnePrice, symbol.getMarketOrderWarnThreshold()) : false;
            if (thresholdExceeded) {
                showMarketPriceWarningDialog(marketOrderType, qty, totalAmount);
            } else {
                submitMarketOrderWithConfirm(isBuy, false, enabledMinAmount, qty, latestPrice, totalAmount, marketOrderType);
            }
        }
    }

    /**
     * The large-order test uses the quote value, not the raw input, so a small number of base
     * units can still count as large.
     */
    public void submitMarketOrderWithConfirm(boolean isBuy, boolean isManual, String enabledMinAmount, String qty, String latestPrice, String totalAmount, int marketOrderType) {
        final boolean isBigOrder = SpotPositionUtils.isLargeOrder(enabledMinAmount, symbol.getMarket());

        if (!PreferenceStore.getBoolean(context, "SF_SPOT_MARGIN_MARKET_ORDER_CONFIRMATION_SWITCH", true) && !isBigOrder) {
            submitMarketEntrust(isBuy, isManual, marketOrderType, qty, totalAmount);
        } else {
            SpotMarketOrderConfirmDialogFragment.MarketOrderDialogData orderData = new SpotMarketOrderConfirmDialogFragment.MarketOrderDialogData(getCurrencyDisplayName(),
                    getMarket(), qty, getEstimatedTotal(latestPrice, totalAmount), marketOrderType, isBuy, isBigOrder, isManual, totalAmount);
            SpotMarketOrderConfirmDialogFragment.showDialog(activity.getSupportFragmentManager(), orderData);
            SpotTradeAnalytics.trackOrderConfirmShow(SpotTradeAnalytics.entrustTypeLabel(orderType),
                    isBigOrder ? "\u5927\u989d\u8ba2\u5355\u4e8c\u6b21\u786e\u8ba4"
                    : "\u73b0\u8d27\u4e0b\u5355\u4e8c\u6b21\u786e\u8ba4");
        }
    }

    private void onMarketOrderDialogResult(String requestKey, Bundle result) {
        if (result.getInt("result_action_code") == -2) return;
        SpotMarketOrderConfirmDialogFragment.MarketOrderDialogData dialogData =
                (SpotMarketOrderConfirmDialogFragment.MarketOrderDialogData) result.getParcelable("arg_object");
        // Submits with the dialog's side, manual flag, unit and amounts.
        submitMarketEntrust(dialogData.isBuy(), dialogData.isAuto(), dialogData.getMarketType(), dialogData.getQuantityOrAmount(), dialogData.getQty());
    }

    private String getOriginOnePrice(boolean useBid) {
        // useBid chooses the bid side's best price; empty without data.
        if (data == null) return "";
        return useBid ? data.getOriginBidOnePrice() : data.getOriginAskOnePrice();
    }

    private void showMarketPriceWarningDialog(int marketOrderType, String qty, String totalAmount) {
        new SimpleConfirmDialog.Builder()
                .setTitle(ResourceStrings.getString("ob_common_tips"))
                .setContentText(ResourceStrings.getString("ob_market_pianli_tips"))
                .setNegativeText(ResourceStrings.getString("ob_common_cancel"))
                .setPositiveText(ResourceStrings.getString("ob_common_confirm"))
                .setPositiveListener(dialog -> onWarnConfirmMarket(marketOrderType, qty, totalAmount, dialog))
                .build()
                .show(activity.getSupportFragmentManager(), "showMarketEntrustOrderPriceWarningTipsDialog");
    }

    /**
     * Shows only for the focused input: the ratio (price - latest) / latest is rounded up at 4
     * decimals, so price 103 against latest 100 gives 0.03, which formatSignedPercent formats;
     * missing values hide it with GONE.
     */
    private void showCnyHint(String price, int anchorId, boolean hasFocus) {
        if (!hasFocus) return;
        final String priceRelative = getLatestPrice();
        if (TextUtils.isEmpty(priceRelative) || TextUtils.isEmpty(price)) {
            cnyHintView.setVisibility(View.GONE);
            return;
        }
        String valuePriceRatio = DecimalUtils.subtract(price, priceRelative);
        valuePriceRatio = DecimalUtils.divideRounded(valuePriceRatio, priceRelative, 4, RoundingMode.UP);
        valuePriceRatio = DecimalUtils.formatSignedPercent(valuePriceRatio);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cnyHintView.getLayoutParams();
        params.bottomToTop = anchorId;
        cnyHintView.setValue(valuePriceRatio);
        cnyHintView.setVisibility(View.VISIBLE);
        // This clears only an earlier hide of this hint. Other callbacks on the shared handler
        // stay queued.
        handler.removeCallbacks(hideCnyHintTask);
        handler.postDelayed(hideCnyHintTask, 2000L);
    }

    private final Runnable hideCnyHintTask = () -> hideCnyHint();

    private void hideCnyHint() {
        if (cnyHintView != null) cnyHintView.setVisibility(View.INVISIBLE);
    }

    private void hideMinAmountHint() {
        if (minAmountHintView != null) minAmountHintView.setVisibility(View.INVISIBLE);
    }

    private void resetInputs() {
        clearAllInputs();
        refreshPriceIfNeeded();
    }

    /**
     * Only limit types (1 to 4) are refilled, not stop-limit; if the latest price is still empty,
     * an empty price is set and the refill stays pending.
     */
    private void refreshPriceIfNeeded() {
        if (!pendingPriceFill) return;
        if (!isLimitOrderType()) return;
        final String latestPrice = getLatestPrice();
        setTextAndFocus(latestPrice, false);
        if (!TextUtils.isEmpty(latestPrice)) {
            pendingPriceFill = false;
        }
    }

    private void updateTotalHint(StepperInputView input) {
        // Shows the deviation hint above the given input, passing whether its edit text has focus.
        showCnyHint(input.getTextValueTrim(), input.getId(), input.getEditText().isFocused());
    }

    private void checkOrderTypeAvailable(MarketSymbolEntity entity) {
        // Falls back to limit (1) when the current type is not offered; a null symbol or empty
        // type list leaves orderType unchanged.
        if (entity != null && !ListUtils.isEmpty(entity.getAvailableOrderTypeList())) {
            for (MarketSymbolEntity.OrderTypeEntity item : entity.getAvailableOrderTypeList()) {
                if (orderType == item.getOrderType()) {
                    return;
                }
            }
            orderType = 1;
        }
    }

    public void closeGearSelector() {
        selectorDepthGear.clearSelection();
    }
}
