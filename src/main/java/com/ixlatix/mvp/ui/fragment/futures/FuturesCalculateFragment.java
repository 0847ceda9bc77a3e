/*
 * Drives a six-tab futures calculator: profit and loss, target price, liquidation price, maximum
 * open size, average entry price and funding fee. onViewCreated binds the views, builds one
 * CalculatorCacheEntity per stateful tab, wires the listeners and loads the contract from
 * ContractDataCache, which every calculation reads through instrumentId. Shared fields hold the
 * live input state: leverage, isLong, priceUnit, positionType, quantityMode, quantity and
 * estimatedMargin. Switching tabs writes them into the cache of the tab being left, and the
 * show...Panel methods read the entering tab's cache back into the views. Input watchers recompute
 * the derived quantity or margin and the Calculate button state, and onCalculateClicked dispatches
 * to the active tab's calculation. Ticker and symbol changes arrive over the event bus; funding
 * rates come from a REST request plus a listener registered between onResume and onStop.
 */
package com.ixlatix.mvp.ui.fragment.futures;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.common.util.ContractDataCache;
import app.common.util.FuturesAmountUtils;
import app.common.util.FuturesCalculator;

import com.google.android.material.tabs.TabLayout;
import com.ixlatix.R;
import com.ixlatix.app.futures.FuturesPairListActivity;
import com.ixlatix.app.marketdatacenter.DataCenterDI;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.BigDecimalUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.entity.contract.CalculatorCacheEntity;
import com.ixlatix.mvp.model.entity.contract.FundingRateEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.LeverageRiskLimitEntity;
import com.ixlatix.mvp.ui.fragment.BaseFragment;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesSelectUnitDialog;
import com.ixlatix.mvp.ui.widget.item.FuturesCalculateResultItem;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvp.ui.widget.view.CalculateEntryPriceView;
import com.ixlatix.mvp.ui.widget.view.CalculateMaxOpenView;
import com.ixlatix.mvp.ui.widget.view.CalculatorFundingRateView;
import com.ixlatix.uicomponents.dialog.DisplayItem;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialog;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.dialog.SimpleDisplayItem;
import com.ixlatix.uicomponents.edit.NumberInputView5;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.utilslib.DecimalUtils;
import com.ixlatix.utilslib.PercentUtils;
import com.warkiz.widget.SeekParams;

import app.callback3.ClickDebounceListener;
import app.callback3.DataListener;
import app.context.HasAppComponent;
import app.context2.WsMessageListener;
import app.facade.CallbackRouter;
import app.net.observer.CallbackObserver;
import app.popup.Tooltip;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.text.TextWatcherAdapter;
import app.text.span.LinkSpan;
import app.theme.ThemeColors;
import app.urls.SupportUrls;
import app.di5.AppComponent;
import io.reactivex.schedulers.Schedulers;
import tabs.TabSelectedListener;

