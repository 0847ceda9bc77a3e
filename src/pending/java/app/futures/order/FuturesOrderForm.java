package app.futures.order;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.common.util.ContractUiUtils;
import app.common.util.FuturesCalculator;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.futures.FuturesTradeView;
import com.ixlatix.app.utils.LanguageManager;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.DepthDisplayInfo;
import com.ixlatix.mvp.model.entity.contract.FuturesEstLiqPriceParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesPlanEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTrackEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.ui.widget.dialog.contract.AlterStopLossDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesEntrustIntroDialog;
import com.ixlatix.mvp.ui.widget.dialog.futures.FuturesTradeOrderBookDialog;
import com.ixlatix.mvp.ui.widget.item.DepthBidAskRatioProgress;
import com.ixlatix.mvp.ui.widget.item.DepthView;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvp.ui.widget.view.AssessCountdownView;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2;
import com.ixlatix.uicomponents.dialog.SimpleDisplayItem;
import com.ixlatix.uicomponents.edit.FontEditText;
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

import app.decimal.InputFormatter;

import app.futures.adapter.FuturesTransListAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;

import app.popup.Tooltip;

import org.jetbrains.annotations.NotNull;

import toast.ToastHelper;

public class FuturesOrderForm extends ConstraintLayout implements FuturesTradeView {
    private static final int TRADE_VIEW_TYPE_EXPAND = 1;
    private static final int TRADE_VIEW_TYPE_COLLAPSE = 0;

    /**
     * Static, so the value is shared by every instance of this form.
     */
    private static long lastActionTime;
    private static long lastRefreshTime;

    private int limitTypeIndex;
    private int leverageScale = 1;
    private int backType = 1;
    private int triggerPriceType = 1;


    // 原样返回输入内容的格式化器
    private static final InputFormatter EMPTY_CALLBACK = new InputFormatter() {
        @Override
        public String format(String value) {
            return value;
        }

        @Override
        public String normalize(String value) {
            return value;
        }

        @Override
        public String stepUp(String value) {
            return null;
        }

        @Override
        public String stepDown(String value) {
            return null;
        }

        @Override
        public String parse(String value, String placeholder) {
            return value;
        }

    };
    private int depthLevelCount = 3;            //执行周期
    private int depthPositionFlag = 0;

    private int orderType = 1;
    private StepperInputView stopPriceInput;
    private ConstraintLayout rootLayout;
    private int depthPositionType = AppConfig.DepthPositionType.BUY_AND_SELL.getValue();
    private String take_profit_price = "";
    private String stop_loss_price = "";
    private String currentPrice = "0";
    private boolean buttonScalePlan = false;
    private AlterStopLossDialog stopLossDialog;
    private final List<SimpleDisplayItem> optionItems = new ArrayList<>();
    private boolean entrustPlateClick;
    private FuturesTransListItem transListItem;

    private boolean autoRefresh = true ;
    private volatile boolean plateShowTag ;

