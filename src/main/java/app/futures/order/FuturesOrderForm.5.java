package app.futures.order;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.common.util.FundingCycleUtils;
import app.common.util.FuturesCalculator;

import app.context.AppContext;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.futures.FuturesTradeView;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.StringUtils;
import com.ixlatix.mvp.model.entity.DepthDisplayInfo;
import com.ixlatix.mvp.model.entity.contract.FundingRateEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.model.entity.contract.LeverageRiskLimitEntity;
import com.ixlatix.mvp.ui.widget.dialog.contract.AlterStopLossDialog;
import com.ixlatix.mvp.ui.widget.dialog.trade.OrderTypeListDialog;
import com.ixlatix.mvp.ui.widget.item.DepthView;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvvm.repo.TradePreferences;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.input.StepperInputView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.ixlatix.uicomponents.widget.SelectorView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.uicomponents.widget.SpinnerView;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;

import app.decimal.DecimalInput;
import app.decimal.InputFormatter;

import app.futures.adapter.FuturesTransListAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.UiUtils;

import toast.ToastHelper;

import app.callback3.ClickDebounceListener;

public class FuturesOrderForm extends ConstraintLayout implements FuturesTradeView {
    private static long lastTapTime;
    /**
     * Formatting and normalizing return the text unchanged, and parse keeps its first argument.
     * Both step methods return null.
     */
    private static final InputFormatter EMPTY_CALLBACK = new InputFormatter() {
        @Override
        public String stepUp(String text) {
            return null;
        }

        @Override
        public String format(String text) {
            return text;
        }

        @Override
        public String parse(String text1, String text2) {
            return text1;
        }

        @Override
        public String normalize(String text) {
            return text;
        }

        @Override
        public String stepDown(String text) {
            return null;
        }
    };
    private FontTextView sellText;
    private StepperInputView ratioInput;
    private DepthDisplayInfo depthInfo;
    private FontTextView longPriceText;
    private long lastSettleTime;
    private StepperInputView stopPriceInput;
    private Disposable countdownDisposable;
    private FontTextView infoLink;
    @Nullable
    private Boolean assessFlag;
    private StepperInputView quantityInput;
    private StepperInputView triggerInput;
    private TextView buyHintText;
    private ConstraintLayout assessContainer;
    private StepperInputView lossQuotaInput;
    private NumericalTextView amountText;
    private SliderBar positionSlider;
    private FontTextView entrustTypeText;
    private TextView advancedOptionText;
    private FontTextView actionButton;
    private NumberInputView takeProfitInput;
    private TextView helpText;
    private ProgressBar shortProgress;
    private NumberInputView stopLossInput;
    private DepthView buyDepthView;
    private DepthView sellDepthView;
    private View reduceLabel;
    private NumericalTextView lastPriceText;
    private UnderlineFontTextView fairPriceText;
    private UnderlineFontTextView indexPriceText;
    private SelectorView sideSelector;
    private Group assessGroup;
    private FragmentActivity activity;
    private TextView innerText;
    private ImageView arrowIcon;
    private Disposable depthDisposable;
    private Context context;
    private View dividerView;
    /**
     * Volatile, so a write from one thread is seen by reads on another.
     */
    private volatile boolean attached;
    private ConstraintLayout leverageLayout;
    private TextView innerLabel;
    private ProgressBar progressBar;
    private boolean autoDepthEnabled;
    private TextView hintText;
    private TextView entrustLabel;
    private View advancedView;
    private NoticeStatusView noticeView;
    private int depthRefreshCount;
    private TextView costText;
    private int leverageChangeCount;
    private TextView fundingTimeText;
    private UnderlineFontTextView collectCycleText;
    private TextView fundingRateText;
    private TextView fundingCountdownText;
    private int limitTypeIndex;
    private FuturesTransListAdapter.FuturesTradeCallback orderCallback;
    private StepperInputView triggerPriceInput;
    private FuturesTransListItem transListItem;
    private SpinnerView orderTypeSpinner;
    private ConstraintLayout orderTypeLayout;
    private View bottomDivider;
    private ImageView actionIcon;
    private LinearLayout buttonRow;
    private AlterStopLossDialog stopLossDialog;
    private StepperInputView priceInput;
    private int takeProfitType = 0;
    private int stopLossMode = 0;
    private int backType = 1;
    private int triggerPriceType = 1;
    private int leverageScale = 1;
    private int depthLevelCount = 3;
    private int orderType = 1;
    private int depthPositionType = AppConfig.DepthPositionType.BUY_AND_SELL.getValue();
    private String lastEntryText = "";
    private String lastValidText = "";
    private int activationPriceType = 1;
    private boolean inputFocused = false;
    private PublishSubject<Object> inputChangeSubject = PublishSubject.create();
    private PublishSubject<Object> depthChangeSubject = PublishSubject.create();
    DepthView.OnDepthItemClickListener depthListener;

