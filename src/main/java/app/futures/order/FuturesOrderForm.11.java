package app.futures.order;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.common.util.ContractDataCache;
import app.common.util.ContractUiUtils;
import app.common.util.ContractTradeUtils;
import app.common.util.FuturesCalculator;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.futures.FuturesTradeView;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.LogHelper;
import com.ixlatix.app.utils.LanguageManager;
import com.ixlatix.mvp.model.entity.DepthDisplayInfo;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.model.entity.contract.TransactionConfirmEntity;
import com.ixlatix.mvp.ui.widget.dialog.contract.AlterStopLossDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FutureTPSLTypeSelectDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesEntrustIntroDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesMtlDetailDialog;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvp.ui.widget.view.AssessCountdownView;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.input.StepperInputView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.SelectorView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.utilslib.DecimalUtils;

import app.futures.adapter.FuturesTransListAdapter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.popup.Tooltip;

import org.jetbrains.annotations.NotNull;

public class FuturesOrderForm extends ConstraintLayout implements FuturesTradeView {

    /**
     * Static, so every form instance shares these timestamps.
     */
    private static long lastClickTime;
    private static long lastRefreshTime;

    // 交易区域的数据缓存
    private FuturesTransListItem transListItem;
    private String lastSymbol;
    private long lastInputMillis;
    private List<DepthDisplayInfo.DepthDisplayItemInfo> depthItems;
    private boolean autoRefresh = true;

    private Context context;
    private FragmentActivity activity;

    private UnderlineFontTextView estForceCloseLabel;
    private NumericalTextView buyLiquidationPriceView;
    private UnderlineFontTextView estForceCloseShortLabel;
    private View closeOverlay;

    private volatile boolean attached;
    private FontTextView emptyHintText;

    private StepperInputView quantityInput;
    private StepperInputView triggerInput;
    private StepperInputView stopLossInput;
    private NumberInputView amountInput2;
    private StepperInputView priceInput;
    private TextView maxOpenText;
    private TextView costText;
    private ProgressBar longProgress;
    private ProgressBar shortProgress;
    private TextView helpText;
    // 持仓模块的UI
    private TextView fundingTimeText;
    private TextView headerText;
    private ProgressBar progressBar;
    private ProgressBar progressTwo;
    private Disposable depthDisposable;
    private NumericalTextView amountText;
    private NumericalTextView availableText;
    private NumericalTextView availableText2;
    private NumericalTextView sellHoldAmountView;
    private NumericalTextView buyHoldValueView;
    private int defaultTextColor;
    private AssessCountdownView countdownView;
    private SelectorView sideSelector;
    private SliderBar positionSlider;
    // 止盈止损设置的dialog
    private AlterStopLossDialog stopLossDialog;
    private Tooltip contractDataProvider;
    private String amountCache = "";
    private int takeProfitType = 0;
    private int triggerPriceType = 1;
    private int lossTriggerPriceType = 1;
    private int depthPositionFlag = 0;
    private int orderType = 1;
    private int limitTypeIndex;
    private int depthPositionType = AppConfig.DepthPositionType.BUY_AND_SELL.getValue();
    private int depthScale = 1;
    private FuturesTransListAdapter.FuturesTradeCallback orderCallback;
    private FuturesEntrustIntroDialog introDialog;
    private boolean buildTitleSpan = true;
    private boolean depthCache = false;
    private PublishSubject<Object> eventSubject = PublishSubject.create();