    private FontTextView quantityUnitText;
    private TextView buyMaxOpenLabel;
    private List<DepthDisplayInfo.DepthDisplayItemInfo> askDepthItems;
    private StepperInputView callbackRateInput;
    private NumericalTextView buyCostValue;
    private List<DepthDisplayInfo.DepthDisplayItemInfo> bidDepthItems;
    private RadioButton callbackPriceRadio;
    private View buyCostRow;
    private DepthDisplayInfo depthDisplayInfo;
    private RadioButton callbackPercentRadio;
    private FontTextView marginLabel;
    private long lastDepthUpdateTime;
    private StepperInputView triggerPriceInput;
    private FontTextView sellSubtitleText;
    private Disposable buildTpslMessage;
    private FontTextView callbackUnitText;
    private View sellCostRow;
    private FontTextView activePriceUnitText;
    private UnderlineFontTextView sellMaxOpenLabel;
    private StepperInputView quantityInput;
    private ImageView depthTypeIcon;
    private StepperInputView triggerInput;
    private TextView sellMaxOpenText;
    private StepperInputView stopLossInput;
    private TextView sellCostLabel;
    private View riskSizingLayout;
    private FontTextView exitPriceUnitText;
    private NumericalTextView amountText;
    private FontTextView maxLossUnitText;
    private SliderBar positionSlider;
    private TextView buyCostLabel;
    private FontTextView riskSizingTitle;
    private NumericalTextView sellCostValue;
    private UnderlineCheckBoxView riskSizingCheckBox;
    private CharSequence bidText;
    private Tooltip tooltip;
    private CheckBoxView tpSlCheckBox;
    private CharSequence askText;
    private FontTextView buyPositionSizeText;
    private TextView takeProfitLabel;
    private TextView depthPriceTitle;
    private FontTextView sellPositionSizeText;
    private NumberInputView amountInput2;
    private TextView depthAmountTitle;
    private ProgressBar buyProgress;
    private TextView tpSlTypeText;
    private TextView fundingRateText;
    private ProgressBar sellProgress;
    private NumberInputView stopLossInput2;
    private TextView countdownText;
    private TextView stopLossLabel;
    private DepthView askDepthView;
    private View tpSlLayout;
    private DepthView bidDepthView;
    private String depthPrecision;
    private TextView stopLossTypeText;
    private DepthBidAskRatioProgress bidAskRatioProgress;
    private UnderlineFontTextView buyLiquidationLabel;
    private View advancedLayout;
    private NumericalTextView lastPriceText;
    private NumericalTextView buyLiquidationValue;
    private UnderlineFontTextView markPriceLabel;
    private UnderlineFontTextView sellLiquidationLabel;
    private UnderlineFontTextView fairPriceLabel;
    private NumericalTextView sellLiquidationValue;
    private SelectorView depthScaleSelector;
    private Group assessGroup;
    private TextView availableLabel;
    private ImageView transferIcon;
    private Context mContext;
    private View depthLayout;
    private ConstraintLayout buyButtonLayout;
    private TextView depthPositionText;
    private ProgressBar buyButtonProgress;
    private TextView depthMoreText;
    private TextView buyButtonText;
    private View leverageLayout;
    private NoticeStatusView noticeStatusView;
    private int depthScaleIndex;
    private ConstraintLayout sellButtonLayout;
    private TextView longLeverageText;
    private int depthTypeIndex;
    private ProgressBar sellButtonProgress;
    private TextView sellButtonText;
    private TextView shortLeverageText;
    private UnderlineFontTextView availableTitle;
    private TextView marginModeText;
    private TextView priceUnitText;
    private TextView orderTypeText;
    private TextView positionModeText;
    private TradeSegmented tradeSegmented;
    private FontTextView reduceOnlyText;
    private UnderlineFontTextView orderTypeTitle;
    private UnderlineCheckBoxView reduceOnlyCheckBox;
    private FuturesTransListAdapter.OrderCallback orderCallback;
    private NumericalTextView maxOpenValue;
    private ImageView orderTypeArrow;
    private SpinnerView timeInForceSpinner;
    private ConstraintLayout priceInputLayout;
    private View postOnlyLayout;
    private ImageView calculatorIcon;
    private FontTextView closeText;
    private TextView costText;
    private FontTextView advancedText;
    private Space buySpace;
    private Space sellSpace;
    private LinearLayout buttonRow;
    private View depthPanel;
    private View depthPanelDivider;
    private View panelSpacer;
    private View formPanel;
    private TextView depthTitleText;
    private FuturesEntrustIntroDialog entrustIntroDialog;
    private StepperInputView priceInput;
    private NumericalTextView buyHoldValueView;
    private AssessCountdownView assessCountdownView;
    private int takeProfitType = 0;
    private int longLeverageValue = 1;
    private int depthScale = 1;
    DepthView.OnPriceClickListener depthClickListener;


    public FuturesOrderForm(@NonNull Context context) {
        super(context);
        // Assigned before initView, so the field is already set while initView runs.
        depthClickListener = (price, text, scale) -> refreshPriceText(price, text, scale);
        initView(context);
    }

