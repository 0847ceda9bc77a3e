/*
 * Bottom-sheet dialog that switches a futures symbol between isolated (1) and cross (2) margin and
 * previews the effect on up to two cached positions of that symbol. newInstance packs the
 * arguments and onPreCreate unpacks them. getContentView finds the views and sets the starting
 * selection, and onViewCreated then fills both preview lists and attaches the listeners, so
 * refreshLists needs both the symbol from onPreCreate and the views from getContentView. A mode
 * click stores the choice in defaultLeverage, rewrites the mode and margin rows and requests a new
 * liquidation price. onLeverageSuccess and onLeverageFailed then write that price into row 4 of
 * the list picked by isLong.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.util.ContractDataCache;
import app.common.util.ContractTradeUtils;

import com.ixlatix.R;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolDetailEntity;
import com.ixlatix.mvp.model.entity.contract.LeverageInfoEntity;
import com.ixlatix.mvp.model.entity.contract.LiquidatePriceEntity;
import com.ixlatix.mvp.ui.adapter.futures.LeverageInfoShowAdapter;
import com.ixlatix.uicomponents.widget.UnderlineCheckBoxView;
import com.ixlatix.utilslib.DecimalUtils;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import toast.ToastHelper;

import app.callback3.ClickDebounceListener;

/**
 * The field defaultLeverage holds the mode being chosen, and crossPositionType keeps the mode the
 * dialog opened with; onConfirmClick compares the two.
 */
public class BottomSimpleMarginBottomDialog extends BottomBaseLeverageDialog {

    /**
     * Selectable rows for the two modes; their selected state is kept in step with defaultLeverage
     * by the click listeners.
     */
    private View isolatedView;
    private View crossView;
    /**
     * Cached position read with flag false; its preview goes into infoListView through
     * leverageInfos and leverageAdapter, while holdPosition pairs with leverageListView,
     * leverageInfoList and infoAdapter.
     */
    private FuturesHoldPositionEntity holdPosition3;
    private List<LeverageInfoEntity> leverageInfos;
    private LeverageInfoShowAdapter leverageAdapter;

    /**
     * Rebuilds both preview lists from the cache each time it runs, and it runs again after login.
     * Each list must hold at least five rows, because rows 0, 2, 3 and 4 are written by index:
     * title, margin mode, margin and liquidation price.
     */
    private void refreshLists() {
        String symbol = symbolDetail.getSymbol();
        holdPosition = ContractDataCache.getHoldingPosition(symbol, true);
        holdPosition3 = ContractDataCache.getHoldingPosition(symbol, false);

        // Both lists start hidden, and each is shown only when its position exists; the shared tip
        // shows if either one does.
        leverageListView.setVisibility(View.GONE);
        infoListView.setVisibility(View.GONE);
        leverageInfoList = buildLeverageInfoList();
        infoAdapter = new LeverageInfoShowAdapter(leverageInfoList);
        LinearLayoutManager layoutManager = createLayoutManager();
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leverageListView.setLayoutManager(layoutManager);
        leverageListView.setAdapter(infoAdapter);
        if (holdPosition != null) {
            leverageListView.setVisibility(View.VISIBLE);
            leverageTipView.setVisibility(View.VISIBLE);
        }
        //第二个
        leverageInfos = buildLeverageInfoList();
        leverageAdapter = new LeverageInfoShowAdapter(leverageInfos);
        LinearLayoutManager layoutManager22 = createLayoutManager();
        layoutManager22.setOrientation(LinearLayoutManager.VERTICAL);
        infoListView.setLayoutManager(layoutManager22);
        infoListView.setAdapter(leverageAdapter);

        if (holdPosition3 != null) {
            infoListView.setVisibility(View.VISIBLE);
            leverageTipView.setVisibility(View.VISIBLE);
        }


        // Without assets or ticker the lists stay visible but their rows keep the values from
        // buildLeverageInfoList.
        if (assets == null || ticker == null) {
            return;
        }
        // Origin and new columns get the same values here, so the preview shows no change until
        // another mode is clicked.
        if (holdPosition != null) {
            SpannableString leverageTitle = ContractTradeUtils.buildContractTitle(holdPosition.getCoinDisplayName(), holdPosition.getQuoteCoin(), holdPosition.isLongPosition());
            leverageInfoList.get(0).setCenterTitle(leverageTitle);
            leverageInfoList.get(2).setOriginInfo(getMarginModeText(crossPositionType));
            leverageInfoList.get(2).setNewInfo(getMarginModeText(crossPositionType));
            String margin = formatMargin(holdPosition, holdPosition.getLeverage());
            leverageInfoList.get(3).setOriginInfo(margin);
            leverageInfoList.get(3).setNewInfo(margin);

            // The cached liquidation price is cut to the symbol's price scale before it is
            // formatted for display.
            String scaledPrice = DecimalUtils.truncateStripped(holdPosition.getLiquidatePrice(), symbolDetail.getPriceScale());
            String liquidatePrice = AmountFormatter.formatPlain(scaledPrice);

            leverageInfoList.get(4).setOriginInfo(liquidatePrice);
            leverageInfoList.get(4).setNewInfo(liquidatePrice);
            infoAdapter.setNewData(leverageInfoList);
        }
        if (holdPosition3 != null) {
            SpannableString leverageTitle2 = ContractTradeUtils.buildContractTitle(holdPosition3.getCoinDisplayName(), holdPosition3.getQuoteCoin(), holdPosition3.isLongPosition());
            leverageInfos.get(0).setCenterTitle(leverageTitle2);
            leverageInfos.get(2).setOriginInfo(getMarginModeText(crossPositionType));
            leverageInfos.get(2).setNewInfo(getMarginModeText(crossPositionType));
            String margin2 = formatMargin(holdPosition3, holdPosition3.getLeverage());
            leverageInfos.get(3).setOriginInfo(margin2);
            leverageInfos.get(3).setNewInfo(margin2);
            String scaledPrice2 = DecimalUtils.truncateStripped(holdPosition3.getLiquidatePrice(), symbolDetail.getPriceScale());
            String liquidatePrice3 = AmountFormatter.formatPlain(scaledPrice2);

            leverageInfos.get(4).setOriginInfo(liquidatePrice3);
            leverageInfos.get(4).setNewInfo(liquidatePrice3);
            leverageAdapter.setNewData(leverageInfos);
        }
    }


