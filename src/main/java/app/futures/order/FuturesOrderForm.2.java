package app.futures.order;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.futures.adapter.FuturesTransListAdapter;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.futures.FuturesTradeView;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.LanguageManager;
import com.ixlatix.app.utils.LogHelper;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.DepthDisplayInfo;
import com.ixlatix.mvp.model.entity.contract.AssessOrDeliveryEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.ui.widget.dialog.futures.FuturesTradeOrderBookDialog;
import com.ixlatix.mvp.ui.widget.item.DepthView;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvp.ui.widget.view.AssessCountdownView;
import com.ixlatix.mvvm.future.FuturesOrderUtils;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.input.StepperInputView;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.SelectorView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.uicomponents.widget.SpinnerView;
import com.ixlatix.uicomponents.widget.UnderlineCheckBoxView;
import com.ixlatix.utilslib.DecimalUtils;

import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.common.util.ContractUiUtils;
import app.common.util.DepthDisplayBuilder;
import app.common.util.FuturesCalculator;

import app.decimal.InputFormatter;

import io.reactivex.disposables.b_2;
import io.reactivex.subjects.PublishSubject;
import java.util.List;

import app.popup.Tooltip;

import toast.ToastHelper;

import app.util.InputMethodUtils;

/**
 * Order entry form for one futures symbol. It checks the inputs, shows estimated values and
 * liquidation prices, and sends the depth to the order book dialog. Most methods read
 * transListItem and the current orderType.
 */
public class FuturesOrderForm extends ConstraintLayout implements FuturesTradeView {
    /**
     * Side codes are compared directly with tradeSide. A side that is neither 1 nor 3 gets an
     * empty hold volume at submit time.
     */
    private static final int SIDE_BUY = 1;
    private static final int SIDE_SELL = 3;
    private final static int TRIGGER_NEW = 1;
    private final static int DEPTH_LEVELS = 3;
    private final static int POS_FLAG_ALL = 0;
    private final static int ORDER_TYPE_RESET = 1;
    private static final int LEVERAGE_RESET = 1;
    private static final int DEPTH_RESET = 1;
    private static final String DEPTH_DIALOG_TAG = "FuturesTradeOrderBookDialog";

    private static long lastClickTime;
    private static long lastRefreshTime;
    /**
     * Formatter that changes nothing: format, parse and stepUp return the input as is. normalize
     * and stepDown return null, so callers of those two must accept null.
     */
    private static final InputFormatter PLAIN_FORMATTER = new InputFormatter() {
        @Override
        public String normalize(String input) {
            return null;
        }

        @Override
        public String format(String input) {
            return input;
        }

        @Override
        public String parse(String input, String fallback) {
            return input;
        }

        @Override
        public String stepUp(String input) {
            return input;
        }

        @Override
        public String stepDown(String input) {
            return null;
        }
    };

    private Context context;
    private FragmentActivity activity;
    private Tooltip contractDataProvider;

    private int backType = ORDER_TYPE_RESET;
    private int leverageScale = LEVERAGE_RESET;
    private int depthLevelCount = DEPTH_LEVELS;
    private int depthPositionFlag = POS_FLAG_ALL;
    private int orderType = TRIGGER_NEW;
    /**
     * Passed to DepthDisplayBuilder as the current price until it is replaced.
     */
    private String currentPrice = "0";
    private boolean autoRefresh = true;
    /**
     * When this and buildDepthDisplayTitle are both blank, refreshPriceSummary shows the position
     * panel instead of the summary header.
     */
    private String amountCache = "";
    private String buildDepthDisplayTitle = "";
    private boolean autoDepthEnabled;
    private int longLeverageValue = LEVERAGE_RESET;
    private int depthScale = DEPTH_RESET;
    private boolean panelEnabled = true;
    private FuturesTransListItem transListItem;
    private boolean depthSubscribed = false;
    private FuturesTransListAdapter.FuturesTradeCallback orderCallback;
    private DepthDisplayInfo depthInfo;
    private List<DepthDisplayInfo.DepthDisplayItemInfo> askItems;
    private int depthRefreshCount;
    private int defaultTextColor;
    private int limitTypeIndex;
    private b_2 subscription;
    /**
     * Emits refresh ticks only while assessGroup is visible; see requestRefresh.
     */
    private PublishSubject<Object> assessSubject = PublishSubject.create();
    @Nullable
    private Boolean assessFlag;
    DepthView.OnDepthItemClickListener depthListener;