    /**
     * Returns true, after showing an error toast, when a long-side order would go past the
     * position limit. Non-long sides always return false. The limit is the max volume minus volume
     * already entrusted for this symbol and side, e.g. max 1000 with 300 entrusted leaves 700, so
     * a held 700 blocks.
     */
    private boolean checkMaxPositionLimit(int side, @NonNull FuturesMarketSymbolEntity futuresMarketSymbolEntity, @NonNull FuturesTickerEntity futuresTickerEntity, FuturesHoldPositionEntity positionEntity) {
        if (ContractTradeUtils.isLongSide(side)) {
            int openType;
            if (ContractTradeUtils.isPairType(side)) {
                openType = 1;
            } else {
                openType = 2;
            }
            String maxPositionVol = ContractDataCache.formatRiskLimitVol(futuresMarketSymbolEntity, openType, getTriggerPrice(futuresTickerEntity));
            String riskLimitVol = DecimalUtils.subtract2(maxPositionVol, ContractDataCache.sumEntrustVolume(futuresMarketSymbolEntity.getSymbol(), side));
            String vol = "0";
            // With no position the held volume counts as "0", so only a limit of zero or below
            // blocks.
            if (positionEntity != null) {
                vol = positionEntity.getHoldVol();
            }
            if (DecimalUtils.compare(vol, riskLimitVol) >= 0) {
                // The toast shows the full max volume, not the remaining room.
                ToastHelper.showError(LanguageManager.formatString("ob_contract_reached_max_position_limit_tip_2",
                        calcQuantityText(futuresMarketSymbolEntity, maxPositionVol, getEffectivePrice(futuresTickerEntity), openType, side)));
                return true;
            }
        }
        return false;
    }


    private int askDepthGear;
    private int bidDepthGear;

    private FragmentActivity activity;

    private int stopLossMode = 0;
    @Nullable
    private Boolean assessFlag;

    private Disposable depthDisposable;
    private PublishSubject<Object> assessSubject = PublishSubject.create();
    private PublishSubject<Object> eventSubject = PublishSubject.create();
    private boolean buildTitleSpan = true;
    private int confirmTpSl = 0;

    /**
     * Non-numeric text and forced order types are ignored. Focus leaves all four price and
     * quantity inputs before one of them is filled.
     */
    private void fillInputValue(String text, boolean focus) {
        if (!DecimalUtils.isNumeric(text) || ContractTradeUtils.isForcedType(orderType)) {
            return;
        }
        String stripped = DecimalUtils.stripTrailingZeros2(text);
        if (TextUtil.isBlankOrNull(stripped)) {
            return;
        }
        buttonScalePlan = false;
        FontEditText targetEdit;
        stopPriceInput.clearFocus();
        triggerPriceInput.clearFocus();
        priceInput.clearFocus();
        quantityInput.clearFocus();
        // Trigger and stop inputs get the text as given; only the limit price input gets it with
        // trailing zeros stripped, e.g. "100.500" becomes "100.5".
        if (ContractTradeUtils.isConditionalType(orderType)) {
            triggerPriceInput.setValue(text);
            targetEdit = triggerPriceInput.getEditText();
        } else if (ContractTradeUtils.isSpecialType(orderType)) {
            stopPriceInput.setValue(text);
            targetEdit = stopPriceInput.getEditText();
        } else {
            priceInput.setValue(stripped);
            targetEdit = priceInput.getEditText();
        }
        // The keyboard is hidden only when focus is requested and the target has an edit text.
        if (focus && targetEdit != null) {
            ContractUiUtils.hideKeyboard(targetEdit);
        }
    }

    /**
     * Builds a plan order and hands it to orderCallback. If no callback is set, the order is
     * dropped. transListItem must be non-null, because side settings are read from it.
     */
    private void submitPlanOrder(int side, @NotNull FuturesMarketSymbolEntity symbol, String price, String vol, String triggerPrice, String triggerType, boolean isStopType, String gearBalance) {
        FuturesPlanEntrustParamsEntity entity = new FuturesPlanEntrustParamsEntity();
        entity.setSymbol(symbol.getSymbol());
        // Stop types send no limit price.
        if (!ContractTradeUtils.isStopType(orderType)) {
            entity.setPrice(price);
        }
        // Open type and leverage come from the long-side or short-side settings, chosen by
        // isPairType(side).
        int openType = ContractTradeUtils.isPairType(side) ? transListItem.getLongOpenPosition() : transListItem.getShortOpenPosition();
        String leverageValue = ContractTradeUtils.isPairType(side) ? transListItem.getLongLeverage() : transListItem.getShortLeverage();
        entity.setVol(vol); //	数量
        entity.setLeverage(leverageValue); //	杠杆倍数
        entity.setSide(side); //交易方向
        entity.setOpenType(openType); //开仓方式
        entity.setTriggerPrice(triggerPrice);
        entity.setTriggerType(compareTriggerPrice(triggerPriceType,triggerPrice));
        entity.setExecuteCycle(String.valueOf(depthLevelCount));
        entity.setOrderType(String.valueOf(limitTypeIndex));
        entity.setTrend(String.valueOf(triggerPriceType));
        entity.setDeposit(triggerType); //保证金
        entity.setPositionMode(String.valueOf(MyApplication.getApp().getContractPositionMode()));
        entity.setNetBalance(gearBalance);
        String profitValue = getTakeProfitValue(isStopType);
        String lossValue = getStopLossValue(isStopType);
        //设置止盈止损
        if (isPositionPanelVisible() || autoRefresh == isStopType) {
            if (!TextUtil.isBlankOrNull(profitValue)) {
                entity.setTakeProfitPrice(profitValue); //	止盈
                entity.setProfitTrend(String.valueOf(longLeverageValue));
            }
            if (!TextUtil.isBlankOrNull(lossValue)) {
                entity.setStopLossPrice(lossValue); //	止损
                entity.setLossTrend(String.valueOf(depthScale));
            }
        }
        if (ContractDataCache.isPaperUnit(symbol)) {
            entity.setUnitQuantity(vol);
        } else {
            entity.setUnitQuantity(getQuantityOfUnit());
        }
        // Runs after every field above is set.
        fillPlanParams(entity);

        if (orderCallback != null) {
            orderCallback.onPlanOrder(entity);
        }
    }

