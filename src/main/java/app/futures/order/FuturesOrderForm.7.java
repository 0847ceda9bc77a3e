package app.futures.order;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;
import app.common.util.FuturesCalculator;
import app.futures.adapter.FuturesTransListAdapter;
import app.guide.ContractGuide;
import app.log.Logger2;
import app.popup.Tooltip;
import app.util.UiUtils;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.futures.FuturesTradeView;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.LanguageManager;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.DepthDisplayInfo;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.ui.widget.dialog.contract.AlterStopLossDialog;
import com.ixlatix.mvp.ui.widget.item.DepthView;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvvm.repo.TradePreferences;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2;
import com.ixlatix.uicomponents.dialog.SimpleDisplayItem;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;

public class FuturesOrderForm extends ConstraintLayout implements FuturesTradeView {

    private ConstraintLayout leverageLayout;
    private View buttonViewW;
    private View buttonViewY;

    private StepperInputView quantityInput;// 下单数量
    private StepperInputView triggerPriceInput;
    private StepperInputView priceInput;// 下单价
    private NumberInputView amountInput2;
    private StepperInputView amountInput;
    private StepperInputView triggerInput;
    private StepperInputView stopLossInput;
    private StepperInputView stopPriceInput;

    private ConstraintLayout assessContainer;
    private UnderlineFontTextView collectCycleText;
    private FontTextView closeText;
    private TextView fundingRateText2;
    private FontTextView decimalHintText;
    private TextView fundingTimeText;
    private FontTextView advancedText;
    private FontTextView advancedSubText;
    private UnderlineFontTextView centerUnderlineText;
    private FontTextView openUnitText;// 开仓单位
    private View advancedView;

    private ImageView actionIcon;
    private SpinnerView orderTypeSpinner;
    private int takeProfitType = 0;// 止盈止损类型
    private UnderlineCheckBoxView activePriceCheckBox;
    private boolean hasOpened;

    private CheckBoxView reduceOnlyCheckBox;
    private TextView buyHintText;
    private TextView sellHintText;

    private boolean shouldShowTwoBtn = true;

    private FontTextView hintTextView;
    private ImageView arrowIcon;

    private NoticeStatusView noticeView;

    private int confirmTpSl = 0;

    private String currentPrice = "0";// 当前深度档位步长
    private Tooltip contractDataProvider;
    private int limitTypeIndex;
    private final List<SimpleDisplayItem> optionItems = new ArrayList<>();// 深度档位列表

    private TextView entrustLabel;
    private FuturesTransListAdapter.FuturesTradeCallback orderCallback;

    private SelectorView sideSelector;
    private String amountCache = "";
    private int depthScale = 1;

    private int askDepthGear;
    private int bidDepthGear;
    private DepthView askDepthView;
    private DepthView bidDepthView;

    private NumericalTextView amountText;
    private NumericalTextView availableText;
    private NumericalTextView sellHoldAmountView;
    private NumericalTextView buyHoldValueView;

    private TextView maxOpenText;
    private TextView availableHintText;

    private View depthUpdateAnchor;
    private Context context;
    private AlterStopLossDialog stopLossDialog;
    private SliderBar positionSlider;
    private View divider2;
    private View closeOverlay;
    private int depthPositionFlag = 0;
    private FuturesTransListItem transListItem;
    private int defaultTextColor;
    private int secondaryTextColor;
    private int orderType = 1;// 下单类型
    private int depthPositionType = AppConfig.DepthPositionType.BUY_AND_SELL.getValue();// 盘口显示类型
    private int depthRefreshCount = 0;
    private FragmentActivity activity;
    private int backType = 1;
    private int depthLevelCount = 3;
    private TradeSegmented sideTabGroup;
    private ConstraintLayout rootLayout;
    private ConstraintLayout containerLayout;
    private PublishSubject<Object> assessSubject = PublishSubject.create();
    private PublishSubject<Object> eventSubject = PublishSubject.create();


    static StepperInputView getStopPriceInput(FuturesOrderForm form) {
        return form.stopPriceInput;
    }

    /**
     * 止盈止损的状态切换
     */
    private void setTradeOperateType(int type) {
        // Selecting the current type again is a no-op. The cache write and the clearing of
        // amountInput2 below happen only on a real change.
        boolean needRefresh = takeProfitType != type;

        if (!needRefresh) return;// 避免重复赋值或重复操作没必要

        takeProfitType = type;
        // The type is persisted before the hint and views refresh, so the stored value always
        // matches what is shown.
        CacheManager.getKeyValueCache().put("key_tp_type_trade_operate", takeProfitType);

        // Switching the take-profit/stop-loss type discards the value typed for the previous type.
        if (amountInput2 != null) amountInput2.setStandardTextValue("");

        refreshTpSlTypeHint();
        refreshTpSlViews();
    }

    private void hideNotice() {
        noticeView.setVisibility(GONE);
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
        depthUpdateAnchor.post(() -> showOrderDialog());
    }

