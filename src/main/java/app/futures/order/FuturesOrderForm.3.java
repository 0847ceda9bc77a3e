package app.futures.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.common.util.FuturesCalculator;
import com.ixlatix.app.futures.FuturesTradeView;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.LanguageManager;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.mvp.model.entity.DepthDisplayInfo;
import com.ixlatix.mvp.model.entity.contract.AssessOrDeliveryEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesPlanEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTrackEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.ui.widget.dialog.contract.FutureTPSLTypeSelectDialog;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvp.ui.widget.view.AssessCountdownView;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.input.StepperInputView;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.ixlatix.uicomponents.widget.SelectorView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.uicomponents.widget.SpinnerView;
import com.ixlatix.uicomponents.widget.UnderlineCheckBoxView;
import com.ixlatix.utilslib.DecimalUtils;

import app.futures.adapter.FuturesTransListAdapter;

import java.math.RoundingMode;

import app.popup.Tooltip;
import app.util.UiUtils;

import app.callback3.ClickDebounceListener;

/*
 * Futures order entry form: order-type switching, input resets, result
 * handlers of the bottom-sheet pickers, entrust parameter filling and the
 * countdown for assessment and settlement.
 */
public class FuturesOrderForm extends ConstraintLayout implements FuturesTradeView {

    private TextView holdPositionText;
    private StepperInputView amountInput;
    private View buttonViewW;
    private DepthDisplayInfo depthInfo;
    private FontTextView marginLabel;
    private StepperInputView triggerPriceInput;
    private FontTextView marginValueText;
    private FontTextView infoLink;
    private StepperInputView quantityInput;
    private StepperInputView firstAdvancedInput;
    private StepperInputView secondAdvancedInput;
    private TextView commonNumberLabel;
    private FontTextView openUnitText;
    private FontTextView entrustTypeLabel;
    private SliderBar positionSlider;
    private TextView depositHintText;
    private FontTextView entrustTypeText;
    private NumericalTextView sellHoldAmountView;
    private UnderlineCheckBoxView limitTypeCheckBox;
    private CharSequence bidText;
    private Tooltip contractDataProvider;
    private CheckBoxView reduceOnlyCheckBox;
    private CharSequence askText;
    private FontTextView planLabelText;
    private TextView transferText;
    private FontTextView actionButton;
    private NumberInputView takeProfitInput;
    private TextView hintLabel;
    private ProgressBar longProgress;
    private TextView hintText;
    private NumberInputView stopLossInput;
    private TextView openUnitText2;
    private FragmentActivity activity;
    /**
     * One-shot flag for loadSettingsOnce, cleared there on the first load.
     */
    private boolean autoDepthEnabled;
    private NoticeStatusView noticeView;
    private TextView availableBalanceText;
    private int limitTypeIndex;
    private TradeSegmented sideSegmented;
    private FuturesTransListAdapter.FuturesTradeCallback orderCallback;
    private NumericalTextView availableText2;
    private StepperInputView stopPriceInput;
    private FuturesTransListItem transListItem;
    private SpinnerView orderTypeSpinner;
    private View advancedView;
    private FontTextView closeText;
    private FontTextView advancedText;
    private Space spaceView;
    private View bottomDivider;
    private TextView commonPriceLabel;
    private StepperInputView priceInput;
    private AssessCountdownView countdownView;
    private int takeProfitType = 0;
    private int stopLossMode = 0;
    private int leverageScale = 1;
    private int triggerPriceType = 1;
    private int depthLevelCount = 3;
    private int orderType = 1;
    private String amountCache = "";
    private String stopLossCache = "";
    private boolean fillPriceNeeded = true;

    /**
     * An action code of -2 ends the method with no change. A missing item or missing data also
     * leaves leverageScale unchanged.
     */
    private void onLimitTypePicked(String key, Bundle result) {
        if (result.getInt("result_action_code", 0) == -2) {
            return;
        }
        SimpleBottomListDialogV2.Item item = result.getParcelable("result_item");
        SpinnerView.ItemBean bean = item != null ? (SpinnerView.ItemBean) item.getData() : null;
        if (bean == null) return;
        leverageScale = bean.getValue();
        refreshPriceTypeText();
    }

