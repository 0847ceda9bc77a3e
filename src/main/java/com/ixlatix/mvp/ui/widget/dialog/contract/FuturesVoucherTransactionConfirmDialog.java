/*
 * Shows a bottom sheet for opening a futures position with a voucher: the user picks a symbol, a
 * long or short side and a leverage, sees the estimated quantity, position value and liquidation
 * price, and confirms. show() keeps a single instance; onCreate reads the voucher and its allowed
 * symbols, and onViewCreated requests detail for the default symbol, whose arrival sets
 * symbolDetail and ticker, rebuilds the leverage slider, refreshes the local estimates and asks
 * the server for the liquidation price. Slider drags and tab clicks rerun the estimates, and their
 * liquidation requests are debounced and throttled through one main-thread Handler. The estimated
 * volume and margin are kept in view tags, which the order parameters and the liquidation request
 * read back. Confirm sends those parameters to the parent fragment manager as a fragment result
 * and closes the sheet.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.common.util.ContractDataCache;
import app.common.util.FuturesCalculator;
import app.callback3.ClickDebounceListener;
import app.callback3.DataListener;
import app.context.HasAppComponent;
import app.guide.CouponTypeListener;
import app.guide.FuturesVoucherGuide;
import app.net.observer.CallbackObserver;
import app.util.UiUtils;
import builder.BottomDialogBuilder;
import app.di5.AppComponent;
import app.device.IntFlags;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.ixlatix.R;
import com.ixlatix.app.futures.FuturesTrackingHelper;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.ui.widget.dialog.SearchBottomListDialog;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.mvvm.net.response.VoucherListDto;
import com.ixlatix.uicomponents.dialog.DisplayItem;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.utilslib.DecimalUtils;
import com.warkiz.widget.SeekParams;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 体验券开仓确认弹窗。
 *
 * <p>功能：
 * <ul>
 *   <li>选择交易对 / 方向（多/空，或固定方向）</li>
 *   <li>拖动/点选杠杆（刻度自适应 count，刻度数>6时调整刻度文字大小）</li>
 *   <li>计算并展示数量、仓位价值、预估强平价</li>
 *   <li>首次使用显示引导</li>
 *   <li>确认后通过 fragment result 回传下单参数</li>
 * </ul>
 * </p>
 */
public class FuturesVoucherTransactionConfirmDialog extends BaseBottomDialogV2 {

    /**
     * Serves both as the fragment tag that show() looks up to keep a single instance, and as the
     * request key under which the confirm click publishes its result to the parent fragment
     * manager.
     */
    private static final String FRAGMENT_TAG = "FuturesVoucherTransactionConfirmDialog";
    private static final String KEY_VOUCHER = "key_voucher_list_dto";
    /**
     * Bundle key for the FuturesLimitEntrustParamsEntity sent back on confirm; a listener on the
     * parent fragment manager reads it under request key FRAGMENT_TAG.
     */
    private static final String KEY_RESULT = "key_limit_entrust";
    /**
     * Candidate tick spacings for the leverage slider, tried in this order by findLeverageStep;
     * the first one that divides the maximum leverage into 4 to 10 segments wins.
     */
    private static final int[] LEVERAGE_STEPS = new int[]{50, 40, 25, 20, 15, 10, 5, 3, 2};

    // ---- View references ----
    private FontTextView symbolView;
    private TextView pairNameView;
    private TextView marginModeView;
    private TextView directionView;
    private NumericalTextView quantityView;
    private NumericalTextView depositView;
    private SliderBar leverageSlider;
    private TextView liquidatePriceView;
    private ProgressBar loadingBar;
    private TextView hintView;
    private TradeSegmented sideSegmented;
    private View longAnchor;
    private View shortAnchor;
    private View guideAnchor;