    private void showTpslTypeDialog() {
        // The dialog needs a live activity's fragment manager, so nothing is shown while the
        // activity is missing or finishing.
        if (activity == null || activity.isFinishing()) return;
        // 面板的input失焦
        clearInputFocus();

        ArrayList<FutureTPSLTypeSelectDialog.OptionItem> optionItems = new ArrayList<>();
        optionItems.add(new FutureTPSLTypeSelectDialog.OptionItem(0, LanguageManager.getString("ob_contract_tpsl_type_yield_with_unit"), LanguageManager.getString("ob_contract_tpsl_type_yield_desc")));
        optionItems.add(new FutureTPSLTypeSelectDialog.OptionItem(1, LanguageManager.formatString("ob_contract_tpsl_type_pnl_with_unit", "USDT"), LanguageManager.getString("ob_contract_tpsl_type_pnl_desc")));
        optionItems.add(new FutureTPSLTypeSelectDialog.OptionItem(2, LanguageManager.formatString("ob_contract_tpsl_type_trigger_price_with_uiit", "USDT"), LanguageManager.getString("ob_contract_tpsl_type_trigger_price_desc")));

        // The option ids 0, 1 and 2 match the values takeProfitType holds, and the current value
        // is passed as the preselected option. The default of 0 selects the yield option.
        FutureTPSLTypeSelectDialog.showOptions(activity.getSupportFragmentManager(), LanguageManager.getString("ob_contract_tpsl_setting"), optionItems, takeProfitType, "FutureTPTypeSelect");
    }

    /**
     * 更新当前标的合约的相关信息比如标记价格、最新价格等
     */
    private void onTickerChanged() {
        FuturesTickerEntity tickerInfo = transListItem.getTickerEntity();
        FuturesMarketSymbolEntity symbolInfo = transListItem.getContractSymbolDetailEntity();

        // ticker更新时刷新市价标签
        updatePriceDisplays();

        if (tickerInfo == null || symbolInfo == null) {
            return;
        }

        // 根据价格、amount 计算预估可开多/空
        String inputValue = priceInput.getTextValueTrim();
        // Reverse contracts re-estimate the long side against ask1 with side 1. Other contracts
        // re-estimate the short side against bid1 with side 3.
        if (symbolInfo.isReverseContract()) {
            if (ContractTradeUtils.isPriceInvalid(true, orderType, 1, tickerInfo.getAsk1(), inputValue)) {
                refreshLongVolume();
                refreshAmountViews();
            }
        } else {
            if (ContractTradeUtils.isPriceInvalid(false, orderType, 3, tickerInfo.getBid1(), inputValue)) {
                refreshShortVolume();
                refreshAmountViews();
            }
        }
        // 切换币种时，刷新档位数据
        if (!tickerInfo.getSymbol().equals(lastSymbol)) {
            refreshRiskLimitInfo();
        }
    }

    static void setDepthPositionFlag(FuturesOrderForm form, int flag) {
        form.depthPositionFlag = flag;
    }

    /**
     * 剩余的风险限额（最大限额减去持仓和委托）是否已小于0
     */
    private boolean isRiskLimitExceeded(@NonNull FuturesMarketSymbolEntity contractEntity, @NonNull FuturesTickerEntity tickerEntity, boolean isLong) {
        // Side codes used throughout this class: 1 is open long, 3 is open short. Open orders are
        // looked up by that code.
        int side = isLong ? 1 : 3;
        String maxRiskLimitVol = contractEntity.getMaxRiskLimitVol();
        String remaining;
        // By-volume limits subtract held and pending volume directly. By-value limits convert the
        // held volume to value first, as holdVol × contractSize × fairPrice. For example, 50 ×
        // 0.01 × 20000 = 10000, so a max of 10000 leaves 0 before pending order value is
        // subtracted.
        if (contractEntity.isRiskLimitByVolume()) {
            // With no held position, the whole max limit is the starting remainder.
            FuturesHoldPositionEntity holdPosition = ContractDataCache.getHoldPosition(contractEntity.getSymbol(), isLong);
            remaining = DecimalUtils.subtract(holdPosition != null ? DecimalUtils.subtract(maxRiskLimitVol, holdPosition.getHoldVol()) : maxRiskLimitVol,
                    ContractDataCache.getOpenOrderVolume(contractEntity.getSymbol(), side));
        } else {
            FuturesHoldPositionEntity holdPosition = ContractDataCache.getHoldPosition(contractEntity.getSymbol(), isLong);
            remaining = DecimalUtils.subtract(holdPosition != null
                            ? DecimalUtils.subtract(maxRiskLimitVol,
                            DecimalUtils.multiplyThree(holdPosition.getHoldVol(), contractEntity.getContractSize(), tickerEntity.getFairPrice())) : maxRiskLimitVol,
                    ContractDataCache.getOpenOrderValue(contractEntity.getSymbol(), contractEntity.getContractSize(), side));
        }
        // Strictly below zero; a remainder of exactly zero does not count as exceeded.
        return DecimalUtils.compare(remaining, DecimalUtils.zeroValue) < 0;
    }

