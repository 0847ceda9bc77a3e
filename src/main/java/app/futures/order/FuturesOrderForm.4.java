package app.futures.order;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import app.callback3.ClickDebounceListener;
import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.common.util.ContractUiUtils;
import app.common.util.DepthDisplayBuilder;
import app.common.util.FuturesCalculator;
import app.futures.adapter.FuturesTransListAdapter;
import app.storage.KeyValueStore;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.futures.FuturesTradeView;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.CollectionUtil;
import com.ixlatix.app.utils.LanguageManager;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.DepthDisplayInfo;
import com.ixlatix.mvp.model.entity.contract.AssessOrDeliveryEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesDepthItemEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.ui.widget.dialog.contract.AlterStopLossDialog;
import com.ixlatix.mvp.ui.widget.item.DepthBidAskRatioProgress;
import com.ixlatix.mvp.ui.widget.item.DepthView;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvp.ui.widget.view.AssessCountdownView;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2;
import com.ixlatix.uicomponents.dialog.SimpleDisplayItem;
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
import com.ixlatix.utilslib.PercentUtils;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;

/**
 * 合约交易表单组件。
 */
public class FuturesOrderForm extends ConstraintLayout implements FuturesTradeView {
    private TextView longDepositLabel;
    /** 盘口卖单列表项缓存 */
    private List<DepthDisplayInfo.DepthDisplayItemInfo> askItems;
    private StepperInputView callbackInput;
    private NumericalTextView longMarginView;
    /** 盘口买单列表项缓存 */
    private List<DepthDisplayInfo.DepthDisplayItemInfo> depthItems;
    private RadioButton firstRatioRadio;
    private DepthDisplayInfo depthInfo;
    private RadioButton secondRatioRadio;
    private StepperInputView triggerPriceInput;
    private FontTextView closeButton;
    private UnderlineFontTextView slippageLabel;
    private StepperInputView quantityInput;
    private ImageView tipIcon;
    private TextView shortMaxOpenLabel;
    private NumericalTextView shortMaxOpenView;
    private FontTextView timeInForceLabel;
    private SliderBar positionSlider;
    private TextView shortDepositLabel;
    private NumericalTextView shortMarginView;
    private UnderlineCheckBoxView limitTypeCheckBox;
    private CharSequence longCostText;
    private CheckBoxView tpSlCheckBox;
    private CharSequence shortCostText;
    private FontTextView timeLabel;
    private TextView advancedOptionText;
    private TextView commonPriceLabel;
    private NumberInputView takeProfitInput;
    private TextView commonNumberLabel;
    private ProgressBar loadingProgress;
    private NumberInputView stopLossInput;
    private TextView statusText;
    /** 卖盘展示档位数量 */
    private int askDepthGear;
    private DepthView askDepthView;
    /** 买盘展示档位数量 */
    private int bidDepthGear;
    private View dividerView;
    private DepthView bidDepthView;
    private String lastSymbol;
    private TextView hintLabel;
    private DepthBidAskRatioProgress bidAskRatioBar;
    /** 预估强平价 */
    private UnderlineFontTextView estForceCloseLabel;
    private View bottomDivider;
    private NumericalTextView markPriceView;
    private UnderlineFontTextView fairPriceLabel;
    /** 预估强平价(空) */
    private UnderlineFontTextView estForceCloseShortLabel;
    private UnderlineFontTextView fundingRateLabel;
    private NumericalTextView liquidationPriceView;
    private Group estLiqPriceGroup;
    private FragmentActivity activity;
    private Context context;
    private ConstraintLayout rootLayout;
    private TextView tipsText;
    private View tpSlContainer;
    private TextView takeProfitLabel;
    private int currentTab;
    private TextView stopLossLabel;
    private TextView activePriceTypeLabel;
    private TradeSegmented tradeSegmented;
    private FontTextView decimalHintText;
    private UnderlineFontTextView availableLabel;
    private UnderlineCheckBoxView activePriceCheckBox;
    private FuturesTransListAdapter.FuturesTradeCallback orderCallback;
    private StepperInputView activePriceInput;
    /** 合约交易项数据 */
    private FuturesTransListItem transListItem;
    private TextView closeLabel;
    private AlterStopLossDialog stopLossDialog;
    private TextView longMaxOpenLabel;
    private StepperInputView priceInput;
    private NumericalTextView longMaxOpenView;
    private AssessCountdownView countdownView;
    private int callbackMode = 1;
    private int leverageScale = 1;
    private int quantityUnitType = 1;
    private int depthLevelCount = 3;
    /** 委托类型 */
    private int orderType = 1;
    private int depthPositionType = AppConfig.DepthPositionType.BUY_AND_SELL.getValue();
    private String depthPrecision = "0";
    private final List<SimpleDisplayItem> optionItems = new ArrayList<>();
    private String amountCache = "";
    private int marginMode = 1;
    private PublishSubject<Object> eventSubject = PublishSubject.create();