    // ---- State ----
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Symbols the voucher may be used on, filled once in onCreate from ContractDataCache and
     * handed to the symbol picker; its first entry is the fallback default.
     */
    private final List<FuturesMarketSymbolEntity> symbols = new ArrayList<>();
    private VoucherListDto voucher;
    /**
     * Detail of the chosen symbol; null until the first getSymbolInfo response, and while null the
     * estimates show "--", the maximum leverage is 0 and confirm does nothing.
     */
    private FuturesMarketSymbolDetailEntity symbolDetail;
    /**
     * Cached ticker for symbolDetail's symbol, read when symbol info arrives; its last price feeds
     * the estimates, the liquidation request and the order price.
     */
    private FuturesTickerEntity ticker;
    /**
     * Symbol shown in the picker row; set by findDefaultSymbol and replaced on each pick, before
     * its detail arrives.
     */
    private FuturesMarketSymbolEntity symbolEntity;
    /**
     * Created lazily by whichever of requestSymbolInfo or triggerLiquidatePrice runs first, then
     * reused.
     */
    private FuturesService futuresService;
    /**
     * Each of the two observers is disposed before a new request replaces it and again in
     * onDestroy, so an earlier response of the same kind stops reaching the views.
     */
    private CallbackObserver<Map<String, String>> liquidateObserver;
    private CallbackObserver<List<FuturesMarketSymbolDetailEntity>> symbolInfoObserver;
    private LoadingProgressDialog loadingDialog;
    // 引导步骤回调：第 1 步结束后显示第二个引导，第 2 步结束后显示第三个引导
    private final CouponTypeListener guideListener = new CouponTypeListener() {
        private void showSecondGuide() {
            // Each guide step is posted to its anchor view and then skipped if the dialog is no
            // longer visible or its state is already saved, so a step that lands after the sheet
            // closed shows nothing.
            if (isVisible() && !isStateSaved()) {
                FuturesVoucherGuide.getInstance().showSecondCouponGuide(
                    FuturesVoucherTransactionConfirmDialog.this, longAnchor, leverageSlider.getProgress(), this);
            }
        }

        private void showThirdGuide() {
            if (isVisible() && !isStateSaved()) {
                FuturesVoucherGuide.getInstance().showThirdCouponGuide(
                    FuturesVoucherTransactionConfirmDialog.this, shortAnchor, IntFlags.toIntEnabled());
            }
        }

        @Override
        public void onCouponType(int step) {
            if (step != 1) {
                if (step == 2) {
                    shortAnchor.post(this::showThirdGuide);
                }
            } else {
                longAnchor.post(this::showSecondGuide);
            }
        }
    };
    /**
     * elapsedRealtime of the last liquidation request that passed the 500 ms throttle in
     * triggerLiquidatePrice.
     */
    private long lastClickTime;
    /**
     * 1 for long and 3 for short, sent as the order and liquidation side; it stays 0 until
     * updateSideUiState or a tab click sets it, and isLong treats anything but 1 as short.
     */
    private int side;

    // ---- Public API ----

    public static void show(FragmentManager fm, @NonNull VoucherListDto voucher) {
        // If an instance is already attached under FRAGMENT_TAG, this only closes its loading
        // dialog and returns, so the voucher passed in this call is not shown.
        FuturesVoucherTransactionConfirmDialog dialog =
            (FuturesVoucherTransactionConfirmDialog) fm.findFragmentByTag(FRAGMENT_TAG);
        if (dialog != null) {
            dialog.dismissLoading();
            return;
        }
        // Title mode 1, bottom action mode 2 and a confirm label go into the base dialog's
        // arguments; the voucher is added to the same bundle so onCreate can read it back,
        // including after the fragment is recreated.
        Bundle args = new BottomDialogBuilder()
            .setTitleMode(1)
            .setBottomActionMode(2)
            .setPositive(ResourceStrings.getString("ob_common_confirm"))
            .getArgs();
        args.putParcelable(KEY_VOUCHER, voucher);
        dialog = new FuturesVoucherTransactionConfirmDialog();
        dialog.setArguments(args);
        dialog.show(fm, FRAGMENT_TAG);
    }