    /**
     * Shows the controls for the current orderType. For the entrust-type row, types 0, 6 and 7
     * show the entrust type text, types 1, 8 and 11 show the limit-type checkbox, and any other
     * type shows neither. One of three layouts follows: normal, conditional, or all other types.
     */
    private void refreshOrderTypeViews(boolean triggered) {
        switch (orderType) {
            case 0:
                entrustTypeLabel.setVisibility(VISIBLE);
                entrustTypeText.setVisibility(VISIBLE);
                limitTypeCheckBox.setVisibility(GONE);
                break;
            case 1:
                limitTypeCheckBox.setVisibility(VISIBLE);
                entrustTypeLabel.setVisibility(GONE);
                entrustTypeText.setVisibility(GONE);
                break;
            case 6:
            case 7:
                entrustTypeLabel.setVisibility(VISIBLE);
                entrustTypeText.setVisibility(VISIBLE);
                limitTypeCheckBox.setVisibility(GONE);
                break;
            case 8:
            case 11:
                limitTypeCheckBox.setVisibility(VISIBLE);
                entrustTypeLabel.setVisibility(GONE);
                entrustTypeText.setVisibility(GONE);
                break;
            default:
                entrustTypeLabel.setVisibility(GONE);
                entrustTypeText.setVisibility(GONE);
                limitTypeCheckBox.setVisibility(GONE);
        }
        // Normal types have no trigger price, plan label or action button. Stop loss shows only
        // for entrust market.
        boolean isBuyHold = ContractTradeUtils.isNormalType(orderType);
        if (isBuyHold) {
            priceInput.setHint(getPriceInputHint());
            spaceView.setVisibility(GONE);
            triggerPriceInput.setVisibility(GONE);
            if (isEntrustMarket()) {
                setStopLossVisible(VISIBLE);
            } else {
                setStopLossVisible(GONE);
            }
            orderTypeSpinner.setVisibility(GONE);
            setTrackOrderVisible(GONE);
            planLabelText.setVisibility(GONE);
            actionButton.setVisibility(GONE);
            planLabelText.setVisibility(GONE);
            actionButton.setVisibility(GONE);
            updateVisibility();
            boolean isSpot = ContractTradeUtils.isAdvancedType(orderType);
            // The two advanced inputs replace the quantity input and the slider only for an
            // advanced type in entrust market.
            if (isSpot && isEntrustMarket()) {
                firstAdvancedInput.setVisibility(VISIBLE);
                secondAdvancedInput.setVisibility(VISIBLE);
                quantityInput.setVisibility(GONE);
                positionSlider.setVisibility(GONE);
                refreshLiquidationLabels();
                updateInputHints();
            } else {
                firstAdvancedInput.setVisibility(GONE);
                secondAdvancedInput.setVisibility(GONE);
                quantityInput.setVisibility(VISIBLE);
                positionSlider.setVisibility(VISIBLE);
                // loadSettingsOnce is called in every layout that shows the quantity input. It
                // acts only while autoDepthEnabled is set.
                loadSettingsOnce();
            }
        } else {
            // Conditional types add the trigger price input, the plan label and the action button.
            boolean isSell = ContractTradeUtils.isConditionalType(orderType);
            if (isSell) {
                spaceView.setVisibility(GONE);
                triggerPriceInput.setVisibility(VISIBLE);
                if (isEntrustMarket()) {
                    setStopLossVisible(VISIBLE);
                } else {
                    setStopLossVisible(GONE);
                }
                orderTypeSpinner.setVisibility(GONE);
                setTrackOrderVisible(GONE);
                planLabelText.setVisibility(VISIBLE);
                actionButton.setVisibility(VISIBLE);
                updateVisibility();
                firstAdvancedInput.setVisibility(GONE);
                secondAdvancedInput.setVisibility(GONE);
                quantityInput.setVisibility(VISIBLE);
                positionSlider.setVisibility(VISIBLE);
                loadSettingsOnce();
            } else {
                // All other types show the spacer, the order-type spinner and the track-order
                // views, and keep stop loss hidden.
                spaceView.setVisibility(VISIBLE);
                triggerPriceInput.setVisibility(GONE);
                setStopLossVisible(GONE);
                orderTypeSpinner.setVisibility(VISIBLE);
                setTrackOrderVisible(VISIBLE);
                planLabelText.setVisibility(GONE);
                actionButton.setVisibility(GONE);
                updateVisibility();
                firstAdvancedInput.setVisibility(GONE);
                secondAdvancedInput.setVisibility(GONE);
                quantityInput.setVisibility(VISIBLE);
                positionSlider.setVisibility(VISIBLE);
                loadSettingsOnce();
            }
        }
        // Pick the limit entrust type for the new order type; some types also reset the shown entrust type.
        switch (orderType) {
            // Types 0 to 5 also reset the item's limit entrust type to 0 and refresh its text.
            // Types 10 and 11 change only limitTypeIndex, and type 5 keeps the previous index. For
            // example, type 4 gives index 2.
            case 0:
            case 2:
                limitTypeIndex = 1;
                if (transListItem != null) {
                    transListItem.setLimitEntrustType(0);
                    entrustTypeText.setText(getEntrustLimitTypeString());
                }
                break;
            case 1:
                limitTypeCheckBox.setChecked(false);
                limitTypeIndex = 5;
                if (transListItem != null) {
                    transListItem.setLimitEntrustType(0);
                    entrustTypeText.setText(getEntrustLimitTypeString());
                }
                break;
            case 3:
                limitTypeIndex = 5;
                if (transListItem != null) {
                    transListItem.setLimitEntrustType(0);
                    entrustTypeText.setText(getEntrustLimitTypeString());
                }
                break;
            case 4:
                limitTypeIndex = 2;
                if (transListItem != null) {
                    transListItem.setLimitEntrustType(0);
                    entrustTypeText.setText(getEntrustLimitTypeString());
                }
                break;
            case 5:
                if (transListItem != null) {
                    transListItem.setLimitEntrustType(0);
                    entrustTypeText.setText(getEntrustLimitTypeString());
                }
                break;
            case 10:
                limitTypeIndex = 1;
                break;
            case 11:
                // Type 11 takes its index from the checkbox: 5 when unchecked, 6 when checked.
                // Type 1 above unchecks the same box.
                if (!limitTypeCheckBox.isChecked()) {
                    limitTypeIndex = 5;
                } else {
                    limitTypeIndex = 6;
                }
                break;
            default:
                break;
        }
        // setOrderType passes true and skips these two refreshes. The other callers shown pass
        // false.
        if (!triggered) {
            refreshDepthGear();
            refreshLayoutDeferred();
        }
        // This runs after limitTypeIndex has been set for the new type.
        refreshEntrustTypeLabel();
    }

