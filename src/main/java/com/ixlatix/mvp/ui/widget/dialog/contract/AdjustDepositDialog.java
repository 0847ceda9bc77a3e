/*
 * Bottom-sheet dialog for adding margin to, or removing margin from, an open futures position.
 * newInstance packs the symbol, position, assets and ticker into fragment arguments, onCreate
 * reads them back, and onViewCreated wires the views and listeners. Each segment switch recomputes
 * the maximum amount and stores it as the tag of limitValue, which the text watcher uses to clamp
 * input and the slider uses to scale percentages. Every edit recomputes the liquidation price from
 * the position's getIm() plus or minus the entered amount. Confirming dismisses the dialog and
 * posts the direction, amount and position id as a fragment result keyed "AdjustDepositDialog".
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.ContractUiUtils;
import app.common.util.FuturesCalculator;

import com.ixlatix.R;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.utilslib.DecimalUtils;
import com.warkiz.widget.SeekParams;

import org.jetbrains.annotations.NotNull;

import builder.BottomDialogBuilder;

public class AdjustDepositDialog extends BaseBottomDialogV2 {

    /**
     * The four entities are filled only in onCreate from the arguments, so they are null until
     * then; everything from onViewCreated onward reads them without checks.
     */
    @NonNull
    private FuturesMarketSymbolEntity marketSymbol;
    @NonNull
    private FuturesHoldPositionEntity holdPosition;
    @NonNull
    private FuturesAssetsEntity assets;
    @NonNull
    private FuturesTickerEntity ticker;

    private TradeSegmented tabSwitch;
    private NumberInputView amountInput;
    private SliderBar sliderBar;
    private TextView limitLabel;
    private TextView limitValue;
    private TextView forcePriceLabel;
    private TextView forcePriceValue;
    private TextView confirmButton;

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, so the watcher and slider
     * listener can tell a user drag from programmatic text or progress changes.
     */
    private boolean sliderDragging = false;
    /**
     * True for add, false for subtract; the watcher reads it to choose the sign of the margin
     * change, and confirm reads it to choose "ADD" or "SUB".
     */
    private boolean addMode = true;

    /**
     * Entities travel as Serializable arguments under fixed keys that onCreate must read back
     * unchanged; the title combines display name, position direction and leverage.
     */
    public static AdjustDepositDialog newInstance(@NonNull FuturesMarketSymbolEntity symbol,
                                                 @NonNull FuturesHoldPositionEntity hold,
                                                 @NonNull FuturesAssetsEntity assets,
                                                 @NonNull FuturesTickerEntity ticker) {
        AdjustDepositDialog dialog = new AdjustDepositDialog();

        String leverageTag = ContractUiUtils.buildOpenDirectionLabel(symbol.getDisplayName(), hold.isLongPosition(), hold.getLeverage());
        Bundle args = new BottomDialogBuilder()
                .setTitle(leverageTag)
                .setPositive(ResourceStrings.getString("ob_common_confirm"))
                .setBottomActionMode(2)
                .getArgs();
        args.putSerializable("symbol", symbol);
        args.putSerializable("hold_position", hold);
        args.putSerializable("contract_assets", assets);
        args.putSerializable("ticker", ticker);

        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public View getContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.catcontarct_dialog_add_delete, null, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys must match those written in newInstance; a dialog built without newInstance has
        // no arguments, and these calls would fail.
        marketSymbol = (FuturesMarketSymbolEntity)getArguments().getSerializable("symbol");
        holdPosition = (FuturesHoldPositionEntity)getArguments().getSerializable("hold_position");
        assets = (FuturesAssetsEntity)getArguments().getSerializable("contract_assets");
        ticker = (FuturesTickerEntity)getArguments().getSerializable("ticker");
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabSwitch = view.findViewById(R.id.tab_add_delete);
        amountInput = view.findViewById(R.id.amount_input);
        amountInput.setUnitText(marketSymbol.getSettleCoin());
        sliderBar = view.findViewById(R.id.slider_bar);
        limitLabel = view.findViewById(R.id.tv_can_add);
        limitValue = view.findViewById(R.id.tv_can_add_value);
        forcePriceLabel = view.findViewById(R.id.tv_force_price);
        forcePriceValue = view.findViewById(R.id.tv_force_price_value);
        // The confirm action is whichever view the base class returns from getTitleView; it starts
        // disabled and only the text watcher enables it, once the amount is above zero.
        confirmButton = getTitleView();

        confirmButton.setEnabled(false);
        bindListeners();

        // The first liquidation price uses the unchanged getIm(), so it shows the position as it
        // stands before any adjustment.
        String liquidationPrice = FuturesCalculator.calcLiquidationPrice(marketSymbol, holdPosition, holdPosition.getIm());
        forcePriceValue.setText(AmountFormatter.formatPlain(DecimalUtils.truncateStripped(liquidationPrice, marketSymbol.getPriceScale())) + " " + marketSymbol.getQuoteCoin());
        amountInput.setTitle(ResourceStrings.getString("ob_common_amount"));
        amountInput.setHint(ResourceStrings.getString("ob_common_please_input_money"));
        tabSwitch.setSegmentTexts(ResourceStrings.getString("ob_catcontarct_add_margin_money"),ResourceStrings.getString("ob_catcontarct_sub_margin_money"));
        // Starts in add mode without resetting input, since the freshly inflated input and slider
        // are already empty.
        tabSwitch.selectSide(true);
        showAddState(false);
        amountInput.applyScale(marketSymbol.getAmountScale(), 30);
    }

    /**
     * The maximum is the available balance passed through formatAvailableBalance, then
     * truncateStripped to the amount scale. The plain number goes into the tag for comparisons and
     * multiplication, while the label also carries the settle coin.
     */
    private void showAddState(boolean resetInputAndSlider) {
        addMode = true;
        int scale = marketSymbol.getAmountScale();
        limitLabel.setText(ResourceStrings.getString("ob_contarct_most_can_add_with_colon"));
        forcePriceLabel.setText(ResourceStrings.getString("ob_contract_increase_force_price"));
        String maxValue = DecimalUtils.truncateStripped(FuturesCalculator.formatAvailableBalance(assets.getAvailableBalance(),marketSymbol), scale);
        limitValue.setText(AmountFormatter.formatPlain(maxValue)+" "+marketSymbol.getSettleCoin());
        limitValue.setTag(maxValue);
        // Only user tab clicks pass true, so an amount chosen for one direction is not carried
        // over against the other direction's limit.
        if (resetInputAndSlider) {
            amountInput.setText("");
            amountInput.requestFocus();
            sliderBar.setProgress(0f);
        }
    }

    private void showSubState(boolean resetInputAndSlider) {
        addMode = false;
        int scale = marketSymbol.getAmountScale();
        limitLabel.setText(ResourceStrings.getString("ob_contarct_most_can_sub_with_colon"));
        forcePriceLabel.setText(ResourceStrings.getString("ob_contract_reduce_force_price"));
        // The removable maximum is what calcRoundedFee yields from the position's total margin and
        // its risk amount, then truncated to the amount scale like the add maximum.
        String reduceBalance = FuturesCalculator.calcRoundedFee(FuturesCalculator.getTotalMargin(holdPosition),
                        FuturesCalculator.getRiskAmount(marketSymbol, ticker, holdPosition));
        reduceBalance = DecimalUtils.truncateStripped(reduceBalance, scale);
        limitValue.setText(AmountFormatter.formatPlain(reduceBalance)+ " "+marketSymbol.getSettleCoin());
        limitValue.setTag(reduceBalance);
        if (resetInputAndSlider) {
            amountInput.setText("");
            amountInput.requestFocus();
            sliderBar.setProgress(0f);
        }
    }

    /**
     * Sets the amount to maximum times ratio, truncated to the amount scale. For example, a tag of
     * "200" and ratio 0.25 give "50". setText fires the watcher, which leaves the slider alone
     * because sliderDragging is true. Does nothing before a tag exists.
     */
    private void fillAmount(float ratio) {
        String maxValue = getLimitTag();
        if (TextUtil.isBlankOrNull(maxValue)) {
            return;
        }

        String ratioStr = String.valueOf(ratio);
        amountInput.setText(DecimalUtils.truncateStripped(DecimalUtils.multiplyStripped(maxValue, ratioStr),marketSymbol.getAmountScale()));
        // The cursor moves to the end only if the field is focused, so a drag does not reposition
        // an unfocused field.
        if (amountInput.getEditText().hasFocus()) {
            amountInput.getEditText().setSelection(amountInput.getTextValue().length());
        }
    }

    /**
     * Returns null until showAddState or showSubState has stored a tag.
     */
    @Nullable
    private String getLimitTag() {
        Object tag = limitValue.getTag();
        return tag == null ? null : tag.toString();
    }

    private void bindListeners() {
        // Left is add and right is subtract; both pass true so input and slider are cleared on
        // every switch.
        tabSwitch.setOnClickListener(new TradeSegmented.SegmentClickListener() {
                    @Override
                    public void onLeftSelected() {
                        onAddSelected(AdjustDepositDialog.this, true);
                    }

                    @Override
                    public void onRightSelected() {
                        onSubSelected(AdjustDepositDialog.this, true);
                    }
                });

        amountInput.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String limit = getLimitText(AdjustDepositDialog.this);
                // Without a limit the watcher cannot clamp, so it skips price, button and slider
                // updates entirely.
                if (TextUtil.isBlankOrNull(limit)) return;
                // Clamp the input to the current maximum
                if (DecimalUtils.compare(s.toString(), limit) > 0) {
                    getAmountInput(AdjustDepositDialog.this).setText(limit);
                    getAmountInput(AdjustDepositDialog.this).getEditText().setSelection(getAmountInput(AdjustDepositDialog.this).getTextValue().length());
                    return;
                } else {
                    // Add mode raises getIm() by the amount and subtract mode lowers it; the
                    // liquidation price is recalculated from that value and truncated to the price
                    // scale.
                    String im = AdjustDepositDialog.this.isAddMode(AdjustDepositDialog.this)
                            ? DecimalUtils.addTwo(getHoldPosition(AdjustDepositDialog.this).getIm(), getAmountInput(AdjustDepositDialog.this).getTextValue())
                            : DecimalUtils.subtract(getHoldPosition(AdjustDepositDialog.this).getIm(), getAmountInput(AdjustDepositDialog.this).getTextValue());
                    String priceText = DecimalUtils.truncateStripped(FuturesCalculator.calcLiquidationPrice(getMarketSymbol(AdjustDepositDialog.this), getHoldPosition(AdjustDepositDialog.this), im)
                    , getMarketSymbol(AdjustDepositDialog.this).getPriceScale());
                    priceText = AmountFormatter.formatPlain(priceText);
                    getForcePriceValue(AdjustDepositDialog.this).setText(priceText + " " + getMarketSymbol(AdjustDepositDialog.this).getQuoteCoin());

                }

                // Confirm is enabled only when the amount compares above zero, so zero keeps it
                // disabled.
                if (DecimalUtils.compare(s.toString(), DecimalUtils.zeroValue) > 0) {
                    getConfirmButton(AdjustDepositDialog.this).setEnabled(true);
                } else {
                    getConfirmButton(AdjustDepositDialog.this).setEnabled(false);

                }

                // A typed amount no longer matches any slider position, so the slider goes back to
                // zero. During a drag, fillAmount's own setText must not zero the slider driving
                // it.
                if (!isSliderDragging(AdjustDepositDialog.this)) {
                    getSliderBar(AdjustDepositDialog.this).setProgress(0f);
                }
            }
        });

        sliderBar.setOnSeekChangeListener(new SliderBar.OnSeekChangeAdapter() {
            @Override
            public void onProgressChanged(@NonNull SeekParams outcome) {
                // Only drags produce amounts; setProgress(0f) calls from the watcher or a tab
                // switch do not feed back into the input. For example, progress 25 on a slider
                // with max 100 gives ratio 0.25.
                if (isSliderDragging(AdjustDepositDialog.this)) {
                    float ratio = outcome.progress / getSliderBar(AdjustDepositDialog.this).getMax();
                    applyPercent(AdjustDepositDialog.this, ratio);
                }
            }

            @Override
            public void onStartTrackingTouch(@NonNull SliderBar seekBar) {
                setSliderDragging(AdjustDepositDialog.this, true);
            }

            @Override
            public void onStopTrackingTouch(@NonNull SliderBar seekBar) {
                setSliderDragging(AdjustDepositDialog.this, false);
            }
        });

        confirmButton.setOnClickListener((view)->{
            onConfirmClicked(view);
        });
    }

    private void onConfirmClicked(View view) {
        // The dialog is dismissed in every case, but a result is posted only when the amount is
        // not blank. The position id is sent as a string, and the listener must use the
        // "AdjustDepositDialog" request key on the parent fragment manager.
        dismiss();
        if (!TextUtil.isBlankOrNull(amountInput.getTextValue())) {
            String type = addMode ? "ADD" : "SUB";
            Bundle result = new Bundle();
            result.putString("result_add_or_sub", type);
            result.putString("result_amount", amountInput.getTextValue());
            result.putString("result_position_id", String.valueOf(holdPosition.getPositionId()));
            getParentFragmentManager().setFragmentResult("AdjustDepositDialog", result);
        }
    }

    /**
     * These static pass-throughs give the anonymous listeners in bindListeners the dialog's
     * private fields and methods; each only reads or writes the field or calls the method named.
     */
    static String getLimitText(AdjustDepositDialog dialog) {
        return dialog.getLimitTag();
    }

    static FuturesHoldPositionEntity getHoldPosition(AdjustDepositDialog dialog) {
        return dialog.holdPosition;
    }

    static NumberInputView getAmountInput(AdjustDepositDialog dialog) {
        return dialog.amountInput;
    }

    static boolean isAddMode(AdjustDepositDialog dialog) {
        return dialog.addMode;
    }

    static FuturesMarketSymbolEntity getMarketSymbol(AdjustDepositDialog dialog) {
        return dialog.marketSymbol;
    }

    static TextView getForcePriceValue(AdjustDepositDialog dialog) {
        return dialog.forcePriceValue;
    }

    static boolean isSliderDragging(AdjustDepositDialog dialog) {
        return dialog.sliderDragging;
    }

    static SliderBar getSliderBar(AdjustDepositDialog dialog) {
        return dialog.sliderBar;
    }

    static TextView getConfirmButton(AdjustDepositDialog dialog) {
        return dialog.confirmButton;
    }

    static void setSliderDragging(AdjustDepositDialog dialog, boolean value) {
        dialog.sliderDragging = value;
    }

    /**
     * Routes slider ratios to fillAmount, which depends on the tag set by the current add or
     * subtract state.
     */
    static void applyPercent(AdjustDepositDialog dialog, float ratio) {
        dialog.fillAmount(ratio);
    }

    /**
     * Called with true from tab clicks, so switching direction always clears the amount and
     * slider.
     */
    static void onAddSelected(AdjustDepositDialog dialog, boolean resetInputAndSlider) {
        dialog.showAddState(resetInputAndSlider);
    }

    static void onSubSelected(AdjustDepositDialog dialog, boolean resetInputAndSlider) {
        dialog.showSubState(resetInputAndSlider);
    }
}
