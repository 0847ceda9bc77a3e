/*
 * Runs a bottom-sheet dialog where the user picks a contract leverage by typing or dragging a
 * slider, and previews its effect on up to two held positions of the symbol. The constructor
 * writes the starting values into the argument bundle, and onPreCreate reads them back.
 * onViewCreated wires the slider, fills both preview lists in initContent, and attaches the text
 * watcher last. Each accepted value passes through the watcher, which normalises the "X" suffix,
 * clamps the value to the slider maximum, stores it as currentLeverage, and refreshes the preview
 * rows, max volume, risk tip and summary. Liquidation prices come back through the base-class
 * fetch callbacks, and confirm either applies the leverage or just closes.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;

import com.ixlatix.R;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.LeverageInfoEntity;
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceEntity;
import com.ixlatix.mvp.ui.adapter.futures.LeverageInfoShowAdapter;
import com.ixlatix.uicomponents.edit.NumberInputView5;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.utilslib.DecimalUtils;
import com.warkiz.widget.SeekParams;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.util.UiUtils;

import app.callback3.ClickDebounceListener;

import app.text.TextWatcherAdapter;

/**
 * 页面模块：调整杠杆弹窗（默认底部样式）- 页面。
 */
public class BottomSimpleAdjustLeverageDialog extends BottomBaseLeverageDialog {
    private NumberInputView5 leverageInput;
    private TextView summaryView;
    private SliderBar sliderBar;

    /**
     * Candidate slider step sizes, tried from largest to smallest by getStepDivisor. The first one
     * that splits the maximum leverage into 4 to 10 equal parts sets the tick layout.
     */
    private static final int[] leverageSteps = {50, 40, 25, 20, 15, 10, 5, 3, 2};
    /**
     * Position for the symbol fetched with the false flag of ContractDataCache.getHoldingPosition;
     * holdPosition uses true. It is null when no such position exists, and its preview list then
     * stays hidden.
     */
    private FuturesHoldPositionEntity holdPosition2;
    /**
     * Preview rows for holdPosition2, shown in infoListView. They use the same layout as
     * leverageInfoList: index 0 is the title, 2 the leverage, 3 the margin and 4 the liquidation
     * price.
     */
    private List<LeverageInfoEntity> leverageInfoRows;
    private LeverageInfoShowAdapter leverageInfoAdapter;
    private TextView marginChangeTips;
    /**
     * Gates slider/text sync in both directions. It is false at start and during a drag, so
     * progress callbacks skip the field and typed values move the slider. Once a drag ends it is
     * true, so progress writes into the field and typed values stop moving the slider.
     */
    private boolean sliderSyncEnabled = false;

    public BottomSimpleAdjustLeverageDialog() {
    }

    @Override
    @NonNull
    protected String getPageName() {
        return "leverage_simple";
    }

    @Override
    @Nullable
    protected String getPositionId() {
        // Prefers the base-class id and falls back to holdPosition2, so a dialog with only the
        // second position still reports an id. Returns null when neither has a non-empty id.
        String positionId = super.getPositionId();
        if (!TextUtils.isEmpty(positionId)) {
            return positionId;
        }
        if (holdPosition2 != null && !TextUtils.isEmpty(holdPosition2.getPositionId())) {
            return holdPosition2.getPositionId();
        }
        return null;
    }

    public BottomSimpleAdjustLeverageDialog(int position,
                                            int defaultLeverageType,
                                            int pendingLeverage,
                                            int leverageValue,
                                            boolean showCheckBox,
                                            @NonNull FuturesMarketSymbolDetailEntity symbolDetail) {
        // The confirm label is chosen by login state when the dialog is built. Keys map as
        // follows: position becomes crossPositionType, defaultLeverageType the starting leverage,
        // pendingLeverage marginMode, and leverageValue dialogType, as read back in onPreCreate.
        Bundle args = buildArgs(ResourceStrings.getString("ob_contract_leverage"), AppSession.hasUserToken() ? ResourceStrings.getString("ob_common_confirm") : ResourceStrings.getString("ob_common_change_after_login"));
        args.putInt("key_old_long_position_type", position);
        args.putInt("key_old_long_leverage", defaultLeverageType);
        args.putInt("key_leverage_type", pendingLeverage);
        args.putInt("key_long_or_short", leverageValue);
        args.putBoolean("key_show_apply_all_symbol", showCheckBox);
        args.putSerializable("key_contract_symbol_entity", symbolDetail);
        setArguments(args);
    }