    private StepperInputView amountInput;
    private NumericalTextView availableText;
    private StepperInputView triggerPriceInput;
    private FontTextView unitText;
    private View tpSlContainer;
    private FontTextView closeButton;
    private UnderlineFontTextView marginModeLabel;
    private StepperInputView quantityInput;
    private ImageView infoIcon;
    private TextView longTitleText;
    private ConstraintLayout assessLayout;
    private StepperInputView stopLossInput;
    private TextView longSubText;
    private View assessDivider;
    private NumericalTextView shortValueView;
    private FontTextView assessTitleText;
    private SliderBar positionSlider;
    private TextView shortSubText;
    private FontTextView assessValueText;
    private NumericalTextView sellHoldAmountView;
    private ConstraintLayout positionPanel;
    private CheckBoxView reduceOnlyCheckBox;
    private TextView advancedOptionText;
    private FontTextView actionButton;
    private ProgressBar longProgress;
    private ProgressBar shortProgress;
    private NumberInputView stopLossInput2;
    private View closeOverlay;
    private View divider2;
    private NumericalTextView buyLiquidationPriceView;
    private UnderlineFontTextView liquidationLabel;
    private NumericalTextView centerNumText;
    private Group assessGroup;
    private TextView costText;
    private ProgressBar progressBar;
    private TextView helpText;
    private TextView fundingTimeText;
    private View bottomDivider2;
    private ProgressBar progressTwo;
    private TextView headerText;
    private TextView headerLabel;
    private TextView headerSubText;
    private TradeSegmented sideSegmented;
    private FontTextView decimalHintText;
    private UnderlineCheckBoxView activePriceCheckBox;
    private StepperInputView stopPriceInput;
    private SpinnerView orderTypeSpinner;
    private View buttonViewV;
    private View buttonViewY;
    private StepperInputView priceInput;
    private NumericalTextView longValueView;
    private AssessCountdownView assessCountdownView;

    // 滑杆未拖动时，按输入数量估算单笔仓位价值并显示在按钮上
    private void refreshSinglePositionValue() {
        // Advanced order types have their own sizing display. Once the slider has moved, the
        // slider's value stays on the buttons.
        if (ContractTradeUtils.isAdvancedType(orderType)) {
            refreshRiskSizingPositionValue();
            return;
        }
        if (positionSlider.getProgress() != 0) {
            return;
        }
        FuturesMarketSymbolEntity contractSymbolDetailEntity = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
        if (contractSymbolDetailEntity == null) {
            return;
        }
        // A symbol is always required. A ticker is required only when the calculator says the
        // value depends on it.
        if (tickerEntity == null && FuturesCalculator.isTickerRequired(contractSymbolDetailEntity)) {
            return;
        }
        // Cleared before the blank check, so an emptied quantity leaves no stale value on the
        // buttons.
        clearSinglePositionValue();
        String quantityText = quantityInput.getTextValueTrim();
        // In this order mode with position flag 0, the buttons show the cost instead of the
        // notional value.
        if (ContractDataCache.isOrderTypeOne() && isPositionFlagAll()) {
            if (!TextUtil.isBlankOrNull(quantityText)) {
                refreshSinglePositionCost();
            }
        } else if (!TextUtil.isBlankOrNull(quantityText)) {
            int valueScale = ContractDataCache.getValueScale(contractSymbolDetailEntity);
            String valueUnit = ContractDataCache.getValueUnit(contractSymbolDetailEntity);
            int unitType = ContractDataCache.getUnitType(contractSymbolDetailEntity.isReverseContract());
            String valueText = AmountFormatter.formatWithFlag(DecimalUtils.round(FuturesCalculator.calcOrderValue(
                    contractSymbolDetailEntity, quantityText, unitType, getEffectivePrice(tickerEntity)), valueScale), true);
            // Coin units read as "≈ value unit". Other units put the joined value and unit through
            // wrapBrackets after the ≈ sign.
            setSinglePositionValueOnButtons(ContractDataCache.isCoinUnit(unitType)
                    ? TextUtil.toDisplayText(TextUtil.join(" ", "\u2248", valueText, valueUnit))
                    : TextUtil.toDisplayText(TextUtil.joinWithSpace("\u2248",
                            TextUtil.wrapBrackets(TextUtil.joinWithSpace(valueText, valueUnit)))));
        }
    }