    /** 计算数量对应的约等价值文本 */
    private CharSequence formatApproxValue(FuturesMarketSymbolEntity entity, String quantity, String price) {
        // Blank, zero or negative quantities yield null instead of text.
        if (!TextUtil.isBlankOrNull(quantity) && DecimalUtils.compare(quantity, DecimalUtils.ZERO) > 0) {
            int scale = ContractDataCache.getDisplayScale(entity);
            String currency = ContractDataCache.getSettleCurrency(entity);
            int unitType = ContractDataCache.getValueUnitType(entity.isReverseContract());
            String value = AmountFormatter.formatWithFlag(DecimalUtils.toScale(FuturesCalculator.convertValue(entity,
                    FuturesCalculator.convertVolume(entity, quantity, price), unitType, price), scale), true);
            // Spaced units join the approximation sign, value and currency with spaces. Other
            // units put the currency right after the value and wrap that pair.
            if (ContractDataCache.isSpacedUnit(unitType)) {
                return TextUtil.toSpannable(TextUtil.join(" ", "\u2248", value, currency));
            }
            return TextUtil.toSpannable(TextUtil.concat("\u2248", TextUtil.wrapText(TextUtil.concat(value, currency))));
        }
        return null;
    }

    private void onOrderTypeResult(String requestKey, Bundle result) {
        // A result code of -2 is ignored without reading the item.
        if (result.getInt("result_action_code", 0) == -2) {
            return;
        }
        SimpleBottomListDialogV2.Item item = (SimpleBottomListDialogV2.Item) result.getParcelable("result_item");
        SelectorView.ItemBean bean;
        // A missing item or item data yields a null bean, which is ignored.
        if (item != null) {
            bean = (SelectorView.ItemBean) item.getData();
        } else {
            bean = null;
        }
        // Re-selecting the current type does nothing. A change updates state first, then resets
        // inputs, then refreshes views, so the views see the new type and cleared inputs.
        if (bean != null && orderType != bean.getValue()) {
            orderType = bean.getValue();
            refreshOrderTypeState();
            resetInputs(true, false, false);
            refreshOrderTypeViews(true);
        }
    }

    /** 预估强平价仅在登录、开仓、支持的委托类型、配置及用户开关均满足时显示 */
    private void refreshEstLiqPriceVisibility() {
        KeyValueStore store = CacheManager.getStore();
        boolean show = true;
        // The user switch defaults to shown when never stored.
        boolean enabled = store.getBoolean("sf_contract_est_liq_price_status", true);
        boolean loggedIn = AppSession.isLoggedIn();
        // Any single failing condition hides the estimate.
        if (!loggedIn || !isOpenPositionTab() || !isSupportedOrderType()
                || !AppConfigs.getInstance().isShowEstLiqPrice() || !enabled) {
            show = false;
        }
        // 0 and 8 are View.VISIBLE and View.GONE.
        estLiqPriceGroup.setVisibility(show ? 0 : 8);
        // When hidden, the cached liquidation prices are cleared so a later refresh cannot show
        // stale values. The bottom layout is refreshed in both cases.
        if (!show) {
            transListItem.setBuyLiquidationPrice("");
            transListItem.setSellLiquidationPrice("");
            refreshLiquidationPrice();
        }
        refreshBottomLayout();
    }