    /**
     * Shows the label of the trigger-price type that matches triggerPriceType. If nothing matches,
     * the text stays as it was.
     */
    private void refreshTriggerTypeText() {
        if (infoLink == null) return;
        for (SelectorView.ItemBean bean : getTriggerPriceTypeList()) {
            if (bean.getValue() == triggerPriceType) {
                infoLink.setText(bean.getItemText());
                break;
            }
        }
    }

    /**
     * Static forwarder so that code holding a form instance can reach the private
     * refreshOrderState.
     */
    static void accessRefreshOrderState(FuturesOrderForm host) {
        host.refreshOrderState();
    }

    /**
     * Works only once per setting of autoDepthEnabled. The flag is cleared before the refreshes
     * below, so only the first call loads the cached take-profit and stop-loss types (default 0)
     * and re-enables the stop-loss editor and the reduce-only checkbox.
     */
    private void loadSettingsOnce() {
        if (!autoDepthEnabled) {
            return;
        }
        stopLossMode = CacheManager.getKeyValueCache().getInt("key_sl_type_trade_operate", 0);
        takeProfitType = CacheManager.getKeyValueCache().getInt("key_tp_type_trade_operate", 0);
        autoDepthEnabled = false;
        refreshTpSlInputs();
        refreshTpSlTypeHint();
        setStopLossTypeSelectorEnabled(true);
        stopLossInput.getEditText().setEnabled(true);
        stopLossInput.getEditText().setFocusable(true);
        stopLossInput.getEditText().setFocusableInTouchMode(true);
        reduceOnlyCheckBox.setEnabled(true);
        reduceOnlyCheckBox.setChecked(ContractDataCache.isTpSlChecked());
    }