    /**
     * Two-line message, the buy line first. Both lines take the same two arguments.
     */
    private SpannableStringBuilder buildTpslMessage(String param1, String param2) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String formatText = LanguageManager.formatString("ob_contract_tpsl_buy_price_content", param1, param2);
        ssb.append(formatText);
        ssb.append("\n");
        formatText = LanguageManager.formatString("ob_contract_tpsl_sell_price_content", param1, param2);
        ssb.append(formatText);
        return ssb;
    }

    private boolean isPositionFlagAll() {
        return depthPositionFlag == 0;
    }

    @NonNull
    private SpinnerView.ItemBean buildTitleSpan(@NonNull String textRes, @NonNull String valueRes, int val) {
        SpinnerView.ItemBean text = new SpinnerView.ItemBean(LanguageManager.getString2(textRes), val);
        text.setDescription(LanguageManager.getString2(valueRes));
        return text;
    }

    private boolean hasSliderProgress() {
        return positionSlider.getProgress() != 0;
    }

    /**
     * Checks run in a fixed order and stop at the first failure. Each failure shows one toast or
     * focuses one field, so only one problem is reported per tap. Login and account checks come
     * before any input check.
     */
    private void checkAndSubmitOrder(int tradeSide) {
        FuturesMarketSymbolEntity symbolEntity = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
        // Unlike the value preview, submitting needs a ticker and a callback.
        if (symbolEntity == null || tickerEntity == null || orderCallback == null) {
            LogHelper.printError(LanguageManager.getString2("ob_contract_info_null"));
            return;
        }
        // A suspended stock symbol gets an info toast. Any other suspended symbol gets an error
        // toast.
        if (symbolEntity.isSuspend()) {
            if (symbolEntity.isStock()) {
                ToastHelper.showInfo(LanguageManager.getString2("ob_futures_market_close_tip"));
            } else {
                ToastHelper.showError(LanguageManager.getString2("ob_contract_this_trade_already_close"));
            }
            return;
        }

        // An empty stored token is treated as logged out.
        if (TextUtils.isEmpty(GlobalConfiguration.loadToken(context))) {
            LoginHelper.newInstance().openLogin(context);
            return;
        }
        if (!transListItem.isOpenContractAccount()) {
            orderCallback.openContractAccount();
            return;
        }
        String priceText = priceInput.getTextValueTrim();
        String triggerText = triggerPriceInput.getTextValueTrim();
        if (ContractTradeUtils.isConditionalType(orderType) && TextUtil.isBlankOrNull(triggerText)) {
            triggerPriceInput.getEditText().requestFocus();
            InputMethodUtils.showSoftInput(context, triggerPriceInput.getEditText());
            return;
        }
        // Special and stop types need no limit price.
        if (!ContractTradeUtils.isSpecialType(orderType) && !ContractTradeUtils.isStopType(orderType) && TextUtil.isBlankOrNull(priceText)) {
            priceInput.getEditText().requestFocus();
            InputMethodUtils.showSoftInput(context, priceInput.getEditText());
            return;
        }
        if (ContractTradeUtils.isAdvancedType(orderType) && !validateRiskSizingInput(tradeSide, true)) {
            return;
        }
        String amountText = amountInput.getTextValueTrim();
        if (ContractTradeUtils.isSpecialType(orderType) && DecimalUtils.compare(amountText, DecimalUtils.ZERO) <= 0) {
            amountInput.getEditText().requestFocus();
            InputMethodUtils.showSoftInput(context, amountInput.getEditText());
            return;
        }
        // For the first back type the amount is a percentage, e.g. "5" becomes "0.05". Only track
        // orders use this converted value.
        String amountTextNew = ContractTradeUtils.isFirstType(backType) ? DecimalUtils.divide(amountText, "100") : amountText;
        // A blank result means no volume could be derived from the inputs, so the quantity field
        // is focused.
        String cumQty = resolveVolumeText(symbolEntity, tickerEntity, tradeSide);
        if (TextUtil.isBlankOrNull(cumQty)) {
            quantityInput.getEditText().requestFocus();
            InputMethodUtils.showSoftInput(context, quantityInput.getEditText());
            return;
        }
        String activePrice = stopPriceInput.getTextValueTrim();
        // The activation price is needed only while its checkbox is checked.
        if (ContractTradeUtils.isSpecialType(orderType) && activePriceCheckBox.isChecked() && TextUtil.isBlankOrNull(activePrice)) {
            stopPriceInput.getEditText().requestFocus();
            InputMethodUtils.showSoftInput(context, stopPriceInput.getEditText());
            return;
        }
        FuturesHoldPositionEntity holdPositionEntity = ContractDataCache.getHoldPosition(symbolEntity.getSymbol(), ContractTradeUtils.isPairType(tradeSide));
        // On a normal order, a side that is not a long side needs an existing position with
        // non-zero volume.
        if (!ContractTradeUtils.isLongSide(tradeSide) && ContractTradeUtils.isNormalType(orderType) && (holdPositionEntity == null || DecimalUtils.compare(holdPositionEntity.getHoldVol(), DecimalUtils.ZERO) == 0)) {
            ToastHelper.showError(LanguageManager.getString2("ob_contract_no_closeable_position_tip"));
            return;
        }

        // 检查单笔最大下单量
        String maxVolValue = FuturesOrderUtils.getMaxOrderVol(symbolEntity, orderType, getEffectivePrice(tickerEntity));
        // For long-side normal orders the limit is the smaller of the per-order maximum and the
        // room left under the position limit. The message names whichever limit is smaller.
        // Example: per-order max 100, room 60, quantity 80 means 80 > 60, and since 100 is not
        // below 60 the position-limit toast is shown.
        if (ContractTradeUtils.isLongSide(tradeSide) && ContractTradeUtils.isNormalType(orderType)) {
            String symbolEntityMaxOrderVol = formatHoldValue(tradeSide, symbolEntity, tickerEntity, holdPositionEntity);
            if (DecimalUtils.compare(cumQty, DecimalUtils.min(new String[]{maxVolValue, symbolEntityMaxOrderVol})) > 0) {
                if (DecimalUtils.compare(maxVolValue, symbolEntityMaxOrderVol) < 0) {
                    showMaxTipsError(symbolEntity, maxVolValue, tradeSide);
                } else {
                    // Risk limit lookup type: 1 for a pair-type side, 2 otherwise.
                    int type = ContractTradeUtils.isPairType(tradeSide) ? 1 : 2;
                    ToastHelper.showError(LanguageManager.formatString("ob_contract_reached_max_position_limit_tip_2",
                            calcQuantityText(symbolEntity, ContractDataCache.formatRiskLimitVol(symbolEntity, type, getTriggerPrice(tickerEntity)),
                                    getEffectivePrice(tickerEntity), type, tradeSide)));
                }
                return;
            }
        } else if (DecimalUtils.compare(cumQty, maxVolValue) > 0) {
            showMaxTipsError(symbolEntity, maxVolValue, tradeSide);
            return;
        }

        //检查下单量和最低下单量
        if (DecimalUtils.compare(cumQty, symbolEntity.getMinVol()) < 0) {
            // The quantity may be under the minimum because little room is left under the position
            // limit. That message takes priority.
            if (ContractTradeUtils.isNormalType(orderType) && checkMaxPositionLimit(tradeSide, symbolEntity, tickerEntity, holdPositionEntity)) {
                return;
            }
            // In this order mode the minimum is shown as a cost, using the leverage of the side
            // being traded.
            if (ContractDataCache.isOrderTypeOne() && ContractTradeUtils.isLongSide(tradeSide)) {
                FuturesTransListItem transListItem = this.transListItem;
                showMinBycostTips(symbolEntity, tradeSide == SIDE_BUY ? transListItem.getLongLeverage() : transListItem.getShortLeverage());
                return;
            }
            showMinOrderTips(symbolEntity);
            return;
        }
        // Reference for TP/SL checks: last price for market types, trigger input for trigger-price
        // types, otherwise the limit price.
        String referencePrice;
        if (ContractTradeUtils.isMarketType(orderType)) {
            referencePrice = tickerEntity.getLastPrice();
        } else if (ContractTradeUtils.isTriggerPriceType(orderType)) {
            referencePrice = triggerPriceInput.getTextValueTrim();
        } else {
            referencePrice = priceText;
        }
        boolean isRisePrice = tradeSide == SIDE_BUY;
        String takeProfit = getTakeProfitValue(isRisePrice);
        String stopLoss = getStopLossValue(isRisePrice);
        // TP/SL are checked only on long sides, and only while the position panel is visible or
        // autoRefresh matches the buy direction.
        boolean hasPosition = ContractTradeUtils.isLongSide(tradeSide) && (isPositionPanelVisible() || autoRefresh == isRisePrice);
        boolean zeroProfit = !TextUtil.isBlankOrNull(takeProfit) && DecimalUtils.compare(takeProfit, DecimalUtils.ZERO) == 0;
        boolean zeroLoss = !TextUtil.isBlankOrNull(stopLoss) && DecimalUtils.compare(stopLoss, DecimalUtils.ZERO) == 0;
        // A take-profit or stop-loss of exactly zero is rejected before any comparison with the
        // price.
        if (hasPosition && (zeroProfit || zeroLoss)) {
            ToastHelper.showError(LanguageManager.getString2("ob_contract_stoploss_not_zero"));
            return;
        }
        if (hasPosition && !TextUtil.isBlankOrNull(takeProfit)) {
            // Market types without a fixed price compare against a side-dependent reference from
            // the ticker instead.
            if (ContractTradeUtils.isMarketType(orderType) && !ContractTradeUtils.isFixedPriceType(orderType)) {
                referencePrice = ContractTradeUtils.getReferencePrice(tickerEntity, tradeSide == SIDE_BUY, longLeverageValue);
            }
            // Take-profit must be strictly above the reference for a buy and strictly below it for
            // a sell. An equal price is rejected.
            if (tradeSide == SIDE_BUY && DecimalUtils.compare(takeProfit, referencePrice) <= 0) {
                ToastHelper.showError(ContractTradeUtils.getPriceErrorMessage(true, true, orderType, longLeverageValue));
                return;
            }
            if (tradeSide == SIDE_SELL && DecimalUtils.compare(takeProfit, referencePrice) >= 0) {
                ToastHelper.showError(ContractTradeUtils.getPriceErrorMessage(false, true, orderType, longLeverageValue));
                return;
            }
        }
        if (hasPosition && !TextUtil.isBlankOrNull(stopLoss)) {
            if (ContractTradeUtils.isMarketType(orderType) && !ContractTradeUtils.isFixedPriceType(orderType)) {
                referencePrice = ContractTradeUtils.getReferencePrice(tickerEntity, tradeSide == SIDE_BUY, depthScale);
            }
            // Stop-loss goes the other way: strictly below the reference for a buy, strictly above
            // it for a sell.
            if (tradeSide == SIDE_BUY && DecimalUtils.compare(stopLoss, referencePrice) >= 0) {
                ToastHelper.showError(ContractTradeUtils.getPriceErrorMessage(true, false, orderType, depthScale));
                return;
            }
            if (tradeSide == SIDE_SELL && DecimalUtils.compare(stopLoss, referencePrice) <= 0) {
                ToastHelper.showError(ContractTradeUtils.getPriceErrorMessage(false, false, orderType, depthScale));
                return;
            }
        }
        // A blank holdVol skips the balance comparison below.
        String holdVol;
        if (tradeSide == SIDE_BUY) {
            holdVol = availableText.getValue();
        } else if (tradeSide == SIDE_SELL) {
            holdVol = sellHoldAmountView.getValue();
        } else {
            holdVol = "";
        }
        String availableBalanceText = FuturesCalculator.getAvailableBalanceText(symbolEntity);
        //提交下单
        if (ContractTradeUtils.isNormalType(orderType)) {
            // The balance check runs only when both values are present. A short balance first
            // checks the position limit, and only then reports insufficient balance.
            if (!TextUtil.isBlankOrNull(holdVol) && !TextUtils.isEmpty(availableBalanceText) && DecimalUtils.compare(availableBalanceText, holdVol) < 0) {
                if (checkMaxPositionLimit(tradeSide, symbolEntity, tickerEntity, holdPositionEntity)) {
                    return;
                }
                orderCallback.onBalanceInsufficient(symbolEntity);
                return;
            }
            submitLimitOrder(tradeSide, symbolEntity, tickerEntity, availableBalanceText, priceText, cumQty, isRisePrice, holdVol);
            return;
        }
        if (ContractTradeUtils.isConditionalType(orderType)) {
            submitPlanOrder(tradeSide, symbolEntity, priceText, cumQty, triggerText, holdVol, isRisePrice, availableBalanceText);
            return;
        }
        // All remaining types are sent as track orders with the converted amount.
        submitTrackOrder(tradeSide, symbolEntity, amountTextNew, cumQty, activePrice, holdVol, availableBalanceText);
    }

    private void requestRefresh() {
        // No refresh ticks while the assess section is hidden.
        if (assessGroup.getVisibility() != View.VISIBLE) {
            return;
        }
        assessSubject.onNext(new Object());
    }

    /**
     * Pending only while the countdown timestamp is later than server time. Equal times and a
     * missing entity both count as not pending. Example: 1000 vs 990 means pending.
     */
    private boolean isAssessPending() {
        AssessOrDeliveryEntity assessOrDeliveryEntity = transListItem.getAssessOrDeliveryEntity();
        if (assessOrDeliveryEntity == null) {
            return false;
        }
        long countDown = assessOrDeliveryEntity.getTradeCountDown();
        long serverTime = ContractDataCache.getServerTime();
        long diff = countDown - serverTime;
        return diff > 0;
    }

    private void refreshAssessView() {
        if (transListItem == null) {
            return;
        }
        if (ContractDataCache.isLimitOrderMode()) {
            refreshPositionBars();
        } else {
            refreshPositionViews();
        }
    }

    private void syncSizeInput() {
        // Copies the size text into the second stop-loss input, for advanced types only.
        if (ContractTradeUtils.isAdvancedType(orderType) && stopLossInput != null) {
            stopLossInput2.setStandardTextValue(stopLossInput.getTextValueTrim());
        }
    }

    /**
     * Returns the cached info once both totals are set. Otherwise it fills the totals from the
     * item's asks and bids. With no item it returns the cache unchanged, which may be null.
     */
    private DepthDisplayInfo depthCache() {
        if (depthInfo != null && depthInfo.getBidsTotalQuantity() != null && depthInfo.getAsksTotalQuantity() != null) {
            return depthInfo;
        }
        if (transListItem == null) {
            return depthInfo;
        }
        if (depthInfo == null) {
            depthInfo = new DepthDisplayInfo();
        }
        DepthDisplayBuilder.fillTotalQuantities(
                depthInfo,
                orderType,
                transListItem.getAsks(),
                transListItem.getBids(),
                ContractDataCache.getSymbolEntity(transListItem.getSymbol()));
        return depthInfo;
    }

    private boolean isPositionPanelVisible() {
        return positionPanel.getVisibility() == View.VISIBLE;
    }

    private void refreshLiquidationPrices() {
        if (transListItem != null && transListItem.getContractSymbolDetailEntity() != null) {
            // An empty price shows "--" in the default color. Otherwise the price is cut to the
            // symbol's price scale, formatted, and followed by the quote coin.
            if (TextUtils.isEmpty(transListItem.getBuyLiquidationPrice())) {
                buyLiquidationPriceView.setText("--");
                buyLiquidationPriceView.setTextColor(defaultTextColor);
            } else {
                String priceUnit = transListItem.getContractSymbolDetailEntity().getQuoteCoin();
                String cutPrice = DecimalUtils.truncateStripped(transListItem.getBuyLiquidationPrice(), transListItem.getContractSymbolDetailEntity().getPriceScale());
                buyLiquidationPriceView.setText(TextUtil.joinWithSpace(AmountFormatter.formatDefault(cutPrice), priceUnit));
                buyLiquidationPriceView.setTextColor(depthRefreshCount);
            }
            if (TextUtils.isEmpty(transListItem.getSellLiquidationPrice())) {
                centerNumText.setText("--");
                centerNumText.setTextColor(defaultTextColor);
            } else {
                String priceUnit = transListItem.getContractSymbolDetailEntity().getQuoteCoin();
                String cutPrice = DecimalUtils.truncateStripped(transListItem.getSellLiquidationPrice(), transListItem.getContractSymbolDetailEntity().getPriceScale());
                centerNumText.setText(TextUtil.joinWithSpace(AmountFormatter.formatDefault(cutPrice), priceUnit));
                centerNumText.setTextColor(depthRefreshCount);
            }
        } else {
            buyLiquidationPriceView.setText("--");
            centerNumText.setText("--");
            buyLiquidationPriceView.setTextColor(defaultTextColor);
            centerNumText.setTextColor(defaultTextColor);
        }
    }

    private void refreshLifeCycleText() {
        // Uses the entry whose value equals depthLevelCount. With no match the button text is left
        // unchanged.
        for (SpinnerView.ItemBean item : getLifeCycleList()) {
            if (item.getValue() == depthLevelCount) {
                actionButton.setText(item.getTitle());
                break;
            }
        }
    }

    private void dismissTooltip() {
        if (contractDataProvider != null) {
            contractDataProvider.dismiss();
        }
    }

    private void syncPanelHeight() {
        // Zero means buttonViewV is not measured yet. Copying it would collapse buttonViewY, so
        // the call is skipped. buttonViewY must have LinearLayout params or the cast fails.
        int height = buttonViewV.getMeasuredHeight();
        if (height == 0) {
            return;
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) buttonViewY.getLayoutParams();
        lp.height = height;
        buttonViewY.setLayoutParams(lp);
    }

    private void refreshPositionBars() {
        fundingTimeText.setVisibility(View.GONE);
        headerText.setVisibility(View.GONE);
        helpText.setVisibility(View.VISIBLE);
        costText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        progressTwo.setVisibility(View.GONE);
        // A zero open-position value shows the progress bar in place of the text.
        if (transListItem.getLongOpenPosition() == 0) {
            costText.setVisibility(View.GONE);
            longProgress.setVisibility(View.VISIBLE);
        } else {
            longProgress.setVisibility(View.GONE);
            costText.setVisibility(View.VISIBLE);
            costText.setText(ContractUiUtils.getMarginModeName(ContractTradeUtils.isFairType(transListItem.getLongOpenPosition())));
        }
        if (transListItem.getShortOpenPosition() == 0) {
            helpText.setVisibility(View.GONE);
            shortProgress.setVisibility(View.VISIBLE);
        } else {
            shortProgress.setVisibility(View.GONE);
            helpText.setVisibility(View.VISIBLE);
            helpText.setText(ContractUiUtils.appendXSuffix(transListItem.getLongLeverage()));
        }

    }

    private void refreshRiskPriceTypeText() {
        if (closeButton == null) {
            return;
        }
        boolean isStop = ContractTradeUtils.isAdvancedType(orderType);
        List<SelectorView.ItemBean> orders;
        // Advanced types read titles from the fixed risk price list; other types read them from
        // the plan entrust list.
        if (isStop) {
            orders = getFixedRiskPriceTypes();
        } else {
            orders = getPlanEntrust();
        }
        for (SelectorView.ItemBean order : orders) {
            if (order.getValue() == orderType) {
                closeButton.setText(order.getTitle());
                break;
            }
        }
    }

    private void hideDivider2() {
        if (divider2 != null && divider2.getVisibility() == View.VISIBLE) {
            divider2.setVisibility(View.GONE);
        }
    }

    /**
     * Also passes the current orderType and currentPrice to the builder.
     */
    private DepthDisplayInfo computeDepthInfo(int tick, int count, int side, FuturesMarketSymbolEntity symbol, List asks, List bids) throws Exception {
        return DepthDisplayBuilder.buildDisplayInfo(
                tick,
                orderType,
                count,
                side,
                context,
                symbol,
                currentPrice,
                asks,
                bids);
    }

    private void refreshPriceSummary() {
        // Both blank: show the position panel and set autoRefresh. Otherwise show the summary
        // header, with "--" for each blank value.
        if (TextUtil.isBlankOrNull(amountCache) && TextUtil.isBlankOrNull(buildDepthDisplayTitle)) {
            autoRefresh = true;
            positionPanel.setVisibility(VISIBLE);
            bottomDivider2.setVisibility(GONE);
            refreshTpSlTypeHint();
            refreshTitles();
        } else {
            positionPanel.setVisibility(GONE);
            bottomDivider2.setVisibility(VISIBLE);
            String assessText = TextUtil.isBlankOrNull(amountCache) ? "--" : AmountFormatter.formatWithFlag(amountCache, true);
            String assessDirection = TextUtil.isBlankOrNull(buildDepthDisplayTitle) ? "--" : AmountFormatter.formatWithFlag(buildDepthDisplayTitle, true);
            headerLabel.setText(assessText);
            headerSubText.setText(assessDirection);
        }
    }

    private void resetSegmented() {
        if (sideSegmented == null) {
            return;
        }
        sideSegmented.resetSelection();
    }

    private void hideCloseOverlay() {
        if (closeOverlay != null && closeOverlay.getVisibility() == View.VISIBLE) {
            closeOverlay.setVisibility(View.GONE);
        }
    }

    private void onOrderTypeSelected(String requestKey, Bundle result) {
        int actionCode = result.getInt("result_action_code", 0);
        // Action code -2 means nothing was chosen, and the current type is kept.
        if (actionCode == -2) {
            return;
        }
        SimpleBottomListDialogV2.Item item = result.getParcelable("result_item");
        SpinnerView.ItemBean newType = item != null ? (SpinnerView.ItemBean) item.getData() : null;
        if (newType == null) {
            return;
        }
        // Picking the same type changes nothing. A new type clears the amount, because its meaning
        // changes between a percentage and a plain amount.
        if (backType != newType.getValue()) {
            backType = newType.getValue();
            orderTypeSpinner.setSelectedValue(backType);
            amountInput.setValue("");
            updatePriceInputHint();
        }
    }

    private void pushDepthToDialog() {
        if (activity == null) {
            return;
        }
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(DEPTH_DIALOG_TAG);
        // Pushes only while a dialog with this tag is attached and is the order book dialog.
        if (!(fragment instanceof FuturesTradeOrderBookDialog)) {
            return;
        }
        FuturesTradeOrderBookDialog dialog = (FuturesTradeOrderBookDialog) fragment;
        dialog.updateDepthData(buildOrderBookDialogData(depthCache()));
    }

    private void refreshPriceTypeText() {
        for (SpinnerView.ItemBean item : getActivityPriceType()) {
            // Uses the entry whose value equals leverageScale. With no match the hint text stays
            // as it is.
            if (item.getValue() == leverageScale) {
                decimalHintText.setText(item.getTitle());
                break;
            }
        }
    }

    private void resetForm() {
        // The summary and slider reset runs only once, until autoDepthEnabled is cleared again.
        // The steps after it run on every call.
        if (!autoDepthEnabled) {
            autoDepthEnabled = true;
            amountCache = "";
            buildDepthDisplayTitle = "";
            refreshPriceSummary();
            positionSlider.setProgress(0.0F);
        }
        setTradeOperateType(1);
        setStopLossMode(1);
        // Reduce-only is forced on and locked, and stop-loss editing is turned off.
        reduceOnlyCheckBox.setChecked(true);
        reduceOnlyCheckBox.setEnabled(false);
        advancedOptionText.setVisibility(View.GONE);
        setStopLossTypeSelectorEnabled(false);
        stopLossInput2.getEditText().setEnabled(false);
        stopLossInput2.getEditText().setFocusable(false);
        // Runs last, so it copies the input state left by the steps above.
        syncSizeInput();
    }
}