    private void refreshAssessCountdown() {
        FuturesTransListItem item = this.transListItem;
        if (item == null) {
            countdownView.setVisibility(8);
            return;
        }
        // Without an item or entity the countdown is hidden. Otherwise the entity decides its
        // visibility.
        AssessOrDeliveryEntity assessOrDeliveryEntity = item.getAssessOrDeliveryEntity();
        if (assessOrDeliveryEntity == null) {
            countdownView.setVisibility(8);
            return;
        }
        countdownView.setVisibility(assessOrDeliveryEntity.getVisibility());
    }

    private String formatPnl(String value, boolean withSign) {
        if (!TextUtils.isEmpty(value) && DecimalUtils.isNumber(value)) {
            String formatted = DecimalUtils.format(value, getPnlScale());
            // The sign check uses the formatted text, so a value that formats to zero gets no
            // plus. Negative values keep their own minus, and an existing "+" is not doubled.
            return DecimalUtils.compare(formatted, DecimalUtils.ZERO) > 0 && withSign && !formatted.startsWith("+")
                    ? "+" + formatted : formatted;
        }
        // Empty or non-numeric input shows "--" instead of a number.
        return "--";
    }

    private void onTimeInForceResult(String requestKey, Bundle result) {
        if (result.getInt("result_action_code", 0) == -2) {
            return;
        }
        SimpleBottomListDialogV2.Item item = (SimpleBottomListDialogV2.Item) result.getParcelable("result_item");
        SelectorView.ItemBean bean;
        if (item != null) {
            bean = (SelectorView.ItemBean) item.getData();
        } else {
            bean = null;
        }
        if (bean == null) {
            return;
        }
        setTimeInForce(bean.getValue());
    }

