package app.futures.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;

import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.common.util.DepthDisplayBuilder;
import app.common.util.FuturesCalculator;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.futures.FuturesTradeView;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.KeyboardVisibilityObserver;
import com.ixlatix.app.utils.StringUtils;
import com.ixlatix.app.utils.LogHelper;
import com.ixlatix.app.utils.LanguageManager;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.mvp.model.entity.DepthDisplayInfo;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.ui.widget.dialog.futures.FuturesTradeOrderBookDialog;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvp.ui.widget.view.AssessCountdownView;
import com.ixlatix.mvvm.repo.TradePreferences;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.input.StepperInputView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.ixlatix.uicomponents.widget.SelectorView;
import com.ixlatix.uicomponents.widget.UnderlineCheckBoxView;
import com.ixlatix.utilslib.DecimalUtils;

import app.futures.adapter.FuturesTransListAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.popup.Tooltip;

import app.util.UiUtils;

import app.text.span.LinkSpan;

import toast.ToastHelper;

import views.ViewVisibility;

/**
 * Order form for futures trades. Several private fields are set through the static package-level
 * setters below rather than directly.
 */
public class FuturesOrderForm extends ConstraintLayout implements FuturesTradeView {

    private StepperInputView amountInput;
    private List<DepthDisplayInfo.DepthDisplayItemInfo> depthItems;
    private DepthDisplayInfo depthInfo;
    private StepperInputView trackPriceInput;
    private Disposable depthDisposable;
    private FontTextView sizeUnitText;
    private View settingView;
    private UnderlineFontTextView costLabelText;
    private StepperInputView triggerInput;
    private StepperInputView stopLossInput;
    private View tpslContainer;
    private FontTextView openUnitText;
    private ConstraintLayout sliderLayout;
    private CharSequence bidText;
    private Tooltip contractDataProvider;
    private CharSequence askText;
    private TextView priceLabelText;
    private NumberInputView amountInput2;
    private TextView closeAllButton;
    private NumberInputView stopLossInput2;
    private int bidDepthGear;
    private TextView slNumberText;
    private int askDepthGear;
    private String lastSymbol;
    private UnderlineFontTextView longLabelText;
    private View divider2;
    private NumericalTextView lastPriceText;
    private NumericalTextView indexPriceText;
    private UnderlineFontTextView markPriceText;
    private UnderlineFontTextView shortLabelText;
    private FragmentActivity activity;
    private TextView entrustLabel;
    private Disposable timerDisposable;
    private Context context;
    private TextView longUnitText;
    private ProgressBar progressBar;
    private TextView shortUnitText;
    private NoticeStatusView noticeView;
    private int tradeSide;
    private TextView titleText;
    private ConstraintLayout pnlLayout;
    private TextView balanceText;
    private TextView hintText;
    private UnderlineCheckBoxView activePriceCheckBox;
    private FuturesTransListAdapter.FuturesTradeCallback orderCallback;
    private StepperInputView stopPriceInput;
    private FuturesTransListItem transListItem;
    private ImageView iconView;
    private Space spacer;
    private StepperInputView priceInput;
    private AssessCountdownView countdownView;
    private int takeProfitType = 0;
    private int stopLossMode = 0;
    private int depthCount = 3;
    private int currentGearIndex = 0;
    private int orderType = 1;
    private int depthPositionType = AppConfig.DepthPositionType.BUY_AND_SELL.getValue();
    private String depthStep = "0";
    private boolean autoRefresh = true;
    private String amountCache = "";
    private String depthDisplayTitle = "";
    private int longLeverageValue = 1;
    private int shortLeverageValue = 1;
    private PublishSubject<Object> assessSubject = PublishSubject.create();
    private PublishSubject<Object> eventSubject = PublishSubject.create();