    /**
     * Only refreshes an order book dialog that is already in the fragment manager; nothing is
     * shown when none is found.
     */
    private void showOrderBookDialog() {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        FuturesTradeOrderBookDialog orderBookDialog = FuturesTradeOrderBookDialog.findDialog(activity.getSupportFragmentManager());
        if (null == orderBookDialog) {
            return;
        }

        orderBookDialog.show(buildOrderBookDialogData(depthCache()));
    }

    /**
     * Returns early until the views are bound. Types 1 and 2 take a USDT amount and any other type
     * takes a percentage. The input scale is reset after the hint.
     */
    private void refreshTpSlTypeHint() {
        if (null == amountInput2) {
            return;
        }
        views.ViewVisibility.hide(tpSlTypeText);
        switch (takeProfitType) {
            case 1:
                tpSlTypeText.setText(LanguageManager.getString2("ob_contract_tpsl_type_pnl"));
                amountInput2.setHint(LanguageManager.formatString("ob_contract_tp_text_placeholder", "USDT"));
                break;
            case 2:
                tpSlTypeText.setText(LanguageManager.getString2("ob_contract_tpsl_type_trigger_order"));
                amountInput2.setHint(LanguageManager.formatString("ob_contract_tp_text_placeholder", "USDT"));
                break;
            default:
                tpSlTypeText.setText(LanguageManager.getString2("ob_contract_tpsl_type_yield"));
                amountInput2.setHint(LanguageManager.formatString("ob_contract_tp_text_placeholder", "%"));
                break;
        }
        amountInput2.setScale(getTakeProfitScale());
    }

    private void clearInputFocus() {
        //释放止盈止损输入框焦点
        amountInput2.clearFocus();
        stopLossInput2.clearFocus();
    }

    private ConstraintLayout assessContainer, pnlLayout;
    private boolean isSpecialOrderType() {
        return orderType == 0 ||
                orderType == 6 ||
                orderType == 7 ||
                orderType == 1 ||
                orderType == 8 ||
                orderType == 4 ||
                orderType == 10 ||
                orderType == 11;
    }

    /**
     * Builds a trailing order. The activation price is sent only when one was entered, and
     * reduceOnly is always false here.
     */
    private void submitTrackOrder(int side, @NotNull FuturesMarketSymbolEntity symbol, String callback, String vol, String triggerPrice, String triggerType, String gearBalance) {
        FuturesTrackEntrustParamsEntity entity = new FuturesTrackEntrustParamsEntity();
        entity.setSymbol(symbol.getSymbol());
        int openType2 = ContractTradeUtils.isPairType(side) ? transListItem.getLongOpenPosition() : transListItem.getShortOpenPosition();
        String leverageValue2 = ContractTradeUtils.isPairType(side) ? transListItem.getLongLeverage() : transListItem.getShortLeverage();
        entity.setLeverage(leverageValue2); //	杠杆倍数
        entity.setSide(side);
        entity.setVol(vol);
        entity.setOpenType(openType2);
        entity.setTrend(String.valueOf(leverageScale));
        if (!TextUtil.isBlankOrNull(triggerPrice)) {
            entity.setActivePrice(triggerPrice);
        }
        entity.setBackType(backType);
        entity.setBackValue(callback);
        entity.setDeposit(triggerType);
        // Position mode is sent as the raw value here, while the plan order sends it as a string.
        entity.setPositionMode(MyApplication.getApp().getContractPositionMode());
        entity.setNetBalance(gearBalance);

        if (ContractDataCache.isPaperUnit(symbol)) {
            entity.setUnitQuantity(vol);
        } else {
            entity.setUnitQuantity(getQuantityOfUnit());
        }
        entity.setReduceOnly(false);
        fillTrackParams(entity);

        if (orderCallback != null) {
            orderCallback.onTrackOrder(entity);
        }
    }

