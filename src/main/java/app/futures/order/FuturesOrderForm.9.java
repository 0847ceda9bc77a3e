package app.futures.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;

import builder.BottomDialogBuilder;
import builder.MessageDialogBuilder;
import app.callback3.ClickDebounceListener;
import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.common.util.FuturesCalculator;
import app.urls.SupportUrls;
import com.ixlatix.app.futures.FuturesTradeView;
import com.ixlatix.app.futures.FuturesTrackingHelper;
import com.ixlatix.app.futures.dialog.FuturesFairPriceInfoDialog;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.LanguageManager;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.ui.widget.dialog.FuturesEstLiqPriceTipsDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.AlterStopLossDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesAvailableDescriptionDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.ImportantCenterDialog;
import com.ixlatix.mvp.ui.widget.item.DepthBidAskRatioProgress;
import com.ixlatix.mvp.ui.widget.item.DepthView;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvp.ui.widget.view.AssessCountdownView;
import com.ixlatix.uicomponents.dialog.SimpleBottomDialog;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.input.StepperInputView;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.ixlatix.uicomponents.widget.SelectorView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.uicomponents.widget.SpinnerView;
import com.ixlatix.uicomponents.widget.UnderlineCheckBoxView;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;
import com.warkiz.widget.SeekParams;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 合约买卖表单。
 */
public class FuturesOrderForm extends ConstraintLayout implements FuturesTradeView {

    private StepperInputView amountInput;
    private NumericalTextView secondaryNumericalText;
    private RadioButton optionOneRadio;
    private View arrowIcon;
    private RadioButton optionFiveRadio;
    private FontTextView secondaryFontText;
    private StepperInputView leverageInput;
    private FontTextView extraFontText;
    private FontTextView primaryFontText;
    private UnderlineFontTextView slippageText;
    private StepperInputView quantityInput;
    private ImageView buyHintIcon;
    private StepperInputView triggerInput;
    private TextView buyHintText;
    private ConstraintLayout assessContainer;
    private StepperInputView stopLossInput;
    private TextView secondaryText;
    private View gearSettingView;
    private FontTextView symbolActionText;
    private SliderBar positionSlider;
    private FontTextView entrustTypeText;
    private UnderlineCheckBoxView limitTypeCheckBox;
    private CharSequence lastEntryText;
    private CheckBoxView reduceOnlyCheckBox;
    private CharSequence lastValidText;
    private TextView advancedOptionText;
    private TextView extraInfoText;
    private NumberInputView amountInput2;
    private NumberInputView stopLossInput2;
    private DepthView topDepthView;
    private DepthView bottomDepthView;
    private TextView infoText;
    private DepthBidAskRatioProgress bidAskRatioProgress;
    private UnderlineFontTextView estForceCloseLabel;
    private View placeholderView;
    private UnderlineFontTextView fairPriceHelpText;
    private UnderlineFontTextView estForceCloseShortLabel;
    private UnderlineFontTextView centerUnderlineText;
    private SelectorView sideSelector;
    private FragmentActivity activity;
    private TextView titleText;
    private ImageView costIcon;
    private Context context;
    private View bottomView;
    private ConstraintLayout firstModeLayout;
    private TextView labelText;
    private ProgressBar loadingProgress;
    private TextView summaryText;
    private View separatorView;
    private NoticeStatusView noticeView;
    private int defaultTextColor;
    private ConstraintLayout secondModeLayout;
    private TextView statusText;
    private TextView valueText;
    private TextView headerText;
    private TextView unitText;
    private UnderlineFontTextView infoLink;
    private TextView hintLabelText;
    private TextView leftText;
    private TextView rightText;
    private int takeProfitType;
    private TradeSegmented sideSegmented;
    private FontTextView unitFontText;
    private UnderlineFontTextView availableBalanceText;
    private UnderlineCheckBoxView activePriceCheckBox;
    private StepperInputView stopPriceInput;
    private FuturesTransListItem transListItem;
    private ImageView helpIcon;
    private SpinnerView optionSpinner;
    private ConstraintLayout contentLayout;
    private View advancedView;
    private FontTextView tipFontText;
    private Space space;
    private LinearLayout containerLayout;
    private View lineView;
    private AlterStopLossDialog stopLossDialog;
    private View coverView;
    private StepperInputView priceInput;
    private NumericalTextView numericalText;
    private AssessCountdownView assessCountdownView;
    /**
     * Defaults: limit type index 0, leverage scale 1 (the only scale at which the quick radios
     * follow the amount), order type 1 (one of the two types the threshold check covers), and an
     * empty amount cache.
     */
    private int limitTypeIndex = 0;
    private int leverageScale = 1;
    private int orderType = 1;
    private String amountCache = "";
    DepthView.OnDepthItemClickListener depthListener;

