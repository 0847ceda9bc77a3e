/*
 * Builds a funding fee calculator form with three number inputs (fair price, position quantity,
 * and funding rate as a percent), a +/- direction selector and a result line. Nothing is computed
 * until a contract arrives through setContract, because updateFundingFee and refreshScale return
 * early while contract is null. The contract and marketType together set the quantity unit and
 * decimal places. Taps on the fill-in actions and the refresh icon are only forwarded through
 * FundingRatePriceListener, and values come back in through setLastFairPrice, setLastFundingRate
 * and setRealtimeRate. The result text changes only when a caller invokes updateFundingFee, never
 * by editing alone.
 */
package com.ixlatix.mvp.ui.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.common.util.FuturesAmountUtils;

import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.widget.SelectorView;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.theme.SelectorPopupHelper;

import app.callback3.ClickDebounceListener;

/**
 * 合约 - 资金费计算器
 */
public class CalculatorFundingRateView extends LinearLayout {

    /**
     * Null until setOnFundingRatePriceListener runs; every forwarded click checks it, so taps
     * before then are dropped.
     */
    private FundingRatePriceListener priceListener;
    private final NumberInputView fairPriceInput;
    private final NumberInputView quantityInput;
    private final NumberInputView rateInput;
    private final TextView realtimeRateView;
    private final TextView resultView;
    /**
     * 1 matches the "+" item and 2 the "-" item built in buildDirectionItems; it starts at 1 and
     * reset returns it to 1.
     */
    private int direction = 1;
    private FuturesMarketSymbolEntity contract;
    private final SelectorView directionSelector;
    /**
     * Passed with contract to FuturesAmountUtils for the quantity unit, display scale and fee; it
     * is 0 until setMarketType runs.
     */
    private int marketType;

    public CalculatorFundingRateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalculatorFundingRateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Attached to this layout with attachToRoot true, so root is this view and each
        // findViewById below searches the inflated children.
        View root = LayoutInflater.from(context).inflate(R.layout.view_contract_calculator_funding_rate, this, true);

        fairPriceInput = root.findViewById(R.id.fairPriceInput);
        fairPriceInput.setTitle(ResourceStrings.getString("ob_fair_price"));
        fairPriceInput.setHint(ResourceStrings.getString("ob_contract_enter_price"));
        fairPriceInput.setActionText(ResourceStrings.getString("ob_contract_tp_sl_trigger_last"));
        // Only reports the tap; the view fills in no price itself and waits for setLastFairPrice.
        fairPriceInput.setActionListener(v -> {
            if (priceListener != null) {
                priceListener.onFairPriceActionClick();
            }
        });