    private void updateInputHints() {
        String quote;
        String settle;
        String unit;
        int digits;
        int priceScale;
        int valueScale;
        // Without contract details the hints show "--", the step unit is "1" and both scales are
        // 0.
        if (this.transListItem == null || this.transListItem.getContractSymbolDetailEntity() == null) {
            quote = "--";
            settle = "--";
            unit = "1";
            valueScale = 0;
            digits = 0;
        } else {
            FuturesMarketSymbolEntity detail = this.transListItem.getContractSymbolDetailEntity();
            quote = detail.getQuoteCoin();
            settle = detail.getSettleCoin();
            unit = detail.getPriceUnit();
            digits = detail.getPriceScale();
            priceScale = DecimalUtils.decimalPlaces(detail.getPriceUnit());
            valueScale = detail.getAmountScale();
            // Digits are capped by the decimal places of the price unit. A price scale of 4 with a
            // unit of "0.01" gives 2 digits.
            digits = Math.min(digits, priceScale);
        }
        this.triggerInput.setHint(StringUtils.formatWithSpaceParens(ResourceStrings.getString2("ob_futures_risk_based_sizing_exit_price"), quote));
        this.lossQuotaInput.setHint(StringUtils.formatWithSpaceParens(ResourceStrings.getString2("ob_contract_loss_quota"), settle));
        setStepperFormat(this.triggerInput, unit, digits);
        // The loss quota takes no step unit, only the amount scale.
        setValueFormatter(this.lossQuotaInput, null, valueScale);
    }

    static int getPriceType(FuturesOrderForm obj) {
        return obj.orderType;
    }

    static void refreshOrderForm(FuturesOrderForm obj) {
        obj.updateAmountFromSlider();
    }

    private String updateFairPriceText(FuturesTickerEntity ticker, FuturesMarketSymbolEntity detail) {
        String fairDisplay;
        if (!StringUtils.isBlankOrNull(ticker.getFairPrice())) {
            String raw = DecimalUtils.truncateOrDash(ticker.getFairPrice(), detail.getPriceScale(), true);
            fairDisplay = AmountFormatter.formatGrouped(raw, true);
        } else {
            fairDisplay = "--";
        }
        this.fairPriceText.setText(fairDisplay);
        TextViewCompat.getAutoSizeMinTextSize(this.fairPriceText);
        this.fairPriceText.getTextSize();
        return fairDisplay;
    }

    private void onFundingRateClick(View v) {
        // transListItem must be non-null here. The error toast covers both a missing callback and
        // missing funding data.
        FundingRateEntity fundingRate = this.transListItem.getFundingRateEntity();
        if (this.orderCallback != null && fundingRate != null) {
            this.orderCallback.onFundingRateClick(fundingRate);
        } else {
            ToastHelper.showError(ResourceStrings.getString2("ob_contract_error600"));
        }
    }

    private void setValueFormatter(StepperInputView view, String unit, int scale) {
        DecimalInput valueOperator = new DecimalInput(unit, scale);
        view.setValueOperator(valueOperator);
    }