    /**
     * Runs only for order type 1 or 8, and only while the slider is at 0, that is, while the
     * quantity is typed rather than set as a percent. Leaves the oversize tip untouched when there
     * is no symbol, when a special-margin-mode symbol has no ticker, or when the threshold is not
     * above zero.
     */
    private void checkPriceThreshold() {
        if (orderType != 1 && orderType != 8) return;
        // A non-zero slider means the quantity field holds percent text written by the slider
        // handler, which cannot be priced against the threshold.
        if (positionSlider.getProgress() != 0) return;
        FuturesMarketSymbolEntity contractSymbolDetailEntity = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
        if (contractSymbolDetailEntity == null) return;
        // Outside special margin mode a missing ticker does not stop the check; the null ticker is
        // passed on to getEffectivePrice.
        if (tickerEntity == null && FuturesCalculator.isSpecialMarginMode(contractSymbolDetailEntity)) return;
        String textValueTrim = quantityInput.getTextValueTrim();
        int unitSetting = ContractDataCache.getContractUnitSetting(contractSymbolDetailEntity.isReverseContract());
        String effectivePrice = getEffectivePrice(tickerEntity);
        String threshold = contractSymbolDetailEntity.getThreshold();
        // 阈值大于 0 时，按下单价值是否超过阈值显示或隐藏提示
        if (DecimalUtils.compare(threshold, DecimalUtils.zeroValue) > 0) {
            // The tip shows only when the value is strictly above the threshold; a value equal to
            // it hides the tip.
            if (DecimalUtils.compare(FuturesCalculator.calcPositionValue(contractSymbolDetailEntity, textValueTrim, unitSetting, effectivePrice), threshold) > 0) {
                initTooLargeTip();
            } else {
                hideTooLargeTip();
            }
        }
    }