    /**
     * Each request key must match the key the matching dialog is shown with. showBottomList uses
     * two of them, and renaming either side stops results from arriving. Registering with the
     * activity ties each listener to the activity's lifecycle and replaces any earlier listener
     * for the same key.
     */
    private void registerFragmentListeners() {
        activity.getSupportFragmentManager().setFragmentResultListener("FutureSLTypeSelect", activity, this::onTakeProfitTypePicked);
        activity.getSupportFragmentManager().setFragmentResultListener("FutureTPTypeSelect", activity, this::onStopLossPricePicked);
        activity.getSupportFragmentManager().setFragmentResultListener("FUTURES_ORDER_TYPE_SELECT", activity, this::onEntrustTypePicked);
        activity.getSupportFragmentManager().setFragmentResultListener("FuturesTriggerPriceTypeBottomList", activity, this::onTriggerTypePicked);
        activity.getSupportFragmentManager().setFragmentResultListener("FuturesPlanEntrustTypeBottomList", activity, this::onEntrustTypeResult);
        activity.getSupportFragmentManager().setFragmentResultListener("FuturesFixedRiskPriceTypeBottomList", activity, this::onScaleSelectResult);
        activity.getSupportFragmentManager().setFragmentResultListener("FuturesTrackOrderTypeBottomList", activity, this::onOrderTypeSelected);
        activity.getSupportFragmentManager().setFragmentResultListener("FuturesTrackPriceTypeBottomList", activity, this::onLimitTypePicked);
        activity.getSupportFragmentManager().setFragmentResultListener("FuturesLifeCycleBottomList", activity, this::onStopLossTypePicked);
    }

    private void clearPendingFuture() {
        contractDataProvider = null;
    }

    private void showMaxTipsError(
            @NonNull FuturesMarketSymbolEntity sitem,
            String value,
            int side) {
        String message;
        // Cost-based wording applies only under order type one on the long side. Side 1 takes the
        // long leverage and any other side the short leverage.
        if (ContractDataCache.isOrderTypeOne() && ContractTradeUtils.isLongSide(side)) {

            // transListItem must be non-null here and in both branches below.
            String levelStr = 1 == side ?
                    transListItem.getLongLeverage() : transListItem.getShortLeverage();

            String showCoinBy = FuturesCalculator.calcMarginRateValue(
                    1, value,
                    getEffectivePrice(transListItem.getTickerEntity()),
                    sitem.getContractSize(),
                    levelStr

            );
            message = LanguageManager.formatString(
                    "ob_contract_bycost_more_than_max_tips",
                    DecimalUtils.formatGrouped(showCoinBy), "USDT"
            );
        } else {
            String coinName;
            String maxGroupInt;
            // A settle-coin unit reports the maximum in USDT. Otherwise it is converted to the
            // margin currency.
            if (ContractDataCache.isSettleCoinUnit(sitem)) {
                coinName = "USDT";
                maxGroupInt = DecimalUtils.formatGrouped(FuturesCalculator.calcSafePriceRange(
                        1, value,
                        getEffectivePrice(transListItem.getTickerEntity()),
                        sitem.getContractSize()
                ));
            } else {
                coinName = ContractDataCache.getMarginCurrencyName(sitem);
                maxGroupInt = DecimalUtils.formatGrouped(FuturesCalculator.formatOrderVolume(
                        sitem, value,
                        getEffectivePrice(transListItem.getTickerEntity())
                ));
            }
            // The long side gets the opening wording and the other side the closing wording.
            if (ContractTradeUtils.isLongSide(side)) {
                message = LanguageManager.formatString(
                        "ob_open_pos_for_more_than_max_tips",
                        maxGroupInt, coinName
                );
            } else {
                message = LanguageManager.formatString(
                        "ob_close_pos_for_more_than_max_tips",
                        maxGroupInt, coinName
                );
            }
        }
        ToastHelper.showError(message);
    }

    private void updateVisibility() {
        // Conditional and advanced types always show the price input with its end view. Only
        // trigger and trailing types reset the input itself; the rest reset just the hint.
        if (ContractTradeUtils.isConditionalType(orderType) || ContractTradeUtils.isAdvancedType(orderType)) {
            priceInput.setVisibility(VISIBLE);
            priceInput.setExtraEndViewVisibility(true);
            if (ContractTradeUtils.isTriggerType(orderType) || ContractTradeUtils.isTrailingType(orderType)) {
                resetPriceInput();
            } else {
                resetPriceHint();
            }
            refreshRiskPriceTypeText();
            // The spacer is hidden only for forced types that are not trailing.
            spacer.setVisibility(ContractTradeUtils.isForcedType(orderType) && !ContractTradeUtils.isTrailingType(orderType) ? GONE : VISIBLE);
            return;
        } else {
            resetPriceHint();
            priceInput.setExtraEndViewVisibility(false);
            // Stop types and special types hide the price input. The spacer is hidden for stop
            // types only.
            boolean stopOrder = ContractTradeUtils.isStopType(orderType);
            boolean advanceConditionOrder = ContractTradeUtils.isSpecialType(orderType);
            priceInput.setVisibility(stopOrder || advanceConditionOrder ? GONE : VISIBLE);
            spacer.setVisibility(stopOrder ? GONE : VISIBLE);
        }
    }