    /**
     * Wires the two mode rows, the title view (which acts as confirm) and the text of the
     * apply-to-all checkbox.
     */
    private void bindListeners() {
        isolatedView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Clicking the mode that is already selected does nothing, so no second price
                // request is sent.
                if (defaultLeverage == 1) {
                    return;
                }
                if (symbolDetail != null) {
                    String symbol = symbolDetail.getSymbol();
                    // Isolated is refused while either cached position of the symbol is on cross
                    // margin, and the selection stays unchanged.
                    if (isSymbolCrossMargin(symbol)) {
                        ToastHelper.showError(ResourceStrings.getString("ob_contract_modeswitch_tip"));
                        return;
                    }
                }
                defaultLeverage = 1;
                isolatedView.setSelected(true);
                crossView.setSelected(false);
                // Only rows 2 and 3 get new values right away; row 4 is filled later by
                // onLeverageSuccess or onLeverageFailed.
                if (assets != null && ticker != null) {
                    if (holdPosition != null) {
                        fetchIsolatedLiquidatePrice(holdPosition.getPositionId(), true, true);
                        String margin2 = formatMargin(holdPosition, String.valueOf(getLeverage()));
                        leverageInfoList.get(3).setNewInfo(margin2);
                        leverageInfoList.get(2).setNewInfo(getMarginModeText(defaultLeverage));
                        infoAdapter.setNewData(leverageInfoList);
                    }
                    if (holdPosition3 != null) {
                        fetchIsolatedLiquidatePrice(holdPosition3.getPositionId(), true, false);
                        String margin3 = formatMargin(holdPosition3, String.valueOf(getLeverage()));
                        leverageInfos.get(3).setNewInfo(margin3);
                        leverageInfos.get(2).setNewInfo(getMarginModeText(defaultLeverage));
                        leverageAdapter.setNewData(leverageInfos);
                    }
                }
            }
        });
        crossView.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Stock symbols can only use isolated margin; getContentView also forces isolated
                // to be selected for them.
                if (symbolDetail.isStock()) {
                    ToastHelper.showError(ResourceStrings.getString("ob_futures_market_isolated_only"));
                    return;
                }
                if (defaultLeverage == 2) {
                    return;
                }
                defaultLeverage = 2;
                isolatedView.setSelected(false);
                crossView.setSelected(true);
                if (assets != null && ticker != null) {
                    if (holdPosition != null) {
                        fetchCrossLiquidatePrice(holdPosition.getPositionId(), true, true);
                        String margin2 = formatMargin(holdPosition, String.valueOf(getLeverage()));
                        leverageInfoList.get(3).setNewInfo(margin2);
                        leverageInfoList.get(2).setNewInfo(getMarginModeText(defaultLeverage));
                        infoAdapter.setNewData(leverageInfoList);
                    }
                    if (holdPosition3 != null) {
                        fetchCrossLiquidatePrice(holdPosition3.getPositionId(), false, true);
                        String margin3 = formatMargin(holdPosition3, String.valueOf(getLeverage()));
                        leverageInfos.get(3).setNewInfo(margin3);
                        leverageInfos.get(2).setNewInfo(getMarginModeText(defaultLeverage));
                        leverageAdapter.setNewData(leverageInfos);
                    }
                }
            }
        });
        // The title view acts as the confirm button.
        getTitleView().setOnClickListener(this::onConfirmClick);

        // Only a tap on the checkbox's text opens the explanation dialog; the checked state is
        // read later in onConfirmClick.
        marginModeCheckBox.setOnTextClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                showNoteDialog(ResourceStrings.getString("ob_contract_existing_order_effect_tips"));
            }
        });
    }

    // Whether any held position of the symbol (long or short) uses cross margin
    private boolean isSymbolCrossMargin(String symbol) {
        FuturesHoldPositionEntity hPosition = ContractDataCache.getHoldingPosition(symbol, true);
        FuturesHoldPositionEntity hPosition3 = ContractDataCache.getHoldingPosition(symbol, false);
        return (hPosition != null && hPosition.isCrossMargin()) ||
                (hPosition3 != null && hPosition3.isCrossMargin());
    }

    /**
     * Login callback: the confirm button becomes active and the positions, which can now be read
     * for the user, are loaded again.
     */
    private void reloadAfterLogin() {
        updateConfirmButton(true);
        refreshLists();
    }


    /**
     * Runs the confirm steps in order: send a logged-out user to login, check the leverage, close
     * if nothing changed, and otherwise submit.
     */
    private void onConfirmClick(View view) {
        if (!AppSession.hasUserToken()) {
            LoginHelper.newInstance().loginWithCallback(getActivity(), this::reloadAfterLogin);
            trackLeverageEvent("Confirm");
            closeDialog();
            return;
        }
        // When checkLeverageValid returns true, the click ends here and the dialog stays open.
        if (checkLeverageValid()) {
            return;
        }
        // Example: opened with crossPositionType 1 and isolated still selected (defaultLeverage
        // 1), with no checkbox, the dialog just closes and sends no request. With the checkbox
        // shown it always submits, since the checkbox choice may need sending.
        if (!hasCheckBox && crossPositionType == defaultLeverage) {
            trackLeverageEvent("Confirm");
            closeDialog();
            return;
        }
        HashMap<String, Object> extraParams = new HashMap<>();
        // marginSelected is only sent when the checkbox was shown.
        if (hasCheckBox) {
            extraParams.put("marginSelected", marginModeCheckBox.isChecked());
        }
        // The first argument is 1 when isCrossMode() is false and 0 when it is true.
        if (!isCrossMode()) {
            applyLeverage(1, defaultLeverage, getLeverage(), isMarginModeVisible(), extraParams);
        } else {
            applyLeverage(0, defaultLeverage, getLeverage(), isMarginModeVisible(), extraParams);
        }
    }

    /**
     * The title of the confirm button is fixed at creation time: confirm when a token exists,
     * otherwise the change-after-login text. Each key set here is read back in onPreCreate.
     */
    public static BottomSimpleMarginBottomDialog newInstance(int mPlanPositionType,
                                                             int leverage,
                                                             int type,
                                                             int longOrShort,
                                                             boolean hasCheckBox,
                                                             @NonNull FuturesMarketSymbolDetailEntity symbolDetail) {
        Bundle args = buildArgs(ResourceStrings.getString("ob_contract_margin_mode_title"),
                AppSession.hasUserToken() ? ResourceStrings.getString("ob_common_confirm") :
                        ResourceStrings.getString("ob_common_change_after_login"));
        args.putInt("key_old_long_position_type", mPlanPositionType);
        args.putInt("key_old_long_leverage", leverage);
        args.putInt("key_leverage_type", type);
        args.putInt("key_long_or_short", longOrShort);
        args.putSerializable("key_contract_symbol_entity", symbolDetail);
        args.putBoolean("key_show_apply_all_symbol", hasCheckBox);
        BottomSimpleMarginBottomDialog dialog = new BottomSimpleMarginBottomDialog();
        dialog.setArguments(args);
        return dialog;
    }


    @NonNull
    @Override
    protected String getPageName() {
        return "margin_mode";
    }

    @Nullable
    @Override
    protected String getPositionId() {
        // The base class's id comes first; the second position's id is used only when that one is
        // empty, and null is returned when neither has one.
        String positionId = super.getPositionId();
        if (!TextUtils.isEmpty(positionId)) {
            return positionId;
        }
        if (holdPosition3 != null && !TextUtils.isEmpty(holdPosition3.getPositionId())) {
            return holdPosition3.getPositionId();
        }
        return null;
    }

    @Override
    @NotNull
    public View getContentView() {
        // The tip stays hidden here; refreshLists shows it once a position is found.
        View contentView = LayoutInflater.from(requireContext()).inflate(R.layout.view_isolated_change_layout, null, false);
        leverageListView = contentView.findViewById(R.id.rv_leverage);
        leverageTipView = contentView.findViewById(R.id.tv_leverage_tip);
        leverageTipView.setText(ResourceStrings.getString("ob_contract_hold_position_changed_desc"));
        leverageTipView.setVisibility(View.GONE);

        ((TextView) contentView.findViewById(R.id.tv_isolated)).setText(ResourceStrings.getString("ob_trade_isolated_position"));
        ((TextView) contentView.findViewById(R.id.tv_cross)).setText(ResourceStrings.getString("ob_cross_position"));
        ((TextView) contentView.findViewById(R.id.tv_isolated_hint)).setText(ResourceStrings.getString("ob_contract_margin_mode_isolated_desc"));
        ((TextView) contentView.findViewById(R.id.tv_cross_hint)).setText(ResourceStrings.getString("ob_contract_margin_mode_cross_desc"));
        isolatedView = contentView.findViewById(R.id.ll_isolated);
        crossView = contentView.findViewById(R.id.ll_cross);
        // Isolated is selected at start for stock symbols or when the dialog opened in mode 1; any
        // other value selects cross.
        if (symbolDetail.isStock() || crossPositionType == 1) {
            isolatedView.setSelected(true);
            crossView.setSelected(false);
        } else {
            isolatedView.setSelected(false);
            crossView.setSelected(true);
        }
        infoListView = contentView.findViewById(R.id.rv_liquidate_info);

        marginModeCheckBox = contentView.findViewById(R.id.cb_use_by_has_order);
        marginModeCheckBox.setText(ResourceStrings.getString("ob_contract_mode_change_effect_all_futures"));
        // The apply-to-all checkbox needs both the argument flag and a logged-in user.
        if (hasCheckBox && AppSession.hasUserToken()) {
            marginModeCheckBox.setVisibility(View.VISIBLE);
        } else {
            marginModeCheckBox.setVisibility(View.GONE);
        }
        return contentView;
    }


    /**
     * Any value other than 1 maps to cross; for example 2 gives the cross text, and so does 0.
     */
    private String getMarginModeText(int typeC) {
        if (typeC == 1) {
            return ResourceStrings.getString("ob_trade_isolated_position");
        } else {
            return ResourceStrings.getString("ob_cross_position");
        }
    }

    @Override
    public void updateLiquidatePrice(LiquidatePriceEntity liquidatePriceEntity) {
        super.updateLiquidatePrice(liquidatePriceEntity);
        // Only a cross-margin second position whose id matches the result is updated; it writes
        // the origin column of row 4 and redraws just that row.
        if (holdPosition3 != null && holdPosition3.isCrossMargin() &&
                holdPosition3.getPositionId().equals(liquidatePriceEntity.getPositionId())) {
            leverageInfos.get(4).setOriginInfo(AmountFormatter.formatPlain(liquidatePriceEntity.getLiquidatePrice()));
            leverageAdapter.notifyItemChanged(4);
        }
    }

    /**
     * Nothing in this class changes currentLeverage after onPreCreate, so margins in the click
     * handlers use the leverage the dialog opened with.
     */
    @Override
    protected int getLeverage() {
        return currentLeverage;
    }

    @Override
    @NonNull
    public String getResultKey() {
        return "BottomSimpleMarginBottomDialog";
    }

    /**
     * True only while cross (2) is the selected mode.
     */
    @Override
    protected boolean shouldShowMargin() {
        return defaultLeverage == 2;
    }

    /**
     * Always true, so applyLeverage always gets true for this flag.
     */
    @Override
    protected boolean isMarginModeVisible() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateConfirmButton(AppSession.hasUserToken());
        refreshLists();
        bindListeners();
    }

    /**
     * Must run before getContentView and refreshLists, which read symbolDetail and
     * crossPositionType. A bundle without the symbol entity fails at getMaxLeverage.
     */
    @Override
    protected void onPreCreate() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            throw new RuntimeException("Parameters are not allowed to be null");
        }
        // Both fields start from the same argument: crossPositionType keeps the opening mode,
        // while defaultLeverage follows the user's clicks.
        defaultLeverage = crossPositionType = bundle.getInt("key_old_long_position_type");
        currentLeverage = pendingLeverageB = bundle.getInt("key_old_long_leverage");
        marginMode = bundle.getInt("key_leverage_type");
        dialogType = bundle.getInt("key_long_or_short");
        symbolDetail = (FuturesMarketSymbolDetailEntity) bundle.getSerializable("key_contract_symbol_entity");
        // All three bounds take the symbol's max leverage, so the minimum and maximum are the same
        // number.
        crossMinLeverage = symbolDetail.getMaxLeverage();
        crossMaxLeverage = symbolDetail.getMaxLeverage();
        minLeverage = symbolDetail.getMaxLeverage();
        hasCheckBox = bundle.getBoolean("key_show_apply_all_symbol");
    }

    /**
     * isLong picks the list (true for leverageInfoList, false for leverageInfos), and row 4's new
     * value becomes "--". When isFirst is false the row's loading flag is also cleared.
     */
    @Override
    protected void onLeverageFailed(boolean isLong, boolean isFirst) {
        if (isFirst) {
            if (isLong) {
                leverageInfoList.get(4).setNewInfo("--");
                infoAdapter.notifyItemChanged(4);
            } else {
                leverageInfos.get(4).setNewInfo("--");
                leverageAdapter.notifyItemChanged(4);
            }
        } else {
            if (isLong) {
                leverageInfoList.get(4).setNewInfo("--");
                leverageInfoList.get(4).setShowLoading(false);
                infoAdapter.notifyItemChanged(4);
            } else {
                leverageInfos.get(4).setNewInfo("--");
                leverageInfos.get(4).setShowLoading(false);
                leverageAdapter.notifyItemChanged(4);
            }
        }
    }

    /**
     * Same row and list choice as onLeverageFailed, but it writes the formatted price. It redraws
     * only row 4 of the chosen adapter.
     */
    @Override
    protected void onLeverageSuccess(boolean isLong, String liquidatePrice, boolean isFirst) {
        if (isFirst) {
            if (isLong) {
                leverageInfoList.get(4).setNewInfo(AmountFormatter.formatPlain(liquidatePrice));
                infoAdapter.notifyItemChanged(4);
            } else {
                leverageInfos.get(4).setNewInfo(AmountFormatter.formatPlain(liquidatePrice));
                leverageAdapter.notifyItemChanged(4);
            }
        } else {
            if (isLong) {
                leverageInfoList.get(4).setNewInfo(AmountFormatter.formatPlain(liquidatePrice));
                leverageInfoList.get(4).setShowLoading(false);
                infoAdapter.notifyItemChanged(4);
            } else {
                leverageInfos.get(4).setNewInfo(AmountFormatter.formatPlain(liquidatePrice));
                leverageInfos.get(4).setShowLoading(false);
                leverageAdapter.notifyItemChanged(4);
            }
        }
    }
}