    /**
     * Focus leaves the take-profit and stop-loss inputs first. activity must be set, because it is
     * used without a check.
     */
    private void showTriggerPriceTypeList() {
        clearInputFocus();
        List<SelectorView.ItemBean> list = getTriggerPriceTypeList();

        FragmentManager context = activity.getSupportFragmentManager();
        final String TAG = "FuturesTriggerPriceTypeBottomList";
        ArrayList<Parcelable> items = new ArrayList<>(list.size());
        for (SelectorView.ItemBean itemBean :list) {
            // The row whose value matches triggerPriceType is marked selected, and a null label
            // becomes an empty string.
            boolean isSelected = triggerPriceType == itemBean.getValue();
            items.add(new SimpleBottomListDialogV2.Item(itemBean.getText()!=null ? itemBean.getText():"", isSelected, itemBean));
        }

        SimpleBottomListDialogV2.showList(context, TAG, items);
    }

    /**
     * Nothing is redrawn while the symbol is suspended, so the labels keep their previous text.
     */
    private void refreshLiquidationLabels() {
        if (transListItem!=null && transListItem.getContractSymbolDetailEntity()!=null && transListItem.getContractSymbolDetailEntity().isSuspend()){
            return;
        }
        boolean isEntrustOpen = isEntrustMarket();
        setTitleAndSubtitle(closeText, advancedText, ContractTradeUtils.getOpenCloseLabel(true, isEntrustOpen), bidText);
        setTitleAndSubtitle(marginLabel, sellSubtitleText, ContractTradeUtils.getOpenCloseLabel(false, isEntrustOpen), askText);
    }

    /**
     * Subtitles are cleared before redrawing, so the titles show with no bid or ask text.
     */
    private void resetLiquidationLabels() {
        bidText = null;
        askText = null;
        refreshLiquidationLabels();
    }

    /**
     * Checks run in a fixed order and stop at the first failure: exit price, max loss, entry
     * price, then direction. With showTip false it only reports the result, showing no toast and
     * moving no focus.
     */
    private boolean validateRiskSizingInput(int side, boolean showTip) {
        String exitPrice = triggerInput.getTextValueTrim();
        if (TextUtil.isBlankOrNull(exitPrice) || DecimalUtils.compare(exitPrice, DecimalUtils.zeroValue) <= 0) {
            if (showTip) {
                triggerInput.getEditText().requestFocus();
                ToastHelper.showError(LanguageManager.getString2("ob_futures_risk_based_sizing_exit_price_required"));
            }
            return false;
        }

        String maxLoss = stopLossInput.getTextValueTrim();
        if (TextUtil.isBlankOrNull(maxLoss) || DecimalUtils.compare(maxLoss, DecimalUtils.zeroValue) <= 0) {
            if (showTip) {
                stopLossInput.getEditText().requestFocus();
                ToastHelper.showError(LanguageManager.getString2("ob_futures_risk_based_sizing_max_loss_required"));
            }
            return false;
        }

        String entryPrice = getPriceInputValue(transListItem == null ? null : transListItem.getTickerEntity());
        if (TextUtil.isBlankOrNull(entryPrice) || DecimalUtils.compare(entryPrice, DecimalUtils.zeroValue) <= 0) {
            if (showTip) {
                ToastHelper.showError(LanguageManager.getString2("ob_please_input_price"));
            }
            return false;
        }

        // Only side 1 counts as long here. A long needs exit below entry and a short needs exit
        // above it, so an exit equal to the entry fails both. For example, a long with entry 100
        // passes with exit 95 and fails with exit 100.
        boolean isLong = side == 1;
        if (isLong && DecimalUtils.compare(exitPrice, entryPrice) >= 0
                || !isLong && DecimalUtils.compare(exitPrice, entryPrice) <= 0) {
            if (showTip) {
                String tip = isLong
                        ? "ob_futures_risk_based_sizing_exit_price_less_than"
                        : "ob_futures_risk_based_sizing_exit_price_greater_than";
                // This tip reads the symbol detail entity, so transListItem and its detail must be
                // non-null when showTip is true.
                ToastHelper.showError(LanguageManager.formatString(tip,
                        TextUtil.joinWithSpace(entryPrice, transListItem.getContractSymbolDetailEntity().getQuoteCoin())));
            }
            return false;
        }

        return true;
    }