    /**
     * Wires every view in the form, so all view fields and the activity must be assigned first.
     * Only symbolActionText and buyHintText are checked for null here.
     */
    @SuppressLint("CheckResult")
    private void bindListeners() {
        firstModeLayout.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The listener is looked up on each click and may be absent, in which case the
                // mode tap does nothing.
                if (getTradeListener(FuturesOrderForm.this) != null) {
                    getTradeListener(FuturesOrderForm.this).onModeSelected(1, 1, false);
                }
            }
        });
        secondModeLayout.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (getTradeListener(FuturesOrderForm.this) != null) {
                    getTradeListener(FuturesOrderForm.this).onModeSelected(2, 2, false);
                }
            }
        });
        infoLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInfoLinkClick(v);
            }
        });
        sideSegmented.setOnClickListener(new TradeSegmented.SegmentClickListener() {
            @Override
            public void onRightSelected() {
                // Only the right side resets an advanced order type. It is reset to 0 before it is
                // stored under the default-order-type key, so the cache never keeps the advanced
                // type. The left side keeps whatever order type is current.
                if (ContractTradeUtils.isAdvancedType(getOrderType(FuturesOrderForm.this))) {
                    setOrderType(FuturesOrderForm.this, 0);
                    CacheManager.getKeyValueCache().putInt("ls_contract_default_order_type_key",
                            getOrderType(FuturesOrderForm.this));
                }
                // The direction is set before the listener is told, so the listener reads the new
                // side and the already reset order type. Side views refresh last.
                setTradeDirection(FuturesOrderForm.this, 1);
                if (getTradeListener(FuturesOrderForm.this) != null) {
                    getTradeListener(FuturesOrderForm.this).onTradeSideChanged(
                            getTradeDirection(FuturesOrderForm.this), getOrderType(FuturesOrderForm.this));
                }
                refreshSideViews(FuturesOrderForm.this);
            }

            @Override
            public void onLeftSelected() {
                setTradeDirection(FuturesOrderForm.this, 0);
                if (getTradeListener(FuturesOrderForm.this) != null) {
                    getTradeListener(FuturesOrderForm.this).onTradeSideChanged(
                            getTradeDirection(FuturesOrderForm.this), getOrderType(FuturesOrderForm.this));
                }
                refreshSideViews(FuturesOrderForm.this);
            }
        });
        availableBalanceText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FuturesAvailableDescriptionDialog.showDescription(
                        getActivity(FuturesOrderForm.this).getSupportFragmentManager());
            }
        });
        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHelpIconClick(v);
            }
        });
        topDepthView.setDepthOnListener(depthListener);
        bottomDepthView.setDepthOnListener(depthListener);
        priceInput.addValueListener(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Price edits that arrive before a trade item is bound are dropped. Quantity and
                // leverage are refreshed first, and summary and trade state last, so the later
                // steps read updated values.
                if (getTransListItem(FuturesOrderForm.this) == null) return;
                refreshQuantityInputs(FuturesOrderForm.this);
                refreshLeverage(FuturesOrderForm.this);
                String textValueTrim = getQuantityInput(FuturesOrderForm.this).getTextValueTrim();
                // Advanced types always recompute margin on a price change. Special margin mode
                // also refreshes the price inputs, but recomputes margin only when a quantity is
                // entered. Other modes leave margin alone here.
                if (ContractTradeUtils.isAdvancedType(getOrderType(FuturesOrderForm.this))) {
                    refreshMarginInfo(FuturesOrderForm.this);
                } else if (FuturesCalculator.isSpecialMarginMode(
                        getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity())) {
                    refreshPriceInputs(FuturesOrderForm.this);
                    if (!TextUtils.isEmpty(textValueTrim)) {
                        refreshMarginInfo(FuturesOrderForm.this);
                    }
                }
                refreshOrderSummary(FuturesOrderForm.this);
                refreshTradeState(FuturesOrderForm.this);
            }
        });
        priceInput.setOnFocusListener((view, hasFocus) -> onPriceFocusChanged(view, hasFocus));
        quantityInput.addValueListener(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (getTransListItem(FuturesOrderForm.this) == null) return;
                // Margin is recomputed before the quantity inputs here, the reverse of the price
                // listener's order.
                refreshMarginInfo(FuturesOrderForm.this);
                refreshQuantityInputs(FuturesOrderForm.this);
                refreshPnlPreview(FuturesOrderForm.this);
                refreshOrderSummary(FuturesOrderForm.this);
                refreshTradeState(FuturesOrderForm.this);
            }
        });
        triggerInput.addValueListener(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshMarginInfo(FuturesOrderForm.this);
                refreshQuantityInputs(FuturesOrderForm.this);
                refreshTradeState(FuturesOrderForm.this);
            }
        });
        stopLossInput.addValueListener(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                invokeRefreshDepth(FuturesOrderForm.this);
                refreshMarginInfo(FuturesOrderForm.this);
                refreshQuantityInputs(FuturesOrderForm.this);
                refreshTradeState(FuturesOrderForm.this);
            }
        });
        quantityInput.setOnFocusListener((view, hasFocus) -> onQuantityFocusChanged(view, hasFocus));
        amountInput.addValueListener(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The quick radios follow the amount only while the leverage scale is 1. Each
                // radio is checked only when the amount compares equal to its value and is
                // unchecked otherwise, so at most one stays checked and any other amount clears
                // both.
                if (getLeverageScale(FuturesOrderForm.this) != 1) return;
                getOptionOneRadio(FuturesOrderForm.this).setChecked(DecimalUtils.compare(s.toString(), "1") == 0);
                getOptionFiveRadio(FuturesOrderForm.this).setChecked(DecimalUtils.compare(s.toString(), "5") == 0);
            }
        });
        optionOneRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onOptionOneChecked(buttonView, isChecked);
            }
        });
        optionFiveRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onOptionFiveChecked(buttonView, isChecked);
            }
        });
        positionSlider.setOnSeekChangeListener(new SliderBar.OnSeekChangeAdapter() {
            @Override
            public void onProgressChanged(@NonNull SeekParams params) {
                // When b is 0, the quantity input gets its numeric scale back, is emptied and
                // takes focus so the user can type. Any other b is written into the same input as
                // percent text through the text formatter, and focus is dropped. Both paths then
                // refresh the quantity inputs and the form.
                if (params.b == 0) {
                    restoreInputScale(FuturesOrderForm.this, getQuantityInput(FuturesOrderForm.this),
                            getScaleValue(FuturesOrderForm.this));
                    // Clearing the value before requesting focus leaves the user an empty field to
                    // type into.
                    getQuantityInput(FuturesOrderForm.this).setValue("");
                    getQuantityInput(FuturesOrderForm.this).getEditText().requestFocus();
                } else {
                    getQuantityInput(FuturesOrderForm.this).setValueOperator(getTextFormatter());
                    getQuantityInput(FuturesOrderForm.this).setText(PercentUtils.formatPercent("" + params.b));
                    getQuantityInput(FuturesOrderForm.this).clearFocus();
                }
                // The quantity inputs are refreshed on both slider paths, so percent and typed
                // quantities go through the same recompute.
                refreshQuantityInputs(FuturesOrderForm.this);
                refreshOrderForm(FuturesOrderForm.this);
            }
        });
        bindClickListeners();
        bindTrackOrderSpinner();
        bindInfoLink();
        bindCloseButton();
        bindActionButton();
        reduceOnlyCheckBox.setOnCheckedChangeListener((view, isChecked) -> onReduceOnlyChanged(view, isChecked));
        advancedOptionText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Ordering is enabled when either the last entry text or the last valid text is
                // non-empty, and disabled when both are empty.
                boolean hasText = !TextUtils.isEmpty(getLastEntryText(FuturesOrderForm.this))
                        || !TextUtils.isEmpty(getLastValidText(FuturesOrderForm.this));
                applyOrderEnabled(FuturesOrderForm.this, hasText);
            }
        });
        activePriceCheckBox.setOnCheckedChangeListener((view, isChecked) -> onActivePriceChanged(view, isChecked));
        activePriceCheckBox.setOnTextClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The explanation dialog opens only while the activity exists and is not
                // finishing, so no fragment transaction runs on a closing screen.
                if (getActivity(FuturesOrderForm.this) != null && !getActivity(FuturesOrderForm.this).isFinishing()) {
                    BottomDialogBuilder dialogBuilder = new BottomDialogBuilder()
                            .setTitle(LanguageManager.getString2("ob_contract_active_price"))
                            .setTitleMode(1)
                            .setBottomActionMode(1)
                            .setPositive(LanguageManager.getString2("ob_i_ready_know"));
                    dialogBuilder.getArgs().putString("arg_message",
                            LanguageManager.getString2("ob_contract_active_price_desc"));
                    SimpleBottomDialog.show(getActivity(FuturesOrderForm.this).getSupportFragmentManager(),
                            dialogBuilder);
                }
            }
        });
        centerUnderlineText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // An empty base coin is used when the symbol is missing. The trade item itself is
                // read without a null check.
                String baseCoin = getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity() != null ?
                        getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity().getBaseCoin() : "";
                Bundle builderArgs = new MessageDialogBuilder()
                        .setTitle(LanguageManager.getString2("ob_contract_index_price_1"))
                        .setMessage(LanguageManager.formatString("ob_contract_exchange_index_price_desc",
                                baseCoin))
                        .setPositive(LanguageManager.getString2("ob_search_view_more"))
                        .setNegative(LanguageManager.getString2("ob_i_ready_know"))
                        .getArgs();
                builderArgs.putString("tab_type_key", SupportUrls.ContractInfoUrls.contractInfoIndexPriceUrl());
                ImportantCenterDialog.show(getActivity(FuturesOrderForm.this).getSupportFragmentManager(),
                        builderArgs, "IndexPriceTipsDialog");
            }
        });
        fairPriceHelpText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Same activity guard. The symbol passed on is null when no trade item is bound.
                if (getActivity(FuturesOrderForm.this) != null && !getActivity(FuturesOrderForm.this).isFinishing()) {
                    FuturesFairPriceInfoDialog.showWithSymbol(getActivity(FuturesOrderForm.this).getSupportFragmentManager(),
                            getTransListItem(FuturesOrderForm.this) != null
                                    ? getTransListItem(FuturesOrderForm.this).getSymbol() : null,
                            "FuturesFairPriceInfoDialog");
                }
            }
        });
        if (symbolActionText != null) {
            symbolActionText.setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Focus is cleared before the symbol action is handed over, so no open input
                    // keeps editing behind it.
                    if (getTradeListener(FuturesOrderForm.this) != null && getTransListItem(FuturesOrderForm.this) != null
                            && getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity() != null) {
                        clearAllFocus(FuturesOrderForm.this);
                        getTradeListener(FuturesOrderForm.this).onSymbolActionClick(
                                getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity(),
                                getTransListItem(FuturesOrderForm.this).getTickerEntity(),
                                getOrderType(FuturesOrderForm.this));
                    }
                }
            });
        }
        advancedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdvancedViewClick(v);
            }
        });
        arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onArrowIconClick(v);
            }
        });
        sideSelector.setActionListener(new SelectorView.ActionListener() {
            @Override
            public void onItemSelected(@NotNull List<SelectorView.ItemBean> selectedItems,
                                       @Nullable SelectorView.ItemBean lastSelectedItem) {
                // The selection is forwarded only when a listener, a trade item with a symbol, a
                // non-empty option list and a last price above zero are all present. Otherwise the
                // change stays local.
                if (getTradeListener(FuturesOrderForm.this) != null && getTransListItem(FuturesOrderForm.this) != null
                        && getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity() != null
                        && !ListUtils.isEmpty(getOptionItems(FuturesOrderForm.this))
                        && DecimalUtils.compare(getLastPriceText(FuturesOrderForm.this), DecimalUtils.zeroValue) > 0) {
                    getTradeListener(FuturesOrderForm.this).onSelectorItemsChanged(
                            getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity(),
                            getOptionItems(FuturesOrderForm.this),
                            getLastPriceText(FuturesOrderForm.this));
                }
            }
        });
        costIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The cost action runs only with a listener and a symbol, and passes the depth
                // position type along with the symbol.
                if (getTradeListener(FuturesOrderForm.this) != null && getTransListItem(FuturesOrderForm.this) != null
                        && getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity() != null) {
                    getTradeListener(FuturesOrderForm.this).onCostIconClick(
                            getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity(),
                            getDepthPositionType(FuturesOrderForm.this));
                }
            }
        });
        leverageInput.addValueListener(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                FuturesMarketSymbolDetailEntity contractSymbolDetailEntity = getTransListItem(FuturesOrderForm.this)
                        .getContractSymbolDetailEntity();
                // Reacts only to edits made while this field has focus and the symbol is in
                // special margin mode. Values set while the field is unfocused, such as from code,
                // trigger no refresh.
                if (getLeverageInput(FuturesOrderForm.this).getEditText().isFocused()
                        && FuturesCalculator.isSpecialMarginMode(contractSymbolDetailEntity)) {
                    refreshQuantityInputs(FuturesOrderForm.this);
                    refreshLeverage(FuturesOrderForm.this);
                    refreshMarginInfo(FuturesOrderForm.this);
                }
            }
        });
        stopPriceInput.addValueListener(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                FuturesMarketSymbolDetailEntity contractSymbolDetailEntity = getTransListItem(FuturesOrderForm.this)
                        .getContractSymbolDetailEntity();
                // Same focus and special-margin-mode guard as the leverage input, so only typed
                // stop prices refresh quantity, leverage and margin.
                if (getStopPriceInput(FuturesOrderForm.this).getEditText().isFocused()
                        && FuturesCalculator.isSpecialMarginMode(contractSymbolDetailEntity)) {
                    refreshQuantityInputs(FuturesOrderForm.this);
                    refreshLeverage(FuturesOrderForm.this);
                    refreshMarginInfo(FuturesOrderForm.this);
                }
            }
        });
        assessContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAssessContainerClick(v);
            }
        });
        gearSettingView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                invokeRefreshSlider(FuturesOrderForm.this);
            }
        });
        // The listener is tied to the activity's lifecycle, so it is dropped when the activity is
        // destroyed. The request key must match the one the gear result is sent with.
        activity.getSupportFragmentManager().setFragmentResultListener(
                "futures_trade_order_book_open_gear", activity,
                new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        onOpenGearResult(requestKey, result);
                    }
                });
        bindPriceTypeList();
        entrustTypeText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The current limit entrust type is passed so the listener can start from the
                // active choice.
                if (getTradeListener(FuturesOrderForm.this) != null && getTransListItem(FuturesOrderForm.this) != null) {
                    getTradeListener(FuturesOrderForm.this).onEntrustTypeClick(
                            getTransListItem(FuturesOrderForm.this).getLimitEntrustType());
                }
            }
        });
        limitTypeCheckBox.setOnCheckedChangeListener((view, isChecked) -> onLimitTypeChanged(view, isChecked));
        limitTypeCheckBox.setOnTextClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                showMtlDetail();
            }
        });
        // Both number inputs accept at most 8 digits before the decimal point.
        amountInput2.setIntegerPartLength(8);
        stopLossInput2.setIntegerPartLength(8);
        noticeView.setOnActionClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The listener path reads the symbol straight from the trade item, so a trade item
                // must be bound before the notice action fires.
                if (getTradeListener(FuturesOrderForm.this) != null) {
                    getTradeListener(FuturesOrderForm.this).onNoticeAction(
                            getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity());
                }
            }
        });
        estForceCloseLabel.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FuturesEstLiqPriceTipsDialog.showDialog(getActivity(FuturesOrderForm.this).getSupportFragmentManager());
            }
        });
        estForceCloseShortLabel.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FuturesEstLiqPriceTipsDialog.showDialog(getActivity(FuturesOrderForm.this).getSupportFragmentManager());
            }
        });
        slippageText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (getActivity(FuturesOrderForm.this) != null && !getActivity(FuturesOrderForm.this).isFinishing()) {
                    BottomDialogBuilder dialogBuilder = new BottomDialogBuilder()
                            .setTitle(LanguageManager.getString2("ob_futures_order_slippage_max"))
                            .setTitleMode(1)
                            .setBottomActionMode(1)
                            .setPositive(LanguageManager.getString2("ob_common_confirm"));
                    dialogBuilder.getArgs().putString("arg_message",
                            LanguageManager.getString2("ob_futures_order_slippage_desc"));
                    SimpleBottomDialog.show(getActivity(FuturesOrderForm.this).getSupportFragmentManager(),
                            dialogBuilder);
                }
            }
        });
        buyHintIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (getTradeListener(FuturesOrderForm.this) != null) {
                    getTradeListener(FuturesOrderForm.this).onBuyHintClick();
                }
            }
        });
        if (buyHintText != null) {
            buyHintText.setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (getTradeListener(FuturesOrderForm.this) != null) {
                        getTradeListener(FuturesOrderForm.this).onBuyHintClick();
                    }
                }
            });
        }
    }

    /**
     * Collects the order fields for the create-order click report. With no trade item or symbol,
     * every field stays null and the position type stays 0.
     */
    private void reportOrderParams(int direction) {
        FuturesMarketSymbolEntity symbolEntity = transListItem == null ? null : transListItem.getContractSymbolDetailEntity();
        String symbol = null;
        String availableText = null;
        String quantityOfUnit = null;
        String volumeText = null;
        String leverageText = null;
        int positionType = 0;
        if (symbolEntity != null) {
            symbol = symbolEntity.getSymbol();
            availableText = FuturesCalculator.getAvailableBalanceText(symbolEntity);
            quantityOfUnit = getQuantityOfUnit();
            // The volume text is resolved only when a ticker is present; otherwise it is reported
            // as null.
            if (transListItem.getTickerEntity() != null) {
                volumeText = resolveVolumeText(symbolEntity, transListItem.getTickerEntity(), direction);
            }
            // Market entrust takes the position type and leverage from the trade item, for the
            // long or short side chosen by isPairType. Other entrust types read the cached hold
            // position for this symbol and side. With no symbol or no cached position, both keep
            // their defaults.
            if (isEntrustMarket()) {
                if (ContractTradeUtils.isPairType(direction)) {
                    positionType = transListItem.getLongOpenPosition();
                    leverageText = transListItem.getLongLeverage();
                } else {
                    positionType = transListItem.getShortOpenPosition();
                    leverageText = transListItem.getShortLeverage();
                }
            } else if (!TextUtils.isEmpty(symbol)) {
                FuturesHoldPositionEntity holdPosition = ContractDataCache.getHoldPosition(symbol, ContractTradeUtils.isPairType(direction));
                if (holdPosition != null) {
                    positionType = holdPosition.getOpenType();
                    leverageText = holdPosition.getLeverage();
                }
            }
        }
        boolean isStopType = ContractTradeUtils.isStopType(orderType);
        // Stop types report no price, because the price input does not apply to them.
        String priceText = isStopType ? null : priceInput.getTextValueTrim();
        // Slider progress is reported as a string, with 0 when the quantity was typed directly.
        FuturesTrackingHelper.OrderCreateTracker.reportClick(symbol, orderType, takeProfitType, positionType, direction, priceText, isStopType, quantityOfUnit, volumeText, leverageText, availableText, String.valueOf(positionSlider.getProgress()));
    }

}