    /**
     * Restores the voucher from arguments, reloads its allowed symbols and picks the default
     * symbol before any view exists, so onViewCreated can fill the symbol row at once.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            voucher = args.getParcelable(KEY_VOUCHER);
            symbols.clear();
            symbols.addAll(ContractDataCache.getVoucherSymbols(voucher));
            symbolEntity = findDefaultSymbol();
        }
    }

    /**
     * Stops both pending requests and every handler task, which covers the slider debounce and the
     * throttle reruns of triggerLiquidatePrice, so none of them runs against a destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseObserver(liquidateObserver);
        liquidateObserver = null;
        releaseObserver(symbolInfoObserver);
        symbolInfoObserver = null;
        handler.removeCallbacksAndMessages(null);
        if (sideSegmented != null) {
            sideSegmented.clearPendingRunnable();
        }
    }

    /**
     * Opens the bottom sheet fully expanded each time the dialog starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog sheet = (BottomSheetDialog) requireDialog();
        sheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    // ---- View setup ----

    @Override
    @NonNull
    public View getContentView() {
        // getContentContainer() is passed only as the parent for layout params, since attachToRoot
        // is false.
        return LayoutInflater.from(getContext())
            .inflate(R.layout.ib_dialog_futures_voucher_transaction_confirm, getContentContainer(), false);
    }

    /**
     * Order matters here: views are bound before the voucher block writes to them and before
     * listeners are set, and requestSymbolInfo starts early; its response later fills the leverage
     * slider and the estimates.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        super.setTitle2(buildTitle());

        // Bind views
        pairNameView = view.findViewById(R.id.tv_pair_name);
        quantityView = view.findViewById(R.id.value_quantity);
        marginModeView = view.findViewById(R.id.tv_margin_mode);
        directionView = view.findViewById(R.id.tv_direction);
        depositView = view.findViewById(R.id.value_deposit);
        leverageSlider = view.findViewById(R.id.leverage_slider);
        liquidatePriceView = view.findViewById(R.id.tv_liquidate_price);
        liquidatePriceView.setText("--");
        symbolView = view.findViewById(R.id.tv_symbol);
        symbolView.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        guideAnchor = view.findViewById(R.id.guide_anchor);
        longAnchor = view.findViewById(R.id.view_long_anchor);
        shortAnchor = view.findViewById(R.id.view_short_anchor);
        loadingBar = view.findViewById(R.id.loading);
        hintView = view.findViewById(R.id.tv_hint);
        sideSegmented = view.findViewById(R.id.tabs_side);

        // Init from voucher
        if (voucher != null && symbolEntity != null) {
            // Only the symbol name, side, direction and margin text are set now; quantity, deposit
            // and liquidation price wait for the symbol info requested here.
            pairNameView.setText(symbolEntity.getDisplayField());
            symbolView.setText(symbolEntity.getDisplayField());
            updateSideUiState();
            requestSymbolInfo(symbolEntity.getSymbol());
            directionView.setText(buildDirectionText());
            marginModeView.setText(buildMarginModeText());
        }

        // Setup listeners and texts
        bindListeners(view);
        // bindTexts reads voucher.getHours(), so it relies on the voucher loaded in onCreate.
        bindTexts(view);
        registerPickerResult();

        // Guide
        boolean guideEnabled = CacheManager.getKeyValueCache()
            .getBoolean("KEY_SAVE_VOUCHER_OPEN_POSITION_GUIDE", true);
        // A FIXED voucher hides the scroll background and the hint and never shows the guide,
        // whatever the stored flag says; otherwise the guide shows while the key-value flag is
        // true, its default until showGuide clears it.
        if (isFixedVoucher()) {
            view.findViewById(R.id.bg_scrollview).setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
            guideEnabled = false;
        }
        if (guideEnabled) {
            scheduleGuide();
        }
    }

    // ---- Listener setup ----

    private void bindListeners(View view) {
        // Leverage slider drag
        leverageSlider.setOnSeekChangeListener(new SliderBar.OnSeekChangeAdapter() {
            // One Runnable instance is reused so each change reposts the same delayed liquidation
            // request.
            private final Runnable debouncedUpdate = FuturesVoucherTransactionConfirmDialog.this::triggerLiquidatePrice;

            @Override
            public void onProgressChanged(@NonNull SeekParams seekParams) {
                // A progress of 0 is replaced by 1, because updateLeverageRangeUi sets the slider
                // minimum to 0 but a zero leverage is not used.
                if (seekParams.progress == 0) {
                    leverageSlider.setProgress(1.0f);
                }
                marginModeView.setText(buildMarginModeText());
                refreshEstimates();
                // Local estimates update on every change, while the server price waits: the
                // spinner replaces it and the request fires 500 ms after the last change, since
                // each change clears the handler before reposting. Clearing with null also drops
                // any throttle rerun queued by triggerLiquidatePrice.
                loadingBar.setVisibility(View.VISIBLE);
                liquidatePriceView.setVisibility(View.GONE);
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(debouncedUpdate, 500);
            }
        });

        // Symbol picker
        symbolView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                showSymbolPicker(symbols);
            }
        });

        // Long/short tab listener
        sideSegmented.setOnClickListener(new TradeSegmented.SegmentClickListener() {
            // The right tab means short (side 3) and the left tab long (side 1); each click
            // updates the direction text and estimates, then asks for the liquidation price, which
            // the throttle in triggerLiquidatePrice may delay.
            @Override
            public void onRightSelected() {
                side = 3;
                directionView.setText(buildDirectionText());
                refreshEstimates();
                triggerLiquidatePrice();
            }

            @Override
            public void onLeftSelected() {
                side = 1;
                directionView.setText(buildDirectionText());
                refreshEstimates();
                triggerLiquidatePrice();
            }
        });

        // Confirm
        View titleView = getTitleView();
        // Confirm is wired to the title view returned by the base class; a click does nothing
        // until symbol detail, voucher and ticker are all loaded, because the params read all
        // three.
        if (titleView != null) {
            titleView.setOnClickListener(new ClickDebounceListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (symbolDetail == null || voucher == null || ticker == null) {
                        return;
                    }
                    // params carry the raw estimated volume and margin from the view tags;
                    // applyEstimate then adds the voucher margin and the displayed quantity and
                    // reports the click before the result is published and the sheet closes
                    // without waiting for a state save.
                    FuturesLimitEntrustParamsEntity params = buildEntrustParams();
                    applyEstimate(params);
                    Bundle result = new Bundle();
                    result.putParcelable(KEY_RESULT, params);
                    getParentFragmentManager().setFragmentResult(FRAGMENT_TAG, result);
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    // ---- Text binding with i18n ----

    private void bindTexts(View view) {
        ((TextView) view.findViewById(R.id.tv_label_contract))
            .setText(ResourceStrings.getString("ob_contract"));
        ((TextView) view.findViewById(R.id.tv_label_open_price))
            .setText(ResourceStrings.getString("ob_common_price"));
        ((TextView) view.findViewById(R.id.tv_label_quantity))
            .setText(ResourceStrings.getString("ob_common_estimated_number"));
        ((TextView) view.findViewById(R.id.tv_label_leverage))
            .setText(ResourceStrings.getString("ob_order_leverage"));
        ((TextView) view.findViewById(R.id.tv_label_direction))
            .setText(ResourceStrings.getString("ob_contract_coupons_confirm_direction"));
        ((TextView) view.findViewById(R.id.tv_label_estimate_position))
            .setText(ResourceStrings.getString("ob_contarct_estimate_position_value"));
        ((TextView) view.findViewById(R.id.tv_label_liquidate_price))
            .setText(ResourceStrings.getString("ob_contract_qiang_ping_price_estimate"));

        ((TextView) view.findViewById(R.id.tv_tip_1))
            .setText(ResourceStrings.getString("ob_contract_coupons_confirm_step1"));
        ((TextView) view.findViewById(R.id.tv_tip_2))
            .setText(ResourceStrings.getString("ob_contract_coupons_confirm_step2"));
        ((TextView) view.findViewById(R.id.tv_tip_3))
            .setText(ResourceStrings.getString("ob_contract_coupons_confirm_step3"));
        ((TextView) view.findViewById(R.id.tv_tip_4))
            .setText(ResourceStrings.getString("ob_contract_coupons_confirm_step4"));
        ((TextView) view.findViewById(R.id.tv_tip_limit))
            .setText(ResourceStrings.formatString(
                "ob_contract_coupons_limit_holdtime_tips", voucher.getHours()));
        ((TextView) view.findViewById(R.id.tv_estimate_unit))
            .setText(ResourceStrings.getString("ob_contarct_market_price"));

        // The left segment is open long and the right is open short, matching sides 1 and 3 in the
        // tab listener.
        sideSegmented.setSegmentTexts(
            ResourceStrings.getString("ob_trade_open_long"),
            ResourceStrings.getString("ob_trade_open_short")
        );
    }

    // ---- Logic ----

    private String buildTitle() {
        // A FIXED voucher titles the sheet by its direction, LONG or SHORT; non-fixed vouchers,
        // and fixed ones with another position type, use the generic confirm title.
        if (!isFixedVoucher()) {
            return ResourceStrings.getString("ob_contract_coupons_confirm_title");
        }
        if ("LONG".equals(voucher.getPositionType())) {
            return ResourceStrings.getString("ob_trade_open_long_buy");
        }
        if ("SHORT".equals(voucher.getPositionType())) {
            return ResourceStrings.getString("ob_contract_open_short_sell");
        }
        return ResourceStrings.getString("ob_contract_coupons_confirm_title");
    }

    /**
     * Side is 1 for long and 3 for short. Fixed vouchers never touch the segmented control. LONG
     * or SHORT locks the other tab, and any other type enables both, defaults to long and keeps a
     * short already chosen (this runs again when a picked symbol's info arrives).
     */
    private void updateSideUiState() {
        // For fixed vouchers the hint is hidden and the side comes only from the position type,
        // falling back to long.
        if (isFixedVoucher()) {
            hintView.setVisibility(View.GONE);
            if ("LONG".equals(voucher.getPositionType())) {
                side = 1;
            } else if ("SHORT".equals(voucher.getPositionType())) {
                side = 3;
            } else {
                side = 1;
            }
        } else if ("LONG".equals(voucher.getPositionType())) {
            sideSegmented.setLeftEnabled(true);
            sideSegmented.setRightEnabled(false);
            sideSegmented.selectSide(true);
            side = 1;
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(ResourceStrings.getString("ob_contract_coupons_cell_long"));
        } else if ("SHORT".equals(voucher.getPositionType())) {
            sideSegmented.setLeftEnabled(false);
            sideSegmented.setRightEnabled(true);
            sideSegmented.selectSide(false);
            side = 3;
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(ResourceStrings.getString("ob_contract_coupons_cell_short"));
        } else {
            sideSegmented.setLeftEnabled(true);
            sideSegmented.setRightEnabled(true);
            side = side == 3 ? 3 : 1;
            sideSegmented.selectSide(side == 1);
            hintView.setVisibility(View.GONE);
        }
    }