    /**
     * 把价格信息（inputValue）回填到价格输入当中
     */
    private void applyPriceText(String inputValue) {
        // Non-numeric input, stop-type orders (which have no price field) and values that are
        // blank after stripping zeros all leave the price input untouched.
        if (!DecimalUtils.isNumeric(inputValue)) return;
        if (ContractTradeUtils.isStopType(orderType)) return;
        String displayValue = DecimalUtils.stripTrailingZeros2(inputValue);
        if (TextUtil.isBlankOrNull(displayValue)) return;
        depthCache = false;
        // Both inputs lose focus before the price is written.
        priceInput.clearFocus();
        quantityInput.clearFocus();
        setPriceInput(displayValue, true);
    }

    private void submitLimitOrder(int operateType, @NotNull FuturesMarketSymbolEntity contractEntity, @NotNull FuturesTickerEntity tickerEntity,
                                  String netBalance, String price, String vol, boolean isTwoSide, String deposit) {
        FuturesLimitEntrustParamsEntity params = new FuturesLimitEntrustParamsEntity();
        params.setSymbol(contractEntity.getSymbol());
        // Market ceiling is flagged only when the slider sits at its full position for this side.
        params.setMarketCeiling(isFullSliderPosition(operateType));
        // Stop-type orders send no price.
        if (!ContractTradeUtils.isStopType(orderType)) {
            params.setPrice(price);
        }
        params.setVol(vol);
        params.setSide(operateType);
        params.setType(limitTypeIndex);
        String tpValue = getTakeProfitValue(isTwoSide);
        String slValue = getStopLossValue(isTwoSide);
        // TP/SL values are attached only while the position panel is visible or autoRefresh equals
        // isTwoSide. The confirm data below follows the same rule.
        if (isPositionPanelVisible() || autoRefresh == isTwoSide) {
            if (!TextUtil.isBlankOrNull(tpValue)) {
                params.setTakeProfitPrice(tpValue);
                params.setProfitTrend(String.valueOf(triggerPriceType));
            }
            if (!TextUtil.isBlankOrNull(slValue)) {
                params.setStopLossPrice(slValue);
                params.setLossTrend(String.valueOf(lossTriggerPriceType));
            }
        }
        // For advanced orders, the fixed-risk exit price replaces any stop-loss set just above,
        // always with loss trend 1.
        if (ContractTradeUtils.isAdvancedType(orderType)) {
            String riskPrice = getFixedRiskExitPrice();
            if (!TextUtil.isBlankOrNull(riskPrice)) {
                params.setStopLossPrice(riskPrice);
                params.setLossTrend(String.valueOf(1));
            }
        }
        int openType;
        String leverage;
        // When isEntrustMarket is true, open type and leverage come from this side's settings on
        // transListItem. Otherwise they come from the held position for the symbol.
        if (isEntrustMarket()) {
            openType = ContractTradeUtils.isPairType(operateType) ? transListItem.getLongOpenPosition() : transListItem.getShortOpenPosition();
            leverage = ContractTradeUtils.isPairType(operateType) ? transListItem.getLongLeverage() : transListItem.getShortLeverage();
        } else {
            FuturesHoldPositionEntity holdPositionEntity = ContractDataCache.getHoldPosition(contractEntity.getSymbol(), ContractTradeUtils.isPairType(operateType));
            // With no held position on that side, the user sees a toast and nothing is submitted.
            if (holdPositionEntity == null) {
                LogHelper.showToast(LanguageManager.getString("ob_contract_closable_not_enough"));
                return;
            }
            openType = holdPositionEntity.getOpenType();
            leverage = holdPositionEntity.getLeverage();
        }
        params.setOpenType(openType);
        params.setLeverage(leverage);
        params.setDeposit(deposit);
        params.setSlideResult(String.valueOf(positionSlider.getProgress()));
        params.setNetBalance(netBalance);
        // Paper-unit contracts send the volume itself as the unit quantity.
        if (ContractDataCache.isPaperUnit(contractEntity)) {
            params.setUnitQuantity(vol);
        } else {
            params.setUnitQuantity(getQuantityOfUnit());
        }
        params.setRiskBasedSizing(ContractTradeUtils.isAdvancedType(orderType));
        params.setReduceOnly(false);
        fillLimitParams(params);

        // With confirmation enabled, the params go to confirmLimitOrder through the dialog path,
        // and placeLimitOrder is not called here.
        if (ContractDataCache.isConfirmEnabled()) {
            showTransactionConfirm(operateType, contractEntity, tickerEntity, price, vol, isTwoSide, params, openType, leverage);
            return;
        }

        // With no callback set, the built order is dropped.
        if (orderCallback != null) {
            orderCallback.placeLimitOrder(params, tickerEntity);
        }
    }