    private void setFuturesOpenUnitText(String unit) {
        if (openUnitText == null) {
            return;
        }

        ViewVisibility.show(openUnitText);
        openUnitText.setText(unit);

    }

    private void setSinglePositionValueOnButtons(CharSequence singlePositionValue) {
        // Both buttons get the same text, so the labels are refreshed once after both are set.
        bidText = singlePositionValue;
        askText = singlePositionValue;
        refreshLiquidationLabels();
    }

    private void setStopLossTypeSelectorEnabled(boolean enable) {
        // Enabled and clickable change together, so a disabled selector also ignores taps.
        slNumberText.setEnabled(enable);
        slNumberText.setClickable(enable);
        int textColorAttr = enable ? 2130970674 : 2130970657;
        int drawableTintAttr = enable ? 2130970679 : 2130970675;
        // Colours come from theme attributes, so they follow the active theme.
        slNumberText.setTextColor(UiUtils.getThemeAttrData(getContext(), textColorAttr));
        TextViewCompat.setCompoundDrawableTintList(
                slNumberText,
                ColorStateList.valueOf(UiUtils.getThemeAttrData(getContext(), drawableTintAttr))
        );
    }

    private void setStopLossVisible(int visibility) {
        sliderLayout.setVisibility(visibility);
    }

    private void setTrackOrderVisible(int visibility) {
        amountInput.setVisibility(visibility);
        pnlLayout.setVisibility(visibility);
        // The stop price input follows the check box, not the visibility argument.
        stopPriceInput.setVisibility(activePriceCheckBox.isChecked() ? VISIBLE : GONE);
        // The hint is refreshed after the visibility changes above.
        updatePriceInputHint();

    }

    private void setTradePanelStepperEnabled(StepperInputView stepper) {
        if (stepper == null) {
            return;
        }
        // The preference is read on every call, so a changed setting applies the next time this
        // runs.
        stepper.setStepperEnabled(TradePreferences.getInstance().isSfStepperEnabled());
    }

    static void setAutoRefresh(FuturesOrderForm form, boolean autoRefresh) {
        form.autoRefresh = autoRefresh;
    }

    /**
     * Builds the data shown by the order book dialog from the current depth and price views.
     */
    private FuturesTradeOrderBookDialog.OrderBookData buildOrderBookData(DepthDisplayInfo info) {
        // With no item, the dialog still opens: empty coin name, unit 0, no asks or bids and no
        // symbol.
        FuturesMarketSymbolEntity symbolEntity = transListItem == null
                ? null
                : ContractDataCache.getSymbolEntity(transListItem.getSymbol());
        String coinName = symbolEntity == null ? "" : ContractDataCache.getMarginCurrencyName(symbolEntity);
        int contractUnit = transListItem == null ? 0 : transListItem.getContractUnit();
        List asks = transListItem == null ? null : transListItem.getAsks();
        List<DepthDisplayBuilder.Row> rows = DepthDisplayBuilder.buildRows(
                contractUnit, symbolEntity, depthStep, asks,
                transListItem == null ? null : transListItem.getBids()
        );
        return new FuturesTradeOrderBookDialog.OrderBookData(
                lastPriceText.getText() == null ? "" : lastPriceText.getText().toString(),
                lastPriceText.getCurrentTextColor(),
                markPriceText.getText() != null ? markPriceText.getText().toString() : "",
                rows,
                info == null ? null : info.getBidsTotalQuantity(),
                info == null ? null : info.getAsksTotalQuantity(),
                AmountFormatter.formatTrimmed(String.valueOf(depthStep), true),
                StringUtils.formatWithParens(LanguageManager.getString2("ob_common_buy_2"), coinName),
                StringUtils.formatWithParens(LanguageManager.getString2("ob_common_sell_1"), coinName),
                transListItem != null ? transListItem.getSymbol() : null
        );
    }

