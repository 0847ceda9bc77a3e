/*
 * Bottom-sheet dialog for picking a futures position's margin mode and leverage. It offers an
 * isolated/cross tab row, a numeric input ending in an X suffix, a tick-labelled slider and a
 * panel that compares the held position's current values with projected ones. The constructor
 * packs its values into the fragment arguments, and onPreCreate unpacks each into a pair of fields
 * that start equal, so confirm can tell whether the user changed anything. onViewCreated wires the
 * tab and slider listeners, fills the views from the cached holding, and only then attaches the
 * input watcher. Each leverage edit is normalised, clamped and stored, then refreshes margin, risk
 * tip and liquidation price, with results arriving through onLeverageSuccess or onLeverageFailed.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;

import com.google.android.material.tabs.TabLayout;
import com.ixlatix.R;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserTrackOrderEntity;
import com.ixlatix.mvp.ui.adapter.futures.LeverageInfoShowAdapter;
import com.ixlatix.uicomponents.edit.NumberInputView5;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.utilslib.DecimalUtils;
import com.warkiz.widget.SeekParams;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util.UiUtils;

import toast.ToastHelper;

import app.callback3.ClickDebounceListener;

import tabs.TabSelectedListener;

import app.text.TextWatcherAdapter;

public class BottomAdvanceAdjustLeverageDialog extends BottomBaseLeverageDialog {
    private TabLayout tabLayout;
    private AppCompatImageView marginModeTipIcon;
    private NumberInputView5 leverageInput;
    private SliderBar leverageSlider;
    private TextView leverageHintText;
    private TextView isolatedMarginChangeTips;
    /**
     * Time of the last blocked-tab toast, shared by both tab touch listeners so that together they
     * show at most one toast per second.
     */
    private long lastTipTime;

    /**
     * Candidate segment widths, tried from largest to smallest by calcLeverageStep; the first that
     * splits the maximum leverage into 4 to 10 segments wins.
     */
    private static final int[] LEVERAGE_OPTIONS = {50, 40, 25, 20, 15, 10, 5, 3, 2};

    public BottomAdvanceAdjustLeverageDialog() {
    }

    /**
     * Stores every value in the fragment arguments so it survives re-creation; onPreCreate reads
     * each back under the same key, e.g. isolatedPositionType goes under
     * key_old_short_position_type.
     */
    public BottomAdvanceAdjustLeverageDialog(int isolatedPositionType, int maxLeverageCross, int crossPositionType, int pendingLeverageB, int dialogType, int isolatedFlag, boolean hasCheckBox, @NonNull FuturesMarketSymbolDetailEntity symbolEntity) {
        Bundle args = BottomBaseLeverageDialog.buildArgs(ResourceStrings.getString("ob_contract_leverage"), ResourceStrings.getString("ob_common_confirm"));
        args.putInt("key_old_short_position_type", isolatedPositionType);
        args.putInt("key_old_short_leverage", maxLeverageCross);
        args.putInt("key_old_long_position_type", crossPositionType);
        args.putInt("key_old_long_leverage", pendingLeverageB);
        args.putInt("key_leverage_type", dialogType);
        args.putInt("key_long_or_short", isolatedFlag);
        args.putBoolean("key_show_apply_all_symbol", hasCheckBox);
        args.putSerializable("key_contract_symbol_entity", symbolEntity);
        setArguments(args);
    }

    @NonNull
    @Override
    public String getResultKey() {
        return "BottomAdvanceAdjustLeverageDialog";
    }

    @Override
    protected void onPreCreate() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            // Fails at once, because every later step reads symbolDetail and the stored values
            // from these arguments.
            throw new RuntimeException("Parameters are not allowed to be null");
        }
        // Each pair starts from the same argument; setLeverageValue2 later writes only
        // currentLeverage or maxLeverageCross, and onConfirmClicked compares each pair to detect
        // an unchanged setting.
        altLeverage = isolatedPositionType = arguments.getInt("key_old_short_position_type");
        pendingLeverageA = maxLeverageCross = arguments.getInt("key_old_short_leverage");
        defaultLeverage = crossPositionType = arguments.getInt("key_old_long_position_type");
        currentLeverage = pendingLeverageB = arguments.getInt("key_old_long_leverage");
        marginMode = arguments.getInt("key_leverage_type");

        dialogType = arguments.getInt("key_long_or_short");
        symbolDetail = (FuturesMarketSymbolDetailEntity) arguments.getSerializable("key_contract_symbol_entity");
        crossMinLeverage = symbolDetail.getMaxLeverage();
        crossMaxLeverage = symbolDetail.getMaxLeverage();
        hasCheckBox = arguments.getBoolean("key_show_apply_all_symbol");
    }

    @NonNull
    @Override
    protected String getPageName() {
        return "leverage_advance";
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built before the views are filled, since refreshLeverageView writes into rows 0, 2, 3
        // and 4 of this list.
        leverageInfoList = buildLeverageInfoList();

        //监听器
        bindListeners();
        //初始化界面数据
        refreshLeverageView();
        // Attached after refreshLeverageView, so the initial setText of the input skips the
        // watcher's normalising and refresh logic.
        bindInputListeners();
    }

    @Override
    public boolean shouldShowMargin() {
        // True only while the cross tab (position 1) is selected; onTabSelected sets it, and the
        // margin tips and liquidation-price logic branch on it.
        return confirmed;
    }


    /**
     * Sets the direction of slider/input sync. False (initially and during a drag) lets text
     * changes move the slider and ignores slider progress. True (after a drag ends) lets progress
     * write the input and stops the watcher from moving the slider, so the two never feed each
     * other.
     */
    private boolean sliderEnabled = false;

    private void refreshLeverageView() {
        String coinSymbol = symbolDetail.getSymbol();
        leverageInput.getEditText().setTextColor(UiUtils.getThemeAttrData(context, com.ixlatix.client.R.attr.textPrimary));
        if (isIsolatedMode()) {
            setTitle2(ResourceStrings.getString("ob_contract_long_leverage_setting"));
            // Takes the cached holding for the side chosen by isIsolatedMode(); null means no
            // position and hides the comparison panel below.
            holdPosition = ContractDataCache.getHoldingPosition(coinSymbol, true);
        } else {
            setTitle2(ResourceStrings.getString("ob_contract_short_leverage_setting"));
            holdPosition = ContractDataCache.getHoldingPosition(coinSymbol, false);
        }
        updateSliderRange();
        leverageInput.setText(decorateValue(getLeverage()));
        // Puts the cursor right after the digits, before the X; e.g. leverage 20 gives text 20X
        // with the cursor at 2.
        leverageInput.getEditText().setSelection(String.valueOf(getLeverage()).length());

        // 股票合约只能选逐仓
        int selectedTabIndex;
        // Tab 0 is the isolated tab and tab 1 is the cross tab (see getContentView). TabLayout
        // selects the first tab when it is added. Selecting tab 0 here therefore raises no
        // onTabSelected, while selecting tab 1 does. bindListeners must run before this.
        if (symbolDetail.isStock() || getCurrentPositionType() == 1) {
            selectedTabIndex = 0;
        }else {
            selectedTabIndex = 1;
        }

        TabLayout.Tab selectedTabIndexAt = tabLayout.getTabAt(selectedTabIndex);
        if (selectedTabIndexAt != null) {
            selectedTabIndexAt.select();
        }

        bindIsolatedTabTouchListener();

        //持仓为0隐藏保证金规则各项明细
        if (holdPosition == null) {
            leverageListView.setVisibility(View.GONE);
            leverageTipView.setVisibility(View.GONE);

        } else if (riskLimit != null && ticker != null) {
            if (shouldShowMargin()){
                isolatedMarginChangeTips.setVisibility(View.GONE);
            }else{
                isolatedMarginChangeTips.setVisibility(View.VISIBLE);
            }
            leverageListView.setVisibility(View.VISIBLE);
            leverageTipView.setVisibility(View.VISIBLE);
            // Row 0 carries the title, and rows 2, 3 and 4 carry leverage, margin and liquidation
            // price. Origin and new values start equal; updateLeverageInfo later changes only the
            // new side.
            leverageInfoList.get(0).setCenterTitle(ContractTradeUtils.buildContractTitle(holdPosition.getCoinDisplayName(), holdPosition.getQuoteCoin(), holdPosition.isLongPosition()));

            leverageInfoList.get(2).setOriginInfo(decorateValue(holdPosition.getLeverage()));
            leverageInfoList.get(2).setNewInfo(decorateValue(holdPosition.getLeverage()));

            leverageInfoList.get(3).setOriginInfo(formatMargin(holdPosition, holdPosition.getLeverage()));
            leverageInfoList.get(3).setNewInfo(formatMargin(holdPosition,  holdPosition.getLeverage()));

            // The liquidation price is truncated to the symbol's price scale before formatting.
            String liquidatePrice = AmountFormatter.formatPlain(DecimalUtils.truncateStripped(holdPosition.getLiquidatePrice(), symbolDetail.getPriceScale()));
            leverageInfoList.get(4).setOriginInfo(liquidatePrice);
            leverageInfoList.get(4).setNewInfo(liquidatePrice);
            infoAdapter.setNewData(leverageInfoList);
            // Only reached when a position exists, so the isolated tab is locked only for an
            // existing cross-margin holding.
            bindCrossTabTouchListener();
        }

        updateMaxVolumeView(getLeverage());
        updateRiskTip(getLeverage());
        //可开多/空
        leverageHintText.setText(getMaxOpenableText());
    }

    /**
     * For stock symbols, consumes every touch on the cross tab (index 1) so touch can never select
     * it. On finger-up it shows the isolated-only toast unless a toast appeared within the last
     * 1000 ms.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindIsolatedTabTouchListener() {
        if (!symbolDetail.isStock()) {
            return;
        }
        TabLayout.Tab tabAt = tabLayout.getTabAt(1);
        if (tabAt == null) {
            return;
        }
        tabAt.view.setOnTouchListener((v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                // Consuming the non-up events too keeps the tab from ever seeing the press.
                return true;
            }
            if ((System.currentTimeMillis() - lastTipTime) > 1000) {
                ToastHelper.showError(ResourceStrings.getString("ob_futures_market_isolated_only"));
                lastTipTime = System.currentTimeMillis();
            }
            return true;
        });
    }

    /**
     * When the held position uses cross margin, swallows all touches on the isolated tab (index
     * 0). On finger-up it shows the mode-switch toast, using the same 1000 ms window as the stock
     * toast.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindCrossTabTouchListener() {
        if (holdPosition == null) {
            return;
        }
        if (!holdPosition.isCrossMargin()) {
            return;
        }
        TabLayout.Tab tabAt = tabLayout.getTabAt(0);
        if (tabAt == null) {
            return;
        }
        tabAt.view.setOnTouchListener((v, event) -> {
            long tipInterval = System.currentTimeMillis() - lastTipTime;
            if (event.getAction() == MotionEvent.ACTION_UP && tipInterval > 1000) {
                ToastHelper.showError(ResourceStrings.getString("ob_contract_modeswitch_tip"));
                lastTipTime = System.currentTimeMillis();
            }
            return true;
        });
    }

    private void bindListeners() {
        tabLayout.addOnTabSelectedListener(new TabSelectedListener() {

            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // The base setLeverageValue gets mode 2 for cross and 1 for isolated, the same
                // codes onConfirmClicked passes to applyLeverage.
                confirmed = tab.getPosition() == 1;
                setLeverageValue(shouldShowMargin() ? 2 : 1);
                if (holdPosition != null) {
                    // 只有在持仓存在时才请求
                    if (shouldShowMargin()) {
                        isolatedMarginChangeTips.setVisibility(View.GONE);
                    }else{
                        isolatedMarginChangeTips.setVisibility(View.VISIBLE);
                    }

                    // Forced refresh flagged as a tab change: cross mode refetches the liquidation
                    // price at once, and isolated mode schedules a fetch without switching on the
                    // loading state.
                    updateLeverageInfo(true, true);
                }
            }
        });

        leverageSlider.setOnSeekChangeListener(new SliderBar.OnSeekChangeAdapter() {
            @Override
            public void onProgressChanged(@NonNull SeekParams seekParams) {
                // The slider minimum is 0 but leverage starts at 1, so progress 0 maps to 1X.
                int leverage = seekParams.progress;
                if (leverage == 0) {
                    leverage = 1;
                }
                if (!sliderEnabled) {
                    return;
                }
                leverageInput.setText(decorateValue(leverage));
                if (leverageInput.getEditText().hasFocus()) {
                    // Keeps the cursor before the X suffix while the input is focused.
                    leverageInput.getEditText().setSelection(leverageInput.getEditText().length() - 1);
                }
            }

            @Override
            public void onStartTrackingTouch(@NonNull SliderBar sliderBar) {
                sliderEnabled = false;
                hasPositionChange = true;
            }

            @Override
            public void onStopTrackingTouch(@NonNull SliderBar sliderBar) {
                sliderEnabled = true;
                leverageInput.getEditText().clearFocus();
            }
        });

        // The title view serves as the confirm trigger.
        getTitleView().setOnClickListener(v -> onConfirmClicked(v));

        marginModeTipIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                MarginModeTipDialog.show(getChildFragmentManager());
            }
        });
    }

    /**
     * Keeps the input in the form digits plus X and turns each valid edit into a leverage update.
     * The setText and replace calls inside the watcher re-enter it, so every rewrite passes
     * through it again.
     */
    private void bindInputListeners() {
        leverageInput.addTextChangedListener(new TextWatcherAdapter() {
            // Text before the current edit, recorded in beforeTextChanged, used to tell a deletion
            // from an insertion.
            private String previousText = "";

            @Override
            public void afterTextChanged(Editable s) {
                String leverageText = s.toString();
                // Strips one leading zero per pass, e.g. 05X becomes 5X; the nested pass removes
                // any further zero.
                if (s.toString().length() > 1 && leverageText.startsWith("0")) {
                    s.replace(0, 1, "");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String leverageText = s.toString();
                // An emptied field resets to 1X with the cursor before the X.
                if (TextUtils.isEmpty(leverageText)) {
                    leverageInput.setText(decorateValue(String.valueOf(1)));
                    leverageInput.getEditText().setSelection(leverageInput.getText().length() - 1);
                    return;
                }

                // No X means either the add/minus buttons produced the text or a deletion removed
                // the suffix.
                if (!leverageText.contains("X")) {
                    //处理加减按钮调整杠杆
                    if (leverageInput.isTriggerAddMinus()) {
                        //add/minus button mode
                        isolatedFlag = true;
                        // Button-driven text is only re-decorated; clearing the trigger makes the
                        // next edit count as typing again.
                        leverageInput.setTriggerAddMinus(false);
                    } else {
                        //keyboard input mode
                        if (previousText.length() > leverageText.length()) {
                            // A shorter text here means backspace removed the X, so the digit
                            // before it goes too: 25X becomes 25, then 2, then 2X.
                            leverageText = leverageText.substring(0, leverageText.length() - 1);
                        }
                    }

                    leverageText = decorateValue(leverageText);
                    leverageInput.setText(leverageText);
                    leverageInput.getEditText().setSelection(leverageInput.getEditText().length() - 1);
                } else if (!leverageText.endsWith("X")) {
                    // Text typed after the X is moved in front of it: 25X3 becomes 253, then 253X.
                    int dotIndex = leverageText.indexOf("X");
                    String afterX = leverageText.substring(dotIndex + 1);
                    String beforeX = leverageText.substring(0, dotIndex);
                    leverageText = decorateValue(beforeX + afterX);
                    leverageInput.setText(leverageText);
                    leverageInput.getEditText().setSelection(leverageInput.getEditText().length() - 1);
                }

                try {
                    // Parses everything but the trailing X; a bare X or other non-numeric text
                    // throws and is ignored below.
                    int leverage = Integer.parseInt(leverageText.substring(0, leverageText.length() - 1));
                    // Clamps to the slider maximum: with maximum 100, typing 253X yields 100X.
                    if (leverage > leverageSlider.getMax()) {
                        leverage = (int) leverageSlider.getMax();
                        leverageInput.setText(decorateValue(leverage));
                        leverageInput.getEditText().setSelection(String.valueOf(leverage).length());
                    }

                    // Stores the value in the field for the current mode, which onConfirmClicked
                    // compares with its opening copy.
                    setLeverageValue2(leverage);
                    if (holdPosition != null) {
                        // Not forced, so cross mode refetches only after an earlier failure, and
                        // isolated mode debounces.
                        updateLeverageInfo(false, false);
                    }
                    if (!sliderEnabled) {
                        leverageSlider.setProgress((float) leverage);
                    }

                    updateMaxVolumeView(leverage);
                    updateRiskTip(leverage);
                    leverageHintText.setText(getMaxOpenableText());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        leverageInput.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            // Leaving the field with only the suffix restores the minimum 1X.
            if (!hasFocus && "X".equals(leverageInput.getText())) {
                leverageInput.setText(decorateValue(1));
            }
        });

        marginModeCheckBox.setOnTextClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View view) {
                String message = isIsolatedMode() ? ResourceStrings.getString("ob_contract_buy_order_effect_tips") : ResourceStrings.getString("ob_contract_sell_order_effect_tips");
                showNoteDialog(message);
            }
        });

    }

    /**
     * Recomputes the new column for getLeverage(): leverage in row 2, margin in row 3, liquidation
     * price in row 4. Cross mode requests the price at once, but only when forced or after a
     * failure left '--'. Isolated mode disposes any earlier request and debounces by 500 ms.
     */
    private void updateLeverageInfo(boolean forceUpdate, boolean tabChanged) {
        int leverage = getLeverage();
        // Nothing is recalculated at leverage 0 or without risk limit or ticker data.
        if (leverage == 0) {
            return;
        }

        if (riskLimit == null || ticker == null) {
            return;
        }
        leverageInfoList.get(2).setNewInfo(decorateValue(leverage));
        if (shouldShowMargin()) {
            // '--' is what onLeverageFailed writes, so a failed cross fetch is retried on the next
            // edit.
            boolean placeholder = "--".equals(leverageInfoList.get(4).getNewInfo());
            if (forceUpdate || placeholder) {
                // Drops every pending callback on the handler, including a delayed isolated fetch,
                // before the cross request starts.
                mainHandler.removeCallbacksAndMessages(null);
                if (leverageInfoList.get(4).isShowLoading()) {
                    leverageInfoList.get(4).setShowLoading(false);
                }

                if (holdPosition != null) {
                    fetchCrossLiquidatePrice(holdPosition.getPositionId(), isIsolatedMode(), true);
                }
            }
        } else {
            // Row 4 shows a spinner while typing; a tab switch leaves it unchanged.
            if (!leverageInfoList.get(4).isShowLoading() && !tabChanged) {
                leverageInfoList.get(4).setShowLoading(true);
                infoAdapter.notifyItemChanged(4);
            }
            if (null != isolatedSubscriber) {
                isolatedSubscriber.dispose();
            }
            mainHandler.removeCallbacksAndMessages(null);
            // Debounce: typing 2 then 25 within 500 ms cancels the first post, so only leverage 25
            // is fetched.
            mainHandler.postDelayed(() -> {
                if (holdPosition != null) {
                    fetchIsolatedLiquidatePrice(holdPosition.getPositionId(), tabChanged, false);
                }
            }, 500);
        }
        if (holdPosition != null) {
            // Margin is re-formatted with the new leverage; holdPosition is checked again because
            // the early returns cover only leverage, riskLimit and ticker.
            leverageInfoList.get(3).setNewInfo(formatMargin(holdPosition, String.valueOf(getLeverage())));
        }
        infoAdapter.setNewData(leverageInfoList);
    }

    /**
     * Runs its checks in order: leverage range, open orders, unchanged settings. Each failure
     * shows a toast or closes the dialog and returns; only a change that passes every check
     * reaches applyLeverage.
     */
    private void onConfirmClicked(View confirmedView) {
        String symbol = symbolDetail.getSymbol();

        List<FuturesCurrentEntrustEntity> entrusts;
        List<FuturesUserPlanOrderEntity> conditionOrders;
        List<FuturesUserTrackOrderEntity> trackOrders;
        if (isIsolatedMode()) {
            // Side code 1 in isolated mode and 3 otherwise selects which cached orders are looked
            // up.
            entrusts = ContractDataCache.getActiveEntrustsBySide(symbol, 1);
            conditionOrders = ContractDataCache.getActivePlanOrdersBySide(symbol, 1);
            trackOrders = ContractDataCache.getActiveTrackOrdersBySide(symbol, 1);
        } else {
            entrusts = ContractDataCache.getActiveEntrustsBySide(symbol, 3);
            conditionOrders = ContractDataCache.getActivePlanOrdersBySide(symbol, 3);
            trackOrders = ContractDataCache.getActiveTrackOrdersBySide(symbol, 3);
        }

        int leverage = getLeverage();
        String minLevelText = symbolDetail.getMinLeverage() + "";
        // The range is checked on the decimal strings: leverage must lie between the symbol
        // minimum and getMaxLeverage(). Out-of-range values are reported before the open-order
        // check.
        if (DecimalUtils.compare(leverage + "", minLevelText) < 0) {
            ToastHelper.showError(ResourceStrings.formatString("ob_contract_min_leverage_tips", minLevelText));
            return;
        }

        String maxLevelText = getMaxLeverage() + "";
        if (DecimalUtils.compare(leverage + "", maxLevelText) > 0) {
            ToastHelper.showError(ResourceStrings.formatString("ob_contract_max_leverage_tips", maxLevelText));
            return;
        }

        // Any open, plan or track order on that side blocks the change.
        if (!ListUtils.isEmpty(entrusts) || !ListUtils.isEmpty(conditionOrders) || !ListUtils.isEmpty(trackOrders)) {
            ToastHelper.showError(ResourceStrings.getString("ob_contract_leverage_tips"));
            return;
        }

        //没选checkbox,仓位类型和杠杆都没有改变:直接关闭
        if (!hasCheckBox && isIsolatedMode() && crossPositionType == defaultLeverage && pendingLeverageB == currentLeverage) {
            // In isolated mode both pairs, crossPositionType/defaultLeverage and
            // pendingLeverageB/currentLeverage, still match, e.g. opened at 20X and left at 20X,
            // so no request is sent.
            trackLeverageEvent("Confirm");
            closeDialog();
            return;
        }

        //没选checkbox,仓位类型和杠杆都没有改变:直接关闭
        if (!hasCheckBox && isPositionMode() && isolatedPositionType == altLeverage && pendingLeverageA == maxLeverageCross) {
            // The same check for position mode, using the isolatedPositionType/altLeverage and
            // pendingLeverageA/maxLeverageCross pairs.
            trackLeverageEvent("Confirm");
            closeDialog();
            return;
        }

        // Checkbox state goes under both keys, and only when the checkbox is offered.
        HashMap<String, Object> map = new HashMap<>();
        if (hasCheckBox) {
            map.put("leverageSelected", marginModeCheckBox.isChecked());
            map.put("marginSelected", marginModeCheckBox.isChecked());
        }

        // Tab 1 sends margin mode 2 and tab 0 sends 1.
        applyLeverage(dialogType, tabLayout.getSelectedTabPosition() == 1 ? 2 : 1, getLeverage(), isMarginModeVisible(), map);
    }

    /**
     * The maximum must be set first, since updateSliderTicks divides leverageSlider.getMax() into
     * segments.
     */
    public void updateSliderRange() {
        leverageSlider.setMax(getMaxLeverage());
        updateSliderTicks();
    }

    /**
     * dialogType 1 reads the value stored from key_old_long_position_type, any other value reads
     * the one from key_old_short_position_type; refreshLeverageView picks the isolated tab when
     * the result is 1.
     */
    private int getCurrentPositionType() {
        return dialogType == 1 ? defaultLeverage : altLeverage;
    }

    /**
     * onConfirmClicked compares currentLeverage with pendingLeverageB and maxLeverageCross with
     * pendingLeverageA.
     */
    private void setLeverageValue2(int leverage) {
        if (isIsolatedMode()) {
            currentLeverage = leverage;
        } else {
            maxLeverageCross = leverage;
        }
    }

    /**
     * Labels tick 0 as 1X and tick i as i times the segment span. E.g. maximum 100 gives step 4,
     * span 25 and labels 1X, 25X, 50X, 75X, 100X. It uses the same getSliderTickCount as
     * getContentView, so label and tick counts agree.
     */
    private void updateSliderTicks() {
        int maxLeverage = getMaxLeverage();
        int step = calcLeverageStep(maxLeverage);
        int stepSpan = (int) (leverageSlider.getMax() / step);

        int tickCount = getSliderTickCount(maxLeverage);
        String[] labels = new String[tickCount];
        for (int i = 0; i < tickCount; i++) {
            if (i == 0) {
                labels[i] = decorateValue(1);
            } else {
                labels[i] = decorateValue(i * stepSpan);
            }
        }
        leverageSlider.setCustomTickTexts(labels);
    }

    // 取能整除最大杠杆且商在 4~10 之间的分段数,否则为 1
    private int calcLeverageStep(int maxLeverage) {
        // E.g. maximum 125: 50 and 40 do not divide it, 25 gives 5 segments, so 5 is returned.
        // Maximum 7 matches no option and gets one segment.
        for (int option : LEVERAGE_OPTIONS) {
            if (maxLeverage % option == 0) {
                int step = maxLeverage / option;
                if (4 <= step && step <= 10) {
                    return step;
                }
            }
        }
        return 1;
    }

    private int getSliderTickCount(int maxLeverage) {
        int step = calcLeverageStep(maxLeverage);
        // Ticks sit on segment boundaries, so there is one more tick than segments.
        return step + 1;
    }

    /**
     * Writes the fetched liquidation price into row 4's new column; the isolated path also clears
     * the loading state set in updateLeverageInfo.
     */
    @Override
    protected void onLeverageSuccess(boolean tabChanged, String forceEndPrice, boolean isCross) {
        if (isCross) {
            leverageInfoList.get(4).setNewInfo(AmountFormatter.formatPlain(forceEndPrice));
            infoAdapter.notifyItemChanged(4);
        } else {
            leverageInfoList.get(4).setNewInfo(AmountFormatter.formatPlain(forceEndPrice));
            leverageInfoList.get(4).setShowLoading(false);
            infoAdapter.notifyItemChanged(4);
        }
    }

    /**
     * On failure row 4 shows '--', which updateLeverageInfo takes as the cue to refetch in cross
     * mode.
     */
    @Override
    protected void onLeverageFailed(boolean ignore, boolean isCross) {
        if (isCross) {
            leverageInfoList.get(4).setNewInfo("--");
            infoAdapter.notifyItemChanged(4);
        } else {
            leverageInfoList.get(4).setNewInfo("--");
            leverageInfoList.get(4).setShowLoading(false);
            infoAdapter.notifyItemChanged(4);
        }
    }

    @NotNull
    @Override
    public View getContentView() {
        // The tab order added here fixes the indices used throughout: 0 is isolated and 1 is
        // cross.
        View inflate = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_bottom_adjust_advance_leverage, null, false);
        tabLayout = inflate.findViewById(R.id.advance_adjust_leverage_margin_mode_layout);
        tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_trade_isolated_position")));
        tabLayout.addTab(tabLayout.newTab().setText(ResourceStrings.getString("ob_cross_position")));
        marginModeTipIcon = inflate.findViewById(R.id.advance_adjust_leverage_margin_mode_tip);
        leverageInput = inflate.findViewById(R.id.advance_adjust_leverage_tv_input);
        leverageInput.setScale(0);
        leverageSlider = inflate.findViewById(R.id.advance_adjust_leverage_sb);
        // Must equal the label count that updateSliderTicks later builds from the same maximum.
        int tickCount = getSliderTickCount(getMaxLeverage());
        leverageSlider.setTickCount(tickCount);
        leverageSlider.setMin(0.0F);
        // More than six ticks (step above 5) get 10sp labels to fit.
        if (tickCount > 6) {
            leverageSlider.setTickTextSize(TextUtil.spToPx(getContext(), 10.0F));
        }
        leverageHintText = inflate.findViewById(R.id.advance_adjust_leverage_tv_hint);

        // Logged-out users see neither the openable-amount hint nor the apply-to-all checkbox.
        if (!AppSession.hasUserToken()) {
            leverageHintText.setVisibility(View.GONE);
        } else {
            leverageHintText.setVisibility(View.VISIBLE);

        }
        leverageListView = inflate.findViewById(R.id.advance_adjust_leverage_desc_panel);
        // refreshLeverageView and updateLeverageInfo later push leverageInfoList into this adapter
        // through setNewData.
        infoAdapter = new LeverageInfoShowAdapter(leverageInfoList);
        LinearLayoutManager infoLayoutManager = createLayoutManager();
        infoLayoutManager.setOrientation(RecyclerView.VERTICAL);
        leverageListView.setLayoutManager(infoLayoutManager);
        leverageListView.setAdapter(infoAdapter);
        isolatedMarginChangeTips = inflate.findViewById(R.id.advance_adjust_leverage_margin_tip_tv);
        isolatedMarginChangeTips.setText(ResourceStrings.getString("ob_contract_isolated_margin_change_tips"));
        leverageTipView = inflate.findViewById(R.id.advance_adjust_leverage_position_tip_tv);
        leverageTipView.setText(ResourceStrings.getString("ob_contract_hold_position_changed_desc"));
        maxVolumeView = inflate.findViewById(R.id.advance_adjust_leverage_confirm_tv);
        marginModeCheckBox = inflate.findViewById(R.id.advance_adjust_leverage_note_box);
        marginModeCheckBox.setText(ResourceStrings.getString("ob_contract_effect_all_futures"));
        if (!AppSession.hasUserToken()) {
            marginModeCheckBox.setVisibility(View.GONE);
        } else {
            if (hasCheckBox) {
                marginModeCheckBox.setVisibility(View.VISIBLE);
            } else {
                marginModeCheckBox.setVisibility(View.GONE);
            }
        }
        riskTipView = inflate.findViewById(R.id.advance_adjust_leverage_note);
        return inflate;
    }

}