    private void showTransactionConfirm(int operateType, @NotNull FuturesMarketSymbolEntity contractEntity, @NotNull FuturesTickerEntity tickerEntity,
                                        String price, String vol, boolean isTwoSide, @NotNull FuturesLimitEntrustParamsEntity params, int openType, String leverage) {
        TransactionConfirmEntity confirmData = new TransactionConfirmEntity();
        confirmData.setTradeSide(operateType);
        confirmData.setContractName(contractEntity.getDisplayNameWithType());
        confirmData.setQuoteCoin(contractEntity.getQuoteCoin());
        confirmData.setOpenPrice(price);

        confirmData.setMarketEntrustType(ContractTradeUtils.isStopType(orderType));
        confirmData.setPrice(getEffectivePrice(tickerEntity));
        confirmData.setQuantityVol(vol);
        confirmData.setLeverage(leverage);
        confirmData.setOpenType(openType);
        confirmData.setType(String.valueOf(limitTypeIndex));
        if (isPositionPanelVisible() || autoRefresh == isTwoSide) {
            confirmData.setTakeProfitPrice(getTakeProfitValue(isTwoSide));
            confirmData.setStopLossPrice(getStopLossValue(isTwoSide));
        }
        // Deposit used is read from the on-screen text: availableText for side 1 and
        // sellHoldAmountView for side 3. Other sides leave it unset.
        if (operateType == 1) {
            confirmData.setDepositUsed(availableText.getText().toString());
        } else if (operateType == 3) {
            confirmData.setDepositUsed(sellHoldAmountView.getText().toString());
        }
        confirmData.setSelectedOpenPos(isEntrustMarket());
        confirmData.setSymbol(contractEntity.getSymbol());
        if (orderCallback != null) {
            orderCallback.confirmLimitOrder(params, confirmData, tickerEntity);
        }

    }

    /**
     * 输入框有焦点且有内容时显示提示，否则隐藏
     */
    private void refreshAmountPreview() {
        String amountValue = amountInput2.getTextValue();
        // The preview shows only while the amount input is focused and non-empty; in every other
        // case the hint is hidden.
        if (!amountInput2.hasFocus() || TextUtils.isEmpty(amountValue)) {
            hideEmptyHint();
            return;
        }

        if (closeOverlay.getVisibility() == View.GONE) {
            closeOverlay.setVisibility(View.VISIBLE);
        }

        SpannableStringBuilder amountTag = buildPriceSpan(amountValue, false);
        maxOpenText.setText(amountTag);
    }