    private void bindCloseButton() {
        // A layout without the close button skips both the text refresh and the listener.
        if (closeButton == null) {
            return;
        }
        refreshRiskPriceTypeText();
        closeButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                showBottomList();
            }
        });
    }

    /** 构建盘口深度展示数据并刷新深度视图 */
    private void refreshDepth() {
        FuturesTransListItem item = this.transListItem;
        // With no item or an empty symbol, nothing is rebuilt and the depth views keep whatever
        // they showed before.
        if (item != null && !TextUtils.isEmpty(item.getSymbol())) {
            // The async path returns before any of the cached lists are cleared or rebuilt here.
            if (DepthDisplayBuilder.isAsyncEnabled()) {
                postDepthBuild();
                return;
            }
            // depthInfo and both item lists are created once, then cleared and reused on every
            // refresh. The same list instances are handed back to depthInfo each time.
            if (depthInfo == null) {
                depthInfo = new DepthDisplayInfo();
            }
            if (askItems == null) {
                askItems = new ArrayList<>();
            }
            askItems.clear();
            if (depthItems == null) {
                depthItems = new ArrayList<>();
            }
            depthItems.clear();
            FuturesMarketSymbolEntity entity = ContractDataCache.getSymbolEntity(this.transListItem.getSymbol());
            List<FuturesDepthItemEntity> asks = this.transListItem.getAsks();
            double bidTotal = 0.0;
            String maxLengthText = "";
            double askTotal = 0.0;
            // A row object is added for every configured ask level even when the book has fewer
            // entries, so the view always gets askDepthGear rows; rows with no entry, a null entry
            // or one that fails isLegal() keep empty text.
            for (int i = 0; i < askDepthGear; i++) {
                DepthDisplayInfo.DepthDisplayItemInfo info = new DepthDisplayInfo.DepthDisplayItemInfo();
                askItems.add(info);
                if (entity != null && !CollectionUtil.isEmpty(asks) && i < asks.size()) {
                    FuturesDepthItemEntity depthItem = asks.get(i);
                    if (depthItem != null && depthItem.isLegal()) {
                        // The running total adds the raw quantity from the book, not the
                        // unit-converted display text, so accumulation stays in book units. For
                        // example, ask quantities 2 and 3 give accumulations "2.0" and "5.0".
                        askTotal += Double.parseDouble(depthItem.getQuantity());
                        String priceText = AmountFormatter.formatPrice(depthItem.getPrice(), depthPrecision);
                        String quantityText = formatDepthQuantity(this.transListItem, entity, depthItem);
                        // The longest price-plus-quantity text across both sides is measured
                        // before the entrust mark is appended, so the bullet never counts toward
                        // the width sample.
                        if (priceText.length() + quantityText.length() > maxLengthText.length()) {
                            maxLengthText = priceText + quantityText;
                        }
                        if (depthItem.isHasEntrustOrder()) {
                            priceText = TextUtil.appendMark(priceText, "\u2022");
                        }
                        info.setPriceDisplay(priceText);
                        info.setQuantityDisplay(quantityText);
                        info.setPriceValue(depthItem.getPrice());
                        info.setAccumulationQuantity(String.valueOf(askTotal));
                    }
                }
            }
            List<FuturesDepthItemEntity> bids = this.transListItem.getBids();
            for (int i = 0; i < bidDepthGear; i++) {
                DepthDisplayInfo.DepthDisplayItemInfo info = new DepthDisplayInfo.DepthDisplayItemInfo();
                depthItems.add(info);
                if (entity != null && !CollectionUtil.isEmpty(bids) && i < bids.size()) {
                    FuturesDepthItemEntity depthItem = bids.get(i);
                    if (depthItem != null && depthItem.isLegal()) {
                        // Same accumulation as the ask side. Bid rows are also padded to
                        // bidDepthGear entries.
                        bidTotal += Double.valueOf(depthItem.getQuantity());
                        String priceText = AmountFormatter.formatPrice(depthItem.getPrice(), depthPrecision);
                        String quantityText = formatDepthQuantity(this.transListItem, entity, depthItem);
                        if (priceText.length() + quantityText.length() > maxLengthText.length()) {
                            maxLengthText = priceText + quantityText;
                        }
                        if (depthItem.isHasEntrustOrder()) {
                            priceText = TextUtil.appendMark(priceText, "\u2022");
                        }
                        info.setPriceDisplay(priceText);
                        info.setQuantityDisplay(quantityText);
                        info.setPriceValue(depthItem.getPrice());
                        info.setAccumulationQuantity(String.valueOf(bidTotal));
                    }
                }
            }
            // Both depth views get the larger of the two cumulative totals as their shared
            // maximum, so bars on each side are on one scale. For example, an ask total of 5 and a
            // bid total of 8 give 8.
            depthInfo.setDepthMaxQty(Math.max(askTotal, bidTotal));
            depthInfo.setMaxLengthStr(maxLengthText);
            depthInfo.setAsksItems(askItems);
            depthInfo.setBidsItems(depthItems);
            askDepthView.setDepthInfo(depthInfo);
            bidDepthView.setDepthInfo(depthInfo);
            // This must run before refreshBidAskRatio, which reads the bid and ask totals from the
            // same depthInfo.
            DepthDisplayBuilder.fillTotalQuantities(depthInfo, orderType, this.transListItem.getAsks(),
                    this.transListItem.getBids(), entity);
            refreshBidAskRatio(depthInfo);
            onDepthUpdated();
        }
    }

    private String formatPrice(String value) {
        if (!TextUtils.isEmpty(value) && DecimalUtils.isNumber(value)) {
            return DecimalUtils.format(value, getPriceScale());
        }
        return "--";
    }

    private void onQuantityFocusChange(View view, boolean hasFocus) {
        refreshQuantityHint();
    }

    private void setPriceInput(String price, boolean highlight) {
        // Market orders have no editable price, so the value is not written.
        if (ContractTradeUtils.isMarketOrder(orderType)) {
            return;
        }
        priceInput.setValue(DecimalUtils.stripTrailingZeros2(price));
        if (highlight) {
            ContractUiUtils.pulseScale(priceInput.getEditText());
        }
    }

    private void refreshBidAskRatio(DepthDisplayInfo info) {
        DepthBidAskRatioProgress progress = bidAskRatioBar;
        if (progress != null && info != null) {
            progress.setQuantities(info.getBidsTotalQuantity(), info.getAsksTotalQuantity());
        }
    }

    private String formatRate(String value, boolean withSign) {
        if (!TextUtils.isEmpty(value) && DecimalUtils.isNumber(value)) {
            String formatted = DecimalUtils.format(value, getRateScale());
            // Same sign rule as formatPnl. The percent suffix is appended after the sign is
            // decided.
            return PercentUtils.appendPercent(DecimalUtils.compare(formatted, DecimalUtils.ZERO) > 0 && withSign
                    && !formatted.startsWith("+") ? "+" + formatted : formatted);
        }
        return "--";
    }

    private void onSlippageClick(View view) {
        showSlippageDialog();
    }

    private void setCostTexts(CharSequence longCost, CharSequence shortCost) {
        longCostText = longCost;
        shortCostText = shortCost;
        refreshCostViews();
    }

    /** 按输入的价格与数量刷新多空成本 */
    private void refreshCostByInput() {
        FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
        FuturesMarketSymbolDetailEntity contractSymbolDetailEntity = transListItem.getContractSymbolDetailEntity();
        // If the symbol detail or ticker is missing, the cost texts are left as they were.
        // transListItem itself is dereferenced without a null check.
        if (contractSymbolDetailEntity != null && tickerEntity != null) {
            String longPrice = getPriceForOrder(tickerEntity, contractSymbolDetailEntity, 1);
            String shortPrice = getPriceForOrder(tickerEntity, contractSymbolDetailEntity, 3);
            // For trailing stops with the active price enabled, a non-empty active price replaces
            // both the long and the short price. An empty active price keeps the prices from
            // getPriceForOrder.
            if (ContractTradeUtils.isTrailingStop(orderType) && ContractDataCache.isActivePriceEnabled()) {
                String activePrice = activePriceInput.getTextValueTrim();
                if (!TextUtils.isEmpty(activePrice)) {
                    shortPrice = activePrice;
                    longPrice = shortPrice;
                }
            }
            // Both sides read the same quantity input, so long and short costs differ only through
            // their price and side arguments.
            String longAmount = quantityInput.getTextValueTrim();
            String shortAmount = quantityInput.getTextValueTrim();
            String longQuantity = calcLeverageText(contractSymbolDetailEntity, longAmount, longPrice, 1, 1);
            String shortQuantity = calcLeverageText(contractSymbolDetailEntity, shortAmount, shortPrice, 3, 2);
            String longCost = AmountFormatter.formatWithFlag(DecimalUtils.toScale(
                    FuturesCalculator.convertVolume(contractSymbolDetailEntity, longQuantity, longPrice),
                    contractSymbolDetailEntity.getQuantityScale()), true);
            String shortCost = AmountFormatter.formatWithFlag(DecimalUtils.toScale(
                    FuturesCalculator.convertVolume(contractSymbolDetailEntity, shortQuantity, shortPrice),
                    contractSymbolDetailEntity.getQuantityScale()), true);
            String unit = ContractDataCache.getQuantityUnit(contractSymbolDetailEntity);
            setCostTexts(formatApprox(longCost, unit), formatApprox(shortCost, unit));
        }
    }

    private void onPriceFocusChange(View view, boolean hasFocus) {
        refreshPriceHint();
    }

    private void initTexts() {
        tradeSegmented.setTabTitles(LanguageManager.getString1("ob_trade_open_position"),
                LanguageManager.getString1("ob_close_position"));
        availableLabel.setText(LanguageManager.getString1("ob_assets_available"));
        refreshUnitTexts();
        triggerPriceInput.setHint(LanguageManager.getString1("ob_order_trigger_price"));
        quantityInput.setHint(getAmountInputHint());
        advancedOptionText.setText(LanguageManager.getString1("ob_advanced_option"));
        takeProfitInput.setHint(LanguageManager.getString1("ob_contract_tp"));
        stopLossInput.setHint(LanguageManager.getString1("ob_contract_sl"));
        activePriceTypeLabel.setText(LanguageManager.getString1("ob_contract_active_price_type"));
        activePriceCheckBox.setText(LanguageManager.getString1("ob_contract_active_price"));
        activePriceInput.setHint(LanguageManager.getString1("ob_contract_active_price"));
        longMaxOpenLabel.setText(LanguageManager.getString1("ob_contarct_can_make_long"));
        longDepositLabel.setText(LanguageManager.getString1("ob_deposit"));
        shortMaxOpenLabel.setText(LanguageManager.getString1("ob_contarct_can_make_short"));
        shortDepositLabel.setText(LanguageManager.getString1("ob_deposit"));
        commonPriceLabel.setText(LanguageManager.getString1("ob_common_price"));
        commonNumberLabel.setText(LanguageManager.getString1("ob_common_number"));
        limitTypeCheckBox.setText(LanguageManager.getString1("ob_contract_entrust_type_mtl"));
        tpSlCheckBox.setText(LanguageManager.getString1("ob_contract_order_tpsl"));
        timeInForceLabel.setText(TextUtil.formatLabel(LanguageManager.getString1("ob_contract_time_in_force")));
        timeLabel.setText(LanguageManager.getString1("ob_common_colons_time"));
        takeProfitLabel.setText(LanguageManager.getString1("ob_contract_tp"));
        stopLossLabel.setText(LanguageManager.getString1("ob_contract_sl"));
        estForceCloseLabel.setText(LanguageManager.getString1("ob_contarct_estimate_force_close_price"));
        estForceCloseShortLabel.setText(LanguageManager.getString1("ob_contarct_estimate_force_close_price"));
        slippageLabel.setText(LanguageManager.getString1("ob_futures_order_slippage_max"));
    }

    /** 按滑块比例与可开数量刷新多空成本 */
    private void refreshCostBySlider() {
        // At zero progress the method returns without touching the cost texts, so earlier values
        // stay shown.
        if (positionSlider.getProgress() == 0) {
            return;
        }
        FuturesMarketSymbolEntity contractSymbolDetailEntity = transListItem.getContractSymbolDetailEntity();
        if (contractSymbolDetailEntity == null) {
            return;
        }
        // The slider progress becomes a fraction. For example, progress 25 gives ratio 0.25, and
        // with a tagged max-open value of 400 the cost is 0.25 × 400 = 100 before scaling.
        String ratio = DecimalUtils.divide(String.valueOf(positionSlider.getProgress()), "100");
        // Costs are cleared only when both max-open views show "--". Otherwise both views' tags
        // are read.
        if ("--".equals(longMaxOpenView.getText()) && "--".equals(shortMaxOpenView.getText())) {
            clearCostTexts();
            return;
        }
        String longCost = AmountFormatter.formatWithFlag(DecimalUtils.toScale(
                DecimalUtils.multiply(ratio, longMaxOpenView.getTag(2131430369).toString()),
                contractSymbolDetailEntity.getQuantityScale()), true);
        String shortCost = AmountFormatter.formatWithFlag(DecimalUtils.toScale(
                DecimalUtils.multiply(ratio, shortMaxOpenView.getTag(2131430369).toString()),
                contractSymbolDetailEntity.getQuantityScale()), true);
        String unit = ContractDataCache.getQuantityUnit(contractSymbolDetailEntity);
        setCostTexts(formatApprox(longCost, unit), formatApprox(shortCost, unit));
    }

    private void onTpSlClick(View view) {
        showTpSlDialog();
    }

    /** 回调输入框：比例模式或价距模式 */
    private void refreshCallbackInput() {
        if (callbackMode == 1) {
            callbackInput.setHint(LanguageManager.getString1("ob_common_proportion"));
            setPercentFormatter(callbackInput, null, 1);
        } else {
            callbackInput.setHint(LanguageManager.getString1("ob_common_price_distance"));
            if (transListItem.getContractSymbolDetailEntity() != null) {
                // In price-distance mode the formatter uses the smaller of the price scale and the
                // price unit's own scale. For example, price scale 4 with price unit 0.5 gives
                // scale 1. If the symbol detail is missing, the formatter is not changed.
                int min = Math.min(transListItem.getContractSymbolDetailEntity().getPriceScale(),
                        DecimalUtils.scaleOf(transListItem.getContractSymbolDetailEntity().getPriceUnit()));
                setValueFormatter(callbackInput, transListItem.getContractSymbolDetailEntity().getPriceUnit(), min);
            }
        }
        // The two ratio shortcuts show only for trailing stops in proportion mode.
        if (ContractTradeUtils.isTrailingStop(orderType) && callbackMode == 1) {
            firstRatioRadio.setVisibility(0);
            secondRatioRadio.setVisibility(0);
        } else {
            firstRatioRadio.setVisibility(8);
            secondRatioRadio.setVisibility(8);
        }
    }

    private void refreshEntrustTypeLabel() {
        List<SpinnerView.ItemBean> entrustItems = getEntrustItems();
        // Conditional types are looked up as 2 and advanced types as 10. The advanced check runs
        // second, so it wins when both apply.
        int targetType = ContractTradeUtils.isConditionalType(orderType) ? 2 : orderType;
        if (ContractTradeUtils.isAdvancedType(orderType)) {
            targetType = 10;
        }
        for (SpinnerView.ItemBean bean : entrustItems) {
            if (bean.getValue() == targetType) {
                closeLabel.setText(bean.getDisplayAlias());
                return;
            }
        }
        // With no matching item the first item's label is used. An empty list leaves the label
        // unchanged.
        if (!CollectionUtil.isEmpty(entrustItems)) {
            closeLabel.setText(entrustItems.get(0).getDisplayAlias());
        }
    }

    private void onDataUpdate(Object event) throws Exception {
        refreshState();
    }

    private void setTextAndHide(FontTextView textView, FontTextView hintView, String text) {
        textView.setText(text);
        hintView.setVisibility(8);
        // The hint is emptied as well as hidden, so showing it again later shows no old text.
        hintView.setText("");
    }

    private void refreshMarginTexts() {
        FuturesMarketSymbolDetailEntity contractSymbolDetailEntity = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
        if (contractSymbolDetailEntity != null && tickerEntity != null) {
            String longVolume = calculateVolume(contractSymbolDetailEntity, tickerEntity, 1);
            String shortVolume = calculateVolume(contractSymbolDetailEntity, tickerEntity, 3);
            String longPrice = getPriceForOrder(tickerEntity, contractSymbolDetailEntity, 1);
            String shortPrice = getPriceForOrder(tickerEntity, contractSymbolDetailEntity, 3);
            setAmountText(longMarginView, contractSymbolDetailEntity, longPrice, longVolume,
                    transListItem.getLongLeverage(), 1);
            setAmountText(shortMarginView, contractSymbolDetailEntity, shortPrice, shortVolume,
                    transListItem.getShortLeverage(), 3);
            return;
        }
        // Both margins fall back to "--" when the symbol detail or ticker is missing.
        longMarginView.setText("--");
        shortMarginView.setText("--");
    }

    /** 按合约单位换算深度档位中的数量文本 */
    private String formatDepthQuantity(FuturesTransListItem item, FuturesMarketSymbolEntity entity,
            FuturesDepthItemEntity depthItem) {
        if (item != null && entity != null && depthItem != null) {
            String quantity = depthItem.getQuantity();
            // Only contract units 1 and 2 convert the book quantity through convertVolume at
            // quantityScale2. Any other unit shows the raw quantity. Either way the text is
            // abbreviated to 3 digits.
            if (item.getContractUnit() == 1 || item.getContractUnit() == 2) {
                int quantityScale2 = entity.getQuantityScale2();
                quantity = DecimalUtils.toScale(FuturesCalculator.convertVolume(entity, depthItem.getQuantity(),
                        depthItem.getPrice()), quantityScale2);
            }
            return DecimalUtils.abbreviate(quantity, 3);
        }
        return "";
    }

    private void onEventUpdate(Object event) throws Exception {
        refreshState();
    }

    private void bindPriceTypeList() {
        refreshPriceTypeText();
        decimalHintText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                ArrayList<Parcelable> list = new ArrayList<>();
                for (SpinnerView.ItemBean bean : getTrackPriceTypeItems()) {
                    // An entry is marked selected when its value equals leverageScale. A null item
                    // text is shown as empty.
                    list.add(new SimpleBottomListDialogV2.Item(bean.getItemText() != null ? bean.getItemText() : "",
                            bean.getValue() == leverageScale, bean));
                }
                SimpleBottomListDialogV2.showList(activity.getSupportFragmentManager(),
                        "FuturesTrackPriceTypeBottomList", list);
            }
        });
    }
}