    /**
     * As with the other pickers, -2 or missing data leaves depthLevelCount unchanged.
     */
    private void onDepthLevelPicked(String key, Bundle result) {
        if (result.getInt("result_action_code", 0) == -2) {
            return;
        }
        SimpleBottomListDialogV2.Item item = result.getParcelable("result_item");
        SpinnerView.ItemBean bean = item != null ? (SpinnerView.ItemBean) item.getData() : null;
        if (bean == null) return;
        depthLevelCount = bean.getValue();
        refreshDepthLevelText();
    }

    /**
     * The three flags are independent. Every call clears focus from all five steppers and
     * refreshes the price summary, so resetInputs(false, false, false) does only that.
     */
    private void resetInputs(boolean clearAmounts, boolean clearOrder, boolean softReset) {
        if (clearAmounts) {
            triggerPriceInput.setValue("");
            priceInput.setValue("");
            quantityInput.setValue("");
            amountInput.setValue("");
            stopPriceInput.setValue("");
            positionSlider.setProgress(0f);
        }
        if (clearOrder) {
            takeProfitInput.setText("");
            stopLossInput.setText("");
            amountCache = "";
            stopLossCache = "";
        }
        // softReset puts "--" in the available text and the open-unit text, and the liquidation
        // labels are reset. It does not touch the inputs.
        if (softReset) {
            resetLiquidationLabels();
            availableText2.setText("--");
            setFuturesOpenUnitText("--");
        }
        triggerPriceInput.clearFocus();
        priceInput.clearFocus();
        quantityInput.clearFocus();
        amountInput.clearFocus();
        stopPriceInput.clearFocus();
        refreshPriceSummary();
    }

    private void resetAll() {
        resetInputs(true, false, false);
        refreshOrderPreview();
    }

    static void accessRefreshContractUi(FuturesOrderForm host) {
        host.refreshContractUi();
    }

    /**
     * All three fill methods tag the entity with "orderCreate" and the current slippage. Plan and
     * track orders also send the slider progress as text, for example "0.0" for 0f.
     */
    private void fillLimitParams(FuturesLimitEntrustParamsEntity entity) {
        entity.setOrderSubmitSource("orderCreate");
        entity.setSlippageValue(getOrderSubmitSlippagePercent());
    }

    /**
     * No action code is checked here. A missing selected item changes nothing.
     */
    private void onStopLossTypePicked(String key, Bundle result) {
        FutureTPSLTypeSelectDialog.OptionItem item =
                result.getParcelable("result_selected_item");
        if (item == null) return;
        setStopLossMode(item.getValue());
    }

    private void refreshContractUi() {
        UiUtils.hideKeyboard(getContext(), sideSegmented);
        quantityInput.setHint(getAmountInputHint());
        // Nothing is cleared here. This call only drops stepper focus and refreshes the price
        // summary.
        resetInputs(false, false, false);
        refreshOrderTypeViews(false);
        // refreshTradeLabels runs after refreshOrderTypeViews and sets stop-loss visibility again,
        // so its rule decides what is shown.
        refreshTradeLabels();
        refreshSideViews();
        refreshLiquidationPrice();
        emitRefreshSignal();
    }

    private void refreshAll() {
        updateTradeViewOrder();
        refreshLeverageText();
        refreshDepthGear();
        refreshDepthDisplay();
        refreshContractInfo();
        refreshFundingRateText();
        startFundingCountdown();
        refreshAssetBalance();
        refreshStepperState();
        refreshLongAvailable();
        refreshShortAvailable();
        refreshOrderTypeViews(false);
        refreshAmountHint();
        refreshTradeSettings();
        emitRefreshSignal();
        refreshPositionValues();
        refreshLifeCycleText();
    }

    static void accessRefreshLiquidationPrice(FuturesOrderForm host) {
        host.refreshLiquidationPrice();
    }