    /**
     * 开始每5秒轮询一次（先停止旧的订阅）
     */
    public synchronized void refreshState() {
        // Polling is a no-op until the view is attached. Any earlier subscription is stopped
        // first, so at most one interval runs.
        if (!attached) return;
        stopPolling();
        // The interval emits at once, then every 5 seconds.
        depthDisposable = Observable.interval(0L, 5L, TimeUnit.SECONDS).observeOn(ze.a_2.a())
                .subscribe(t -> onStopLossSignal(t));
    }

    /**
     * 更新列表持仓模块的UI展示
     */
    public void refreshPositionViews() {
        fundingTimeText.setVisibility(View.VISIBLE);
        headerText.setVisibility(View.VISIBLE);
        helpText.setVisibility(View.GONE);
        costText.setVisibility(View.GONE);
        longProgress.setVisibility(View.GONE);
        shortProgress.setVisibility(View.GONE);
        // An open position type of 0 shows the progress bar in place of the position label; the
        // same applies to the short side below.
        if (transListItem.getLongOpenPosition() == 0) {
            fundingTimeText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            fundingTimeText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            fundingTimeText.setText(ContractUiUtils.buildPositionSpan(ContractTradeUtils.isFairType(transListItem.getLongOpenPosition()), transListItem.getLongLeverage(), true));
        }

        if (transListItem.getShortOpenPosition() == 0) {
            headerText.setVisibility(View.GONE);
            progressTwo.setVisibility(View.VISIBLE);
        } else {
            headerText.setVisibility(View.VISIBLE);
            progressTwo.setVisibility(View.GONE);
            headerText.setText(ContractUiUtils.buildPositionSpan(ContractTradeUtils.isFairType(transListItem.getShortOpenPosition()), transListItem.getShortLeverage(), false));
        }
    }

    /**
     * 停止轮询
     */
    public synchronized void stopPolling() {
        if (depthDisposable != null && !depthDisposable.isDisposed()) depthDisposable.dispose();
    }

    /**
     * 刷新可用余额
     */
    public void refreshAssetBalance() {
        // Three display cases: with asset data, the formatted balance is shown with the asset
        // currency. With only symbol detail, "--" is shown with the settle coin. Otherwise a bare
        // "--" is shown.
        if (transListItem == null) return;
        FuturesMarketSymbolEntity symbolInfo = transListItem.getContractSymbolDetailEntity();
        FuturesAssetsEntity assetInfo = transListItem.getAssetEntity();
        if (symbolInfo != null && assetInfo != null) {
            String currencyUnit = assetInfo.getCurrency();
            availableText2.setSuffix(currencyUnit);
            String formattedValue = FuturesCalculator.formatSettleBalance(assetInfo.getAvailableBalance(), symbolInfo);
            int scale = symbolInfo.getAmountScale();
            availableText2.setValueWithScale(formattedValue, scale, true);
        } else if (symbolInfo != null) {
            String symbol = symbolInfo.getSettleCoin();
            availableText2.setText(TextUtil.joinWithSpace("--", symbol));
        } else {
            availableText2.setText("--");
        }
    }


    public String formatCostText(boolean type, String value, boolean isPaper) {
        // Empty input yields an empty string, not a calculation.
        if (TextUtils.isEmpty(value)) return "";
        FuturesMarketSymbolDetailEntity data = transListItem.getContractSymbolDetailEntity();
        String target = getEffectivePrice(transListItem.getTickerEntity());
        int marketType = type ? 1 : 3;
        String tagValue = resolveVolumeText(data, transListItem.getTickerEntity(), marketType);
        // Paper values are negated before the calculation, e.g. 5 becomes -5.
        if (isPaper) {
            value = DecimalUtils.multiply2(value, "-1");
        }
        String result = FuturesCalculator.calcReturnRate(data, type, tagValue, value, target);
        return FuturesCalculator.normalizeAmount(result, transListItem.getContractSymbolDetailEntity().getPriceUnit());
    }