    private void updateDepthDisplay() {
        if (this.transListItem == null) {
            return;
        }
        FuturesMarketSymbolDetailEntity detail = this.transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity ticker = this.transListItem.getTickerEntity();
        if (detail == null || ticker == null) {
            resetLiquidationLabels();
            return;
        }

        // Sides 1 and 3 are computed together so both the long and the short maximum are shown
        // from the same ticker snapshot.
        String longAmountStr = calculateVolume(detail, ticker, 1);
        String shortAmountStr = calculateVolume(detail, ticker, 3);
        String longPriceStr = getPriceForOrder(ticker, detail, 1);
        String shortPriceStr = getPriceForOrder(ticker, detail, 3);
        CharSequence longResult = buildPriceDisplay(detail, longAmountStr, longPriceStr);
        CharSequence shortResult = buildPriceDisplay(detail, shortAmountStr, shortPriceStr);
        setMaxAmountTexts(longResult, shortResult);
    }

    static FuturesTransListItem getTransListItem(FuturesOrderForm obj) {
        return obj.transListItem;
    }

    static void refreshPriceInputs(FuturesOrderForm obj) {
        obj.refreshPositionValues();
    }

    /**
     * Trailing types ignore the price input and use the last price, or "" when there is no ticker.
     */
    private String getPriceInputValue(FuturesTickerEntity ticker) {
        boolean marketType = ContractTradeUtils.isTrailingType(this.orderType);
        if (marketType) {
            return ticker == null ? "" : ticker.getLastPrice();
        } else {
            return this.priceInput.getTextValueTrim();
        }
    }

    private void onTradeClick(View v) {
        if (this.orderCallback != null) {
            this.orderCallback.onTradeClick();
        }
    }