    /**
     * Estimates liquidation prices for both sides only while the estimate group is visible (0 is
     * View.VISIBLE). Each side is checked on its own, so one side can be cleared while the other
     * is still queried.
     */
    private void updateLiquidationPrice() {
        if (transListItem == null || assessGroup.getVisibility() != 0) {
            return;
        }

        FuturesMarketSymbolDetailEntity detailEntity = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
        if (null == detailEntity || tickerEntity == null) {
            transListItem.setBuyLiquidationPrice("");
            transListItem.setSellLiquidationPrice("");
            refreshLiquidationPrices();
            return;
        }
        String buyPrice = getPriceForOrder(tickerEntity, detailEntity, 1);
        String sellPrice = getPriceForOrder(tickerEntity, detailEntity, 3);
        String buyAmount;
        String sellAmount;

        // Buy amounts use side 1 and sell amounts use side 3. Outside advanced types, the typed
        // quantity is converted either through leverage (open types 1 and 2) or into margin
        // currency, unless the symbol counts in paper units.
        if (ContractTradeUtils.isAdvancedType(orderType)) {
            buyAmount = calculateVolume(detailEntity, tickerEntity, 1);
            sellAmount = calculateVolume(detailEntity, tickerEntity, 3);

        } else {
            if (ContractDataCache.isOrderTypeOne()) {
                String buyBase = quantityInput.getTextValueTrim();
                String sellBase = quantityInput.getTextValueTrim();
                buyAmount = calcLeverageText(detailEntity, buyBase, buyPrice, 1, 1);
                sellAmount = calcLeverageText(detailEntity, sellBase, sellPrice, 3, 2);
            } else {
                buyAmount = quantityInput.getTextValueTrim();
                sellAmount = quantityInput.getTextValueTrim();
                int unitSetting = ContractDataCache.getContractUnitSetting(detailEntity.isReverseContract());
                if (!ContractDataCache.isPaperUnit(detailEntity)) {
                    buyAmount = FuturesCalculator.calcMarginCurrency(detailEntity, buyAmount, unitSetting, buyPrice);
                    sellAmount = FuturesCalculator.calcMarginCurrency(detailEntity, sellAmount, unitSetting, sellPrice);
                }
            }
        }

        // Both views must already carry an R.id.tag_max tag; toString() on a missing tag would
        // throw here.
        String buyMax = buyHoldValueView.getTag(R.id.tag_max).toString();
        String sellMax = amountText.getTag(R.id.tag_max).toString();
        // Slider progress overrides the typed amount with a percentage of the max, e.g. progress
        // 25 with buyMax "80" gives ratio 0.25 and amount 20, truncated to the symbol's volume
        // scale.
        if (hasSliderProgress()) {
            String ratio = DecimalUtils.divide(String.valueOf(positionSlider.getProgress()), "100");
            buyAmount = DecimalUtils.multiply2(ratio, buyMax);
            sellAmount = DecimalUtils.multiply2(ratio, sellMax);
            buyAmount = DecimalUtils.truncate(buyAmount, detailEntity.getVolScale());
            sellAmount = DecimalUtils.truncate(sellAmount, detailEntity.getVolScale());
        }

        FuturesEstLiqPriceParamsEntity.Param buyParam = null;
        FuturesEstLiqPriceParamsEntity.Param sellParam = null;

        // A side is dropped when its price or amount is blank, the amount is zero or negative, or
        // it exceeds that side's max.
        if (TextUtil.isBlankOrNull(buyPrice) || TextUtil.isBlankOrNull(buyAmount)
                || DecimalUtils.compare(buyAmount, "0") <= 0 || DecimalUtils.compare(buyAmount, buyMax) > 0) {
            transListItem.setBuyLiquidationPrice("");
            refreshLiquidationPrices();
        } else {
            buyParam = new FuturesEstLiqPriceParamsEntity.Param();
            buyParam.setOpenType(transListItem.getLongOpenPosition());
            buyParam.setVol(buyAmount);
            buyParam.setPrice(buyPrice);
            buyParam.setLeverage(transListItem.getLongLeverage());
        }

        if (TextUtil.isBlankOrNull(sellPrice) || TextUtil.isBlankOrNull(sellAmount)
                || DecimalUtils.compare(sellAmount, "0") <= 0 || DecimalUtils.compare(sellAmount, sellMax) > 0) {
            transListItem.setSellLiquidationPrice("");
            refreshLiquidationPrices();

        } else {
            sellParam = new FuturesEstLiqPriceParamsEntity.Param();
            sellParam.setOpenType(transListItem.getShortOpenPosition());
            sellParam.setVol(sellAmount);
            sellParam.setPrice(sellPrice);
            sellParam.setLeverage(transListItem.getShortLeverage());
        }
        // The query goes out only when at least one side is valid. orderCallback must be set by
        // then, because it is called without a null check.
        if (buyParam != null || sellParam != null) {
            FuturesEstLiqPriceParamsEntity estLiqPriceParamsEntity = new FuturesEstLiqPriceParamsEntity();
            estLiqPriceParamsEntity.setSymbol(transListItem.getSymbol());
            estLiqPriceParamsEntity.setType(limitTypeIndex);
            estLiqPriceParamsEntity.setPositionMode(MyApplication.getApp().getContractPositionMode());
            estLiqPriceParamsEntity.setLongParam(buyParam);
            estLiqPriceParamsEntity.setShortParam(sellParam);
            orderCallback.onEstLiqPriceQuery(estLiqPriceParamsEntity);
        }

    }