    public String formatMaxOpenText(boolean type, String value, boolean isPaper) {
        if (TextUtils.isEmpty(value)) return "";
        // A missing leverage falls back to one.
        String longLeverage = TextUtils.isEmpty(transListItem.getLongLeverage()) ? DecimalUtils.oneValue : transListItem.getLongLeverage();
        String shortLeverage = TextUtils.isEmpty(transListItem.getShortLeverage()) ? DecimalUtils.oneValue : transListItem.getShortLeverage();
        String leverage = type ? longLeverage : shortLeverage;
        FuturesMarketSymbolDetailEntity data = transListItem.getContractSymbolDetailEntity();
        String target = getEffectivePrice(transListItem.getTickerEntity());

        if (isPaper) {
            value = DecimalUtils.multiply2(value, "-1");
        }
        // The value is a percentage, so 25 becomes 0.25 before the rate is computed.
        value = DecimalUtils.divide(value, "100");
        String result = FuturesCalculator.calcUnrealisedRate(data, type, value, target, leverage);
        return FuturesCalculator.normalizeAmount(result, transListItem.getContractSymbolDetailEntity().getPriceUnit());
    }

    /**
     * 计算开仓数量
     */
    public String resolveVolumeText(FuturesMarketSymbolEntity contractEntity, FuturesTickerEntity tickerEntity, int marketType) {
        // Advanced orders size the position themselves and ignore the quantity input.
        if (ContractTradeUtils.isAdvancedType(orderType)) {
            return calculateVolume(contractEntity, tickerEntity, marketType);
        }
        String vol = quantityInput.getTextValueTrim();
        if (hasSliderProgress()) {
            // 按滑块百分比计算数量并裁减精度
            String crtVolume = (String) (marketType == 1 || marketType == 2 ? buyHoldValueView.getTag(2131430370) : amountText.getTag(2131430370));
            vol = DecimalUtils.multiplyTruncated(crtVolume, DecimalUtils.divide(String.valueOf(positionSlider.getProgress()), "100"), contractEntity.getVolScale());
        } else if (!TextUtil.isBlankOrNull(vol) && ContractDataCache.isOrderTypeOne()) {
            // 张数
            FuturesTickerEntity tickerInfo = tickerEntity;
            if (tickerInfo == null) return "";
            // Type 1 is converted with codes (1, 1) and all other types with (3, 2).
            if (marketType == 1) {
                vol = calcLeverageText(contractEntity, vol, getEffectivePrice(tickerInfo), 1, 1);
            } else {
                vol = calcLeverageText(contractEntity, vol, getEffectivePrice(tickerInfo), 3, 2);
            }
        } else if (!TextUtil.isBlankOrNull(vol) && !ContractDataCache.isPaperUnit(contractEntity)) {
            FuturesTickerEntity tickerInfo = tickerEntity;
            if (tickerInfo == null) return "";
            // For other non-paper units, the quantity is converted with the user's unit setting,
            // then truncated to volScale with trailing zeros stripped.
            int unitType = ContractDataCache.getContractUnitSetting(contractEntity.isReverseContract());
            vol = FuturesCalculator.calcMarginCurrency(contractEntity, vol, unitType, getEffectivePrice(tickerInfo));
            vol = DecimalUtils.truncateStripped(vol, contractEntity.getVolScale());
        }
        return vol;
    }