import java.util.Objects;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FuturesCalculateFragment extends BaseFragment {

    /**
     * Candidate tick strides, tried largest first by computeTickSteps. The first one that divides
     * the max leverage into 4 to 10 equal steps decides the slider ticks.
     */
    private static final int[] leverageTiers =
      new int[]{50, 40, 25, 20, 15, 10, 5, 3, 2};

    private TextView positionTypeLabel;
    private TextView positionTypeText;
    private LinearLayoutCompat inputContainer;
    private NumberInputView quantityInput;
    private TextView quantityLabel;
    private NumberInputView priceInput;
    private NumberInputView marginInput;
    private NumberInputView pnlRateInput;
    private NumberInputView closePriceInput;
    private Button calculateButton;
    private FuturesCalculateResultItem liquidateResultItem;
    private FuturesCalculateResultItem depositResultItem;
    private FuturesCalculateResultItem gainResultItem;
    private CalculateMaxOpenView maxOpenView;
    private CalculateEntryPriceView entryPriceView;
    private View priceRow;
    private View pnlRow;
    private Button resetButton;
    private SliderBar leverageSlider;
    private NumberInputView5 leverageInput;
    private TextView maxVolumeText;
    private TradeSegmented directionSegment;
    private CalculatorFundingRateView fundingRateView;
    /**
     * Symbol key of the contract being calculated. Every ContractDataCache lookup uses it, and
     * updateSymbol replaces it when another pair is chosen.
     */
    private String instrumentId = "";
    private String settleCoinUnit = "";
    private NumericalTextView lastPriceView;
    /**
     * Selected tab in the order initTabs adds them: 0 profit/loss, 1 target price, 2 liquidation
     * price, 3 max open, 4 entry price, 5 funding fee.
     */
    private int tabIndex = 0;
    /**
     * Current leverage as an integer. resetLeverage in onViewCreated and the leverage text watcher
     * overwrite this starting value before any calculation reads it.
     */
    private int leverage = 125;
    private boolean isLong = true;
    /**
     * True only while the user drags the slider. It decides both whether slider progress is
     * written into the leverage text and whether typed leverage moves the slider, so the two never
     * update each other in a loop.
     */
    private boolean sliderTouching;
    private TextView symbolNameView;
    /**
     * 0 for isolated, 1 for cross, the same order as the items in the position type dialog.
     */
    private int positionType = 0;
    /**
     * Latest price from the ticker event. It prefills the entry price, feeds the max open and
     * entry price views, and is the fallback price for the one-contract margin.
     */
    private String lastPrice;
    private TextView resultTipsText;
    private String fairPrice;
    /**
     * One cache per tab holds that tab's inputs and last results while another tab is shown. The
     * entry price tab keeps its state inside its own view instead.
     */
    private CalculatorCacheEntity winLossCache;
    private CalculatorCacheEntity targetPriceCache;
    private CalculatorCacheEntity forcePriceCache;
    private CalculatorCacheEntity maxOpenCache;
    private CalculatorCacheEntity fundingCache;
    private String lastFundingRate;
    /**
     * Observer of the current REST funding rate request; it is disposed before the next request
     * starts.
     */
    private CallbackObserver fundingRateDisposable;
    protected FuturesService futuresService;
    private ImageView helpIcon;
    private TextView marginLabel;
    private AppCompatImageView modeSwitchIcon;
    private TextView quantityResultText;
    private TextView marginResultText;
    /**
     * True when the user types a quantity and the margin is derived from it. False when the user
     * types a margin into depositInput and the quantity is derived.
     */
    private boolean quantityMode;
    /**
     * Quantity in the selected unit, either typed or derived from margin. It is saved to the tab
     * caches on tab switch and restored from them.
     */
    private String quantity;
    /**
     * Margin text, either typed into depositInput or derived from quantity. It can hold "--" when
     * the derived margin is below one contract's margin.
     */
    private String estimatedMargin;
    /**
     * Created once per fragment, so subscribeMarket and unsubscribeMarket pass the same listener
     * instance.
     */
    private final WsMessageListener marketListener = new FundingRateMessageHandler(this);
    private NumberInputView depositInput;
    /**
     * Quantity unit code passed to FuturesAmountUtils. Codes 1 and 2 get their own conversions in
     * the calculations, and refreshContractInfo does not allow code 2 for reverse contracts.
     */
    private int priceUnit = 0;

    /**
     * Lists isolated first and cross second, so an item's index equals the positionType value. The
     * current type is preselected.
     */
    private void showPositionTypeDialog() {
        List<DisplayItem> items = new ArrayList<>();
        items.add(new SimpleDisplayItem(ResourceStrings.getString("ob_trade_isolated_position")));
        items.add(new SimpleDisplayItem(ResourceStrings.getString("ob_cross_position")));

        new SimpleBottomListDialog.Builder()
          .setItems(items)
          .setSelectedIndex(positionType)
          .setItemSelectListener(selectDisplayItem -> onPositionTypeSelected(items, selectDisplayItem))
          .setCancelText(ResourceStrings.getString("ob_common_cancel"))
          .build()
          .show(getFragmentManager(), "PositionTypeSelect");
    }

    /**
     * Applies a new quantity unit for the contract. It returns at once when the unit is unchanged,
     * so calling it with the current unit keeps the typed quantity. Otherwise it relabels and
     * clears the quantity input and updates its decimal scale. It also updates the entry price and
     * funding views and the max volume text, recomputes the derived quantity in margin mode, and
     * blanks the results of the first three tabs.
     */
    private void setContract(@NonNull FuturesMarketSymbolEntity item, int priceUnit) {

        if (this.priceUnit == priceUnit) {
            return;
        }

        this.priceUnit = priceUnit;

        String unit = FuturesAmountUtils.getAmountUnit(priceUnit, item);

        // The quantity input must expose an end text view; requireNonNull throws rather than
        // silently skipping the unit label.
        Objects.requireNonNull(quantityInput.getEndTextView()).setText(unit);

        // The typed number is cleared because it was entered in the old unit.
        quantityInput.setText("");

        updateScale();

        entryPriceView.setEntryType(this.priceUnit);

        refreshMaxVolumeText(leverage);

        // In margin mode the quantity is derived, so it is recomputed in the new unit. In quantity
        // mode it stays cleared until the user types it again.
        if (!quantityMode) {
            this.quantity = computeQuantityFromDeposit();
        }

        quantityResultText.setText(TextUtil.joinWithSpace(
          AmountFormatter.formatDefault(this.quantity),
          unit));

        updateResultLabels(item);

        fundingRateView.setMarketType(this.priceUnit);
    }

    /**
     * Opens the unit picker only when both symbol and ticker are cached. The choice comes back
     * through the fragment result listener registered in onViewCreated and arrives in
     * onUnitSelected.
     */
    private void showUnitDialog() {

        FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol(instrumentId);
        FuturesTickerEntity ticker = ContractDataCache.getTicker(instrumentId);
        if (symbol == null || ticker == null) {
            return;
        }

        FuturesSelectUnitDialog.show(getChildFragmentManager(), symbol, ticker, priceUnit);
    }

    /**
     * Empties every input and resets the three result rows to "--". showTabPanel calls it before a
     * panel restores values from its cache.
     */
    private void clearInputs() {
        quantityInput.setText("");
        priceInput.setText("");
        pnlRateInput.setText("");
        closePriceInput.setText("");
        marginInput.setText("");
        depositInput.setText("");
        liquidateResultItem.setData("--");
        depositResultItem.setData("--");
        gainResultItem.setData("--");
    }

    /**
     * Called before tab switches, direction changes and calculations so that no field keeps focus
     * across the change.
     */
    private void clearInputFocus() {
        quantityInput.clearFocus();
        priceInput.clearFocus();
        leverageInput.clearFocus();
        closePriceInput.clearFocus();
        pnlRateInput.clearFocus();
        marginInput.clearFocus();
        depositInput.clearFocus();
    }

    /**
     * Blanks the results of the three cached tabs and resets the active tab's result labels to
     * "--" with the matching coin. Quantity and margin stored in the two other caches are cleared
     * as well. The active tab's own quantity and margin stay in the shared fields.
     */
    private void updateResultLabels(@NonNull FuturesMarketSymbolEntity item) {
        winLossCache.clearResult();
        targetPriceCache.clearResult();
        forcePriceCache.clearResult();
        switch (tabIndex) {
            case 0: {
                String settleCoin = item.getSettleCoin();
                String gainText = TextUtil.joinWithSpace("--", settleCoin);
                depositResultItem.setTexts(ResourceStrings.getString("ob_common_gain"), gainText);

                String rate = PercentUtils.formatPercent("-- ");
                gainResultItem.setTexts(ResourceStrings.getString("ob_contarct_winorloss_rate"), rate);

                targetPriceCache.setEstimatedMargin("");
                targetPriceCache.setQuantity("");

                forcePriceCache.setEstimatedMargin("");
                forcePriceCache.setQuantity("");
            }
            break;
            case 1: {
                String quoteCoin = item.getQuoteCoin();
                String settleCoin = item.getSettleCoin();
                String priceText2 = TextUtil.joinWithSpace("--", quoteCoin);
                liquidateResultItem.setTexts(ResourceStrings.getString("ob_contract_target_price"), priceText2);

                String pnlText = TextUtil.joinWithSpace("--", settleCoin);
                gainResultItem.setTexts(ResourceStrings.getString("ob_common_gain"), pnlText);

                winLossCache.setEstimatedMargin("");
                winLossCache.setQuantity("");
                forcePriceCache.setEstimatedMargin("");
                forcePriceCache.setQuantity("");
            }
            break;
            case 2: {
                String quoteCoin = item.getQuoteCoin();
                String priceText = TextUtil.joinWithSpace("--", quoteCoin);
                liquidateResultItem.setTexts(ResourceStrings.getString("ob_force_close_price"), priceText);

                winLossCache.setEstimatedMargin("");
                winLossCache.setQuantity("");
                targetPriceCache.setEstimatedMargin("");
                targetPriceCache.setQuantity("");
            }
            break;
            default:
                break;
        }
    }

    /**
     * One cache per stateful tab, each starting at the contract's max leverage, or at 1 when the
     * symbol is not cached yet.
     */
    private void initCaches() {
        winLossCache = new CalculatorCacheEntity(queryMaxLeverage());
        targetPriceCache = new CalculatorCacheEntity(queryMaxLeverage());
        forcePriceCache = new CalculatorCacheEntity(queryMaxLeverage());
        maxOpenCache = new CalculatorCacheEntity(queryMaxLeverage());
        fundingCache = new CalculatorCacheEntity(queryMaxLeverage());
    }

    /**
     * Returns the cloned symbol, or null when the contract is not cached or clone() yields null.
     * With withFee false, the taker fee rate is set to "0" on the clone. Profit/loss and target
     * price are therefore computed without the taker fee, while the liquidation price keeps it.
     */
    private FuturesMarketSymbolEntity cloneContract(String inst, boolean withFee) {
        FuturesMarketSymbolEntity c = ContractDataCache.getSymbol(inst);
        if (c == null) {
            return null;
        }
        c = c.clone();
        if (c == null) {
            return null;
        }
        if (!withFee) {
            c.setTakerFeeRate("0");
        }
        return c;
    }

    private String getDisplayNameOf(String inst) {
        FuturesMarketSymbolEntity c = ContractDataCache.getSymbol(inst);
        return c == null ? "--" : c.getDisplayName();
    }

    /**
     * Derives margin from the typed quantity. In margin mode it returns the typed estimatedMargin
     * unchanged. In quantity mode it needs a positive price and quantity. Unit 1 is converted by
     * calcCloseQuantity and truncated to the volume scale; unit 2 goes through calcNotional.
     * calcTotalAmount then gives the margin at the current leverage, rounded up to the amount
     * scale so the shown margin is never below the exact value. Missing or non-positive inputs
     * give "".
     */
    private String computeEstimatedMargin() {
        if (!quantityMode) {
            return estimatedMargin;
        }
        FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol(instrumentId);
        if (symbol == null) {
            return "";
        }
        String price = this.priceInput.getTextValue();
        String quantity = this.quantity;
        String leverageStr = this.leverageInput.getText();
        // The leverage watcher keeps the text ending in the "X" suffix, so dropping the last
        // character leaves the number, e.g. "20X" becomes "20".
        leverageStr = leverageStr.substring(0, leverageStr.length() - 1);
        if (TextUtils.isEmpty(price) ||
          TextUtils.isEmpty(quantity) ||
          TextUtils.isEmpty(leverageStr) ||
          DecimalUtils.compare(price, DecimalUtils.zeroValue) <= 0 ||
          DecimalUtils.compare(quantity, DecimalUtils.zeroValue) <= 0) {
            return "";
        }
        if (priceUnit == 1) {
            quantity = FuturesCalculator.calcCloseQuantity(symbol, quantity, false, price);
            quantity = DecimalUtils.truncateStripped(quantity, symbol.getVolScale());
        } else if (priceUnit == 2) {
            quantity = FuturesAmountUtils.calcNotional(quantity, price, symbol.getContractSize());
        }
        return DecimalUtils.roundStripped(
          ContractDataCache.calcTotalAmount(
            quantity,
            symbol.getContractSize(),
            price,
            leverageStr,
            symbol.isReverseContract()
          ),
          symbol.getAmountScale(),
          RoundingMode.UP);
    }

    /**
     * Inverse of computeEstimatedMargin. calcTotalAmountReverse turns the typed margin, price and
     * leverage into a contract count. The count is truncated to the volume scale so it never
     * exceeds what the margin covers, then converted to the selected unit rounding down. Returns
     * "" when an input is empty or the result is zero or negative.
     */
    private String computeQuantityFromDeposit() {
        FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol(instrumentId);
        if (symbol == null) {
            return "";
        }
        String price = this.priceInput.getTextValue();
        String deposit = this.depositInput.getInputText();
        String leverageStr = this.leverageInput.getText();
        leverageStr = leverageStr.substring(0, leverageStr.length() - 1);
        if (TextUtils.isEmpty(price) ||
          TextUtils.isEmpty(deposit) ||
          TextUtils.isEmpty(leverageStr)) {
            return "";
        }
        // 由保证金反算合约数量
        String quantity = ContractDataCache.calcTotalAmountReverse(
          deposit,
          symbol.getContractSize(),
          price,
          leverageStr,
          symbol.isReverseContract());
        quantity = DecimalUtils.truncateStripped(quantity, symbol.getVolScale());
        // 转换到当前单位
        quantity = FuturesAmountUtils.convertAmount(symbol, quantity, price, RoundingMode.DOWN, priceUnit);
        if (DecimalUtils.signum(quantity) <= 0) {
            return "";
        }
        return quantity;
    }

    /**
     * Fetches the funding rate once over REST for the current contract. The application context
     * must implement HasAppComponent; the Retrofit service is created on first use and reused
     * afterwards. Any earlier observer is disposed first, and onNext also compares symbols, so a
     * late reply for a previous contract is not displayed.
     */
    private void subscribeFundingRate() {

        Context context = AppSession.getAppContext();
        Objects.requireNonNull(context);

        AppComponent appComponent = ((HasAppComponent) context).getAppComponent();

        if (futuresService == null) {
            futuresService = appComponent.repositoryManager().obtainRetrofitService(FuturesService.class);
        }

        if (fundingRateDisposable != null) {
            fundingRateDisposable.dispose();
        }

        fundingRateDisposable = new CallbackObserver<>(
          new DataListener<FundingRateEntity>() {
              @Override
              public void onError(int code, String message) {
                  // On failure the realtime rate shows "--" instead of keeping an older value.
                  fundingRateView.setRealtimeRate("--");
              }

              @Override
              public void onNext(FundingRateEntity item) {
                  if (item != null && TextUtils.equals(instrumentId, item.getSymbol())) {
                      lastFundingRate = item.getFundingRate();
                      fundingRateView.setRealtimeRate(lastFundingRate);
                  }
              }
          });

        futuresService.getFundingRate(instrumentId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(fundingRateDisposable);
    }

    /**
     * Falls back to 1 when the symbol is not cached, so the caches still get a usable leverage.
     */
    private int queryMaxLeverage() {
        FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol(instrumentId);
        return symbol != null ? symbol.getMaxLeverage() : 1;
    }

    /**
     * Margin needed for exactly one contract at the current leverage, rounded up to the amount
     * scale. It uses the typed price, or the last ticker price when the price field is empty. Both
     * typed and derived margins are checked against this floor.
     */
    private String computeMinMargin(FuturesMarketSymbolEntity symbol) {
        String leverageRawText = leverageInput.getText();
        String leverageStr = leverageRawText.substring(0, leverageRawText.length() - 1);
        String priceStr = this.priceInput.getTextValue();

        if (TextUtils.isEmpty(priceStr)) {
            priceStr = this.lastPrice;
        }

        // 最小数量为1时的保证金
        return DecimalUtils.roundStripped(ContractDataCache.calcTotalAmount(
            DecimalUtils.oneValue,
            symbol.getContractSize(),
            priceStr,
            leverageStr,
            symbol.isReverseContract()),
          symbol.getAmountScale(),
          RoundingMode.UP);
    }

    /**
     * Quantity used by the calculations and the button check. Returns "" when the margin is below
     * one contract's margin. Otherwise it returns the typed quantity text in quantity mode, or the
     * quantity derived from margin. Conversions to other units happen later in each calc method.
     */
    private String computeQuantityText() {
        FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol(instrumentId);
        if (symbol == null) {
            return "";
        }
        String margin = computeEstimatedMargin();
        // 最小保证金为1张合约对应的保证金
        if (DecimalUtils.compare(margin, computeMinMargin(symbol)) < 0) {
            return "";
        }
        if (quantityMode) {
            return quantityInput.getTextValueTrim();
        }
        String quantity = computeQuantityFromDeposit();
        // "--" is mapped to "" so that empty checks treat it as missing.
        return "--".equals(quantity) ? "" : quantity;
    }

    /**
     * Counts slider intervals. For each tier in order, a tier that divides maxLeverage with a
     * quotient from 4 to 10 decides the result. Example: 125 skips 50 and 40 (no exact division)
     * and stops at 25, giving 5. For 100, the tier 50 gives 2 (too few), then 25 gives 4. When no
     * tier fits, e.g. 7, it returns 1, leaving only the two end ticks.
     */
    private int computeTickSteps(int maxLeverage) {
        for (int d : leverageTiers) {
            if ((maxLeverage % d) == 0) {
                int steps = maxLeverage / d; // 个数 = steps + 1
                if (4 <= steps && steps <= 10) {
                    return steps;
                }
            }
        }
        return 1;
    }

    /**
     * Styles the first occurrence of targetChineseStr inside fullTextStr with the title text
     * appearance. If the target is absent, indexOf gives -1 and setSpan throws; the exception is
     * caught, so the unstyled text is returned.
     */
    public SpannableStringBuilder buildHighlightedText(String fullTextStr, String targetChineseStr) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(fullTextStr);
        int startIndex = fullTextStr.indexOf(targetChineseStr);
        int endIndex = startIndex + targetChineseStr.length();
        try {
            TextAppearanceSpan span = new TextAppearanceSpan(hostActivity, R.style.TextAppearance_OB_Title14_Color);
            ssb.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssb;
    }

    /**
     * Ticks include both ends, so 5 steps give 6 tick marks.
     */
    private int computeTickCount(int maxLeverage) {
        // 最终个数恒等于 steps + 1
        return computeTickSteps(maxLeverage) + 1;
    }

    /**
     * Sets up the leverage field, whose watcher keeps the text as a number followed by "X". The
     * watcher clamps to the slider max, syncs the slider and the leverage field, and recomputes
     * the derived margin or quantity. It reads leverageSlider, which onViewCreated binds later, so
     * no text change may fire before that binding.
     */
    private void initLeverageInput(View view) {
        leverageInput = view.findViewById(R.id.leverage_5);
        leverageInput.getEditText()
          .setTextColor(
            ThemeColors.getAttrColor(
              hostActivity,
              R.attr.content_content_primary));
        leverageInput.setProgress("1");
        leverageInput.addTextChangedListener(new TextWatcherAdapter() {
            // Text before the current edit, used to tell a deletion from an insertion.
            private String previousText = "";

            @Override
            public void afterTextChanged(Editable s) {
                String currentText = s.toString();
                int length = s.toString().length();
                // Drops one leading zero, e.g. "05X" becomes "5X". The replace runs the watcher
                // again on the new text.
                if (length > 1 && currentText.startsWith("0")) {
                    s.replace(0, 1, "");
                }

                FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol(instrumentId);
                if (symbol == null) {
                    return;
                }
                // After a leverage change the derived side is refreshed: margin in quantity mode,
                // quantity in margin mode.
                if (quantityMode) {
                    String settleCoin = symbol.isReverseContract() ?
                      symbol.getBaseCoin() :
                      symbol.getSettleCoin();

                    estimatedMargin = computeEstimatedMargin();

                    marginResultText.setText(TextUtil.joinWithSpace(
                      AmountFormatter.formatDefault(computeEstimatedMargin()),
                      settleCoin));
                } else {
                    String unitName = FuturesAmountUtils.getAmountUnit(priceUnit, symbol);
                    quantity = computeQuantityFromDeposit();
                    quantityResultText.setText(TextUtil.joinWithSpace(
                      AmountFormatter.formatDefault(quantity),
                      unitName));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    // The suffix has been deleted. If the text got shorter and isTriggerAddMinus
                    // is not set, the digit before it is removed too. Backspace on "20X" therefore
                    // yields "2X" instead of restoring "20X". When the flag is set it is reset,
                    // then "X" is appended and the cursor is placed before it.
                    if (text.indexOf("X") == -1) {
                        if (!leverageInput.isTriggerAddMinus()) {
                            if (previousText.length() > text.length()) {
                                text = text.substring(0, text.length() - 1);
                            }
                        } else {
                            leverageInput.setTriggerAddMinus(false);
                        }
                        text += "X";

                        // setText re-enters this watcher. The new text already ends with X, so the
                        // nested call only parses it.
                        leverageInput.setText(text);
                        leverageInput.getEditText().setSelection(leverageInput.getEditText().length() - 1);
                    } else {
                        // X is present but not last, e.g. "2X5" after typing behind it. The digits
                        // are joined and X moves to the end, giving "25X".
                        if (!text.endsWith("X")) {
                            int index = text.indexOf("X");
                            String end = text.substring(index + 1);
                            String start2 = text.substring(0, index);
                            text = start2 + end + "X";
                            leverageInput.setText(text);
                            leverageInput.getEditText().setSelection(leverageInput.getEditText().length() - 1);
                        }
                    }
                    try {
                        if (text.length() > 0) {
                            // Parses the digits before X. A lone "X" fails to parse here and is
                            // left for the focus listener, which turns it into "1X".
                            text = text.substring(0, text.length() - 1);
                            int leverage = Integer.parseInt(text);
                            // Values above the slider max are clamped, e.g. "200X" with a max of
                            // 125 becomes "125X".
                            if (leverage > leverageSlider.getMax()) {
                                text = String.valueOf((int) leverageSlider.getMax());
                                leverage = (int) leverageSlider.getMax();
                                leverageInput.setText(text + "X");
                                leverageInput.getEditText().setSelection(leverageInput.getEditText().length() - 1);
                            }
                            // The slider follows typed values only when the user is not dragging
                            // it.
                            if (!sliderTouching) {
                                leverageSlider.setProgress(leverage);
                            }

                            FuturesCalculateFragment.this.leverage = leverage;

                            refreshMaxVolumeText(leverage);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    // An emptied field becomes "1X" at once, with the cursor before the suffix.
                    leverageInput.setText(TextUtil.concat(String.valueOf(1), "X"));
                    leverageInput.getEditText().setSelection(leverageInput.getText().length() - 1);
                }
            }
        });

        leverageInput.getEditText().setOnFocusChangeListener(this::onLeverageFocusChanged);
    }

    /**
     * Slider drags write their progress into the leverage text, which then runs the same watcher
     * as typing. Progress 0 is shown as 1X because refreshLeverageRange sets the slider minimum to
     * 0. Progress set from code is ignored because sliderTouching is false at that time.
     */
    private void initSlider() {
        leverageSlider.setOnSeekChangeListener(new SliderBar.OnSeekChangeAdapter() {
            @Override
            public void onProgressChanged(@NonNull SeekParams seekParams) {

                if (getContext() == null) {
                    return;
                }

                int progress = seekParams.progress;
                progress = (progress == 0 ? 1 : progress);
                if (!sliderTouching) {
                    return;
                }
                leverageInput.setText(TextUtil.concat(String.valueOf(progress), "X"));
                if (leverageInput.getEditText().hasFocus()) {
                    leverageInput.getEditText().setSelection(leverageInput.getEditText().length() - 1);
                }
            }

            @Override
            public void onStartTrackingTouch(@NonNull SliderBar seekBarView) {
                sliderTouching = true;
            }

            @Override
            public void onStopTrackingTouch(@NonNull SliderBar seekBarView) {
                // Ending a drag clears the touch flag and drops the leverage field's focus.
                sliderTouching = false;
                leverageInput.getEditText().clearFocus();
            }
        });
    }

    /**
     * Adds the tabs in the order the tabIndex values follow. On a switch, the current inputs are
     * saved into the old tab's cache before tabIndex changes, then the new panel is built from its
     * cache. Swapping these steps would store the inputs in the new tab's cache.
     */
    private void initTabs(View view) {
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_contarct_calculate_winorloss")));
        tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_contarct_calculate_target_price")));
        tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_contarct_calculate_force_price")));
        tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_contract_max_open")));
        tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_contract_entry_price")));
        tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_contract_funding_profit")));
        tabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                clearInputFocus();
                int index = tab.getPosition();
                saveCacheForTab(tabIndex);
                tabIndex = index;
                showTabPanel(tabIndex);
            }
        });
    }

    private boolean isCrossPosition() {
        return this.positionType == 1;
    }

    /**
     * Maps the chosen item back to its index, which is the position type. An item not found in the
     * list is ignored.
     */
    private void onPositionTypeSelected(List<DisplayItem> list, DisplayItem selectDisplayItem) {
        int index = list.indexOf(selectDisplayItem);
        if (index >= 0 && index < list.size()) {
            setPositionType(index);
        }
    }

    private void onLeverageFocusChanged(View v, boolean hasFocus) {
        // A field left holding only "X" when focus is lost becomes "1X", since the watcher cannot
        // parse a bare suffix.
        if (!hasFocus && "X".equals(leverageInput.getText())) {
            leverageInput.setText("1X");
        }
    }

    /**
     * Result of FuturesSelectUnitDialog: a symbol entity and a unit code under fixed bundle keys.
     * Nothing changes when the symbol is missing.
     */
    private void onUnitSelected(String key, Bundle bundle) {

        FuturesMarketSymbolEntity symbol = (FuturesMarketSymbolEntity) bundle.getSerializable("result_contract_symbol_entity");
        if (symbol == null) {
            return;
        }

        int priceUnit = bundle.getInt("result_unit");
        setContract(symbol, priceUnit);
    }

    private void onBackClicked(View v) {
        killMyself();
    }

    /**
     * Runs the active tab's calculation after dropping focus. Tabs 3 to 5 delegate to their own
     * views, passing the direction and, for max open, the current leverage as text.
     */
    private void onCalculateClicked(View v) {
        this.clearInputFocus();
        switch (this.tabIndex) {
            case 0: {
                calcWinLoss();
            }
            break;
            case 1: {
                calcTargetPrice();
            }
            break;
            case 2: {
                calcForcePrice();
            }
            break;
            case 3: {
                maxOpenView.updateResult(isLong, String.valueOf(leverage));
            }
            break;
            case 4: {
                entryPriceView.refreshTotal();
            }
            break;
            case 5: {
                fundingRateView.updateFundingFee(isLong);
            }
            break;
        }
    }

    /**
     * Passed to the max open view so it can read the latest price on demand.
     */
    private String getLastPriceText() {
        return lastPrice;
    }

    /**
     * Shared click handler. The switch icon opens the pair list with the current id. The position
     * type text (id position_type_label) opens the type dialog. The quantity result text (id
     * qty_unit) opens the unit dialog.
     */
    private void onOptionClick(View v) {
        int id = v.getId();
        if (id == R.id.icon_switch) {
            this.clearInputFocus();
            Intent intent = new Intent(getActivity(), FuturesPairListActivity.class);
            intent.putExtra("instrument_id", this.instrumentId);
            startActivity(intent);
        } else if (id == R.id.position_type_label) {
            showPositionTypeDialog();
        } else if (id == R.id.qty_unit) {
            showUnitDialog();
        }

    }

    private void onQtyClick(View v) {
        showUnitDialog();
    }

    /**
     * Reloads everything that depends on the contract: name, quantity unit, price units, leverage
     * range, sub-views and decimal scales. Unit code 2 is reset to 0 for reverse contracts. When
     * the symbol is not cached, units are cleared and price and deposit scales fall back to 2
     * decimals.
     */
    private void refreshContractInfo() {
        String displayName = getDisplayNameOf(this.instrumentId);
        this.symbolNameView.setText(displayName);

        FuturesMarketSymbolEntity item = ContractDataCache.getSymbol(this.instrumentId);
        int contractPriceScale = 2;
        int depositScale = 2;
        if (item != null) {

            if (this.priceUnit == 2 && item.isReverseContract()) {
                this.priceUnit = 0; // 有反向合约则默认张
            }

            String unit = FuturesAmountUtils.getAmountUnit(priceUnit, item);
            Objects.requireNonNull(quantityInput.getEndTextView()).setText(unit);

            contractPriceScale = item.getPriceScale();
            this.settleCoinUnit = ContractDataCache.getMarginCoin(item);
            String name = item.getQuoteCoin();
            this.priceInput.setUnitText(name);
            this.closePriceInput.setUnitText(name);

            refreshLeverageRange();

            maxOpenView.setSymbol(item);

            entryPriceView.setSymbol(item);

            entryPriceView.setEntryType(this.priceUnit);

            fundingRateView.setContract(item);
            fundingRateView.setMarketType(this.priceUnit);

            depositScale = item.getAmountScale();

            this.depositInput.setEndText(item.getSettleCoin());
        } else {
            this.settleCoinUnit = "";
            this.priceInput.setUnitText("");
            this.closePriceInput.setUnitText("");
            contractPriceScale = 2;
        }
        // The profit rate input takes 2 decimals whatever the contract.
        setOpenScale(2);
        updateScale();
        this.priceInput.applyScale(contractPriceScale, 30);
        this.closePriceInput.applyScale(contractPriceScale, 30);
        this.depositInput.applyScale(depositScale, 30);
    }

    /**
     * Puts leverage back at the slider minimum, treating 0 as 1, selects the long side and writes
     * the text, which runs the leverage watcher. It then shows the profit and loss panel whichever
     * tab is active. updateSymbol calls showTabPanel right afterwards to show the active tab
     * again.
     */
    private void resetLeverage() {
        leverage = (int) leverageSlider.getMin();
        if (leverage == 0) {
            leverage = 1;
        }
        setLongDirection(true);

        leverageInput.setText(TextUtil.concat(String.valueOf(leverage), "X"));

        showWinLossPanel();
    }

    /**
     * Swaps which value the user types. Quantity mode shows quantityInput and the derived margin
     * text. Margin mode shows depositInput, the help icon and the derived quantity text. The
     * stored value is written into the visible input, which fires that input's watcher and
     * refreshes the derived side.
     */
    private void updateInputVisibility() {
        if (quantityMode) {
            quantityInput.setVisibility(View.VISIBLE);
            depositInput.setVisibility(View.GONE);
            helpIcon.setVisibility(View.GONE);
            marginLabel.setText(ResourceStrings.getString("ob_contract_calculator_margin"));
            quantityResultText.setVisibility(View.GONE);
            marginResultText.setVisibility(View.VISIBLE);

            // 数量输入显示保证金
            quantityLabel.setText(ResourceStrings.getString("ob_contract_quantity"));
            quantityInput.setText(this.quantity);
        } else {
            quantityInput.setVisibility(View.GONE);
            depositInput.setVisibility(View.VISIBLE);
            helpIcon.setVisibility(View.VISIBLE);
            marginLabel.setText(ResourceStrings.getString("ob_contract_calculator_quantity"));
            quantityResultText.setVisibility(View.VISIBLE);
            marginResultText.setVisibility(View.GONE);

            // 保证金输入显示数量
            quantityLabel.setText(ResourceStrings.getString("ob_deposit"));
            depositInput.setText(estimatedMargin);
        }
    }

    /**
     * Sets the slider max to the contract's max leverage (0 when not cached), the minimum to 0,
     * and the tick count and labels. With more than 6 ticks the labels shrink to 10sp.
     */
    public void refreshLeverageRange() {
        FuturesMarketSymbolEntity item = ContractDataCache.getSymbol(this.instrumentId);

        int maxLeverage = 0;
        if (item != null) {
            maxLeverage = item.getMaxLeverage();
        }
        leverageSlider.setMax(maxLeverage);
        int ticks = computeTickCount(maxLeverage);
        leverageSlider.setTickCount(ticks);
        leverageSlider.setMin(0.0F);
        if (ticks > 6) {
            leverageSlider.setTickTextSize(TextUtil.spToPx(requireContext(), 10.0F));
        }
        buildLeverageTicks(maxLeverage);
    }

    /**
     * Shows the largest size allowed at this leverage and side. The risk limit lookup uses 1 for
     * long and 2 for short, and a flagged system limit caps the contract's own limit. Volume-based
     * limits are converted to the chosen unit using the last price, rounding down. Other limits
     * are shown in the contract's own risk limit unit. In both cases the number is highlighted
     * within the final text.
     */
    private void refreshMaxVolumeText(int leverage) {
        int posType = isLong ? 1 : 2;
        LeverageRiskLimitEntity riskLimitEntity = ContractDataCache.getLeverageRiskLimit(instrumentId, posType);

        FuturesMarketSymbolEntity item = ContractDataCache.getSymbol(this.instrumentId);
        if (item == null) {
            maxVolumeText.setText(ResourceStrings.formatString("ob_contract_leverage_max_vol", "--"));
            return;
        }

        FuturesTickerEntity ticker = ContractDataCache.getTicker(instrumentId);

        String maxVolume = item.getMaxRiskLimitVol(leverage, isLong);
        // 特殊限制
        if (riskLimitEntity != null && riskLimitEntity.isLimitBySys()) {
            maxVolume = DecimalUtils.min(maxVolume, riskLimitEntity.getMaxVolView());
        }

        if (item.isRiskLimitByVolume()) {

            // Without a ticker there is no price to convert with, so these unit cases show "--".
            if (ticker == null) {
                if (ContractDataCache.containsSymbol(item.getSymbol()) && 1 == priceUnit) {
                    maxVolumeText.setText(ResourceStrings.formatString("ob_contract_leverage_max_vol", "--"));
                    return;
                }
                if (!ContractDataCache.containsSymbol(item.getSymbol()) && 2 == priceUnit) {
                    maxVolumeText.setText(ResourceStrings.formatString("ob_contract_leverage_max_vol", "--"));
                    return;
                }
            }

            String unit = FuturesAmountUtils.getAmountUnit(priceUnit, item);
            String volume = FuturesAmountUtils.convertAmount(item, maxVolume, ticker == null ? "" : ticker.getLastPrice(), RoundingMode.DOWN, priceUnit);
            volume = AmountFormatter.formatDefault(volume);
            String text = TextUtil.joinWithSpace(volume, unit);

            // Units other than 0 get left-to-right wrapping so the number and unit keep their
            // order in right-to-left layouts.
            if (priceUnit != 0) {
                text = TextUtil.wrapLtr(text);
            }

            String fullStr = ResourceStrings.formatString("ob_contract_leverage_max_vol", text);

            maxVolumeText.setText(buildHighlightedText(fullStr, volume));
        } else {
            maxVolume = AmountFormatter.formatDefault(maxVolume);

            String max = ResourceStrings.formatString("ob_contract_leverage_max_value",
              TextUtil.joinWithSpace(maxVolume, item.getMaxRiskLimitVolUnit()));

            SpannableStringBuilder left = buildHighlightedText(max, maxVolume);

            maxVolumeText.setText(left);
        }
    }

    private void initClickListeners(View view) {
        View.OnClickListener opt = this::onOptionClick;
        View endTextQtyUnit = quantityInput.getEndTextView();
        if (endTextQtyUnit != null) {
            // Tapping the unit label on the quantity input opens the unit dialog, debounced
            // against repeated taps.
            endTextQtyUnit.setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    showUnitDialog();
                }
            });
        }
        quantityResultText.setOnClickListener(opt);
        view.findViewById(R.id.icon_switch).setOnClickListener(opt);
        positionTypeText.setOnClickListener(opt);
        entryPriceView.setQtyClickListener(this::onQtyClick);
        // Reset restores the active tab's cache to defaults at the contract's max leverage, then
        // redraws the panel from it. The liquidation tab also returns to isolated and max open
        // clears its price. Entry price and funding reset their own views.
        resetButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                switch (tabIndex) {
                    case 0: {
                        winLossCache.reset(queryMaxLeverage());
                    }
                    break;
                    case 1: {
                        targetPriceCache.reset(queryMaxLeverage());
                    }
                    break;
                    case 2: {
                        forcePriceCache.reset(queryMaxLeverage());
                        setPositionType(0);
                    }
                    break;
                    case 3: {
                        maxOpenCache.reset(queryMaxLeverage());
                        maxOpenView.clearPrice();
                    }
                    break;
                    case 4: {
                        entryPriceView.resetAll();
                    }
                    break;
                    case 5: {
                        fundingCache.reset(queryMaxLeverage());
                        fundingRateView.reset();
                    }
                    break;
                }
                showTabPanel(tabIndex);
            }
        });
        // Toggling only swaps the inputs; the new mode reaches the tab cache on the next tab
        // switch.
        modeSwitchIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                quantityMode = !quantityMode;
                updateInputVisibility();
            }
        });
    }

    /**
     * Sets the static labels and hints. The quantity unit starts as a fixed string until a
     * contract's unit is applied.
     */
    private void initTexts(View view) {
        positionTypeLabel.setText(ResourceStrings.getString("ob_contract_position_type"));
        positionTypeText.setText(ResourceStrings.getString("ob_trade_isolated_position"));
        quantityLabel.setText(ResourceStrings.getString("ob_contract_quantity"));
        quantityInput.setHint(ResourceStrings.getString("ob_assets_please_enter_quantity"));
        Objects.requireNonNull(quantityInput.getEndTextView()).setText(ResourceStrings.getString("ob_contarct_paper"));
        priceInput.setTitle(ResourceStrings.getString("ob_contract_entry_price"));
        priceInput.setHint(ResourceStrings.getString("ob_please_input_price"));
        priceInput.setActionText(ResourceStrings.getString("ob_contract_tp_sl_trigger_last"));
        marginInput.setTitle(ResourceStrings.getString("ob_asset_avalible_margin"));
        marginInput.setHint(ResourceStrings.getString("ob_asset_avalible_margin"));
        pnlRateInput.setTitle(ResourceStrings.getString("ob_contarct_winorloss_rate"));
        pnlRateInput.setHint(ResourceStrings.getString("ob_contarct_winorloss_rate"));
        pnlRateInput.setUnitText("%");
        closePriceInput.setTitle(ResourceStrings.getString("ob_close_position_price"));
        closePriceInput.setHint(ResourceStrings.getString("ob_please_input_price"));
        calculateButton.setText(ResourceStrings.getString("ob_contarct_start_calculate"));
        TextView tipsTitle = view.findViewById(R.id.title);
        directionSegment.setSegmentTexts(
          ResourceStrings.getString("ob_contarct_make_long"),
          ResourceStrings.getString("ob_contarct_make_short"));
        tipsTitle.setText(ResourceStrings.getString("ob_contarct_calculte_result"));
        resultTipsText.setText(ResourceStrings.getString("ob_contract_calculation_results_tips"));
        resetButton.setText(ResourceStrings.getString("ob_common_reset"));
    }

    /**
     * Labels every tick with a multiple of stride except the first, which is 1X. Example: max 125
     * gives 5 steps, stride 25 and labels 1X, 25X, 50X, 75X, 100X, 125X. Stride is the slider max
     * that refreshLeverageRange has just set, divided by the steps and truncated to an integer.
     */
    private void buildLeverageTicks(int maxLeverage) {
        // 刻度数值为 stride 的倍数，首个刻度为 1X
        int steps = computeTickSteps(maxLeverage);
        int stride = (int) (leverageSlider.getMax() / steps); // 如 125 -> 25
        int total = computeTickCount(maxLeverage);            // steps + 1

        String[] texts = new String[total];
        for (int i = 0; i < total; i++) {
            if (i == 0) {
                texts[i] = "1X";
            } else {
                texts[i] = (i * stride) + "X";
            }
        }
        leverageSlider.setCustomTickTexts(texts);
    }

    /**
     * Sets the quantity input's decimals for the current unit; it is left unchanged when the
     * symbol is not cached.
     */
    private void updateScale() {
        FuturesMarketSymbolEntity symbol = ContractDataCache.
          getSymbol(this.instrumentId);
        if (symbol != null) {
            int scale = FuturesAmountUtils.getDisplayScale(priceUnit, symbol);
            this.quantityInput.setScale(scale);
        }
    }

    /**
     * The entry price tab hides the shared inputs, the leverage controls and the direction switch,
     * leaving only its own view.
     */
    private void showEntryPricePanel() {
        inputContainer.setVisibility(View.GONE);
        priceRow.setVisibility(View.GONE);
        marginInput.setVisibility(View.GONE);
        priceInput.setVisibility(View.GONE);
        pnlRateInput.setVisibility(View.GONE);
        closePriceInput.setVisibility(View.GONE);
        pnlRow.setVisibility(View.GONE);
        directionSegment.setVisibility(View.GONE);
        leverageInput.setVisibility(View.GONE);
        leverageSlider.setVisibility(View.GONE);
        maxVolumeText.setVisibility(View.GONE);
        maxOpenView.setVisibility(View.GONE);
        fundingRateView.setVisibility(View.GONE);
        entryPriceView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the funding mechanism text with its trailing sub-detail string turned into a link to
     * the funding rate help page. The span is measured from the end, so the sub-detail must sit at
     * the end of the formatted message.
     */
    private void showFundingDialog() {
        String subText = ResourceStrings.getString("ob_contract_funding_sub_detail");
        String mainText = ResourceStrings.formatString("ob_contract_funding_detail", ResourceStrings.getString("ob_contract_funding_sub_detail"));
        SpannableString spannableString = new SpannableString(mainText);
        spannableString.setSpan(new LinkSpan(ThemeColors.getAttrColor(getContext(), R.attr.text_action_primary)) {
                                    @Override
                                    public void onClick(View v) {
                                        String title = ResourceStrings.getString("ob_contarct_amount_rate");
                                        String url = SupportUrls.contractFundRateUrl();
                                        WebActivity.start(getContext(), title, url);
                                    }
                                },
          mainText.length() - subText.length(),
          mainText.length(),
          Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SimpleCenterDialog.showMessage(getChildFragmentManager(), ResourceStrings.getString("ob_contract_funding_mechanism"), spannableString, ResourceStrings.getString("ob_common_iknow"));
    }

    /**
     * The funding tab keeps only the direction switch and the funding view; the direction comes
     * from fundingCache.
     */
    private void showFundingPanel() {
        inputContainer.setVisibility(View.GONE);
        priceRow.setVisibility(View.GONE);
        marginInput.setVisibility(View.GONE);
        priceInput.setVisibility(View.GONE);
        pnlRateInput.setVisibility(View.GONE);
        closePriceInput.setVisibility(View.GONE);
        pnlRow.setVisibility(View.GONE);
        entryPriceView.setVisibility(View.GONE);
        leverageInput.setVisibility(View.GONE);
        leverageSlider.setVisibility(View.GONE);
        maxOpenView.setVisibility(View.GONE);
        maxVolumeText.setVisibility(View.GONE);
        fundingRateView.setVisibility(View.VISIBLE);
        directionSegment.setVisibility(View.VISIBLE);
        directionSegment.selectSide(fundingCache.isLong());
    }

    /**
     * Max open shows the direction and leverage controls beside its own view, restoring direction,
     * leverage text and slider position from maxOpenCache.
     */
    private void showMaxOpenPanel() {
        inputContainer.setVisibility(View.GONE);
        priceRow.setVisibility(View.GONE);
        marginInput.setVisibility(View.GONE);
        priceInput.setVisibility(View.GONE);
        pnlRateInput.setVisibility(View.GONE);
        closePriceInput.setVisibility(View.GONE);
        pnlRow.setVisibility(View.GONE);
        entryPriceView.setVisibility(View.GONE);
        fundingRateView.setVisibility(View.GONE);
        directionSegment.setVisibility(View.VISIBLE);
        leverageInput.setVisibility(View.VISIBLE);
        leverageSlider.setVisibility(View.VISIBLE);
        maxVolumeText.setVisibility(View.VISIBLE);
        maxOpenView.setVisibility(View.VISIBLE);
        directionSegment.selectSide(maxOpenCache.isLong());
        leverageInput.setText(maxOpenCache.getLeverage() + "X");
        leverageSlider.setProgress(maxOpenCache.getSeekbarProgress());
    }

    /**
     * Liquidation panel with price, quantity or margin and leverage inputs; the margin input
     * appears only for cross positions, through updateDepositVisibility. It restores the cache and
     * the liquidation price result, and a "--" deposit is shown as an empty field. Mode, quantity
     * and margin are restored last, and updateInputVisibility writes them into the inputs.
     */
    private void showForcePricePanel() {
        fundingRateView.setVisibility(View.GONE);
        pnlRow.setVisibility(View.VISIBLE);
        priceInput.setVisibility(View.VISIBLE);
        priceRow.setVisibility(View.VISIBLE);
        inputContainer.setVisibility(View.VISIBLE);
        directionSegment.setVisibility(View.VISIBLE);
        leverageSlider.setVisibility(View.VISIBLE);
        leverageInput.setVisibility(View.VISIBLE);
        maxVolumeText.setVisibility(View.VISIBLE);
        pnlRateInput.setVisibility(View.GONE);
        closePriceInput.setVisibility(View.GONE);
        maxOpenView.setVisibility(View.GONE);
        entryPriceView.setVisibility(View.GONE);
        updateDepositVisibility();
        depositResultItem.setVisibility(View.GONE);
        gainResultItem.setVisibility(View.GONE);
        FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol(instrumentId);
        String settleCurrency = "";
        if (symbol != null) {
            settleCurrency = " " + symbol.getQuoteCoin();
        }
        directionSegment.selectSide(forcePriceCache.isLong());
        leverageInput.setText(forcePriceCache.getLeverage() + "X");
        leverageSlider.setProgress(forcePriceCache.getSeekbarProgress());
        priceInput.setText(forcePriceCache.getOpenAvgPrice());
        if ("--".equals(forcePriceCache.getDeposit())) {
            marginInput.setText("");
        } else {
            marginInput.setText(forcePriceCache.getDeposit());
        }
        String liquidPrice = AmountFormatter.formatPlain(forcePriceCache.getLiquidatePrice()) + " " + settleCurrency;
        liquidateResultItem.setTexts(ResourceStrings.getString("ob_force_close_price"), liquidPrice);
        liquidateResultItem.setVisibility(View.VISIBLE);
        resultTipsText.setText(ResourceStrings.getString("ob_contract_calculate_liquid_tips"));

        // 恢复模式与数量/保证金
        this.quantityMode = forcePriceCache.isQuantityMode();
        this.quantity = forcePriceCache.getQuantity();
        this.estimatedMargin = forcePriceCache.getEstimatedMargin();
        updateInputVisibility();
    }

    /**
     * Target price panel. It restores side, leverage, entry price and profit rate, and fills the
     * target price, deposit and profit results from the cache. The deposit row is filled but then
     * hidden.
     */
    private void showTargetPricePanel() {
        fundingRateView.setVisibility(View.GONE);
        entryPriceView.setVisibility(View.GONE);
        maxOpenView.setVisibility(View.GONE);
        inputContainer.setVisibility(View.GONE);
        closePriceInput.setVisibility(View.GONE);
        pnlRateInput.setErrorVisible(false);
        marginInput.setVisibility(View.GONE);
        pnlRateInput.setVisibility(View.VISIBLE);
        directionSegment.setVisibility(View.VISIBLE);
        leverageInput.setVisibility(View.VISIBLE);
        leverageSlider.setVisibility(View.VISIBLE);
        maxVolumeText.setVisibility(View.VISIBLE);
        priceRow.setVisibility(View.VISIBLE);
        priceInput.setVisibility(View.VISIBLE);
        pnlRow.setVisibility(View.VISIBLE);
        depositResultItem.setVisibility(View.VISIBLE);
        gainResultItem.setVisibility(View.VISIBLE);
        FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol(instrumentId);
        String quoteUnit = "";
        String settleUnit = "";
        if (symbol != null) {
            quoteUnit = " " + symbol.getQuoteCoin();
            settleUnit = " " + symbol.getSettleCoin();
        }
        directionSegment.selectSide(targetPriceCache.isLong());
        leverageInput.setText(targetPriceCache.getLeverage() + "X");
        leverageSlider.setProgress(targetPriceCache.getSeekbarProgress());
        priceInput.setText(targetPriceCache.getOpenAvgPrice());
        if ("--".equals(targetPriceCache.getPnlRate())) {
            pnlRateInput.setText("");
        } else {
            pnlRateInput.setText(targetPriceCache.getPnlRate());
        }
        String targetPriceStr = TextUtil.joinWithSpace(
          AmountFormatter.formatPlain(targetPriceCache.getTargetPrice()),
          quoteUnit);
        liquidateResultItem.setTexts(ResourceStrings.getString("ob_contract_target_price"), targetPriceStr);
        liquidateResultItem.setVisibility(View.VISIBLE);
        String depositText = AmountFormatter.formatPlain(targetPriceCache.getDeposit()) + " " + settleUnit;
        depositResultItem.setTexts(ResourceStrings.getString("ob_deposit"), depositText);
        depositResultItem.setVisibility(View.GONE);
        String gainText = TextUtil.joinWithSpace(
          AmountFormatter.formatPlain(targetPriceCache.getPnl()),
          settleUnit);
        gainResultItem.setTexts(ResourceStrings.getString("ob_common_gain"), gainText);
        resultTipsText.setText(ResourceStrings.getString("ob_contract_calculation_results_tips"));

        // 恢复模式与数量/保证金
        this.quantityMode = targetPriceCache.isQuantityMode();
        this.quantity = targetPriceCache.getQuantity();
        this.estimatedMargin = targetPriceCache.getEstimatedMargin();
        updateInputVisibility();
    }

    /**
     * Clears all inputs and the profit colour first, so values from the previous tab do not carry
     * over. The chosen panel then fills itself from its cache.
     */
    private void showTabPanel(int index) {
        clearInputs();
        gainResultItem.restoreValueColor();
        switch (index) {
            case 0: {
                showWinLossPanel();
            }
            break;
            case 1: {
                showTargetPricePanel();
            }
            break;
            case 2: {
                showForcePricePanel();
            }
            break;
            case 3: {
                showMaxOpenPanel();
            }
            break;
            case 4: {
                showEntryPricePanel();
            }
            break;
            case 5: {
                showFundingPanel();
            }
            break;
        }
    }

    private void initInputListeners() {
        // Each typed quantity is stored. In quantity mode the margin is recomputed; a margin below
        // one contract's margin is stored and shown as "--".
        quantityInput.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged(@Nullable CharSequence s) {
                quantity = s == null ? null : s.toString();
                // 数量输入时：实时更新保证金展示
                if (quantityMode) {
                    FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol(instrumentId);
                    if (symbol != null) {
                        String settleCoin = symbol.isReverseContract() ? symbol.getBaseCoin() : symbol.getSettleCoin();

                        String margin = computeEstimatedMargin();

                        if (DecimalUtils.compare(margin, computeMinMargin(symbol)) < 0) {
                            margin = "--";
                        }

                        estimatedMargin = margin;

                        marginResultText.setText(TextUtil.joinWithSpace(
                          AmountFormatter.formatDefault(margin),
                          settleCoin));
                    }
                }
                refreshSubmitButton();
            }
        });

        // Attached to the price field. A new price changes both the margin of a typed quantity and
        // the quantity of a typed margin, so whichever side is derived is recomputed.
        NumberInputView.TextChangeAdapter qtyPriceWatcher = new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged(@Nullable CharSequence s) {
                super.afterTextChanged(s);
                FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol(instrumentId);
                if (symbol != null) {
                    // 数量输入时：实时更新保证金展示
                    if (quantityMode) {
                        String settleCoin = symbol.isReverseContract() ? symbol.getBaseCoin() : symbol.getSettleCoin();

                        String margin = computeEstimatedMargin();

                        if (DecimalUtils.compare(margin, computeMinMargin(symbol)) < 0) {
                            margin = "--";
                        }

                        estimatedMargin = margin;

                        marginResultText.setText(TextUtil.joinWithSpace(
                          AmountFormatter.formatDefault(margin),
                          settleCoin));
                    } else {
                        // 保证金输入时：实时更新数量展示
                        String unitName = FuturesAmountUtils.getAmountUnit(priceUnit, symbol);
                        quantity = computeQuantityFromDeposit();

                        if (DecimalUtils.signum(quantity) <= 0) {
                            quantityResultText.setText(TextUtil.joinWithSpace("--", unitName));
                        } else {
                            quantityResultText.setText(TextUtil.joinWithSpace(
                              AmountFormatter.formatDefault(quantity),
                              unitName));
                        }

                        // Checks the typed margin again against the one-contract margin, which
                        // depends on the price; this may replace the quantity text set just above.
                        updateMarginHintText(depositInput.getInputText());
                    }
                }
                refreshSubmitButton();
            }
        };
        priceInput.addWatcher(qtyPriceWatcher);
        // Fills the entry price with the last event-bus price, falling back to the cached ticker.
        priceInput.setActionListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (!TextUtils.isEmpty(lastPrice)) {
                    priceInput.setText(lastPrice);
                } else {
                    FuturesTickerEntity tickerEntity = ContractDataCache.getTicker(instrumentId);
                    if (tickerEntity != null) {
                        priceInput.setText(tickerEntity.getLastPrice());
                    }
                }
            }
        });
        // The remaining inputs only affect whether Calculate is enabled.
        NumberInputView.TextChangeAdapter watcher = new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged(@Nullable CharSequence s) {
                refreshSubmitButton();
            }
        };
        closePriceInput.addWatcher(watcher);
        marginInput.addWatcher(watcher);
        pnlRateInput.addWatcher(watcher);
        maxOpenView.setInputWatcher(watcher);
        entryPriceView.setPriceQtyTextChangeListener(new CalculateEntryPriceView.PriceQtyChangeListener() {
            @Override
            public void onChanged() {
                refreshSubmitButton();
            }

            // When an entry row is removed, the last price is written at that index.
            @Override
            public void onItemRemove(int index) {
                entryPriceView.setPriceAt(index, lastPrice);
            }
        });
        // The typed margin is stored as entered, then checked against the one-contract margin,
        // which also refreshes the derived quantity.
        depositInput.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged(CharSequence s) {
                estimatedMargin = s.toString();
                updateMarginHintText(s);
                refreshSubmitButton();
            }
        });
        fundingRateView.setInputWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged(CharSequence s) {
                refreshSubmitButton();
            }
        });
    }

    /**
     * Profit and loss panel. The result rows are reused under other meanings here.
     * depositResultItem holds the profit and gainResultItem the profit rate, while
     * liquidateResultItem holds the deposit but stays hidden. All values come from winLossCache.
     */
    private void showWinLossPanel() {
        entryPriceView.setVisibility(View.GONE);
        maxOpenView.setVisibility(View.GONE);
        fundingRateView.setVisibility(View.GONE);
        inputContainer.setVisibility(View.GONE);
        pnlRateInput.setVisibility(View.GONE);
        pnlRow.setVisibility(View.VISIBLE);
        priceRow.setVisibility(View.VISIBLE);
        priceInput.setVisibility(View.VISIBLE);
        directionSegment.setVisibility(View.VISIBLE);
        leverageInput.setVisibility(View.VISIBLE);
        leverageSlider.setVisibility(View.VISIBLE);
        maxVolumeText.setVisibility(View.VISIBLE);
        marginInput.setVisibility(View.GONE);
        closePriceInput.setVisibility(View.VISIBLE);
        depositResultItem.setVisibility(View.VISIBLE);
        gainResultItem.setVisibility(View.VISIBLE);
        FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol(instrumentId);
        String settleCurrency = "";
        if (symbol != null) {
            settleCurrency = " " + symbol.getSettleCoin();
        }
        directionSegment.selectSide(winLossCache.isLong());
        leverageInput.setText(winLossCache.getLeverage() + "X");
        leverageSlider.setProgress(winLossCache.getSeekbarProgress());
        priceInput.setText(winLossCache.getOpenAvgPrice());
        closePriceInput.setText(winLossCache.getCloseAvgPrice());

        String liquidateText = AmountFormatter.formatPlain(winLossCache.getDeposit()) + settleCurrency;
        liquidateResultItem.setTexts(ResourceStrings.getString("ob_deposit"), liquidateText);
        liquidateResultItem.setVisibility(View.GONE);
        String gainStr = winLossCache.getPnl();
        boolean notEmpty = !"--".equals(gainStr);
        // A numeric profit is truncated to the amount scale, or to 8 decimals without a symbol.
        // "--" or other non-numeric text is formatted as it is.
        String formatGain = (notEmpty && DecimalUtils.isNumeric(gainStr)) ? AmountFormatter.formatPlainWith(
          DecimalUtils.truncateStripped(gainStr, symbol != null ? symbol.getAmountScale() : 8),
          false,
          false) : AmountFormatter.formatPlain(gainStr);
        String depositText = formatGain + settleCurrency;
        depositResultItem.setTexts(ResourceStrings.getString("ob_common_gain"), depositText);
        depositResultItem.setVisibility(View.VISIBLE);

        // An empty rate keeps "--" followed by a space; a numeric rate is truncated to 2 decimals.
        if ("--".equals(winLossCache.getPnlRate())) {
            String rateDisplay = AmountFormatter.formatPlain(winLossCache.getPnlRate());
            String rate = PercentUtils.formatPercent(rateDisplay + " ");
            gainResultItem.setTexts(ResourceStrings.getString("ob_contarct_winorloss_rate"), rate);
        } else {
            String rateDisplay = DecimalUtils.truncateStripped(winLossCache.getPnlRate(), 2);
            String rate = PercentUtils.formatPercent(AmountFormatter.formatPlainWith(rateDisplay, false, false));
            gainResultItem.setTexts(ResourceStrings.getString("ob_contarct_winorloss_rate"), rate);
        }
        gainStr = winLossCache.getPnl();
        // Colour follows the sign: zero or positive counts as rising.
        if (notEmpty && DecimalUtils.isNumeric(gainStr)) {
            boolean rising = DecimalUtils.compare(gainStr, DecimalUtils.zeroValue) >= 0;
            int pnlTrendColor = ThemeColors.getTrendColor(hostActivity, rising);
            gainResultItem.setValueColor(pnlTrendColor);
        }
        resultTipsText.setText(ResourceStrings.getString("ob_contract_calculation_results_tips"));

        // 恢复模式与数量/保证金
        this.quantityMode = winLossCache.isQuantityMode();
        this.quantity = winLossCache.getQuantity();
        this.estimatedMargin = winLossCache.getEstimatedMargin();
        updateInputVisibility();
    }

    /**
     * Stores the live inputs of the tab being left. Tabs 0 to 2 keep side, leverage, slider
     * position, entry price, their own extra field, mode, quantity and margin. Max open keeps side
     * and leverage, funding keeps only the side, and entry price stores nothing here.
     */
    private void saveCacheForTab(int index) {
        switch (index) {
            case 0: {
                winLossCache.setLong(isLong);
                winLossCache.setLeverage(leverage);
                winLossCache.setSeekbarProgress(leverageSlider.getProgress());
                winLossCache.setOpenAvgPrice(priceInput.getTextValue());
                winLossCache.setCloseAvgPrice(closePriceInput.getTextValue());
                winLossCache.setQuantityMode(quantityMode);
                winLossCache.setQuantity(quantity);
                winLossCache.setEstimatedMargin(estimatedMargin);
            }
            break;
            case 1: {
                targetPriceCache.setLong(isLong);
                targetPriceCache.setLeverage(leverage);
                targetPriceCache.setSeekbarProgress(leverageSlider.getProgress());
                targetPriceCache.setOpenAvgPrice(priceInput.getTextValue());
                targetPriceCache.setPnlRate(pnlRateInput.getTextValue());
                targetPriceCache.setQuantityMode(quantityMode);
                targetPriceCache.setQuantity(quantity);
                targetPriceCache.setEstimatedMargin(estimatedMargin);
            }
            break;
            case 2: {
                forcePriceCache.setLong(isLong);
                forcePriceCache.setLeverage(leverage);
                forcePriceCache.setSeekbarProgress(leverageSlider.getProgress());
                forcePriceCache.setOpenAvgPrice(priceInput.getTextValue());
                forcePriceCache.setDeposit(marginInput.getTextValue());
                forcePriceCache.setQuantityMode(quantityMode);
                forcePriceCache.setQuantity(quantity);
                forcePriceCache.setEstimatedMargin(estimatedMargin);
            }
            break;
            case 3: {
                maxOpenCache.setLong(isLong);
                maxOpenCache.setLeverage(leverage);
                maxOpenCache.setSeekbarProgress(leverageSlider.getProgress());
            }
            break;
            case 5: {
                fundingCache.setLong(isLong);
            }
            break;
        }
    }

    /**
     * Liquidation price. The quantity in the selected unit is converted first. Unit 1 goes through
     * calcCloseQuantity. Unit 2 goes through calcNotional, or in margin mode is derived from the
     * margin at the current leverage. The maintenance rate is looked up by leverage and quantity.
     * Cross positions combine calcMarginByMode with the typed deposit in calcPnlRange. Isolated
     * positions use position value and the liquidation fee in calcFeeAdjust.
     */
    private void calcForcePrice() {
        String deposit = marginInput.getTextValue();
        String quantity = computeQuantityText();
        // 开仓均价
        String openAvgPrice = priceInput.getTextValue();
        FuturesMarketSymbolEntity symbol = cloneContract(instrumentId, true);
        if (symbol == null) {
            return;
        }

        if (priceUnit == 1) {
            quantity = FuturesCalculator.calcCloseQuantity(symbol, quantity, false, openAvgPrice);
        } else if (priceUnit == 2) {
            if (quantityMode) {
                // 数量输入 → 转B
                quantity = FuturesAmountUtils.calcNotional(quantity, openAvgPrice, symbol.getContractSize());
            } else {
                // 保证金输入 → B面值
                quantity = ContractDataCache.calcTotalAmountReverse(
                  estimatedMargin,
                  symbol.getContractSize(),
                  openAvgPrice,
                  String.valueOf(leverage),
                  symbol.isReverseContract());
                quantity = DecimalUtils.truncateStripped(quantity, symbol.getVolScale());
            }
        }

        // 数量
        String quantityStr = quantity;
        String sizeStr = symbol.getContractSize();
        // Side code 1 for long and 3 for short, the same coding used by the other calculations.
        int positionSide = isLong ? 1 : 3;
        String markPrice = openAvgPrice;
        String mmr = symbol.getMmrByLeverageAndVol(String.valueOf(leverage), quantityStr);
        String forcePrice;
        if (isCrossPosition()) {
            String marginBalance = FuturesCalculator.calcMarginByMode(symbol.isReverseContract(),
              openAvgPrice, quantityStr, sizeStr, mmr);
            forcePrice = FuturesCalculator.calcPnlRange(
              symbol,
              isLong,
              openAvgPrice,
              quantityStr,
              marginBalance,
              deposit);
        } else {
            String position = DecimalUtils.product(openAvgPrice, quantityStr, sizeStr);
            String closeFee = FuturesCalculator.calcLiquidationFee(
              positionSide, symbol, markPrice, quantityStr, String.valueOf(leverage));
            forcePrice = FuturesCalculator.calcFeeAdjust(
              symbol,
              isLong,
              sizeStr,
              mmr,
              closeFee,
              quantityStr,
              openAvgPrice,
              position);
        }

        // 向下取0
        if (isLong) {
            forcePrice = DecimalUtils.max(forcePrice, DecimalUtils.zeroValue);
        } else {
            if (DecimalUtils.signum(forcePrice) < 0) {
                forcePrice = "100000";
            }
        }

        // Formatted to the contract's price scale before it is shown and cached.
        forcePrice = BigDecimalUtils.formatFixed(forcePrice, symbol.getPriceScale());

        String priceText = AmountFormatter.formatPlain(forcePrice) + " " + symbol.getQuoteCoin();
        liquidateResultItem.setTexts(ResourceStrings.getString("ob_force_close_price"), priceText);

        // Only the result is stored here; the inputs reach the cache on tab switch.
        forcePriceCache.setLiquidatePrice(forcePrice);
    }

    /**
     * Target price for a profit rate. The margin from calcLiquidationFee times rate/100 gives the
     * profit, and dividing by quantity times contract size gives the price move. Linear long adds
     * the move and short subtracts it. Example: entry 100, quantity 10, size 0.1, margin 20 and
     * rate 50% give profit 10, move 10, target 110 long or 90 short.
     */
    private void calcTargetPrice() {
        String quantity = computeQuantityText();
        // 开仓均价
        String inputPrice = priceInput.getTextValue();
        // 盈利率
        String roi = this.pnlRateInput.getTextValue();

        FuturesMarketSymbolEntity symbol = cloneContract(instrumentId, false);
        if (symbol == null) {
            return;
        }

        // Unit 1 derives the quantity from the margin in both modes.
        if (priceUnit == 1) {
            quantity = ContractDataCache.calcTotalAmountReverse(
              estimatedMargin,
              symbol.getContractSize(),
              inputPrice,
              String.valueOf(leverage),
              symbol.isReverseContract());
            quantity = DecimalUtils.truncateStripped(quantity, symbol.getVolScale());
        } else if (priceUnit == 2) {
            if (quantityMode) {
                quantity = FuturesAmountUtils.calcNotional(quantity, inputPrice, symbol.getContractSize());
            } else {
                quantity = ContractDataCache.calcTotalAmountReverse(
                  estimatedMargin,
                  symbol.getContractSize(),
                  inputPrice,
                  String.valueOf(leverage),
                  symbol.isReverseContract());
                quantity = DecimalUtils.truncateStripped(quantity, symbol.getVolScale());
            }
        }

        int positionSide = isLong ? 1 : 3;
        String closeFee = FuturesCalculator.calcLiquidationFee(positionSide,
          symbol,
          inputPrice,
          quantity,
          String.valueOf(leverage));
        // 期望收益= 保证金 × 投资回报率
        String pnl = DecimalUtils.multiplyStripped(closeFee, DecimalUtils.divide(roi, "100"));
        // 交易金额
        String txPalTotal = DecimalUtils.multiplyStripped(quantity, symbol.getContractSize());
        // 目标移动量 = 期望收益 / 交易金额
        String targetPrice;
        // Reverse contracts work on 1/price: target = 1 / (1/entry − move) for long and 1 /
        // (1/entry + move) for short. With entry 100 and move 0.001 this gives about 111.11 or
        // about 90.91.
        if (symbol.isReverseContract()) {
            // 反向合约
            String ret = DecimalUtils.divide(pnl, txPalTotal);
            String one1 = DecimalUtils.oneValue;
            String open1 = DecimalUtils.divide(one1, inputPrice);

            if (isLong) {
                targetPrice = DecimalUtils.divide(one1, DecimalUtils.subtract(open1, ret));
            } else {
                targetPrice = DecimalUtils.divide(one1, DecimalUtils.addTwo(ret, open1));
            }
        } else {
            if (isLong) {
                targetPrice = DecimalUtils.addTwo(DecimalUtils.divide(pnl, txPalTotal), inputPrice);
            } else {
                targetPrice = DecimalUtils.subtract(inputPrice, DecimalUtils.divide(pnl, txPalTotal));
            }
        }

        targetPrice = BigDecimalUtils.formatFixed(targetPrice, symbol.getPriceScale());

        // 目标价格不能小于等于0
        if (DecimalUtils.compare(targetPrice, DecimalUtils.zeroValue) <= 0) {
            pnlRateInput.showError(true, ResourceStrings.getString("ob_contract_unable_reach_roe"));
            liquidateResultItem.setTexts(
              ResourceStrings.getString("ob_contract_target_price"),
              TextUtil.joinWithSpace(
                "--",
                symbol.getQuoteCoin()));
            depositResultItem.setTexts(
              ResourceStrings.getString("ob_deposit"),
              TextUtil.joinWithSpace("--", settleCoinUnit));
            gainResultItem.setTexts(
              ResourceStrings.getString("ob_common_gain"),
              TextUtil.joinWithSpace("--", settleCoinUnit));
        } else {
            pnlRateInput.setErrorVisible(false);
            // 目标价
            liquidateResultItem.setTexts(
              ResourceStrings.getString("ob_contract_target_price"),
              TextUtil.joinWithSpace(
                AmountFormatter.formatPlain(targetPrice),
                symbol.getQuoteCoin()));

            // 保证金
            String marginTemp = BigDecimalUtils.formatFixed(closeFee, symbol.getPriceScale());
            depositResultItem.setTexts(
              ResourceStrings.getString("ob_deposit"),
              TextUtil.joinWithSpace(
                AmountFormatter.formatPlain(marginTemp),
                settleCoinUnit));

            // 收益
            String pnlTemp = BigDecimalUtils.formatFixed(pnl, symbol.getAmountScale());
            gainResultItem.setTexts(
              ResourceStrings.getString("ob_common_gain"),
              TextUtil.joinWithSpace(
                AmountFormatter.formatPlain(pnlTemp),
                settleCoinUnit));

            // The cache is updated only for a reachable target.
            targetPriceCache.setTargetPrice(targetPrice);
            targetPriceCache.setDeposit(marginTemp);
            targetPriceCache.setPnl(pnlTemp);
        }
    }

    /**
     * Profit, margin and profit rate between an entry and a close price. Quantity is converted as
     * in calcTargetPrice, and the margin comes from calcLiquidationFee on the fee-free clone. Rate
     * = profit / margin × 100, truncated to 2 decimals. Linear example: long, entry 100, close
     * 110, quantity 10 and size 0.1 give (110 − 100) × 10 × 0.1 = 10; with margin 20 the rate is
     * 50.
     */
    private void calcWinLoss() {
        String quantity = computeQuantityText();
        // 开仓均价
        String openAvgPrice = priceInput.getTextValue();
        // 平仓均价
        String closeAvgPrice = closePriceInput.getTextValue();

        FuturesMarketSymbolEntity symbol = cloneContract(instrumentId, false);
        if (symbol == null) {
            return;
        }

        // 持仓方向
        int positionSide = isLong ? 1 : 3;
        // 合约面值
        String contractSize = symbol.getContractSize();

        if (priceUnit == 1) {
            // Unit 1 also needs the cached symbol to be present before the quantity is derived
            // from the margin.
            if (ContractDataCache.getSymbol(this.instrumentId) == null) {
                return;
            }

            quantity = ContractDataCache.calcTotalAmountReverse(
              estimatedMargin,
              contractSize,
              openAvgPrice,
              String.valueOf(leverage),
              symbol.isReverseContract());
            quantity = DecimalUtils.truncateStripped(quantity, symbol.getVolScale());
        } else if (priceUnit == 2) {
            if (quantityMode) {
                quantity = FuturesAmountUtils.calcNotional(quantity, openAvgPrice, contractSize);
            } else {
                quantity = ContractDataCache.calcTotalAmountReverse(
                  estimatedMargin,
                  contractSize,
                  openAvgPrice,
                  String.valueOf(leverage),
                  symbol.isReverseContract());
                quantity = DecimalUtils.truncateStripped(quantity, symbol.getVolScale());
            }
        }

        // 保证金
        String closeFee = FuturesCalculator.calcLiquidationFee(positionSide,
          symbol,
          openAvgPrice,
          quantity,
          String.valueOf(leverage));

        String pnl;
        // Reverse contracts measure profit in 1/price. Long profit is quantity × size × (1/entry −
        // 1/close), e.g. 1 × 100 × (1/100 − 1/200) = 0.5; short reverses the subtraction.
        if (symbol.isReverseContract()) {
            String one = DecimalUtils.oneValue;
            String openPrice = DecimalUtils.divide(one, openAvgPrice);
            String closePrice = DecimalUtils.divide(one, closeAvgPrice);
            if (isLong) {
                pnl = DecimalUtils
                  .product(quantity,
                    contractSize,
                    DecimalUtils.subtract(openPrice, closePrice));
            } else {
                pnl = DecimalUtils
                  .product(quantity,
                    contractSize,
                    DecimalUtils.subtract(closePrice, openPrice));
            }
        } else {
            // 收益 = (平仓均价 – 开仓均价) × 合约数量 × 合约面值
            if (this.isLong) {
                pnl = DecimalUtils
                  .product(DecimalUtils.subtract(closeAvgPrice, openAvgPrice),
                    quantity,
                    contractSize);
            } else {
                pnl = DecimalUtils
                  .product(DecimalUtils.subtract(openAvgPrice, closeAvgPrice),
                    quantity,
                    contractSize);
            }
        }

        // 收益率
        String roi = DecimalUtils.multiplyTruncated(
          DecimalUtils.divide(pnl, closeFee),
          "100",
          2);
        String roiDisplay = DecimalUtils.truncateStripped(roi, 2);

        // 保证金格式化
        String depositText = BigDecimalUtils.formatFixed(closeFee, symbol.getPriceScale());
        liquidateResultItem.setTexts(
          ResourceStrings.getString("ob_deposit"),
          TextUtil.joinWithSpace(
            AmountFormatter.formatPlain(depositText),
            settleCoinUnit));
        // 收益格式化
        String pnlText = BigDecimalUtils.formatFixed(pnl, symbol.getAmountScale());
        String pnlDisplay = DecimalUtils.truncateStripped(pnlText, symbol.getAmountScale());
        depositResultItem.setTexts(
          ResourceStrings.getString("ob_common_gain"),
          TextUtil.joinWithSpace(AmountFormatter.formatPlainWith(pnlDisplay, false, false),
            settleCoinUnit));
        gainResultItem.setTexts(
          ResourceStrings.getString("ob_contarct_winorloss_rate"),
          PercentUtils.formatPercent(AmountFormatter.formatPlainWith(roiDisplay, false, false)));
        // Colour follows the sign of the unformatted profit; zero counts as rising.
        boolean rising = DecimalUtils.compare(pnl, DecimalUtils.zeroValue) >= 0;
        int pnlTrendColor = ThemeColors.getTrendColor(hostActivity, rising);
        gainResultItem.setValueColor(pnlTrendColor);
        // Results are cached so the panel can show them again after a tab switch.
        winLossCache.setDeposit(depositText);
        winLossCache.setPnl(pnlText);
        winLossCache.setPnlRate(roi);
    }

    /**
     * Stores the type, shows or hides the margin input and relabels the position type. Only 0 and
     * 1 change the label.
     */
    private void setPositionType(int type) {
        this.positionType = type;
        updateDepositVisibility();
        if (this.positionType == 0) {
            this.positionTypeText.setText(ResourceStrings.getString("ob_trade_isolated_position"));
        } else if (this.positionType == 1) {
            this.positionTypeText.setText(ResourceStrings.getString("ob_cross_position"));
        }
    }

    /**
     * Enables Calculate when the active tab's required inputs are present. Tabs 0 to 2 need the
     * quantity from computeQuantityText, so a margin below one contract counts as missing, and a
     * price. They also need the close price, the profit rate, or for cross positions the margin.
     * Tabs 3 to 5 ask their own views.
     */
    private void refreshSubmitButton() {
        String quantity = computeQuantityText();
        String price = priceInput.getTextValueTrim();
        switch (tabIndex) {
            case 0: {
                String closePrice = closePriceInput.getTextValueTrim();
                if (TextUtils.isEmpty(quantity) ||
                  TextUtils.isEmpty(price) ||
                  TextUtils.isEmpty(closePrice)) {
                    calculateButton.setEnabled(false);
                } else {
                    calculateButton.setEnabled(true);
                }
            }
            break;
            case 1: {
                String pnlRate = pnlRateInput.getTextValueTrim();
                if (TextUtils.isEmpty(quantity) ||
                  TextUtils.isEmpty(price) ||
                  TextUtils.isEmpty(pnlRate)) {
                    calculateButton.setEnabled(false);
                } else {
                    calculateButton.setEnabled(true);
                }
            }
            break;
            case 2: {
                if (positionType == 0) {
                    if (TextUtils.isEmpty(quantity) || TextUtils.isEmpty(price)) {
                        calculateButton.setEnabled(false);
                    } else {
                        calculateButton.setEnabled(true);
                    }
                } else {
                    String deposit = marginInput.getTextValueTrim();
                    if (TextUtils.isEmpty(quantity) ||
                      TextUtils.isEmpty(price) ||
                      TextUtils.isEmpty(deposit)) {
                        calculateButton.setEnabled(false);
                    } else {
                        calculateButton.setEnabled(true);
                    }
                }
            }
            break;
            case 3: {
                calculateButton.setEnabled(maxOpenView.isInputValid());
            }
            break;
            case 4: {
                calculateButton.setEnabled(entryPriceView.isAllFilled());
            }
            break;
            case 5: {
                calculateButton.setEnabled(fundingRateView.isInputComplete());
            }
            break;
        }
    }

    /**
     * Margin is asked for only on cross positions. The button is refreshed because tab 2's
     * requirements change with this.
     */
    private void updateDepositVisibility() {
        int type = positionType;
        if (type == 0) {
            marginInput.setVisibility(View.GONE);
        } else {
            marginInput.setVisibility(View.VISIBLE);
        }
        refreshSubmitButton();
    }

    /**
     * Checks the typed margin against the one-contract margin. Below it, an error names the
     * minimum with a literal "USDT" appended, and the quantity shows "--". Otherwise the error is
     * cleared and the quantity recomputed. An empty input takes the second branch.
     */
    private void updateMarginHintText(CharSequence s) {
        FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol(instrumentId);
        if (symbol == null) {
            return;
        }

        String minMargin = computeMinMargin(symbol);

        String unitName = FuturesAmountUtils.getAmountUnit(priceUnit, symbol);

        if (!TextUtils.isEmpty(s) &&
          DecimalUtils.compare(s.toString(), minMargin) < 0) {
            // 最小保证金 1个合约张等于多少USDT
            minMargin += "USDT";

            String hint = ResourceStrings.formatString(
              "ob_contract_calculate_min_margin",
              TextUtil.wrapRtlIfNeeded(minMargin));

            depositInput.showError(true, hint);
            quantityResultText.setText(TextUtil.joinWithSpace("--", unitName));
        } else {
            depositInput.showError(false, "");

            quantity = computeQuantityFromDeposit();
            quantityResultText.setText(TextUtil.joinWithSpace(
              AmountFormatter.formatDefault(quantity),
              unitName));
        }

    }

    /**
     * Changing side also refreshes the leverage slider range.
     */
    private void setLongDirection(boolean isLong) {
        this.isLong = isLong;
        refreshLeverageRange();
    }

    /**
     * Decimal places for the profit rate input.
     */
    private void setOpenScale(int scale) {
        this.pnlRateInput.applyScale(scale, 30);
    }

    @Override
    public boolean isAutoLoad() {
        return true;
    }

    @Override
    public View onCreateBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contract_calculate, container, false);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    /**
     * The websocket funding listener is active from onResume until onStop.
     */
    @Override
    public void onResume() {
        super.onResume();
        subscribeMarket();
    }

    @Override
    public void onStop() {
        super.onStop();
        unsubscribeMarket();
    }

    /**
     * Binds views and listeners in an order that matters. Caches exist before any panel reads
     * them, and the slider listener is in place before resetLeverage writes the leverage text.
     * Input watchers are added after resetLeverage, so its initial text does not trigger them. The
     * contract's default unit is then applied and the REST funding rate fetched.
     */
    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unit dialog reports its choice under this key through the child fragment manager.
        getChildFragmentManager().setFragmentResultListener("futures_select_unit_result", this,
          this::onUnitSelected);
        if (getArguments() != null) {
            this.instrumentId = getArguments().getString("instrument_id");
        }
        ObToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(ResourceStrings.getString("ob_contract_calc"));
        toolbar.setNavigationOnClickListener(this::onBackClicked);
        initCaches();
        initLeverageInput(view);
        TextView perpetualLabel = view.findViewById(R.id.perpetual);
        perpetualLabel.setText(ResourceStrings.getString("ob_contract_perpetual"));
        this.symbolNameView = view.findViewById(R.id.txt_contract_name);
        this.positionTypeText = view.findViewById(R.id.position_type_label);
        this.inputContainer = view.findViewById(R.id.ll_input_container);
        this.positionTypeLabel = view.findViewById(R.id.position_type);
        this.quantityInput = view.findViewById(R.id.v_quantity);
        this.quantityLabel = view.findViewById(R.id.txt_quantity);
        this.priceInput = view.findViewById(R.id.v_price);
        this.marginInput = view.findViewById(R.id.v_margin);
        this.pnlRateInput = view.findViewById(R.id.v_pnl_rate);
        this.closePriceInput = view.findViewById(R.id.v_close_price);
        this.calculateButton = view.findViewById(R.id.btn_calculate);
        this.resultTipsText = view.findViewById(R.id.txt_result_tips);
        this.liquidateResultItem = view.findViewById(R.id.item_liquidate);
        this.depositResultItem = view.findViewById(R.id.item_deposit);
        this.gainResultItem = view.findViewById(R.id.item_gain);
        this.maxOpenView = view.findViewById(R.id.view_max_open);
        this.entryPriceView = view.findViewById(R.id.capv_entry_price);
        this.priceRow = view.findViewById(R.id.row_price);
        this.pnlRow = view.findViewById(R.id.row_pnl);
        this.resetButton = view.findViewById(R.id.btn_reset);
        this.lastPriceView = view.findViewById(R.id.ntv_last_price);
        this.directionSegment = view.findViewById(R.id.direction_segment);
        // Direction changes store the side and refresh the leverage range; on the max open tab the
        // view's label follows the side too.
        this.directionSegment.setOnClickListener(new TradeSegmented.SegmentClickListener() {
            @Override
            public void onRightSelected() {
                clearInputFocus();
                setLongDirection(false);
                if (tabIndex == 3) {
                    maxOpenView.setMaxOpenText(false);
                }
            }

            @Override
            public void onLeftSelected() {
                clearInputFocus();
                setLongDirection(true);
                if (tabIndex == 3) {
                    maxOpenView.setMaxOpenText(true);
                }
            }
        });
        this.leverageSlider = view.findViewById(R.id.slider_leverage);
        this.maxVolumeText = view.findViewById(R.id.txt_max_leverage);
        this.helpIcon = view.findViewById(R.id.helpIcon);
        this.helpIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                String tipsText = ResourceStrings.getString("ob_contract_calculator_margin_tips");
                new Tooltip(getActivity(), v, 0, tipsText);
            }
        });
        this.depositInput = view.findViewById(R.id.depositInput);
        this.depositInput.setHint(ResourceStrings.getString("ob_contract_please_enter_margin"));
        this.marginLabel = view.findViewById(R.id.depositLabel);
        this.marginLabel.setText(ResourceStrings.getString("ob_contract_calculator_margin"));
        this.modeSwitchIcon = view.findViewById(R.id.modeSwitchIcon);
        this.quantityResultText = view.findViewById(R.id.qty_unit);
        this.marginResultText = view.findViewById(R.id.qty);
        this.fundingRateView = view.findViewById(R.id.crv_funding_rate);
        // The funding view asks the fragment for the latest fair price and funding rate, for the
        // unit dialog and for the mechanism dialog.
        this.fundingRateView.setOnFundingRatePriceListener(new CalculatorFundingRateView.FundingRatePriceListener() {
            @Override
            public void onFairPriceActionClick() {
                fundingRateView.setLastFairPrice(fairPrice);
            }

            @Override
            public void onRefreshClick() {
                showFundingDialog();
            }

            @Override
            public void onContractEndClick() {
                showUnitDialog();
            }

            @Override
            public void onRateEndClick() {
                fundingRateView.setLastFundingRate(lastFundingRate);
            }
        });
        initSlider();
        initTabs(view);
        calculateButton.setOnClickListener(this::onCalculateClicked);
        initClickListeners(view);
        marginInput.applyScale(8, 30);
        initTexts(view);
        refreshContractInfo();
        resetLeverage();

        initInputListeners();
        maxOpenView.setEntryPriceLatestListener(this::getLastPriceText);

        // Applies the contract's default unit type. setContract does nothing if it equals the
        // current unit.
        FuturesMarketSymbolEntity symbol = ContractDataCache.getSymbol(this.instrumentId);
        if (symbol != null) {
            setContract(symbol, ContractDataCache.getUnitType(symbol.isReverseContract()));
        }

        subscribeFundingRate();
    }

    @Override
    public void killMyself() {
        hostActivity.finish();
    }

    @Override
    public void onEventReceived(Object event) {

    }

    /**
     * Runs on the main thread for each ticker broadcast. The string payload is not read; the
     * ticker is fetched by the current id instead. Last and fair price are stored for the price
     * prefill, the max open and entry price views, and the funding view.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "com.ixlatix.mvp.presenter.contract.ContractWebSocketPresenter_notify_contract_tickers")
    public void receiveEventBusTicker(String item) {
        if (lastPriceView == null) {
            return;
        }
        FuturesMarketSymbolEntity entity = ContractDataCache.getSymbol(instrumentId);
        if (entity != null) {
            lastPriceView.setScale(entity.getPriceScale());
        }

        FuturesTickerEntity tickerEntity = DataCenterDI.futuresTickerRepo.getTicker(instrumentId);
        if (tickerEntity == null) {
            return;
        }
        lastPrice = tickerEntity.getLastPrice();
        fairPrice = tickerEntity.getFairPrice();

        lastPriceView.setValueWithMode(tickerEntity.getLastPrice(), true);
    }

    /**
     * Package-private accessors for classes in this package; FundingRateMessageHandler, built with
     * this fragment and referenced without an import, is one such class.
     */
    String getInstrumentId() {
        return instrumentId;
    }

    String getLastFundingRate() {
        return lastFundingRate;
    }

    void setLastFundingRate(String fundingRate) {
        this.lastFundingRate = fundingRate;
    }

    CalculatorFundingRateView getFundingRateView() {
        return fundingRateView;
    }

    /**
     * Registers the shared listener for the current contract's funding rate.
     */
    public void subscribeMarket() {
        CallbackRouter.subscribeFundingRate(instrumentId, marketListener);
    }

    /**
     * Handles a contract switch; empty or unchanged ids are ignored. It clears the prices, resets
     * four tab caches at the new max leverage, and blanks the sub-views and derived values. It
     * then reloads contract info, leverage and the active panel, and fetches a new funding rate.
     */
    @Subscriber(tag = "REFRESH_CONTRACT_PAIR_WITH_SYMBOL_TAG")
    public void updateSymbol(String symbol) {
        if (!TextUtils.isEmpty(symbol) && !this.instrumentId.equals(symbol)) {
            this.instrumentId = symbol;
            this.lastPrice = "";
            this.fairPrice = "";
            winLossCache.reset(queryMaxLeverage());
            targetPriceCache.reset(queryMaxLeverage());
            forcePriceCache.reset(queryMaxLeverage());
            maxOpenCache.reset(queryMaxLeverage());
            String name = getDisplayNameOf(symbol);
            this.symbolNameView.setText(name);
            this.lastPriceView.setText("--");
            entryPriceView.clearInputs();
            maxOpenView.clearPrice();
            directionSegment.selectSide(true);

            estimatedMargin = "";
            quantity = "";

            refreshContractInfo();
            resetLeverage();
            showTabPanel(tabIndex);
            subscribeFundingRate();
        }
    }

    /**
     * Removes the listener for the current instrumentId using the same listener instance that
     * subscribeMarket registered.
     */
    public void unsubscribeMarket() {
        CallbackRouter.unsubscribeFundingRate(instrumentId, marketListener);
    }
}