    private void fillPlanParams(FuturesPlanEntrustParamsEntity entity) {
        entity.setOrderSubmitSource("orderCreate");
        entity.setSlippageValue(getOrderSubmitSlippagePercent());
        entity.setSlideResult(String.valueOf(positionSlider.getProgress()));
    }

    private void onTakeProfitTypePicked(String key, Bundle result) {
        FutureTPSLTypeSelectDialog.OptionItem item =
                result.getParcelable("result_selected_item");
        if (item == null) return;
        setTakeProfitType(item.getValue());
    }

    private void refreshTradeLabels() {
        resetLiquidationLabels();
        // In entrust market the rows are labelled as open long, open short and deposit. Otherwise
        // they read close short, close long and held position, and stop loss is hidden.
        boolean isOpenAvgLabelStyle = isEntrustMarket();
        if (isOpenAvgLabelStyle) {
            if (ContractTradeUtils.isNormalType(orderType) || ContractTradeUtils.isConditionalType(orderType)) {
                setStopLossVisible(VISIBLE);
            } else {
                setStopLossVisible(GONE);
            }
            commonPriceLabel.setText(LanguageManager.getString2("ob_contarct_can_make_long"));
            commonNumberLabel.setText(LanguageManager.getString2("ob_contarct_can_make_short"));
            holdPositionText.setText(LanguageManager.getString2("ob_deposit"));
            depositHintText.setText(LanguageManager.getString2("ob_deposit"));
        } else {
            commonPriceLabel.setText(LanguageManager.getString2("ob_contarct_can_close_short"));
            commonNumberLabel.setText(LanguageManager.getString2("ob_contarct_can_close_long"));
            holdPositionText.setText(LanguageManager.getString2("ob_trade_hold_position"));
            depositHintText.setText(LanguageManager.getString2("ob_trade_hold_position"));
            setStopLossVisible(GONE);
        }
        // A suspended contract replaces the close texts and the margin texts with the closed
        // wording.
        if (transListItem != null && transListItem.getContractSymbolDetailEntity() != null) {
            if (transListItem.getContractSymbolDetailEntity().isSuspend()) {
                setTextAndHide(closeText, advancedText, LanguageManager.getString2("ob_contract_already_close"));
                setTextAndHide(marginLabel, marginValueText, LanguageManager.getString2("ob_contract_already_close"));
            }
        }
        refreshLongAvailable();
        refreshShortAvailable();
    }

    private void refreshContractInfo() {
        // Without a contract config the steppers fall back to step "1" with no decimals, and the
        // take-profit and stop-loss scales are 0. Tinting and button texts are skipped.
        if (transListItem == null || transListItem.getContractSymbolDetailEntity() == null) {
            priceInput.setHint(getPriceInputHint());
            hintText.setText(TextUtil.wrapParens("--"));
            setStepperFormat(triggerPriceInput, "1", 0);
            setStepperFormat(priceInput, "1", 0);
            setQuantityFormat(quantityInput, 0);
            setStepperFormat(stopPriceInput, "1", 0);
            updateInputHints();
            takeProfitInput.setScale(0);
            stopLossInput.setScale(0);
            return;
        }
        FuturesMarketSymbolEntity config = transListItem.getContractSymbolDetailEntity();
        String quoteCoin = config.getQuoteCoin();
        priceInput.setHint(getPriceInputHint());
        hintText.setText(TextUtil.wrapParens(quoteCoin));
        String priceUnit = config.getPriceUnit();
        // Decimals are capped by both the price scale and the places in the price unit. For
        // example, scale 4 with unit "0.01" gives 2.
        int priceDecimal = Math.min(config.getPriceScale(), DecimalUtils.decimalPlaces(priceUnit));
        setStepperFormat(triggerPriceInput, priceUnit, priceDecimal);
        setStepperFormat(priceInput, priceUnit, priceDecimal);
        setStepperFormat(stopPriceInput, priceUnit, priceDecimal);
        updateInputHints();
        takeProfitInput.setScale(getTakeProfitScale());
        stopLossInput.setScale(getStopLossScale());
        refreshAmountHint();
        // A suspended contract is tinted and labelled closed, with market-closed wording for
        // stocks. The method returns before refreshButtonTexts.
        if (config.isSuspend()) {
            applyTintColors(advancedView, closeText, advancedText, 2131100631, 2131100697);
            applyTintColors(buttonViewW, marginLabel, marginValueText, 2131100631, 2131100697);
            if (config.isStock()) {
                setTextAndHide(closeText, advancedText, LanguageManager.getString2("ob_futures_market_closed"));
                setTextAndHide(marginLabel, marginValueText, LanguageManager.getString2("ob_futures_market_closed"));
            } else {
                setTextAndHide(closeText, advancedText, LanguageManager.getString2("ob_contract_already_close"));
                setTextAndHide(marginLabel, marginValueText, LanguageManager.getString2("ob_contract_already_close"));
            }
            return;
        }
        applyTintColors(advancedView, closeText, advancedText, 2131100648, 2131100647);
        applyTintColors(buttonViewW, marginLabel, marginValueText, 2131100635, 2131100647);
        refreshButtonTexts();
    }