    /**
     * 根据最大杠杆重新配置slider刻度，刻度数>6时调整刻度文字大小。
     */
    private void updateLeverageRangeUi() {
        // Rebuilds the slider for the maximum from getMaxLeverage and starts it at that maximum.
        // With a maximum of 300, step 50 gives 6 segments and 7 ticks, so the labels shrink to
        // 10sp. A maximum of 1 or less also stops the user from dragging.
        int maxLeverage = getMaxLeverage();
        leverageSlider.setMax(getMaxLeverage());
        leverageSlider.setMin(0f);
        int ticks = getTickCount(maxLeverage);
        leverageSlider.setTickCount(ticks);
        if (ticks > 6) {
            leverageSlider.setTickTextSize(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f,
                    getResources().getDisplayMetrics()));
        }
        updateLeverageTicks();
        leverageSlider.setProgress(maxLeverage);
        if (maxLeverage <= 1) {
            leverageSlider.setUserSeekAble(false);
        }
    }

    private void updateLeverageTicks() {
        int maxLeverage = getMaxLeverage();
        // The spacing between labels is the slider max divided by the segment count, and the first
        // label reads 1X rather than 0X. With max 20, step 5 gives 4 segments, spacing 5 and
        // labels 1X, 5X, 10X, 15X, 20X; with max 7 nothing fits, so there is one segment and
        // labels 1X, 7X.
        int step = (int) (leverageSlider.getMax() / findLeverageStep(maxLeverage));
        int tickCount = getTickCount(maxLeverage);
        String[] tickTexts = new String[tickCount];
        for (int i = 0; i < tickCount; i++) {
            tickTexts[i] = i == 0 ? formatTick(1) : formatTick(i * step);
        }
        leverageSlider.setCustomTickTexts(tickTexts);
    }

    private void refreshEstimates() {
        // Quantity must run first: refreshDeposit reads the volume that refreshQuantity stores in
        // the quantity view's tag.
        boolean isLong = isLong();
        refreshQuantity(isLong);
        refreshDeposit(isLong);
    }

    private void refreshQuantity(boolean isLong) {
        // Without symbol detail, ticker or voucher only the text becomes "--"; the tag keeps
        // whatever value it last held.
        if (symbolDetail == null || ticker == null || voucher == null) {
            quantityView.setText("--");
            return;
        }
        String voucherMargin = voucher.getMargin();
        String currentPrice = ticker.getLastPrice();
        String fairPrice = ticker.getFairPrice();
        int side = isLong ? 1 : 3;
        int positionType = isLong ? 1 : 2;
        // side uses 1 and 3 while positionType uses 1 and 2 for long and short. The raw volume
        // goes into the tag for later reads, while the view shows it converted by
        // formatOrderVolume at the last price, with the margin coin as suffix.
        String defaultQty = buildEstimateText(symbolDetail, voucherMargin, currentPrice, fairPrice, side, positionType);
        quantityView.setTag(R.id.tag_estimate_value, defaultQty);
        String qtyCurrency = FuturesCalculator.formatOrderVolume(
            symbolDetail, defaultQty, getLastPriceOrEmpty(ticker));
        quantityView.setSuffix(ContractDataCache.getMarginCoin(symbolDetail));
        quantityView.setValueWithScale(qtyCurrency, symbolDetail.getQuantityScale(), false);
    }

    private void refreshDeposit(boolean isLong) {
        if (symbolDetail == null || ticker == null) {
            depositView.setTag("");
            depositView.setText("--");
            return;
        }
        String price = ticker.getLastPrice();
        String volume = quantityView.getTag(R.id.tag_estimate_value).toString();

        if (TextUtil.isBlankOrNull(price) || TextUtil.isBlankOrNull(volume)) {
            depositView.setTag("");
            depositView.setText("--");
            return;
        }

        int side = isLong ? 1 : 3;
        depositView.setSuffix(symbolDetail.getSettleCoin());
        String leverageStr = String.valueOf(leverageSlider.getProgress());
        // The deposit tag keeps the margin that goes into the order, while the view shows margin
        // times leverage as the position value: a margin of 10 at 20X shows 200.
        String margin = FuturesCalculator.calcMarginBuffer(
            side, symbolDetail, price, volume, leverageStr);
        depositView.setTag(margin);
        String positionValue = DecimalUtils.multiplyStripped(margin, leverageStr);
        depositView.setValueWithScale(positionValue, symbolDetail.getAmountScale(), false);
    }

    /**
     * 依次尝试候选步长（50, 40, 25, 20, 15, 10, 5, 3, 2），
     * 返回第一个能整除最大杠杆且分段数在 4 到 10 之间的分段数，否则返回 1。
     *
     * @param maxLeverage 最大可用杠杆
     * @return 分段数
     */
    private int findLeverageStep(int maxLeverage) {
        // With max 100: step 50 gives 2 segments, too few; 40 does not divide 100; 25 gives 4,
        // which is returned. A max of 0 is divisible by every step but always yields 0 segments,
        // so the method returns 1.
        for (int s : LEVERAGE_STEPS) {
            if (maxLeverage % s == 0) {
                int tickSpacing = maxLeverage / s;
                if (tickSpacing >= 4 && tickSpacing <= 10) {
                    return tickSpacing;
                }
            }
        }
        return 1;
    }

    /**
     * 获取刻度数量（分段数 +1，包括起点和终点）。
     *
     * @param maxLeverage 最大可用杠杆
     * @return 刻度标记数量
     */
    private int getTickCount(int maxLeverage) {
        return findLeverageStep(maxLeverage) + 1;
    }

    /**
     * Appends X to the value, for example 25X; it is protected, so a subclass may override it.
     */
    protected String formatTick(Object value) {
        return value + "X";
    }

    /**
     * The margin mode is always isolated here; the text joins that label with the current slider
     * leverage, such as "20X".
     */
    private String buildMarginModeText() {
        String marginMode = ResourceStrings.getString("ob_trade_isolated_position"); // 逐仓
        return TextUtil.joinWithSpace(marginMode, leverageSlider.getProgress() + "X");
    }

    private String getLastPriceOrEmpty(FuturesTickerEntity ticker) {
        return ticker != null ? ticker.getLastPrice() : "";
    }

    /**
     * Order type 5 and open type 1 match the liquidation request, so the price on screen is
     * estimated for the same order. vol is the raw volume tag, deposit the margin tag, price the
     * ticker's last price, and bonusId ties the order to the voucher.
     */
    private FuturesLimitEntrustParamsEntity buildEntrustParams() {
        FuturesLimitEntrustParamsEntity params = new FuturesLimitEntrustParamsEntity();
        params.setSymbol(symbolDetail.getSymbol());
        params.setLeverage(String.valueOf(leverageSlider.getProgress()));
        params.setPrice(ticker.getLastPrice());
        params.setReduceOnly(false);
        params.setSide(side);
        params.setType(5);
        params.setVol(quantityView.getTag(R.id.tag_estimate_value).toString());
        params.setDeposit(String.valueOf(depositView.getTag()));
        params.setOpenType(1);
        params.setMarketCeiling(true);
        params.setBonusId(voucher.getId());
        params.setOrderSubmitSource("voucher");
        return params;
    }

    /**
     * The net balance is the voucher's margin and the unit quantity is the converted value shown
     * in the quantity view; the same params object is then passed to click tracking.
     */
    private void applyEstimate(FuturesLimitEntrustParamsEntity params) {
        params.setNetBalance(voucher.getMargin());
        params.setUnitQuantity(quantityView.getValue());
        FuturesTrackingHelper.VoucherTracker.reportClick(params);
    }

    private String buildDirectionText() {
        if (isLong()) {
            return ResourceStrings.getString("ob_trade_open_long");
        }
        return ResourceStrings.getString("ob_trade_open_short");
    }

    /**
     * Leverage is capped by both the voucher and the symbol: a voucher allowing 20 on a symbol
     * allowing 125 gives 20. Until both are known it returns 0.
     */
    private int getMaxLeverage() {
        if (voucher != null && symbolDetail != null) {
            return Math.min(voucher.getMaxLeverage(), symbolDetail.getMaxLeverage());
        }
        return 0;
    }

    private void triggerLiquidatePrice() {
        if (!isAdded() || getContext() == null) {
            return;
        }
        // This is a throttle on elapsedRealtime, which wall-clock changes do not affect. A call
        // within 500 ms of the last accepted one, from a tab click or from the slider debounce, is
        // run again once those 500 ms are over, so the request goes with the latest side and
        // leverage.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 500L) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::triggerLiquidatePrice, 500L - (now - lastClickTime));
            return;
        }
        lastClickTime = now;
        AppComponent appComponent = ((HasAppComponent) Objects.requireNonNull(AppSession.getAppContext())).getAppComponent();
        if (futuresService == null) {
            futuresService = appComponent.repositoryManager().obtainRetrofitService(FuturesService.class);
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingProgressDialog(getContext());
            loadingDialog.setLoadingText(ResourceStrings.getString("ob_common_loading_tip"));
        }
        // Any request still in flight is disposed first, so only the newest side and leverage can
        // update the price.
        releaseObserver(liquidateObserver);
        liquidateObserver = new CallbackObserver<>(new DataListener<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> token) {
                // Each missing piece (cached symbol, empty map, absent or empty liquidatePrice)
                // makes this return early without changing the price view.
                dismissLoading();
                FuturesMarketSymbolEntity symbolEntity =
                    ContractDataCache.getSymbol(symbolDetail.getSymbol());
                if (symbolEntity == null) {
                    return;
                }
                if (CollectionCheckUtils.isMapEmpty(token)) {
                    return;
                }
                if (!token.containsKey("liquidatePrice")) {
                    return;
                }
                String price = token.get("liquidatePrice");
                if (TextUtils.isEmpty(price)) {
                    return;
                }
                // The price is brought to the symbol's price scale with truncateStripped, then
                // formatted and followed by the quote coin.
                String price2 = DecimalUtils.truncateStripped(price, symbolEntity.getPriceScale());
                liquidatePriceView.setTextColor(UiUtils.getThemeAttrData(
                    FuturesVoucherTransactionConfirmDialog.this.getContext(), R.attr.contract_text_primary_attr));
                liquidatePriceView.setText(
                    TextUtil.joinWithSpace(AmountFormatter.formatWithFlag(price2, true), symbolEntity.getQuoteCoin()));
                loadingBar.setVisibility(View.GONE);
                liquidatePriceView.setVisibility(View.VISIBLE);
            }

            // On error the spinner goes away and the price view shows its earlier text again.
            @Override
            public void onError(int code, String message) {
                dismissLoading();
                loadingBar.setVisibility(View.GONE);
                liquidatePriceView.setVisibility(View.VISIBLE);
            }
        });
        // With no ticker there is no price to send, so no request is made and the price shows
        // "--".
        if (ticker == null) {
            liquidatePriceView.setText("--");
            return;
        }
        // The body fields mirror buildEntrustParams: symbol, last price, raw volume tag, leverage,
        // side, type 5 and open type 1, sent as JSON on an io thread with the answer handled on
        // the main thread.
        RequestMap params = new RequestMap();
        params.put("symbol", symbolDetail.getSymbol());
        params.put("price", ticker.getLastPrice());
        params.put("vol", quantityView.getTag(R.id.tag_estimate_value).toString());
        params.put("leverage", leverageSlider.getProgress());
        params.put("side", side);
        params.put("type", 5);
        params.put("openType", 1);
        futuresService.calcEstLiquidatePrice(RequestBody.create(new Gson().toJson(params), Api.JSON))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(liquidateObserver);
    }

    /**
     * Does nothing when no loading dialog has been created.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private String buildEstimateText(FuturesMarketSymbolEntity symbolDetail,
            String margin,
            String lastPrice,
            String fairPrice,
            int side,
            int positionType) {
        // Estimated volume = min(close amount, max(0, risk limit − held volume − pending order
        // volume)). Example: close amount 500, risk limit 1000, holding 300, pending 400 gives
        // 1000 − 300 − 400 = 300, so 300 is returned; with pending 800 the rest is −100 and the
        // result is 0.
        boolean isLong = positionType == 1;
        String closeAmount = FuturesCalculator.calcCloseAmount(
            side, symbolDetail, margin, lastPrice, String.valueOf(leverageSlider.getProgress()));
        String riskLimitVol = symbolDetail.getMaxRiskLimitVol(leverageSlider.getProgress(), isLong);
        // When the risk limit is not counted by volume, it is converted with calcMarginCurrency at
        // the fair price before the subtractions.
        if (!symbolDetail.isRiskLimitByVolume()) {
            riskLimitVol = FuturesCalculator.calcMarginCurrency(
                symbolDetail, riskLimitVol, 2, fairPrice);
        }
        FuturesHoldPositionEntity holdPosition =
            ContractDataCache.getHoldingPosition(symbolDetail.getSymbol(), isLong);
        if (holdPosition != null) {
            riskLimitVol = DecimalUtils.subtract(riskLimitVol, holdPosition.getHoldVol());
        }
        String entrustVolume = ContractDataCache.calcRemainingVolBySide(symbolDetail.getSymbol(), side);
        String restVolume = DecimalUtils.subtract(riskLimitVol, entrustVolume);
        return DecimalUtils.min(closeAmount, DecimalUtils.max(DecimalUtils.zeroValue, restVolume));
    }

    /**
     * Returns null when there is no voucher or no symbol; an all-symbol voucher prefers BTC_USDT,
     * and any other case, or a missing BTC_USDT, falls back to the first symbol.
     */
    private FuturesMarketSymbolEntity findDefaultSymbol() {
        FuturesMarketSymbolEntity defaultEntity = null;
        if (voucher != null && !CollectionCheckUtils.isEmpty(symbols)) {
            if (voucher.getSupportAll()) {
                for (FuturesMarketSymbolEntity entity : symbols) {
                    if (entity == null) {
                        continue;
                    }
                    if ("BTC_USDT".equals(entity.getSymbol())) {
                        defaultEntity = entity;
                        break;
                    }
                }
            }
            if (defaultEntity == null) {
                defaultEntity = symbols.get(0);
            }
        }
        return defaultEntity;
    }

    private boolean isLong() {
        return 1 == side;
    }

    /**
     * The picked item is cast to FuturesMarketSymbolEntity, which holds because showSymbolPicker
     * feeds the picker those entities. The estimates stay on the old detail until the new symbol
     * info arrives.
     */
    private void onSymbolPicked(String key, Bundle bundle) {
        DisplayItem entity = (DisplayItem) bundle.getSerializable("key_result_item");
        if (entity == null) {
            return;
        }
        symbolEntity = (FuturesMarketSymbolEntity) entity;
        symbolView.setText(entity.getDisplayField());
        pairNameView.setText(entity.getDisplayField());
        requestSymbolInfo(symbolEntity.getSymbol());
    }

    /**
     * The listener follows this dialog's lifecycle and uses the same request key the picker is
     * shown with in showSymbolPicker.
     */
    private void registerPickerResult() {
        getChildFragmentManager().setFragmentResultListener("SearchBottomListDialog", this, this::onSymbolPicked);
    }

    private void requestSymbolInfo(String symbol) {
        AppComponent appComponent = ((HasAppComponent) Objects.requireNonNull(AppSession.getAppContext())).getAppComponent();
        if (futuresService == null) {
            futuresService = appComponent.repositoryManager().obtainRetrofitService(FuturesService.class);
        }
        // Disposing the previous observer means that when symbols are picked in quick succession,
        // only the last pick's response updates the dialog.
        releaseObserver(symbolInfoObserver);
        symbolInfoObserver = new CallbackObserver<>(new DataListener<List<FuturesMarketSymbolDetailEntity>>() {
            @Override
            public void onNext(List<FuturesMarketSymbolDetailEntity> entities) {
                if (ListUtils.isEmpty(entities)) {
                    return;
                }
                // Only the first entry is used. The leverage range is rebuilt before the estimates
                // that read slider progress, and updateSideUiState runs last, keeping a short
                // already chosen for vouchers without a fixed direction. Errors are ignored, so
                // the previous detail stays in place.
                symbolDetail = entities.get(0);
                ticker = ContractDataCache.getTicker(symbolDetail.getSymbol());
                updateLeverageRangeUi();
                refreshEstimates();
                triggerLiquidatePrice();
                marginModeView.setText(buildMarginModeText());
                updateSideUiState();
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        futuresService.getSymbolInfo("android", symbol).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(symbolInfoObserver);
    }

    /**
     * Null-tolerant dispose used for both observers.
     */
    private static void releaseObserver(io.reactivex.observers.DisposableObserver disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * The current symbol is preselected by its index, which is -1 when it is not in the list; the
     * result comes back through the child fragment manager to onSymbolPicked.
     */
    private void showSymbolPicker(List<FuturesMarketSymbolEntity> symbols) {
        new SearchBottomListDialog.Builder()
            .setTitle(ResourceStrings.getString("ob_common_select_coin_pair"))
            .setItems(symbols)
            .setSelectedIndex(symbols.indexOf(symbolEntity))
            .setWithAllSelection(Boolean.FALSE)
            .setSearchHint(ResourceStrings.getString("ob_order_search_pair"))
            .setEmptyTips(ResourceStrings.getString("ob_empty_noresult"))
            .setUseLocaleTextDirection(true)
            .setAllSelectionText(ResourceStrings.getString("ob_order_all_trade_pair"))
            .show(getChildFragmentManager(), "SearchBottomListDialog");
    }

    /**
     * The first guide step waits one second, posted on the anchor view so it runs on the main
     * thread.
     */
    private void scheduleGuide() {
        guideAnchor.postDelayed(this::showGuide, 1000L);
    }

    /**
     * The flag is cleared right after the first step is shown, so the guide appears only once even
     * if the user leaves before the later steps.
     */
    private void showGuide() {
        if (!isVisible() || isStateSaved()) {
            return;
        }
        FuturesVoucherGuide.getInstance().showFirstCouponGuide(
            this, guideAnchor, 0, guideListener);
        CacheManager.getKeyValueCache()
            .putBoolean("KEY_SAVE_VOUCHER_OPEN_POSITION_GUIDE", false);
    }

    /**
     * Only a voucher whose type is exactly "FIXED" counts; with no voucher this is false.
     */
    private boolean isFixedVoucher() {
        return voucher != null && "FIXED".equals(voucher.getType());
    }
}