    @Override
    public void setPanelVisible(boolean visible) {
        onFundingVisibilityChanged(visible);
        onTradingModeChanged(visible);
        if (visible) {
            refreshLayoutDeferred();
            postRefreshTrade();

            if (hasLoginStateChanged()) {
                onLoginStateChanged();
            }

            if (ContractTradeUtils.isSimpleType(orderType)) {
                buildTitleSpan = true;
                fillLastPrice();
            }
        }
    }

    @Override
    public void executeCommand(@NonNull FuturesTransListItem transListItem, @NonNull String command) {
        // Every command first replaces the cached item, so each handler below reads the newest
        // data.
        this.transListItem = transListItem; // 每次都更新数据
        switch (command) {
            case "DEPTH_POSITION_GEAR_VALUE_CHANGED":
                refreshDepthGear();
                break;
            case "UPDATE_TICKER":
                onTickerChanged();
                updateFundingRateText();
                startFundingCountdown();
                refreshAssetBalance();
                refreshAllViews();
                if (ContractTradeUtils.isSimpleType(orderType)) {
                    fillLastPrice();
                }
                // Amounts are recomputed from the ticker only while no price is typed or for
                // stop-type orders.
                if (TextUtil.isBlankOrNull(priceInput.getTextValueTrim()) || ContractTradeUtils.isStopType(orderType)) {
                    refreshTradeAmounts();
                    refreshAmountViews();
                }
                // Special margin mode resets and recomputes everything. Trailing orders only
                // reset, and only when special margin mode is off.
                if (transListItem.getContractSymbolDetailEntity() != null && FuturesCalculator.isSpecialMarginMode(transListItem.getContractSymbolDetailEntity())) {
                    resetAll();
                    refreshTradeAmounts();
                    refreshPositionValues();
                } else if (ContractTradeUtils.isTrailingType(orderType)) {
                    resetAll();
                }
                // 更新止盈止损
                if (stopLossDialog != null && stopLossDialog.isAdded() && stopLossDialog.isVisible()) {
                    stopLossDialog.refreshOnTickerUpdate();
                }
                break;
            case "DEPTH_POSITION_TYPE_CHANGED":
                refreshAssetBalance();
                refreshDepthStepList();
                break;
            case "CONTRACT_GUIDE_STEP_THREE":
                showGuideStepThree();
                refreshAssessCountdown();
                break;
            case "UPDATE_FUNDING_RATE":
                updateFundingRateText();
                startFundingCountdown();
                break;
            case "UPDATE_POSITION":
            case "UPDATE_ENTRUST":
                refreshTradeAmounts();
                refreshRiskLimitInfo();
                break;
            case "UPDATE_DEPTH":
                refreshDepthDisplay();
                break;
            case "CONTRACT_GUIDE_STEP_ONE":
                postRefreshDepth();
                break;
            case "UPDATE_TRADE_VIEW_SIDE":
                updateTradeViewOrder();
                break;
            case "UPDATE_COUNTDOWN_VIEW":
                refreshAssessCountdown();
                break;
            case "UPDATE_RISK_LIMIT_MAX_VOL_INFO":
                refreshRiskLimitInfo();
                break;
            case "UPDATE_PRICE_BY_MINI_KLINE":
                fillInputValue(transListItem.getBelbeNexPrice(), transListItem.isEnableAnimation());
                break;
            case "UPDATE_LEVERAGE_INFO":
            case "UPDATE_LEVERAGE_MODE":
                refreshAssessView();
                refreshTradeAmounts();
                refreshPositionValues();
                refreshAmountViews();
                emitRefreshSignal();
                break;
            case "UPDATE_COUNTDOWN_VIEW_VISIBILITY":
                refreshAssessVisibility();
                break;
            case "UPDATE_MARKET_PRICE":
                updatePriceDisplays();
                break;
            case "CLEAR_INPUT_INFO":
                // Quantity, trigger, stop-loss, slider and TP/SL inputs are cleared; the price
                // input keeps its value.
                quantityInput.setValue("");
                triggerInput.setValue("");
                stopLossInput.setValue("");
                positionSlider.setProgress(0.0f);
                resetTpSlInputs();
                break;
            case "UPDATE_ASSET_INFO":
                refreshAssetBalance();
                refreshTradeAmounts();
                break;
            case "LIQUIDATION_PRICE_ENABLE_CHANGED":
                refreshLiquidationPrice();
                emitRefreshSignal();
                break;
            case "HIDE_RISK_LIMIT_MAX_VOL_ADJUST_TIP":
                hideNotice();
                break;
            case "CHANGE_LIMIT_ENTRUST_TYPE":
                updateLimitType();
                break;
            case "UPDATE_CONTRACT_DETAIL":
                refreshAll();
                break;
            case "UPDATE_LIQUIDATION_PRICE":
                refreshLiquidationPrices();
                break;
            case "CHANGE_CONTRACT_UNIT":
                refreshAmountHint();
                refreshTradeAmounts();
                refreshPositionValues();
                break;
            case "UPDATE_MAX_SLIPPAGE":
                updateSlippageText();
                break;
            case "RESET_UI":
                // Setting this flag lets the next fillLastPrice refill the price for simple
                // orders.
                if (ContractTradeUtils.isSimpleType(orderType)) {
                    buildTitleSpan = true;
                }
                refreshAll();
                resetInputs(true, true, true);
                break;

        }
    }