    static void accessSetQuantityFormat(FuturesOrderForm host, StepperInputView stepperInputView, int max) {
        host.setQuantityFormat(stepperInputView, max);
    }

    private void fillTrackParams(FuturesTrackEntrustParamsEntity entity) {
        entity.setOrderSubmitSource("orderCreate");
        entity.setSlippageValue(getOrderSubmitSlippagePercent());
        entity.setSlideResult(String.valueOf(positionSlider.getProgress()));
        // Track orders also carry the trimmed text of the price input.
        entity.setAnalyticsPrice(priceInput.getTextValueTrim());
    }

    private void onEntrustTypePicked(String key, Bundle result) {
        int selected = result.getInt("result_value", -1);
        if (selected == -1) return;
        for (SpinnerView.ItemBean bean : getEntrustItems()) {
            if (bean.getValue() == selected) {
                applyOrderType(bean);
                break;
            }
        }
    }

    private void applyOrderType(SpinnerView.ItemBean item) {
        int bizCode = item.getValue();
        CacheManager.getKeyValueCache().putInt("ls_contract_default_order_type_key", bizCode);
        // The type is cached as the default before this equality check, so picking the current
        // type again still stores it. setOrderType stores the type only when it actually changes.
        if (orderType == bizCode) return;
        // These flags compare the old type with the new one, so they must be computed before
        // orderType is overwritten below.
        boolean stateChanged = ContractTradeUtils.isStopType(bizCode) != ContractTradeUtils.isStopType(orderType);
        // Entry inputs and the slider survive only a switch between two normal types. Any other
        // switch clears them.
        boolean amountsCleared = !ContractTradeUtils.isNormalType(orderType) || !ContractTradeUtils.isNormalType(bizCode);
        // This flag is passed as clearOrder. It wipes the take-profit and stop-loss text and both
        // caches when either side of the switch is a special type.
        boolean priceCleared = ContractTradeUtils.isSpecialType(orderType) || ContractTradeUtils.isSpecialType(bizCode);

        boolean collapseAdvance = ContractTradeUtils.isAdvancedType(orderType);
        orderType = bizCode;
        if (stateChanged) {
            resetInputsOnModeChange();
        }
        resetInputs(amountsCleared, priceCleared, false);
        // A simple type needs a price, so an empty price field is prefilled with the last price.
        // fillPriceNeeded is set to true before that fill.
        boolean needsPrice = ContractTradeUtils.isSimpleType(orderType);
        String priceText = priceInput.getTextValueTrim();
        if (needsPrice && TextUtils.isEmpty(priceText)) {
            fillPriceNeeded = true;
            fillLastPrice();
        }
        // The advanced inputs are cleared only when crossing into or out of an advanced type, not
        // when moving between two advanced types.
        if (collapseAdvance != ContractTradeUtils.isAdvancedType(bizCode)) {
            firstAdvancedInput.setValue("");
            secondAdvancedInput.setValue("");
        }
        refreshRiskPriceTypeText();
        refreshOrderTypeViews(false);
        refreshLiquidationPrice();
        emitRefreshSignal();
        // This runs only when entering an advanced type from a non-advanced one, and only after
        // the views for the new type are in place.
        if (!collapseAdvance && ContractTradeUtils.isAdvancedType(bizCode)) {
            onAdvancedTypeSelected();
        }
    }

