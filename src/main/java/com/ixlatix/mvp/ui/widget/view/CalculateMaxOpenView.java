/*
 * Estimates how many contracts can be opened from an entered price and margin. It shows that count
 * together with its base-coin amount and, for non-reverse contracts, a quote-coin cost. setSymbol
 * sets input units and scales and prefills the margin from the cached available balance of the
 * settle coin. updateResult reads both inputs, gets the count from
 * FuturesCalculator.calcCloseAmount and formats the conversions. refreshAvailableBalance and
 * refreshUnits read symbol directly, so they need setSymbol to have stored one first.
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

import app.common.util.ContractDataCache;
import app.common.util.FuturesAmountUtils;
import app.common.util.FuturesCalculator;

import com.ixlatix.R;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.utilslib.DecimalUtils;

/**
 * 最大可开张数计算视图：输入开仓价格和保证金，显示可开张数及折算数量。
 */
public class CalculateMaxOpenView extends LinearLayout {
    private final NumberInputView priceInput;
    private final NumberInputView amountInput;
    /**
     * Null until setSymbol receives a non-null value; updateResult returns early while it is null.
     */
    FuturesMarketSymbolEntity symbol;
    private final TextView paperTextView;
    private final TextView baseAmountView;
    private final TextView quoteAmountView;
    /**
     * Label above the result, switched between long and short wording by setMaxOpenText.
     */
    private TextView maxOpenTextView;
    /**
     * Optional; without it the price action button does nothing.
     */
    private EntryPriceProvider entryPriceProvider;