    private void updateTradeViewOrder() {
        if (transListItem == null) {
            return;
        }

        // confirmTpSl remembers the last layout applied, so repeated calls skip the rebuild. It
        // starts at 0, the collapse value, so a collapse type on the first call returns without
        // touching the row.
        if (confirmTpSl == transListItem.getTradeViewType()) {
            return;
        }
        // Panels are removed before being re-added because a view can have only one parent;
        // addView on an attached view throws.
        buttonRow.removeAllViews();
        if (TRADE_VIEW_TYPE_EXPAND == transListItem.getTradeViewType()) {
            confirmTpSl = TRADE_VIEW_TYPE_EXPAND;
            buttonRow.addView(depthPanel);
            buttonRow.addView(panelSpacer);
            buttonRow.addView(formPanel);
        } else {
            confirmTpSl = TRADE_VIEW_TYPE_COLLAPSE;
            buttonRow.addView(formPanel);
            buttonRow.addView(panelSpacer);
            buttonRow.addView(depthPanel);
        }

    }

    private ConstraintLayout sliderLayout;
    /**
     * Both trend values go back to 1; they are sent as profit and loss trend with the plan order.
     */
    private void resetTpSlInputs() {
        amountInput2.setText("");
        stopLossInput2.setText("");
        amountInput2.clearFocus();
        stopLossInput2.clearFocus();
        take_profit_price = "";
        stop_loss_price = "";
        longLeverageValue = 1;
        depthScale = 1;
        refreshPriceSummary();

    }

    /**
     * True only for a long side on order type 1 or 8 with the slider at its max.
     */
    private boolean isFullSliderPosition(int side) {
        if (!ContractTradeUtils.isLongSide(side)) {
            return false;
        }

        if (orderType == 1 || orderType == 8) {
            return positionSlider.getProgress() == (int) positionSlider.getMax();
        }
        return false;
    }

    /**
     * Emits only while the estimate group is visible, so hidden forms push no refresh events.
     */
    private void emitRefreshSignal() {
        if (assessGroup.getVisibility() != 0) {
            return;
        }
        eventSubject.onNext(new Object());
    }

    /**
     * The disposable is kept after dispose(); calling this again is harmless, since disposing
     * twice does nothing.
     */
    private void disposeTimer() {
        if (buildTpslMessage != null) {
            buildTpslMessage.dispose();
        }
    }
}