    private void refreshAmountHint() {
        FuturesMarketSymbolEntity config = transListItem.getContractSymbolDetailEntity();
        if (config == null) return;
        String text = ContractDataCache.getMarginCurrencyName(config);
        quantityInput.setHint(getAmountInputHint());
        // A null unit text is compared as "".
        String curUnit = openUnitText.getText() != null ? openUnitText.getText().toString() : "";
        // The slider, quantity format and quantity value are reset only when the margin currency
        // name changes. The hint above is refreshed on every call.
        if (text.equals(curUnit)) return;
        openUnitText2.setText(TextUtil.wrapParens(text));
        setFuturesOpenUnitText(text);
        positionSlider.setProgress(0f);
        setQuantityFormat(quantityInput, config.getQuantityScale());
        quantityInput.setValue("");
        refreshStepperState();
        // The risk-limit tip is refreshed only while the notice is visible, a ticker exists and
        // the risk limit is by volume.
        if (noticeView.getVisibility() == VISIBLE) {
            if (transListItem.getTickerEntity() != null) {
                if (config.isRiskLimitByVolume()) {
                    showRiskLimitTip(config, transListItem.getTickerEntity());
                }
            }
        }
    }

    static void accessShowAssessmentTips(FuturesOrderForm host) {
        host.showAssessmentTips();
    }

    /**
     * Builds the amount followed by a space and the margin currency name, using one of three
     * routes. amountScale == 1 selects the long leverage and any other value the short leverage.
     * direction is passed only to getMaxVol.
     */
    private String calcQuantityText(FuturesMarketSymbolEntity config, String contractVal, String price, int direction, int amountScale) {
        String result;
        // When the risk limit is not by volume and the unit setting is 2, the maximum volume is
        // the starting point. If isOrderTypeOne, it is divided by leverage and rounded down to the
        // amount scale.
        if (!config.isRiskLimitByVolume() && ContractDataCache.getContractUnitSetting(config.isReverseContract()) == 2) {
            result = ContractDataCache.getMaxVol(config, direction);
            if (ContractDataCache.isOrderTypeOne()) {
                String leverage = (amountScale == 1) ? transListItem.getLongLeverage() : transListItem.getShortLeverage();
                result = DecimalUtils.divide(result, leverage);
                result = DecimalUtils.roundStripped(result, config.getAmountScale(), RoundingMode.DOWN);
            }
        } else if (isEntrustMarket() && ContractDataCache.isOrderTypeOne()) {
            String leverage = (amountScale == 1) ? transListItem.getLongLeverage() : transListItem.getShortLeverage();
            String retailAmount = DecimalUtils.product(contractVal, config.getContractSize(), price);
            String vol = DecimalUtils.divide(retailAmount, leverage);
            result = DecimalUtils.roundStripped(vol, config.getAmountScale(), RoundingMode.DOWN);
        } else {
            result = FuturesCalculator.formatOrderVolume(config, contractVal, price);
        }
        return TextUtil.joinWithSpace(DecimalUtils.formatGrouped(result), ContractDataCache.getMarginCurrencyName(config));
    }

    /**
     * -2 or missing data leaves triggerPriceType unchanged.
     */
    private void onTriggerTypePicked(String key, Bundle result) {
        if (result.getInt("result_action_code", 0) == -2) {
            return;
        }
        SimpleBottomListDialogV2.Item item = result.getParcelable("result_item");
        SelectorView.ItemBean bean = item != null ? (SelectorView.ItemBean) item.getData() : null;
        if (bean == null) {
            return;
        }
        triggerPriceType = bean.getValue();
        refreshTriggerTypeText();
    }

