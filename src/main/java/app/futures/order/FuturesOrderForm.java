package app.futures.order;

import android.text.Spanned;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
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
import com.ixlatix.mvp.ui.widget.dialog.contract.MarketSlippageSettingsDialog;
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
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.LogHelper;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.mvp.model.entity.contract.AssessOrDeliveryEntity;
import com.ixlatix.mvvm.future.FuturesOrderUtils;
import app.common.util.DepthDisplayBuilder;
import com.ixlatix.app.utils.InputMethodUtils;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity;
import com.ixlatix.mvp.ui.widget.dialog.contract.FutureTPSLTypeSelectDialog;
import java.math.RoundingMode;
import app.util.UiUtils;
import app.callback3.ClickDebounceListener;
import app.storage.KeyValueStore;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.mvp.model.entity.contract.FuturesDepthItemEntity;
import com.ixlatix.utilslib.PercentUtils;
import android.widget.CompoundButton;
import androidx.core.widget.TextViewCompat;
import app.common.util.FuturesAmountUtils;
import app.context.AppContext;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.entity.contract.FundingRateEntity;
import com.ixlatix.mvp.model.entity.contract.LeverageRiskLimitEntity;
import com.ixlatix.mvp.ui.widget.dialog.trade.OrderTypeListDialog;
import com.ixlatix.mvvm.repo.TradePreferences;
import app.decimal.DecimalInput;
import java.util.concurrent.TimeUnit;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import androidx.fragment.app.FragmentTransaction;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesRiskBasedSizingGuideDialog;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import androidx.appcompat.content.res.AppCompatResources;
import app.guide.ContractGuide;
import app.log.AppLog;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import io.reactivex.Observable;
import io.reactivex.Observer;
import android.annotation.SuppressLint;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import com.ixlatix.app.utils.KeyboardVisibilityObserver;
import app.text.span.LinkSpan;
import views.ViewVisibility;
import androidx.fragment.app.FragmentResultListener;
import builder.BottomDialogBuilder;
import builder.MessageDialogBuilder;
import app.urls.SupportUrls;
import com.ixlatix.app.futures.FuturesTrackingHelper;
import com.ixlatix.app.futures.dialog.FuturesFairPriceInfoDialog;
import com.ixlatix.mvp.ui.widget.dialog.FuturesEstLiqPriceTipsDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesAvailableDescriptionDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.ImportantCenterDialog;
import com.ixlatix.uicomponents.dialog.SimpleBottomDialog;
import com.warkiz.widget.SeekParams;
import android.app.Activity;
import app.common.util.TpslTipDialog;
import com.ixlatix.utilslib.NumberDisplaySettings;
import notice.RiskNoticeHelper;
import com.ixlatix.mvp.model.entity.contract.TransactionConfirmEntity;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesMtlDetailDialog;

/**
 * Order entry form for one futures symbol. It binds its child views by resource id in bindViews,
 * checks the inputs, shows estimated values and liquidation prices, and sends the depth to the
 * order book dialog. Most methods read transListItem and the current orderType; several private
 * fields are set through the static package-level setters below rather than directly.
 */
public class FuturesOrderForm extends ConstraintLayout implements FuturesTradeView {
    private static final int TRADE_VIEW_TYPE_EXPAND = 1;
    private static final int TRADE_VIEW_TYPE_COLLAPSE = 0;

    /**
     * Static, so the value is shared by every instance of this form.
     */
    private static long lastActionTime;

    /**
     * Static, so the value is shared by every instance of this form.
     */
    private static long lastRefreshTime;

    /**
     * Defaults: limit type index 0, leverage scale 1, callback type 1 (the only type at which the
     * quick radios follow the amount), order type 1 (one of the two types the threshold check covers), and an
     * empty amount cache.
     */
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

    /** 委托类型 */
    private int orderType = 1;
    private StepperInputView stopPriceInput;
    private ConstraintLayout rootLayout;

    // 下单类型
    private int depthPositionType = AppConfig.DepthPositionType.BUY_AND_SELL.getValue();
    private String take_profit_price = "";
    private String stop_loss_price = "";

    /**
     * Passed to DepthDisplayBuilder as the current price until it is replaced.
     */
    private String currentPrice = "0";
    private boolean buttonScalePlan = false;

    // 止盈止损设置的dialog
    private AlterStopLossDialog stopLossDialog;
    private final List<SimpleDisplayItem> optionItems = new ArrayList<>();
    private boolean entrustPlateClick;

    /** 合约交易项数据 */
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

    // 下单数量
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

    // 下单价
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
    private String depthPrecision = "0";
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
    private ConstraintLayout leverageLayout;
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
    private FuturesTransListAdapter.FuturesTradeCallback orderCallback;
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

    /**
     * Take-profit and stop-loss types use the option ids from showStopLossTypeDialog: 0 yield, 1
     * PnL, 2 trigger price.
     */
    private int takeProfitType = 0;
    private int longLeverageValue = 1;
    private int depthScale = 1;