    private void bindStopLossListeners() {
        stopLossInput2.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged2(CharSequence s) {
                // Each edit of the stop-loss input refreshes the position info.
                FuturesOrderForm.refreshPositionInfo(FuturesOrderForm.this);
            }
        });
        stopLossInput2.setOnFocusListener(this::onInputFocusChanged);
        KeyboardVisibilityObserver.attach(stopLossInput2, new KeyboardVisibilityObserver.KeyboardStateListener() {
            @Override
            public void onKeyboardShown() {
            }

            @Override
            public void onKeyboardHidden() {
                // Hiding the keyboard also clears focus, so focus-driven previews such as the
                // title preview end with it.
                FuturesOrderForm.onSlKeyboardHidden(FuturesOrderForm.this);
                FuturesOrderForm.getStopLossInput(FuturesOrderForm.this).clearFocus();
            }
        });
        slNumberText.setOnClickListener(this::onEntrustSpinnerClick);
        refreshTitles();
    }

    private void onStopLossSignal(Object ignored) throws Exception {
        updateLiquidationPrice();
    }

    private void showMinOrderTips(@NonNull FuturesMarketSymbolEntity sitem) {
        String coinName = ContractDataCache.getMarginCurrencyName(sitem);
        String effectivePrice = getEffectivePrice(transListItem.getTickerEntity());
        // This message is sent to LogHelper.printError, not to ToastHelper. transListItem must be
        // non-null.
        String message = LanguageManager.formatString(
                "ob_contract_minimum_order_tips_desc",
                AmountFormatter.formatPlain(DecimalUtils.stripTrailingZeros2(
                        FuturesCalculator.formatClosableVolume(sitem, sitem.getMinVol(), effectivePrice)
                )),
                coinName
        );
        LogHelper.printError(message);
    }

    private void showRiskLimitTip(
            @NonNull FuturesMarketSymbolEntity sitem,
            @NonNull FuturesTickerEntity ticker
    ) {
        String maxLimit = ContractDataCache.formatMaxRiskLimitVol(sitem, ticker);
        String symbolName = sitem.getDisplayName();
        String baseText = LanguageManager.formatString(
                "ob_contract_risk_limit_max_vol_adjust_tip",
                symbolName, maxLimit
        );
        String linkText = LanguageManager.getString2("ob_contract_tap_to_view_risk_limit");
        // The link span covers only the appended link text, so the tip wording itself is not
        // tappable.
        SpannableString spannable = new SpannableString(baseText + linkText);
        spannable.setSpan(
                new LinkSpan(UiUtils.getThemeAttrData(activity, 2130970064), true) {
                    @Override
                    public void onClick(View widget) {
                        // The selection is checked at tap time, so a tap while it is null does
                        // nothing.
                        if (FuturesOrderForm.getPriceTypeSelection(FuturesOrderForm.this) != null) {
                            FuturesOrderForm.getPriceTypeSelection(FuturesOrderForm.this).openRiskLimit();
                        }
                    }
                },
                baseText.length(), baseText.length() + linkText.length(),
                17
        );
        // The movement method is set before the text so that taps on the link span reach onClick.
        noticeView.getTitleView().setMovementMethod(LinkMovementMethod.getInstance());
        noticeView.setInfo(spannable);
        noticeView.setVisibility(View.VISIBLE);
    }

    static void setDepthDisplayTitle(FuturesOrderForm form, String title) {
        form.depthDisplayTitle = title;
    }

    private String calculateVolume(
            FuturesMarketSymbolEntity contract,
            FuturesTickerEntity ticker,
            int side
    ) {
        // An empty string means no volume can be shown. Missing inputs and empty intermediate
        // results both give it.
        if (contract == null ||
                ticker == null ||
                transListItem == null) {
            return "";
        }
        boolean isLong = side == 1;
        String entryPrice = getPriceInputValue(ticker);
        String minAmount = FuturesCalculator.calcMinAmount(
                contract, isLong, stopLossInput.getTextValueTrim(),
                entryPrice, triggerInput.getTextValueTrim()
        );
        if (TextUtils.isEmpty(minAmount)) {
            return "";
        }
        String rawShows = FuturesCalculator.calcMarginCurrency(
                contract, minAmount, 1, entryPrice
        );
        if (TextUtils.isEmpty(rawShows)) {
            return "";
        }
        // Rounding down keeps the shown volume at or below the computed one. With a volume scale
        // of 3, "0.12789" becomes "0.127".
        return DecimalUtils.roundStripped(
                rawShows, contract.getVolScale(), RoundingMode.DOWN
        );
    }

    private void bindProfitListeners() {
        amountInput2.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged2(CharSequence s) {
                // Each edit of the take-profit input refreshes the risk limit.
                FuturesOrderForm.refreshRiskLimit(FuturesOrderForm.this);
            }
        });
        amountInput2.setOnFocusListener(this::onSliderFocusChanged);
        KeyboardVisibilityObserver.attach(amountInput2, new KeyboardVisibilityObserver.KeyboardStateListener() {
            @Override
            public void onKeyboardShown() {
            }

            @Override
            public void onKeyboardHidden() {
                // Hiding the keyboard also clears focus on the take-profit input.
                FuturesOrderForm.onTpKeyboardHidden(FuturesOrderForm.this);
                FuturesOrderForm.getTakeProfitInput(FuturesOrderForm.this).clearFocus();
            }
        });
        closeAllButton.setOnClickListener(this::onCloseAllClick);
        refreshTpSlTypeHint();
    }

    /**
     * Unboxing a null subtrahend throws NullPointerException. For example, 10 minus 3 gives 7.
     */
    private static Long subtract(long minuend, Long subtrahend) throws Exception {
        return minuend - subtrahend;
    }

    private void showMinBycostTips(@NonNull FuturesMarketSymbolEntity sitem, String value) {
        String coinName = ContractDataCache.getMarginCurrencyName(sitem);
        String effectivePrice = getEffectivePrice(transListItem.getTickerEntity());
        // This message is sent to LogHelper.printError, not to ToastHelper. transListItem must be
        // non-null.
        String message = LanguageManager.formatString(
                "ob_contract_bycost_minimum_order_tips_desc",
                AmountFormatter.formatPlain(DecimalUtils.stripTrailingZeros2(
                        FuturesCalculator.calcMaxOrderQuantity(sitem, sitem.getMinVol(), effectivePrice, value)
                )),
                coinName
        );
        LogHelper.printError(message);
    }

    private void updateTitlePreview() {
        String amount = stopLossInput2.getTextValue();
        // The preview shows only while the stop-loss input has focus and holds text. Otherwise the
        // title preview is hidden.
        if (stopLossInput2.hasFocus() && !TextUtils.isEmpty(amount)) {
            // The divider is made visible only when the preview first appears.
            if (divider2.getVisibility() == GONE) {
                divider2.setVisibility(View.VISIBLE);
            }
            SpannableStringBuilder preview = buildPriceSpan(amount, true);
            entrustLabel.setText(preview);
            return;
        }
        hideTitlePreview();
    }

    static void setStopLossValue(FuturesOrderForm form, String value) {
        form.amountCache = value;
    }

    private SpannableStringBuilder buildPriceSpan(String number, boolean isStopLoss) {
        // Without an input, item, contract detail, ticker or unit text there is nothing to
        // compute, so both values show "--".
        if (TextUtils.isEmpty(number) ||
                transListItem == null ||
                transListItem.getContractSymbolDetailEntity() == null ||
                transListItem.getTickerEntity() == null ||
                TextUtils.isEmpty(getQuantityOfUnit())) {
            return buildPlaceholderSpan("--", "--");
        }
        FuturesMarketSymbolDetailEntity contract = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
        String currentPrice = getEffectivePrice(tickerEntity);
        if (TextUtils.isEmpty(currentPrice)) {
            return buildPlaceholderSpan("--", "--");
        }
        // Stop-loss previews use stopLossMode and take-profit previews use takeProfitType. The
        // switch below reads both as the same codes: 0, 1 and 2.
        int calcKey = isStopLoss ? stopLossMode : this.takeProfitType;
        // An empty leverage counts as 1x, so the rate calculations always get a leverage value.
        String longLeverage = TextUtils.isEmpty(transListItem.getLongLeverage()) ? DecimalUtils.oneValue : transListItem.getLongLeverage();
        String shortLeverage = TextUtils.isEmpty(transListItem.getShortLeverage()) ? DecimalUtils.oneValue : transListItem.getShortLeverage();
        // Side code 1 resolves the long volume and 3 the short volume.
        String longVol = resolveVolumeText(contract, tickerEntity, 1);
        String shortVol = resolveVolumeText(contract, tickerEntity, 3);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        try {
            // Any code other than 0, 1 or 2 shows the "--" placeholder pair.
            switch (calcKey) {
                default:
                    return buildPlaceholderSpan("--", "--");
                case 1: {
                    // Modes 1 and 0 treat a zero input as no change: "0" beside the current price.
                    // Mode 2 shows "--" for zero instead.
                    if (DecimalUtils.signum(number) == 0) {
                        return buildPlaceholderSpan("0", formatPriceText(currentPrice));
                    }
                    String longCalcPrice = formatCostText(true, number, isStopLoss);
                    String shortCalcPrice = formatCostText(false, number, isStopLoss);
                    // Mode 1 derives a price per side from the input, then the return rate at that
                    // price and the side's leverage.
                    String longLevel = FuturesCalculator.calcRoeRate(contract, true, longCalcPrice, currentPrice, longLeverage);
                    String shortLevel = FuturesCalculator.calcRoeRate(contract, false, shortCalcPrice, currentPrice, shortLeverage);
                    appendPercentChange(
                            ssb,
                            LanguageManager.getString2("ob_contract_tpsl_buy_price_content"),
                            formatPriceText(longCalcPrice),
                            formatRateText(longLevel, true)
                    );
                    ssb.append("\n");
                    appendPercentChange(
                            ssb,
                            LanguageManager.getString2("ob_contract_tpsl_sell_price_content"),
                            formatPriceText(shortCalcPrice),
                            formatRateText(shortLevel, true)
                    );
                    return ssb;
                }
                case 0: {
                    if (DecimalUtils.signum(number) == 0) {
                        return buildPlaceholderSpan("0", formatPriceText(currentPrice));
                    }
                    String longNumber = formatMaxOpenText(true, number, isStopLoss);
                    String shortNumber = formatMaxOpenText(false, number, isStopLoss);
                    // Mode 0 derives a price per side and passes it to calcEntryPrice with that
                    // side's volume.
                    String longRate = FuturesCalculator.calcEntryPrice(contract, true, longVol, longNumber, currentPrice);
                    String shortRate = FuturesCalculator.calcEntryPrice(contract, false, shortVol, shortNumber, currentPrice);
                    appendPercentChange(
                            ssb,
                            LanguageManager.getString2("ob_contract_tpsl_buy_price_content"),
                            formatPriceText(longNumber),
                            formatPnlText(longRate, true)
                    );
                    ssb.append("\n");
                    appendPercentChange(
                            ssb,
                            LanguageManager.getString2("ob_contract_tpsl_sell_price_content"),
                            formatPriceText(shortNumber),
                            formatPnlText(shortRate, true)
                    );
                    return ssb;
                }
                case 2: {
                    if (DecimalUtils.signum(number) == 0) {
                        return buildPlaceholderSpan("--", "--");
                    }
                    // Mode 2 feeds the raw input straight into both calculators for each side and
                    // uses the profit labels.
                    String longCollateral = FuturesCalculator.calcEntryPrice(
                            contract, true, longVol,
                            number, currentPrice
                    );
                    String shortCollateral = FuturesCalculator.calcEntryPrice(
                            contract, false, shortVol,
                            number, currentPrice
                    );
                    String longPnl = FuturesCalculator.calcRoeRate(
                            contract, true, number,
                            currentPrice, longLeverage
                    );
                    String shortPnl = FuturesCalculator.calcRoeRate(
                            contract, false, number,
                            currentPrice, shortLeverage
                    );
                    appendSignedChange(
                            ssb,
                            LanguageManager.getString2("ob_contract_tpsl_buy_profit_content"),
                            formatPnlText(longCollateral, true),
                            formatRateText(longPnl, true)
                    );
                    ssb.append("\n");
                    appendSignedChange(
                            ssb,
                            LanguageManager.getString2("ob_contract_tpsl_sell_profit_content"),
                            formatPnlText(shortCollateral, true),
                            formatRateText(shortPnl, true)
                    );
                    return ssb;
                }
            }
        } catch (Exception e) {
            return buildPlaceholderSpan("--", "--");
        }
    }

    @SuppressLint("CheckResult")
    private void subscribeInputs() {
        // The debounce delay comes from remote common config. With a delay of 300, keystrokes 100
        // ms apart produce one signal, 300 ms after the last keystroke.
        long delay = AppConfigs.getCommonConfig().getEstLiqPriceInputDelay();


        // Debounce without a scheduler argument emits on RxJava's computation scheduler, so
        // onAssessSignal is not called on the main thread.
        assessSubject
                .debounce(delay, TimeUnit.MILLISECONDS)
                .subscribe(this::onAssessSignal);

        // Event signals are not debounced; each emission reaches onEventSignal.
        eventSubject
                .subscribe(this::onEventSignal);

    }

    private void onCountdownTick(Long elapsed) throws Exception {
        // A value of 0 both shows the time and fires the callback. Negative values fire only the
        // callback and leave the text as it was. For example, 90 becomes 90000 ms.
        if (elapsed >= 0) {
            String formattedTime = DateUtils.formatHms(TimeUnit.SECONDS.toMillis(elapsed));
            balanceText.setText(formattedTime);
        }
        if (elapsed <= 0) {
            if (orderCallback != null) {
                orderCallback.onCountdownFinished();
            }
        }
    }


    private void showBottomList() {
        // Focus is cleared first, so no input keeps focus while the list is open.
        clearInputFocus();
        // Advanced types list fixed-risk price types. Other types list plan entrust types, each
        // with its own request key.
        boolean showRiskPriceTypes = ContractTradeUtils.isAdvancedType(orderType);
        List<SelectorView.ItemBean> dataList = showRiskPriceTypes
                ? getFixedRiskPriceTypes()
                : getPlanEntrust();
        String requestKey = showRiskPriceTypes
                ? "FuturesFixedRiskPriceTypeBottomList"
                : "FuturesPlanEntrustTypeBottomList";
        ArrayList<Parcelable> items = new ArrayList<>(dataList.size());
        for (SelectorView.ItemBean itemBean : dataList) {
            items.add(new SimpleBottomListDialogV2.Item(
                    itemBean.getItemText() != null ? itemBean.getItemText() : "",
                    orderType == itemBean.getValue(),
                    itemBean
            ));
        }
        SimpleBottomListDialogV2.showList(
                activity.getSupportFragmentManager(),
                requestKey,
                items
        );
    }


    private void refreshTitles() {
        // Returns early when the stop-loss input is not bound yet.
        if (stopLossInput2 == null) {
            return;
        }

        ViewVisibility.show(slNumberText);
        // Mode 1 is labelled PnL and mode 2 trigger order, both with a USDT hint. Any other mode
        // is labelled yield with a "%" hint.
        switch (stopLossMode) {
            default:
                slNumberText.setText(LanguageManager.getString2("ob_contract_tpsl_type_yield"));
                stopLossInput2.setHint(LanguageManager.formatString(
                        "ob_contract_sl_text_placeholder", "%"
                ));
                break;
            case 1:
                slNumberText.setText(LanguageManager.getString2("ob_contract_tpsl_type_pnl"));
                stopLossInput2.setHint(LanguageManager.formatString(
                        "ob_contract_sl_text_placeholder", "USDT"
                ));
                break;
            case 2:
                slNumberText.setText(LanguageManager.getString2("ob_contract_tpsl_type_trigger_order"));
                stopLossInput2.setHint(LanguageManager.formatString(
                        "ob_contract_sl_text_placeholder", "USDT"
                ));
                break;

        }
        // The scale is read again after a mode change.
        stopLossInput2.setScale(getStopLossScale());
        updateSlStartVisibility();
    }

    static void setDepthInfo(FuturesOrderForm form, DepthDisplayInfo depthInfo) {
        form.depthInfo = depthInfo;
    }

}