        quantityInput = root.findViewById(R.id.quantityInput);
        quantityInput.setTitle(ResourceStrings.getString("ob_contract_position_quantity"));
        quantityInput.setHint(ResourceStrings.getString("ob_contract_enter_quantity"));
        quantityInput.setEndViewClickedListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (priceListener != null) {
                    priceListener.onContractEndClick();
                }
            }
        });

        TextView fundingRateLabel = root.findViewById(R.id.fundingRateLabel);
        fundingRateLabel.setText(ResourceStrings.getString("ob_contract_funding_rate"));

        rateInput = root.findViewById(R.id.rateInput);
        rateInput.setHint(ResourceStrings.getString("ob_contract_enter_rate"));
        rateInput.setUnitText("%");
        rateInput.setActionText(ResourceStrings.getString("ob_contract_tp_sl_trigger_last"));
        rateInput.setActionListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (priceListener != null) {
                    priceListener.onRateEndClick();
                }
            }
        });
        // The rate is typed as a percent, so a raw rate of 0.0001 is entered as 0.01 within these
        // integer and decimal limits.
        rateInput.setIntegerPartLength(2);
        rateInput.setScale(4);

        TextView realtimeRateLabel = root.findViewById(R.id.realtimeRateLabel);
        realtimeRateLabel.setText(ResourceStrings.getString("ob_contract_realtime_rate"));

        realtimeRateView = root.findViewById(R.id.realtimeRateView);

        TextView estimatedTipsView = root.findViewById(R.id.estimatedTipsView);
        estimatedTipsView.setText(ResourceStrings.getString("ob_contract_calculation_results_tips"));

        TextView estimatedLabel = root.findViewById(R.id.estimatedLabel);
        estimatedLabel.setText(ResourceStrings.getString("ob_contarct_calculte_result"));

        TextView resultLabel = root.findViewById(R.id.resultLabel);
        resultLabel.setText(ResourceStrings.getString("ob_contract_funding_profit"));

        resultView = root.findViewById(R.id.resultView);
        // "--" is the placeholder shown until a result exists; clearInputs puts it back.
        resultView.setText("--");

        AppCompatImageView refreshView = root.findViewById(R.id.refreshView);
        refreshView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (priceListener != null) {
                    priceListener.onRefreshClick();
                }
            }
        });

        directionSelector = root.findViewById(R.id.directionSelector);
        // Marks the item whose value equals direction, which is "+" at start.
        directionSelector.selectByValue(buildDirectionItems(), direction);
        directionSelector.setActionListener(new SelectorView.ActionListener() {
            @Override
            public void onItemConfirmed(@NotNull List<SelectorView.ItemBean> items, @Nullable SelectorView.ItemBean targetItem) {
                SelectorPopupHelper.showSelector(
                        directionSelector,
                        items,
                        targetItem,
                        null,
                        item -> {
                            directionSelector.setItem(item);
                            // Changing direction here does not recompute the result; the shown
                            // text changes only on the next updateFundingFee call.
                            direction = item.getValue();
                        });
            }
        });
    }

    /**
     * Empties all three inputs and restores the "--" placeholder; direction, contract and
     * marketType are left untouched.
     */
    private void clearInputs() {
        fairPriceInput.setText("");
        quantityInput.setText("");
        rateInput.setText("");
        resultView.setText("--");
    }

    /**
     * A fresh list is built on each call; its int values 1 and 2 are what direction stores.
     */
    private List<SelectorView.ItemBean> buildDirectionItems() {
        List<SelectorView.ItemBean> items = new ArrayList<>();
        items.add(new SelectorView.ItemBean("+", 1));
        items.add(new SelectorView.ItemBean("-", 2));
        return items;
    }

    /**
     * The quantity unit and scale depend on both marketType and contract, so this runs after
     * either changes and does nothing until a contract exists.
     */
    private void refreshScale() {
        if (contract == null) {
            return;
        }
        String unit = FuturesAmountUtils.getAmountUnit(marketType, contract);
        quantityInput.setEndText(unit);
        quantityInput.setScale(FuturesAmountUtils.getDisplayScale(marketType, contract));
    }

    /**
     * The same listener is attached to all three inputs, so an edit in any of them reaches one
     * callback.
     */
    public void setInputWatcher(NumberInputView.TextChangeListener textWatcher) {
        fairPriceInput.addWatcher(textWatcher);
        quantityInput.addWatcher(textWatcher);
        rateInput.addWatcher(textWatcher);
    }

    /**
     * True only when fair price, quantity and rate are all non-empty; direction always has a
     * value, so it is not checked.
     */
    public boolean isInputComplete() {
        String fairPrice = fairPriceInput.getTextValue();
        String quantity = quantityInput.getTextValue();
        String rate = rateInput.getTextValue();
        return !TextUtils.isEmpty(fairPrice) && !TextUtils.isEmpty(quantity) && !TextUtils.isEmpty(rate);
    }

    /**
     * Returns the form to its starting state but keeps contract and marketType, so the unit and
     * scale stay applied.
     */
    public void reset() {
        clearInputs();
        direction = 1;
        directionSelector.selectByValue(buildDirectionItems(), direction);
    }

    /**
     * isEmpty swaps the wording: when it is true, direction 1 reads as paying and 2 as receiving;
     * when it is false, 1 reads as receiving and 2 as paying. The amount comes from
     * FuturesAmountUtils.formatVolume using the raw input strings, and is then formatted, joined
     * with the settle coin and wrapped for right-to-left text.
     */
    public void updateFundingFee(boolean isEmpty) {
        if (contract == null) {
            return;
        }
        String fairPrice = fairPriceInput.getTextValue();
        String quantity = quantityInput.getTextValue();
        String rate = rateInput.getTextValue();
        String fundingFee = FuturesAmountUtils.formatVolume(contract, marketType, quantity, fairPrice, rate);
        // A zero fee shows only the zero value, without the coin or any pay/receive wording.
        if (DecimalUtils.signum(fundingFee) == 0) {
            resultView.setText(DecimalUtils.ZERO_VALUE);
            return;
        }
        String value = TextUtil.wrapRtlIfNeeded(TextUtil.joinWithSpace(AmountFormatter.formatDefault(fundingFee), contract.getSettleCoin()));
        if (isEmpty) {
            if (direction == 1) {
                resultView.setText(ResourceStrings.formatString("ob_contract_pay_funding_fee", value));
            } else {
                resultView.setText(ResourceStrings.formatString("ob_contract_receive_funding_fee", value));
            }
        } else {
            if (direction == 1) {
                resultView.setText(ResourceStrings.formatString("ob_contract_receive_funding_fee", value));
            } else {
                resultView.setText(ResourceStrings.formatString("ob_contract_pay_funding_fee", value));
            }
        }
    }

    public void setRealtimeRate(String fundingRate) {
        // The "--" placeholder is shown as is instead of being formatted as a percent.
        if ("--".equals(fundingRate)) {
            realtimeRateView.setText("--");
            return;
        }
        realtimeRateView.setText(DecimalUtils.formatSignedPercent(fundingRate));
    }

    /**
     * A null contract is ignored and the previous one stays. A new contract sets the price unit
     * and scale, then wipes every input, so no value typed for the previous contract remains.
     */
    public void setContract(FuturesMarketSymbolEntity contract) {
        if (contract == null) {
            return;
        }
        this.contract = contract;
        fairPriceInput.setUnitText(contract.getQuoteCoin());
        fairPriceInput.applyScale(contract.getPriceScale(), 60);
        clearInputs();
        refreshScale();
    }

    /**
     * Only the quantity is cleared, because its unit and scale depend on market type. With no
     * contract yet, refreshScale does nothing and setContract later applies the stored value.
     */
    public void setMarketType(int marketType) {
        this.marketType = marketType;
        quantityInput.setText("");
        refreshScale();
    }

    public void setLastFairPrice(String price) {
        fairPriceInput.setText(price);
    }

    /**
     * An empty value leaves both the rate field and direction unchanged.
     */
    public void setLastFundingRate(String fundingRate) {
        if (TextUtils.isEmpty(fundingRate)) {
            return;
        }
        // The sign chooses direction, and the field gets the absolute value as a percent:
        // "-0.0001" gives direction 2 and 0.01 in the field; zero or a positive rate gives
        // direction 1.
        if (DecimalUtils.signum(fundingRate) < 0) {
            direction = 2;
        } else {
            direction = 1;
        }
        directionSelector.selectByValue(buildDirectionItems(), direction);
        String absRate = DecimalUtils.abs(fundingRate);
        String percentRate = DecimalUtils.multiplyStripped(absRate, "100");
        rateInput.setText(percentRate);
    }

    public void setOnFundingRatePriceListener(FundingRatePriceListener priceListener) {
        this.priceListener = priceListener;
    }

    /**
     * Callbacks for the view's fill-in and refresh controls; each is invoked with no data.
     */
    public interface FundingRatePriceListener {

        void onContractEndClick();

        void onFairPriceActionClick();

        void onRateEndClick();

        void onRefreshClick();
    }
}
