/*
 * Shows a bottom dialog for closing part or all of one held futures position. It has a price field
 * that can switch to market, an amount field, and a slider that sets the amount as a share of the
 * closeable volume. The arguments carry the symbol, position, opening ticker and one-way flag;
 * onCreate reads them, then onViewCreated binds views, attaches listeners and applies defaults in
 * that order. Typing an amount returns the slider to 0, while a nonzero slider makes getVolume use
 * its ratio instead of the typed text. Confirming runs validateInput, dismisses, builds the order
 * params and hands them to the SubmitCallback, which must be set before the view is created; a
 * dismissal while still added also posts a fragment result.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback3.ClickDebounceListener;
import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.common.util.ContractUiUtils;
import app.common.util.FuturesCalculator;
import app.popup.Tooltip;
import app.util.UiUtils;
import builder.BottomDialogBuilder;

import com.ixlatix.R;
import com.ixlatix.app.futures.FuturesTrackingHelper;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.LogHelper;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvvm.future.FuturesOrderUtils;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.utilslib.DecimalUtils;
import com.bravirel.utolibs.utils.KeyboardUtils;
import com.warkiz.widget.SeekParams;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Listens to its own dialog's dismissal so it can post a fragment result.
 */
public class FastCloseContractDialog extends FuturesAnalyticsBottomDialog implements DialogInterface.OnDismissListener {

    private FuturesMarketSymbolEntity marketSymbol;
    private FuturesHoldPositionEntity holdPosition;

    /**
     * Ticker passed in at open; in bindViews its last price seeds the displayed last price,
     * lastPrice and defaultAmount.
     */
    private FuturesTickerEntity ticker;
    /**
     * When true, getHoldVolume looks the closeable volume up by symbol and side instead of reading
     * the position's own hold volume.
     */
    private boolean oneWay;
    /**
     * Becomes true when a slider drag starts and false when a drag ends. While it is false, typing
     * an amount resets the slider to 0 and progress changes leave the amount alone.
     */
    private boolean sliderActive = false;

    private NumericalTextView lastPriceText;
    private NumberInputView priceInput;
    private CheckBox marketCheck;
    private NumberInputView amountInput;
    private SliderBar slider;
    private TextView estimateText;
    private FontTextView deviateTipText;
    private TextView pnlText;
    /**
     * Null while no tooltip is held; the tooltip's dismiss listener resets it, so showTooltip
     * builds a fresh one next time.
     */
    private Tooltip tooltip;

    // Precomputed defaults
    private String defaultAmount;
    /**
     * Latest ticker last price, set in bindViews and refreshed by refreshLastPrice, unlike
     * defaultAmount. It is written back into the price field when market is unchecked, and it is
     * the analytics price base for market orders.
     */
    private String lastPrice;

    // Set to true once the first valid ticker is received for the current symbol
    private boolean tickerMatched;

    // Contract unit setting used for the entrust value check, lazily initialized
    private Integer reverseCode = null;

    /**
     * Must be set through setSubmitCallback before the view is created. It lives only in this
     * field, not in the arguments, so a recreated dialog finds it null and closes itself.
     */
    private SubmitCallback submitCallback;
    /**
     * Sent as the order type: onMarketCheckChanged sets 5 when market is checked and 1 when it is
     * not.
     */
    private int orderType = 1;

    @NonNull
    @Override
    public View getContentView() {
        // Inflated fresh on each call with no parent view.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_futures_close_position, null, false);
    }

    /**
     * Updates the last price display and the estimated PNL when new ticker data arrives.
     * This can be called even while the dialog is open.
     */
    public void refreshLastPrice() {
        // There is nothing to look up before onCreate has read the symbol from the arguments.
        if (marketSymbol == null) return;

        FuturesTickerEntity currentTicker = ContractDataCache.getTicker(marketSymbol.getSymbol());
        if (currentTicker == null) {
            // Without a cached ticker only the display is cleared; lastPrice keeps its previous
            // value and PNL is not recomputed.
            lastPriceText.setText("--");
            return;
        }

        // Updating lastPrice does not touch defaultAmount, so effectivePrice keeps using the price
        // from when the dialog opened.
        lastPrice = currentTicker.getLastPrice();
        lastPriceText.setValueWithMode(currentTicker.getLastPrice(), true);
        updatePnl();

        // One-shot: the first time the cache's most recent ticker belongs to this position's
        // symbol, the deviation tip is re-evaluated if market is checked. Until then each refresh
        // retries, and afterwards this block is skipped.
        if (!tickerMatched) {
            FuturesTickerEntity ticker = ContractDataCache.getLastTicker();
            if (ticker == null || !TextUtils.equals(ticker.getSymbol(), holdPosition.getSymbol())) return;
            tickerMatched = true;
            if (marketCheck.isChecked()) {
                updateDeviateTip(true);
            }
        }
    }