    public FuturesOrderForm(@NonNull Context context) {
        super(context);
        // Assigned before initView, so the field is already set while initView runs.
        depthListener = (price, text, scale) -> refreshPriceText(price, text, scale);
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
            String maxPositionVol = ContractDataCache.getLeverageMaxVol(futuresMarketSymbolEntity, openType, getTriggerPrice(futuresTickerEntity));
            String riskLimitVol = DecimalUtils.subtract(maxPositionVol, ContractDataCache.calcRemainingVolBySide(futuresMarketSymbolEntity.getSymbol(), side));
            String vol = "0";
            // With no position the held volume counts as "0", so only a limit of zero or below
            // blocks.
            if (positionEntity != null) {
                vol = positionEntity.getHoldVol();
            }
            if (DecimalUtils.compare(vol, riskLimitVol) >= 0) {
                // The toast shows the full max volume, not the remaining room.
                ToastHelper.showError(ResourceStrings.formatString("ob_contract_reached_max_position_limit_tip_2",
                        calcQuantityText(futuresMarketSymbolEntity, maxPositionVol, getEffectivePrice(futuresTickerEntity), openType, side)));
                return true;
            }
        }
        return false;
    }

    /** 卖盘展示档位数量 */
    private int askDepthGear;

    /** 买盘展示档位数量 */
    private int bidDepthGear;

    private FragmentActivity activity;

    /**
     * 0 is rate-based, 2 is price-based and other values use the PnL scale. setStopLossMode
     * persists changes.
     */
    @Nullable
    private Boolean assessFlag;

    private Disposable depthDisposable;

    /**
     * Emits refresh ticks only while liquidationGroup is visible; see requestRefresh.
     */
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
        String stripped = DecimalUtils.stripTrailingZeros(text);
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
            UiUtils.hideKeyboard(targetEdit.getContext(), targetEdit);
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
                entity.setProfitTrend(String.valueOf(profitTrend));
            }
            if (!TextUtil.isBlankOrNull(lossValue)) {
                entity.setStopLossPrice(lossValue); //	止损
                entity.setLossTrend(String.valueOf(lossTrend));
            }
        }
        if (ContractDataCache.isContractUnit(symbol)) {
            entity.setUnitQuantity(vol);
        } else {
            entity.setUnitQuantity(getQuantityOfUnit());
        }
        // Runs after every field above is set.
        fillPlanParams(entity);

        if (orderCallback != null) {
            orderCallback.onPlanEntrustConfirm(entity);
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
        FuturesTradeOrderBookDialog orderBookDialog = FuturesTradeOrderBookDialog.show(activity.getSupportFragmentManager());
        if (null == orderBookDialog) {
            return;
        }

        orderBookDialog.bindSnapshot(buildOrderBookDialogData(depthCache()));
    }

    /**
     * Returns early until the views are bound. Types 1 and 2 take a USDT amount and any other type
     * takes a percentage. The input scale is reset after the hint.
     */
    private void refreshTpSlTypeHint() {
        if (null == takeProfitInput) {
            return;
        }
        views.ViewVisibility.show(takeProfitTypeText);
        switch (takeProfitType) {
            case 1:
                takeProfitTypeText.setText(ResourceStrings.getString("ob_contract_tpsl_type_pnl"));
                takeProfitInput.setHint(ResourceStrings.formatString("ob_contract_tp_text_placeholder", "USDT"));
                break;
            case 2:
                takeProfitTypeText.setText(ResourceStrings.getString("ob_contract_tpsl_type_trigger_order"));
                takeProfitInput.setHint(ResourceStrings.formatString("ob_contract_tp_text_placeholder", "USDT"));
                break;
            default:
                takeProfitTypeText.setText(ResourceStrings.getString("ob_contract_tpsl_type_yield"));
                takeProfitInput.setHint(ResourceStrings.formatString("ob_contract_tp_text_placeholder", "%"));
                break;
        }
        takeProfitInput.setScale(getTakeProfitScale());
    }

    private void clearInputFocus() {
        //释放止盈止损输入框焦点
        takeProfitInput.clearFocus();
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

        if (ContractDataCache.isContractUnit(symbol)) {
            entity.setUnitQuantity(vol);
        } else {
            entity.setUnitQuantity(getQuantityOfUnit());
        }
        entity.setReduceOnly(false);
        fillTrackParams(entity);

        if (orderCallback != null) {
            orderCallback.onTrackEntrustConfirm(entity);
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
            items.add(new SimpleBottomListDialogV2.Item(itemBean.getItemText()!=null ? itemBean.getItemText():"", isSelected, itemBean));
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
        String exitPrice = activationPriceInput.getTextValueTrim();
        if (TextUtil.isBlankOrNull(exitPrice) || DecimalUtils.compare(exitPrice, DecimalUtils.zeroValue) <= 0) {
            if (showTip) {
                activationPriceInput.getEditText().requestFocus();
                ToastHelper.showError(ResourceStrings.getString("ob_futures_risk_based_sizing_exit_price_required"));
            }
            return false;
        }

        String maxLoss = trailingDistanceInput.getTextValueTrim();
        if (TextUtil.isBlankOrNull(maxLoss) || DecimalUtils.compare(maxLoss, DecimalUtils.zeroValue) <= 0) {
            if (showTip) {
                trailingDistanceInput.getEditText().requestFocus();
                ToastHelper.showError(ResourceStrings.getString("ob_futures_risk_based_sizing_max_loss_required"));
            }
            return false;
        }

        String entryPrice = getPriceInputValue(transListItem == null ? null : transListItem.getTickerEntity());
        if (TextUtil.isBlankOrNull(entryPrice) || DecimalUtils.compare(entryPrice, DecimalUtils.zeroValue) <= 0) {
            if (showTip) {
                ToastHelper.showError(ResourceStrings.getString("ob_please_input_price"));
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
                ToastHelper.showError(ResourceStrings.formatString(tip,
                        TextUtil.joinWithSpace(entryPrice, transListItem.getContractSymbolDetailEntity().getQuoteCoin())));
            }
            return false;
        }

        return true;
    }

    /**
     * Estimates liquidation prices for both sides only while the estimate group is visible. Each
     * side is checked on its own, so one side can be cleared while the other
     * is still queried.
     */
    private void updateLiquidationPrice() {
        if (transListItem == null || liquidationGroup.getVisibility() != View.VISIBLE) {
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
            if (ContractDataCache.isAmountOrderType()) {
                String buyBase = quantityInput.getTextValueTrim();
                String sellBase = quantityInput.getTextValueTrim();
                buyAmount = calcLeverageText(detailEntity, buyBase, buyPrice, 1, 1);
                sellAmount = calcLeverageText(detailEntity, sellBase, sellPrice, 3, 2);
            } else {
                buyAmount = quantityInput.getTextValueTrim();
                sellAmount = quantityInput.getTextValueTrim();
                int unitSetting = ContractDataCache.getUnitType(detailEntity.isReverseContract());
                if (!ContractDataCache.isContractUnit(detailEntity)) {
                    buyAmount = FuturesCalculator.calcMarginCurrency(detailEntity, buyAmount, unitSetting, buyPrice);
                    sellAmount = FuturesCalculator.calcMarginCurrency(detailEntity, sellAmount, unitSetting, sellPrice);
                }
            }
        }

        // Both views must already carry the R.id.tag_fixed_value tag that refreshLongVolume and
        // refreshShortVolume set; toString() on a missing tag would throw here.
        String buyMax = longMaxQuantityText.getTag(R.id.tag_fixed_value).toString();
        String sellMax = amountText.getTag(R.id.tag_fixed_value).toString();
        // Slider progress overrides the typed amount with a percentage of the max, e.g. progress
        // 25 with buyMax "80" gives ratio 0.25 and amount 20, truncated to the symbol's volume
        // scale.
        if (hasSliderProgress()) {
            String ratio = DecimalUtils.divide(String.valueOf(quantitySlider.getProgress()), "100");
            buyAmount = DecimalUtils.multiplyStripped(ratio, buyMax);
            sellAmount = DecimalUtils.multiplyStripped(ratio, sellMax);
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
            orderCallback.onEstLiqPriceParamsChanged(estLiqPriceParamsEntity);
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
        takeProfitInput.setText("");
        stopLossInput2.setText("");
        takeProfitInput.clearFocus();
        stopLossInput2.clearFocus();
        take_profit_price = "";
        stop_loss_price = "";
        profitTrend = 1;
        lossTrend = 1;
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
            return quantitySlider.getProgress() == (int) quantitySlider.getMax();
        }
        return false;
    }

    /**
     * Emits only while the estimate group is visible, so hidden forms push no refresh events.
     */
    private void emitRefreshSignal() {
        if (liquidationGroup.getVisibility() != View.VISIBLE) {
            return;
        }
        eventSubject.onNext(new Object());
    }

    /**
     * The disposable is kept after dispose(); calling this again is harmless, since disposing
     * twice does nothing.
     */
    private void disposeTimer() {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }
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

    /**
     * Static, so the value is shared by every instance of this form.
     */
    private static long lastClickTime;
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

    // 当前深度档位步长
    private Tooltip contractDataProvider;
    /**
     * When this and buildDepthDisplayTitle are both blank, refreshPriceSummary shows the position
     * panel instead of the summary header.
     */
    private String amountCache = "";

    /**
     * Stop-loss value used while the position panel is hidden.
     */
    private String buildDepthDisplayTitle = "";

    /**
     * One-shot flag for loadSettingsOnce, cleared there on the first load.
     */
    private boolean autoDepthEnabled;
    private boolean panelEnabled = true;
    private boolean depthSubscribed = false;
    private DepthDisplayInfo depthInfo;

    /** 盘口卖单列表项缓存 */
    private List<DepthDisplayInfo.DepthDisplayItemInfo> askItems;

    // 盘口显示类型
    private int depthRefreshCount;
    private int defaultTextColor;
    private Disposable subscription;
    DepthView.OnDepthItemClickListener depthListener;

    private StepperInputView amountInput;
    private NumericalTextView availableText;
    private FontTextView unitText;
    private View tpSlContainer;
    private FontTextView closeButton;
    private UnderlineFontTextView marginModeLabel;
    private ImageView infoIcon;
    private TextView longTitleText;
    private ConstraintLayout assessLayout;
    private TextView longSubText;
    private View assessDivider;
    private NumericalTextView shortValueView;
    private FontTextView assessTitleText;
    private TextView shortSubText;
    private FontTextView assessValueText;
    private NumericalTextView sellHoldAmountView;
    private ConstraintLayout positionPanel;
    private TextView advancedOptionText;
    private FontTextView actionButton;
    private ProgressBar longProgress;
    private ProgressBar shortProgress;
    private View closeOverlay;
    private View divider2;
    private NumericalTextView buyLiquidationPriceView;
    private UnderlineFontTextView liquidationLabel;
    private NumericalTextView centerNumText;
    private ProgressBar progressBar;
    private TextView helpText;

    // 持仓模块的UI
    private TextView fundingTimeText;
    private View bottomDivider2;
    private ProgressBar progressTwo;
    private TextView headerText;
    private TextView headerLabel;
    private TextView headerSubText;
    private TradeSegmented sideSegmented;
    private FontTextView decimalHintText;

    // 止盈止损类型
    private UnderlineCheckBoxView activePriceCheckBox;
    private SpinnerView orderTypeSpinner;
    private View buttonViewV;
    private View buttonViewY;
    private NumericalTextView longValueView;

    // 滑杆未拖动时，按输入数量估算单笔仓位价值并显示在按钮上
    private void refreshSinglePositionValue() {
        // Advanced order types have their own sizing display. Once the slider has moved, the
        // slider's value stays on the buttons.
        if (ContractTradeUtils.isAdvancedType(orderType)) {
            refreshMarginTexts();
            return;
        }
        if (quantitySlider.getProgress() != 0) {
            return;
        }
        FuturesMarketSymbolEntity contractSymbolDetailEntity = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
        if (contractSymbolDetailEntity == null) {
            return;
        }
        // A symbol is always required. A ticker is required only when the calculator says the
        // value depends on it.
        if (tickerEntity == null && FuturesCalculator.requiresTicker(contractSymbolDetailEntity)) {
            return;
        }
        // Cleared before the blank check, so an emptied quantity leaves no stale value on the
        // buttons.
        clearSinglePositionValue();
        String quantityText = quantityInput.getTextValueTrim();
        // In this order mode with position flag 0, the buttons show the cost instead of the
        // notional value.
        if (ContractDataCache.isAmountOrderType() && isPositionFlagAll()) {
            if (!TextUtil.isBlankOrNull(quantityText)) {
                refreshCostByInput();
            }
        } else if (!TextUtil.isBlankOrNull(quantityText)) {
            int valueScale = ContractDataCache.getTradeVolScale(contractSymbolDetailEntity);
            String valueUnit = ContractDataCache.getMarginCoin(contractSymbolDetailEntity);
            int unitType = ContractDataCache.getUnitType(contractSymbolDetailEntity.isReverseContract());
            String valueText = AmountFormatter.formatWithFlag(DecimalUtils.round(FuturesCalculator.calcPositionValue(
                    contractSymbolDetailEntity, quantityText, unitType, getEffectivePrice(tickerEntity)), valueScale), true);
            // Coin units read as "≈ value unit". Other units put the joined value and unit through
            // wrapBrackets after the ≈ sign.
            setSinglePositionValueOnButtons(ContractDataCache.isCoinUnit(contractSymbolDetailEntity)
                    ? TextUtil.wrapLtr(TextUtil.join(" ", "\u2248", valueText, valueUnit))
                    : TextUtil.wrapLtr(TextUtil.joinWithSpace("\u2248",
                            TextUtil.wrapParens(TextUtil.joinWithSpace(valueText, valueUnit)))));
        }
    }

    /**
     * Two-line message, the buy line first. Both lines take the same two arguments.
     */
    private SpannableStringBuilder buildTpslMessage(String param1, String param2) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String formatText = ResourceStrings.formatString("ob_contract_tpsl_buy_price_content", param1, param2);
        ssb.append(formatText);
        ssb.append("\n");
        formatText = ResourceStrings.formatString("ob_contract_tpsl_sell_price_content", param1, param2);
        ssb.append(formatText);
        return ssb;
    }

    private boolean isPositionFlagAll() {
        return depthPositionFlag == 0;
    }

    @NonNull
    private SpinnerView.ItemBean buildTitleSpan(@NonNull String textRes, @NonNull String valueRes, int val) {
        SpinnerView.ItemBean text = new SpinnerView.ItemBean(ResourceStrings.getString(textRes), val);
        text.setDisplayAlias(ResourceStrings.getString(valueRes));
        return text;
    }

    private boolean hasSliderProgress() {
        return quantitySlider.getProgress() != 0;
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
            LogHelper.printError(ResourceStrings.getString("ob_contract_info_null"));
            return;
        }
        // A suspended stock symbol gets an info toast. Any other suspended symbol gets an error
        // toast.
        if (symbolEntity.isSuspend()) {
            if (symbolEntity.isStock()) {
                ToastHelper.showInfo(ResourceStrings.getString("ob_futures_market_close_tip"));
            } else {
                ToastHelper.showError(ResourceStrings.getString("ob_contract_this_trade_already_close"));
            }
            return;
        }

        // An empty stored token is treated as logged out.
        if (TextUtils.isEmpty(GlobalConfiguration.loadToken(context))) {
            LoginHelper.newInstance().openLogin(context);
            return;
        }
        if (!transListItem.isOpenContractAccount()) {
            orderCallback.onOpenContractAccount();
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
        String amountText = callbackRateInput.getTextValueTrim();
        if (ContractTradeUtils.isSpecialType(orderType) && DecimalUtils.compare(amountText, DecimalUtils.ZERO) <= 0) {
            callbackRateInput.getEditText().requestFocus();
            InputMethodUtils.showSoftInput(context, callbackRateInput.getEditText());
            return;
        }
        // For the first back type the amount is a percentage, e.g. "5" becomes "0.05". Only track
        // orders use this converted value.
        String amountTextNew = backType == 1 ? DecimalUtils.divide(amountText, "100") : amountText;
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
        FuturesHoldPositionEntity holdPositionEntity = ContractDataCache.getHoldingPosition(symbolEntity.getSymbol(), ContractTradeUtils.isPairType(tradeSide));
        // On a normal order, a side that is not a long side needs an existing position with
        // non-zero volume.
        if (!ContractTradeUtils.isLongSide(tradeSide) && ContractTradeUtils.isNormalType(orderType) && (holdPositionEntity == null || DecimalUtils.compare(holdPositionEntity.getHoldVol(), DecimalUtils.ZERO) == 0)) {
            ToastHelper.showError(ResourceStrings.getString("ob_contract_no_closeable_position_tip"));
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
                    ToastHelper.showError(ResourceStrings.formatString("ob_contract_reached_max_position_limit_tip_2",
                            calcQuantityText(symbolEntity, ContractDataCache.getLeverageMaxVol(symbolEntity, type, getTriggerPrice(tickerEntity)),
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
            if (ContractDataCache.isAmountOrderType() && ContractTradeUtils.isLongSide(tradeSide)) {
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
        if (ContractTradeUtils.isStopType(orderType)) {
            referencePrice = tickerEntity.getLastPrice();
        } else if (ContractTradeUtils.isConditionalType(orderType)) {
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
            ToastHelper.showError(ResourceStrings.getString("ob_contract_stoploss_not_zero"));
            return;
        }
        if (hasPosition && !TextUtil.isBlankOrNull(takeProfit)) {
            // Market types without a fixed price compare against a side-dependent reference from
            // the ticker instead.
            if (ContractTradeUtils.isStopType(orderType) && !ContractTradeUtils.isAdvancedType(orderType)) {
                referencePrice = ContractTradeUtils.getReferencePrice(tickerEntity, tradeSide == SIDE_BUY, profitTrend);
            }
            // Take-profit must be strictly above the reference for a buy and strictly below it for
            // a sell. An equal price is rejected.
            if (tradeSide == SIDE_BUY && DecimalUtils.compare(takeProfit, referencePrice) <= 0) {
                ToastHelper.showError(ContractTradeUtils.getPriceErrorMessage(true, true, orderType, profitTrend));
                return;
            }
            if (tradeSide == SIDE_SELL && DecimalUtils.compare(takeProfit, referencePrice) >= 0) {
                ToastHelper.showError(ContractTradeUtils.getPriceErrorMessage(false, true, orderType, profitTrend));
                return;
            }
        }
        if (hasPosition && !TextUtil.isBlankOrNull(stopLoss)) {
            if (ContractTradeUtils.isStopType(orderType) && !ContractTradeUtils.isAdvancedType(orderType)) {
                referencePrice = ContractTradeUtils.getReferencePrice(tickerEntity, tradeSide == SIDE_BUY, lossTrend);
            }
            // Stop-loss goes the other way: strictly below the reference for a buy, strictly above
            // it for a sell.
            if (tradeSide == SIDE_BUY && DecimalUtils.compare(stopLoss, referencePrice) >= 0) {
                ToastHelper.showError(ContractTradeUtils.getPriceErrorMessage(true, false, orderType, lossTrend));
                return;
            }
            if (tradeSide == SIDE_SELL && DecimalUtils.compare(stopLoss, referencePrice) <= 0) {
                ToastHelper.showError(ContractTradeUtils.getPriceErrorMessage(false, false, orderType, lossTrend));
                return;
            }
        }
        // A blank holdVol skips the balance comparison below.
        String holdVol;
        if (tradeSide == SIDE_BUY) {
            holdVol = availableText.getValue();
        } else if (tradeSide == SIDE_SELL) {
            holdVol = shortMaxQuantityText.getValue();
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
                orderCallback.onInsufficientBalance(symbolEntity);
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
        if (liquidationGroup.getVisibility() != View.VISIBLE) {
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
        if (ContractDataCache.usesDefaultPlaceOrderType()) {
            refreshPositionBars();
        } else {
            refreshPositionViews();
        }
    }

    private void syncSizeInput() {
        // Copies the size text into the second stop-loss input, for advanced types only.
        if (ContractTradeUtils.isAdvancedType(orderType) && trailingDistanceInput != null) {
            stopLossInput2.setStandardTextValue(trailingDistanceInput.getTextValueTrim());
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
                ContractDataCache.getSymbol(transListItem.getSymbol()));
        return depthInfo;
    }

    private boolean isPositionPanelVisible() {
        return tpslLayout.getVisibility() == View.VISIBLE;
    }

    private void refreshLiquidationPrices() {
        if (transListItem != null && transListItem.getContractSymbolDetailEntity() != null) {
            // An empty price shows "--" in the default color. Otherwise the price is cut to the
            // symbol's price scale, formatted, and followed by the quote coin.
            if (TextUtils.isEmpty(transListItem.getBuyLiquidationPrice())) {
                longLiquidationText.setText("--");
                longLiquidationText.setTextColor(defaultTextColor);
            } else {
                String priceUnit = transListItem.getContractSymbolDetailEntity().getQuoteCoin();
                String cutPrice = DecimalUtils.truncateStripped(transListItem.getBuyLiquidationPrice(), transListItem.getContractSymbolDetailEntity().getPriceScale());
                longLiquidationText.setText(TextUtil.joinWithSpace(AmountFormatter.formatDefault(cutPrice), priceUnit));
                longLiquidationText.setTextColor(secondaryTextColor);
            }
            if (TextUtils.isEmpty(transListItem.getSellLiquidationPrice())) {
                shortLiquidationText.setText("--");
                shortLiquidationText.setTextColor(defaultTextColor);
            } else {
                String priceUnit = transListItem.getContractSymbolDetailEntity().getQuoteCoin();
                String cutPrice = DecimalUtils.truncateStripped(transListItem.getSellLiquidationPrice(), transListItem.getContractSymbolDetailEntity().getPriceScale());
                shortLiquidationText.setText(TextUtil.joinWithSpace(AmountFormatter.formatDefault(cutPrice), priceUnit));
                shortLiquidationText.setTextColor(secondaryTextColor);
            }
        } else {
            longLiquidationText.setText("--");
            shortLiquidationText.setText("--");
            longLiquidationText.setTextColor(defaultTextColor);
            shortLiquidationText.setTextColor(defaultTextColor);
        }
    }

    private void refreshLifeCycleText() {
        // Uses the entry whose value equals depthLevelCount. With no match the button text is left
        // unchanged.
        for (SpinnerView.ItemBean item : getLifeCycleList()) {
            if (item.getValue() == depthLevelCount) {
                actionButton.setText(item.getItemText());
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
            sellRatioProgress.setVisibility(View.VISIBLE);
        } else {
            sellRatioProgress.setVisibility(View.GONE);
            costText.setVisibility(View.VISIBLE);
            costText.setText(ContractUiUtils.getMarginModeName(ContractTradeUtils.isFairType(transListItem.getLongOpenPosition())));
        }
        if (transListItem.getShortOpenPosition() == 0) {
            helpText.setVisibility(View.GONE);
            buyRatioProgress.setVisibility(View.VISIBLE);
        } else {
            buyRatioProgress.setVisibility(View.GONE);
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
                closeButton.setText(order.getItemText());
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
            tpslLayout.setVisibility(VISIBLE);
            tpslSummaryLayout.setVisibility(GONE);
            refreshTpSlTypeHint();
            refreshTitles();
        } else {
            tpslLayout.setVisibility(GONE);
            tpslSummaryLayout.setVisibility(VISIBLE);
            String assessText = TextUtil.isBlankOrNull(amountCache) ? "--" : AmountFormatter.formatWithFlag(amountCache, true);
            String assessDirection = TextUtil.isBlankOrNull(buildDepthDisplayTitle) ? "--" : AmountFormatter.formatWithFlag(buildDepthDisplayTitle, true);
            takeProfitValueText.setText(assessText);
            stopLossValueText.setText(assessDirection);
        }
    }

    private void resetSegmented() {
        if (tradeSegmented == null) {
            return;
        }
        tradeSegmented.selectTabAt(0);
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
            timeInForceSpinner.setSelectedValue(backType);
            callbackRateInput.setValue("");
            refreshCallbackInput();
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
        dialog.bindSnapshot(buildOrderBookDialogData(depthCache()));
    }

    private void refreshPriceTypeText() {
        for (SpinnerView.ItemBean item : getActivityPriceType()) {
            // Uses the entry whose value equals leverageScale. With no match the hint text stays
            // as it is.
            if (item.getValue() == leverageScale) {
                timeInForceText.setText(item.getItemText());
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
            quantitySlider.setProgress(0.0F);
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

    private TextView holdPositionText;
    private View buttonViewW;
    private FontTextView marginValueText;
    private FontTextView infoLink;
    private StepperInputView firstAdvancedInput;
    private StepperInputView secondAdvancedInput;
    private TextView commonNumberLabel;
    private FontTextView openUnitText;
    private FontTextView entrustTypeLabel;
    private TextView depositHintText;
    private FontTextView entrustTypeText;
    private UnderlineCheckBoxView limitTypeCheckBox;
    private FontTextView planLabelText;
    private TextView transferText;
    private NumberInputView takeProfitInput;
    private TextView hintLabel;
    private TextView hintText;
    private TextView openUnitText2;
    private NoticeStatusView noticeView;
    private TextView availableBalanceText;
    private NumericalTextView availableText2;

    // 开仓单位
    private View advancedView;
    private Space spaceView;
    private View bottomDivider;
    private TextView commonPriceLabel;
    private AssessCountdownView countdownView;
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
                assessCheckBox.setVisibility(GONE);
                break;
            case 1:
                assessCheckBox.setVisibility(VISIBLE);
                entrustTypeLabel.setVisibility(GONE);
                entrustTypeText.setVisibility(GONE);
                break;
            case 6:
            case 7:
                entrustTypeLabel.setVisibility(VISIBLE);
                entrustTypeText.setVisibility(VISIBLE);
                assessCheckBox.setVisibility(GONE);
                break;
            case 8:
            case 11:
                assessCheckBox.setVisibility(VISIBLE);
                entrustTypeLabel.setVisibility(GONE);
                entrustTypeText.setVisibility(GONE);
                break;
            default:
                entrustTypeLabel.setVisibility(GONE);
                entrustTypeText.setVisibility(GONE);
                assessCheckBox.setVisibility(GONE);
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
            timeInForceSpinner.setVisibility(GONE);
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
                activationPriceInput.setVisibility(VISIBLE);
                trailingDistanceInput.setVisibility(VISIBLE);
                quantityInput.setVisibility(GONE);
                quantitySlider.setVisibility(GONE);
                refreshLiquidationLabels();
                updateInputHints();
            } else {
                activationPriceInput.setVisibility(GONE);
                trailingDistanceInput.setVisibility(GONE);
                quantityInput.setVisibility(VISIBLE);
                quantitySlider.setVisibility(VISIBLE);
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
                timeInForceSpinner.setVisibility(GONE);
                setTrackOrderVisible(GONE);
                planLabelText.setVisibility(VISIBLE);
                actionButton.setVisibility(VISIBLE);
                updateVisibility();
                activationPriceInput.setVisibility(GONE);
                trailingDistanceInput.setVisibility(GONE);
                quantityInput.setVisibility(VISIBLE);
                quantitySlider.setVisibility(VISIBLE);
                loadSettingsOnce();
            } else {
                // All other types show the spacer, the order-type spinner and the track-order
                // views, and keep stop loss hidden.
                spaceView.setVisibility(VISIBLE);
                triggerPriceInput.setVisibility(GONE);
                setStopLossVisible(GONE);
                timeInForceSpinner.setVisibility(VISIBLE);
                setTrackOrderVisible(VISIBLE);
                planLabelText.setVisibility(GONE);
                actionButton.setVisibility(GONE);
                updateVisibility();
                activationPriceInput.setVisibility(GONE);
                trailingDistanceInput.setVisibility(GONE);
                quantityInput.setVisibility(VISIBLE);
                quantitySlider.setVisibility(VISIBLE);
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
                assessCheckBox.setChecked(false);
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
                if (!assessCheckBox.isChecked()) {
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
        host.refreshState();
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
        stopLossType = CacheManager.getKeyValueCache().getInt("key_sl_type_trade_operate", 0);
        takeProfitType = CacheManager.getKeyValueCache().getInt("key_tp_type_trade_operate", 0);
        autoDepthEnabled = false;
        refreshTitles();
        refreshTpSlTypeHint();
        setStopLossTypeSelectorEnabled(true);
        stopLossInput2.getEditText().setEnabled(true);
        stopLossInput2.getEditText().setFocusable(true);
        stopLossInput2.getEditText().setFocusableInTouchMode(true);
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
        refreshLifeCycleText();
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
            callbackRateInput.setValue("");
            stopPriceInput.setValue("");
            quantitySlider.setProgress(0f);
        }
        if (clearOrder) {
            takeProfitInput.setText("");
            stopLossInput2.setText("");
            amountCache = "";
            buildDepthDisplayTitle = "";
        }
        // softReset puts "--" in the available text and the open-unit text, and the liquidation
        // labels are reset. It does not touch the inputs.
        if (softReset) {
            resetLiquidationLabels();
            availableText.setText("--");
            setFuturesOpenUnitText("--");
        }
        triggerPriceInput.clearFocus();
        priceInput.clearFocus();
        quantityInput.clearFocus();
        callbackRateInput.clearFocus();
        stopPriceInput.clearFocus();
        refreshPriceSummary();
    }

    private void resetAll() {
        resetInputs(true, false, false);
        refreshCostViews();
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
        UiUtils.hideKeyboard(getContext(), tradeSegmented);
        quantityInput.setHint(getAmountInputHint());
        // Nothing is cleared here. This call only drops stepper focus and refreshes the price
        // summary.
        resetInputs(false, false, false);
        refreshOrderTypeViews(false);
        // refreshTradeLabels runs after refreshOrderTypeViews and sets stop-loss visibility again,
        // so its rule decides what is shown.
        refreshTradeLabels();
        refreshSideViews();
        updateLiquidationPrice();
        emitRefreshSignal();
    }

    private void refreshAll() {
        updateTradeViewOrder();
        refreshCallbackInput();
        refreshDepthGear();
        refreshDepth();
        refreshContractInfo();
        updateFundingRateText();
        startFundingCountdown();
        refreshAssetBalance();
        refreshStepperState();
        refreshLongVolume();
        refreshShortVolume();
        refreshOrderTypeViews(false);
        refreshAmountHint();
        refreshTwoWayMode();
        emitRefreshSignal();
        refreshPositionValues();
        refreshLifeCycleText();
    }

    static void accessRefreshLiquidationPrice(FuturesOrderForm host) {
        host.updateLiquidationPrice();
    }

    private void fillPlanParams(FuturesPlanEntrustParamsEntity entity) {
        entity.setOrderSubmitSource("orderCreate");
        entity.setSlippageValue(getOrderSubmitSlippagePercent());
        entity.setSlideResult(String.valueOf(quantitySlider.getProgress()));
    }

    private void onTakeProfitTypePicked(String key, Bundle result) {
        FutureTPSLTypeSelectDialog.OptionItem item =
                result.getParcelable("result_selected_item");
        if (item == null) return;
        setTradeOperateType(item.getValue());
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
            commonPriceLabel.setText(ResourceStrings.getString("ob_contarct_can_make_long"));
            commonNumberLabel.setText(ResourceStrings.getString("ob_contarct_can_make_short"));
            holdPositionText.setText(ResourceStrings.getString("ob_deposit"));
            depositHintText.setText(ResourceStrings.getString("ob_deposit"));
        } else {
            commonPriceLabel.setText(ResourceStrings.getString("ob_contarct_can_close_short"));
            commonNumberLabel.setText(ResourceStrings.getString("ob_contarct_can_close_long"));
            holdPositionText.setText(ResourceStrings.getString("ob_trade_hold_position"));
            depositHintText.setText(ResourceStrings.getString("ob_trade_hold_position"));
            setStopLossVisible(GONE);
        }
        // A suspended contract replaces the close texts and the margin texts with the closed
        // wording.
        if (transListItem != null && transListItem.getContractSymbolDetailEntity() != null) {
            if (transListItem.getContractSymbolDetailEntity().isSuspend()) {
                setTextAndHide(closeText, advancedText, ResourceStrings.getString("ob_contract_already_close"));
                setTextAndHide(marginLabel, marginValueText, ResourceStrings.getString("ob_contract_already_close"));
            }
        }
        refreshLongVolume();
        refreshShortVolume();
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
            stopLossInput2.setScale(0);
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
        stopLossInput2.setScale(getStopLossScale());
        refreshAmountHint();
        // A suspended contract is tinted and labelled closed, with market-closed wording for
        // stocks. The method returns before refreshButtonTexts.
        if (config.isSuspend()) {
            applyButtonColors(longSubmitLayout, closeText, advancedText, 2131100631, 2131100697);
            applyButtonColors(shortSubmitLayout, marginLabel, marginValueText, 2131100631, 2131100697);
            if (config.isStock()) {
                setTextAndHide(closeText, advancedText, ResourceStrings.getString("ob_futures_market_closed"));
                setTextAndHide(marginLabel, marginValueText, ResourceStrings.getString("ob_futures_market_closed"));
            } else {
                setTextAndHide(closeText, advancedText, ResourceStrings.getString("ob_contract_already_close"));
                setTextAndHide(marginLabel, marginValueText, ResourceStrings.getString("ob_contract_already_close"));
            }
            return;
        }
        applyButtonColors(longSubmitLayout, closeText, advancedText, 2131100648, 2131100647);
        applyButtonColors(shortSubmitLayout, marginLabel, marginValueText, 2131100635, 2131100647);
        refreshTradeLabels();
    }

    static void accessSetQuantityFormat(FuturesOrderForm host, StepperInputView stepperInputView, int max) {
        host.setQuantityFormat(stepperInputView, max);
    }

    private void fillTrackParams(FuturesTrackEntrustParamsEntity entity) {
        entity.setOrderSubmitSource("orderCreate");
        entity.setSlippageValue(getOrderSubmitSlippagePercent());
        entity.setSlideResult(String.valueOf(quantitySlider.getProgress()));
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
            resetTpSlInputs();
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
            activationPriceInput.setValue("");
            trailingDistanceInput.setValue("");
        }
        refreshRiskPriceTypeText();
        refreshOrderTypeViews(false);
        updateLiquidationPrice();
        emitRefreshSignal();
        // This runs only when entering an advanced type from a non-advanced one, and only after
        // the views for the new type are in place.
        if (!collapseAdvance && ContractTradeUtils.isAdvancedType(bizCode)) {
            showRiskSizingGuide();
        }
    }

    private void refreshAmountHint() {
        FuturesMarketSymbolEntity config = transListItem.getContractSymbolDetailEntity();
        if (config == null) return;
        String text = ContractDataCache.getMarginCoin(config);
        quantityInput.setHint(getAmountInputHint());
        // A null unit text is compared as "".
        String curUnit = openUnitText.getText() != null ? openUnitText.getText().toString() : "";
        // The slider, quantity format and quantity value are reset only when the margin currency
        // name changes. The hint above is refreshed on every call.
        if (text.equals(curUnit)) return;
        openUnitText2.setText(TextUtil.wrapParens(text));
        setFuturesOpenUnitText(text);
        quantitySlider.setProgress(0f);
        setQuantityFormat(quantityInput, config.getQuantityScale());
        quantityInput.setValue("");
        refreshStepperState();
        // The risk-limit tip is refreshed only while the notice is visible, a ticker exists and
        // the risk limit is by volume.
        if (riskLimitNotice.getVisibility() == VISIBLE) {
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
        if (!config.isRiskLimitByVolume() && ContractDataCache.getUnitType(config.isReverseContract()) == 2) {
            result = ContractDataCache.getLeverageRiskLimitMaxVol(config, direction);
            if (ContractDataCache.isAmountOrderType()) {
                String leverage = (amountScale == 1) ? transListItem.getLongLeverage() : transListItem.getShortLeverage();
                result = DecimalUtils.divide(result, leverage);
                result = DecimalUtils.roundStripped(result, config.getAmountScale(), RoundingMode.DOWN);
            }
        } else if (isEntrustMarket() && ContractDataCache.isAmountOrderType()) {
            String leverage = (amountScale == 1) ? transListItem.getLongLeverage() : transListItem.getShortLeverage();
            String retailAmount = DecimalUtils.product(contractVal, config.getContractSize(), price);
            String vol = DecimalUtils.divide(retailAmount, leverage);
            result = DecimalUtils.roundStripped(vol, config.getAmountScale(), RoundingMode.DOWN);
        } else {
            result = FuturesCalculator.formatOrderVolume(config, contractVal, price);
        }
        return TextUtil.joinWithSpace(DecimalUtils.formatGrouped(result), ContractDataCache.getMarginCoin(config));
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
            resetTpSlInputs();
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
            assessCountdownView.setType(assessOrDeliveryEntity.getType());
            assessCountdownView.setData(formattedCountDown);
            return;
        }
        // The settlement and assessment countdowns use the device clock rather than server time,
        // and show 0 once the deadline has passed.
        if (ContractTradeUtils.isAutoDelivery(assessOrDeliveryEntity)) {
            StringBuilder builder = new StringBuilder();
            String groupHint = ResourceStrings.getString("ob_settlement_countdown");
            assessCountdownView.updateTitle("type_assess", groupHint);
            long remainTime = assessOrDeliveryEntity.getDeliveryTime() - System.currentTimeMillis();
            builder.append(DateUtils.formatDurationLocalized(remainTime < 0 ? 0 : remainTime));
            assessCountdownView.setData(builder.toString());
            assessCountdownView.setCountdownTitleClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View view) {
                    String priceType = ResourceStrings.getString("ob_fair_price");
                    // A delivery price trend of 3 switches the wording from fair price to index
                    // price.
                    if (assessOrDeliveryEntity.getDeliveryPriceTrend() == 3) {
                        priceType = ResourceStrings.getString("ob_contract_index_price_1");
                    }
                    // Delivery time is shown in UTC. The symbol is swapped for its display name
                    // when the cache holds an entity for it.
                    String value = DateUtils.formatDateTimeSecondsInZone((assessOrDeliveryEntity.getDeliveryTime()), "UTC");

                    String symbol = assessOrDeliveryEntity.getSymbol();
                    if (!TextUtils.isEmpty(symbol)) {
                        FuturesMarketSymbolEntity entity = ContractDataCache.getSymbol(symbol);
                        if (entity != null) {
                            symbol = entity.getDisplayName();
                        }
                    }
                    String textContent = ResourceStrings.formatString(ResourceStrings.getString("ob_settlement_detail"), symbol, priceType, value);
                    invokeSetContractText(FuturesOrderForm.this, textContent);
                }
            });
            return;
        }
        // If no countdown applies, the view keeps what it showed before.
        if (ContractTradeUtils.isAppraisalCountdownShown(assessOrDeliveryEntity)) {
            StringBuilder builder = new StringBuilder();
            String groupHint = ResourceStrings.getString("ob_assessment_countdown");
            assessCountdownView.updateTitle("type_assess", groupHint);
            long remainTime = assessOrDeliveryEntity.getAppraisalEndTime() - System.currentTimeMillis();
            builder.append(DateUtils.formatDurationLocalized(remainTime < 0 ? 0 : remainTime));
            assessCountdownView.setData(builder.toString());
            assessCountdownView.setCountdownTitleClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View view) {
                    accessShowAssessmentTips(FuturesOrderForm.this);
                }
            });
        }
    }

    static void accessShowTradeTips(FuturesOrderForm host) {
        host.showEntrustIntroDialog();
    }
    private TextView longDepositLabel;
    private StepperInputView callbackInput;
    private NumericalTextView longMarginView;
    /** 盘口买单列表项缓存 */
    private List<DepthDisplayInfo.DepthDisplayItemInfo> depthItems;
    private RadioButton firstRatioRadio;
    private RadioButton secondRatioRadio;
    private UnderlineFontTextView slippageLabel;
    private ImageView tipIcon;
    private TextView shortMaxOpenLabel;
    private NumericalTextView shortMaxOpenView;
    private FontTextView timeInForceLabel;
    private TextView shortDepositLabel;
    private NumericalTextView shortMarginView;
    private NumericalTextView longCostText;
    private NumericalTextView shortCostText;
    private FontTextView timeLabel;
    private ProgressBar loadingProgress;
    private TextView statusText;
    private View dividerView;
    private String lastSymbol;
    private DepthBidAskRatioProgress bidAskRatioBar;
    /** 预估强平价 */
    private UnderlineFontTextView estForceCloseLabel;
    private NumericalTextView markPriceView;
    /** 预估强平价(空) */
    private UnderlineFontTextView estForceCloseShortLabel;
    private UnderlineFontTextView fundingRateLabel;
    private NumericalTextView liquidationPriceView;
    private Group estLiqPriceGroup;
    private TextView tipsText;
    private int currentTab;
    private TextView activePriceTypeLabel;
    private StepperInputView activePriceInput;
    private TextView closeLabel;
    private TextView longMaxOpenLabel;
    private NumericalTextView longMaxOpenView;
    private int quantityUnitType = 1;
    private int marginMode = 1;

    /** 计算数量对应的约等价值文本 */
    private CharSequence formatApproxValue(FuturesMarketSymbolEntity entity, String quantity, String price) {
        // Blank, zero or negative quantities yield null instead of text.
        if (!TextUtil.isBlankOrNull(quantity) && DecimalUtils.compare(quantity, DecimalUtils.ZERO) > 0) {
            int scale = ContractDataCache.getTradeVolScale(entity);
            String currency = ContractDataCache.getMarginCoin(entity);
            int unitType = ContractDataCache.getUnitType(entity.isReverseContract());
            String value = AmountFormatter.formatWithFlag(DecimalUtils.toScale(FuturesCalculator.calcPositionValue(entity,
                    FuturesCalculator.formatOrderVolume(entity, quantity, price), unitType, price), scale), true);
            // Spaced units join the approximation sign, value and currency with spaces. Other
            // units put the currency right after the value and wrap that pair.
            if (ContractDataCache.isTypeZero(unitType)) {
                return TextUtil.join(" ", "\u2248", value, currency);
            }
            return TextUtil.concat("\u2248", TextUtil.wrapParens(TextUtil.concat(value, currency)));
        }
        return null;
    }

    private void onEntrustTypeResult(String requestKey, Bundle result) {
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
            refreshRiskPriceTypeText();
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
        boolean loggedIn = AppSession.hasUserToken();
        // Any single failing condition hides the estimate.
        if (!loggedIn || !isEntrustMarket() || !isSpecialOrderType()
                || !AppConfigs.getCommonConfig().isShowEstLiqPrice() || !enabled) {
            show = false;
        }
        liquidationGroup.setVisibility(show ? View.VISIBLE : View.GONE);
        // When hidden, the cached liquidation prices are cleared so a later refresh cannot show
        // stale values. The bottom layout is refreshed in both cases.
        if (!show) {
            transListItem.setBuyLiquidationPrice("");
            transListItem.setSellLiquidationPrice("");
            updateLiquidationPrice();
        }
        refreshLayoutDeferred();
    }

    private void refreshAssessVisibility() {
        FuturesTransListItem item = this.transListItem;
        if (item == null) {
            assessCountdownView.setVisibility(View.GONE);
            return;
        }
        // Without an item or entity the countdown is hidden. Otherwise the entity decides its
        // visibility.
        AssessOrDeliveryEntity assessOrDeliveryEntity = item.getAssessOrDeliveryEntity();
        if (assessOrDeliveryEntity == null) {
            assessCountdownView.setVisibility(View.GONE);
            return;
        }
        assessCountdownView.setVisibility(assessOrDeliveryEntity.getVisibility());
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
            if (DepthDisplayBuilder.isAsyncUpdateDepth()) {
                loadDepthAsync();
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
            FuturesMarketSymbolEntity entity = ContractDataCache.getSymbol(this.transListItem.getSymbol());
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
                if (entity != null && !CollectionCheckUtils.isEmpty(asks) && i < asks.size()) {
                    FuturesDepthItemEntity depthItem = asks.get(i);
                    if (depthItem != null && depthItem.isLegal()) {
                        // The running total adds the raw quantity from the book, not the
                        // unit-converted display text, so accumulation stays in book units. For
                        // example, ask quantities 2 and 3 give accumulations "2.0" and "5.0".
                        askTotal += Double.parseDouble(depthItem.getQuantity());
                        String priceText = AmountFormatter.formatScaled(depthItem.getPrice(), depthPrecision);
                        String quantityText = formatDepthQuantity(this.transListItem, entity, depthItem);
                        // The longest price-plus-quantity text across both sides is measured
                        // before the entrust mark is appended, so the bullet never counts toward
                        // the width sample.
                        if (priceText.length() + quantityText.length() > maxLengthText.length()) {
                            maxLengthText = priceText + quantityText;
                        }
                        if (depthItem.isHasEntrustOrder()) {
                            priceText = TextUtil.concat(priceText, "\u2022");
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
                if (entity != null && !CollectionCheckUtils.isEmpty(bids) && i < bids.size()) {
                    FuturesDepthItemEntity depthItem = bids.get(i);
                    if (depthItem != null && depthItem.isLegal()) {
                        // Same accumulation as the ask side. Bid rows are also padded to
                        // bidDepthGear entries.
                        bidTotal += Double.valueOf(depthItem.getQuantity());
                        String priceText = AmountFormatter.formatScaled(depthItem.getPrice(), depthPrecision);
                        String quantityText = formatDepthQuantity(this.transListItem, entity, depthItem);
                        if (priceText.length() + quantityText.length() > maxLengthText.length()) {
                            maxLengthText = priceText + quantityText;
                        }
                        if (depthItem.isHasEntrustOrder()) {
                            priceText = TextUtil.concat(priceText, "\u2022");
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
            askDepthView.bindDepth(depthInfo);
            bidDepthView.bindDepth(depthInfo);
            // This must run before refreshBidAskRatio, which reads the bid and ask totals from the
            // same depthInfo.
            DepthDisplayBuilder.fillTotalQuantities(depthInfo, orderType, this.transListItem.getAsks(),
                    this.transListItem.getBids(), entity);
            refreshBidAskRatio(depthInfo);
            pushDepthToDialog();
        }
    }

    private String formatPrice(String value) {
        if (!TextUtils.isEmpty(value) && DecimalUtils.isNumber(value)) {
            return DecimalUtils.format(value, getPriceScale());
        }
        return "--";
    }

    private void onQuantityFocusChange(View view, boolean hasFocus) {
        refreshAmountHint();
    }

    private void setPriceInput(String price, boolean highlight) {
        // Market orders have no editable price, so the value is not written.
        if (ContractTradeUtils.isStopType(orderType)) {
            return;
        }
        priceInput.setValue(DecimalUtils.stripTrailingZeros(price));
        if (highlight) {
            ContractUiUtils.pulseScale(priceInput.getEditText());
        }
    }

    private void refreshBidAskRatio(DepthDisplayInfo info) {
        DepthBidAskRatioProgress progress = bidAskRatioProgress;
        if (progress != null && info != null) {
            progress.updateRatio(info.getBidsTotalQuantity(), info.getAsksTotalQuantity());
        }
    }

    private String formatRate(String value, boolean withSign) {
        if (!TextUtils.isEmpty(value) && DecimalUtils.isNumber(value)) {
            String formatted = DecimalUtils.format(value, getRateScale());
            // Same sign rule as formatPnl. The percent suffix is appended after the sign is
            // decided.
            return PercentUtils.formatPercent(DecimalUtils.compare(formatted, DecimalUtils.ZERO) > 0 && withSign
                    && !formatted.startsWith("+") ? "+" + formatted : formatted);
        }
        return "--";
    }

    private void onSlippageClick(View view) {
        showSlippageDialog();
    }

    private void setCostTexts(CharSequence longCost, CharSequence shortCost) {
        longCostText.setText(longCost);
        shortCostText.setText(shortCost);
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
            if (ContractTradeUtils.isTrailingType(orderType) && activePriceCheckBox.isChecked()) {
                String activePrice = stopPriceInput.getTextValueTrim();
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
                    FuturesCalculator.formatOrderVolume(contractSymbolDetailEntity, longQuantity, longPrice),
                    contractSymbolDetailEntity.getQuantityScale()), true);
            String shortCost = AmountFormatter.formatWithFlag(DecimalUtils.toScale(
                    FuturesCalculator.formatOrderVolume(contractSymbolDetailEntity, shortQuantity, shortPrice),
                    contractSymbolDetailEntity.getQuantityScale()), true);
            String unit = ContractDataCache.getUnitName(contractSymbolDetailEntity);
            setCostTexts(formatApprox(longCost, unit), formatApprox(shortCost, unit));
        }
    }

    private void onPriceFocusChange(View view, boolean hasFocus) {
        resetPriceHint();
    }

    private void initTexts() {
        tradeSegmented.setSegmentTexts(ResourceStrings.getString("ob_trade_open_position"),
                ResourceStrings.getString("ob_close_position"));
        availableLabel.setText(ResourceStrings.getString("ob_assets_available"));
        refreshOpenUnit();
        triggerPriceInput.setHint(ResourceStrings.getString("ob_order_trigger_price"));
        quantityInput.setHint(getAmountInputHint());
        advancedOptionText.setText(ResourceStrings.getString("ob_advanced_option"));
        takeProfitInput.setHint(ResourceStrings.getString("ob_contract_tp"));
        stopLossInput2.setHint(ResourceStrings.getString("ob_contract_sl"));
        activePriceTypeLabel.setText(ResourceStrings.getString("ob_contract_active_price_type"));
        activePriceCheckBox.setText(ResourceStrings.getString("ob_contract_active_price"));
        stopPriceInput.setHint(ResourceStrings.getString("ob_contract_active_price"));
        longMaxOpenLabel.setText(ResourceStrings.getString("ob_contarct_can_make_long"));
        longDepositLabel.setText(ResourceStrings.getString("ob_deposit"));
        shortMaxOpenLabel.setText(ResourceStrings.getString("ob_contarct_can_make_short"));
        shortDepositLabel.setText(ResourceStrings.getString("ob_deposit"));
        longButtonText.setText(ResourceStrings.getString("ob_common_price"));
        shortButtonText.setText(ResourceStrings.getString("ob_common_number"));
        assessCheckBox.setText(ResourceStrings.getString("ob_contract_entrust_type_mtl"));
        tpslCheckBox.setText(ResourceStrings.getString("ob_contract_order_tpsl"));
        timeInForceLabel.setText(ResourceStrings.getString("ob_contract_time_in_force"));
        timeLabel.setText(ResourceStrings.getString("ob_common_colons_time"));
        takeProfitLabel.setText(ResourceStrings.getString("ob_contract_tp"));
        stopLossLabel.setText(ResourceStrings.getString("ob_contract_sl"));
        longLiquidationLabel.setText(ResourceStrings.getString("ob_contarct_estimate_force_close_price"));
        shortLiquidationLabel.setText(ResourceStrings.getString("ob_contarct_estimate_force_close_price"));
        slippageLabel.setText(ResourceStrings.getString("ob_futures_order_slippage_max"));
    }

    /** 按滑块比例与可开数量刷新多空成本 */
    private void refreshCostBySlider() {
        // At zero progress the method returns without touching the cost texts, so earlier values
        // stay shown.
        if (quantitySlider.getProgress() == 0) {
            return;
        }
        FuturesMarketSymbolEntity contractSymbolDetailEntity = transListItem.getContractSymbolDetailEntity();
        if (contractSymbolDetailEntity == null) {
            return;
        }
        // The slider progress becomes a fraction. For example, progress 25 gives ratio 0.25, and
        // with a tagged max-open value of 400 the cost is 0.25 × 400 = 100 before scaling.
        String ratio = DecimalUtils.divide(String.valueOf(quantitySlider.getProgress()), "100");
        // Costs are cleared only when both max-open views show "--". Otherwise both views' tags
        // are read.
        if ("--".equals(longMaxQuantityText.getText()) && "--".equals(shortMaxQuantityText.getText())) {
            clearCostTexts();
            return;
        }
        String longCost = AmountFormatter.formatWithFlag(DecimalUtils.toScale(
                DecimalUtils.multiply(ratio, longMaxQuantityText.getTag(R.id.tag_key_max_openable).toString()),
                contractSymbolDetailEntity.getQuantityScale()), true);
        String shortCost = AmountFormatter.formatWithFlag(DecimalUtils.toScale(
                DecimalUtils.multiply(ratio, shortMaxQuantityText.getTag(R.id.tag_key_max_openable).toString()),
                contractSymbolDetailEntity.getQuantityScale()), true);
        String unit = ContractDataCache.getUnitName(contractSymbolDetailEntity);
        setCostTexts(formatApprox(longCost, unit), formatApprox(shortCost, unit));
    }

    private void onTpSlClick(View view) {
        openTpslSetting(false);
    }

    /** 回调输入框：比例模式或价距模式 */
    private void refreshCallbackInput() {
        if (backType == 1) {
            callbackRateInput.setHint(ResourceStrings.getString("ob_common_proportion"));
            setValueFormatter(callbackRateInput, null, 1);
        } else {
            callbackRateInput.setHint(ResourceStrings.getString("ob_common_price_distance"));
            if (transListItem.getContractSymbolDetailEntity() != null) {
                // In price-distance mode the formatter uses the smaller of the price scale and the
                // price unit's own scale. For example, price scale 4 with price unit 0.5 gives
                // scale 1. If the symbol detail is missing, the formatter is not changed.
                int min = Math.min(transListItem.getContractSymbolDetailEntity().getPriceScale(),
                        DecimalUtils.scaleOf(transListItem.getContractSymbolDetailEntity().getPriceUnit()));
                setValueFormatter(callbackRateInput, transListItem.getContractSymbolDetailEntity().getPriceUnit(), min);
            }
        }
        // The two ratio shortcuts show only for trailing stops in proportion mode.
        if (ContractTradeUtils.isTrailingType(orderType) && backType == 1) {
            callbackRate1Radio.setVisibility(View.VISIBLE);
            callbackRate5Radio.setVisibility(View.VISIBLE);
        } else {
            callbackRate1Radio.setVisibility(View.GONE);
            callbackRate5Radio.setVisibility(View.GONE);
        }
    }

    private void refreshEntrustTypeLabel() {
        List<SpinnerView.ItemBean> entrustItems = getEntrustItems();
        // Conditional types are looked up as 2, market with MTL (8) as 1 and advanced types as 10.
        // The advanced check runs second, so it wins when both apply.
        int targetType = ContractTradeUtils.isConditionalType(orderType) ? 2 : orderType == 8 ? 1 : orderType;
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
        if (!CollectionCheckUtils.isEmpty(entrustItems)) {
            closeLabel.setText(entrustItems.get(0).getDisplayAlias());
        }
    }

    private void onAssessSignal(Object event) throws Exception {
        refreshState();
    }

    private void setTextAndHide(FontTextView textView, FontTextView hintView, String text) {
        textView.setText(text);
        hintView.setVisibility(View.GONE);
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
            setAmountText(longCostText, contractSymbolDetailEntity, longPrice, longVolume,
                    transListItem.getLongLeverage(), 1);
            setAmountText(shortCostText, contractSymbolDetailEntity, shortPrice, shortVolume,
                    transListItem.getShortLeverage(), 3);
            return;
        }
        // Both margins fall back to "--" when the symbol detail or ticker is missing.
        longCostText.setText("--");
        shortCostText.setText("--");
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
                quantity = DecimalUtils.toScale(FuturesCalculator.formatOrderVolume(entity, depthItem.getQuantity(),
                        depthItem.getPrice()), quantityScale2);
            }
            return DecimalUtils.abbreviate(quantity, 3);
        }
        return "";
    }

    private void onEventSignal(Object event) throws Exception {
        refreshState();
    }

    private void bindPriceTypeList() {
        refreshPriceTypeText();
        timeInForceText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                ArrayList<Parcelable> list = new ArrayList<>();
                for (SpinnerView.ItemBean bean : getActivityPriceType()) {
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

    /**
     * Static, so the one-second window is shared by every form instance. Sell clicks use their own
     * lastDialogTime, so a buy and a sell can go through back to back.
     */
    private static long lastTapTime;
    private FontTextView sellText;
    private StepperInputView ratioInput;
    private FontTextView longPriceText;
    private long lastSettleTime;
    private Disposable countdownDisposable;
    private TextView buyHintText;
    private StepperInputView lossQuotaInput;
    private DepthView buyDepthView;
    private DepthView sellDepthView;
    private View reduceLabel;
    private UnderlineFontTextView fairPriceText;
    private UnderlineFontTextView indexPriceText;
    private SelectorView sideSelector;
    private TextView innerText;
    private ImageView arrowIcon;
    /**
     * Volatile, so a write from one thread is seen by reads on another.
     */
    private volatile boolean attached;
    private TextView innerLabel;

    // 深度档位列表
    private TextView entrustLabel;
    private int leverageChangeCount;
    private UnderlineFontTextView collectCycleText;
    private TextView fundingCountdownText;
    private ConstraintLayout orderTypeLayout;
    private ImageView actionIcon;
    private String lastEntryText = "";
    private String lastValidText = "";
    private int activationPriceType = 1;
    private boolean inputFocused = false;
    private PublishSubject<Object> inputChangeSubject = PublishSubject.create();
    private PublishSubject<Object> depthChangeSubject = PublishSubject.create();

    private void updateInputHints() {
        String quote;
        String settle;
        String unit;
        int digits;
        int priceScale;
        int valueScale;
        // Without contract details the hints show "--", the step unit is "1" and both scales are
        // 0.
        if (this.transListItem == null || this.transListItem.getContractSymbolDetailEntity() == null) {
            quote = "--";
            settle = "--";
            unit = "1";
            valueScale = 0;
            digits = 0;
        } else {
            FuturesMarketSymbolEntity detail = this.transListItem.getContractSymbolDetailEntity();
            quote = detail.getQuoteCoin();
            settle = detail.getSettleCoin();
            unit = detail.getPriceUnit();
            digits = detail.getPriceScale();
            priceScale = DecimalUtils.decimalPlaces(detail.getPriceUnit());
            valueScale = detail.getAmountScale();
            // Digits are capped by the decimal places of the price unit. A price scale of 4 with a
            // unit of "0.01" gives 2 digits.
            digits = Math.min(digits, priceScale);
        }
        this.activationPriceInput.setHint(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_futures_risk_based_sizing_exit_price"), quote));
        this.trailingDistanceInput.setHint(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_contract_loss_quota"), settle));
        setStepperFormat(this.activationPriceInput, unit, digits);
        // The loss quota takes no step unit, only the amount scale.
        setValueFormatter(this.trailingDistanceInput, null, valueScale);
    }

    static int getPriceType(FuturesOrderForm obj) {
        return obj.orderType;
    }

    static void refreshOrderForm(FuturesOrderForm obj) {
        obj.refreshCostBySlider();
    }

    private String updateFairPriceText(FuturesTickerEntity ticker, FuturesMarketSymbolEntity detail) {
        String fairDisplay;
        if (!TextUtil.isBlankOrNull(ticker.getFairPrice())) {
            String raw = DecimalUtils.truncateOrDash(ticker.getFairPrice(), detail.getPriceScale(), true);
            fairDisplay = AmountFormatter.formatGrouped(raw, true);
        } else {
            fairDisplay = "--";
        }
        this.fairPriceLabel.setText(fairDisplay);
        TextViewCompat.getAutoSizeMinTextSize(this.fairPriceLabel);
        this.fairPriceLabel.getTextSize();
        return fairDisplay;
    }

    private void onFundingRateClick(View v) {
        // transListItem must be non-null here. The error toast covers both a missing callback and
        // missing funding data.
        FundingRateEntity fundingRate = this.transListItem.getFundingRateEntity();
        if (this.orderCallback != null && fundingRate != null) {
            this.orderCallback.onFundingRateClick(fundingRate);
        } else {
            ToastHelper.showError(ResourceStrings.getString("ob_contract_error600"));
        }
    }

    private void setValueFormatter(StepperInputView view, String unit, int scale) {
        DecimalInput valueOperator = new DecimalInput(unit, scale);
        view.setValueOperator(valueOperator);
    }

    private void updateDepthDisplay() {
        if (this.transListItem == null) {
            return;
        }
        FuturesMarketSymbolDetailEntity detail = this.transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity ticker = this.transListItem.getTickerEntity();
        if (detail == null || ticker == null) {
            resetLiquidationLabels();
            return;
        }

        // Sides 1 and 3 are computed together so both the long and the short maximum are shown
        // from the same ticker snapshot.
        String longAmountStr = calculateVolume(detail, ticker, 1);
        String shortAmountStr = calculateVolume(detail, ticker, 3);
        String longPriceStr = getPriceForOrder(ticker, detail, 1);
        String shortPriceStr = getPriceForOrder(ticker, detail, 3);
        CharSequence longResult = formatApproxValue(detail, longAmountStr, longPriceStr);
        CharSequence shortResult = formatApproxValue(detail, shortAmountStr, shortPriceStr);
        setMaxAmountTexts(longResult, shortResult);
    }

    static FuturesTransListItem getTransListItem(FuturesOrderForm obj) {
        return obj.transListItem;
    }

    static void refreshPriceInputs(FuturesOrderForm obj) {
        obj.refreshPositionValues();
    }

    /**
     * Trailing types ignore the price input and use the last price, or "" when there is no ticker.
     */
    private String getPriceInputValue(FuturesTickerEntity ticker) {
        boolean marketType = ContractTradeUtils.isTrailingType(this.orderType);
        if (marketType) {
            return ticker == null ? "" : ticker.getLastPrice();
        } else {
            return this.priceInput.getTextValueTrim();
        }
    }

    private void onTradeClick(View v) {
        if (this.orderCallback != null) {
            this.orderCallback.onTradeClick();
        }
    }

    private void bindClickListeners() {
        refreshEntrustTypeLabel();
        this.actionIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FuturesOrderForm.clearAllFocus(FuturesOrderForm.this);
                FuturesOrderForm.prepareOrderTypeInfo(FuturesOrderForm.this);
                if (FuturesOrderForm.getTradeListener(FuturesOrderForm.this) != null) {
                    FuturesOrderForm.getTradeListener(FuturesOrderForm.this)
                            .onEntrustIntroClick(FuturesOrderForm.getPriceType(FuturesOrderForm.this));
                }
            }
        });
        this.orderTypeLayout.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                List orderTypes = getEntrustItems();
                // With no order types the dialog is not opened and focus is left as it is.
                if (orderTypes.isEmpty()) {
                    return;
                }
                FuturesOrderForm.clearAllFocus(FuturesOrderForm.this);
                // Conditional types are shown as entry 2 in the dialog. The advanced check on the
                // next line is applied afterwards, so an advanced type always selects entry 10.
                int mappedType = ContractTradeUtils.isConditionalType(FuturesOrderForm.getPriceType(FuturesOrderForm.this)) ? 2 : FuturesOrderForm.getPriceType(FuturesOrderForm.this);
                int selectedType = ContractTradeUtils.isAdvancedType(FuturesOrderForm.getPriceType(FuturesOrderForm.this)) ? 10 : mappedType;
                OrderTypeListDialog.showDialog(FuturesOrderForm.getActivity(FuturesOrderForm.this).getSupportFragmentManager(),
                        orderTypes, selectedType, false, "FUTURES_ORDER_TYPE_SELECT");
            }
        });
    }

    private void startFundingCountdown() {
        // Nothing is scheduled while detached from the window, so no timer is left to outlive the
        // view.
        if (!isAttachedToWindow()) {
            return;
        }
        if (this.transListItem == null) {
            return;
        }
        FundingRateEntity fundingRate = this.transListItem.getFundingRateEntity();
        if (fundingRate == null) {
            this.fundingCountdownText.setText("--");
            return;
        }
        if (isAssessPending()) {
            if (this.countdownDisposable != null) {
                this.countdownDisposable.dispose();
            }
            this.fundingCountdownText.setText("--");
            // Zeroing here lets the next call after the assessment clears pass the
            // same-settle-time check and start a fresh countdown.
            this.lastSettleTime = 0L;
            return;
        }
        long nextSettleMillis = fundingRate.getNextSettleTime();
        // An unchanged settle time keeps the running timer. Any caller that wants a restart must
        // first set lastSettleTime to 0, as setFundingCountdownActive and the pending-assessment
        // branch do.
        if (this.lastSettleTime == nextSettleMillis) {
            return;
        }
        this.lastSettleTime = nextSettleMillis;
        long serverMillis = System.currentTimeMillis();
        MyApplication app = AppContext.getApplication();
        // The device clock is shifted by the application's timestamp offset before it is compared
        // with the next settle time. If it comes out 10,000 ms ahead, totalSeconds is 10.
        long diffMillis = nextSettleMillis - (serverMillis + app.getTimestamp());
        // A settle time already in the past clamps to zero, so the countdown still runs with
        // totalSeconds 0 instead of a negative count.
        long remainingMillis = Math.max(0L, diffMillis);
        long totalSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis);
        // The previous subscription is disposed before being replaced, so only one timer ever
        // writes to the countdown text.
        if (this.countdownDisposable != null) {
            this.countdownDisposable.dispose();
        }
        // The interval emits at ticks 0, 1, 2 and so on, and take() keeps totalSeconds + 4 of
        // them. With 10 seconds left that is 14 emissions, the last one 13 seconds after
        // subscribing. Work runs on io and results come back on main through the shared
        // transformer.
        this.countdownDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(totalSeconds + 1L + 3)
                .map(tick -> subtract(totalSeconds, tick))
                .compose(RxTransformers.ioToMainSchedulers())
                .subscribe(tick -> onCountdownTick(tick));
    }

    static int getDepthPositionType(FuturesOrderForm obj) {
        return obj.depthPositionType;
    }

    static void refreshLeverage(FuturesOrderForm obj) {
        obj.refreshTradeAmounts();
    }

    private String updateIndexPriceText(FuturesTickerEntity ticker, FuturesMarketSymbolEntity detail) {
        String indexDisplay;
        if (!TextUtil.isBlankOrNull(ticker.getIndexPrice())) {
            String raw = DecimalUtils.truncateOrDash(ticker.getIndexPrice(), detail.getPriceScale(), true);
            indexDisplay = AmountFormatter.formatGrouped(raw, true);
        } else {
            indexDisplay = "--";
        }
        String indexResult = ResourceStrings.getString("ob_contract_index_price_1");
        indexResult = TextUtil.joinWithSpace(indexResult, indexDisplay);
        this.indexPriceLabel.setText(indexResult);
        int minSize = TextViewCompat.getAutoSizeMinTextSize(this.indexPriceLabel);
        // Fall back to the bare price when the labelled text has shrunk to the minimum size
        return (this.indexPriceLabel.getTextSize() <= minSize) ? indexDisplay : indexResult;
    }

    private void onInputFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            this.inputFocused = true;
        } else {
            this.inputFocused = false;
        }
    }

    private void bindActionButton() {
        refreshLifeCycleText();
        ClickDebounceListener debounceListener = new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FuturesOrderForm.invokeRefreshFields(FuturesOrderForm.this);
            }
        };
        this.actionButton.setOnClickListener(debounceListener);
    }

    private void setFundingCountdownActive(boolean active) {
        if (active) {
            // The reset forces startFundingCountdown to rebuild the timer even when the settle
            // time has not changed.
            this.lastSettleTime = 0L;
            startFundingCountdown();
        } else {
            disposeTimer();
        }
    }

    static DepthView getBuyDepthView(FuturesOrderForm obj) {
        return obj.bidDepthView;
    }

    static void refreshQuantityInputs(FuturesOrderForm obj) {
        obj.refreshAmountViews();
    }

    /**
     * Returns the smaller of the leverage-based amount and the room left under the risk limit for
     * this side (side 1 is long). Room is maxVol minus the held volume minus the summed entrust
     * volume, floored at zero. With maxVol 1000, hold 300 and entrust 200 the room is 500, so a
     * leverage amount of 800 returns 500. A negative room returns 0.
     */
    private String calcMaxPositionText(FuturesMarketSymbolEntity detailEntity, String triggerPrice, String price, String coin, int scale, int side) {
        boolean isLong = side == 1;
        FuturesTransListItem item = this.transListItem;
        String leverage = isLong ? item.getLongLeverage() : item.getShortLeverage();
        String calcCurrency = FuturesCalculator.calcCloseAmount(scale, detailEntity, triggerPrice, price, leverage);
        LeverageRiskLimitEntity riskEntity = ContractDataCache.getLeverageRiskLimit(detailEntity.getSymbol(), side);
        // With no cached risk limit for the symbol and side, only the leverage-based amount
        // applies.
        if (riskEntity == null) {
            return calcCurrency;
        }

        String maxVol = riskEntity.getMaxVol();
        boolean isVolume = detailEntity.isRiskLimitByVolume();
        // A risk limit kept in volume is used as is. Otherwise it is first converted with
        // calcMarginCurrency so it is compared in the same unit as the other amounts.
        if (!isVolume) {
            maxVol = FuturesCalculator.calcMarginCurrency(detailEntity, maxVol, 2, coin);
        }
        FuturesHoldPositionEntity position = ContractDataCache.getHoldingPosition(detailEntity.getSymbol(), isLong);
        if (position != null) {
            maxVol = DecimalUtils.subtract(maxVol, position.getHoldVol());
        }
        String entrustVolume = ContractDataCache.calcRemainingVolBySide(detailEntity.getSymbol(), scale);
        String subtractedZeroValue = DecimalUtils.subtract(maxVol, entrustVolume);
        String zero = DecimalUtils.zeroValue;
        String maxVol2 = DecimalUtils.max(zero, subtractedZeroValue);
        return DecimalUtils.min(calcCurrency, maxVol2);
    }

    /**
     * Checking resets the slider to 0 and switches the quantity input to the quantity scale before
     * checking the price threshold.
     */
    private void onSliderToggled(View v, boolean checked) {
        if (checked) {
            this.quantitySlider.setProgress(0.0f);
            setQuantityFormat(this.quantityInput, getQuantityScale());
            checkPriceThreshold();
        } else {
            resetSlider();
        }
    }

    private void setStepperFormat(StepperInputView view, String unit, int scale) {
        setValueFormatter(view, unit, scale);
    }

    private void updateFundingRateText() {
        updateCollectCycleText();
        FundingRateEntity fundingRate = this.transListItem.getFundingRateEntity();
        if (fundingRate == null) {
            this.fundingRateText.setText("--");
            return;
        }

        String rateValue = fundingRate.getFundingRate();
        if (TextUtil.isBlankOrNull(rateValue)) {
            this.fundingRateText.setText("--");
            return;
        }

        // While an assessment is pending the rate is hidden, just like a missing one.
        if (isAssessPending()) {
            this.fundingRateText.setText("--");
            return;
        }

        // The rate is scaled by 100 before sign and percent formatting, so "0.0001" becomes 0.01.
        String percentRate = PercentUtils.formatPercent(AmountFormatter.formatWithSign(DecimalUtils.multiplyStripped(rateValue, "100")));
        this.fundingRateText.setText(percentRate);
    }

    static DepthView getSellDepthView(FuturesOrderForm obj) {
        return obj.askDepthView;
    }

    static void refreshPositionInfo(FuturesOrderForm obj) {
        obj.updateTitlePreview();
    }

    /**
     * Same leverage-based amount as calcMaxPositionText, but without the risk-limit cap.
     */
    private String calcLeverageText(FuturesMarketSymbolEntity detailEntity, String triggerPrice, String price, int scale, int side) {
        String leverage = side == 1 ? this.transListItem.getLongLeverage() : this.transListItem.getShortLeverage();
        return FuturesCalculator.calcCloseAmount(scale, detailEntity, triggerPrice, price, leverage);
    }

    private void onPresetOneChecked(CompoundButton button, boolean checked) {
        if (checked) {
            this.callbackRateInput.setValue("1");
            // The cursor is moved to the end of the preset value so typing continues after it.
            this.callbackRateInput.getEditText().setSelection(this.callbackRateInput.getInputText().length());
        }
    }

    private void setQuantityFormat(StepperInputView view, int scale) {
        setValueFormatter(view, null, scale);
    }

    private void updateCollectCycleText() {
        FuturesTransListItem item = this.transListItem;
        // With no funding data the cycle formatter receives 0.
        int collectCycle = item != null && item.getFundingRateEntity() != null
                ? this.transListItem.getFundingRateEntity().getCollectCycle() : 0;
        this.collectCycleText.setText(FuturesAmountUtils.getFundingCountdown(collectCycle));
    }

    static FragmentActivity getActivity(FuturesOrderForm obj) {
        return obj.activity;
    }

    static void refreshRiskLimit(FuturesOrderForm obj) {
        obj.refreshAmountPreview();
    }

    /**
     * Order types 0, 2, 4, 6, 7 and 10 read the price input, 1, 8 and 11 read the ticker's last
     * price, 3 reads the stop price and 5 reads the trigger price. Unknown types give an empty
     * string.
     */
    private String getEffectivePrice(FuturesTickerEntity ticker) {
        String priceText;
        switch (this.orderType) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 7:
                priceText = this.priceInput.getTextValueTrim();
                break;
            case 1:
            case 8:
                priceText = ticker != null ? ticker.getLastPrice() : "";
                break;
            case 3:
                priceText = this.stopPriceInput.getTextValueTrim();
                break;
            case 5:
                priceText = this.triggerPriceInput.getTextValueTrim();
                break;
            case 10:
                priceText = this.priceInput.getTextValueTrim();
                break;
            case 11:
                priceText = ticker != null ? ticker.getLastPrice() : "";
                break;
            default:
                priceText = "";
                break;
        }
        // Any empty result falls back to the last price when a ticker is available, so this
        // returns "" only without a ticker.
        return TextUtils.isEmpty(priceText) && ticker != null ? ticker.getLastPrice() : priceText;
    }

    private void onPresetFiveChecked(CompoundButton button, boolean checked) {
        if (checked) {
            this.callbackRateInput.setValue("5");
            this.callbackRateInput.getEditText().setSelection(this.callbackRateInput.getInputText().length());
        }
    }

    private void bindInfoLink() {
        if (this.infoLink == null) {
            return;
        }
        refreshTriggerTypeText();
        this.infoLink.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FuturesOrderForm.invokeRefreshLeverage(FuturesOrderForm.this);
            }
        });
    }

    /**
     * Limit entrust types 0, 1 and 2 map to order types 0, 6 and 7 and to limit type indexes 1, 3
     * and 4. Any other value leaves both fields unchanged.
     */
    private void updateLimitType() {
        if (this.transListItem == null) {
            return;
        }
        this.entrustTypeText.setText(getEntrustLimitTypeString());
        int transType = this.transListItem.getLimitEntrustType();
        switch (transType) {
            case 0:
                this.orderType = 0;
                this.limitTypeIndex = 1;
                break;
            case 1:
                this.orderType = 6;
                this.limitTypeIndex = 3;
                break;
            case 2:
                this.orderType = 7;
                this.limitTypeIndex = 4;
                break;
            default:
                break;
        }
    }

    static String getLastValidText(FuturesOrderForm obj) {
        return obj.lastValidText;
    }

    /**
     * Submits the order through the given form.
     */
    static void refreshMarginInfo(FuturesOrderForm obj) {
        obj.refreshSinglePositionValue();
    }

    /**
     * The ticker must be non-null here; updateDepthDisplay checks it before calling. Trigger types
     * use the stop price input and forced types use the cached market price, each falling back to
     * the last price when empty. Every other type is adjusted by ContractTradeUtils.adjustPrice.
     */
    private String getPriceForOrder(FuturesTickerEntity ticker, FuturesMarketSymbolDetailEntity detail, int side) {
        String lastPrice = ticker.getLastPrice();
        boolean triggerType = ContractTradeUtils.isTriggerType(this.orderType);

        if (triggerType) {
            String triggerText = this.stopPriceInput.getTextValueTrim();
            if (!TextUtils.isEmpty(triggerText)) {
                return triggerText;
            }
            return lastPrice;
        }

        boolean forcedType = ContractTradeUtils.isForcedType(this.orderType);
        if (forcedType) {
            // Sides 1 and 2 request the buy-side market price and any other side requests the
            // opposite one.
            String forcePrice = ContractDataCache.getMarketPrice(detail, ticker, side == 1 || side == 2);
            if (!TextUtil.isBlankOrNull(forcePrice)) {
                return forcePrice;
            }
            return lastPrice;
        }

        String inputPrice = this.priceInput.getTextValueTrim();
        String rawPrice = TextUtil.isBlankOrNull(inputPrice) ? lastPrice : inputPrice;
        return ContractTradeUtils.adjustPrice(ticker, detail.isReverseContract(), this.orderType, rawPrice, side);
    }

    /**
     * The checked state is written to the shared cache. Advanced order types keep the advanced
     * option hidden even when checked. Unchecking also clears the take-profit and stop-loss
     * inputs.
     */
    private void setExtraRowsVisible(View v, boolean checked) {
        ContractDataCache.setTpSlCheckedState(checked);
        int targetVisibility = checked ? VISIBLE : GONE;
        boolean advancedType = ContractTradeUtils.isAdvancedType(this.orderType);
        this.advancedOptionText.setVisibility(advancedType ? GONE : targetVisibility);
        this.takeProfitInput.setVisibility(targetVisibility);
        this.stopLossInput2.setVisibility(targetVisibility);
        if (!checked) {
            resetTpSlInputs();
        }
        refreshLayoutDeferred();
    }

    private void bindTrackOrderSpinner() {
        List<SpinnerView.ItemBean> trackOrders = getTrackOrderList();
        this.timeInForceSpinner.updateData(trackOrders, this.backType);
        this.timeInForceSpinner.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                List<SpinnerView.ItemBean> trackOrders = getTrackOrderList();
                ArrayList<Parcelable> simpleItems = new ArrayList<>();

                for (SpinnerView.ItemBean order : trackOrders) {
                    String text = order.getItemText() != null ? order.getItemText() : "";
                    // An entry is marked selected when its value equals getBackType.
                    boolean selected = order.getValue() == FuturesOrderForm.getBackType(FuturesOrderForm.this);
                    SimpleBottomListDialogV2.Item item = new SimpleBottomListDialogV2.Item(text, selected, order);
                    simpleItems.add(item);
                }

                FragmentActivity activity = FuturesOrderForm.getActivity(FuturesOrderForm.this);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                SimpleBottomListDialogV2.showList(fragmentManager, "FuturesTrackOrderTypeBottomList", simpleItems);
            }
        });
    }

    private void setPollingActive(boolean active) {
        if (active) {
            refreshState();
        } else {
            stopPolling();
        }
    }

    static String getLastEntryText(FuturesOrderForm obj) {
        return obj.lastEntryText;
    }

    static InputFormatter getTextFormatter() {
        return EMPTY_CALLBACK;
    }

    /**
     * Forced types price from the ticker's fair price. Without a ticker they drop to
     * getEffectivePrice like every other type.
     */
    private String getTriggerPrice(FuturesTickerEntity ticker) {
        boolean forced = ContractTradeUtils.isForcedType(this.orderType);
        if (forced && ticker != null) {
            return ticker.getFairPrice();
        } else {
            return getEffectivePrice(ticker);
        }
    }

    private void onStopPriceToggled(View v, boolean checked) {
        // The activation price is cleared on every toggle, so a value never survives hiding and
        // showing the row.
        this.stopPriceInput.setValue("");
        this.stopPriceInput.setVisibility(checked ? VISIBLE : GONE);
        refreshLayoutDeferred();
    }

    /**
     * Returns true on the first call and whenever the preference differs from the last value seen.
     * It always stores the current value, so two calls in a row with no change return false the
     * second time.
     */
    private boolean hasLoginStateChanged() {
        boolean currentState = TradePreferences.getInstance().isSfStepperEnabled();
        boolean changed = true;
        if (assessFlag == null) {
            changed = true;
        } else if (assessFlag == currentState) {
            changed = false;
        }
        assessFlag = currentState;
        return changed;
    }

    private void updatePriceDisplays() {
        // transListItem must be non-null here. A missing detail is looked up from the cache by
        // symbol before giving up.
        FuturesTickerEntity ticker = this.transListItem.getTickerEntity();
        FuturesMarketSymbolEntity detail = this.transListItem.getContractSymbolDetailEntity();
        if (detail == null && !TextUtils.isEmpty(this.transListItem.getSymbol())) {
            String symbol = this.transListItem.getSymbol();
            detail = ContractDataCache.getSymbol(symbol);
        }
        if (ticker == null || detail == null) {
            this.lastPriceText.setText("--");
            this.fairPriceLabel.setText("--");
            this.indexPriceLabel.setText("--");
            return;
        }

        if (isAssessPending()) {
            this.lastPriceText.setText("--");
            this.fairPriceLabel.setText("--");
            String indexDisplay = ResourceStrings.getString("ob_contract_index_price_1");
            indexDisplay = TextUtil.joinWithSpace(indexDisplay, "--");
            this.indexPriceLabel.setText(indexDisplay);
            return;
        }

        int priceScale = detail.getPriceScale();
        this.lastPriceText.setValueWithScale(ticker.getLastPrice(), priceScale, true);
        boolean isRise = ticker.isRise();
        // Theme attributes holding the rising and falling price colors
        if (isRise) {
            int riseColor = UiUtils.getThemeAttrData(this.context, com.ixlatix.client.R.attr.upColor);
            this.lastPriceText.setTextColor(riseColor);
        } else {
            int fallColor = UiUtils.getThemeAttrData(this.context, com.ixlatix.client.R.attr.downColor);
            this.lastPriceText.setTextColor(fallColor);
        }

        String fairResult = updateFairPriceText(ticker, detail);
        this.fairPriceLabel.setText(fairResult);
        String indexResult = updateIndexPriceText(ticker, detail);
        // The returned value replaces the text set inside updateIndexPriceText. When the labelled
        // text has shrunk to the minimum size, the view ends up showing only the price.
        this.indexPriceLabel.setText(indexResult);
    }

    /**
     * The values 1, 2 and 3 stand for last, fair and index price. These are the values the spinner
     * reports back.
     */
    private List<SpinnerView.ItemBean> getActivityPriceType() {
        SpinnerView.ItemBean marketPrice = new SpinnerView.ItemBean(
                ResourceStrings.getString("ob_trade_last_price"), 1);
        SpinnerView.ItemBean limitPrice = new SpinnerView.ItemBean(
                ResourceStrings.getString("ob_fair_price"), 2);
        SpinnerView.ItemBean stopLossPrice = new SpinnerView.ItemBean(
                ResourceStrings.getString("ob_contract_index_price"), 3);

        List<SpinnerView.ItemBean> priceTypeList = new ArrayList<>();
        priceTypeList.add(marketPrice);
        priceTypeList.add(limitPrice);
        priceTypeList.add(stopLossPrice);
        return priceTypeList;
    }

    private String getAmountInputHint() {
        // The cost hint is used only for market entrust when the cache reports order type one.
        // Every other case asks for a number.
        boolean entrust = isEntrustMarket();
        if (entrust && ContractDataCache.isAmountOrderType()) {
            return ResourceStrings.getString("ob_contarct_cost");
        } else {
            return ResourceStrings.getString("ob_common_number");
        }
    }

    private View depthUpdateAnchor;
    private TextView feeLabelView;
    private View divider;
    private View gearSettingView;
    private FontTextView hintTextView;

    /**
     * The ids are 0, 1, 2, 4 and 5. Id 10 is appended only in entrust-market mode.
     */
    @NonNull
    private List<SpinnerView.ItemBean> getEntrustItems() {
        List<SpinnerView.ItemBean> items = new ArrayList<>();
        items.add(buildTitleSpan(
                "ob_order_limit_price_of_delegate",
                "ob_order_limit_price_of_delegate",
                0
        ));
        items.add(buildTitleSpan(
                "ob_market_price_order",
                "ob_market_price_order",
                1
        ));
        items.add(buildTitleSpan(
                "ob_contract_entrust_plan",
                "ob_contract_entrust_plan",
                2
        ));
        items.add(buildTitleSpan(
                "ob_contract_makeronly",
                "ob_contract_makeronly",
                4
        ));
        items.add(buildTitleSpan(
                "ob_contract_trailing_stop",
                "ob_contract_trailing_stop",
                5
        ));
        if (isEntrustMarket()) {
            items.add(buildTitleSpan(
                    "ob_futures_risk_based_sizing",
                    "ob_futures_risk_based_sizing_short",
                    10
            ));
        }
        return items;
    }

    /**
     * 0, 1 and 2 map to GTC, IOC and FOK; any other type yields an empty label.
     */
    private String getEntrustLimitTypeString() {
        int limitType = transListItem.getLimitEntrustType();
        switch (limitType) {
            case 0:
                return ResourceStrings.getString("ob_contract_order_gtc");
            case 1:
                return ResourceStrings.getString("ob_contract_order_ioc");
            case 2:
                return ResourceStrings.getString("ob_contract_order_fok");
            default:
                return "";
        }
    }

    /**
     * An empty input stays "" instead of being truncated.
     */
    private String getFixedRiskExitPrice() {
        String exitPrice = activationPriceInput.getTextValueTrim();
        return TextUtils.isEmpty(exitPrice)
                ? ""
                : DecimalUtils.truncateStripped(exitPrice, getPriceScale());
    }

    /**
     * Ids 10 and 11, which differ from the 2 and 3 used by getPlanEntrust.
     */
    private List<SelectorView.ItemBean> getFixedRiskPriceTypes() {
        List<SelectorView.ItemBean> items = new ArrayList<>();
        items.add(new SelectorView.ItemBean(
                ResourceStrings.getString("ob_contarct_limit_price"),
                10));
        items.add(new SelectorView.ItemBean(
                ResourceStrings.getString("ob_contarct_market_price"),
                11));
        return items;
    }

    private List<SpinnerView.ItemBean> getLifeCycleList() {
        SpinnerView.ItemBean oneDay = new SpinnerView.ItemBean(
                ResourceStrings.getString("ob_contarct_tweentyfour_hour"),
                1);
        SpinnerView.ItemBean oneWeek = new SpinnerView.ItemBean(
                ResourceStrings.getString("ob_common_7day"),
                2);
        SpinnerView.ItemBean permanent = new SpinnerView.ItemBean(
                ResourceStrings.getString("ob_contract_permanent"),
                3);

        List<SpinnerView.ItemBean> items = new ArrayList<>();
        items.add(oneDay);
        items.add(oneWeek);
        items.add(permanent);
        return items;
    }

    /**
     * Both a missing item and an empty value come back as null, never "".
     */
    private String getOrderSubmitSlippagePercent() {
        if (transListItem == null) {
            return null;
        }
        String value = transListItem.getUserMaxMarketSlippagePercent();
        return TextUtils.isEmpty(value) ? null : value;
    }

    private List<SelectorView.ItemBean> getPlanEntrust() {
        SelectorView.ItemBean limitPrice = new SelectorView.ItemBean(
                ResourceStrings.getString("ob_contarct_limit_price"),
                2);
        SelectorView.ItemBean marketPrice = new SelectorView.ItemBean(
                ResourceStrings.getString("ob_contarct_market_price"),
                3);

        List<SelectorView.ItemBean> items = new ArrayList<>();
        items.add(limitPrice);
        items.add(marketPrice);
        return items;
    }

    /**
     * Falls back to scale 0 without symbol details, so values truncate to whole numbers.
     */
    private int getPnlScale() {
        if (transListItem != null && transListItem.getContractSymbolDetailEntity() != null) {
            return transListItem.getContractSymbolDetailEntity().getAmountScale();
        }
        return 0;
    }

    private String getPriceInputHint() {
        String unit = "--";
        if (transListItem != null && transListItem.getContractSymbolDetailEntity() != null) {
            unit = transListItem.getContractSymbolDetailEntity().getQuoteCoin();
        }
        return TextUtil.formatWithSpaceParens(
                ResourceStrings.getString("ob_common_price"),
                unit);
    }

    private int getPriceScale() {
        if (transListItem != null && transListItem.getContractSymbolDetailEntity() != null) {
            return transListItem.getContractSymbolDetailEntity().getPriceScale();
        }
        return 0;
    }

    /**
     * When the slider has progress it overrides the typed quantity: the slider's percentage of the
     * maximum volume, truncated to the quantity scale. For example, with a maximum of "250" and
     * progress 40, this gives 250 × 0.4 = 100. The maximum is read from the
     * default_contract_amount tag that refreshPositionValues stores on the hold views.
     */
    private String getQuantityOfUnit() {
        String quantity = "";
        if (transListItem == null) {
            return quantity;
        }

        FuturesMarketSymbolEntity symbolEntity = transListItem.getContractSymbolDetailEntity();
        if (symbolEntity == null) {
            return quantity;
        }

        quantity = quantityInput.getTextValueTrim();
        if (hasSliderProgress()) {
            String maxVol = isEntrustMarket()
                    ? (String) longMaxQuantityText.getTag(R.id.default_contract_amount)
                    : (String) amountText.getTag(R.id.default_contract_amount);
            return DecimalUtils.truncate(
                    DecimalUtils.multiplyStripped(
                            maxVol,
                            DecimalUtils.divide(String.valueOf(quantitySlider.getProgress()), "100")),
                    symbolEntity.getQuantityScale());
        }
        return quantity;
    }

    private int getQuantityScale() {
        if (transListItem != null && transListItem.getContractSymbolDetailEntity() != null) {
            return transListItem.getContractSymbolDetailEntity().getQuantityScale();
        }
        return 0;
    }

    /**
     * Rates are always shown with 2 decimals.
     */
    private int getRateScale() {
        return 2;
    }

    private String getStopLossInputValue() {
        if (isPositionPanelVisible()) {
            return stopLossInput2.getTextValue();
        }
        return buildDepthDisplayTitle;
    }

    /**
     * Mode 2 uses the price scale, mode 0 the rate scale and any other mode the PnL scale.
     */
    private int getStopLossScale() {
        if (stopLossType == 2) {
            return getPriceScale();
        }
        if (stopLossType == 0) {
            return getRateScale();
        }
        return getPnlScale();
    }

    private String getTakeProfitInputValue() {
        if (isPositionPanelVisible()) {
            return takeProfitInput.getTextValue();
        }
        return amountCache;
    }

    private int getTakeProfitScale() {
        if (takeProfitType == 2) {
            return getPriceScale();
        }
        if (takeProfitType == 0) {
            return getRateScale();
        }
        return getPnlScale();
    }

    private List<SpinnerView.ItemBean> getTrackOrderList() {
        SpinnerView.ItemBean proportion = new SpinnerView.ItemBean(
                ResourceStrings.getString("ob_common_proportion"),
                1);
        SpinnerView.ItemBean price = new SpinnerView.ItemBean(
                ResourceStrings.getString("ob_common_price_distance"),
                2);

        List<SpinnerView.ItemBean> items = new ArrayList<>();
        items.add(proportion);
        items.add(price);
        return items;
    }

    private List<SelectorView.ItemBean> getTriggerPriceTypeList() {
        SelectorView.ItemBean lastPrice = new SelectorView.ItemBean(
                ResourceStrings.getString("ob_trade_last_price"),
                1);
        SelectorView.ItemBean fairPrice = new SelectorView.ItemBean(
                ResourceStrings.getString("ob_fair_price"),
                2);
        SelectorView.ItemBean indexPrice = new SelectorView.ItemBean(
                ResourceStrings.getString("ob_contract_index_price"),
                3);

        List<SelectorView.ItemBean> items = new ArrayList<>();
        items.add(lastPrice);
        items.add(fairPrice);
        items.add(indexPrice);
        return items;
    }

    /**
     * Static accessors give package code access to private state.
     */
    static List getOptionItems(FuturesOrderForm form) {
        return form.optionItems;
    }

    /**
     * Posting defers the height sync until after the current layout pass.
     */
    private void refreshLayoutDeferred() {
        buttonViewV.post(() -> syncPanelHeight());
    }

    /**
     * For a long side this is the remaining room: risk-limit volume minus held volume minus open
     * entrust volume. For example, 1000 − 300 − 200 = 500. Any other side returns
     * Integer.MAX_VALUE as text, so it is never the limiting value.
     */
    private String formatHoldValue(int sideType, @NonNull FuturesMarketSymbolEntity symbolEntity, @NonNull FuturesTickerEntity tickerEntity, FuturesHoldPositionEntity holdPositionEntity) {
        String maxVol = Integer.MAX_VALUE + "";
        if (ContractTradeUtils.isLongSide(sideType)) {
            // The risk-limit lookup gets 1 for a pair-type side and 2 otherwise.
            String maxSize = ContractDataCache.getLeverageMaxVol(symbolEntity, ContractTradeUtils.isPairType(sideType) ? 1 : 2, getTriggerPrice(tickerEntity));
            String holdVol = holdPositionEntity == null ? "0" : holdPositionEntity.getHoldVol();
            String entrustVolume = ContractDataCache.calcRemainingVolBySide(symbolEntity.getSymbol(), sideType);
            return DecimalUtils.subtract(DecimalUtils.subtract(maxSize, holdVol), entrustVolume);
        }
        return maxVol;
    }

    private void onBuyOpenClick(View v) {
        // 根据委托类型确定下单方向
        int sideType = isEntrustMarket()
                ? 1
                : 2;

        // 防止短时间内重复点击
        long currentTimeMillis = System.currentTimeMillis();
        final long DEBOUNCE_INTERVAL_MS = 1000L;
        if (currentTimeMillis - lastTapTime < DEBOUNCE_INTERVAL_MS) {
            return;
        }

        lastTapTime = currentTimeMillis;

        // Parameters are reported before submission, even if submission is then rejected.
        reportOrderParams(sideType);

        checkAndSubmitOrder(sideType);
    }

    private void showAssessmentTips() {
        // 显示中心弹框提示用户了解评估详情
        SimpleCenterDialog.showMessage(
                activity.getSupportFragmentManager(),
                ResourceStrings.getString("ob_assessment_tips"),
                ResourceStrings.getString("ob_contract_assessment_detail"),
                ResourceStrings.getString("ob_common_understand")
        );
    }

    private void updateHintLayout() {
        // 检查hintTextView是否已初始化
        if (priceHintText == null) {
            return;
        }

        // 根据交易偏好设置调整文本对齐方式
        if (TradePreferences.getInstance().isSfStepperEnabled()) {
            // 居中显示文本，去除内边距
            priceHintText.setGravity(Gravity.CENTER);
            priceHintText.setPaddingRelative(0, 0, 0, 0);
        } else {
            // 左对齐显示文本，并设置起始内边距
            priceHintText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            int paddingStart = getResources().getDimensionPixelSize(R.dimen.dim_16dp);
            priceHintText.setPaddingRelative(paddingStart, 0, 0, 0);
        }
    }

    static String getLastPriceText(FuturesOrderForm form) {
        return form.currentPrice;
    }

    /**
     * Positive numbers get an explicit '+' and zero counts as positive. The coloured span starts
     * after '≈' and any whitespace following it, and runs to the end of what was appended. So for
     * "+1.5 ≈ 12 USDT" only "12 USDT", wrapped as left-to-right, is coloured.
     */
    private void appendSignedChange(SpannableStringBuilder ssb, String template, String numStr, String unit) {
        if ("--".equals(numStr) || TextUtils.isEmpty(numStr)) {
            ssb.append(String.format(template, "--", "--"));
            return;
        }

        String sign = numStr.startsWith("-") ? "" : "+";
        String signedNum = sign + AmountFormatter.formatWithFlag(numStr, false);

        if ("--".equals(unit) || TextUtils.isEmpty(unit)) {
            unit = "--";
        }

        String formatted = String.format(template, signedNum, unit);
        int indexOfApprox = formatted.indexOf("≈");
        if (indexOfApprox != -1) {
            indexOfApprox++;
            while (indexOfApprox < formatted.length()) {
                if (Character.isWhitespace(formatted.charAt(indexOfApprox))) {
                    indexOfApprox++;
                } else {
                    break;
                }
            }
        }
        // beforeApprox has exactly indexOfApprox characters, so start + indexOfApprox marks where
        // the wrapped part begins in ssb.
        int start = ssb.length();
        String beforeApprox = formatted.substring(0, indexOfApprox);
        String afterApprox = formatted.substring(indexOfApprox);
        ssb.append(beforeApprox + TextUtil.wrapLtr(afterApprox));
        if (indexOfApprox != -1 && !"--".equals(signedNum)) {
            int textColor;
            if (!numStr.startsWith("-")) {
                textColor = UiUtils.getThemeAttrData(context, R.attr.CommonUpColor);
            } else {
                textColor = UiUtils.getThemeAttrData(context, R.attr.CommonDownColor);
            }
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
            int end = ssb.length();
            // Text inserted at either edge later is not coloured.
            ssb.setSpan(colorSpan, start + indexOfApprox, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Advanced order types take the exit price from the trigger input. Otherwise, with the
     * position panel shown, mode 2 is already a price, and modes 0 and 1 are converted to a price
     * (true marks stop-loss). Every result is truncated to the price scale. With the panel hidden,
     * or with any other mode, the stored value is returned as it is.
     */
    private String getStopLossValue(boolean isLong) {
        if (ContractTradeUtils.isAdvancedType(orderType)) {
            return getFixedRiskExitPrice();
        }

        // 如果持仓面板可见，处理止损值
        if (isPositionPanelVisible()) {
            String inputValue = stopLossInput2.getTextValue();
            if (TextUtils.isEmpty(inputValue)) {
                return "";
            }

            // 根据止损模式进行不同处理
            if (stopLossType == 2) {
                // 价格，直接返回截断后的值
                return DecimalUtils.truncateStripped(inputValue, getPriceScale());
            } else if (stopLossType == 0) {
                String formatted = formatMaxOpenText(isLong, inputValue, true);
                return DecimalUtils.truncateStripped(formatted, getPriceScale());
            } else if (stopLossType == 1) {
                String formatted = formatCostText(isLong, inputValue, true);
                return DecimalUtils.truncateStripped(formatted, getPriceScale());
            }
        }

        // 默认返回缓存的止损值
        return buildDepthDisplayTitle;
    }

    private void onSellOpenClick(View v) {
        // Sell sides are 3 and 4; buy sides are 1 and 2.
        int sideFlag = isEntrustMarket()
                ? 3
                : 4;
        long currentTime = System.currentTimeMillis();
        long timeSinceLastDialog = currentTime - lastDialogTime;
        if (timeSinceLastDialog < 1000L) {
            return;
        }
        lastDialogTime = currentTime;
        reportOrderParams(sideFlag);
        checkAndSubmitOrder(sideFlag);
    }

    private static long lastDialogTime;

    /**
     * Returns early while the dialog is showing, so repeated taps don't stack copies.
     * commitAllowingStateLoss avoids the IllegalStateException thrown after the activity has saved
     * its state.
     */
    private void showEntrustIntroDialog() {
        if (introDialog != null && introDialog.isVisible()) {
            return;
        }

        introDialog = FuturesEntrustIntroDialog.newInstance(orderType);

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(
                introDialog,
                "ContractEntrustIntroDialog"
        );
        transaction.commitAllowingStateLoss();
    }

    private FuturesEntrustIntroDialog introDialog;

    /**
     * Leaves room for the stepper's end view by setting marginEnd to its width plus space_m. A
     * zero width means the view is not measured yet, so nothing is changed.
     */
    private void alignHintToStepper() {
        if (priceHintText == null || priceHintText.getVisibility() != VISIBLE) {
            return;
        }

        View extraView = priceInput.getExtraEndView();
        if (extraView == null || extraView.getWidth() <= 0) {
            return;
        }

        // 计算新的marginEnd值
        int width = extraView.getWidth();
        int extraMargin = extraView.getResources().getDimensionPixelSize(R.dimen.space_m);
        int newMarginEnd = width + extraMargin;

        // 获取当前布局参数
        ConstraintLayout.LayoutParams lp =
                (ConstraintLayout.LayoutParams) priceHintText.getLayoutParams();

        // 如果当前宽度为0并且marginEnd不变，则无需更新
        if (lp.width == 0 && lp.getMarginEnd() == newMarginEnd) {
            return;
        }

        // 更新布局参数
        lp.width = 0;
        lp.setMarginEnd(newMarginEnd);
        priceHintText.setLayoutParams(lp);
    }

    static NumberInputView getStopLossInput(FuturesOrderForm form) {
        return form.stopLossInput2;
    }

    /**
     * Only the text inside the last pair of parentheses is coloured, and the colour follows the
     * sign of percentStr. lastIndexOf ignores any earlier parentheses in the template.
     */
    private void appendPercentChange(SpannableStringBuilder ssb, String template, String pnlStr, String percentStr) {
        if ("--".equals(pnlStr) || TextUtils.isEmpty(pnlStr)) {
            ssb.append(String.format(template, "--", "--"));
            return;
        }

        pnlStr = AmountFormatter.formatWithFlag(pnlStr, false);
        if (TextUtils.isEmpty(percentStr)) {
            percentStr = "--";
        }

        String formatted = String.format(template, pnlStr, TextUtil.wrapLtr(percentStr));
        int startParenIndex = formatted.lastIndexOf('(');
        int endParenIndex = formatted.lastIndexOf(')');
        int start = ssb.length();
        ssb.append(formatted);

        if (!"--".equals(percentStr) && startParenIndex != -1 && endParenIndex != -1) {
            boolean isRise = !percentStr.startsWith("-");
            int colorAttr = isRise
                    ? R.attr.CommonUpColor
                    : R.attr.CommonDownColor;
            int color = UiUtils.getThemeAttrData(context, colorAttr);
            int spanStart = start + startParenIndex + 1;
            int spanEnd = start + endParenIndex;
            ssb.setSpan(new ForegroundColorSpan(color), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Same rules as getStopLossValue, except there is no advanced-type branch, false marks
     * take-profit, and the cached value is also truncated to the price scale.
     */
    private String getTakeProfitValue(boolean isLong) {
        if (isPositionPanelVisible()) {
            String takeProfitInput = this.takeProfitInput.getTextValue();
            if (TextUtils.isEmpty(takeProfitInput)) {
                return "";
            }

            if (takeProfitType == 2) {
                return DecimalUtils.truncateStripped(
                        takeProfitInput,
                        getPriceScale()
                );
            } else if (takeProfitType == 0) {
                String nonNull = formatMaxOpenText(isLong, takeProfitInput, false);
                return DecimalUtils.truncateStripped(nonNull, getPriceScale());
            } else if (takeProfitType == 1) {
                String cost = formatCostText(isLong, takeProfitInput, false);
                return DecimalUtils.truncateStripped(cost, getPriceScale());
            }
        }

        return DecimalUtils.truncateStripped(
                amountCache,
                getPriceScale()
        );
    }

    private void onTriggerTypeChanged(View v) {
        applyPriceText(lastPriceText.getValue());
    }

    private void showSettlementNote(String content) {
        // 显示中心弹出窗口来展示结算说明
        SimpleCenterDialog.showMessage(
                activity.getSupportFragmentManager(),
                ResourceStrings.getString("ob_settlement_note_title"),
                content,
                ResourceStrings.getString("ob_common_understand")
        );
    }

    /**
     * The divider shows only for a stop-type order with symbol details and position display mode
     * "1". Only then is the callback told the symbol, and only if the symbol is non-empty.
     */
    private void refreshSymbolNotice() {
        // 如果分隔线或买入提示视图为空，直接返回
        if (divider == null || buyHintText == null) {
            return;
        }

        // 如果交易项或其详细信息对象为空，则隐藏分隔线
        if (transListItem == null || transListItem.getContractSymbolDetailEntity() == null) {
            divider.setVisibility(View.GONE);
            return;
        }

        // 如果不是停止类型的订单，则隐藏分隔线
        if (!ContractTradeUtils.isStopType(orderType)) {
            divider.setVisibility(View.GONE);
            return;
        }

        // 获取当前持仓显示模式
        String positionDisplayMode = ContractDataCache.getPositionDisplayMode();
        // 如果显示模式不是 "1"，则隐藏分隔线
        if (!positionDisplayMode.equals("1")) {
            divider.setVisibility(View.GONE);
            return;
        }

        // 显示分隔线
        divider.setVisibility(View.VISIBLE);
        // 获取当前交易合约的符号
        String symbol = transListItem.getContractSymbolDetailEntity().getSymbol();
        if (!TextUtils.isEmpty(symbol)) {
            // 如果符号有效，则调用回调函数
            if (orderCallback != null) {
                orderCallback.onSymbolSelected(symbol);
            }
        }
    }

    static NumberInputView getTakeProfitInput(FuturesOrderForm form) {
        return form.takeProfitInput;
    }

    /**
     * Setting the current mode again does nothing, so the typed value survives. A real change
     * persists the mode and clears the input, because getStopLossValue reads the same text in the
     * new mode's unit.
     */
    private void setStopLossMode(int mode) {
        if (stopLossType == mode) {
            return;
        }

        stopLossType = mode;
        CacheManager.getKeyValueCache().putInt(
                "key_sl_type_trade_operate",
                stopLossType
        );

        if (stopLossInput2 != null) {
            stopLossInput2.setStandardTextValue("");
        }

        refreshTitles();
        updateTitlePreview();
    }

    /**
     * Returns "1" when the chosen reference price is below the given price, and "2" otherwise,
     * including when they are equal. Types 1 to 3 match the ids in getTriggerPriceTypeList.
     * Returns null when there is no ticker.
     */
    private String compareTriggerPrice(int triggerType, String price) {
        FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
        if (tickerEntity == null) {
            return null;
        }

        String comparePrice;
        switch (triggerType) {
            case 1:
                comparePrice = tickerEntity.getLastPrice();
                break;
            case 2:
                comparePrice = tickerEntity.getFairPrice();
                break;
            case 3:
                comparePrice = tickerEntity.getIndexPrice();
                break;
            default:
                comparePrice = "";
                break;
        }

        return DecimalUtils.compare(comparePrice, price) < 0 ? "1" : "2";
    }

    /**
     * Notifies only when there are option items and the current price is above zero.
     */
    private void dispatchPriceAlert(String priceType, Bundle extras) {
        if (orderCallback == null) {
            return;
        }

        if (transListItem == null || transListItem.getContractSymbolDetailEntity() == null) {
            return;
        }

        if (!ListUtils.isEmpty(optionItems) &&
                DecimalUtils.compare(currentPrice, DecimalUtils.zeroValue) > 0) {
            orderCallback.onShowCategoryList(
                    transListItem.getContractSymbolDetailEntity(),
                    optionItems,
                    currentPrice
            );
        }
    }

    private void showRiskSizingGuide() {
        if (activity == null) {
            return;
        }
        // 从键值缓存中获取用户是否已经关闭风险仓位引导窗口
        boolean shouldShow = CacheManager.getKeyValueCache().getBoolean("FUTURES_RISK_BASED_SIZING_GUIDE_DISMISSED", false);

        // 如果用户已关闭，直接返回
        if (shouldShow) {
            return;
        }

        // 显示风险仓位引导窗口
        FuturesRiskBasedSizingGuideDialog.show(activity.getSupportFragmentManager());
    }

    /**
     * Skipped for entrust-market mode, so the tags set last time stay on the views. The long
     * position (false) fills the buy views and the short position (true) fills the sell views. The
     * position tag holds the raw hold volume, and default_contract_amount holds the formatted
     * volume that the slider multiplies.
     */
    private void refreshPositionValues() {
        if (transListItem == null || isEntrustMarket()) {
            return;
        }

        FuturesMarketSymbolEntity symbolEntity = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
        String longPrice = "";
        String shortPrice = "";
        // A missing ticker only counts as no data in special margin mode. Otherwise the prices
        // stay "" and formatting goes ahead.
        boolean noData = symbolEntity == null
                || (FuturesCalculator.isSpecialMarginMode(symbolEntity) && tickerEntity == null);
        if (noData) {
            // 缺少合约或行情数据时显示占位符
            longMaxQuantityText.setText("--");
            // Zero tags make slider-derived quantities come out as 0 instead of reusing stale
            // values.
            longMaxQuantityText.setTag(R.id.position, DecimalUtils.zeroValue);
            longMaxQuantityText.setTag(R.id.default_contract_amount, DecimalUtils.zeroValue);
            availableText.setText("--");
            amountText.setText("--");
            amountText.setTag(R.id.position, DecimalUtils.zeroValue);
            amountText.setTag(R.id.default_contract_amount, DecimalUtils.zeroValue);
            shortMaxQuantityText.setText("--");
            return;
        }
        if (tickerEntity != null) {
            longPrice = getEffectivePrice(tickerEntity);
            shortPrice = getEffectivePrice(tickerEntity);
        }
        // 处理持仓信息
        FuturesHoldPositionEntity longop = ContractDataCache.getHoldingPosition(symbolEntity.getSymbol(), false);
        if (longop != null) {
            String value1 = FuturesCalculator.formatOrderVolume(symbolEntity, longop.getHoldVol(), longPrice);
            String value2 = FuturesCalculator.formatOrderVolume(symbolEntity, longop.getHoldVol(), longPrice);
            longMaxQuantityText.setValueWithScale(value1, symbolEntity.getQuantityScale(), true);
            longMaxQuantityText.setTag(R.id.position, longop.getHoldVol());
            longMaxQuantityText.setTag(R.id.default_contract_amount, value1);
            availableText.setValueWithScale(value2, symbolEntity.getQuantityScale(), true);
        } else {
            longMaxQuantityText.setValueWithScale(DecimalUtils.zeroValue, symbolEntity.getQuantityScale(), true);
            longMaxQuantityText.setTag(R.id.position, DecimalUtils.zeroValue);
            longMaxQuantityText.setTag(R.id.default_contract_amount, DecimalUtils.zeroValue);
            availableText.setValueWithScale(DecimalUtils.zeroValue, symbolEntity.getQuantityScale(), true);
        }
        longMaxQuantityText.setSuffix(
                ContractDataCache.getMarginCoin(symbolEntity)
        );
        availableText.setSuffix(
                ContractDataCache.getMarginCoin(symbolEntity)
        );
        FuturesHoldPositionEntity shortop = ContractDataCache.getHoldingPosition(symbolEntity.getSymbol(), true);
        // 处理持仓信息
        if (shortop != null) {
            String value1 = FuturesCalculator.formatOrderVolume(symbolEntity, shortop.getHoldVol(), shortPrice);
            String value2 = FuturesCalculator.formatOrderVolume(symbolEntity, shortop.getHoldVol(), shortPrice);
            amountText.setValueWithScale(value1, symbolEntity.getQuantityScale(), true);
            amountText.setTag(R.id.position, shortop.getHoldVol());
            amountText.setTag(R.id.default_contract_amount, value1);
            shortMaxQuantityText.setValueWithScale(value2, symbolEntity.getQuantityScale(), true);
        } else {
            amountText.setValueWithScale(DecimalUtils.zeroValue, symbolEntity.getQuantityScale(), true);
            amountText.setTag(R.id.position, DecimalUtils.zeroValue);
            amountText.setTag(R.id.default_contract_amount, DecimalUtils.zeroValue);
            shortMaxQuantityText.setValueWithScale(DecimalUtils.zeroValue, symbolEntity.getQuantityScale(), true);
        }
        amountText.setSuffix(
                ContractDataCache.getMarginCoin(symbolEntity)
        );
        shortMaxQuantityText.setSuffix(
                ContractDataCache.getMarginCoin(symbolEntity)
        );
        // Runs last so the slider amount is derived from the tags just written.
        refreshCostBySlider();
    }
    private TextView fundingRateText2;
    private FontTextView advancedSubText;
    private UnderlineFontTextView centerUnderlineText;
    private boolean hasOpened;
    private TextView sellHintText;

    private boolean shouldShowTwoBtn = true;

    private TextView maxOpenText;
    private TextView availableHintText;
    private int secondaryTextColor;
    private TradeSegmented sideTabGroup;
    private ConstraintLayout containerLayout;


    static StepperInputView getStopPriceInput(FuturesOrderForm form) {
        return form.stopPriceInput;
    }

    /**
     * 止盈止损的状态切换
     */
    private void setTradeOperateType(int type) {
        // Selecting the current type again is a no-op. The cache write and the clearing of
        // takeProfitInput below happen only on a real change.
        boolean needRefresh = takeProfitType != type;

        if (!needRefresh) return;// 避免重复赋值或重复操作没必要

        takeProfitType = type;
        // The type is persisted before the hint and views refresh, so the stored value always
        // matches what is shown.
        CacheManager.getKeyValueCache().put("key_tp_type_trade_operate", takeProfitType);

        // Switching the take-profit/stop-loss type discards the value typed for the previous type.
        if (takeProfitInput != null) takeProfitInput.setStandardTextValue("");

        refreshTpSlTypeHint();
        refreshAmountPreview();
    }

    private void hideNotice() {
        riskLimitNotice.setVisibility(GONE);
    }

    private void updateTradeButtonState(View btn, boolean isSelected) {
        // Trailing types keep their orderType, and only limitTypeIndex follows the selection.
        // Otherwise the selection also toggles orderType between 8 (selected) and 1.
        if (ContractTradeUtils.isTrailingType(orderType)) {
            if (isSelected) {
                limitTypeIndex = 6;
            } else {
                limitTypeIndex = 5;
            }
        } else {
            if (isSelected) {
                orderType = 8;
                limitTypeIndex = 6;
            } else {
                orderType = 1;
                limitTypeIndex = 5;
            }
        }
    }

    private void postRefreshDepth() {
        // The guide is posted to the anchor's message queue, so it runs after the current UI work
        // rather than inside it.
        transferIcon.post(() -> showOrderDialog());
    }

    private void refreshTradeAmounts() {
        refreshLongVolume();
        refreshShortVolume();
        // refreshLongVolume and refreshShortVolume must run first, because refreshAmountViews
        // reads the tag_fixed_value tags that they set on longMaxQuantityText and amountText.
        if (hasSliderProgress()) {
            refreshAmountViews();
        }
    }

    static StepperInputView getQuantityInput(FuturesOrderForm form) {
        return form.quantityInput;
    }

    private void applyButtonColors(View button, FontTextView title, FontTextView subtitle, int backgroundTintRes, int textColorRes) {
        button.setBackgroundTintList(AppCompatResources.getColorStateList(button.getContext(), backgroundTintRes));
        ColorStateList textColors = AppCompatResources.getColorStateList(button.getContext(), textColorRes);
        title.setTextColor(textColors);
        subtitle.setTextColor(textColors);
    }

    private void initView(Context context) {
        // Inflating with attachToRoot true makes the layout's children children of this view. It
        // must precede bindViews, which looks them up.
        LayoutInflater.from(context).inflate(R.layout.layout_futures_content, this, true);
        this.context = context;
        // The hosting context must be a FragmentActivity, since dialogs and guides use its
        // fragment manager. Any other context throws here.
        activity = (FragmentActivity) getContext();
        defaultTextColor = UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.textPrimary);
        secondaryTextColor = UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.warning);
        setClickable(false);
        setOnClickListener(null);
        registerFragmentListeners();
        bindViews();
        initOrderType();
        bindListeners();
        subscribeInputs();
        // This runs only after bindViews has assigned reduceOnlyCheckBox.
        reduceOnlyCheckBox.setChecked(ContractDataCache.isReduceOnlyEnabled());
        refreshOrderTypeViews(false);
    }

    /**
     * Only the price is applied. The extra text and the side are ignored.
     */
    private void refreshPriceText(String price, String extra, int side) {
        applyPriceText(price);
    }

    private void postShowAlert() {
        // Posted for the same reason as postRefreshDepth, with shortSubmitLayout as the anchor.
        shortSubmitLayout.post(() -> showAlert());
    }

    /**
     * 计算永续合约-最大开多
     */
    private void refreshLongVolume() {
        if (transListItem == null) return;

        boolean shouldRun = isEntrustMarket();

        if (!shouldRun) return;

        FuturesMarketSymbolDetailEntity detail = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity ticker = transListItem.getTickerEntity();
        FuturesAssetsEntity assets = transListItem.getAssetEntity();
        // When data is missing, both tags are reset to zero rather than left unset. The slider
        // branches in refreshAmountViews and refreshAmountByPrice call toString() on these tags,
        // and then multiply by zero instead of hitting a null tag.
        if (detail == null || ticker == null || assets == null) {
            longMaxQuantityText.setText("--");
            longMaxQuantityText.setTag(R.id.tag_fixed_value, DecimalUtils.zeroValue);
            longMaxQuantityText.setTag(R.id.tag_fixed_amount_value, DecimalUtils.zeroValue);
            return;
        }

        String availableBalance = FuturesCalculator.formatAvailableBalance(assets.getAvailableBalance(), detail);
        String priceValue = getPriceForOrder(ticker, detail, 1);

        String tempPriceValue = priceValue;
        // For forced types only the second price becomes the fair price. priceValue, the order
        // price for this side, is still passed as the first price.
        if (ContractTradeUtils.isForcedType(orderType)) {
            tempPriceValue = ticker.getFairPrice();
        }

        // Side 1 with direction 1 is the long case. refreshShortVolume uses 3 and 2 for the short
        // case.
        String maxPositionText = calcMaxPositionText(detail, availableBalance, priceValue, tempPriceValue, 1, 1);
        String text = FuturesCalculator.formatOrderVolume(detail, maxPositionText, getEffectivePrice(ticker));
        String settleCoin = ContractDataCache.getMarginCoin(detail);

        longMaxQuantityText.setSuffix(settleCoin);
        longMaxQuantityText.setValueWithScale(text, detail.getQuantityScale(), false);
        // tag_fixed_value keeps the raw maximum position for slider math, and
        // tag_fixed_amount_value keeps the formatted volume that is shown.
        longMaxQuantityText.setTag(R.id.tag_fixed_value, maxPositionText);
        longMaxQuantityText.setTag(R.id.tag_fixed_amount_value, text);
        // Runs after the tags are set, so the slider-derived amount uses the new maximum.
        refreshCostBySlider();
    }

    static StepperInputView getLeverageInput(FuturesOrderForm form) {
        return form.triggerPriceInput;
    }

    /**
     * 非标输入框（档位输入、下单价、下单数量....）
     * 要不要显示增加，减小按钮
     */
    private void refreshStepperState() {
        boolean enabled = TradePreferences.getInstance().isSfStepperEnabled();

        setTradePanelStepperEnabled(triggerPriceInput);
        setTradePanelStepperEnabled(priceInput); // 下单价
        setTradePanelStepperEnabled(callbackRateInput);
        setTradePanelStepperEnabled(quantityInput); // 下单数量

        setTradePanelStepperEnabled(stopPriceInput);
        setTradePanelStepperEnabled(activationPriceInput);
        setTradePanelStepperEnabled(trailingDistanceInput);

        SortLabelLayouts.applyStepperLayout(leverageLayout, enabled);
        SortLabelLayouts.applySpinnerGravity(timeInForceSpinner, enabled);
        updateHintLayout();
    }

    private void findTitleViews() {
        closeOverlay = findViewById(R.id.cl4);
        // Both containers hold a view with id tv_title, so each title is looked up inside its own
        // container.
        maxOpenText = closeOverlay.findViewById(R.id.tv_title);
        divider2 = findViewById(R.id.divider2);
        entrustLabel = divider2.findViewById(R.id.tv_title);
    }

    private void notifyPriceUpdate() {
        if (orderCallback != null) {
            orderCallback.onGuideStepOneFinished();
        }
    }

    private void showLifeCycleList() {
        List<SpinnerView.ItemBean> options = getLifeCycleList();
        ArrayList<Parcelable> items = new ArrayList<>();
        for (SpinnerView.ItemBean option : options) {
            String text = option.getItemText() != null ? option.getItemText() : "";
            // The option whose value equals depthLevelCount is marked as selected. A null item
            // text is shown as an empty string.
            boolean isSelected = option.getValue() == depthLevelCount;
            items.add(new SimpleBottomListDialogV2.Item(text, isSelected, option));
        }
        // The tag identifies this dialog in the fragment manager.
        SimpleBottomListDialogV2.showList(activity.getSupportFragmentManager(),
                "FuturesLifeCycleBottomList", items);
    }

    /**
     * 计算永续合约-最大开空
     */
    private void refreshShortVolume() {
        if (transListItem == null) return;

        boolean shouldRun = isEntrustMarket();

        if (!shouldRun) return;

        FuturesMarketSymbolDetailEntity detail = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity ticker = transListItem.getTickerEntity();
        FuturesAssetsEntity assets = transListItem.getAssetEntity();
        if (detail == null || ticker == null || assets == null) {
            amountText.setText("--");
            amountText.setTag(R.id.tag_fixed_value, DecimalUtils.zeroValue);
            amountText.setTag(R.id.tag_fixed_amount_value, DecimalUtils.zeroValue);
            return;
        }

        String availableBalance = FuturesCalculator.formatAvailableBalance(assets.getAvailableBalance(), detail);
        String priceValue = getPriceForOrder(ticker, detail, 3);

        String tempPriceValue = priceValue;
        if (ContractTradeUtils.isForcedType(orderType)) {
            tempPriceValue = ticker.getFairPrice();
        }

        // Side 3 with direction 2 is the short case, mirroring refreshLongVolume.
        String maxPositionText = calcMaxPositionText(detail, availableBalance, priceValue, tempPriceValue, 3, 2);
        String text = FuturesCalculator.formatOrderVolume(detail, maxPositionText, getEffectivePrice(ticker));
        String settleCoin = ContractDataCache.getMarginCoin(detail);

        amountText.setSuffix(settleCoin);
        amountText.setValueWithScale(text, detail.getQuantityScale(), false);
        amountText.setTag(R.id.tag_fixed_value, maxPositionText);
        amountText.setTag(R.id.tag_fixed_amount_value, text);
        refreshCostBySlider();
    }

    static int getDepthPositionFlag(FuturesOrderForm form) {
        return form.depthPositionFlag;
    }

    private void loadDepthAsync() {
        // Fields are copied into locals before the callable runs. The computation then uses one
        // consistent snapshot, even if the fields change on the UI side while it runs.
        final String TAG = "ContractTradeOperateHolder";
        AppLog.tag(TAG).debug("asyncUpdateDepth");

        if (transListItem == null) return;

        int contractUnit = transListItem.getContractUnit();
        int askGear = askDepthGear;
        int bidGear = bidDepthGear;
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(transListItem.getSymbol());
        List asks = transListItem.getAsks();
        List bids = transListItem.getBids();

        // The depth is computed on the subscribeOn scheduler and delivered on the observeOn
        // scheduler, where the depth views are updated.
        Observable.fromCallable(() -> computeDepthInfo(contractUnit, askGear, bidGear, symbolEntity, asks, bids))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DepthDisplayInfo>() {
                    @Override
                    public void onNext(DepthDisplayInfo item) {
                        // The depth info is stored before the views bind it and before the ratio
                        // is derived from it. Listeners are notified last.
                        setDepthInfo(FuturesOrderForm.this, item);
                        getBuyDepthView(FuturesOrderForm.this).bindDepth(item);
                        getSellDepthView(FuturesOrderForm.this).bindDepth(item);
                        invokeUpdateDepthRatio(FuturesOrderForm.this, item);
                        notifyDepthUpdated(FuturesOrderForm.this);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is only printed. The depth views keep showing the previous
                        // data.
                        e.printStackTrace();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    private void refreshOpenUnit() {
        // openUnitText is taken from the custom end view only when that view is a FontTextView.
        // Otherwise any earlier reference is kept, and nothing happens if there is none.
        View view = quantityInput.getCustomEndView();
        if (view instanceof FontTextView) {
            openUnitText = (FontTextView) view;
        }
        if (openUnitText == null) return;

        setFuturesOpenUnitText("--");
    }

    private void showOrderDialog() {
        ContractGuide.getInstance().showTransferGuide(activity, transferIcon, confirmTpSl, () -> notifyPriceUpdate());
    }

    private void resetPriceHint() {
        if (priceHintText != null) {
            priceHintText.setVisibility(GONE);
        }
        // Restores the price hint that resetPriceInput blanked.
        String hint = getPriceInputHint();
        priceInput.setHint(hint);
    }

    /**
     * 市价单最大滑点提示
     */
    private void updateSlippageText() {
        // 最大滑点：用户设置的最大市价滑点与 mms×100 取较小值，保留 2 位小数
        String percent = transListItem.getUserMaxMarketSlippagePercent();
        String mms = transListItem.getContractSymbolDetailEntity().getMms();
        String mmsPercent = DecimalUtils.multiplyStripped(mms, "100");
        String slippagePercent = DecimalUtils.truncate(DecimalUtils.min(percent, mmsPercent), 2);
        String showText = ResourceStrings.formatString("ob_futures_order_slippage_max_title", slippagePercent);
        buyHintText.setText(TextUtil.concat(showText, "%"));
    }

    static int getBackType(FuturesOrderForm form) {
        return form.backType;
    }

    private void initOrderType() {
        // An unknown cached type falls back to 1 and is written back, so the next start reads a
        // valid value.
        int type = CacheManager.getKeyValueCache().getInt("ls_contract_default_order_type_key", 1);
        if (!ContractTradeUtils.isUnknownType(type)) {
            orderType = type;
        } else {
            type = 1;
            orderType = type;
            CacheManager.getKeyValueCache().put("ls_contract_default_order_type_key", type);
        }

        askDepthGear = ContractTradeUtils.getDepthWeight(orderType, depthPositionType, 2);
        bidDepthGear = ContractTradeUtils.getDepthWeight(orderType, depthPositionType, 2);
    }

    private void notifyRefreshDone() {
        if (orderCallback != null) {
            orderCallback.onGuideStepThreeFinished();
        }
    }

    private void refreshTwoWayMode() {
        // A value of 0 selects the side passed as true. Any other value selects the other side.
        boolean twoWayOpenOrClose = transListItem.getTwoWayOpenOrClose() == 0;
        tradeSegmented.selectSide(twoWayOpenOrClose);
    }

    static void setStopLossDialog(FuturesOrderForm form, AlterStopLossDialog stopLossDialog) {
        form.stopLossDialog = stopLossDialog;
    }

    private void setAmountText(NumericalTextView textView, FuturesMarketSymbolEntity detail, String priceValue, String amountValue, String settleCoin, int openType) {
        // Either value being blank shows "--" instead of a computed margin.
        if (TextUtil.isBlankOrNull(priceValue) || TextUtil.isBlankOrNull(amountValue)) {
            textView.setText("--");
            return;
        }
        textView.setSuffix(detail.getSettleCoin());
        String buffered = FuturesCalculator.calcMarginBuffer(openType, detail, priceValue, amountValue, settleCoin);
        textView.setValueWithScale(buffered, detail.getAmountScale(), false);
    }

    private void refreshDepthStepList() {
        // The list is cleared first, so each early return leaves it empty instead of holding a
        // previous symbol's steps.
        optionItems.clear();
        if (transListItem == null || TextUtils.isEmpty(transListItem.getSymbol())) {
            return;
        }
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(transListItem.getSymbol());
        if (symbolEntity == null || ListUtils.isEmpty(symbolEntity.getDepthStepList())) return;

        List<String> list = symbolEntity.getDepthStepList();
        String show;
        for (String value : list) {
            show = AmountFormatter.formatGrouped(value, true);
            optionItems.add(new SimpleDisplayItem(value, show));
        }
        currentPrice = ContractDataCache.getDepthStep(symbolEntity.getSymbol());
        // A saved step that is no longer offered for the symbol is replaced by the first step, and
        // that step is persisted.
        if (!ListUtils.isEmpty(list) && !list.contains(currentPrice)) {
            currentPrice = list.get(0);
            ContractDataCache.saveDepthStep(symbolEntity.getSymbol(), currentPrice);
        }
        show = AmountFormatter.formatGrouped(String.valueOf(currentPrice), true);

        // The selector shows only the current step, at index 0.
        depthPrecisionSelector.setItem(new SelectorView.ItemBean(show, 0));
    }

    private void showAlert() {
        ContractGuide.getInstance().showLeverageGuide(activity, shortSubmitLayout, confirmTpSl, MyApplication.getApp().isBuySellMode(), () -> notifyRefreshDone());
    }

    private void initTooLargeTip() {
        // The tooltip is built once and reused on later calls.
        if (contractDataProvider != null) return;

        contractDataProvider = new Tooltip(activity, quantityInput, 2, ResourceStrings.getString("ob_contract_market_entrust_order_too_large_tip"));
        contractDataProvider.setTouchInterceptor((v, event) -> isOutsideTouch(v, event));
        contractDataProvider.setDismissListener(() -> clearPendingFuture());
        contractDataProvider.setMoveListener(() -> dismissTooltip());
    }

    /**
     * 根据委托类型和数量输入框计算开多、开空所需的值
     */
    private void refreshAmountViews() {
        if (transListItem == null) return;

        boolean shouldRun = isEntrustMarket();

        if (!shouldRun) return;

        // Dispatch order matters: advanced types are handled before the isOrderTypeOne check. Only
        // the remaining cases compute from the quantity input here.
        if (ContractTradeUtils.isAdvancedType(orderType)) {
            refreshMarginTexts();
            return;
        }

        if (ContractDataCache.isAmountOrderType()) {
            refreshAmountByPrice();
            return;
        }

        FuturesMarketSymbolDetailEntity detail = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity ticker = transListItem.getTickerEntity();
        // Without detail or ticker, both sides show "--". The max-volume tags are left as they
        // are.
        if (detail == null || ticker == null) {
            availableText.setText("--");
            shortMaxQuantityText.setText("--");
            return;
        }

        String buy = getPriceForOrder(ticker, detail, 1);
        String sell = getPriceForOrder(ticker, detail, 3);

        String assetValue = quantityInput.getTextValueTrim();
        String assetValue2 = quantityInput.getTextValueTrim();
        int orderVolume = ContractDataCache.getUnitType(detail.isReverseContract());
        boolean isPaperUnits = ContractDataCache.isContractUnit(detail);
        //换算币值
        if (!isPaperUnits) {
            assetValue = FuturesCalculator.calcMarginCurrency(detail, assetValue, orderVolume, buy);
            assetValue2 = FuturesCalculator.calcMarginCurrency(detail, assetValue2, orderVolume, sell);
        }

        // A slider position overrides the typed quantity. Progress 25 gives 0.25, and a maximum of
        // 120.5 with volScale 1 gives 30.125, which is truncated, not rounded, to 30.1.
        if (hasSliderProgress()) {
            String pre = String.valueOf(quantitySlider.getProgress());
            String floatPercent = DecimalUtils.divide(pre, "100");

            String buyAmount = longMaxQuantityText.getTag(R.id.tag_fixed_value).toString();
            String buyAmountValue = amountText.getTag(R.id.tag_fixed_value).toString();

            String computedBuy = DecimalUtils.multiplyStripped(floatPercent, buyAmount);
            String computedSell = DecimalUtils.multiplyStripped(floatPercent, buyAmountValue);

            assetValue = DecimalUtils.truncate(computedBuy, detail.getVolScale());
            assetValue2 = DecimalUtils.truncate(computedSell, detail.getVolScale());
        }

        if (!TextUtil.isBlankOrNull(buy) && !TextUtil.isBlankOrNull(assetValue)) {
            availableText.setSuffix(detail.getSettleCoin());
            // Side 1 pairs with the long leverage and side 3 with the short leverage. The two must
            // not be swapped.
            String buffered = FuturesCalculator.calcMarginBuffer(1, detail, buy, assetValue, transListItem.getLongLeverage());
            availableText.setValueWithScale(buffered, detail.getAmountScale(), false);
        } else {
            availableText.setText("--");
        }

        if (TextUtil.isBlankOrNull(sell) || TextUtil.isBlankOrNull(assetValue2)) {
            shortMaxQuantityText.setText("--");
            return;
        }

        shortMaxQuantityText.setSuffix(detail.getSettleCoin());
        String buffered = FuturesCalculator.calcMarginBuffer(3, detail, sell, assetValue2, transListItem.getShortLeverage());
        shortMaxQuantityText.setValueWithScale(buffered, detail.getAmountScale(), false);
    }

    static void setOrderType(FuturesOrderForm form, int type) {
        form.orderType = type;
    }

    private void setTitleAndSubtitle(FontTextView title, FontTextView sub, String mainStr, CharSequence subText) {
        title.setText(mainStr);
        // The subtitle is hidden and emptied for null, empty or "--" text, so a placeholder never
        // shows as a second line.
        if (subText != null && !TextUtils.isEmpty(subText) && !"--".contentEquals(subText)) {
            sub.setVisibility(VISIBLE);
            sub.setText(subText);
        } else {
            sub.setVisibility(GONE);
            sub.setText("");
        }
    }

    private void refreshDepthGear() {
        if (transListItem == null) return;

        // Resetting to BUY_AND_SELL first means a missing config value restores the default
        // instead of keeping the last type.
        depthPositionType = AppConfig.DepthPositionType.BUY_AND_SELL.getValue();
        Object tag = MyApplication.getAppConfigValue("tags_contract_depth_position_type");
        if (tag != null) {
            // The config value must be an Integer, otherwise this cast throws.
            depthPositionType = (int) tag;
        }
        askDepthGear = ContractTradeUtils.getDepthWeight(orderType, depthPositionType, 2);
        bidDepthGear = ContractTradeUtils.getDepthWeight(orderType, depthPositionType, 1);

        arrowIcon.setImageResource(ContractTradeUtils.getTradeViewIcon(arrowIcon.getContext(), depthPositionType));

        askDepthView.setDepthGearCount(askDepthGear);
        bidDepthView.setDepthGearCount(bidDepthGear);

        // A gear count of 0 hides that side's depth view entirely.
        askDepthView.setVisibility(askDepthGear == 0 ? GONE : VISIBLE);
        bidDepthView.setVisibility(bidDepthGear == 0 ? GONE : VISIBLE);

        refreshDepth();
    }

    /**
     * 外边框 touch event，过滤 ACTION_OUTSIDE 且坐标为 (0, 0) 的 MotionEvent
     */
    private static boolean isOutsideTouch(View v, MotionEvent event) {
        // Float.compare treats -0.0 and 0.0 as different, so only an event at exactly +0.0 on both
        // axes is filtered.
        return event.getAction() == MotionEvent.ACTION_OUTSIDE
                && Float.compare(0, event.getRawX()) == 0 && Float.compare(0, event.getRawY()) == 0;
    }

    private void resetPriceInput() {
        // The value and hint are cleared and focus is dropped, so the input shows no stale limit
        // price in market mode.
        priceInput.setValue("");
        priceInput.setHint("");
        priceInput.getEditText().clearFocus();

        // Without priceHintText the input simply stays blank.
        if (priceHintText == null) return;

        String hint = ResourceStrings.getString("ob_common_market_price");
        priceHintText.setText(hint);

        updateHintLayout();

        priceHintText.setVisibility(VISIBLE);
        // Alignment is posted so it runs after the hint layout update above has been applied.
        priceHintText.post(() -> alignHintToStepper());
    }

    /**
     * 按价格计算开多、开空所需的值
     * 特定委托类型下，止损价输入框有值时以该价格作为标准计算
     */
    private void refreshAmountByPrice() {
        if (transListItem == null) return;

        boolean shouldRun = isEntrustMarket();

        if (!shouldRun) return;

        FuturesMarketSymbolDetailEntity detail = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity ticker = transListItem.getTickerEntity();
        if (detail == null || ticker == null) {
            availableText.setText("--");
            shortMaxQuantityText.setText("--");
            return;
        }

        String buy = getPriceForOrder(ticker, detail, 1);
        String sell = getPriceForOrder(ticker, detail, 3);
        String priceInput = stopPriceInput.getTextValueTrim();
        // For special types, a non-empty stop price replaces both the long and the short price. An
        // empty stop price keeps the ticker-based prices.
        if (ContractTradeUtils.isSpecialType(orderType)) {
            if (!TextUtils.isEmpty(priceInput)) {
                buy = priceInput;
                sell = priceInput;
            }
        }

        String buyLots = quantityInput.getTextValueTrim();
        String sellLots = quantityInput.getTextValueTrim();
        String bpd = calcLeverageText(detail, buyLots, buy, 1, 1);
        String spd = calcLeverageText(detail, sellLots, sell, 3, 2);

        // Same slider rule as refreshAmountViews: percent of the tagged maximum, truncated to
        // volScale. It replaces the lots worked out from the quantity input.
        if (hasSliderProgress()) {
            String pre = String.valueOf(quantitySlider.getProgress());
            String floatPercent = DecimalUtils.divide(pre, "100");

            String buyAmount = longMaxQuantityText.getTag(R.id.tag_fixed_value).toString();
            String buyAmountValue = amountText.getTag(R.id.tag_fixed_value).toString();

            String computedBuy = DecimalUtils.multiplyStripped(floatPercent, buyAmount);
            String computedSell = DecimalUtils.multiplyStripped(floatPercent, buyAmountValue);

            bpd = DecimalUtils.truncate(computedBuy, detail.getVolScale());
            spd = DecimalUtils.truncate(computedSell, detail.getVolScale());
        }

        if (TextUtil.isBlankOrNull(buy) || TextUtil.isBlankOrNull(bpd)) {// 买
            availableText.setText("--");
        } else {
            availableText.setSuffix(detail.getSettleCoin());
            String bpdCalc = FuturesCalculator.calcMarginBuffer(1, detail, buy, bpd, transListItem.getLongLeverage());
            availableText.setValueWithScale(bpdCalc, detail.getAmountScale(), false);
        }
        // 卖
        if (TextUtil.isBlankOrNull(sell) || TextUtil.isBlankOrNull(spd)) {
            shortMaxQuantityText.setText("--");
        } else {
            shortMaxQuantityText.setSuffix(detail.getSettleCoin());
            String buffered = FuturesCalculator.calcMarginBuffer(3, detail, sell, spd, transListItem.getShortLeverage());
            shortMaxQuantityText.setValueWithScale(buffered, detail.getAmountScale(), false);
        }

    }

    static void setDepthScale(FuturesOrderForm form, int scale) {
        form.depthScale = scale;
    }

    private String formatApprox(String value, String currency) {
        // formatApprox("12.5", "USDT") gives "≈12.5 USDT".
        String prefix = "\u2248";
        return TextUtil.concat(prefix, value, " ", currency);
    }
    private StepperInputView trackPriceInput;
    private FontTextView sizeUnitText;
    private View settingView;
    private UnderlineFontTextView costLabelText;
    private View tpslContainer;
    private TextView priceLabelText;
    private TextView closeAllButton;
    private TextView slNumberText;
    private UnderlineFontTextView longLabelText;
    private UnderlineFontTextView markPriceText;
    private UnderlineFontTextView shortLabelText;
    private Disposable timerDisposable;
    private TextView longUnitText;
    private TextView shortUnitText;
    private int tradeSide;
    private TextView titleText;
    private TextView balanceText;
    private ImageView iconView;
    private Space spacer;
    private int depthCount = 3;
    private int currentGearIndex = 0;
    private String depthStep = "0";
    private String depthDisplayTitle = "";
    private int shortLeverageValue = 1;

    /**
     * Each request key must match the key the matching dialog is shown with. showBottomList uses
     * two of them, and renaming either side stops results from arriving. Registering with the
     * activity ties each listener to the activity's lifecycle and replaces any earlier listener
     * for the same key.
     */
    private void registerFragmentListeners() {
        activity.getSupportFragmentManager().setFragmentResultListener("FutureSLTypeSelect", activity, this::onStopLossTypePicked);
        activity.getSupportFragmentManager().setFragmentResultListener("FutureTPTypeSelect", activity, this::onTakeProfitTypePicked);
        activity.getSupportFragmentManager().setFragmentResultListener("FUTURES_ORDER_TYPE_SELECT", activity, this::onEntrustTypePicked);
        activity.getSupportFragmentManager().setFragmentResultListener("FuturesTriggerPriceTypeBottomList", activity, this::onTriggerTypePicked);
        activity.getSupportFragmentManager().setFragmentResultListener("FuturesPlanEntrustTypeBottomList", activity, this::onEntrustTypeResult);
        activity.getSupportFragmentManager().setFragmentResultListener("FuturesFixedRiskPriceTypeBottomList", activity, this::onTimeInForceResult);
        activity.getSupportFragmentManager().setFragmentResultListener("FuturesTrackOrderTypeBottomList", activity, this::onOrderTypeSelected);
        activity.getSupportFragmentManager().setFragmentResultListener("FuturesTrackPriceTypeBottomList", activity, this::onLimitTypePicked);
        activity.getSupportFragmentManager().setFragmentResultListener("FuturesLifeCycleBottomList", activity, this::onDepthLevelPicked);
    }

    private void clearPendingFuture() {
        contractDataProvider = null;
    }

    private void showMaxTipsError(
            @NonNull FuturesMarketSymbolEntity sitem,
            String value,
            int side) {
        String message;
        // Cost-based wording applies only under order type one on the long side. Side 1 takes the
        // long leverage and any other side the short leverage.
        if (ContractDataCache.isAmountOrderType() && ContractTradeUtils.isLongSide(side)) {

            // transListItem must be non-null here and in both branches below.
            String levelStr = 1 == side ?
                    transListItem.getLongLeverage() : transListItem.getShortLeverage();

            String showCoinBy = FuturesCalculator.calcMarginRateValue(
                    1, value,
                    getEffectivePrice(transListItem.getTickerEntity()),
                    sitem.getContractSize(),
                    levelStr

            );
            message = ResourceStrings.formatString(
                    "ob_contract_bycost_more_than_max_tips",
                    DecimalUtils.formatGrouped(showCoinBy), "USDT"
            );
        } else {
            String coinName;
            String maxGroupInt;
            // A settle-coin unit reports the maximum in USDT. Otherwise it is converted to the
            // margin currency.
            if (ContractDataCache.isUsdtUnit(sitem)) {
                coinName = "USDT";
                maxGroupInt = DecimalUtils.formatGrouped(FuturesCalculator.calcSafePriceRange(
                        1, value,
                        getEffectivePrice(transListItem.getTickerEntity()),
                        sitem.getContractSize()
                ));
            } else {
                coinName = ContractDataCache.getMarginCoin(sitem);
                maxGroupInt = DecimalUtils.formatGrouped(FuturesCalculator.formatOrderVolume(
                        sitem, value,
                        getEffectivePrice(transListItem.getTickerEntity())
                ));
            }
            // The long side gets the opening wording and the other side the closing wording.
            if (ContractTradeUtils.isLongSide(side)) {
                message = ResourceStrings.formatString(
                        "ob_open_pos_for_more_than_max_tips",
                        maxGroupInt, coinName
                );
            } else {
                message = ResourceStrings.formatString(
                        "ob_close_pos_for_more_than_max_tips",
                        maxGroupInt, coinName
                );
            }
        }
        ToastHelper.showError(message);
    }

    private void updateVisibility() {
        // Conditional and advanced types always show the price input with its end view. Only
        // trigger and trailing types reset the input itself; the rest reset just the hint.
        if (ContractTradeUtils.isConditionalType(orderType) || ContractTradeUtils.isAdvancedType(orderType)) {
            priceInput.setVisibility(VISIBLE);
            priceInput.setExtraEndViewVisibility(true);
            if (ContractTradeUtils.isTriggerType(orderType) || ContractTradeUtils.isTrailingType(orderType)) {
                resetPriceInput();
            } else {
                resetPriceHint();
            }
            refreshRiskPriceTypeText();
            // The spacer is hidden only for forced types that are not trailing.
            spacer.setVisibility(ContractTradeUtils.isForcedType(orderType) && !ContractTradeUtils.isTrailingType(orderType) ? GONE : VISIBLE);
            return;
        } else {
            resetPriceHint();
            priceInput.setExtraEndViewVisibility(false);
            // Stop types and special types hide the price input. The spacer is hidden for stop
            // types only.
            boolean stopOrder = ContractTradeUtils.isStopType(orderType);
            boolean advanceConditionOrder = ContractTradeUtils.isSpecialType(orderType);
            priceInput.setVisibility(stopOrder || advanceConditionOrder ? GONE : VISIBLE);
            spacer.setVisibility(stopOrder ? GONE : VISIBLE);
        }
    }

    private void setFuturesOpenUnitText(String unit) {
        if (openUnitText == null) {
            return;
        }

        ViewVisibility.show(openUnitText);
        openUnitText.setText(unit);

    }

    private void setSinglePositionValueOnButtons(CharSequence singlePositionValue) {
        // Both buttons get the same text, so the labels are refreshed once after both are set.
        bidText = singlePositionValue;
        askText = singlePositionValue;
        refreshLiquidationLabels();
    }

    private void setStopLossTypeSelectorEnabled(boolean enable) {
        // Enabled and clickable change together, so a disabled selector also ignores taps.
        stopLossTypeText.setEnabled(enable);
        stopLossTypeText.setClickable(enable);
        int textColorAttr = enable ? com.ixlatix.client.R.attr.textPrimary : com.ixlatix.client.R.attr.textDisable;
        int drawableTintAttr = enable ? com.ixlatix.client.R.attr.textTertiary : com.ixlatix.client.R.attr.textQuaternary;
        // Colours come from theme attributes, so they follow the active theme.
        stopLossTypeText.setTextColor(UiUtils.getThemeAttrData(getContext(), textColorAttr));
        TextViewCompat.setCompoundDrawableTintList(
                stopLossTypeText,
                ColorStateList.valueOf(UiUtils.getThemeAttrData(getContext(), drawableTintAttr))
        );
    }

    private void setStopLossVisible(int visibility) {
        sliderLayout.setVisibility(visibility);
    }

    private void setTrackOrderVisible(int visibility) {
        callbackRateInput.setVisibility(visibility);
        pnlLayout.setVisibility(visibility);
        // The stop price input follows the check box, not the visibility argument.
        stopPriceInput.setVisibility(activePriceCheckBox.isChecked() ? VISIBLE : GONE);
        // The hint is refreshed after the visibility changes above.
        refreshCallbackInput();

    }

    private void setTradePanelStepperEnabled(StepperInputView stepper) {
        if (stepper == null) {
            return;
        }
        // The preference is read on every call, so a changed setting applies the next time this
        // runs.
        stepper.setStepperEnabled(TradePreferences.getInstance().isSfStepperEnabled());
    }

    static void setAutoRefresh(FuturesOrderForm form, boolean autoRefresh) {
        form.autoRefresh = autoRefresh;
    }

    /**
     * Builds the data shown by the order book dialog from the current depth and price views.
     */
    private FuturesTradeOrderBookDialog.Snapshot buildOrderBookDialogData(DepthDisplayInfo info) {
        // With no item, the dialog still opens: empty coin name, unit 0, no asks or bids and no
        // symbol.
        FuturesMarketSymbolEntity symbolEntity = transListItem == null
                ? null
                : ContractDataCache.getSymbol(transListItem.getSymbol());
        String coinName = symbolEntity == null ? "" : ContractDataCache.getMarginCoin(symbolEntity);
        int contractUnit = transListItem == null ? 0 : transListItem.getContractUnit();
        List asks = transListItem == null ? null : transListItem.getAsks();
        // The builder's last list fills DepthRow's first three fields, which the dialog draws as
        // the buy row with a cumulative bar, so the bids go last.
        List<DepthDisplayBuilder.DepthRow> rows = DepthDisplayBuilder.buildDepthRows(
                contractUnit, symbolEntity, currentPrice,
                asks, transListItem == null ? null : transListItem.getBids()
        );
        return new FuturesTradeOrderBookDialog.Snapshot(
                lastPriceText.getText() == null ? "" : lastPriceText.getText().toString(),
                lastPriceText.getCurrentTextColor(),
                markPriceText.getText() != null ? markPriceText.getText().toString() : "",
                rows,
                info == null ? null : info.getBidsTotalQuantity(),
                info == null ? null : info.getAsksTotalQuantity(),
                AmountFormatter.formatWithFlag(String.valueOf(currentPrice), true),
                TextUtil.formatWithParens(ResourceStrings.getString("ob_common_buy_2"), coinName),
                TextUtil.formatWithParens(ResourceStrings.getString("ob_common_sell_1"), coinName),
                transListItem != null ? transListItem.getSymbol() : null
        );
    }

    private void bindStopLossListeners() {
        stopLossInput2.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged(CharSequence s) {
                // Each edit of the stop-loss input refreshes the position info.
                FuturesOrderForm.refreshPositionInfo(FuturesOrderForm.this);
            }
        });
        stopLossInput2.setOnFocusListener(this::onInputFocusChanged);
        KeyboardVisibilityObserver.attach(stopLossInput2, new KeyboardVisibilityObserver.KeyboardStateListener() {
            @Override
            public void onKeyboardShown() {
            }

            @Override
            public void onKeyboardHidden() {
                // Hiding the keyboard also clears focus, so focus-driven previews such as the
                // title preview end with it.
                FuturesOrderForm.onSlKeyboardHidden(FuturesOrderForm.this);
                FuturesOrderForm.getStopLossInput(FuturesOrderForm.this).clearFocus();
            }
        });
        stopLossTypeText.setOnClickListener(v -> showStopLossTypeDialog());
        refreshTitles();
    }

    private void onStopLossSignal(Object ignored) throws Exception {
        updateLiquidationPrice();
    }

    private void showMinOrderTips(@NonNull FuturesMarketSymbolEntity sitem) {
        String coinName = ContractDataCache.getMarginCoin(sitem);
        String effectivePrice = getEffectivePrice(transListItem.getTickerEntity());
        // This message is sent to LogHelper.printError, not to ToastHelper. transListItem must be
        // non-null.
        String message = ResourceStrings.formatString(
                "ob_contract_minimum_order_tips_desc",
                AmountFormatter.formatPlain(DecimalUtils.stripTrailingZeros(
                        FuturesCalculator.formatClosableVolume(sitem, sitem.getMinVol(), effectivePrice)
                )),
                coinName
        );
        LogHelper.printError(message);
    }

    private void showRiskLimitTip(
            @NonNull FuturesMarketSymbolEntity sitem,
            @NonNull FuturesTickerEntity ticker
    ) {
        String maxLimit = ContractDataCache.getMaxRiskLimitText(sitem, ticker);
        String symbolName = sitem.getDisplayName();
        String baseText = ResourceStrings.formatString(
                "ob_contract_risk_limit_max_vol_adjust_tip",
                symbolName, maxLimit
        );
        String linkText = ResourceStrings.getString("ob_contract_tap_to_view_risk_limit");
        // The link span covers only the appended link text, so the tip wording itself is not
        // tappable.
        SpannableString spannable = new SpannableString(baseText + linkText);
        spannable.setSpan(
                new LinkSpan(UiUtils.getThemeAttrData(activity, com.ixlatix.client.R.attr.primary), true) {
                    @Override
                    public void onClick(View widget) {
                        // The selection is checked at tap time, so a tap while it is null does
                        // nothing.
                        if (FuturesOrderForm.getTradeListener(FuturesOrderForm.this) != null) {
                            FuturesOrderForm.getTradeListener(FuturesOrderForm.this).onViewRiskLimit();
                        }
                    }
                },
                baseText.length(), baseText.length() + linkText.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        // The movement method is set before the text so that taps on the link span reach onClick.
        riskLimitNotice.getTitleView().setMovementMethod(LinkMovementMethod.getInstance());
        riskLimitNotice.setInfo(spannable);
        riskLimitNotice.setVisibility(View.VISIBLE);
    }

    static void setDepthDisplayTitle(FuturesOrderForm form, String title) {
        form.depthDisplayTitle = title;
    }

    private String calculateVolume(
            FuturesMarketSymbolEntity contract,
            FuturesTickerEntity ticker,
            int side
    ) {
        // An empty string means no volume can be shown. Missing inputs and empty intermediate
        // results both give it.
        if (contract == null ||
                ticker == null ||
                transListItem == null) {
            return "";
        }
        boolean isLong = side == 1;
        String entryPrice = getPriceInputValue(ticker);
        String minAmount = FuturesCalculator.calcMinAmount(
                contract, isLong, trailingDistanceInput.getTextValueTrim(),
                entryPrice, activationPriceInput.getTextValueTrim()
        );
        if (TextUtils.isEmpty(minAmount)) {
            return "";
        }
        String rawShows = FuturesCalculator.calcMarginCurrency(
                contract, minAmount, 1, entryPrice
        );
        if (TextUtils.isEmpty(rawShows)) {
            return "";
        }
        // Rounding down keeps the shown volume at or below the computed one. With a volume scale
        // of 3, "0.12789" becomes "0.127".
        return DecimalUtils.roundStripped(
                rawShows, contract.getVolScale(), RoundingMode.DOWN
        );
    }

    private void bindProfitListeners() {
        takeProfitInput.addWatcher(new NumberInputView.TextChangeAdapter() {
            @Override
            public void afterTextChanged(CharSequence s) {
                // Each edit of the take-profit input refreshes the risk limit.
                FuturesOrderForm.refreshRiskLimit(FuturesOrderForm.this);
            }
        });
        takeProfitInput.setOnFocusListener(this::onInputFocusChanged);
        KeyboardVisibilityObserver.attach(takeProfitInput, new KeyboardVisibilityObserver.KeyboardStateListener() {
            @Override
            public void onKeyboardShown() {
            }

            @Override
            public void onKeyboardHidden() {
                // Hiding the keyboard also clears focus on the take-profit input.
                FuturesOrderForm.onTpKeyboardHidden(FuturesOrderForm.this);
                FuturesOrderForm.getTakeProfitInput(FuturesOrderForm.this).clearFocus();
            }
        });
        takeProfitTypeText.setOnClickListener(v -> showTpslTypeDialog());
        refreshTpSlTypeHint();
    }

    /**
     * Unboxing a null subtrahend throws NullPointerException. For example, 10 minus 3 gives 7.
     */
    private static Long subtract(long minuend, Long subtrahend) throws Exception {
        return minuend - subtrahend;
    }

    private void showMinBycostTips(@NonNull FuturesMarketSymbolEntity sitem, String value) {
        String coinName = ContractDataCache.getMarginCoin(sitem);
        String effectivePrice = getEffectivePrice(transListItem.getTickerEntity());
        // This message is sent to LogHelper.printError, not to ToastHelper. transListItem must be
        // non-null.
        String message = ResourceStrings.formatString(
                "ob_contract_bycost_minimum_order_tips_desc",
                AmountFormatter.formatPlain(DecimalUtils.stripTrailingZeros(
                        FuturesCalculator.calcMaxOrderQuantity(sitem, sitem.getMinVol(), effectivePrice, value)
                )),
                coinName
        );
        LogHelper.printError(message);
    }

    private void updateTitlePreview() {
        String amount = stopLossInput2.getTextValue();
        // The preview shows only while the stop-loss input has focus and holds text. Otherwise the
        // title preview is hidden.
        if (stopLossInput2.hasFocus() && !TextUtils.isEmpty(amount)) {
            // The divider is made visible only when the preview first appears.
            if (divider2.getVisibility() == GONE) {
                divider2.setVisibility(View.VISIBLE);
            }
            SpannableStringBuilder preview = buildPriceSpan(amount, true);
            entrustLabel.setText(preview);
            return;
        }
        hideDivider2();
    }

    static void setStopLossValue(FuturesOrderForm form, String value) {
        form.buildDepthDisplayTitle = value;
    }

    private SpannableStringBuilder buildPriceSpan(String number, boolean isStopLoss) {
        // Without an input, item, contract detail, ticker or unit text there is nothing to
        // compute, so both values show "--".
        if (TextUtils.isEmpty(number) ||
                transListItem == null ||
                transListItem.getContractSymbolDetailEntity() == null ||
                transListItem.getTickerEntity() == null ||
                TextUtils.isEmpty(getQuantityOfUnit())) {
            return buildTpslMessage("--", "--");
        }
        FuturesMarketSymbolDetailEntity contract = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
        String currentPrice = getEffectivePrice(tickerEntity);
        if (TextUtils.isEmpty(currentPrice)) {
            return buildTpslMessage("--", "--");
        }
        // Stop-loss previews use stopLossType and take-profit previews use takeProfitType. The
        // switch below reads both as the same codes: 0, 1 and 2.
        int calcKey = isStopLoss ? stopLossType : this.takeProfitType;
        // An empty leverage counts as 1x, so the rate calculations always get a leverage value.
        String longLeverage = TextUtils.isEmpty(transListItem.getLongLeverage()) ? DecimalUtils.oneValue : transListItem.getLongLeverage();
        String shortLeverage = TextUtils.isEmpty(transListItem.getShortLeverage()) ? DecimalUtils.oneValue : transListItem.getShortLeverage();
        // Side code 1 resolves the long volume and 3 the short volume.
        String longVol = resolveVolumeText(contract, tickerEntity, 1);
        String shortVol = resolveVolumeText(contract, tickerEntity, 3);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        try {
            // Any code other than 0, 1 or 2 shows the "--" placeholder pair.
            switch (calcKey) {
                default:
                    return buildTpslMessage("--", "--");
                case 1: {
                    // Modes 1 and 0 treat a zero input as no change: "0" beside the current price.
                    // Mode 2 shows "--" for zero instead.
                    if (DecimalUtils.signum(number) == 0) {
                        return buildTpslMessage("0", formatPrice(currentPrice));
                    }
                    String longCalcPrice = formatCostText(true, number, isStopLoss);
                    String shortCalcPrice = formatCostText(false, number, isStopLoss);
                    // Mode 1 derives a price per side from the input, then the return rate at that
                    // price and the side's leverage.
                    String longLevel = FuturesCalculator.calcRoeRate(contract, true, longCalcPrice, currentPrice, longLeverage);
                    String shortLevel = FuturesCalculator.calcRoeRate(contract, false, shortCalcPrice, currentPrice, shortLeverage);
                    appendPercentChange(
                            ssb,
                            ResourceStrings.getString("ob_contract_tpsl_buy_price_content"),
                            formatPrice(longCalcPrice),
                            formatRate(longLevel, true)
                    );
                    ssb.append("\n");
                    appendPercentChange(
                            ssb,
                            ResourceStrings.getString("ob_contract_tpsl_sell_price_content"),
                            formatPrice(shortCalcPrice),
                            formatRate(shortLevel, true)
                    );
                    return ssb;
                }
                case 0: {
                    if (DecimalUtils.signum(number) == 0) {
                        return buildTpslMessage("0", formatPrice(currentPrice));
                    }
                    String longNumber = formatMaxOpenText(true, number, isStopLoss);
                    String shortNumber = formatMaxOpenText(false, number, isStopLoss);
                    // Mode 0 derives a price per side and passes it to calcEntryPrice with that
                    // side's volume.
                    String longRate = FuturesCalculator.calcEntryPrice(contract, true, longVol, longNumber, currentPrice);
                    String shortRate = FuturesCalculator.calcEntryPrice(contract, false, shortVol, shortNumber, currentPrice);
                    appendPercentChange(
                            ssb,
                            ResourceStrings.getString("ob_contract_tpsl_buy_price_content"),
                            formatPrice(longNumber),
                            formatPnl(longRate, true)
                    );
                    ssb.append("\n");
                    appendPercentChange(
                            ssb,
                            ResourceStrings.getString("ob_contract_tpsl_sell_price_content"),
                            formatPrice(shortNumber),
                            formatPnl(shortRate, true)
                    );
                    return ssb;
                }
                case 2: {
                    if (DecimalUtils.signum(number) == 0) {
                        return buildTpslMessage("--", "--");
                    }
                    // Mode 2 feeds the raw input straight into both calculators for each side and
                    // uses the profit labels.
                    String longCollateral = FuturesCalculator.calcEntryPrice(
                            contract, true, longVol,
                            number, currentPrice
                    );
                    String shortCollateral = FuturesCalculator.calcEntryPrice(
                            contract, false, shortVol,
                            number, currentPrice
                    );
                    String longPnl = FuturesCalculator.calcRoeRate(
                            contract, true, number,
                            currentPrice, longLeverage
                    );
                    String shortPnl = FuturesCalculator.calcRoeRate(
                            contract, false, number,
                            currentPrice, shortLeverage
                    );
                    appendSignedChange(
                            ssb,
                            ResourceStrings.getString("ob_contract_tpsl_buy_profit_content"),
                            formatPnl(longCollateral, true),
                            formatRate(longPnl, true)
                    );
                    ssb.append("\n");
                    appendSignedChange(
                            ssb,
                            ResourceStrings.getString("ob_contract_tpsl_sell_profit_content"),
                            formatPnl(shortCollateral, true),
                            formatRate(shortPnl, true)
                    );
                    return ssb;
                }
            }
        } catch (Exception e) {
            return buildTpslMessage("--", "--");
        }
    }

    @SuppressLint("CheckResult")
    private void subscribeInputs() {
        // The debounce delay comes from remote common config. With a delay of 300, keystrokes 100
        // ms apart produce one signal, 300 ms after the last keystroke.
        long delay = AppConfigs.getCommonConfig().getEstLiqPriceInputDelay();


        // Debounce without a scheduler argument emits on RxJava's computation scheduler, so
        // onAssessSignal is not called on the main thread.
        assessSubject
                .debounce(delay, TimeUnit.MILLISECONDS)
                .subscribe(this::onAssessSignal);

        // Event signals are not debounced; each emission reaches onEventSignal.
        eventSubject
                .subscribe(this::onEventSignal);

    }

    private void onCountdownTick(Long elapsed) throws Exception {
        // A value of 0 both shows the time and fires the callback. Negative values fire only the
        // callback and leave the text as it was. For example, 90 becomes 90000 ms.
        if (elapsed >= 0) {
            String formattedTime = DateUtils.formatHms(TimeUnit.SECONDS.toMillis(elapsed));
            balanceText.setText(formattedTime);
        }
        if (elapsed <= 0) {
            if (orderCallback != null) {
                orderCallback.onFundingCountdownFinished();
            }
        }
    }


    private void showBottomList() {
        // Focus is cleared first, so no input keeps focus while the list is open.
        clearInputFocus();
        // Advanced types list fixed-risk price types. Other types list plan entrust types, each
        // with its own request key.
        boolean showRiskPriceTypes = ContractTradeUtils.isAdvancedType(orderType);
        List<SelectorView.ItemBean> dataList = showRiskPriceTypes
                ? getFixedRiskPriceTypes()
                : getPlanEntrust();
        String requestKey = showRiskPriceTypes
                ? "FuturesFixedRiskPriceTypeBottomList"
                : "FuturesPlanEntrustTypeBottomList";
        ArrayList<Parcelable> items = new ArrayList<>(dataList.size());
        for (SelectorView.ItemBean itemBean : dataList) {
            items.add(new SimpleBottomListDialogV2.Item(
                    itemBean.getItemText() != null ? itemBean.getItemText() : "",
                    orderType == itemBean.getValue(),
                    itemBean
            ));
        }
        SimpleBottomListDialogV2.showList(
                activity.getSupportFragmentManager(),
                requestKey,
                items
        );
    }


    private void refreshTitles() {
        // Returns early when the stop-loss input is not bound yet.
        if (stopLossInput2 == null) {
            return;
        }

        ViewVisibility.show(stopLossTypeText);
        // Mode 1 is labelled PnL and mode 2 trigger order, both with a USDT hint. Any other mode
        // is labelled yield with a "%" hint.
        switch (stopLossType) {
            default:
                stopLossTypeText.setText(ResourceStrings.getString("ob_contract_tpsl_type_yield"));
                stopLossInput2.setHint(ResourceStrings.formatString(
                        "ob_contract_sl_text_placeholder", "%"
                ));
                break;
            case 1:
                stopLossTypeText.setText(ResourceStrings.getString("ob_contract_tpsl_type_pnl"));
                stopLossInput2.setHint(ResourceStrings.formatString(
                        "ob_contract_sl_text_placeholder", "USDT"
                ));
                break;
            case 2:
                stopLossTypeText.setText(ResourceStrings.getString("ob_contract_tpsl_type_trigger_order"));
                stopLossInput2.setHint(ResourceStrings.formatString(
                        "ob_contract_sl_text_placeholder", "USDT"
                ));
                break;

        }
        // The scale is read again after a mode change.
        stopLossInput2.setScale(getStopLossScale());
        updateStopLossStartVisibility();
    }

    static void setDepthInfo(FuturesOrderForm form, DepthDisplayInfo depthInfo) {
        form.depthInfo = depthInfo;
    }
    private NumericalTextView secondaryNumericalText;
    private RadioButton optionOneRadio;
    private RadioButton optionFiveRadio;
    private FontTextView secondaryFontText;
    private StepperInputView leverageInput;
    private FontTextView extraFontText;
    private FontTextView primaryFontText;
    private UnderlineFontTextView slippageText;
    private ImageView buyHintIcon;
    private TextView secondaryText;
    private FontTextView symbolActionText;
    private TextView extraInfoText;
    private DepthView topDepthView;
    private DepthView bottomDepthView;
    private TextView infoText;
    private View placeholderView;
    private UnderlineFontTextView fairPriceHelpText;
    private ImageView costIcon;
    private View bottomView;
    private ConstraintLayout firstModeLayout;
    private TextView labelText;
    private TextView summaryText;
    private View separatorView;
    private ConstraintLayout secondModeLayout;
    private TextView valueText;
    private TextView hintLabelText;
    private TextView leftText;
    private TextView rightText;
    private FontTextView unitFontText;
    private ImageView helpIcon;
    private SpinnerView optionSpinner;
    private ConstraintLayout contentLayout;
    private FontTextView tipFontText;
    private Space space;
    private View lineView;
    private View coverView;
    private NumericalTextView numericalText;

    /**
     * Runs only for order type 1 or 8, and only while the slider is at 0, that is, while the
     * quantity is typed rather than set as a percent. Leaves the oversize tip untouched when there
     * is no symbol, when a special-margin-mode symbol has no ticker, or when the threshold is not
     * above zero.
     */
    private void checkPriceThreshold() {
        if (orderType != 1 && orderType != 8) return;
        // A non-zero slider means the quantity field holds percent text written by the slider
        // handler, which cannot be priced against the threshold.
        if (quantitySlider.getProgress() != 0) return;
        FuturesMarketSymbolEntity contractSymbolDetailEntity = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
        if (contractSymbolDetailEntity == null) return;
        // Outside special margin mode a missing ticker does not stop the check; the null ticker is
        // passed on to getEffectivePrice.
        if (tickerEntity == null && FuturesCalculator.isSpecialMarginMode(contractSymbolDetailEntity)) return;
        String textValueTrim = quantityInput.getTextValueTrim();
        int unitSetting = ContractDataCache.getUnitType(contractSymbolDetailEntity.isReverseContract());
        String effectivePrice = getEffectivePrice(tickerEntity);
        String threshold = contractSymbolDetailEntity.getThreshold();
        // 阈值大于 0 时，按下单价值是否超过阈值显示或隐藏提示
        if (DecimalUtils.compare(threshold, DecimalUtils.zeroValue) > 0) {
            // The tip shows only when the value is strictly above the threshold; a value equal to
            // it hides the tip.
            if (DecimalUtils.compare(FuturesCalculator.calcPositionValue(contractSymbolDetailEntity, textValueTrim, unitSetting, effectivePrice), threshold) > 0) {
                initTooLargeTip();
            } else {
                dismissTooltip();
            }
        }
    }

    /**
     * Wires every view in the form, so all view fields and the activity must be assigned first.
     * Only symbolActionText and buyHintText are checked for null here.
     */
    @SuppressLint("CheckResult")
    private void bindListeners() {
        firstModeLayout.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The listener is looked up on each click and may be absent, in which case the
                // mode tap does nothing.
                if (getTradeListener(FuturesOrderForm.this) != null) {
                    getTradeListener(FuturesOrderForm.this).onPositionSettingClick(1, 1, false);
                }
            }
        });
        secondModeLayout.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (getTradeListener(FuturesOrderForm.this) != null) {
                    getTradeListener(FuturesOrderForm.this).onPositionSettingClick(2, 2, false);
                }
            }
        });
        infoLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerPriceTypeList();
            }
        });
        tradeSegmented.setOnClickListener(new TradeSegmented.SegmentClickListener() {
            @Override
            public void onRightSelected() {
                // Only the right side resets an advanced order type. It is reset to 0 before it is
                // stored under the default-order-type key, so the cache never keeps the advanced
                // type. The left side keeps whatever order type is current.
                if (ContractTradeUtils.isAdvancedType(getOrderType(FuturesOrderForm.this))) {
                    setOrderType(FuturesOrderForm.this, 0);
                    CacheManager.getKeyValueCache().putInt("ls_contract_default_order_type_key",
                            getOrderType(FuturesOrderForm.this));
                }
                // The direction is set before the listener is told, so the listener reads the new
                // side and the already reset order type. Side views refresh last.
                setTradeDirection(FuturesOrderForm.this, 1);
                if (getTradeListener(FuturesOrderForm.this) != null) {
                    getTradeListener(FuturesOrderForm.this).onTradeSideChanged(
                            getTradeDirection(FuturesOrderForm.this), getOrderType(FuturesOrderForm.this));
                }
                refreshSideViews(FuturesOrderForm.this);
            }

            @Override
            public void onLeftSelected() {
                setTradeDirection(FuturesOrderForm.this, 0);
                if (getTradeListener(FuturesOrderForm.this) != null) {
                    getTradeListener(FuturesOrderForm.this).onTradeSideChanged(
                            getTradeDirection(FuturesOrderForm.this), getOrderType(FuturesOrderForm.this));
                }
                refreshSideViews(FuturesOrderForm.this);
            }
        });
        availableBalanceText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FuturesAvailableDescriptionDialog.showDescription(
                        getActivity(FuturesOrderForm.this).getSupportFragmentManager());
            }
        });
        helpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFundingRateClick(v);
            }
        });
        askDepthView.setDepthOnListener(depthListener);
        bidDepthView.setDepthOnListener(depthListener);
        priceInput.addValueListener(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Price edits that arrive before a trade item is bound are dropped. Quantity and
                // leverage are refreshed first, and summary and trade state last, so the later
                // steps read updated values.
                if (getTransListItem(FuturesOrderForm.this) == null) return;
                refreshQuantityInputs(FuturesOrderForm.this);
                refreshLeverage(FuturesOrderForm.this);
                String textValueTrim = getQuantityInput(FuturesOrderForm.this).getTextValueTrim();
                // Advanced types always recompute margin on a price change. Special margin mode
                // also refreshes the price inputs, but recomputes margin only when a quantity is
                // entered. Other modes leave margin alone here.
                if (ContractTradeUtils.isAdvancedType(getOrderType(FuturesOrderForm.this))) {
                    refreshMarginInfo(FuturesOrderForm.this);
                } else if (FuturesCalculator.isSpecialMarginMode(
                        getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity())) {
                    refreshPriceInputs(FuturesOrderForm.this);
                    if (!TextUtils.isEmpty(textValueTrim)) {
                        refreshMarginInfo(FuturesOrderForm.this);
                    }
                }
                refreshOrderSummary(FuturesOrderForm.this);
                refreshTradeState(FuturesOrderForm.this);
            }
        });
        priceInput.setOnFocusListener((view, hasFocus) -> onPriceFocusChange(view, hasFocus));
        quantityInput.addValueListener(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (getTransListItem(FuturesOrderForm.this) == null) return;
                // Margin is recomputed before the quantity inputs here, the reverse of the price
                // listener's order.
                refreshMarginInfo(FuturesOrderForm.this);
                refreshQuantityInputs(FuturesOrderForm.this);
                refreshPnlPreview(FuturesOrderForm.this);
                refreshOrderSummary(FuturesOrderForm.this);
                refreshTradeState(FuturesOrderForm.this);
            }
        });
        activationPriceInput.addValueListener(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshMarginInfo(FuturesOrderForm.this);
                refreshQuantityInputs(FuturesOrderForm.this);
                refreshTradeState(FuturesOrderForm.this);
            }
        });
        trailingDistanceInput.addValueListener(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                invokeRefreshDepth(FuturesOrderForm.this);
                refreshMarginInfo(FuturesOrderForm.this);
                refreshQuantityInputs(FuturesOrderForm.this);
                refreshTradeState(FuturesOrderForm.this);
            }
        });
        quantityInput.setOnFocusListener((view, hasFocus) -> onQuantityFocusChange(view, hasFocus));
        callbackRateInput.addValueListener(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The quick radios follow the amount only while the callback type is 1. Each
                // radio is checked only when the amount compares equal to its value and is
                // unchecked otherwise, so at most one stays checked and any other amount clears
                // both.
                if (getBackType(FuturesOrderForm.this) != 1) return;
                getOptionOneRadio(FuturesOrderForm.this).setChecked(DecimalUtils.compare(s.toString(), "1") == 0);
                getOptionFiveRadio(FuturesOrderForm.this).setChecked(DecimalUtils.compare(s.toString(), "5") == 0);
            }
        });
        callbackRate1Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onPresetOneChecked(buttonView, isChecked);
            }
        });
        callbackRate5Radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onPresetFiveChecked(buttonView, isChecked);
            }
        });
        quantitySlider.setOnSeekChangeListener(new SliderBar.OnSeekChangeAdapter() {
            @Override
            public void onProgressChanged(@NonNull SeekParams params) {
                // When b is 0, the quantity input gets its numeric scale back, is emptied and
                // takes focus so the user can type. Any other b is written into the same input as
                // percent text through the text formatter, and focus is dropped. Both paths then
                // refresh the quantity inputs and the form.
                if (params.progress == 0) {
                    accessSetQuantityFormat(FuturesOrderForm.this, getQuantityInput(FuturesOrderForm.this),
                            getScaleValue(FuturesOrderForm.this));
                    // Clearing the value before requesting focus leaves the user an empty field to
                    // type into.
                    getQuantityInput(FuturesOrderForm.this).setValue("");
                    getQuantityInput(FuturesOrderForm.this).getEditText().requestFocus();
                } else {
                    getQuantityInput(FuturesOrderForm.this).setValueOperator(getTextFormatter());
                    getQuantityInput(FuturesOrderForm.this).setText(PercentUtils.formatPercent("" + params.progress));
                    getQuantityInput(FuturesOrderForm.this).clearFocus();
                }
                // The quantity inputs are refreshed on both slider paths, so percent and typed
                // quantities go through the same recompute.
                refreshQuantityInputs(FuturesOrderForm.this);
                refreshOrderForm(FuturesOrderForm.this);
            }
        });
        bindClickListeners();
        bindTrackOrderSpinner();
        bindInfoLink();
        bindCloseButton();
        bindActionButton();
        reduceOnlyCheckBox.setOnCheckedChangeListener((view, isChecked) -> onReduceOnlyChanged(view, isChecked));
        advancedOptionText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Ordering is enabled when either the last entry text or the last valid text is
                // non-empty, and disabled when both are empty.
                boolean hasText = !TextUtils.isEmpty(getLastEntryText(FuturesOrderForm.this))
                        || !TextUtils.isEmpty(getLastValidText(FuturesOrderForm.this));
                applyOrderEnabled(FuturesOrderForm.this, hasText);
            }
        });
        activePriceCheckBox.setOnCheckedChangeListener((view, isChecked) -> onStopPriceToggled(view, isChecked));
        activePriceCheckBox.setOnTextClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The explanation dialog opens only while the activity exists and is not
                // finishing, so no fragment transaction runs on a closing screen.
                if (getActivity(FuturesOrderForm.this) != null && !getActivity(FuturesOrderForm.this).isFinishing()) {
                    BottomDialogBuilder dialogBuilder = new BottomDialogBuilder()
                            .setTitle(ResourceStrings.getString("ob_contract_active_price"))
                            .setTitleMode(1)
                            .setBottomActionMode(1)
                            .setPositive(ResourceStrings.getString("ob_i_ready_know"));
                    dialogBuilder.getArgs().putString("arg_message",
                            ResourceStrings.getString("ob_contract_active_price_desc"));
                    SimpleBottomDialog.show(getActivity(FuturesOrderForm.this).getSupportFragmentManager(),
                            dialogBuilder);
                }
            }
        });
        centerUnderlineText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // An empty base coin is used when the symbol is missing. The trade item itself is
                // read without a null check.
                String baseCoin = getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity() != null ?
                        getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity().getBaseCoin() : "";
                Bundle builderArgs = new MessageDialogBuilder()
                        .setTitle(ResourceStrings.getString("ob_contract_index_price_1"))
                        .setMessage(ResourceStrings.formatString("ob_contract_exchange_index_price_desc",
                                baseCoin))
                        .setPositive(ResourceStrings.getString("ob_search_view_more"))
                        .setNegative(ResourceStrings.getString("ob_i_ready_know"))
                        .getArgs();
                builderArgs.putString("tab_type_key", SupportUrls.ContractInfoUrls.contractInfoIndexPriceUrl());
                ImportantCenterDialog.show(getActivity(FuturesOrderForm.this).getSupportFragmentManager(),
                        builderArgs, "IndexPriceTipsDialog");
            }
        });
        fairPriceHelpText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Same activity guard. The symbol passed on is null when no trade item is bound.
                if (getActivity(FuturesOrderForm.this) != null && !getActivity(FuturesOrderForm.this).isFinishing()) {
                    FuturesFairPriceInfoDialog.showWithSymbol(getActivity(FuturesOrderForm.this).getSupportFragmentManager(),
                            getTransListItem(FuturesOrderForm.this) != null
                                    ? getTransListItem(FuturesOrderForm.this).getSymbol() : null,
                            "FuturesFairPriceInfoDialog");
                }
            }
        });
        if (symbolActionText != null) {
            symbolActionText.setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Focus is cleared before the symbol action is handed over, so no open input
                    // keeps editing behind it.
                    if (getTradeListener(FuturesOrderForm.this) != null && getTransListItem(FuturesOrderForm.this) != null
                            && getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity() != null) {
                        clearAllFocus(FuturesOrderForm.this);
                        getTradeListener(FuturesOrderForm.this).onUnitClick(
                                getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity(),
                                getTransListItem(FuturesOrderForm.this).getTickerEntity(),
                                getOrderType(FuturesOrderForm.this));
                    }
                }
            });
        }
        longSubmitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBuyOpenClick(v);
            }
        });
        arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTradeClick(v);
            }
        });
        depthPrecisionSelector.setActionListener(new SelectorView.ActionListener() {
            @Override
            public void onItemSelected(@NotNull List<SelectorView.ItemBean> selectedItems,
                                       @Nullable SelectorView.ItemBean lastSelectedItem) {
                // The selection is forwarded only when a listener, a trade item with a symbol, a
                // non-empty option list and a last price above zero are all present. Otherwise the
                // change stays local.
                if (getTradeListener(FuturesOrderForm.this) != null && getTransListItem(FuturesOrderForm.this) != null
                        && getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity() != null
                        && !ListUtils.isEmpty(getOptionItems(FuturesOrderForm.this))
                        && DecimalUtils.compare(getLastPriceText(FuturesOrderForm.this), DecimalUtils.zeroValue) > 0) {
                    getTradeListener(FuturesOrderForm.this).onShowCategoryList(
                            getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity(),
                            getOptionItems(FuturesOrderForm.this),
                            getLastPriceText(FuturesOrderForm.this));
                }
            }
        });
        costIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The cost action runs only with a listener and a symbol, and passes the depth
                // position type along with the symbol.
                if (getTradeListener(FuturesOrderForm.this) != null && getTransListItem(FuturesOrderForm.this) != null
                        && getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity() != null) {
                    getTradeListener(FuturesOrderForm.this).onDepthPositionTypeClick(
                            getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity(),
                            getDepthPositionType(FuturesOrderForm.this));
                }
            }
        });
        leverageInput.addValueListener(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                FuturesMarketSymbolDetailEntity contractSymbolDetailEntity = getTransListItem(FuturesOrderForm.this)
                        .getContractSymbolDetailEntity();
                // Reacts only to edits made while this field has focus and the symbol is in
                // special margin mode. Values set while the field is unfocused, such as from code,
                // trigger no refresh.
                if (getLeverageInput(FuturesOrderForm.this).getEditText().isFocused()
                        && FuturesCalculator.isSpecialMarginMode(contractSymbolDetailEntity)) {
                    refreshQuantityInputs(FuturesOrderForm.this);
                    refreshLeverage(FuturesOrderForm.this);
                    refreshMarginInfo(FuturesOrderForm.this);
                }
            }
        });
        stopPriceInput.addValueListener(new NumberInputView.TextChangeAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                FuturesMarketSymbolDetailEntity contractSymbolDetailEntity = getTransListItem(FuturesOrderForm.this)
                        .getContractSymbolDetailEntity();
                // Same focus and special-margin-mode guard as the leverage input, so only typed
                // stop prices refresh quantity, leverage and margin.
                if (getStopPriceInput(FuturesOrderForm.this).getEditText().isFocused()
                        && FuturesCalculator.isSpecialMarginMode(contractSymbolDetailEntity)) {
                    refreshQuantityInputs(FuturesOrderForm.this);
                    refreshLeverage(FuturesOrderForm.this);
                    refreshMarginInfo(FuturesOrderForm.this);
                }
            }
        });
        assessContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAssessmentTips();
            }
        });
        gearSettingView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                invokeRefreshSlider(FuturesOrderForm.this);
            }
        });
        // The listener is tied to the activity's lifecycle, so it is dropped when the activity is
        // destroyed. The request key must match the one the gear result is sent with.
        activity.getSupportFragmentManager().setFragmentResultListener(
                "futures_trade_order_book_open_gear", activity,
                new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                        dispatchPriceAlert(requestKey, result);
                    }
                });
        bindPriceTypeList();
        entrustTypeText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The current limit entrust type is passed so the listener can start from the
                // active choice.
                if (getTradeListener(FuturesOrderForm.this) != null && getTransListItem(FuturesOrderForm.this) != null) {
                    getTradeListener(FuturesOrderForm.this).onLimitEntrustTypeClick(
                            getTransListItem(FuturesOrderForm.this).getLimitEntrustType());
                }
            }
        });
        assessCheckBox.setOnCheckedChangeListener((view, isChecked) -> updateTradeButtonState(view, isChecked));
        assessCheckBox.setOnTextClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                showMtlDetail();
            }
        });
        // Both number inputs accept at most 8 digits before the decimal point.
        takeProfitInput.setIntegerPartLength(8);
        stopLossInput2.setIntegerPartLength(8);
        riskLimitNotice.setOnActionClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The listener path reads the symbol straight from the trade item, so a trade item
                // must be bound before the notice action fires.
                if (getTradeListener(FuturesOrderForm.this) != null) {
                    getTradeListener(FuturesOrderForm.this).onRiskLimitActionClick(
                            getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity());
                }
            }
        });
        longLiquidationLabel.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FuturesEstLiqPriceTipsDialog.show(getActivity(FuturesOrderForm.this).getSupportFragmentManager());
            }
        });
        shortLiquidationLabel.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                FuturesEstLiqPriceTipsDialog.show(getActivity(FuturesOrderForm.this).getSupportFragmentManager());
            }
        });
        slippageText.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (getActivity(FuturesOrderForm.this) != null && !getActivity(FuturesOrderForm.this).isFinishing()) {
                    BottomDialogBuilder dialogBuilder = new BottomDialogBuilder()
                            .setTitle(ResourceStrings.getString("ob_futures_order_slippage_max"))
                            .setTitleMode(1)
                            .setBottomActionMode(1)
                            .setPositive(ResourceStrings.getString("ob_common_confirm"));
                    dialogBuilder.getArgs().putString("arg_message",
                            ResourceStrings.getString("ob_futures_order_slippage_desc"));
                    SimpleBottomDialog.show(getActivity(FuturesOrderForm.this).getSupportFragmentManager(),
                            dialogBuilder);
                }
            }
        });
        buyHintIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (getTradeListener(FuturesOrderForm.this) != null) {
                    getTradeListener(FuturesOrderForm.this).onBuyHintClick();
                }
            }
        });
        if (buyHintText != null) {
            buyHintText.setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (getTradeListener(FuturesOrderForm.this) != null) {
                        getTradeListener(FuturesOrderForm.this).onBuyHintClick();
                    }
                }
            });
        }
    }

    /**
     * Collects the order fields for the create-order click report. With no trade item or symbol,
     * every field stays null and the position type stays 0.
     */
    private void reportOrderParams(int direction) {
        FuturesMarketSymbolEntity symbolEntity = transListItem == null ? null : transListItem.getContractSymbolDetailEntity();
        String symbol = null;
        String availableText = null;
        String quantityOfUnit = null;
        String volumeText = null;
        String leverageText = null;
        int positionType = 0;
        if (symbolEntity != null) {
            symbol = symbolEntity.getSymbol();
            availableText = FuturesCalculator.getAvailableBalanceText(symbolEntity);
            quantityOfUnit = getQuantityOfUnit();
            // The volume text is resolved only when a ticker is present; otherwise it is reported
            // as null.
            if (transListItem.getTickerEntity() != null) {
                volumeText = resolveVolumeText(symbolEntity, transListItem.getTickerEntity(), direction);
            }
            // Market entrust takes the position type and leverage from the trade item, for the
            // long or short side chosen by isPairType. Other entrust types read the cached hold
            // position for this symbol and side. With no symbol or no cached position, both keep
            // their defaults.
            if (isEntrustMarket()) {
                if (ContractTradeUtils.isPairType(direction)) {
                    positionType = transListItem.getLongOpenPosition();
                    leverageText = transListItem.getLongLeverage();
                } else {
                    positionType = transListItem.getShortOpenPosition();
                    leverageText = transListItem.getShortLeverage();
                }
            } else if (!TextUtils.isEmpty(symbol)) {
                FuturesHoldPositionEntity holdPosition = ContractDataCache.getHoldingPosition(symbol, ContractTradeUtils.isPairType(direction));
                if (holdPosition != null) {
                    positionType = holdPosition.getOpenType();
                    leverageText = holdPosition.getLeverage();
                }
            }
        }
        boolean isStopType = ContractTradeUtils.isStopType(orderType);
        // Stop types report no price, because the price input does not apply to them.
        String priceText = isStopType ? null : priceInput.getTextValueTrim();
        // Slider progress is reported as a string, with 0 when the quantity was typed directly.
        FuturesTrackingHelper.OrderCreateTracker.reportClick(symbol, orderType, takeProfitType, positionType, direction, priceText, isStopType, quantityOfUnit, volumeText, leverageText, availableText, String.valueOf(quantitySlider.getProgress()));
    }
    private FontTextView priceHintText;
    private TextView longCostLabel;
    private RadioButton callbackRate1Radio;
    private View buttonSpacer;
    private RadioButton callbackRate5Radio;
    private FontTextView longButtonSubText;
    private FontTextView shortButtonSubText;
    private FontTextView triggerPriceEndText;
    private View assetLayout;
    private FontTextView priceEndText;
    private UnderlineFontTextView assetLabel;
    private ImageView assetIcon;
    private StepperInputView activationPriceInput;
    private TextView assetText;
    private StepperInputView trailingDistanceInput;
    private TextView shortMaxQuantityLabel;
    private NumericalTextView shortMaxQuantityText;
    private SliderBar quantitySlider;
    private TextView shortCostLabel;
    private FontTextView assessContentText;
    private UnderlineCheckBoxView assessCheckBox;
    private ConstraintLayout tpslLayout;
    private CheckBoxView tpslCheckBox;
    private FontTextView assessConfirmButton;
    private TextView tpslText;
    private TextView longButtonText;
    private FontTextView assessTimeText;
    private TextView shortButtonText;
    private ProgressBar sellRatioProgress;
    private TextView takeProfitTypeText;
    private ProgressBar buyRatioProgress;
    private TextView orderTipText;
    private String currentSymbol;
    private TextView depthPriceHeader;
    private UnderlineFontTextView longLiquidationLabel;
    private NumericalTextView longLiquidationText;
    private UnderlineFontTextView shortLiquidationLabel;
    private UnderlineFontTextView indexPriceLabel;
    private NumericalTextView shortLiquidationText;
    private SelectorView depthPrecisionSelector;
    private Group liquidationGroup;
    private TextView depthAmountHeader;
    private ImageView depthModeIcon;
    private View depthMoreButton;
    private ConstraintLayout longSubmitLayout;
    private TextView buyRatioText;
    private ProgressBar longSubmitProgress;
    private TextView sellRatioText;
    private TextView longSubmitText;
    private View tpslSummaryLayout;
    private NoticeStatusView riskLimitNotice;
    private int depthGroupIndex;
    private ConstraintLayout shortSubmitLayout;
    private ProgressBar shortSubmitProgress;
    private TextView takeProfitValueText;
    private TextView shortSubmitText;
    private TextView stopLossValueText;
    private FontTextView timeInForceText;
    private RiskNoticeHelper.Listener riskNoticeListener;
    private ConstraintLayout marginModeLayout;
    private View buttonDivider;
    private ImageView marginModeIcon;
    private FontTextView longButton;
    private FontTextView shortButton;
    private Space leftSpace;
    private Space rightSpace;
    private LinearLayout leverageContainer;
    private View marginModeButton;
    private View leverageButton;
    private View orderTypeButton;
    private View depthMenuButton;
    private TextView longMaxQuantityLabel;
    private NumericalTextView longMaxQuantityText;
    private int stopLossType = 0;
    private int tradeMode = 1;
    private int depthDisplayMode = 3;
    /**
     * Side used when the TP/SL editor is reopened with useLastSide.
     */
    private boolean lastIsLong = true;
    private String lastInputValue = "";
    private int profitTrend = 1;
    private int lossTrend = 1;
    private int selectedTabIndex = 0;
    private PublishSubject<Object> refreshSubject = PublishSubject.create();

    /**
     * Close-position orders have no stop-loss type to choose. The dialog opens only while the
     * activity is alive, and input focus is cleared first.
     */
    private void showStopLossTypeDialog() {
        if (!isEntrustMarket()) {
            return;
        }
        Activity currentActivity = activity;
        if (currentActivity != null && !currentActivity.isFinishing()) {
            clearInputFocus();
            ArrayList<FutureTPSLTypeSelectDialog.OptionItem> options = new ArrayList<>();
            // Option ids 0, 1 and 2 are the stored stopLossType values: yield, PnL in USDT, and
            // trigger price. updateStopLossStartVisibility relies on 2 meaning trigger price.
            options.add(new FutureTPSLTypeSelectDialog.OptionItem(0, ResourceStrings.get("ob_contract_tpsl_type_yield_with_unit"),
                    ResourceStrings.get("ob_contract_tpsl_type_yield_desc")));
            options.add(new FutureTPSLTypeSelectDialog.OptionItem(1, ResourceStrings.format("ob_contract_tpsl_type_pnl_with_unit", "USDT"),
                    ResourceStrings.get("ob_contract_tpsl_type_pnl_desc")));
            options.add(new FutureTPSLTypeSelectDialog.OptionItem(2,
                    ResourceStrings.format("ob_contract_tpsl_type_trigger_price_with_uiit", "USDT"),
                    ResourceStrings.get("ob_contract_tpsl_type_trigger_price_desc")));
            // The current stopLossType is passed as the preselected option.
            FutureTPSLTypeSelectDialog.showOptions(activity.getSupportFragmentManager(), ResourceStrings.get("ob_contract_tpsl_setting"), options, stopLossType,
                    "FutureSLTypeSelect");
        }
    }

    // The leading "-" of the stop loss input is hidden for the trigger price type
    private void updateStopLossStartVisibility() {
        int showStart = stopLossType != 2 ? 1 : 0;
        stopLossInput2.getLayoutStart().setVisibility(showStart == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the field changes here. Callers must refresh the type views themselves, as
     * applyTpslResult does through refreshTpslViews.
     */
    static void setStopLossType(FuturesOrderForm form, int type) {
        form.stopLossType = type;
    }

    /**
     * Checks run in a fixed order and stop at the first failure: the trigger price (trigger orders
     * only), then the price (unless the order type needs none), then the quantity (not for
     * close-position orders). Nothing happens when the symbol detail or ticker is missing.
     */
    private void openTpslSetting(boolean useLastSide) {
        FuturesMarketSymbolDetailEntity contractSymbolDetailEntity = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
        if (contractSymbolDetailEntity != null && tickerEntity != null) {
            String priceValue = priceInput.getTextValueTrim();
            String quantityValue = quantityInput.getTextValueTrim();
            String triggerPriceValue = triggerPriceInput.getTextValueTrim();
            if (ContractTradeUtils.isConditionalType(orderType) && TextUtils.isEmpty(triggerPriceValue)) {
                ToastHelper.showWarning(ResourceStrings.get("ob_contract_exchange_please_enter_trigger_price"));
                return;
            }
            if (!ContractTradeUtils.isSpecialType(orderType) && !ContractTradeUtils.isStopType(orderType) && TextUtil.isBlankOrZero(priceValue)) {
                ToastHelper.showError(ResourceStrings.get("ob_please_input_price"));
                return;
            }
            if (isEntrustMarket() && TextUtil.isBlankOrZero(quantityValue)) {
                ToastHelper.showError(ResourceStrings.get("ob_assets_please_enter_quantity"));
                return;
            }
            boolean isClosePosition = !isEntrustMarket();
            // For close-position orders at least one side (1 or 3) must pass. When both fail, the
            // side-1 check runs again with true and the method returns.
            if (isClosePosition && !checkTpslValid(1, false) && !checkTpslValid(3, false)) {
                checkTpslValid(1, true);
                return;
            }
            String price = getEffectivePrice(tickerEntity);
            // Reopening for the previously chosen side skips the long/short choice below.
            if (useLastSide) {
                showTpslDialog(contractSymbolDetailEntity, price, lastIsLong);
                return;
            }
            // Long side unless both quantities are set and the short one is larger
            boolean isLong = !TextUtil.isBlankOrZero(getLongQuantityValue(true)) && !TextUtil.isBlankOrZero(getShortQuantityValue(true))
                    ? DecimalUtils.compare(getLongQuantityValue(true), getShortQuantityValue(true)) >= 0
                    : true;
            showTpslDialog(contractSymbolDetailEntity, price, isLong);
        }
    }

    /**
     * Types saved in the store are restored. When none were saved, both fall back to 0 (yield).
     */
    private void restoreTpslTypes() {
        takeProfitType = CacheManager.getStore().getInt("key_tp_type_trade_operate", 0);
        stopLossType = CacheManager.getStore().getInt("key_sl_type_trade_operate", 0);
        refreshTakeProfitTypeViews();
        refreshStopLossTypeViews();
    }

    /**
     * The open position is 0 when there is no list item. Leverage and last price are left unset in
     * that case, and last price is also unset when the ticker is missing.
     */
    private void trackTpslEntrust(FuturesMarketSymbolDetailEntity entity, String price, boolean isLong) {
        FuturesTransListItem item = this.transListItem;
        int openPosition = item != null ? isLong ? item.getLongOpenPosition() : item.getShortOpenPosition() : 0;
        FuturesTrackingHelper.EventParams params = new FuturesTrackingHelper.EventParams();
        params.type = "TYPE_ENTRUST_TP_SL";
        params.symbol = entity.getSymbol();
        params.openPosition = openPosition;
        params.isLong = isLong;
        params.price = price;
        FuturesTransListItem currentItem = this.transListItem;
        if (currentItem != null) {
            params.leverage = isLong ? currentItem.getLongLeverage() : currentItem.getShortLeverage();
            if (this.transListItem.getTickerEntity() != null) {
                params.lastPrice = this.transListItem.getTickerEntity().getLastPrice();
            }
        }
        FuturesTrackingHelper.Reporter.report(params);
    }

    /**
     * Builds per-side quantities, in both entered units and contract units, for the TP/SL editor.
     * The event is reported before any check, so it is sent even when the minimum-volume check
     * below stops the dialog. Later steps overwrite earlier ones: close-position amounts, then
     * slider amounts, then unit conversion, then close-position contract amounts again.
     */
    private void showTpslDialog(FuturesMarketSymbolDetailEntity entity, String price, boolean isLong) {
        trackTpslEntrust(entity, price, isLong);
        String longQuantity = quantityInput.getTextValueTrim();
        String shortCloseQuantity;
        String longCloseQuantity;
        String shortQuantity;
        // Close-position orders take each side's closable amount (side 1 long, 3 short) and
        // convert it to a coin quantity at the entrust price. Other orders use the single entered
        // quantity for both sides.
        if (!isEntrustMarket()) {
            FuturesTickerEntity tickerEntity = transListItem.getTickerEntity();
            longCloseQuantity = getClosableQuantity(entity, tickerEntity, 1);
            shortCloseQuantity = getClosableQuantity(entity, tickerEntity, 3);
            longQuantity = FuturesCalculator.formatClosableVolume(entity, longCloseQuantity, price);
            shortQuantity = FuturesCalculator.formatClosableVolume(entity, shortCloseQuantity, price);
        } else {
            shortQuantity = longQuantity;
            shortCloseQuantity = "";
            longCloseQuantity = "";
        }
        // With the slider, each side is its own maximum times progress/100, rounded to the
        // quantity scale. For example, a maximum of 2.5 at 40% gives 2.5 × 0.4 = 1.0. The maximum
        // is read as a String tag on the max-quantity views, under a tag id that depends on
        // value-unit mode.
        if (hasSliderProgress()) {
            int tagId;
            if (ContractDataCache.isAmountOrderType()) {
                tagId = R.id.tag_key_max_openable_cont;
            } else {
                tagId = R.id.tag_key_max_openable;
            }
            String longMaxQuantity = (String) this.longMaxQuantityText.getTag(tagId);
            String shortMaxQuantity = (String) shortMaxQuantityText.getTag(tagId);
            String ratio = DecimalUtils.divide(String.valueOf(quantitySlider.getProgress()), "100");
            longQuantity = DecimalUtils.multiply(longMaxQuantity, ratio, entity.getQuantityScale());
            shortQuantity = DecimalUtils.multiply(shortMaxQuantity, ratio, entity.getQuantityScale());
        }
        String longQuantityCont;
        String shortQuantityCont;
        // Slider amounts in value-unit mode are used as contract quantities unchanged. Typed
        // amounts are converted at the entrust price.
        if (ContractDataCache.isAmountOrderType()) {
            if (!hasSliderProgress()) {
                longQuantityCont = calcMaxPositionText(entity, longQuantity, price, price, 1, 1);
                shortQuantityCont = calcMaxPositionText(entity, shortQuantity, price, price, 3, 2);
            } else {
                longQuantityCont = longQuantity;
                shortQuantityCont = shortQuantity;
            }
        } else if (!ContractDataCache.isContractUnit(entity)) {
            int unitSetting = ContractDataCache.getUnitType(entity.isReverseContract());
            longQuantityCont = DecimalUtils.toScale(FuturesCalculator.calcMarginCurrency(entity, longQuantity, unitSetting, price), entity.getVolScale());
            shortQuantityCont = DecimalUtils.toScale(FuturesCalculator.calcMarginCurrency(entity, shortQuantity, unitSetting, price), entity.getVolScale());
        } else {
            longQuantityCont = longQuantity;
            shortQuantityCont = shortQuantity;
        }
        // For close-position orders, the raw closable amounts replace whatever the conversions
        // produced. An empty amount counts as zero, so the comparison below always gets a number.
        if (!isEntrustMarket()) {
            longQuantityCont = TextUtils.isEmpty(longCloseQuantity) ? DecimalUtils.ZERO : longCloseQuantity;
            shortQuantityCont = TextUtils.isEmpty(shortCloseQuantity) ? DecimalUtils.ZERO : shortCloseQuantity;
        }
        // The dialog is blocked only when both sides are under the minimum volume. One side at or
        // above it is enough to continue.
        if (DecimalUtils.compare(longQuantityCont, entity.getMinVol()) < 0 && DecimalUtils.compare(shortQuantityCont, entity.getMinVol()) < 0) {
            if (ContractDataCache.isAmountOrderType()) {
                // In value-unit mode the tip is based on the larger of the two leverages.
                showMinBycostTips(entity, DecimalUtils.max(transListItem.getLongLeverage(), transListItem.getShortLeverage()));
                return;
            }
            showMinOrderTips(entity);
            return;
        }
        // Snapshot of the current form state, handed to the editor dialog as its starting values.
        AlterStopLossDialog.EntrustTpSlParamEntity params = new AlterStopLossDialog.EntrustTpSlParamEntity();
        params.setMarketOrder(ContractTradeUtils.isStopType(orderType));
        params.setLongQuantity(longQuantity);
        params.setLongQuantityCont(longQuantityCont);
        params.setShortQuantity(shortQuantity);
        params.setShortQuantityCont(shortQuantityCont);
        params.setLong(isLong);
        params.setLongLeverage(transListItem.getLongLeverage());
        params.setShortLeverage(transListItem.getShortLeverage());
        params.setProfitTrend(profitTrend);
        params.setTakeProfitType(takeProfitType);
        params.setTakeProfitValue(getTakeProfitInputValue());
        params.setLossTrend(lossTrend);
        params.setStopLossType(stopLossType);
        params.setStopLossValue(getStopLossInputValue());
        // The editor is created only in onComplete. Confirm and cancel of the tip step leave the
        // form unchanged.
        TpslTipDialog.show(this.context, this.activity.getSupportFragmentManager(), new TpslTipDialog.TpslTipCallback() {
            // Any result from the editor switches both take-profit and stop-loss to type 2
            // (trigger price), whatever type was selected before. The views are refreshed once,
            // after every field is set. The last flag is ignored.
            private void applyTpslResult(boolean checked, int newProfitTrend, String takeProfitValue, int newLossTrend, String stopLossValue, boolean extra) {
                FuturesOrderForm.setTpslChecked(FuturesOrderForm.this, checked);
                FuturesOrderForm.setProfitTrend(FuturesOrderForm.this, newProfitTrend);
                FuturesOrderForm.setTakeProfitType(FuturesOrderForm.this, 2);
                FuturesOrderForm.setStopLossType(FuturesOrderForm.this, 2);
                FuturesOrderForm.setTakeProfitValue(FuturesOrderForm.this, takeProfitValue);
                FuturesOrderForm.setLossTrend(FuturesOrderForm.this, newLossTrend);
                FuturesOrderForm.setStopLossValue(FuturesOrderForm.this, stopLossValue);
                FuturesOrderForm.refreshTpslViews(FuturesOrderForm.this);
            }

            @Override
            public void onResult(boolean checked, boolean extra) {}

            @Override
            public void onShown() {}

            @Override
            public void onComplete() {
                // The symbol detail is read again from the current list item when the tip step
                // completes, while the quantities and price come from the captured snapshot.
                FuturesOrderForm.setStopLossDialog(FuturesOrderForm.this, AlterStopLossDialog.newInstanceWithParams(FuturesOrderForm.getTransListItem(FuturesOrderForm.this).getContractSymbolDetailEntity(), params, price));
                FuturesOrderForm.getStopLossDialog(FuturesOrderForm.this).setSourceTag("TYPE_ENTRUST_TP_SL");
                FuturesOrderForm.getStopLossDialog(FuturesOrderForm.this).setConfirmListener(
                        (checked, newProfitTrend, takeProfitValue, newLossTrend, stopLossValue, extra) ->
                                applyTpslResult(checked, newProfitTrend, takeProfitValue, newLossTrend, stopLossValue, extra));
                FuturesOrderForm.getStopLossDialog(FuturesOrderForm.this).show(FuturesOrderForm.getActivity(FuturesOrderForm.this).getSupportFragmentManager(), "alterStopLossDialog");
            }
        });
    }

    private void refreshButtons() {
        refreshSinglePositionValue();
        refreshMarginTexts();
    }

    /**
     * Only the field changes here. The views are refreshed by the caller.
     */
    static void setTakeProfitType(FuturesOrderForm form, int type) {
        form.takeProfitType = type;
    }

    /**
     * Updates currentSymbol on every call, even when the notice stays hidden. The global "don't
     * show again" flag is checked first, then the per-symbol hidden set. Either one hides the
     * notice before any limit is evaluated.
     */
    private void checkRiskLimitNotice() {
        FuturesTransListItem item = this.transListItem;
        if (item == null) {
            return;
        }
        FuturesMarketSymbolEntity contractSymbolDetailEntity = item.getContractSymbolDetailEntity();
        FuturesTickerEntity tickerEntity = this.transListItem.getTickerEntity();
        if (contractSymbolDetailEntity != null && tickerEntity != null) {
            currentSymbol = tickerEntity.getSymbol();
            if (CacheManager.getStore().getBoolean("sf_not_show_risk_limit_tip_again", false)) {
                riskLimitNotice.setVisibility(View.GONE);
                return;
            }
            if (ContractDataCache.getSelectedSymbols().contains(contractSymbolDetailEntity.getSymbol())) {
                riskLimitNotice.setVisibility(View.GONE);
                return;
            }
            boolean longOverLimit = isOverRiskLimit(contractSymbolDetailEntity, tickerEntity, true);
            boolean shortOverLimit = isOverRiskLimit(contractSymbolDetailEntity, tickerEntity, false);
            if (!longOverLimit && !shortOverLimit) {
                riskLimitNotice.setVisibility(View.GONE);
            } else {
                // onShow fires only on the change from not visible to visible, so repeated
                // refreshes while the notice is showing report it once.
                if (riskLimitNotice.getVisibility() != View.VISIBLE) {
                    RiskNoticeHelper.Listener listener = this.riskNoticeListener;
                    if (listener != null) {
                        listener.onShow();
                    }
                }
                showRiskLimitTip(contractSymbolDetailEntity, tickerEntity);
            }
        }
    }

    /**
     * Each input is assigned before its init helper runs, and the helper receives the same view.
     * initListeners runs after every view is bound, and restoreTpslTypes runs last because it
     * refreshes the take-profit and stop-loss type views.
     */
    private void bindViews() {
        longSubmitLayout = (ConstraintLayout) findViewById(2131429101);
        progressBar = longSubmitProgress = (ProgressBar) findViewById(R.id.progress_long);
        fundingTimeText = longSubmitText = (TextView) findViewById(2131431141);
        shortSubmitLayout = (ConstraintLayout) findViewById(2131429152);
        progressTwo = shortSubmitProgress = (ProgressBar) findViewById(R.id.progress_short);
        headerText = shortSubmitText = (TextView) findViewById(R.id.tv_short_lever);
        collectCycleText = fundingRateLabel = (UnderlineFontTextView) findViewById(R.id.tv_funding_rate_title);
        fundingRateText = (TextView) findViewById(R.id.tv_funding_rate);
        balanceText = fundingCountdownText = (TextView) findViewById(R.id.tv_funding_countdown);
        tradeSegmented = (TradeSegmented) findViewById(R.id.trade_segmented);
        availableBalanceText = availableLabel = (UnderlineFontTextView) findViewById(R.id.tv_avl_title);
        availableText = (NumericalTextView) findViewById(R.id.tv_avl_asset);
        helpIcon = transferIcon = (ImageView) findViewById(2131428525);
        orderTypeLayout = marginModeLayout = (ConstraintLayout) findViewById(2131429075);
        actionIcon = marginModeIcon = (ImageView) findViewById(2131428810);
        closeLabel = marginModeText = (TextView) findViewById(R.id.tv_entrust_type_content);
        spacer = spaceView = leftSpace = (Space) findViewById(R.id.space1);
        rightSpace = (Space) findViewById(R.id.space2);
        buttonRow = leverageContainer = (LinearLayout) findViewById(2131429182);
        formPanel = buttonViewV = marginModeButton = findViewById(2131427905);
        leverageButton = findViewById(2131427926);
        panelSpacer = orderTypeButton = findViewById(R.id.operate_space);
        depthPanel = buttonViewY = depthMenuButton = findViewById(2131428016);
        setStepperFormat(leverageInput = triggerPriceInput = (StepperInputView) findViewById(R.id.number_trigger_price), "1", 8);
        // The end labels are kept only when the custom end view is a FontTextView. Otherwise the
        // fields stay null.
        View triggerEndView = triggerPriceInput.getCustomEndView();
        if (triggerEndView instanceof FontTextView) {
            triggerPriceEndText = (FontTextView) triggerEndView;
        }
        setStepperFormat(priceInput = (StepperInputView) findViewById(R.id.price_edit), "1", 8);
        View priceEndView = priceInput.getCustomEndView();
        if (priceEndView instanceof FontTextView) {
            priceEndText = (FontTextView) priceEndView;
        }
        priceHintText = (FontTextView) findViewById(2131431176);
        priceInput.setExtraEndViewVisibility(false);
        setValueFormatter(callbackRateInput = (StepperInputView) findViewById(R.id.number_input_back_value), null, 1);
        (callbackRate1Radio = (RadioButton) findViewById(2131427772)).setTag("1");
        callbackRate1Radio.setText(PercentUtils.formatPercent("1"));
        (callbackRate5Radio = (RadioButton) findViewById(2131427773)).setTag("5");
        callbackRate5Radio.setText(PercentUtils.formatPercent("5"));
        setQuantityFormat(quantityInput = (StepperInputView) findViewById(R.id.number_quantity_input), 8);
        activationPriceInput = (StepperInputView) findViewById(2131428606);
        trailingDistanceInput = (StepperInputView) findViewById(2131428607);
        setStepperFormat(activationPriceInput, "1", 8);
        setValueFormatter(trailingDistanceInput, null, 8);
        initActivationInputs();
        quantitySlider = (SliderBar) findViewById(R.id.slider_bar);
        sliderLayout = (ConstraintLayout) findViewById(2131429175);
        tpslLayout = (ConstraintLayout) findViewById(2131429154);
        tpslCheckBox = (CheckBoxView) findViewById(2131427757);
        advancedOptionText = tpslText = (TextView) findViewById(R.id.tv_advance_stop_loss);
        // The type label is looked up inside each NumberInputView. Both inputs use the same child
        // id, so the lookup has to be scoped to each input.
        takeProfitTypeText = (TextView) (takeProfitInput = (NumberInputView) findViewById(2131428634)).findViewById(R.id.select_tp_input_type);
        stopLossTypeText = (TextView) (stopLossInput2 = (NumberInputView) findViewById(2131428630)).findViewById(R.id.select_tp_input_type);
        // This "-" prefix is the start view that updateStopLossStartVisibility hides for the
        // trigger-price type.
        stopLossInput2.setStartText("-");
        initTpslInputs();
        tpslSummaryLayout = findViewById(2131429160);
        takeProfitLabel = (TextView) findViewById(R.id.tv_take_profit);
        takeProfitValueText = (TextView) findViewById(R.id.tv_stop_loss);
        stopLossLabel = (TextView) findViewById(R.id.tv_take_profit_price);
        stopLossValueText = (TextView) findViewById(R.id.tv_stop_loss_price);
        advancedLayout = pnlLayout = (ConstraintLayout) findViewById(2131429177);
        activePriceTypeLabel = (FontTextView) findViewById(2131431334);
        timeInForceText = (FontTextView) findViewById(R.id.select_track_price_type);
        activePriceCheckBox = reduceOnlyCheckBox = (UnderlineCheckBoxView) findViewById(2131427732);
        setStepperFormat(stopPriceInput = (StepperInputView) findViewById(R.id.number_input_active_price), "1", 8);
        timeInForceSpinner = (SpinnerView) findViewById(R.id.select_track_order_type);
        initTimeInForceSpinner();
        longButtonText = (TextView) findViewById(R.id.tv_depth_price_title);
        shortButtonText = (TextView) findViewById(R.id.tv_depth_amount_title);
        hintText = (TextView) findViewById(2131431335);
        openUnitText2 = orderTipText = (TextView) findViewById(R.id.tv_amount_unit);
        buttonDivider = findViewById(2131427607);
        closeText = longButton = (FontTextView) findViewById(R.id.tv_btn_buy_title);
        advancedText = shortButton = (FontTextView) findViewById(R.id.tv_btn_buy_value);
        commonPriceLabel = longMaxOpenLabel = longMaxQuantityLabel = (TextView) findViewById(2131431185);
        longMaxQuantityText = (NumericalTextView) findViewById(2131431184);
        holdPositionText = longDepositLabel = longCostLabel = (TextView) findViewById(R.id.tv_buy_deposit_hint);
        longCostText = (NumericalTextView) findViewById(R.id.tv_buy_deposit);
        buttonSpacer = findViewById(2131427675);
        marginLabel = longButtonSubText = (FontTextView) findViewById(R.id.tv_btn_sell_title);
        marginValueText = sellSubtitleText = shortButtonSubText = (FontTextView) findViewById(R.id.tv_btn_sell_value);
        commonNumberLabel = shortMaxOpenLabel = shortMaxQuantityLabel = (TextView) findViewById(2131431193);
        amountText = shortMaxQuantityText = (NumericalTextView) findViewById(2131431192);
        depositHintText = shortDepositLabel = shortCostLabel = (TextView) findViewById(2131431445);
        shortCostText = (NumericalTextView) findViewById(2131431444);
        assetLayout = findViewById(2131429105);
        assetLabel = (UnderlineFontTextView) findViewById(2131431178);
        buyHintIcon = assetIcon = (ImageView) findViewById(2131428868);
        buyHintText = assetText = (TextView) findViewById(2131431179);
        lastPriceText = (NumericalTextView) findViewById(R.id.tv_cur_price);
        markPriceText = fairPriceHelpText = fairPriceLabel = (UnderlineFontTextView) findViewById(2131428219);
        centerUnderlineText = indexPriceLabel = (UnderlineFontTextView) findViewById(2131428585);
        askDepthView = (DepthView) findViewById(2131428017);
        bidDepthView = (DepthView) findViewById(2131428018);
        bidAskRatioProgress = (DepthBidAskRatioProgress) findViewById(2131428010);
        depthPrecisionSelector = (SelectorView) findViewById(R.id.sv_selected_position);
        costIcon = arrowIcon = depthModeIcon = (ImageView) findViewById(2131428902);
        quantitySlider.setThumbDrawableId(R.drawable.slider_thumb_disable);
        depthMoreButton = findViewById(2131427917);
        assessCountdownView = (AssessCountdownView) findViewById(2131427467);
        assessContainer = assessLayout = (ConstraintLayout) findViewById(2131427959);
        gearSettingView = assessDivider = findViewById(2131429112);
        timeInForceLabel = entrustTypeLabel = assessTitleText = (FontTextView) findViewById(2131428142);
        entrustTypeText = assessContentText = (FontTextView) findViewById(R.id.select_entrust_limit_sub_type_sv);
        assessCheckBox = (UnderlineCheckBoxView) findViewById(2131428143);
        timeLabel = planLabelText = assessConfirmButton = (FontTextView) findViewById(R.id.plan_entrust_effective_time_tv);
        actionButton = assessTimeText = (FontTextView) findViewById(2131431284);
        helpText = sellRatioText = (TextView) findViewById(R.id.simple_leverage_tv);
        costText = buyRatioText = (TextView) findViewById(R.id.simple_margin_mode_tv);
        sellRatioProgress = (ProgressBar) findViewById(R.id.simple_margin_mode_progress);
        buyRatioProgress = (ProgressBar) findViewById(R.id.simple_open_type_progress);
        riskLimitNotice = (NoticeStatusView) findViewById(R.id.notice_status_risk);
        longLiquidationLabel = (UnderlineFontTextView) findViewById(R.id.tv_buy_est_liq_price_hint);
        longLiquidationText = (NumericalTextView) findViewById(R.id.tv_buy_est_liq_price);
        shortLiquidationLabel = (UnderlineFontTextView) findViewById(2131431447);
        shortLiquidationText = (NumericalTextView) findViewById(2131431446);
        liquidationGroup = (Group) findViewById(2131428408);
        slippageText = slippageLabel = (UnderlineFontTextView) findViewById(R.id.tv_slippage);
        firstModeLayout = (ConstraintLayout) findViewById(R.id.view_margin_mode);
        secondModeLayout = (ConstraintLayout) findViewById(R.id.view_lever);
        infoLink = (FontTextView) findViewById(R.id.select_trigger_price_type);
        // The last-price text follows the global setting for indenting decimal zeros.
        lastPriceText.setIndentDecimal0(NumberDisplaySettings.isIndentDecimalZero());
        initListeners();
        restoreTpslTypes();
    }

    /**
     * Only the price text is cleared directly. The slider is reset, and the max-quantity,
     * liquidation, quantity-hint and cost displays are recomputed after that.
     */
    private void resetInputs() {
        priceInput.setValue("");
        resetSlider();
        updateDepthDisplay();
        updateLiquidationPrice();
        refreshAmountHint();
        refreshCostViews();
    }
    private long lastInputMillis;
    private FontTextView emptyHintText;
    private int lossTriggerPriceType = 1;
    private boolean depthCache = false;


    private void showTpslTypeDialog() {
        // The dialog needs a live activity's fragment manager, so nothing is shown while the
        // activity is missing or finishing.
        if (activity == null || activity.isFinishing()) return;
        // 面板的input失焦
        clearInputFocus();

        ArrayList<FutureTPSLTypeSelectDialog.OptionItem> optionItems = new ArrayList<>();
        optionItems.add(new FutureTPSLTypeSelectDialog.OptionItem(0, ResourceStrings.getString("ob_contract_tpsl_type_yield_with_unit"), ResourceStrings.getString("ob_contract_tpsl_type_yield_desc")));
        optionItems.add(new FutureTPSLTypeSelectDialog.OptionItem(1, ResourceStrings.formatString("ob_contract_tpsl_type_pnl_with_unit", "USDT"), ResourceStrings.getString("ob_contract_tpsl_type_pnl_desc")));
        optionItems.add(new FutureTPSLTypeSelectDialog.OptionItem(2, ResourceStrings.formatString("ob_contract_tpsl_type_trigger_price_with_uiit", "USDT"), ResourceStrings.getString("ob_contract_tpsl_type_trigger_price_desc")));

        // The option ids 0, 1 and 2 match the values takeProfitType holds, and the current value
        // is passed as the preselected option. The default of 0 selects the yield option.
        FutureTPSLTypeSelectDialog.showOptions(activity.getSupportFragmentManager(), ResourceStrings.getString("ob_contract_tpsl_setting"), optionItems, takeProfitType, "FutureTPTypeSelect");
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
        if (!tickerInfo.getSymbol().equals(currentSymbol)) {
            checkRiskLimitNotice();
        }
    }

    static void setDepthPositionFlag(FuturesOrderForm form, int flag) {
        form.depthPositionFlag = flag;
    }

    /**
     * 剩余的风险限额（最大限额减去持仓和委托）是否已小于0
     */
    private boolean isOverRiskLimit(@NonNull FuturesMarketSymbolEntity contractEntity, @NonNull FuturesTickerEntity tickerEntity, boolean isLong) {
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
            FuturesHoldPositionEntity holdPosition = ContractDataCache.getHoldingPosition(contractEntity.getSymbol(), isLong);
            remaining = DecimalUtils.subtract(holdPosition != null ? DecimalUtils.subtract(maxRiskLimitVol, holdPosition.getHoldVol()) : maxRiskLimitVol,
                    ContractDataCache.calcRemainingVolBySide(contractEntity.getSymbol(), side));
        } else {
            FuturesHoldPositionEntity holdPosition = ContractDataCache.getHoldingPosition(contractEntity.getSymbol(), isLong);
            remaining = DecimalUtils.subtract(holdPosition != null
                            ? DecimalUtils.subtract(maxRiskLimitVol,
                            DecimalUtils.multiplyThree(holdPosition.getHoldVol(), contractEntity.getContractSize(), tickerEntity.getFairPrice())) : maxRiskLimitVol,
                    ContractDataCache.calcEntrustValueBySide(contractEntity.getSymbol(), contractEntity.getContractSize(), side));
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
        String displayValue = DecimalUtils.stripTrailingZeros(inputValue);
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
                params.setProfitTrend(String.valueOf(profitTrend));
            }
            if (!TextUtil.isBlankOrNull(slValue)) {
                params.setStopLossPrice(slValue);
                params.setLossTrend(String.valueOf(lossTrend));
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
            FuturesHoldPositionEntity holdPositionEntity = ContractDataCache.getHoldingPosition(contractEntity.getSymbol(), ContractTradeUtils.isPairType(operateType));
            // With no held position on that side, the user sees a toast and nothing is submitted.
            if (holdPositionEntity == null) {
                LogHelper.printError(ResourceStrings.getString("ob_contract_closable_not_enough"));
                return;
            }
            openType = holdPositionEntity.getOpenType();
            leverage = holdPositionEntity.getLeverage();
        }
        params.setOpenType(openType);
        params.setLeverage(leverage);
        params.setDeposit(deposit);
        params.setSlideResult(String.valueOf(quantitySlider.getProgress()));
        params.setNetBalance(netBalance);
        // Paper-unit contracts send the volume itself as the unit quantity.
        if (ContractDataCache.isContractUnit(contractEntity)) {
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
            orderCallback.onLimitEntrustSubmit(params, tickerEntity);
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
        // shortMaxQuantityText for side 3. Other sides leave it unset.
        if (operateType == 1) {
            confirmData.setDepositUsed(availableText.getText().toString());
        } else if (operateType == 3) {
            confirmData.setDepositUsed(shortMaxQuantityText.getText().toString());
        }
        confirmData.setSelectedOpenPos(isEntrustMarket());
        confirmData.setSymbol(contractEntity.getSymbol());
        if (orderCallback != null) {
            orderCallback.onLimitEntrustConfirm(params, confirmData, tickerEntity);
        }

    }

    /**
     * 输入框有焦点且有内容时显示提示，否则隐藏
     */
    private void refreshAmountPreview() {
        String amountValue = takeProfitInput.getTextValue();
        // The preview shows only while the amount input is focused and non-empty; in every other
        // case the hint is hidden.
        if (!takeProfitInput.hasFocus() || TextUtils.isEmpty(amountValue)) {
            hideCloseOverlay();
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
        depthDisposable = Observable.interval(0L, 5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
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
        sellRatioProgress.setVisibility(View.GONE);
        buyRatioProgress.setVisibility(View.GONE);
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
            availableText.setSuffix(currencyUnit);
            String formattedValue = FuturesCalculator.formatSettleBalance(assetInfo.getAvailableBalance(), symbolInfo);
            int scale = symbolInfo.getAmountScale();
            availableText.setValueWithScale(formattedValue, scale, true);
        } else if (symbolInfo != null) {
            String symbol = symbolInfo.getSettleCoin();
            availableText.setText(TextUtil.joinWithSpace("--", symbol));
        } else {
            availableText.setText("--");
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
            value = DecimalUtils.multiplyStripped(value, "-1");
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
            value = DecimalUtils.multiplyStripped(value, "-1");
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
            String crtVolume = (String) (marketType == 1 || marketType == 2 ? longMaxQuantityText.getTag(R.id.tag_key_max_openable_cont) : amountText.getTag(R.id.tag_key_max_openable_cont));
            vol = DecimalUtils.multiplyTruncated(crtVolume, DecimalUtils.divide(String.valueOf(quantitySlider.getProgress()), "100"), contractEntity.getVolScale());
        } else if (!TextUtil.isBlankOrNull(vol) && ContractDataCache.isAmountOrderType()) {
            // 张数
            FuturesTickerEntity tickerInfo = tickerEntity;
            if (tickerInfo == null) return "";
            // Type 1 is converted with codes (1, 1) and all other types with (3, 2).
            if (marketType == 1) {
                vol = calcLeverageText(contractEntity, vol, getEffectivePrice(tickerInfo), 1, 1);
            } else {
                vol = calcLeverageText(contractEntity, vol, getEffectivePrice(tickerInfo), 3, 2);
            }
        } else if (!TextUtil.isBlankOrNull(vol) && !ContractDataCache.isContractUnit(contractEntity)) {
            FuturesTickerEntity tickerInfo = tickerEntity;
            if (tickerInfo == null) return "";
            // For other non-paper units, the quantity is converted with the user's unit setting,
            // then truncated to volScale with trailing zeros stripped.
            int unitType = ContractDataCache.getUnitType(contractEntity.isReverseContract());
            vol = FuturesCalculator.calcMarginCurrency(contractEntity, vol, unitType, getEffectivePrice(tickerInfo));
            vol = DecimalUtils.truncateStripped(vol, contractEntity.getVolScale());
        }
        return vol;
    }

    @Override
    public void setPanelVisible(boolean visible) {
        setFundingCountdownActive(visible);
        setPollingActive(visible);
        if (visible) {
            refreshLayoutDeferred();
            postRefreshTrade();

            if (hasLoginStateChanged()) {
                refreshStepperState();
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
                refreshSinglePositionValue();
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
                postShowAlert();
                refreshAssessCountdown();
                break;
            case "UPDATE_FUNDING_RATE":
                updateFundingRateText();
                startFundingCountdown();
                break;
            case "UPDATE_POSITION":
            case "UPDATE_ENTRUST":
                refreshTradeAmounts();
                checkRiskLimitNotice();
                break;
            case "UPDATE_DEPTH":
                refreshDepth();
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
                checkRiskLimitNotice();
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
                activationPriceInput.setValue("");
                trailingDistanceInput.setValue("");
                quantitySlider.setProgress(0.0f);
                resetTpSlInputs();
                break;
            case "UPDATE_ASSET_INFO":
                refreshAssetBalance();
                refreshTradeAmounts();
                break;
            case "LIQUIDATION_PRICE_ENABLE_CHANGED":
                updateLiquidationPrice();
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
        depthPrecisionSelector.clearSelection();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag must be set before refreshState, which returns early while it is false.
        attached = true;
        setFundingCountdownActive(true);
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

    /**
     * The open tab is trade direction 0 (left segment); the close tab is 1.
     */
    private boolean isEntrustMarket() {
        return tradeSide == 0;
    }

    private void refreshSideViews() {
        // The close tab locks reduce-only and the stop-loss editor; the open tab restores them.
        if (isEntrustMarket()) {
            loadSettingsOnce();
        } else {
            resetForm();
        }
    }

    private void refreshCostViews() {
        if (hasSliderProgress()) {
            refreshCostBySlider();
        } else {
            refreshCostByInput();
        }
    }

    private void clearCostTexts() {
        setCostTexts("--", "--");
    }

    private void clearSinglePositionValue() {
        setSinglePositionValueOnButtons("");
    }

    private void resetSlider() {
        quantitySlider.setProgress(0f);
    }

    private void setMaxAmountTexts(CharSequence longAmount, CharSequence shortAmount) {
        longMaxQuantityText.setText(longAmount == null ? "--" : longAmount);
        shortMaxQuantityText.setText(shortAmount == null ? "--" : shortAmount);
    }

    /**
     * Closable volume of side 1 (long) or 3 (short): the held volume less the volume already
     * entrusted to close it.
     */
    private String getClosableQuantity(FuturesMarketSymbolEntity entity, FuturesTickerEntity ticker, int side) {
        return ContractDataCache.calcClosableVol(entity.getSymbol(), side != 1);
    }

    private boolean checkTpslValid(int side, boolean showTip) {
        FuturesMarketSymbolEntity entity = transListItem.getContractSymbolDetailEntity();
        if (!TextUtil.isBlankOrZero(getClosableQuantity(entity, transListItem.getTickerEntity(), side))) {
            return true;
        }
        if (showTip) {
            ToastHelper.showError(ResourceStrings.getString("ob_contract_no_closeable_position_tip"));
        }
        return false;
    }

    private String getLongQuantityValue(boolean closable) {
        return getSideQuantity(1, closable);
    }

    private String getShortQuantityValue(boolean closable) {
        return getSideQuantity(3, closable);
    }

    private String getSideQuantity(int side, boolean closable) {
        FuturesMarketSymbolEntity entity = transListItem.getContractSymbolDetailEntity();
        if (closable && !isEntrustMarket()) {
            return getClosableQuantity(entity, transListItem.getTickerEntity(), side);
        }
        return resolveVolumeText(entity, transListItem.getTickerEntity(), side);
    }

    private void showSlippageDialog() {
        FuturesMarketSymbolDetailEntity entity = transListItem.getContractSymbolDetailEntity();
        MarketSlippageSettingsDialog.newInstance(entity.getSymbol(), DecimalUtils.multiplyStripped(entity.getMms(), "100"),
                transListItem.getUserMaxMarketSlippagePercent()).show(activity.getSupportFragmentManager(), "MarketSlippageSettingsDialog");
    }

    private void setTimeInForce(int type) {
        if (orderType == type) {
            return;
        }
        orderType = type;
        refreshRiskPriceTypeText();
        resetInputs(true, false, false);
        refreshOrderTypeViews(true);
    }

    private void onReduceOnlyChanged(View view, boolean isChecked) {
        ContractDataCache.setReduceOnlyEnabled(isChecked);
    }

    private void postRefreshTrade() {
        post(this::refreshEstLiqPriceVisibility);
    }

    private void initActivationInputs() {
        activationPriceInput.setVisibility(GONE);
        trailingDistanceInput.setVisibility(GONE);
    }

    private void initTimeInForceSpinner() {
        timeInForceSpinner.updateData(getTrackOrderList(), backType);
    }

    private void initTpslInputs() {
        bindProfitListeners();
        bindStopLossListeners();
    }

    private void refreshTakeProfitTypeViews() {
        refreshTpSlTypeHint();
        refreshAmountPreview();
    }

    private void refreshStopLossTypeViews() {
        refreshTitles();
        updateTitlePreview();
    }

    /**
     * Wires the views whose handlers nothing else registers.
     */
    private void initListeners() {
        initTexts();
        shortSubmitLayout.setOnClickListener(this::onSellOpenClick);
        fundingRateLabel.setOnClickListener(this::onFundingRateClick);
        lastPriceText.setOnClickListener(this::onTriggerTypeChanged);
        tpslSummaryLayout.setOnClickListener(this::onTpSlClick);
        tpslCheckBox.setOnCheckedChangeListener(this::setExtraRowsVisible);
        restoreTpslTypes();
    }

    static int getTradeDirection(FuturesOrderForm form) {
        return form.tradeSide;
    }

    static void setTradeDirection(FuturesOrderForm form, int direction) {
        form.tradeSide = direction;
    }

    static int getOrderType(FuturesOrderForm form) {
        return form.orderType;
    }

    static FuturesTransListAdapter.FuturesTradeCallback getTradeListener(FuturesOrderForm form) {
        return form.orderCallback;
    }

    static int getLeverageScale(FuturesOrderForm form) {
        return form.leverageScale;
    }

    static RadioButton getOptionOneRadio(FuturesOrderForm form) {
        return form.callbackRate1Radio;
    }

    static RadioButton getOptionFiveRadio(FuturesOrderForm form) {
        return form.callbackRate5Radio;
    }

    static int getScaleValue(FuturesOrderForm form) {
        return form.getQuantityScale();
    }

    static AlterStopLossDialog getStopLossDialog(FuturesOrderForm form) {
        return form.stopLossDialog;
    }

    static void setLossTrend(FuturesOrderForm form, int lossTrend) {
        form.lossTrend = lossTrend;
    }

    static void setProfitTrend(FuturesOrderForm form, int profitTrend) {
        form.profitTrend = profitTrend;
    }

    static void setTakeProfitValue(FuturesOrderForm form, String value) {
        form.amountCache = value;
    }

    static void setTpslChecked(FuturesOrderForm form, boolean checked) {
        form.tpslCheckBox.setChecked(checked);
    }

    static void refreshTpslViews(FuturesOrderForm form) {
        form.refreshPriceSummary();
    }

    static void refreshSideViews(FuturesOrderForm form) {
        form.refreshSideViews();
    }

    static void clearAllFocus(FuturesOrderForm form) {
        form.clearInputFocus();
    }

    static void prepareOrderTypeInfo(FuturesOrderForm form) {
        form.dismissTooltip();
    }

    static void applyOrderEnabled(FuturesOrderForm form, boolean useLastSide) {
        form.openTpslSetting(useLastSide);
    }

    static void invokeRefreshFields(FuturesOrderForm form) {
        form.showLifeCycleList();
    }

    static void invokeRefreshLeverage(FuturesOrderForm form) {
        form.showTriggerPriceTypeList();
    }

    static void invokeRefreshSlider(FuturesOrderForm form) {
        form.showOrderBookDialog();
    }

    static void invokeRefreshDepth(FuturesOrderForm form) {
        form.syncSizeInput();
    }

    static void invokeSetContractText(FuturesOrderForm form, String text) {
        form.showSettlementNote(text);
    }

    static void invokeUpdateDepthRatio(FuturesOrderForm form, DepthDisplayInfo info) {
        form.refreshBidAskRatio(info);
    }

    static void notifyDepthUpdated(FuturesOrderForm form) {
        form.pushDepthToDialog();
    }

    static void onSlKeyboardHidden(FuturesOrderForm form) {
        form.hideDivider2();
    }

    static void onTpKeyboardHidden(FuturesOrderForm form) {
        form.hideCloseOverlay();
    }

    static void refreshOrderSummary(FuturesOrderForm form) {
        form.refreshCostViews();
    }

    static void refreshTradeState(FuturesOrderForm form) {
        form.updateLiquidationPrice();
    }

    static void refreshPnlPreview(FuturesOrderForm form) {
        form.checkPriceThreshold();
    }
}