    /**
     * The price field gets a wrapper that runs the adapter's callbacks and then forwards all three
     * to textWatcher. The margin field gets textWatcher directly. Each call adds another pair of
     * watchers.
     */
    public void setInputWatcher(final NumberInputView.TextChangeListener textWatcher) {
        priceInput.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged(CharSequence ns) {
                super.afterTextChanged(ns);
                textWatcher.afterTextChanged(ns);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                textWatcher.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                textWatcher.onTextChanged(s, start, before, count);
            }
        });
        amountInput.addWatcher(textWatcher);
    }

    /**
     * 根据输入的开仓价格和保证金计算可开张数，并显示折算的 baseCoin / quoteCoin 数量。
     */
    public void updateResult(boolean isOpenContract, final String priceStr) {
        if (symbol == null) {
            return;
        }
        String openAmount = amountInput.getTextValue();
        String price = priceInput.getTextValue();
        // isOpenContract selects mode 1, otherwise 3. The returned count is what paperTextView
        // shows as contracts.
        String amount = FuturesCalculator.calcCloseAmount(isOpenContract ? 1 : 3, symbol, openAmount, price, priceStr);
        String amountText = "";
        if (symbol.isReverseContract()) {
            // Reverse contracts convert by count × contractSize / price. Example: 10 × 100 / 50 =
            // 20 base coin. An empty price leaves the text empty.
            if (!TextUtils.isEmpty(price)) {
                amountText = DecimalUtils.divide(DecimalUtils.multiplyStripped(amount, symbol.getContractSize()), price);
            }
            quoteAmountView.setVisibility(GONE);
        } else {
            // Linear contracts: the base amount is count × contractSize and the cost is that times
            // price. Example: 10 × 0.01 = 0.1 base, and 0.1 × 30000 = 3000 quote.
            amountText = DecimalUtils.multiplyStripped(amount, symbol.getContractSize());
            String costText = "";
            if (!TextUtils.isEmpty(price)) {
                costText = DecimalUtils.multiplyStripped(DecimalUtils.multiplyStripped(amount, symbol.getContractSize()), price);
                costText = DecimalUtils.truncateStripped(costText, FuturesAmountUtils.getDisplayScale(2, symbol));
            }
            quoteAmountView.setText(TextUtil.concat(AmountFormatter.formatPlain(costText), " ", symbol.getQuoteCoin()));
        }
        // Both branches truncate the base amount to the display scale for type 1.
        amountText = DecimalUtils.truncateStripped(amountText, FuturesAmountUtils.getDisplayScale(1, symbol));
        paperTextView.setText(TextUtil.concat(AmountFormatter.formatPlain(amount), " ", ResourceStrings.getString("ob_contarct_paper")));
        baseAmountView.setText(TextUtil.concat(AmountFormatter.formatPlain(amountText), " ", symbol.getBaseCoin()));
    }

    public void clearPrice() {
        priceInput.setText("");
    }

    /**
     * The price check uses getInputText and the margin check uses getTextValue.
     */
    public boolean isInputValid() {
        return !TextUtils.isEmpty(priceInput.getInputText()) && !TextUtils.isEmpty(amountInput.getTextValue());
    }

    /**
     * 清空价格、重置单位，并以可用余额填充保证金输入。
     */
    public void refreshAvailableBalance() {
        // The order is fixed: clear the price, reset the result placeholders and units, then
        // refill the margin from the cache. The margin is emptied when no asset is cached.
        clearPrice();
        refreshUnits();
        FuturesAssetsEntity availableAsset = ContractDataCache.getAssets(symbol.getSettleCoin());
        if (availableAsset != null) {
            String availableText = FuturesCalculator.formatAvailableBalance(availableAsset.getAvailableBalance(), symbol);
            amountInput.setText(availableText);
        } else {
            amountInput.setText("");
        }
    }

    public void setSymbol(FuturesMarketSymbolEntity symbol) {
        if (symbol == null) {
            return;
        }
        this.symbol = symbol;
        // Price and margin inputs take the symbol's price and amount scales.
        priceInput.setUnitText(symbol.getQuoteCoin());
        priceInput.applyScale(symbol.getPriceScale(), 60);
        amountInput.applyScale(symbol.getAmountScale(), 60);
        FuturesAssetsEntity availableAsset = ContractDataCache.getAssets(symbol.getSettleCoin());
        if (availableAsset != null) {
            String availableText = FuturesCalculator.formatAvailableBalance(availableAsset.getAvailableBalance(), this.symbol);
            amountInput.setText(availableText);
        } else {
            amountInput.setText("");
        }
        refreshUnits();
    }

    /**
     * Resets all results to "--". The margin unit is the base coin for reverse contracts and the
     * quote coin otherwise, and the quote row is hidden for reverse contracts.
     */
    private void refreshUnits() {
        paperTextView.setText(TextUtil.concat("--", " ", ResourceStrings.getString("ob_contarct_paper")));
        baseAmountView.setText(TextUtil.concat("--", " ", symbol.getBaseCoin()));
        if (symbol.isReverseContract()) {
            quoteAmountView.setVisibility(GONE);
            amountInput.setUnitText(symbol.getBaseCoin());
        } else {
            quoteAmountView.setVisibility(VISIBLE);
            amountInput.setUnitText(symbol.getQuoteCoin());
            quoteAmountView.setText(TextUtil.concat("--", " ", symbol.getQuoteCoin()));
        }
    }

    /** 设置开仓价来源 */
    public void setEntryPriceLatestListener(EntryPriceProvider provider) {
        this.entryPriceProvider = provider;
    }

    /**
     * true shows the long label and false the short one.
     */
    public void setMaxOpenText(boolean isContract) {
        if (isContract) {
            maxOpenTextView.setText(ResourceStrings.getString("ob_contarct_can_make_long"));
        } else {
            maxOpenTextView.setText(ResourceStrings.getString("ob_contarct_can_make_short"));
        }
    }

    public CalculateMaxOpenView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalculateMaxOpenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.view_calculate_max_open, this, true);
        TextView titleView = layout.findViewById(R.id.calculateResultTitle);
        TextView resultTipsView = layout.findViewById(R.id.calculateResultTips);
        maxOpenTextView = layout.findViewById(R.id.maxOpenTextView);
        titleView.setText(ResourceStrings.getString("ob_contarct_calculte_result"));
        resultTipsView.setText(ResourceStrings.getString("ob_contract_calculate_maxopen_result_tips"));
        // The long label is the default until setMaxOpenText changes it.
        maxOpenTextView.setText(ResourceStrings.getString("ob_contarct_can_make_long"));
        paperTextView = layout.findViewById(R.id.paperTextView);
        baseAmountView = layout.findViewById(R.id.baseAmountView);
        quoteAmountView = layout.findViewById(R.id.quoteAmountView);
        priceInput = layout.findViewById(R.id.priceInputView);
        amountInput = layout.findViewById(R.id.marginInputView);
        priceInput.setTitle(ResourceStrings.getString("ob_contract_entry_price"));
        priceInput.setHint(ResourceStrings.getString("ob_please_input_price"));
        priceInput.setActionText(ResourceStrings.getString("ob_contract_tp_sl_trigger_last")); // 开仓均价最新
        amountInput.setTitle(ResourceStrings.getString("ob_contract_margin_balance"));
        amountInput.setHint(ResourceStrings.getString("ob_contract_margin_balance"));
        priceInput.setActionListener(this::onPriceActionClick);
    }

    /** 点击开仓价格右侧按钮时，从外部数据源获取价格并填入。 */
    private void onPriceActionClick(View v) {
        // Empty or null prices from the provider are ignored, leaving the field unchanged.
        if (entryPriceProvider != null) {
            String entryPrice = entryPriceProvider.getEntryPrice();
            if (!TextUtils.isEmpty(entryPrice)) {
                priceInput.setText(entryPrice);
                priceInput.getEditText().setSelection(entryPrice.length());
            }
        }
    }

    /** 提供开仓价格的外部数据源 */
    public interface EntryPriceProvider {
        String getEntryPrice();
    }
}