    private void refreshTradeAmounts() {
        refreshLongVolume();
        refreshShortVolume();
        // refreshLongVolume and refreshShortVolume must run first, because refreshAmountViews
        // reads the tag_fixed_value tags that they set on buyHoldValueView and amountText.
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

    private void init(Context context) {
        // Inflating with attachToRoot true makes the layout's children children of this view. It
        // must precede bindViews, which looks them up.
        LayoutInflater.from(context).inflate(2131624626, this, true);
        this.context = context;
        // The hosting context must be a FragmentActivity, since dialogs and guides use its
        // fragment manager. Any other context throws here.
        activity = (FragmentActivity) getContext();
        defaultTextColor = UiUtils.getAttrColor(context, 2130970674);
        secondaryTextColor = UiUtils.getAttrColor(context, 2130970878);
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
    private void onPriceSelected(String price, String extra, int side) {
        applyPriceText(price);
    }

    private void postShowAlert() {
        // Posted for the same reason as postRefreshDepth, with buttonViewW as the anchor.
        buttonViewW.post(() -> showAlert());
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
            buyHoldValueView.setText("--");
            buyHoldValueView.setTag(R.id.tag_fixed_value, DecimalUtils.zeroValue);
            buyHoldValueView.setTag(R.id.tag_fixed_amount_value, DecimalUtils.zeroValue);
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
        String settleCoin = ContractDataCache.getMarginCurrencyName(detail);

        buyHoldValueView.setSuffix(settleCoin);
        buyHoldValueView.setValueWithScale(text, detail.getQuantityScale(), false);
        // tag_fixed_value keeps the raw maximum position for slider math, and
        // tag_fixed_amount_value keeps the formatted volume that is shown.
        buyHoldValueView.setTag(R.id.tag_fixed_value, maxPositionText);
        buyHoldValueView.setTag(R.id.tag_fixed_amount_value, text);
        // Runs after the tags are set, so the slider-derived amount uses the new maximum.
        updateAmountFromSlider();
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
        setTradePanelStepperEnabled(amountInput);
        setTradePanelStepperEnabled(quantityInput); // 下单数量

        setTradePanelStepperEnabled(stopPriceInput);
        setTradePanelStepperEnabled(triggerInput);
        setTradePanelStepperEnabled(stopLossInput);

        SortLabelLayouts.layoutStepper(leverageLayout, enabled);
        SortLabelLayouts.setSpinnerGravity(orderTypeSpinner, enabled);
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
            orderCallback.onTransferGuideClosed();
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
        String settleCoin = ContractDataCache.getMarginCurrencyName(detail);

        amountText.setSuffix(settleCoin);
        amountText.setValueWithScale(text, detail.getQuantityScale(), false);
        amountText.setTag(R.id.tag_fixed_value, maxPositionText);
        amountText.setTag(R.id.tag_fixed_amount_value, text);
        updateAmountFromSlider();
    }

    static int getDepthPositionFlag(FuturesOrderForm form) {
        return form.depthPositionFlag;
    }

    private void loadDepthAsync() {
        // Fields are copied into locals before the callable runs. The computation then uses one
        // consistent snapshot, even if the fields change on the UI side while it runs.
        final String TAG = "ContractTradeOperateHolder";
        Logger2.tag(TAG).debug("asyncUpdateDepth");

        if (transListItem == null) return;

        int contractUnit = transListItem.getContractUnit();
        int askGear = askDepthGear;
        int bidGear = bidDepthGear;
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbolEntity(transListItem.getSymbol());
        List asks = transListItem.getAsks();
        List bids = transListItem.getBids();

        // The depth is computed on the subscribeOn scheduler and delivered on the observeOn
        // scheduler, where the depth views are updated.
        Observable.fromCallable(() -> computeDepthInfo(contractUnit, askGear, bidGear, symbolEntity, asks, bids))
                .subscribeOn(gf.a_2.e())
                .observeOn(ze.a_2.a())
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
        ContractGuide.getInstance().showTransferGuide(activity, depthUpdateAnchor, confirmTpSl, () -> notifyPriceUpdate());
    }

    private void resetPriceHint() {
        if (hintTextView != null) {
            hintTextView.setVisibility(GONE);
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
        String mmsPercent = DecimalUtils.multiply2(mms, "100");
        String slippagePercent = DecimalUtils.truncate(DecimalUtils.min(percent, mmsPercent), 2);
        String showText = LanguageManager.formatString("ob_futures_order_slippage_max_title", slippagePercent);
        buyHintText.setText(TextUtil.concat(showText, "%"));
    }

    static int getPriceScale2(FuturesOrderForm form) {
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
            orderCallback.onLeverageGuideClosed();
        }
    }

    private void refreshTwoWayMode() {
        // A value of 0 selects the side passed as true. Any other value selects the other side.
        boolean twoWayOpenOrClose = transListItem.getTwoWayOpenOrClose() == 0;
        sideTabGroup.selectSide(twoWayOpenOrClose);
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
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbolEntity(transListItem.getSymbol());
        if (symbolEntity == null || ListUtils.isEmpty(symbolEntity.getDepthStepList())) return;

        List<String> list = symbolEntity.getDepthStepList();
        String show;
        for (String value : list) {
            show = AmountFormatter.formatGrouped(value, true);
            optionItems.add(new SimpleDisplayItem(value, show));
        }
        currentPrice = ContractDataCache.getDepthPositionValue(symbolEntity.getSymbol());
        // A saved step that is no longer offered for the symbol is replaced by the first step, and
        // that step is persisted.
        if (!ListUtils.isEmpty(list) && !list.contains(currentPrice)) {
            currentPrice = list.get(0);
            ContractDataCache.saveDepthPositionValue(symbolEntity.getSymbol(), currentPrice);
        }
        show = AmountFormatter.formatGrouped(String.valueOf(currentPrice), true);

        // The selector shows only the current step, at index 0.
        sideSelector.setItem(new SelectorView.ItemBean(show, 0));
    }

    private void showAlert() {
        ContractGuide.getInstance().showLeverageGuide(activity, buttonViewW, confirmTpSl, MyApplication.getApp().getGuideConfig(), () -> notifyRefreshDone());
    }

    private void initTooLargeTip() {
        // The tooltip is built once and reused on later calls.
        if (contractDataProvider != null) return;

        contractDataProvider = new Tooltip(activity, quantityInput, 2, LanguageManager.getString2("ob_contract_market_entrust_order_too_large_tip"));
        contractDataProvider.setTouchInterceptor2((v, event) -> isOutsideTouch(v, event));
        contractDataProvider.setDismissListener(() -> clearPendingFuture());
        contractDataProvider.setMoveListener(() -> onTipMoved());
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
            refreshLeverageTexts();
            return;
        }

        if (ContractDataCache.isOrderTypeOne()) {
            refreshAmountByPrice();
            return;
        }

        FuturesMarketSymbolDetailEntity detail = transListItem.getContractSymbolDetailEntity();
        FuturesTickerEntity ticker = transListItem.getTickerEntity();
        // Without detail or ticker, both sides show "--". The max-volume tags are left as they
        // are.
        if (detail == null || ticker == null) {
            availableText.setText("--");
            sellHoldAmountView.setText("--");
            return;
        }

        String buy = getPriceForOrder(ticker, detail, 1);
        String sell = getPriceForOrder(ticker, detail, 3);

        String assetValue = quantityInput.getTextValueTrim();
        String assetValue2 = quantityInput.getTextValueTrim();
        int orderVolume = ContractDataCache.getContractUnitSetting(detail.isReverseContract());
        boolean isPaperUnits = ContractDataCache.isPaperUnit(detail);
        //换算币值
        if (!isPaperUnits) {
            assetValue = FuturesCalculator.calcMarginCurrency(detail, assetValue, orderVolume, buy);
            assetValue2 = FuturesCalculator.calcMarginCurrency(detail, assetValue2, orderVolume, sell);
        }

        // A slider position overrides the typed quantity. Progress 25 gives 0.25, and a maximum of
        // 120.5 with volScale 1 gives 30.125, which is truncated, not rounded, to 30.1.
        if (hasSliderProgress()) {
            String pre = String.valueOf(positionSlider.getProgress());
            String floatPercent = DecimalUtils.divide(pre, "100");

            String buyAmount = buyHoldValueView.getTag(R.id.tag_fixed_value).toString();
            String buyAmountValue = amountText.getTag(R.id.tag_fixed_value).toString();

            String computedBuy = DecimalUtils.multiply2(floatPercent, buyAmount);
            String computedSell = DecimalUtils.multiply2(floatPercent, buyAmountValue);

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
            sellHoldAmountView.setText("--");
            return;
        }

        sellHoldAmountView.setSuffix(detail.getSettleCoin());
        String buffered = FuturesCalculator.calcMarginBuffer(3, detail, sell, assetValue2, transListItem.getShortLeverage());
        sellHoldAmountView.setValueWithScale(buffered, detail.getAmountScale(), false);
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

        refreshDepthDisplay();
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

        // Without hintTextView the input simply stays blank.
        if (hintTextView == null) return;

        String hint = LanguageManager.getString2("ob_common_market_price");
        hintTextView.setText(hint);

        updateHintLayout();

        hintTextView.setVisibility(VISIBLE);
        // Alignment is posted so it runs after the hint layout update above has been applied.
        hintTextView.post(() -> alignHintToStepper());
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
            sellHoldAmountView.setText("--");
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
            String pre = String.valueOf(positionSlider.getProgress());
            String floatPercent = DecimalUtils.divide(pre, "100");

            String buyAmount = buyHoldValueView.getTag(R.id.tag_fixed_value).toString();
            String buyAmountValue = amountText.getTag(R.id.tag_fixed_value).toString();

            String computedBuy = DecimalUtils.multiply2(floatPercent, buyAmount);
            String computedSell = DecimalUtils.multiply2(floatPercent, buyAmountValue);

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
            sellHoldAmountView.setText("--");
        } else {
            sellHoldAmountView.setSuffix(detail.getSettleCoin());
            String buffered = FuturesCalculator.calcMarginBuffer(3, detail, sell, spd, transListItem.getShortLeverage());
            sellHoldAmountView.setValueWithScale(buffered, detail.getAmountScale(), false);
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


}