    /**
     * Switches the order type without the input clearing that applyOrderType does. The new type is
     * cached only if it differs from the old one.
     */
    private void setOrderType(int type) {
        int oldType = orderType;
        if (oldType == type) return;
        boolean stateChanged = ContractTradeUtils.isStopType(oldType) != ContractTradeUtils.isStopType(type);
        orderType = type;
        CacheManager.getKeyValueCache().putInt("ls_contract_default_order_type_key", orderType);
        if (stateChanged) {
            resetInputsOnModeChange();
        }
        // Only type 10 gets the last-price prefill here. Apart from the mode-change reset, no
        // inputs are cleared.
        if (type == 10) {
            if (TextUtils.isEmpty(priceInput.getTextValueTrim())) {
                fillPriceNeeded = true;
                fillLastPrice();
            }
        }
        // Passing true skips the depth-gear refresh and the deferred layout pass at the end of
        // refreshOrderTypeViews.
        refreshOrderTypeViews(true);
    }

    private void refreshAssessCountdown() {
        if (transListItem == null) return;
        AssessOrDeliveryEntity assessOrDeliveryEntity = transListItem.getAssessOrDeliveryEntity();
        if (assessOrDeliveryEntity == null) {
            return;
        }
        // The trade countdown is measured against server time. A positive remainder shows it and
        // ends the method.
        long countDown = assessOrDeliveryEntity.getTradeCountDown() - ContractDataCache.getServerTime();
        if (countDown > 0) {
            String formattedCountDown = DateUtils.formatDurationLocalized(countDown);
            countdownView.setType(assessOrDeliveryEntity.getType());
            countdownView.setData(formattedCountDown);
            return;
        }
        // The settlement and assessment countdowns use the device clock rather than server time,
        // and show 0 once the deadline has passed.
        if (ContractTradeUtils.isAutoDelivery(assessOrDeliveryEntity)) {
            StringBuilder builder = new StringBuilder();
            String groupHint = LanguageManager.getString2("ob_settlement_countdown");
            countdownView.updateTitle("type_assess", groupHint);
            long remainTime = assessOrDeliveryEntity.getDeliveryTime() - System.currentTimeMillis();
            builder.append(DateUtils.formatDurationLocalized(remainTime < 0 ? 0 : remainTime));
            countdownView.setData(builder.toString());
            countdownView.setCountdownTitleClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View view) {
                    String priceType = LanguageManager.getString2("ob_fair_price");
                    // A delivery price trend of 3 switches the wording from fair price to index
                    // price.
                    if (assessOrDeliveryEntity.getDeliveryPriceTrend() == 3) {
                        priceType = LanguageManager.getString2("ob_contract_index_price_1");
                    }
                    // Delivery time is shown in UTC. The symbol is swapped for its display name
                    // when the cache holds an entity for it.
                    String value = DateUtils.formatDateTimeSecondsInZone((assessOrDeliveryEntity.getDeliveryTime()), "UTC");

                    String symbol = assessOrDeliveryEntity.getSymbol();
                    if (!TextUtils.isEmpty(symbol)) {
                        FuturesMarketSymbolEntity entity = ContractDataCache.getSymbolEntity(symbol);
                        if (entity != null) {
                            symbol = entity.getDisplayName();
                        }
                    }
                    String textContent = LanguageManager.formatString(LanguageManager.getString2("ob_settlement_detail"), symbol, priceType, value);
                    invokeSetContractText(FuturesOrderForm.this, textContent);
                }
            });
            return;
        }
        // If no countdown applies, the view keeps what it showed before.
        if (ContractTradeUtils.isAppraisalCountdownShown(assessOrDeliveryEntity)) {
            StringBuilder builder = new StringBuilder();
            String groupHint = LanguageManager.getString2("ob_assessment_countdown");
            countdownView.updateTitle("type_assess", groupHint);
            long remainTime = assessOrDeliveryEntity.getAppraisalEndTime() - System.currentTimeMillis();
            builder.append(DateUtils.formatDurationLocalized(remainTime < 0 ? 0 : remainTime));
            countdownView.setData(builder.toString());
            countdownView.setCountdownTitleClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View view) {
                    accessShowAssessmentTips(FuturesOrderForm.this);
                }
            });
        }
    }

    static void accessShowTradeTips(FuturesOrderForm host) {
        host.showTradeTips();
    }

}