    @Override
    public void onReset() {
        sideSelector.clearSelection();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag must be set before refreshState, which returns early while it is false.
        attached = true;
        onFundingVisibilityChanged(true);
        refreshState();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is cleared before polling stops, so a later refreshState call cannot restart
        // the timer.
        attached = false;
        super.onDetachedFromWindow();
        disposeTimer();
        stopPolling();
    }

    /**
     * 进入新标的，把最新价格填入到下单当中去
     */
    public void fillLastPrice() {
        // The price fills once per flag set and then clears the flag. Later ticker updates
        // therefore do not overwrite the user's price.
        if (!buildTitleSpan) return;
        if (ContractTradeUtils.isStopType(orderType)) return;
        FuturesTickerEntity tickerInfo = transListItem.getTickerEntity();
        if (tickerInfo == null) return;
        FuturesMarketSymbolEntity symbolInfo = transListItem.getContractSymbolDetailEntity();
        if (symbolInfo == null) return;
        String lastPrice = DecimalUtils.truncateStripped(tickerInfo.getLastPrice(), symbolInfo.getPriceScale());
        int priceUnitNum = DecimalUtils.decimalPlaces(symbolInfo.getPriceUnit());
        // The display scale is the smaller of priceScale and the decimals in priceUnit. For
        // example, priceScale 2 with priceUnit 0.5 gives 1.
        int scale = Math.min(symbolInfo.getPriceScale(), priceUnitNum);
        setStepperFormat(priceInput, symbolInfo.getPriceUnit(), scale);
        // 填充最新价格
        setPriceInput(lastPrice, false);
        this.buildTitleSpan = false;
        transListItem.setNeedResetInputPrice(false);
    }

    public void showMtlDetail() {
        FuturesMtlDetailDialog.show(activity.getSupportFragmentManager());
    }

    public void setData(@NonNull FuturesTransListItem transListItem) {
        this.transListItem = transListItem;
        refreshAll();
        refreshAssessView();
        // The price is cleared and refilled only when the item asks for it and the order type is
        // simple.
        if (transListItem != null && transListItem.isNeedResetInputPrice() && ContractTradeUtils.isSimpleType(orderType)) {
            buildTitleSpan = true;
            priceInput.setValue("");
            fillLastPrice();
        }
    }

    @Override
    public void setTradeOperateCallback(FuturesTransListAdapter.FuturesTradeCallback callback) {
        this.orderCallback = callback;
    }
}