    public static FastCloseContractDialog newInstance(@NonNull FuturesMarketSymbolEntity marketSymbol,
                                                      @NonNull FuturesHoldPositionEntity holdPosition,
                                                      @NonNull FuturesTickerEntity ticker,
                                                      boolean oneWay) {
        // Packs the entities and the one-way flag into the builder's argument bundle under the
        // keys that onCreate reads back; the title, modes and confirm label go through the same
        // builder.
        FastCloseContractDialog dialog = new FastCloseContractDialog();
        BottomDialogBuilder builder = new BottomDialogBuilder();
        builder.setTitleMode(1);
        builder.setTitle(ResourceStrings.getString("ob_close_position"));
        builder.setBottomActionMode(2);
        builder.setPositive(ResourceStrings.getString("ob_common_confirm"));
        Bundle args = builder.getArgs();
        args.putSerializable("symbol", marketSymbol);
        args.putSerializable("hold_position", holdPosition);
        args.putSerializable("bundle_key_ticker", ticker);
        args.putBoolean("bundle_is_one_way", oneWay);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fields are filled from the arguments before super.onCreate runs; a dialog created
        // without arguments throws here.
        marketSymbol = (FuturesMarketSymbolEntity) getArguments().getSerializable("symbol");
        holdPosition = (FuturesHoldPositionEntity) getArguments().getSerializable("hold_position");
        ticker = (FuturesTickerEntity) getArguments().getSerializable("bundle_key_ticker");
        oneWay = getArguments().getBoolean("bundle_is_one_way");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a callback a confirm could not be delivered, so the dialog closes at once
        // without binding anything.
        if (submitCallback == null) {
            dismissAllowingStateLoss();
            return;
        }
        // bindViews runs before bindListeners, so the amount it presets does not pass through the
        // amount watcher. initDefaults runs last, so its price and checkbox changes do fire the
        // new listeners.
        bindViews(view);
        bindListeners();
        initDefaults();
        FuturesTrackingHelper.INSTANCE.reportPopupShow(holdPosition);
        // Routes this dialog's dismissal to onDismiss below.
        requireDialog().setOnDismissListener(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Once the fragment is detached there is no parent manager to post to.
        if (!isAdded()) return;
        // The result is the arguments bundle itself, so the listener receives symbol, position,
        // ticker and one-way flag along with action code 4, and the code is stored in the
        // arguments too.
        Bundle result = requireArguments();
        result.putInt("result_action_code", 4);
        getParentFragmentManager().setFragmentResult("FastCloseContractDialog", result);
    }

    /**
     * Fills the analytics fields of the submit params.
     * The price base is the last price for market orders and the entered price otherwise.
     */
    private void fillEntrustParams(FuturesLimitEntrustParamsEntity params) {
        params.setOrderSubmitSource("positionClose");
        // For market orders this is lastPrice, the latest refreshed price, not the open-time
        // defaultAmount that effectivePrice uses.
        String effectivePrice = marketCheck.isChecked() ? lastPrice : priceInput.getTextValue();
        // An empty price, such as a limit order with a blank field, leaves the close-available
        // amount unset.
        if (!TextUtils.isEmpty(effectivePrice)) {
            String closeAvailableAmount = FuturesCalculator.formatOrderVolume(marketSymbol, getHoldVolume(holdPosition), effectivePrice);
            params.setAnalyticsCloseAvailableAmount(closeAvailableAmount);
        }
        params.setAnalyticsMarketChecked(marketCheck.isChecked());
    }

    /**
     * Writing lastPrice fires the price watcher, which refreshes the estimate and confirm state.
     * If the box was unchecked, checking it runs onMarketCheckChanged, which replaces the price
     * text with the market label, sets orderType to 5, and clears the amount and slider.
     */
    private void initDefaults() {
        marketCheck.setText(ResourceStrings.getString("ob_contarct_market_price"));
        priceInput.setText(lastPrice);
        marketCheck.setChecked(true);
    }

    private void bindListeners() {
        priceInput.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every price edit re-estimates the closeable volume at effectivePrice, which
                // ignores the field while market is checked.
                showEstimatedValue(effectivePrice());
                // In this margin mode the converted amount depends on the price, so a nonzero
                // slider ratio is reapplied to the amount at the new price.
                if (FuturesCalculator.isSpecialMarginMode(marketSymbol)) {
                    if (slider.getProgress() != 0) {
                        applyProgressToAmount(slider.getProgress());
                    }
                }
                updateConfirmState();
            }
        });
        marketCheck.setOnCheckedChangeListener((buttonView, isChecked) -> onMarketCheckChanged(buttonView, isChecked));
        priceInput.setOnFocusListener((v, hasFocus) -> onPriceFocusChanged(v, hasFocus));

        amountInput.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A typed amount takes over from the slider: with progress 0, getVolume and
                // checkEntrustLimit use the text. During a drag sliderActive is true, so the
                // amount written by the slider leaves progress as it is.
                if (!sliderActive) {
                    slider.setProgress(0);
                }
                String maxQuantityStr = getHoldVolume(holdPosition);
                // volume1 is the whole closeable volume formatted at the effective price by
                // formatOrderVolumeUp, and it serves as the cap for the amount.
                String volume1 = FuturesCalculator.formatOrderVolumeUp(marketSymbol, maxQuantityStr, effectivePrice());
                // Example: with a cap of 10, typing 12 replaces the text with 10 and moves the
                // cursor to the end. That setText re-enters this watcher with 10, which is not
                // above the cap, so the checks below then run.
                if (DecimalUtils.compare(s.toString(), volume1) > 0 && DecimalUtils.compare(amountInput.getTextValue(), volume1) != 0) {
                    amountInput.setText(DecimalUtils.stripTrailingZeros(volume1));
                    amountInput.getEditText().setSelection(amountInput.getTextValue().length());
                    return;
                }
                checkEntrustLimit(s.toString());
                updateConfirmState();
            }
        });
        amountInput.setOnFocusListener((v, hasFocus) -> onAmountFocusChanged(v, hasFocus));

        slider.setOnSeekChangeListener(new SliderBar.OnSeekChangeAdapter() {
            @Override
            public void onProgressChanged(@NonNull SeekParams seekParams) {
                // Callbacks are ignored once the dialog has no context. Programmatic setProgress
                // calls, such as the resets to 0, arrive with sliderActive false and leave the
                // amount alone.
                if (getContext() == null) return;
                if (sliderActive) {
                    applyProgressToAmount(seekParams.progress);
                }
            }

            @Override
            public void onStartTrackingTouch(@NonNull SliderBar sliderBar) {
                // During a drag, progress changes write the amount.
                sliderActive = true;
            }

            @Override
            public void onStopTrackingTouch(@NonNull SliderBar sliderBar) {
                // The released position is applied to the amount. Later progress changes,
                // including programmatic ones, leave the amount alone.
                applyProgressToAmount(sliderBar.getProgress());
                // Cleared only after the amount is applied, so the amount watcher fired by that
                // setText still sees a drag and does not reset the slider to 0.
                sliderActive = false;
                amountInput.getEditText().clearFocus();
            }
        });

        // Clicks on the view returned by getTitleView submit the order, and updateConfirmState
        // enables or disables it; requireNonNull throws if the base dialog has no such view.
        Objects.requireNonNull(getTitleView()).setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                submitOrder();
            }
        });
    }

    private void bindViews(View view) {
        TextView dialogTitle = view.findViewById(R.id.tv_title);
        TextView instrumentName = view.findViewById(R.id.tv_contract_name);
        TextView lastPriceLabel = view.findViewById(R.id.tv_mark_price);
        lastPriceText = view.findViewById(R.id.tv_mark_price_value);
        TextView avgPriceLabel = view.findViewById(R.id.tv_entry_price);
        NumericalTextView avgPriceText = view.findViewById(R.id.tv_entry_price_value);

        priceInput = view.findViewById(R.id.input_price);
        marketCheck = view.findViewById(R.id.chk_market);
        amountInput = view.findViewById(R.id.input_amount);
        slider = view.findViewById(R.id.slider);

        TextView closeableLabel = view.findViewById(R.id.tv_closeable);
        estimateText = view.findViewById(R.id.tv_estimate);
        TextView pnlLabel = view.findViewById(R.id.tv_pnl_label);
        pnlText = view.findViewById(R.id.tv_pnl_value);

        dialogTitle.setText(ResourceStrings.getString("ob_contract"));
        lastPriceLabel.setText(ResourceStrings.getString("ob_trade_last_price"));
        avgPriceLabel.setText(ResourceStrings.getString("ob_hold_avg_price"));

        deviateTipText = view.findViewById(R.id.tv_deviate_tip);
        deviateTipText.setText(ResourceStrings.getString("ob_contract_index_price_deviate_tips"));

        String contractSummary = ContractUiUtils.buildPositionSummary(
                marketSymbol.getDisplayNameWithType(), holdPosition.isCrossMargin(),
                holdPosition.isLongPosition(), holdPosition.getLeverage());
        instrumentName.setText(contractSummary);
        // Long positions show the summary in color_security_main and shorts in color_error_main,
        // the same two colors updatePnl uses for gain and loss.
        if (holdPosition.isLongPosition()) {
            instrumentName.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.color_security_main));
        } else {
            instrumentName.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.color_error_main));
        }

        lastPriceText.setScale(marketSymbol.getPriceScale());
        lastPriceText.setSuffix(marketSymbol.getQuoteCoin());
        // Shows the price from the ticker passed at open; refreshLastPrice replaces it later.
        lastPriceText.setValueWithMode(ticker.getLastPrice(), true);

        avgPriceText.setScale(marketSymbol.getPriceScale());
        avgPriceText.setSuffix(marketSymbol.getQuoteCoin());
        avgPriceText.setValueWithMode(holdPosition.getFullyScaleHoldAvgPrice(), true);

        priceInput.setTitle(ResourceStrings.getString("ob_close_position_price"));
        priceInput.setUnitText(marketSymbol.getQuoteCoin());
        priceInput.setHint(ResourceStrings.getString("ob_common_price"));
        priceInput.setScale(marketSymbol.getPriceScale());
        priceInput.setProgress(marketSymbol.getPriceUnit());

        amountInput.setTitle(ResourceStrings.getString("ob_close_position_amount"));
        closeableLabel.setText(ResourceStrings.getString("ob_can_close_vo"));
        amountInput.applyScale(marketSymbol.getQuantityScale(), 30);
        String unitText = ContractDataCache.getMarginCoin(marketSymbol);
        amountInput.setUnitText(unitText);
        String hint = ResourceStrings.getString(ContractDataCache.isUsdtUnit(marketSymbol) ? "ob_amount" : "ob_common_number");
        amountInput.setHint(hint);

        // Both start at the opening ticker's last price. defaultAmount is never reassigned
        // afterwards, so it stays the price base that effectivePrice falls back to.
        defaultAmount = ticker.getLastPrice();
        lastPrice = ticker.getLastPrice();
        showEstimatedValue(defaultAmount);

        pnlLabel.setText(ResourceStrings.getString("ob_est_pnl_tip"));
        pnlText.setText(TextUtil.joinWithSpace("--", marketSymbol.getSettleCoin()));

        // The slider stays at 0 while the amount is filled as if progress were 100. Listeners are
        // not yet bound, so the amount watcher does not run for this setText.
        resetSlider();
        applyProgressToAmount(100);
    }

    private void onMarketCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // Going to market turns off decimal limiting before the non-numeric market label is
        // written into the price field. While checked, the label is never read as a price, because
        // effectivePrice, validation and submitOrder skip the field.
        if (isChecked) {
            priceInput.setInputLimitDecimal(false);
            priceInput.getEditText().clearFocus();
            priceInput.setText(ResourceStrings.getString("ob_contarct_market_price"));
            orderType = 5;
            // The keyboard is left open while the amount field has focus.
            if (!amountInput.getEditText().isFocused() && null != getContext()) {
                KeyboardUtils.hideKeyboard(priceInput.getEditText(), getContext());
            }
        } else {
            priceInput.setInputLimitDecimal(true);
            // A non-empty field still holds the market label and is reset to lastPrice. An empty
            // one comes from onPriceFocusChanged, which clears the field before unchecking, and it
            // is left empty for typing.
            if (!TextUtils.isEmpty(priceInput.getTextValue())) {
                priceInput.getEditText().clearFocus();
                priceInput.setText(lastPrice);
            }
            orderType = 1;
        }
        // Either way the slider returns to 0 and the amount is cleared, so confirm stays disabled
        // until a new amount is entered.
        slider.setProgress(0);
        amountInput.setText("");
        updateConfirmState();
        updateDeviateTip(isChecked);
    }

    private void updateDeviateTip(boolean show) {
        if (!show) {
            deviateTipText.setVisibility(View.GONE);
            return;
        }
        // The tip stays hidden unless the cache's most recent ticker belongs to this position's
        // symbol.
        FuturesTickerEntity ticker = ContractDataCache.getLastTicker();
        if (ticker == null || !TextUtils.equals(ticker.getSymbol(), holdPosition.getSymbol())) {
            deviateTipText.setVisibility(View.GONE);
            return;
        }
        // Side code 4 for long and 2 for short, the same codes submitOrder sends as the order
        // side.
        int side = holdPosition.isLongPosition() ? 4 : 2;
        boolean triggered = ContractDataCache.isPriceDeviated(side, ticker, marketSymbol.getMarketOrderPriceLimitRate1());
        deviateTipText.setVisibility(triggered ? View.VISIBLE : View.GONE);
    }

    private void onPriceFocusChanged(View v, boolean hasFocus) {
        // Focusing the price field while market is checked clears the label first and then
        // unchecks, so onMarketCheckChanged leaves the field empty and sets orderType to 1.
        if (hasFocus && marketCheck.isChecked()) {
            priceInput.setText("");
            marketCheck.setChecked(false);
        }
    }

    private void onAmountFocusChanged(View v, boolean hasFocus) {
        // Gaining focus re-runs the market value check on the current amount; losing focus hides
        // any tooltip.
        if (hasFocus) {
            checkEntrustLimit(amountInput.getTextValue());
        } else {
            dismissTooltip();
        }
    }

    private static boolean isOutsideTouch(View view, MotionEvent event) {
        // True only for ACTION_OUTSIDE events whose raw x and y are both exactly 0.
        return event.getAction() == MotionEvent.ACTION_OUTSIDE
                && Float.compare(0, event.getRawX()) == 0
                && Float.compare(0, event.getRawY()) == 0;
    }

    private void submitOrder() {
        // The ticker is read once here, and the same object is validated and passed to the
        // callback.
        FuturesTickerEntity curTicker = ContractDataCache.getTicker(marketSymbol.getSymbol());
        if (!validateInput(curTicker)) return;

        // The dialog is dismissed as soon as input is valid; the params below are then read from
        // the view fields.
        dismiss();

        // vol is the converted volume from getVolume, while unitQuantity below keeps the raw
        // amount text.
        String orderQty = getVolume();
        FuturesLimitEntrustParamsEntity orderParams = new FuturesLimitEntrustParamsEntity();
        orderParams.setSymbol(holdPosition.getSymbol());
        if (holdPosition.isLongPosition()) {
            orderParams.setSide(4);
        } else {
            orderParams.setSide(2);
        }
        // Market orders carry no price.
        if (!marketCheck.isChecked()) {
            orderParams.setPrice(priceInput.getTextValue());
        }
        orderParams.setVol(orderQty);
        orderParams.setType(orderType);
        orderParams.setOpenType(holdPosition.getOpenType());
        orderParams.setLeverage(String.valueOf(holdPosition.getLeverage()));
        // Records the slider progress, which is 0 when the amount was typed.
        orderParams.setSlideResult(String.valueOf(slider.getProgress()));
        final String balance = FuturesCalculator.getAvailableBalanceText(marketSymbol);
        orderParams.setNetBalance(balance);
        orderParams.setUnitQuantity(amountInput.getTextValue());
        fillEntrustParams(orderParams);

        reportOnce("Confirm");
        submitCallback.onSubmit(orderParams, curTicker);
    }

    /**
     * Checks run in order, and the first failure logs its localized message and returns false.
     * They are: a price for limit orders, a quantity, at least the symbol minimum, at most the max
     * order volume for the mode (1 market, 0 limit), at most the closeable volume, then the
     * callback and ticker. The quantity tested is getVolume's converted value, not the raw text.
     */
    private boolean validateInput(FuturesTickerEntity curTicker) {
        if (!marketCheck.isChecked() && TextUtil.isBlankOrNull(priceInput.getTextValue())) {
            LogHelper.printError(ResourceStrings.getString("ob_coin_empty_price_tips"));
            return false;
        }
        String quantityStr = getVolume();
        if (TextUtil.isBlankOrNull(quantityStr)) {
            LogHelper.printError(ResourceStrings.getString("ob_common_empty_quantity_tips"));
            return false;
        }
        if (DecimalUtils.compare(quantityStr, marketSymbol.getMinVol()) < 0) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_quantity_less_than_min_close_vol"));
            return false;
        }
        String maxQty = FuturesOrderUtils.getMaxOrderVol(marketSymbol, marketCheck.isChecked() ? 1 : 0, effectivePrice());
        if (DecimalUtils.compare(quantityStr, maxQty) > 0) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_quantity_greater_than_max_close_vol"));
            return false;
        }
        if (DecimalUtils.compare(quantityStr, getHoldVolume(holdPosition)) > 0) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_closable_not_enough"));
            return false;
        }
        if (null == submitCallback || null == curTicker) {
            LogHelper.printError(ResourceStrings.getString("ob_contract_info_null"));
            return false;
        }
        return true;
    }

    /**
     * Recalculates button enabled state and PNL display.
     * Called when price, quantity, or market check changes.
     */
    private void updateConfirmState() {
        String priceExpr = priceInput.getTextValueTrim();
        String quantity = amountInput.getTextValueTrim();
        // Market always counts as a valid price because the field then holds a label. Example: a
        // limit price of 0 or an empty amount keeps the title view disabled.
        boolean priceValid = marketCheck.isChecked() || DecimalUtils.compare(priceExpr, DecimalUtils.zeroValue) > 0;
        boolean quantityValid = DecimalUtils.compare(quantity, DecimalUtils.zeroValue) > 0;
        boolean enabled = priceValid && quantityValid;
        Objects.requireNonNull(getTitleView()).setEnabled(enabled);
        updatePnl();
    }

    private void updatePnl() {
        String priceExpr = priceInput.getTextValueTrim();
        String quantity = amountInput.getTextValueTrim();
        boolean priceValid = marketCheck.isChecked() || DecimalUtils.compare(priceExpr, DecimalUtils.zeroValue) > 0;
        boolean quantityValid = DecimalUtils.compare(quantity, DecimalUtils.zeroValue) > 0;
        // With invalid input the PNL shows a dash and the settle coin in the neutral color.
        if (!priceValid || !quantityValid) {
            pnlText.setText(TextUtil.joinWithSpace("--", marketSymbol.getSettleCoin()));
            pnlText.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.color_background_auxiliary));
            return;
        }
        String pnlStr = "--";
        FuturesTickerEntity t = ContractDataCache.getLastTicker();
        String displayPrice;
        // Market PNL needs the cache's latest ticker for this symbol; otherwise the method returns
        // and the previous PNL text stays.
        if (marketCheck.isChecked()) {
            if (null == t || !TextUtils.equals(t.getSymbol(), holdPosition.getSymbol())) {
                return;
            }
            displayPrice = ContractTradeUtils.resolveDisplayPrice(t,
                    t.getLastPrice(), holdPosition.isLongPosition(),true);
        } else if (null == t) {
            displayPrice = priceInput.getTextValue();
        } else {
            if (!TextUtils.equals(t.getSymbol(), holdPosition.getSymbol())) {
                return;
            }
            displayPrice = ContractTradeUtils.resolveDisplayPrice(t,
                    priceInput.getTextValue(), holdPosition.isLongPosition(),false);
        }
        if (!TextUtils.isEmpty(displayPrice)) {
            // PNL is computed for getVolume's converted volume, not the raw amount text.
            String adjustQuantity = getVolume();
            final String pnl = FuturesCalculator.calcPriceAdjustment(marketSymbol, holdPosition,
                    displayPrice, adjustQuantity);
            pnlStr = DecimalUtils.truncate(pnl, marketSymbol.getAmountScale());
            // Example: a result of 12.34 becomes +12.34 in color_security_main; a negative value
            // keeps its minus sign in color_error_main; zero is written as the library zero value
            // in the neutral color.
            int cmp = DecimalUtils.compare(pnlStr, DecimalUtils.zeroValue);
            if (cmp > 0) {
                pnlStr = "+" + pnlStr;
                pnlText.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.color_security_main));
            } else if (cmp < 0) {
                pnlText.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.color_error_main));
            } else {
                pnlText.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.color_background_auxiliary));
                pnlStr = DecimalUtils.zeroValue;
            }
        } else {
            // An empty display price leaves pnlStr as the dash.
            pnlText.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.color_background_auxiliary));
        }
        pnlText.setText(TextUtil.joinWithSpace(AmountFormatter.formatPlain(pnlStr), marketSymbol.getSettleCoin()));
    }

    /**
     * Produces the volume that is validated, submitted and used for PNL.
     */
    private String getVolume() {
        final String priceBase = effectivePrice();
        String quantity = amountInput.getTextValueTrim();
        // A nonzero slider wins over the amount text, and its ratio of the closeable volume is
        // taken at scale 0.
        if (slider.getProgress() != 0) {
            quantity = DecimalUtils.multiplyTruncated(String.valueOf(slider.getProgress() / slider.getMax()), getHoldVolume(holdPosition), 0);
        } else if (!TextUtil.isBlankOrNull(quantity) && !ContractDataCache.isContractUnit(marketSymbol)
                && (!FuturesCalculator.isSpecialMarginMode(marketSymbol) || !TextUtil.isBlankOrNull(priceBase))) {
            // Otherwise a typed amount in non-contract units goes through calcMarginCurrency at
            // the effective price, is truncated to the volume scale and floored at 1. Example: a
            // result of 0.4 at volume scale 0 truncates to 0 and is raised to 1. In this margin
            // mode a price is required, and contract-unit amounts pass through unchanged.
            quantity = DecimalUtils.max(
                    DecimalUtils.truncateStripped(FuturesCalculator.calcMarginCurrency(marketSymbol, quantity, ContractDataCache.getUnitType(marketSymbol.isReverseContract()), priceBase), marketSymbol.getVolScale()),
                    DecimalUtils.oneValue);
        }
        return quantity;
    }

    /**
     * Fills the amount input from the slider ratio of the closeable quantity.
     */
    private void applyProgressToAmount(int progress) {
        String holdVolume = getHoldVolume(holdPosition);
        // The ratio share of the closeable volume at scale 0 goes through formatOrderVolumeUp, the
        // same formatter that produces the amount cap.
        String candidateQty = DecimalUtils.multiplyTruncated(String.valueOf(progress / slider.getMax()), holdVolume, 0);
        candidateQty = FuturesCalculator.formatOrderVolumeUp(marketSymbol,
                candidateQty, effectivePrice());
        // This setText fires the amount watcher, which caps the value and, unless a drag is
        // active, resets the slider to 0.
        amountInput.setText(candidateQty);
        amountInput.clearFocus();
    }

    private void checkEntrustLimit(String str) {
        // The value check applies only to market orders with a typed amount (slider at 0) and a
        // positive threshold from the symbol.
        if (!marketCheck.isChecked()) {
            return;
        }
        if (slider.getProgress() != 0) {
            return;
        }
        String threshold = marketSymbol.getThreshold();
        if (DecimalUtils.compare(threshold, DecimalUtils.zeroValue) <= 0) {
            return;
        }
        FuturesTickerEntity ticker = ContractDataCache.getTicker(marketSymbol.getSymbol());
        if (null == ticker) return;
        // The unit type is looked up on first use and kept for the dialog's lifetime.
        if (reverseCode == null) {
            boolean isReverse = marketSymbol.isReverseContract();
            reverseCode = ContractDataCache.getUnitType(isReverse);
        }
        // The amount's value is computed at the ticker's current last price. Above the threshold
        // the warning tooltip is shown; otherwise any tooltip is dismissed.
        String entrustValue = FuturesCalculator.calcPositionValue(marketSymbol, str, reverseCode, ticker.getLastPrice());
        if (DecimalUtils.compare(entrustValue, threshold) > 0) {
            showTooltip();
        } else {
            dismissTooltip();
        }
    }

    /**
     * Shows the closeable quantity converted at the given price.
     */
    private void showEstimatedValue(String priceStr) {
        // The whole closeable volume is formatted at the given price and shown with the margin
        // coin, the same unit the amount field uses.
        String candidateStr = FuturesCalculator.formatOrderVolumeUp(marketSymbol, getHoldVolume(holdPosition), priceStr);
        String unitText = ContractDataCache.getMarginCoin(marketSymbol);
        estimateText.setText(TextUtil.joinWithSpace(AmountFormatter.formatPlain(candidateStr), unitText));
    }

    private void showTooltip() {
        // A tooltip anchored to the amount field is created only when none is held, so repeated
        // calls while one exists do nothing. Moving dismisses it, and its dismiss listener clears
        // the field.
        if (tooltip == null) {
            tooltip = new Tooltip(getActivity(), amountInput,
                    2, ResourceStrings.getString("ob_contract_market_entrust_order_too_large_tip"));
            tooltip.setTouchInterceptor((v, event) -> isOutsideTouch(v, event));
            tooltip.setDismissListener(() -> clearTooltip());
            tooltip.setMoveListener(() -> dismissTooltip());
        }
    }

    private void dismissTooltip() {
        // The field is read once into a local because the tooltip's dismiss listener sets it to
        // null.
        Tooltip t = tooltip;
        if (t != null) {
            t.dismiss();
        }
    }

    private void clearTooltip() {
        tooltip = null;
    }

    /**
     * Returns the hold volume used for display and calculation.
     * In one-way mode it is looked up by symbol and side; otherwise the position's hold volume is used.
     */
    private String getHoldVolume(FuturesHoldPositionEntity holdPosition) {
        // The one-way lookup receives the negation of isLongPosition as its flag.
        final String hold = oneWay
                ? FuturesCalculator.formatNumberText(holdPosition.getSymbol(), !holdPosition.isLongPosition())
                : holdPosition.getHoldVol();
        return hold;
    }

    /**
     * Returns the price to use for amount/valuation display.
     * Market order or empty input uses the ticker price given on open; otherwise the user-entered price.
     */
    private String effectivePrice() {
        String priceStr = priceInput.getTextValueTrim();
        // Example: an empty field, or any text while market is checked, yields defaultAmount; with
        // 100.5 typed under a limit order it yields 100.5.
        return TextUtils.isEmpty(priceStr) || marketCheck.isChecked() ? defaultAmount : priceStr;
    }

    private void resetSlider() {
        slider.setProgress(0);
    }

    @Override
    protected void trackClick(@NonNull String action) {
        // Click tracking from the base dialog is reported through the futures tracking helper.
        FuturesTrackingHelper.INSTANCE.reportPopupClick(action);
    }

    /**
     * Takes effect only if called before onViewCreated; a dialog without a callback dismisses
     * itself there.
     */
    public void setSubmitCallback(SubmitCallback callback) {
        submitCallback = callback;
    }

    public interface SubmitCallback {
        /**
         * Receives the built params and the ticker that passed validation.
         */
        void onSubmit(FuturesLimitEntrustParamsEntity params, FuturesTickerEntity ticker);
    }
}