    @Override
    @NotNull
    public View getContentView() {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_select_leverage_simple, null, false);
        leverageInput = view.findViewById(R.id.leverage_input);
        // Scale 0 keeps the field to whole numbers, which the watcher later parses with
        // Integer.parseInt.
        leverageInput.setScale(0);
        int color = UiUtils.getThemeAttrData(requireContext(), R.attr.contrac_edit_text_color);
        leverageInput.getEditText().setTextColor(color);

        summaryView = view.findViewById(R.id.summary_view);
        sliderBar = view.findViewById(R.id.slider_bar);
        // For example, a maximum of 125 gives divisor 5 and so 6 ticks. With more than 6 ticks the
        // labels are shrunk to 10sp so they fit.
        int tickCount = getTickCount(getMaxLeverage());
        sliderBar.setTickCount(tickCount);
        sliderBar.setMin(0.0F);
        if (tickCount > 6) {
            sliderBar.setTickTextSize(TextUtil.spToPx(getContext(), 10.0F));
        }

        leverageListView = view.findViewById(R.id.leverage_list_view);
        infoListView = view.findViewById(R.id.info_recyclerview);
        marginChangeTips = view.findViewById(R.id.margin_change_tips_view);
        marginChangeTips.setText(ResourceStrings.getString("ob_contract_isolated_margin_change_tips"));
        leverageTipView = view.findViewById(R.id.leverage_info_tips_view);
        leverageTipView.setText(ResourceStrings.getString("ob_contract_hold_position_changed_desc"));
        leverageTipView.setVisibility(View.GONE);
        maxVolumeView = view.findViewById(R.id.max_volume_view);
        // The summary is shown only to a logged-in user. The apply-to-all checkbox also needs
        // hasCheckBox from the arguments.
        if (AppSession.hasUserToken()) {
            summaryView.setVisibility(View.VISIBLE);
        } else {
            summaryView.setVisibility(View.GONE);
        }
        marginModeCheckBox = view.findViewById(R.id.margin_check_box_view);
        marginModeCheckBox.setText(ResourceStrings.getString("ob_contract_leverage_change_effect_all_futures"));
        if (hasCheckBox && AppSession.hasUserToken()) {
            marginModeCheckBox.setVisibility(View.VISIBLE);
        } else {
            marginModeCheckBox.setVisibility(View.GONE);
        }
        riskTipView = view.findViewById(R.id.leverage_risk_tip_view);
        return view;
    }

    public void refreshSliderRange() {
        // The maximum must be set before the labels, because updateSliderLabels divides
        // sliderBar.getMax() to get its step.
        sliderBar.setMax(getMaxLeverage());
        updateSliderLabels();
    }

    @Override
    protected int getLeverage() {
        // This is the value last parsed from the field, or the starting leverage from the
        // arguments before any edit.
        return currentLeverage;
    }

    @Override
    public boolean shouldShowMargin() {
        // True only for crossPositionType 2. It selects the cross branch in updateLeverageRows and
        // hides marginChangeTips in initContent.
        return crossPositionType == 2;
    }

    @Override
    protected void onLeverageFailed(boolean isCross, boolean usePendingValue) {
        // Row 4 is the liquidation price row. isCross true targets leverageInfoList (holdPosition)
        // and false targets leverageInfoRows (holdPosition2). With usePendingValue the loading
        // flag is left as it is; otherwise it is cleared. The "--" written here is what
        // updateLeverageRows checks before refetching on the cross path.
        if (usePendingValue) {
            if (isCross) {
                leverageInfoList.get(4).setNewInfo("--");
                infoAdapter.notifyItemChanged(4);
            } else {
                leverageInfoRows.get(4).setNewInfo("--");
                leverageInfoAdapter.notifyItemChanged(4);
            }
        } else if (isCross) {
            leverageInfoList.get(4).setNewInfo("--");
            leverageInfoList.get(4).setShowLoading(false);
            infoAdapter.notifyItemChanged(4);
        } else {
            leverageInfoRows.get(4).setNewInfo("--");
            leverageInfoRows.get(4).setShowLoading(false);
            leverageInfoAdapter.notifyItemChanged(4);
        }
    }

    @Override
    protected void onLeverageSuccess(boolean isCross, String content, boolean usePendingValue) {
        // Uses the same list and loading-flag choice as onLeverageFailed, writing the formatted
        // price as the row's new value.
        if (usePendingValue) {
            if (isCross) {
                leverageInfoList.get(4).setNewInfo(AmountFormatter.formatPlain(content));
                infoAdapter.notifyItemChanged(4);
            } else {
                leverageInfoRows.get(4).setNewInfo(AmountFormatter.formatPlain(content));
                leverageInfoAdapter.notifyItemChanged(4);
            }
        } else {
            if (isCross) {
                leverageInfoList.get(4).setNewInfo(AmountFormatter.formatPlain(content));
                leverageInfoList.get(4).setShowLoading(false);
                infoAdapter.notifyItemChanged(4);
            } else {
                leverageInfoRows.get(4).setNewInfo(AmountFormatter.formatPlain(content));
                leverageInfoRows.get(4).setShowLoading(false);
                leverageInfoAdapter.notifyItemChanged(4);
            }
        }
    }

    @NonNull
    @Override
    public String getResultKey() {
        return "BottomSimpleAdjustLeverageDialog";
    }

    @Override
    protected void onPreCreate() {
        Bundle bundle = getArguments();
        // Arguments are required, so an instance made with the no-arg constructor and given no
        // bundle fails here.
        if (bundle == null) {
            throw new RuntimeException("Parameters are not allowed to be null");
        }
        crossPositionType = bundle.getInt("key_old_long_position_type");
        defaultLeverage = crossPositionType;
        currentLeverage = bundle.getInt("key_old_long_leverage");
        // Snapshot of the starting leverage, which onConfirmClick compares against to see whether
        // the user changed it.
        pendingLeverageB = currentLeverage;
        marginMode = bundle.getInt("key_leverage_type");
        dialogType = bundle.getInt("key_long_or_short");
        symbolDetail = (FuturesMarketSymbolDetailEntity) bundle.getSerializable("key_contract_symbol_entity");
        crossMinLeverage = symbolDetail.getMaxLeverage();
        crossMaxLeverage = symbolDetail.getMaxLeverage();
        minLeverage = symbolDetail.getMaxLeverage();
        hasCheckBox = bundle.getBoolean("key_show_apply_all_symbol");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateConfirmButton(AppSession.hasUserToken());
        leverageInfoList = buildLeverageInfoList();
        bindListeners();
        // The watcher is attached after initContent, so the initial setText there does not run it.
        // For that reason initContent updates max volume, risk tip and summary itself.
        initContent();
        bindInputListeners();
    }

    private void bindInputListeners() {
        leverageInput.addTextChangedListener(new TextWatcherAdapter() {
            private String oldValue = "";

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, "05X" becomes "5X". "0X" also has length 2 and loses its zero,
                // which leaves only "X"; the focus handler later resets that to 1.
                String text = editable.toString();
                // Drop a leading zero
                if (editable.toString().length() > 1 && text.startsWith("0")) {
                    editable.replace(0, 1, "");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // Keeps the previous text so onTextChanged can tell a deletion from an insertion.
                oldValue = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // An emptied field is refilled with 1, and the cursor is placed before the last
                // character.
                if (TextUtils.isEmpty(text)) {
                    leverageInput.setText(decorateValue(String.valueOf(1)));
                    leverageInput.getEditText().setSelection(leverageInput.getText().length() - 1);
                    return;
                }

                // A missing "X" means the suffix was deleted. For a plain deletion one more
                // character is dropped, so backspace over the suffix removes the last digit: "25X"
                // becomes "25", then "2", then "2X". If the widget flagged an add/minus step, the
                // text is kept and isolatedFlag is set instead.
                if (!text.contains("X")) {
                    if (!leverageInput.isTriggerAddMinus()) {
                        if (oldValue.length() > text.length()) {
                            text = text.substring(0, text.length() - 1);
                        }
                    } else {
                        isolatedFlag = true;
                        leverageInput.setTriggerAddMinus(false);
                    }
                    text = decorateValue(text);
                    leverageInput.setText(text);
                    leverageInput.getEditText().setSelection(leverageInput.getEditText().length() - 1);
                } else if (!text.endsWith("X")) {
                    int index = text.indexOf("X");
                    String part1 = text.substring(0, index);
                    String part2 = text.substring(index + 1);
                    text = decorateValue(part1 + part2);
                    leverageInput.setText(text);
                    leverageInput.getEditText().setSelection(leverageInput.getEditText().length() - 1);
                }

                try {
                    // Parses everything except the last character. A value above the slider
                    // maximum is clamped: with maximum 125, a typed "300X" becomes 125. Text such
                    // as "X" throws NumberFormatException, and the leverage then stays unchanged.
                    int value = Integer.parseInt(text.substring(0, text.length() - 1));
                    if (value > sliderBar.getMax()) {
                        value = (int) sliderBar.getMax();
                        leverageInput.setText(decorateValue(value));
                        leverageInput.getEditText().setSelection(String.valueOf(value).length());
                    }
                    setLeverage(value);
                    // Preview rows are recalculated only when at least one position exists.
                    if (holdPosition != null || holdPosition2 != null) {
                        updateLeverageRows();
                    }
                    // Until a drag has finished, typed values move the slider to the typed leverage.
                    if (!sliderSyncEnabled) {
                        sliderBar.setProgress((float) value);
                    }
                    // Max volume, risk tip and summary are refreshed for every parsed value, with
                    // or without positions.
                    updateMaxVolumeView(value);
                    updateRiskTip(value);
                    summaryView.setText(getMaxOpenableText());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        leverageInput.getEditText().setOnFocusChangeListener(this::onInputFocusChanged);
    }

    private void bindListeners() {
        sliderBar.setOnSeekChangeListener(new com.ixlatix.uicomponents.widget.SliderBar.OnSeekChangeAdapter() {
            @Override
            public void onProgressChanged(@NonNull SeekParams seekParams) {
                // The slider minimum is 0 but leverage starts at 1, so progress 0 is written as 1.
                int value = seekParams.progress;
                if (value == 0) {
                    value = 1;
                }
                // While sync is off, progress changes are not copied into the field.
                if (!sliderSyncEnabled) {
                    return;
                }
                leverageInput.setText(decorateValue(value));
                // The cursor is moved before the suffix only when the field has focus; after a
                // drag focus has just been cleared.
                if (leverageInput.getEditText().hasFocus()) {
                    leverageInput.getEditText().setSelection(leverageInput.getEditText().length() - 1);
                }
            }

            @Override
            public void onStartTrackingTouch(@NonNull com.ixlatix.uicomponents.widget.SliderBar seekBar) {
                // Turning sync off at drag start means the slider movement itself does not rewrite
                // the field until the drag ends.
                sliderSyncEnabled = false;
                hasPositionChange = true;
            }

            @Override
            public void onStopTrackingTouch(@NonNull com.ixlatix.uicomponents.widget.SliderBar seekBar) {
                sliderSyncEnabled = true;
                // Clearing focus after release lets later progress values write the field without
                // the cursor step above.
                leverageInput.getEditText().clearFocus();
            }
        });

        // Confirm is handled through the view returned by getTitleView.
        getTitleView().setOnClickListener(this::onConfirmClick);
        marginModeCheckBox.setOnTextClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                showNoteDialog(ResourceStrings.getString("ob_contract_existing_order_effect_tips"));
            }
        });
    }

    private void initContent() {
        String symbol = symbolDetail.getSymbol();
        // The true flag gives holdPosition and the false flag gives holdPosition2; either may be
        // null.
        holdPosition = ContractDataCache.getHoldingPosition(symbol, true);
        holdPosition2 = ContractDataCache.getHoldingPosition(symbol, false);

        // Both lists and the margin tip start hidden and are shown below only for positions that
        // exist. This also resets them when onLoginCompleted runs this method again.
        leverageListView.setVisibility(View.GONE);
        infoListView.setVisibility(View.GONE);
        marginChangeTips.setVisibility(View.GONE);
        // leverageListView shows leverageInfoList for holdPosition, and infoListView shows
        // leverageInfoRows for holdPosition2.
        leverageInfoList = buildLeverageInfoList();
        infoAdapter = new LeverageInfoShowAdapter(leverageInfoList);
        LinearLayoutManager infoLayoutManager = createLayoutManager();
        infoLayoutManager.setOrientation(RecyclerView.VERTICAL);
        leverageListView.setLayoutManager(infoLayoutManager);
        leverageListView.setAdapter(infoAdapter);
        sliderBar.setmIndicatorColor(UiUtils.getThemeAttrData(getContext(), R.attr.contrac_primary));
        int color = UiUtils.getThemeAttrData(context, R.attr.contrac_edit_text_color);
        leverageInput.getEditText().setTextColor(color);
        if (holdPosition != null) {
            leverageListView.setVisibility(View.VISIBLE);
            leverageTipView.setVisibility(View.VISIBLE);
        }

        leverageInfoRows = buildLeverageInfoList();
        leverageInfoAdapter = new LeverageInfoShowAdapter(leverageInfoRows);
        LinearLayoutManager infoLayoutManager2 = createLayoutManager();
        infoLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        infoListView.setLayoutManager(infoLayoutManager2);
        infoListView.setAdapter(leverageInfoAdapter);
        if (holdPosition2 != null) {
            infoListView.setVisibility(View.VISIBLE);
            leverageTipView.setVisibility(View.VISIBLE);
        }
        refreshSliderRange();

        // Starts from currentLeverage, with the cursor placed after the digits and before the
        // suffix.
        leverageInput.setText(decorateValue(getLeverage()));
        leverageInput.getEditText().setSelection(String.valueOf(getLeverage()).length());

        // Rows are filled only once assets and ticker are loaded. Origin and new values start
        // equal, so the preview shows no change until the user edits.
        if (assets != null && ticker != null) {
            if (holdPosition != null) {
                leverageInfoList.get(0).setCenterTitle(
                        ContractTradeUtils.buildContractTitle(
                                holdPosition.getCoinDisplayName(),
                                holdPosition.getQuoteCoin(),
                                holdPosition.isLongPosition()));
                leverageInfoList.get(2).setOriginInfo(decorateValue(holdPosition.getLeverage()));
                leverageInfoList.get(2).setNewInfo(decorateValue(holdPosition.getLeverage()));
                String value = formatMargin(holdPosition, holdPosition.getLeverage());
                leverageInfoList.get(3).setOriginInfo(value);
                leverageInfoList.get(3).setNewInfo(value);
                // The liquidation price is truncated to the symbol's price scale before
                // formatting.
                value = AmountFormatter.formatPlain(DecimalUtils.truncateStripped(holdPosition.getLiquidatePrice(), symbolDetail.getPriceScale()));
                leverageInfoList.get(4).setOriginInfo(value);
                leverageInfoList.get(4).setNewInfo(value);
                infoAdapter.setNewData(leverageInfoList);
            }

            if (holdPosition2 != null) {
                leverageInfoRows.get(0).setCenterTitle(
                        ContractTradeUtils.buildContractTitle(
                                holdPosition2.getCoinDisplayName(),
                                holdPosition2.getQuoteCoin(),
                                holdPosition2.isLongPosition()));
                leverageInfoRows.get(2).setOriginInfo(decorateValue(holdPosition2.getLeverage()));
                leverageInfoRows.get(2).setNewInfo(decorateValue(holdPosition2.getLeverage()));
                String value = formatMargin(holdPosition2, holdPosition2.getLeverage());
                leverageInfoRows.get(3).setOriginInfo(value);
                leverageInfoRows.get(3).setNewInfo(value);
                value = AmountFormatter.formatPlain(DecimalUtils.truncateStripped(holdPosition2.getLiquidatePrice(), symbolDetail.getPriceScale()));
                leverageInfoRows.get(4).setOriginInfo(value);
                leverageInfoRows.get(4).setNewInfo(value);
                leverageInfoAdapter.setNewData(leverageInfoRows);
            }
            if (holdPosition != null || holdPosition2 != null) {
                // The isolated margin change tip is shown only when the type is not 2 and a
                // position exists.
                if (shouldShowMargin()) {
                    marginChangeTips.setVisibility(View.GONE);
                } else {
                    marginChangeTips.setVisibility(View.VISIBLE);
                }
            }
            summaryView.setText(getMaxOpenableText());
        }
        // These run even without market data, so the summary and risk tip reflect the starting
        // leverage.
        updateMaxVolumeView(getLeverage());
        updateRiskTip(getLeverage());
        summaryView.setText(getMaxOpenableText());
    }

    private void onInputFocusChanged(View view, boolean hasFocus) {
        // If the field holds only the suffix when focus leaves, the value falls back to 1.
        if (!hasFocus && "X".equals(leverageInput.getText())) {
            leverageInput.setText(decorateValue(1));
        }
    }

    private void updateLeverageRows() {
        int leverage = getLeverage();
        // Nothing is updated for leverage 0 or before market data arrives; both preview lists then
        // keep their previous values.
        if (leverage == 0 || assets == null || ticker == null) {
            return;
        }
        leverageInfoList.get(2).setNewInfo(decorateValue(leverage));
        leverageInfoRows.get(2).setNewInfo(decorateValue(leverage));
        // Cross path: a new fetch is made only when either price row shows "--" from a failed
        // fetch. Pending handler callbacks are cancelled and stale spinners are cleared first.
        if (shouldShowMargin()) {
            boolean isMainLoading = "--".equals(leverageInfoList.get(4).getNewInfo());
            boolean isRowLoading = "--".equals(leverageInfoRows.get(4).getNewInfo());
            if (isMainLoading || isRowLoading) {
                mainHandler.removeCallbacksAndMessages(null);
                if (leverageInfoList.get(4).isShowLoading()) {
                    leverageInfoList.get(4).setShowLoading(false);
                }
                if (leverageInfoRows.get(4).isShowLoading()) {
                    leverageInfoRows.get(4).setShowLoading(false);
                }
                if (holdPosition != null) {
                    fetchCrossLiquidatePrice(holdPosition.getPositionId(), true, true);
                }
                if (holdPosition2 != null) {
                    fetchCrossLiquidatePrice(holdPosition2.getPositionId(), false, true);
                }
            }
        } else {
            // Isolated path: spinners are shown, any running request is disposed, and the refresh
            // is posted 500 ms later. Because earlier posts are removed, rapid typing sends one
            // request after the last change.
            if (!leverageInfoList.get(4).isShowLoading()) {
                leverageInfoList.get(4).setShowLoading(true);
                infoAdapter.notifyItemChanged(4);
            }
            if (!leverageInfoRows.get(4).isShowLoading()) {
                leverageInfoRows.get(4).setShowLoading(true);
                leverageInfoAdapter.notifyItemChanged(4);
            }
            if (isolatedSubscriber != null) {
                isolatedSubscriber.dispose();
            }
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler.postDelayed(this::requestHoldPositionRefresh, 500);
        }
        // The margin row is recomputed with the new leverage for each existing position.
        if (holdPosition != null) {
            leverageInfoList.get(3).setNewInfo(formatMargin(holdPosition, String.valueOf(getLeverage())));
        }
        if (holdPosition2 != null) {
            leverageInfoRows.get(3).setNewInfo(formatMargin(holdPosition2, String.valueOf(getLeverage())));
        }
        infoAdapter.setNewData(leverageInfoList);
        leverageInfoAdapter.setNewData(leverageInfoRows);
    }

    private void requestHoldPositionRefresh() {
        // Runs only from the delayed post on the isolated path and requests a price for each
        // position that exists.
        if (holdPosition != null) {
            fetchIsolatedLiquidatePrice(holdPosition.getPositionId(), false, true);
        }
        if (holdPosition2 != null) {
            fetchIsolatedLiquidatePrice(holdPosition2.getPositionId(), false, false);
        }
    }

    @Override
    public void updateLiquidatePrice(LiquidatePriceEntity entity) {
        super.updateLiquidatePrice(entity);
        // The base class handles its own rows. Here, only a cross-margin holdPosition2 whose id
        // matches updates the origin of row 4, which is the baseline shown against the new value.
        if (holdPosition2 != null && holdPosition2.isCrossMargin() && holdPosition2.getPositionId().equals(entity.getPositionId())) {
            leverageInfoRows.get(4).setOriginInfo(AmountFormatter.formatPlain(entity.getLiquidatePrice()));
            leverageInfoAdapter.notifyItemChanged(4);
        }
    }

    private void onLoginCompleted() {
        // After login the confirm button is enabled and the preview lists are rebuilt for the
        // now-known positions.
        updateConfirmButton(true);
        initContent();
    }

    private void onConfirmClick(View view) {
        // Without a session, login is started, the click is tracked and the dialog closes at once.
        if (!AppSession.hasUserToken()) {
            LoginHelper.newInstance().loginWithCallback(getActivity(), this::onLoginCompleted);
            trackLeverageEvent("Confirm");
            closeDialog();
            return;
        }
        // A true result ends the click without applying anything.
        if (checkLeverageValid()) {
            return;
        }
        // Applies only when the apply-to-all checkbox is offered or the leverage differs from the
        // start; otherwise the dialog just closes. The first argument is 1 when not in cross mode
        // and 0 in cross mode.
        if (hasCheckBox || pendingLeverageB != currentLeverage) {
            HashMap<String, Object> extraParams = new HashMap<>();
            if (hasCheckBox) {
                extraParams.put("leverageSelected", marginModeCheckBox.isChecked());
            }
            applyLeverage(
                !isCrossMode() ? 1 : 0,
                crossPositionType,
                getLeverage(),
                isMarginModeVisible(),
                extraParams
            );
            return;
        }
        trackLeverageEvent("Confirm");
        closeDialog();
    }

    /**
     * Examples: for 100, step 50 gives 2 (out of range), and 25 gives 4, so the result is 4. For
     * 20, step 5 gives 4. For 7, no step divides evenly, so the result is 1 and the slider has a
     * single segment.
     */
    private int getStepDivisor(int maxLeverage) {
        for (int step : leverageSteps) {
            if (maxLeverage % step == 0) {
                int divisor = maxLeverage / step;
                if (divisor >= 4 && divisor <= 10) {
                    return divisor;
                }
            }
        }
        return 1;
    }

    private int getTickCount(int maxLeverage) {
        // There is one more tick than segments, so divisor 4 gives 5 ticks.
        return getStepDivisor(maxLeverage) + 1;
    }

    private void setLeverage(int value) {
        currentLeverage = value;
    }

    private void updateSliderLabels() {
        int maxLeverage = getMaxLeverage();
        // When a divisor is found, the maximum divides exactly. With divisor 1 the step is the
        // maximum itself.
        int step = (int) (sliderBar.getMax() / getStepDivisor(maxLeverage));
        int tickCount = getTickCount(maxLeverage);
        String[] labels = new String[tickCount];
        for (int index = 0; index < tickCount; index++) {
            // The first label is 1 rather than 0, to match the minimum leverage. For example,
            // maximum 100 gives the labels 1, 25, 50, 75, 100.
            labels[index] = index == 0 ? decorateValue(1) : decorateValue(index * step);
        }
        sliderBar.setCustomTickTexts(labels);
    }
}