    private void bindClickListeners() {
        refreshEntrustTypeLabel();
        this.actionIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FuturesOrderForm.clearAllFocus(FuturesOrderForm.this);
                FuturesOrderForm.prepareOrderTypeInfo(FuturesOrderForm.this);
                if (FuturesOrderForm.getPriceTypeSelection(FuturesOrderForm.this) != null) {
                    FuturesOrderForm.getPriceTypeSelection(FuturesOrderForm.this)
                            .onOrderTypeInfoClick(FuturesOrderForm.getPriceType(FuturesOrderForm.this));
                }
            }
        });
        this.orderTypeLayout.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                List orderTypes = FuturesOrderForm.getOrderTypeItems(FuturesOrderForm.this);
                // With no order types the dialog is not opened and focus is left as it is.
                if (orderTypes.isEmpty()) {
                    return;
                }
                FuturesOrderForm.clearAllFocus(FuturesOrderForm.this);
                // Conditional types are shown as entry 2 in the dialog. The advanced check on the
                // next line is applied afterwards, so an advanced type always selects entry 10.
                int mappedType = ContractTradeUtils.isConditionalType(FuturesOrderForm.getPriceType(FuturesOrderForm.this)) ? 2 : FuturesOrderForm.getPriceType(FuturesOrderForm.this);
                int selectedType = ContractTradeUtils.isAdvancedType(FuturesOrderForm.getPriceType(FuturesOrderForm.this)) ? 10 : mappedType;
                OrderTypeListDialog.showDialog(FuturesOrderForm.getActivity(FuturesOrderForm.this).getSupportFragmentManager(),
                        orderTypes, selectedType, false, "FUTURES_ORDER_TYPE_SELECT");
            }
        });
    }

    private void startFundingCountdown() {
        // Nothing is scheduled while detached from the window, so no timer is left to outlive the
        // view.
        if (!isAttachedToWindow()) {
            return;
        }
        if (this.transListItem == null) {
            return;
        }
        FundingRateEntity fundingRate = this.transListItem.getFundingRateEntity();
        if (fundingRate == null) {
            this.fundingCountdownText.setText("--");
            return;
        }
        if (isAssessPending()) {
            if (this.countdownDisposable != null) {
                this.countdownDisposable.dispose();
            }
            this.fundingCountdownText.setText("--");
            // Zeroing here lets the next call after the assessment clears pass the
            // same-settle-time check and start a fresh countdown.
            this.lastSettleTime = 0L;
            return;
        }
        long nextSettleMillis = fundingRate.getNextSettleTime();
        // An unchanged settle time keeps the running timer. Any caller that wants a restart must
        // first set lastSettleTime to 0, as setFundingCountdownActive and the pending-assessment
        // branch do.
        if (this.lastSettleTime == nextSettleMillis) {
            return;
        }
        this.lastSettleTime = nextSettleMillis;
        long serverMillis = System.currentTimeMillis();
        MyApplication app = (MyApplication) AppContext.getApplication();
        // The device clock is shifted by the application's timestamp offset before it is compared
        // with the next settle time. If it comes out 10,000 ms ahead, totalSeconds is 10.
        long diffMillis = nextSettleMillis - (serverMillis + app.getTimestamp());
        // A settle time already in the past clamps to zero, so the countdown still runs with
        // totalSeconds 0 instead of a negative count.
        long remainingMillis = Math.max(0L, diffMillis);
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis);
        // The previous subscription is disposed before being replaced, so only one timer ever
        // writes to the countdown text.
        if (this.countdownDisposable != null) {
            this.countdownDisposable.dispose();
        }
        // The interval emits at ticks 0, 1, 2 and so on, and take() keeps totalSeconds + 4 of
        // them. With 10 seconds left that is 14 emissions, the last one 13 seconds after
        // subscribing. Work runs on io and results come back on main through the shared
        // transformer.
        this.countdownDisposable = io.reactivex.l_2.interval(0L, 1L, TimeUnit.SECONDS)
                .take(totalSeconds + 1L + 3)
                .map(tick -> subtract(totalSeconds, tick))
                .compose(RxTransformers.ioToMainSchedulers())
                .subscribe(tick -> onCountdownTick(tick));
    }

    static int getDepthPositionType(FuturesOrderForm obj) {
        return obj.depthPositionType;
    }

    static void refreshLeverage(FuturesOrderForm obj) {
        obj.refreshTradeAmounts();
    }

    private String updateIndexPriceText(FuturesTickerEntity ticker, FuturesMarketSymbolEntity detail) {
        String indexDisplay;
        if (!StringUtils.isBlankOrNull(ticker.getIndexPrice())) {
            String raw = DecimalUtils.truncateOrDash(ticker.getIndexPrice(), detail.getPriceScale(), true);
            indexDisplay = AmountFormatter.formatGrouped(raw, true);
        } else {
            indexDisplay = "--";
        }
        String indexResult = ResourceStrings.getString2("ob_contract_index_price_1");
        indexResult = StringUtils.joinWithSpace(indexResult, indexDisplay);
        this.indexPriceText.setText(indexResult);
        int minSize = TextViewCompat.getAutoSizeMinTextSize(this.indexPriceText);
        // Fall back to the bare price when the labelled text has shrunk to the minimum size
        return (this.indexPriceText.getTextSize() <= minSize) ? indexDisplay : indexResult;
    }

    private void onInputFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            this.inputFocused = true;
        } else {
            this.inputFocused = false;
        }
    }

    private void bindActionButton() {
        refreshLifeCycleText();
        ClickDebounceListener debounceListener = new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FuturesOrderForm.invokeRefreshFields(FuturesOrderForm.this);
            }
        };
        this.actionButton.setOnClickListener(debounceListener);
    }

    private void setFundingCountdownActive(boolean active) {
        if (active) {
            // The reset forces startFundingCountdown to rebuild the timer even when the settle
            // time has not changed.
            this.lastSettleTime = 0L;
            startFundingCountdown();
        } else {
            disposeTimer();
        }
    }

    static DepthView getBuyDepthView(FuturesOrderForm obj) {
        return obj.buyDepthView;
    }

    static void refreshQuantityInputs(FuturesOrderForm obj) {
        obj.refreshAmountViews();
    }

    /**
     * Returns the smaller of the leverage-based amount and the room left under the risk limit for
     * this side (side 1 is long). Room is maxVol minus the held volume minus the summed entrust
     * volume, floored at zero. With maxVol 1000, hold 300 and entrust 200 the room is 500, so a
     * leverage amount of 800 returns 500. A negative room returns 0.
     */
    private String calcMaxPositionText(FuturesMarketSymbolEntity detailEntity, String triggerPrice, String price, String coin, int scale, int side) {
        boolean isLong = side == 1;
        FuturesTransListItem item = this.transListItem;
        String leverage = isLong ? item.getLongLeverage() : item.getShortLeverage();
        String calcCurrency = FuturesCalculator.calcCloseAmount(scale, detailEntity, triggerPrice, price, leverage);
        LeverageRiskLimitEntity riskEntity = ContractDataCache.getLeverageRiskLimit(detailEntity.getSymbol(), side);
        // With no cached risk limit for the symbol and side, only the leverage-based amount
        // applies.
        if (riskEntity == null) {
            return calcCurrency;
        }

        String maxVol = riskEntity.getMaxVol();
        boolean isVolume = detailEntity.isRiskLimitByVolume();
        // A risk limit kept in volume is used as is. Otherwise it is first converted with
        // calcMarginCurrency so it is compared in the same unit as the other amounts.
        if (!isVolume) {
            maxVol = FuturesCalculator.calcMarginCurrency(detailEntity, maxVol, 2, coin);
        }
        FuturesHoldPositionEntity position = ContractDataCache.getHoldPosition(detailEntity.getSymbol(), isLong);
        if (position != null) {
            maxVol = DecimalUtils.subtract2(maxVol, position.getHoldVol());
        }
        String entrustVolume = ContractDataCache.sumEntrustVolume(detailEntity.getSymbol(), scale);
        String subtractedZeroValue = DecimalUtils.subtract2(maxVol, entrustVolume);
        String zero = DecimalUtils.zeroValue;
        String maxVol2 = DecimalUtils.max(zero, subtractedZeroValue);
        return DecimalUtils.min(calcCurrency, maxVol2);
    }

    /**
     * Checking resets the slider to 0 and switches the quantity input to the quantity scale before
     * checking the price threshold.
     */
    private void onSliderToggled(View v, boolean checked) {
        if (checked) {
            this.positionSlider.setProgress(0.0f);
            setQuantityFormat(this.quantityInput, getQuantityScale());
            checkPriceThreshold();
        } else {
            clearSliderState();
        }
    }

    private void setStepperFormat(StepperInputView view, String unit, int scale) {
        setValueFormatter(view, unit, scale);
    }

    private void updateFundingRateText() {
        updateCollectCycleText();
        FundingRateEntity fundingRate = this.transListItem.getFundingRateEntity();
        if (fundingRate == null) {
            this.fundingRateText.setText("--");
            return;
        }

        String rateValue = fundingRate.getFundingRate();
        if (StringUtils.isBlankOrNull(rateValue)) {
            this.fundingRateText.setText("--");
            return;
        }

        // While an assessment is pending the rate is hidden, just like a missing one.
        if (isAssessPending()) {
            this.fundingRateText.setText("--");
            return;
        }

        // The rate is scaled by 100 before sign and percent formatting, so "0.0001" becomes 0.01.
        String percentRate = PercentUtils.formatPercent(AmountFormatter.formatWithSign(DecimalUtils.multiply2(rateValue, "100")));
        this.fundingRateText.setText(percentRate);
    }

    static DepthView getSellDepthView(FuturesOrderForm obj) {
        return obj.sellDepthView;
    }

    static void refreshPositionInfo(FuturesOrderForm obj) {
        obj.updateTitlePreview();
    }

    /**
     * Same leverage-based amount as calcMaxPositionText, but without the risk-limit cap.
     */
    private String calcLeverageText(FuturesMarketSymbolEntity detailEntity, String triggerPrice, String price, int scale, int side) {
        String leverage = side == 1 ? this.transListItem.getLongLeverage() : this.transListItem.getShortLeverage();
        return FuturesCalculator.calcCloseAmount(scale, detailEntity, triggerPrice, price, leverage);
    }

    private void onPresetOneChecked(CompoundButton button, boolean checked) {
        if (checked) {
            this.ratioInput.setValue("1");
            // The cursor is moved to the end of the preset value so typing continues after it.
            this.ratioInput.getEditText().setSelection(this.ratioInput.getInputText().length());
        }
    }

    private void setQuantityFormat(StepperInputView view, int scale) {
        setValueFormatter(view, null, scale);
    }

    private void updateCollectCycleText() {
        FuturesTransListItem item = this.transListItem;
        // With no funding data the cycle formatter receives 0.
        int collectCycle = item != null && item.getFundingRateEntity() != null
                ? this.transListItem.getFundingRateEntity().getCollectCycle() : 0;
        this.collectCycleText.setText(FundingCycleUtils.formatCollectCycle(collectCycle));
    }

    static FragmentActivity getActivity(FuturesOrderForm obj) {
        return obj.activity;
    }

    static void refreshRiskLimit(FuturesOrderForm obj) {
        obj.refreshAmountPreview();
    }

    /**
     * Order types 0, 2, 4, 6, 7 and 10 read the price input, 1, 8 and 11 read the ticker's last
     * price, 3 reads the stop price and 5 reads the trigger price. Unknown types give an empty
     * string.
     */
    private String getEffectivePrice(FuturesTickerEntity ticker) {
        String priceText;
        switch (this.orderType) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 7:
                priceText = this.priceInput.getTextValueTrim();
                break;
            case 1:
            case 8:
                priceText = ticker != null ? ticker.getLastPrice() : "";
                break;
            case 3:
                priceText = this.stopPriceInput.getTextValueTrim();
                break;
            case 5:
                priceText = this.triggerPriceInput.getTextValueTrim();
                break;
            case 10:
                priceText = this.priceInput.getTextValueTrim();
                break;
            case 11:
                priceText = ticker != null ? ticker.getLastPrice() : "";
                break;
            default:
                priceText = "";
                break;
        }
        // Any empty result falls back to the last price when a ticker is available, so this
        // returns "" only without a ticker.
        return TextUtils.isEmpty(priceText) && ticker != null ? ticker.getLastPrice() : priceText;
    }

    private void onPresetFiveChecked(CompoundButton button, boolean checked) {
        if (checked) {
            this.ratioInput.setValue("5");
            this.ratioInput.getEditText().setSelection(this.ratioInput.getInputText().length());
        }
    }

    private void bindInfoLink() {
        if (this.infoLink == null) {
            return;
        }
        refreshTriggerTypeText();
        this.infoLink.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FuturesOrderForm.invokeRefreshLeverage(FuturesOrderForm.this);
            }
        });
    }

    /**
     * Limit entrust types 0, 1 and 2 map to order types 0, 6 and 7 and to limit type indexes 1, 3
     * and 4. Any other value leaves both fields unchanged.
     */
    private void updateLimitType() {
        if (this.transListItem == null) {
            return;
        }
        this.entrustTypeText.setText(getEntrustLimitTypeString());
        int transType = this.transListItem.getLimitEntrustType();
        switch (transType) {
            case 0:
                this.orderType = 0;
                this.limitTypeIndex = 1;
                break;
            case 1:
                this.orderType = 6;
                this.limitTypeIndex = 3;
                break;
            case 2:
                this.orderType = 7;
                this.limitTypeIndex = 4;
                break;
            default:
                break;
        }
    }

    static String getLastValidText(FuturesOrderForm obj) {
        return obj.lastValidText;
    }

    /**
     * Submits the order through the given form.
     */
    static void refreshMarginInfo(FuturesOrderForm obj) {
        obj.submitOrder();
    }

    /**
     * The ticker must be non-null here; updateDepthDisplay checks it before calling. Trigger types
     * use the stop price input and forced types use the cached market price, each falling back to
     * the last price when empty. Every other type is adjusted by ContractTradeUtils.adjustPrice.
     */
    private String getPriceForOrder(FuturesTickerEntity ticker, FuturesMarketSymbolDetailEntity detail, int side) {
        String lastPrice = ticker.getLastPrice();
        boolean triggerType = ContractTradeUtils.isTriggerType(this.orderType);

        if (triggerType) {
            String triggerText = this.stopPriceInput.getTextValueTrim();
            if (!TextUtils.isEmpty(triggerText)) {
                return triggerText;
            }
            return lastPrice;
        }

        boolean forcedType = ContractTradeUtils.isForcedType(this.orderType);
        if (forcedType) {
            // Sides 1 and 2 request the buy-side market price and any other side requests the
            // opposite one.
            String forcePrice = ContractDataCache.getMarketPriceText(detail, ticker, side == 1 || side == 2);
            if (!StringUtils.isBlankOrNull(forcePrice)) {
                return forcePrice;
            }
            return lastPrice;
        }

        String inputPrice = this.priceInput.getTextValueTrim();
        String rawPrice = StringUtils.isBlankOrNull(inputPrice) ? lastPrice : inputPrice;
        return ContractTradeUtils.adjustPrice(ticker, detail.isReverseContract(), this.orderType, rawPrice, side);
    }

    /**
     * The checked state is written to the shared cache. Advanced order types keep the advanced
     * option hidden even when checked. Unchecking also clears the take-profit and stop-loss
     * inputs.
     */
    private void setExtraRowsVisible(View v, boolean checked) {
        ContractDataCache.setTpSlCheckedState(checked);
        int targetVisibility = checked ? VISIBLE : GONE;
        boolean advancedType = ContractTradeUtils.isAdvancedType(this.orderType);
        this.advancedOptionText.setVisibility(advancedType ? GONE : targetVisibility);
        this.takeProfitInput.setVisibility(targetVisibility);
        this.stopLossInput.setVisibility(targetVisibility);
        if (!checked) {
            resetTpSlInputs();
        }
        refreshLayoutDeferred();
    }

    private void bindTrackOrderSpinner() {
        List<SpinnerView.ItemBean> trackOrders = getTrackOrderList();
        this.orderTypeSpinner.updateData(trackOrders, this.backType);
        this.orderTypeSpinner.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                List<SpinnerView.ItemBean> trackOrders = FuturesOrderForm.getTrackOrderItems(FuturesOrderForm.this);
                ArrayList<Parcelable> simpleItems = new ArrayList<>();

                for (SpinnerView.ItemBean order : trackOrders) {
                    String text = order.getItemText() != null ? order.getItemText() : "";
                    // An entry is marked selected when its value equals getPriceScale2.
                    boolean selected = order.getValue() == FuturesOrderForm.getPriceScale2(FuturesOrderForm.this);
                    SimpleBottomListDialogV2.Item item = new SimpleBottomListDialogV2.Item(text, selected, order);
                    simpleItems.add(item);
                }

                FragmentActivity activity = FuturesOrderForm.getActivity(FuturesOrderForm.this);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                SimpleBottomListDialogV2.showList(fragmentManager, "FuturesTrackOrderTypeBottomList", simpleItems);
            }
        });
    }

    private void setPollingActive(boolean active) {
        if (active) {
            refreshState();
        } else {
            stopPolling();
        }
    }

    static String getLastEntryText(FuturesOrderForm obj) {
        return obj.lastEntryText;
    }

    static InputFormatter getTextFormatter() {
        return EMPTY_CALLBACK;
    }

    /**
     * Forced types price from the ticker's fair price. Without a ticker they drop to
     * getEffectivePrice like every other type.
     */
    private String getTriggerPrice(FuturesTickerEntity ticker) {
        boolean forced = ContractTradeUtils.isForcedType(this.orderType);
        if (forced && ticker != null) {
            return ticker.getFairPrice();
        } else {
            return getEffectivePrice(ticker);
        }
    }

    private void onStopPriceToggled(View v, boolean checked) {
        // The trigger price is cleared on every toggle, so a value never survives hiding and
        // showing the row.
        this.triggerPriceInput.setValue("");
        this.triggerPriceInput.setVisibility(checked ? VISIBLE : GONE);
        refreshLayoutDeferred();
    }

    /**
     * Returns true on the first call and whenever the preference differs from the last value seen.
     * It always stores the current value, so two calls in a row with no change return false the
     * second time.
     */
    private boolean hasLoginStateChanged() {
        boolean currentState = TradePreferences.getInstance().isSfStepperEnabled();
        boolean changed = true;
        if (assessFlag == null) {
            changed = true;
        } else if (assessFlag == currentState) {
            changed = false;
        }
        assessFlag = currentState;
        return changed;
    }

    private void updatePriceDisplays() {
        // transListItem must be non-null here. A missing detail is looked up from the cache by
        // symbol before giving up.
        FuturesTickerEntity ticker = this.transListItem.getTickerEntity();
        FuturesMarketSymbolEntity detail = this.transListItem.getContractSymbolDetailEntity();
        if (detail == null && !TextUtils.isEmpty(this.transListItem.getSymbol())) {
            String symbol = this.transListItem.getSymbol();
            detail = ContractDataCache.getSymbolEntity(symbol);
        }
        if (ticker == null || detail == null) {
            this.lastPriceText.setText("--");
            this.fairPriceText.setText("--");
            this.indexPriceText.setText("--");
            return;
        }

        if (isAssessPending()) {
            this.lastPriceText.setText("--");
            this.fairPriceText.setText("--");
            String indexDisplay = ResourceStrings.getString2("ob_contract_index_price_1");
            indexDisplay = StringUtils.joinWithSpace(indexDisplay, "--");
            this.indexPriceText.setText(indexDisplay);
            return;
        }

        int priceScale = detail.getPriceScale();
        this.lastPriceText.setValueWithScale(ticker.getLastPrice(), priceScale, true);
        boolean isRise = ticker.isRise();
        // Theme attributes holding the rising and falling price colors
        if (isRise) {
            int riseColor = UiUtils.getThemeAttrData(this.context, 2130970837);
            this.lastPriceText.setTextColor(riseColor);
        } else {
            int fallColor = UiUtils.getThemeAttrData(this.context, 2130969150);
            this.lastPriceText.setTextColor(fallColor);
        }

        String fairResult = updateFairPriceText(ticker, detail);
        this.fairPriceText.setText(fairResult);
        String indexResult = updateIndexPriceText(ticker, detail);
        // The returned value replaces the text set inside updateIndexPriceText. When the labelled
        // text has shrunk to the minimum size, the view ends up showing only the price.
        this.indexPriceText.setText(indexResult);
    }

    /**
     * The values 1, 2 and 3 stand for last, fair and index price. These are the values the spinner
     * reports back.
     */
    private List<SpinnerView.ItemBean> getActivityPriceType() {
        SpinnerView.ItemBean marketPrice = new SpinnerView.ItemBean(
                ResourceStrings.getString2("ob_trade_last_price"), 1);
        SpinnerView.ItemBean limitPrice = new SpinnerView.ItemBean(
                ResourceStrings.getString2("ob_fair_price"), 2);
        SpinnerView.ItemBean stopLossPrice = new SpinnerView.ItemBean(
                ResourceStrings.getString2("ob_contract_index_price"), 3);

        List<SpinnerView.ItemBean> priceTypeList = new ArrayList<>();
        priceTypeList.add(marketPrice);
        priceTypeList.add(limitPrice);
        priceTypeList.add(stopLossPrice);
        return priceTypeList;
    }

    private String getAmountInputHint() {
        // The cost hint is used only for market entrust when the cache reports order type one.
        // Every other case asks for a number.
        boolean entrust = isEntrustMarket();
        if (entrust && ContractDataCache.isOrderTypeOne()) {
            return ResourceStrings.getString2("ob_contarct_cost");
        } else {
            return ResourceStrings.getString2("ob_common_number");
        }
    }
}
